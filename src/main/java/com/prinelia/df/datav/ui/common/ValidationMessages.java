/*
 * Chinese toast strings for phone, SMS code and password checks; the lower-case and alternate
 * names point at the same few constants.
 */
package com.prinelia.df.datav.ui.common;

/**
 * Toast texts for the phone, SMS code and password checks of the login and registration forms.
 */
public final class ValidationMessages {
    public static final String PHONE_EMPTY = "请输入手机号";
    public static final String PHONE_INVALID = "手机号格式不正确";
    /**
     * Alias of PHONE_INVALID; changing that constant changes both.
     */
    public static final String PHONE_FORMAT_ERROR = PHONE_INVALID;
    public static final String CODE_EMPTY = "请输入验证码";
    public static final String CODE_INVALID = "验证码应为6位数字";
    public static final String PASSWORD_EMPTY = "请输入密码";
    public static final String PASSWORD_INVALID = "密码应为6-12位数字字母组合";

    /**
     * Lower-case aliases of the constants above. Each one shares its text with its upper-case
     * constant, so edit the upper-case one to change both.
     */
    public static final String inputPhoneHint = PHONE_EMPTY;
    public static final String phoneEmpty = PHONE_EMPTY;
    public static final String invalidPhoneHint = PHONE_INVALID;
    public static final String phoneInvalid = PHONE_INVALID;
    public static final String codeEmpty = CODE_EMPTY;
    public static final String codeInvalid = CODE_INVALID;
    public static final String passwordEmpty = PASSWORD_EMPTY;
    public static final String passwordInvalid = PASSWORD_INVALID;

    private ValidationMessages() {
    }
}
