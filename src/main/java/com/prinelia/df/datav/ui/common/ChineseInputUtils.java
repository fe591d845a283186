/*
 * Holds the range test for Chinese characters and an InputFilter, ChineseOnlyFilter, that uses it
 * to strip everything else from new input.
 */
package com.prinelia.df.datav.ui.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input helpers for fields that take Chinese text only.
 */
public final class ChineseInputUtils {

    private ChineseInputUtils() {
    }

    /**
     * Inclusive range; a character just outside, such as U+9FA6, counts as not Chinese.
     */
    static boolean isChineseChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * Keeps only Chinese characters (U+4E00-U+9FA5) of typed or pasted text.
     */
    public static class ChineseOnlyFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null while every character passes; returning null tells the framework to keep
            // the source as typed.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean allowed = isChineseChar(c);
                if (!allowed && kept == null) {
                    // At the first rejected character, copies the accepted prefix; later accepted
                    // characters are appended. For "ab中" the result is "中", and for "ab" it is an
                    // empty builder, so nothing is inserted.
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (allowed && kept != null) {
                    kept.append(c);
                }
            }
            return kept;
        }
    }
}
