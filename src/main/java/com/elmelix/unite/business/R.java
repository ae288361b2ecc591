package com.elmelix.unite.business;

public final class R {
    private R(){

    }
}
