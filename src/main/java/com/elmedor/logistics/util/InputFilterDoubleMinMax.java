/*
 * Limits a text field to a numeric range by checking the whole text each edit would produce.
 */
package com.elmedor.logistics.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is a number outside [min, max].
 */
public class InputFilterDoubleMinMax implements InputFilter {
    private final double min;
    private final double max;

    public InputFilterDoubleMinMax(String min, String max) {
        // Non-numeric bounds throw NumberFormatException here, at construction.
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text after the edit: dest before dstart, the inserted part, then dest from dend; "1.5"
        // plus "2" typed at the end gives "1.52".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text and a lone "." pass, so the user can clear the field or begin a decimal even
        // when 0 is below min.
        if (result.isEmpty() || ".".equals(result)) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        // An empty replacement drops the typed text; a deletion has an empty source already, so it
        // still goes through.
        return "";
    }
}
