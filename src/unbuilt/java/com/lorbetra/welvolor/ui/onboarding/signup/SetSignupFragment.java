/*
 * Runs the final signup screen, which offers Facebook login through two login buttons and an email
 * form revealed by a fade. onCreateView binds the views and creates a CallbackManager that both
 * Facebook buttons register with; onActivityResult forwards results to that manager. Email signup
 * validates first name, last name, mail and password in that order. On success it passes the four
 * values to the OnboardingListener host and then calls DashboardUtils.prepare. As a
 * WeightGoalCallback it is registered with an OnboardingActivity host on attach and unregistered
 * on detach, and its button methods dim and re-enable the email button.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity;
import com.lorbetra.welvolor.ui.onboarding.OnboardingListener;
import com.lorbetra.welvolor.core.utils.StringUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.e.b.ak;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.widget.LoginButton;

public class SetSignupFragment extends Fragment implements WeightGoalCallback{

     private static final String TAG = SetSignupFragment.class.getSimpleName();

    /**
     * Set only when the host is an OnboardingActivity; kept so onDetach can unregister from the
     * same activity it registered with.
     */
    private OnboardingActivity activity;
    /**
     * Package-visible and set in onAttach only for an OnboardingListener host; doSignUpWithMail
     * sends the form values to it.
     */
    OnboardingListener listener;
    /**
     * One manager is shared by both login buttons and receives activity results in
     * onActivityResult; it exists only after onCreateView.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the alpha saved by the latest disableSignupButton call, and starts at 0f. For example,
     * a button at 1.0 is dimmed to 0.5, and restoreSignupButton then sets 1.0 again.
     */
    private float buttonAlpha = 0f;

    @BindView(R.id.signup_facebook_login_layout) LinearLayout facebookLoginLayout;
    @BindView(R.id.signup_mail_layout) LinearLayout mailLoginLayout;
    @BindView(R.id.signup_fb_login_button) LoginButton facebookLoginButton;
    @BindView(R.id.signup_fb_login_button_alt) LoginButton facebookLoginButtonBottom;
    @BindView(R.id.signup_input_mail) EditText inputMail;
    @BindView(R.id.signup_input_name) EditText inputName;
    @BindView(R.id.signup_input_lastname) EditText inputLastName;
    @BindView(R.id.signup_input_password) EditText inputPassword;
    @BindView(R.id.signup_tos) TextView textTos;
    @BindView(R.id.signup_input_mail_layout) TextInputLayout layoutEmail;
    @BindView(R.id.signup_input_name_layout) TextInputLayout layoutName;
    @BindView(R.id.signup_input_lastname_layout) TextInputLayout layoutLastName;
    @BindView(R.id.signup_input_password_layout) TextInputLayout layoutPassword;
    @BindView(R.id.signup_mail_button) Button buttonSignUpMail;
    @BindView(R.id.signup_form_image) ImageView signupImage;
    private Unbinder unbinder;

    public SetSignupFragment(){}

    /**
     * setFragment(this) makes the button start its login flow from this fragment, so the result
     * returns to this fragment's onActivityResult. Each button registers a FacebookLoginCallback
     * built with this fragment on the shared manager, so callbackManager must exist before this
     * runs.
     */
    private void initFacebookLogin(LoginButton loginButton){
        loginButton.a("email");
        loginButton.setFragment(this);
        loginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    public static SetSignupFragment newInstance() {
        return new SetSignupFragment();
    }

    @OnClick(R.id.signup_mail_link)
    public void clickSignupMail(){

        AnalyticsTracker.getInstance().trackEvent("test_onboarding_activity",
                "screen=signup",
                "interaction=click_signup_email");

        // Both animations last 500 ms and use setFillAfter(true). After they end, the Facebook
        // layout stays at alpha 0 and the mail layout at alpha 1 instead of snapping back.
        Animation anim0 = new AlphaAnimation(1.0f, 0.0f);
        anim0.setFillAfter(true);
        anim0.setDuration(500);
        anim0.setAnimationListener(new FadeOutListener(SetSignupFragment.this));

        Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setFillAfter(true);
        anim1.setDuration(500);
        anim1.setAnimationListener(new FadeInListener(SetSignupFragment.this));

        facebookLoginLayout.startAnimation(anim0);
        mailLoginLayout.startAnimation(anim1);
        // INVISIBLE hides the terms text but keeps its space, so the layout does not shift.
        textTos.setVisibility(View.INVISIBLE);

        // Both layouts are set VISIBLE because a view that is not visible does not draw its
        // animation.
        facebookLoginLayout.setVisibility(View.VISIBLE);
        mailLoginLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks fields top to bottom and stops at the first failure. The failing field gets focus, an
     * error message and a tracked event, while fields below it keep their previous error state.
     * Each field that passes has its error cleared and disabled. Only when all four pass are the
     * values sent to the listener.
     */
    @OnClick(R.id.signup_mail_button) public void doSignUpWithMail(){
        if (inputName.getText()==null // validate input
                || inputName.getText().toString().isEmpty()){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=empty_name");
            inputName.requestFocus();
            layoutName.setErrorEnabled(true);
            layoutName.setError(getString(R.string.error_empty_name));
            return;
        } else if (inputName.getText().length()<3){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=first_name_too_short");
            inputName.requestFocus();
            layoutName.setErrorEnabled(true);
            layoutName.setError(getString(R.string.error_first_name_too_short));
            return;
        } else {
            layoutName.setError(null);
            layoutName.setErrorEnabled(false);
        }
        if (inputLastName.getText()==null
                || inputLastName.getText().toString().isEmpty()
                ){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=empty_name");
            inputLastName.requestFocus();
            layoutLastName.setErrorEnabled(true);
            layoutLastName.setError(getString(R.string.error_empty_name));
            return;
        } else if (inputLastName.length()<3){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=last_name_too_short");
            inputLastName.requestFocus();
            layoutLastName.setErrorEnabled(true);
            layoutLastName.setError(getString(R.string.error_first_name_too_short));
            return;
        } else {
            layoutLastName.setError(null);
            layoutLastName.setErrorEnabled(false);
        }
        // Only emptiness is checked for the mail, so any non-empty text, such as "a", goes to the
        // listener.
        if (inputMail.getText()==null
                || inputMail.getText().toString().isEmpty()){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=empty_email");
            inputMail.requestFocus();
            layoutEmail.setErrorEnabled(true);
            layoutEmail.setError(getString(R.string.error_empty_mail));
            return;
        } else {
            layoutEmail.setError(null);
            layoutEmail.setErrorEnabled(false);
        }
        // Anything under four characters fails with the same message as an empty password, so
        // "abc" is rejected and "abcd" accepted.
        if (inputPassword.getText()==null
                || inputPassword.getText().toString().isEmpty()
                || inputPassword.getText().toString().length()<4){
            AnalyticsTracker.getInstance().trackUserEvent("user", "signup=empty_password");
            inputPassword.requestFocus();
            layoutPassword.setErrorEnabled(true);
            layoutPassword.setError(getString(R.string.error_empty_password));
            return;
        } else {
            layoutPassword.setError(null);
            layoutPassword.setErrorEnabled(false);
        }
        // Arguments go in the order mail, first name, last name, password. DashboardUtils.prepare
        // then runs as soon as this call returns.
        listener.signUpWithMail(inputMail.getText().toString(),
                inputName.getText().toString(),
                inputLastName.getText().toString(),
                inputPassword.getText().toString());

        DashboardUtils.prepare(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // this is important to fire callback
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The two checks are independent: a host can supply the listener, the activity registration,
     * both or neither.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingListener)
            this.listener = (OnboardingListener) context;
        if (context instanceof OnboardingActivity) {
            this.activity = (OnboardingActivity) context;
            // Registers this fragment as the activity's signup callback; onDetach unregisters it.
            activity.registerSignupCallback(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.c__set_signup, container, false);
        // Binding comes first because every later step here uses a bound view.
        unbinder = ButterKnife.bind(this, v);
        ak.a(getContext()).a(R.drawable.signup).a(signupImage);

        // Created before initFacebookLogin because registerCallback needs it; a new manager
        // replaces the old one each time the view is recreated.
        callbackManager = new CallbackManagerImpl();
        initFacebookLogin(facebookLoginButton);
        initFacebookLogin(facebookLoginButtonBottom);

        // Html.fromHtml turns the string's markup into spans, and LinkMovementMethod makes link
        // spans respond to taps.
        textTos.setText(Html.fromHtml(getString(R.string.terms_and_conditions_text)));
        textTos.setMovementMethod(LinkMovementMethod.getInstance());
        textTos.setLinksClickable(true);

        // prefill test data on internal and beta builds
        if ("release".equals("internal")
                || "release".equals("beta")) {

            inputName.setText("Android");
            inputLastName.setText("Test");
            inputMail.setText(StringUtils.randomString(8) + "@" + StringUtils.randomString(8) + ".com");
            inputPassword.setText(StringUtils.randomString(8));
        }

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
        // Uses the activity stored in onAttach, so the unregister call reaches the same activity
        // the fragment registered with.
        if (activity != null) activity.unregisterSignupCallback(this);
        this.listener = null;
    }

    @Override
    public void onBadRequest(BadRequestMessage badRequestMessage) {
        if (badRequestMessage.getErrors()!=null) {
            badRequestMessage.getErrors();
        }
    }

    @Override
    public void disableSignupButton() {
        // Reads the alpha before dimming so restoreSignupButton can return the button to it.
        buttonAlpha = buttonSignUpMail.getAlpha();
        buttonSignUpMail.setEnabled(false);
        buttonSignUpMail.setAlpha(.5f);
    }

    @Override
    public void restoreSignupButton() {
        buttonSignUpMail.setEnabled(true);
        buttonSignUpMail.setAlpha(buttonAlpha);
    }

    @Override
    public void onUserCreated(User u) {
    }
}
