/*
 * Base fragment that passes the app component to an overridable inject hook on attach, so
 * subclasses receive dependencies; injection is skipped while that component is null.
 */
package com.lorbetra.welvolor.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.di.component.ActivityComponent;

public abstract class DaggerFragment extends Fragment {

    public void inject(AppComponent appComponent) {
        // Throws ClassCastException unless the app component also implements ActivityComponent.
        inject((ActivityComponent) appComponent);
    }

    public void inject(ActivityComponent activityComponent) {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (App.getAppComponent() != null) {
            this.inject(App.getAppComponent());
        }
    }



}
