/*
 * Shows the onboarding step where the user picks a body weight on a wheel and continues.
 * onCreateView inflates the layout, binds the wheel and image with Butter Knife, loads a
 * background drawable into the image with Picasso and initialises the wheel, and onDestroyView
 * releases those bindings. The host becomes the listener in onAttach only if it implements
 * OnboardingContract.View, and onDetach drops it. Pressing continue always sends a tracking event;
 * only when a listener is attached does the fragment pass on the chosen value and unit and then
 * ask the flow to advance.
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
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;

public class SetWeightFragment extends Fragment {
  private static final String TAG = SetWeightFragment.class.getSimpleName();

  private OnboardingContract.View listener;
  private Unbinder unbinder;

  @BindView(R.id.weight_wheel) WeightWheelView picker;
  @BindView(R.id.weight_image) ImageView imageView;

  public static SetWeightFragment newInstance() {
    return new SetWeightFragment();
  }

  @OnClick(R.id.weight_continue) public void clickContinue() {
    AnalyticsTracker.getInstance().track("onboarding_weight",
        new String[] { "property=button clicked" });
    // Without an attached host listener the click is only tracked, so nothing is stored and the
    // flow stays on this step.
    if (listener != null) {
      listener.setWeight(Float.valueOf(picker.getSelectedValue()), picker.getSelectedType());
      // setWeight runs before next, so the host has the weight before it moves to the following
      // step.
      listener.next();
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnboardingContract.View) {
      this.listener = (OnboardingContract.View) context;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_set_weight, container, false);
    unbinder = ButterKnife.bind(this, view);

    Picasso.get()
        .load(R.drawable.bg_woman_stepchart)
        .into(imageView);

    // The wheel is initialised only after binding, because picker is null until ButterKnife.bind
    // has run.
    picker.init();

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbinder stays null if onCreateView never ran, and the binding's unbind throws if it is
    // called a second time.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    this.listener = null;
  }
}
