// Stand-in for RxPermissions (rxpermissions3, not served). The project only creates one per
// fragment, for the activity that hosts it, and asks it nothing.
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
