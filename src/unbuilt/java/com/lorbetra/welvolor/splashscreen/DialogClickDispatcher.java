/*
 * Routes a dialog click to one of three static handlers, chosen by the handlerIndex given at
 * construction, and passes on the dialog and the value i unchanged. Index 0 casts host to
 * SplashScreenActivity, 1 casts it to BaseActivity, and any other value casts it to TodayFragment.
 * If host does not match the type for its index, the cast throws ClassCastException.
 */
package com.lorbetra.welvolor.splashscreen;

import android.content.DialogInterface;

import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int handlerIndex;
    public final Object host;

    public DialogClickDispatcher(int handlerIndex, Object host) {
        this.handlerIndex = handlerIndex;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.handlerIndex) {
            case 0:
                SplashScreenActivity.onMaintenanceDialogClick((SplashScreenActivity) this.host, dialogInterface, i);
                return;
            case 1:
                BaseActivity.onOnboardingClicked((BaseActivity) this.host, dialogInterface, i);
                return;
            default:
                TodayFragment.onAppUpdateConfirmed((TodayFragment) this.host, dialogInterface, i);
                return;
        }
    }
}
