/*
 * Shows a static onboarding screen whose root layout is a single tap target. A tap tells the host
 * activity about the click and moves to the next screen, each step only if the activity implements
 * the matching interface. The tap handler is connected only through the binding made in
 * onViewCreated.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.onboarding.OnboardingContract;

public class ValueShowYouFragment extends Fragment {

    public static Fragment newInstance() {
        return new ValueShowYouFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_value_show_you, container, false);
    }

    // We intercept in host activity
    @OnClick({R.id.onboarding_value_show_you_layout})
    public void clickSomewhere() {
        // With an activity that implements neither interface, a tap does nothing.
        if (getActivity() instanceof OnboardingHost) {
            ((OnboardingHost) getActivity()).onValueScreenClick();
        }
        if (getActivity() instanceof OnboardingContract.View) {
            ((OnboardingContract.View) getActivity()).next();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this binding the layout has no click listener and the screen cannot be left by
        // tapping.
        ButterKnife.bind(this, view);
    }
}
