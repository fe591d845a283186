/*
 * TextWatcher that deletes each whitespace character left in the field after every change,
 * scanning from the end.
 */
package com.prinelia.df.datav.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Removes every whitespace character as it is typed or pasted.
 */
public class TrimTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Going backwards keeps the indexes not yet visited valid after a delete.
        for (int i = s.length() - 1; i >= 0; i--) {
            // Each delete re-enters this watcher and can shorten the text, so i may now be past
            // the end.
            if (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }
}
