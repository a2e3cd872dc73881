package com.lorbetra.welvolor.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.di.AppComponent;

public abstract class DaggerFragment extends Fragment {

    /**
     * Subclasses request their own members from the component here.
     */
    public abstract void inject(AppComponent appComponent);

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Without an app component, injection is skipped and @Inject fields stay null.
        if (App.getAppComponent() != null) {
            this.inject(App.getAppComponent());
        }
    }



}
