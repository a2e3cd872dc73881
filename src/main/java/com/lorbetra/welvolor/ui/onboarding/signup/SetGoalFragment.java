/*
 * Shows the goal step of signup: two buttons over an illustration. Each button logs an analytics
 * event and, when an OnboardingContract.View host is attached, passes "fitness" or "lose-weight"
 * to setGoal before calling next(). ButterKnife binds the image and both click handlers in
 * onCreateView and unbinds them in onDestroyView. The host is held from onAttach to onDetach.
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

public class SetGoalFragment extends Fragment {

    private static final String TAG = SetGoalFragment.class.getSimpleName();

    /**
     * Package-visible so SetGoalFragment_ViewBinding can assign it.
     */
    @BindView(R.id.signup_goal_image) ImageView imageView;

    private Unbinder unbinder;
    private OnboardingContract.View listener;

    public SetGoalFragment() {}

    public static SetGoalFragment newInstance() {
        return new SetGoalFragment();
    }

    @OnClick(R.id.signup_get_fit_button) public void clickGetFit(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_6_goal_selected", "goal=fitness");
        if (listener!=null){
            // The goal string sent to the host is the same value logged after "goal=" in the event
            // above.
            listener.setGoal("fitness");
            listener.next();
        }
    }

    @OnClick(R.id.signup_lose_weight_button) public void clickLoseWeight(){
        AnalyticsTracker.getInstance().trackEvent("onboarding_6_goal_selected", "goal=lose-weight");
        if (listener!=null){
            listener.setGoal("lose-weight");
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
        View v = inflater.inflate(R.layout.c__set_goal, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Needs the bound imageView, so it must come after ButterKnife.bind.
        Picasso.get().load(R.drawable.goal).into(imageView);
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
        // Cleared so the fragment keeps no reference to the activity after detach; the click
        // handlers check it for null.
        this.listener = null;
    }
}
