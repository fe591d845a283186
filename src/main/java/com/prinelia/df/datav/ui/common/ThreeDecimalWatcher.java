/*
 * Rewrites a decimal field after each edit: pads a leading dot, strips leading zeros, cuts extra
 * decimals, then caps the value at maxValue, and writes back only when the text changed.
 */
package com.prinelia.df.datav.ui.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

/**
 * Keeps a number field to at most three decimals, turns a leading "." into "0." and drops extra
 * leading zeros. With a maxValue, a larger number is replaced by maxValue.
 */
public class ThreeDecimalWatcher implements TextWatcher {
    /**
     * Null when no cap was given or the text did not parse, so no cap is applied.
     */
    private final BigDecimal maxValue;
    private final int decimals;

    public ThreeDecimalWatcher() {
        this(null);
    }

    public ThreeDecimalWatcher(String maxValue) {
        this(maxValue, 3);
    }

    /**
     * Subclasses pass their own decimal count; an empty, blank or unparsable maxValue leaves the
     * field without a cap.
     */
    protected ThreeDecimalWatcher(String maxValue, int decimals) {
        BigDecimal max = null;
        if (!TextUtils.isEmpty(maxValue)) {
            try {
                max = new BigDecimal(maxValue.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        this.maxValue = max;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // The loop stops at "0." so the zero before a dot stays; "007" becomes "7" and "0.5" is
        // kept.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // Example with three decimals: ".1234" became "0.1234"; dot is at 1, there are 4 decimals,
        // so the text is cut to "0.123".
        if (dot >= 0 && fixed.length() - dot - 1 > decimals) {
            fixed = fixed.substring(0, dot + 1 + decimals);
        }
        // A trailing dot is skipped so "100." can still be typed; text like "-" fails to parse and
        // is left as is.
        if (maxValue != null && !fixed.isEmpty() && !fixed.endsWith(".")) {
            try {
                if (new BigDecimal(fixed).compareTo(maxValue) > 0) {
                    fixed = maxValue.toPlainString();
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // The replace triggers afterTextChanged again; on that pass the text already equals its
        // fixed form, so no further replace happens.
        if (!fixed.equals(text)) {
            s.replace(0, s.length(), fixed);
        }
    }
}
