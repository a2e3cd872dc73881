/*
 * A no-argument function that returns the fragment it was built with. In CurrentGoalsFragment,
 * this makes the fragment itself the view model store owner.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
