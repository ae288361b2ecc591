/*
 * Observable string for data binding whose get turns null into an empty string and trims other
 * values, leaving the stored value untouched.
 */
package com.elmelix.unite.business.base.databinding;

import androidx.databinding.ObservableField;

public class TextObservableField extends ObservableField<String> {

    public TextObservableField(String value) {
        super(value);
    }

    public TextObservableField() {
        super();
    }

    @Override
    public String get() {
        String t = super.get();
        return t == null ? "" : t.trim();
    }
}
