/*
 * Data-binding observable holder for styled text whose getter never hands out null. When no value
 * is set, it returns a zero-length Spanned instead, so bound views and callers can read length or
 * spans without a null check.
 */
package com.elmelix.unite.business.base.databinding;

import android.text.Spanned;

import androidx.databinding.ObservableField;

public class SpannedObservableField extends ObservableField<Spanned> {

    public SpannedObservableField(Spanned value) {
        super(value);
    }

    public SpannedObservableField() {
        super();
    }


    /**
     * Each null read builds a fresh empty Spanned. It has length 0, no spans and an empty
     * toString, and the stored value stays null.
     */
    @Override
    public Spanned get() {
        Spanned spanned = super.get();
        return spanned == null ? new Spanned() {
            @Override
            public char charAt(int index) {
                return 0;
            }

            @Override
            public int length() {
                return 0;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return null;
            }

            @Override
            public int nextSpanTransition(int start, int limit, Class type) {
                return 0;
            }

            @Override
            public int getSpanEnd(Object tag) {
                return 0;
            }

            @Override
            public <T> T[] getSpans(int start, int end, Class<T> type) {
                // Reflection gives the empty array the requested element type, which a plain
                // Object array cast to T[] would not have.
                return (T[]) java.lang.reflect.Array.newInstance(type, 0);
            }

            @Override
            public int getSpanFlags(Object tag) {
                return 0;
            }

            @Override
            public int getSpanStart(Object tag) {
                return 0;
            }

            @Override
            public String toString() {
                return "";
            }
        } : spanned;
    }
}
