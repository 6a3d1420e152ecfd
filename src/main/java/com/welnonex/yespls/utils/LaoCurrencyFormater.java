/*
 * Reformats an EditText's digits with comma grouping on every edit: afterTextChanged strips
 * non-digits, formats them through Utils.getLaoCurrency and writes the result back only when it
 * differs, with the cursor moved to the end.
 */
package com.welnonex.yespls.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Regroups the digits of an EditText as the user types, e.g. "12500" becomes "12,500".
 */
public class LaoCurrencyFormater implements TextWatcher {

    private EditText editText;

    public LaoCurrencyFormater(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Removed while rewriting, or setText would call this again without end.
        editText.removeTextChangedListener(this);
        // Keeps only 0-9, so "12,5001" becomes "125001" and is shown as "125,001"; a box holding
        // only separators clears to empty.
        String clean = editable.toString().replaceAll("[^0-9]", "");
        String formatted = clean.isEmpty() ? "" : Utils.getLaoCurrency(Double.parseDouble(clean));
        if (!formatted.equals(editable.toString())) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
        editText.addTextChangedListener(this);
    }
}
