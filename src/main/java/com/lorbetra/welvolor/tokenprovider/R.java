package com.lorbetra.welvolor.tokenprovider;

public final class R {
    private R() {}
}
