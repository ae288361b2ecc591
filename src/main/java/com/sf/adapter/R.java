package com.sf.adapter;

public final class R {
    private R() {
    }
}
