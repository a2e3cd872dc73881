/*
 * Stand-in for RxFit (not served here), the RxJava wrapper of Play services Fitness: the Fitness
 * stand-in keeps no connection to Google Fit, so there is nothing to hold here but the parts the
 * app asks for.
 */
package com.patloew.rxfit;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class RxFit {
    private final Config config = new Config();

    public RxFit(Context context, Api<?>[] apis, Scope[] scopes) {
    }

    public Config config() {
        return config;
    }
}
