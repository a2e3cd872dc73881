/*
 * Shows the birthday step of signup: a date wheel, an illustration and a continue button.
 * ButterKnife binds these in onCreateView and releases them in onDestroyView. The host activity is
 * kept from onAttach to onDetach, but only when it implements PreSignupOnboarding.View. A continue
 * click always logs an analytics event. Only when a host is present does it then hand the picked
 * date to the host and ask it to advance.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding;
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;

public class SetBirthdayFragment extends Fragment {

    private static final String TAG = SetBirthdayFragment.class.getSimpleName();

    /**
     * These fields are package-visible rather than private because SetBirthdayFragment_ViewBinding
     * assigns them directly. They are null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.signup_bday_picker) BirthdayWheelView picker;
    @BindView(R.id.signup_continue_button) Button buttonContinue;
    @BindView(R.id.signup_image) ImageView imageView;

    private Unbinder unbinder;

    /**
     * Null when the host does not implement PreSignupOnboarding.View, or after detach; a click
     * then only logs analytics.
     */
    private PreSignupOnboarding.View listener;

    public SetBirthdayFragment() { }

    public static SetBirthdayFragment newInstance() {
        return new SetBirthdayFragment();
    }

    @OnClick(R.id.signup_continue_button) public void clickContinue(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_date_of_birth", "property=button clicked");
        if (listener!=null){
            // The date is handed over before next() is called, so the host already holds it when
            // asked to advance.
            listener.setBirthdate(picker.getDate(), "date_of_birth");
            listener.next();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PreSignupOnboarding.View)
            this.listener = (PreSignupOnboarding.View) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.c__set_birthday, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Must follow ButterKnife.bind, since imageView is only set by the binding.
        Picasso.get().load(R.drawable.birthday).into(imageView);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
