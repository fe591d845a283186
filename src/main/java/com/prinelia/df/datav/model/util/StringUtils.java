/*
 * Groups static helpers for form input: regex checks through matches, which returns false for null
 * so each pattern check rejects null, plus alias methods that each forward to one check. It also
 * converts dp to pixels, hashes passwords with MD5, builds the app version query string and shows
 * the keyboard on an EditText. The precompiled patterns are the only state.
 */
package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Text checks, dp conversion and password encoding used by the forms.
 */
public class StringUtils {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-12 letters and digits, at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /**
     * One or more runs of CJK characters joined by a single middle dot, so a name with a dot
     * separator passes; a leading, trailing or doubled dot fails.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    /**
     * Digits with an optional fractional part: "12" and "12.5" pass, but "12." and ".5" do not.
     */
    private static final Pattern DECIMAL = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern LETTER_OR_DIGIT = Pattern.compile("^[A-Za-z0-9]+$");
    /** Unified social credit code: 18 characters, letters I, O, Z, S, V excluded. */
    private static final Pattern CREDIT_CODE = Pattern.compile("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$");

    /**
     * Only null or zero length counts as empty; a string of spaces is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String safeText(String s) {
        return emptyIfNull(s);
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before the int cast so the value rounds to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    private static boolean matches(Pattern pattern, String s) {
        // Requires the whole string to match, and rejects null before a matcher is built.
        return s != null && pattern.matcher(s).matches();
    }

    public static boolean isMobile(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isMobileNumber(String s) {
        return isMobile(s);
    }

    public static boolean isPhone(String s) {
        return isMobile(s);
    }

    public static boolean isPhoneNumber(String s) {
        return isMobile(s);
    }

    public static boolean isValidPhone(String s) {
        return isMobile(s);
    }

    /**
     * The lookaheads reject all-digit and all-letter strings: "abc123" passes, "123456" and
     * "abcdef" fail, and so does any string containing a symbol.
     */
    public static boolean isPassword(String s) {
        return matches(PASSWORD, s);
    }

    public static boolean isValidPassword(String s) {
        return isPassword(s);
    }

    public static boolean isPasswordValid(String s) {
        return isPassword(s);
    }

    public static boolean isChinese(String s) {
        return matches(CHINESE, s);
    }

    public static boolean isChineseName(String s) {
        return matches(CHINESE_NAME, s);
    }

    public static boolean isValidName(String s) {
        return isChineseName(s);
    }

    public static boolean isEmail(String s) {
        return matches(EMAIL, s);
    }

    public static boolean isNumber(String s) {
        return matches(DIGITS, s);
    }

    public static boolean isValidCode(String s) {
        return isNumber(s);
    }

    public static boolean isNumeric(String s) {
        return matches(DECIMAL, s);
    }

    public static boolean isLetterOrDigit(String s) {
        return matches(LETTER_OR_DIGIT, s);
    }

    public static boolean isCreditCode(String s) {
        // Upper-cases the input first, so lower-case letters in the code are accepted.
        return s != null && matches(CREDIT_CODE, s.toUpperCase());
    }

    /**
     * The form the server stores and compares: lower-case hex MD5 of the UTF-8 password.
     */
    public static String encryptPassword(String password) {
        if (password == null) {
            // A null password encodes to the empty string, not to a hash.
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            // MD5 yields 16 bytes, so the result is always 32 hex characters.
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into the range 0 to 255 before
                // formatting: byte -1 becomes 255 and prints as "ff", and byte 10 is padded to
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same value as encryptPassword, so a password set at registration also works at login.
     */
    public static String encodePassword(String password) {
        return encryptPassword(password);
    }

    public static String getVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty version, and getQueryParams then returns just
            // "version=".
            return "";
        }
    }

    /**
     * Query string appended to the web pages: the app version.
     */
    public static String getQueryParams(Activity activity) {
        return "version=" + getVersionName(activity);
    }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    public static void initEditText(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request runs 200 ms later on the view's message queue, after the focus
        // request above. It is skipped if the input method service is unavailable.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
