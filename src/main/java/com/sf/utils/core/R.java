package com.sf.utils.core;

public final class R {
    private R() {}
}
