package com.lorbetra.welvolor.keyvaluestorage;

public final class R {
    private R() {
        // hidden
    }
    public static final class string{
        private string() {
            // hidden
        }
        public static final int app_name = 2131952033;
    }
}
