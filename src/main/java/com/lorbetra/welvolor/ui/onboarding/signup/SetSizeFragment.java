/*
 * Shows the height step of signup: a size wheel, an illustration and a continue button.
 * onCreateView binds the views, loads the image and initializes the wheel. A continue click logs
 * an analytics event. With an OnboardingContract.View host attached, it then passes the wheel's
 * selected value and type to setSize and calls next(). The host reference is set in onAttach and
 * cleared in onDetach.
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
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;

public class SetSizeFragment extends Fragment {
    private static final String TAG = SetSizeFragment.class.getSimpleName();

    /**
     * Assigned by the binding, so it is null outside the span between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.signup_size_picker) SizeWheelView picker;
    @BindView(R.id.signup_size_image) ImageView imageView;

    private Unbinder unbinder;

    private OnboardingContract.View listener;

    public SetSizeFragment(){}

    public static SetSizeFragment newInstance() {
        return new SetSizeFragment();
    }

    @OnClick(R.id.signup_size_continue_button) public void clickContinue(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_height", "property=button clicked");
        if (listener!=null) {
            listener.setSize(Integer.valueOf(picker.getSelectedValue()), picker.getSelectedType());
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
        View v = inflater.inflate(R.layout.c__set_size, container, false);
        unbinder = ButterKnife.bind(this, v);
        Picasso.get().load(R.drawable.height).into(imageView);
        // init() needs the bound picker, so it follows ButterKnife.bind. It runs on every new
        // view, since each onCreateView inflates a fresh wheel.
        picker.init();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's binding; the next onCreateView creates a new one.
        if (unbinder!=null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
