/*
 * InputFilter that removes characters whose Unicode type is surrogate, other-symbol or private-use
 * from each inserted chunk.
 */
package com.prinelia.df.datav.ui.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other symbol characters from typed or pasted text.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null means nothing was blocked, so the framework keeps the source unchanged.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Checked per char, so both halves of a surrogate pair (most emoji) are dropped.
            boolean blocked = type == Character.SURROGATE || type == Character.OTHER_SYMBOL || type == Character.PRIVATE_USE;
            if (blocked && kept == null) {
                // Copies the clean prefix on the first blocked char; "a☺b" becomes "ab".
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!blocked && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
