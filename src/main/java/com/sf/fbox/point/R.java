package com.sf.fbox.point;

public final class R {
    private R() {}
}
