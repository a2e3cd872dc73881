/*
 * Returns the fragment it was built with. Used as the owner producer, it ties view model storage
 * to that fragment.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda<Fragment>
        implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
