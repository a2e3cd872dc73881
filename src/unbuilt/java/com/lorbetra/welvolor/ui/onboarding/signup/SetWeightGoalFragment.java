/*
 * Shows the onboarding step for choosing a goal weight on a wheel. onCreateView binds the wheel
 * and image, passes the context, a goal drawable and imageView to ak, and sets the wheel's pound
 * and kilogram defaults from resources. On attach the fragment takes the host as
 * OnboardingListener and, when the host is an OnboardingActivity, registers with it as a
 * WeightGoalCallback. Through showUserWeight the wheel is then pre-filled with the user's weight
 * minus a configured amount, in the user's unit. Continue sends a tracking event, then, if a
 * listener is attached, passes the selected weight on and asks for the next step.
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
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity;
import com.lorbetra.welvolor.ui.onboarding.OnboardingListener;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.e.b.ak;

public class SetWeightGoalFragment extends Fragment implements WeightGoalCallback {
  private static final String TAG = SetWeightGoalFragment.class.getSimpleName();

  private OnboardingListener listener;
  private OnboardingActivity activity;
  private Unbinder unbinder;

  @BindView(R.id.weight_goal_wheel) WeightWheelView picker;
  @BindView(R.id.weight_goal_image) ImageView imageView;

  public static SetWeightGoalFragment newInstance() {
    return new SetWeightGoalFragment();
  }

  /**
   * The fetch start, error and finish callbacks are left empty, so only the loaded user changes
   * the screen.
   */
  @Override public final void onFetchStarted() {

  }

  @Override public final void onFetchError(BadRequestMessage badRequestMessage) {

  }

  @Override public final void showUserWeight(User user) {
    // Example: if the kg offset is 5 and the user weighs 80 kg, the kg side shows 75 and the lb
    // side is empty.
    int kgMinus = getResources().getInteger(R.integer.default_goal_weight_minus_kg);
    int lbMinus = getResources().getInteger(R.integer.default_goal_weight_minus_lb);
    // Any weight type other than "kg", null included, is treated as pounds.
    if ("kg".equals(user.getWeightType())) {
      picker.setValues(String.valueOf(user.getWeight() - kgMinus), "", true);
    } else {
      picker.setValues("", String.valueOf(user.getWeight() - lbMinus), true);
    }
  }

  @Override public final void onFetchFinished() {

  }

  @OnClick(R.id.weight_goal_continue) public void clickContinue() {
    AnalyticsTracker.getInstance().track("onboarding_goal_weight",
        new String[] { "property=button clicked" });
    if (listener != null) {
      // Unlike the weight step, only the weight is passed on here, with no unit.
      listener.setGoalWeight(Float.valueOf(picker.getSelectedWeight()));
      listener.showNextStep();
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnboardingListener) {
      this.listener = (OnboardingListener) context;
    }

    // Registering lets the activity deliver the user-weight callbacks; onDetach unregisters to
    // balance it.
    if (context instanceof OnboardingActivity) {
      this.activity = (OnboardingActivity) context;
      this.activity.registerCallback(this);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_set_weight_goal, container, false);
    unbinder = ButterKnife.bind(this, view);

    ak.a(getContext())
        .a(R.drawable.bg_woman_stepchart_goal)
        .a(imageView);

    // The pounds default is passed before the kilograms default; showUserWeight can later replace
    // these values.
    picker.setDefaultValues(getResources().getInteger(R.integer.default_goal_weight_lb),
        getResources().getInteger(R.integer.default_goal_weight_kg));

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    this.listener = null;
    // Unregistering stops the activity from calling into a detached fragment whose views may
    // already be unbound.
    if (this.activity != null) {
      this.activity.unregisterCallback(this);
    }
  }
}
