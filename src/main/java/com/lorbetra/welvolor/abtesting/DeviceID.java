package com.lorbetra.welvolor.abtesting;

import android.os.Build;

import java.util.UUID;

/**
 * A pseudo-unique device id made from the build properties: the same on every start of one device,
 * needing no permission.
 */
public final class DeviceID {

    private DeviceID() {
    }

    public static String getUniquePsuedoID() {
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(hardware.hashCode(), String.valueOf(Build.FINGERPRINT).hashCode()).toString();
    }
}
