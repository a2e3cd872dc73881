package com.lorbetra.welvolor.util.cast;

import android.content.Context;

import com.lorbetra.welvolor.ui.root.RootActivity;
import com.google.android.gms.cast.framework.CastOptions;

import ib.h_2;

import java.util.ArrayList;
import java.util.List;

import jb.c;

import kb.a_2;
import kb.f_2;

/**
 * Provides the Cast framework's options; a fresh CastOptions is built on every call, with
 * notifications opening RootActivity.
 */
public class CastOptionsProvider implements c {
    @Override
    public CastOptions getCastOptions(Context context) {
        f_2.a_2 notificationOptionsBuilder = new f_2.a_2();
        notificationOptionsBuilder.a = RootActivity.class.getName();

        f_2 notificationOptions = notificationOptionsBuilder.a();

        new f_2.a_2().a();

        a_2 mediaOptions = new a_2("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null,
                notificationOptions, false, true);

        ArrayList list = new ArrayList<>();
        h_2 launchOptions = new h_2();

        // 0.05000000074505806 is the float 0.05f widened to double.
        return new CastOptions("CC1AD845", list, false, launchOptions, true, mediaOptions, true, 0.05000000074505806,
                false, false, false);
    }

    @Override
    public List<jb.h_2> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
