/*
 * Shows the gender step of signup as two buttons over an illustration. Each click logs an
 * analytics event with the chosen value. If a host implementing OnboardingContract.View is
 * attached, the click then passes "f" or "m" to setGender and calls next(). Views are bound in
 * onCreateView and released in onDestroyView, and the host reference lives only between onAttach
 * and onDetach.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.onboarding.OnboardingContract;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;

public class SetGenderFragment extends Fragment {

    @BindView(R.id.signup_gender_image) ImageView imageView;

    private Unbinder unbinder;
    /**
     * Null before onAttach, after onDetach, or when the host lacks OnboardingContract.View; clicks
     * then do nothing but log.
     */
    private OnboardingContract.View listener;

    public SetGenderFragment() {}

    public static SetGenderFragment newInstance() {
        return new SetGenderFragment();
    }

    /**
     * The analytics event is sent before the null check, so it is logged even when no host
     * receives the choice.
     */
    @OnClick(R.id.signup_female_button) public void clickFemale(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_4_gender_selected", "gender=female");
        if (listener!=null){
            listener.setGender("f");
            listener.next();
        }
    }

    @OnClick(R.id.signup_male_button) public void clickMale(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_4_gender_selected", "gender=male");
        if (listener!=null){
            listener.setGender("m");
            listener.next();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingContract.View)
            this.listener = (OnboardingContract.View) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.c__set_gender, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Runs after bind because imageView is null until then.
        Picasso.get().load(R.drawable.gender).into(imageView);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard skips unbinding when no binding was made; each onCreateView creates a fresh
        // binding for this call to release.
        if (unbinder!=null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
