/*
 * Runs the account recovery screen. From here the user can ask for a recovery mail, sign in with
 * Facebook, sign in with a known email and password, or arrive through a recovery link whose id
 * and token trigger an automatic login. Clicks and the link become presenter calls. The presenter
 * answers through the OnboardingListener callbacks here, which swap between the Facebook, mail,
 * known-login and password sections, show snackbars, toggle the request button and open the
 * dashboard. The Facebook callback manager is created in onCreate and fed from onActivityResult,
 * so Facebook results are only handled once onCreate has run.
 */
package com.lorbetra.welvolor.ui.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.StringRes;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.message.error.ServerErrorBody;
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage;
import com.lorbetra.welvolor.model.message.error.net.NotFoundMessage;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;
import com.lorbetra.welvolor.util.TrackerUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Calendar;

public class RecoverAccountActivity extends BaseActivity<RecoverAccountPresenter> implements OnboardingListener {

  @SuppressWarnings("unused") private static final String TAG = RecoverAccountActivity.class.getSimpleName();

  @BindView(R.id.root_layout) RelativeLayout root;
  @BindView(R.id.emailAddress) EditText emailAddress;
  @BindView(R.id.layoutFacebook) LinearLayout layoutFacebook;
  @BindView(R.id.layoutMail) LinearLayout layoutMail;
  @BindView(R.id.layoutPassword) LinearLayout layoutPassword;
  @BindView(R.id.layoutKnown) LinearLayout layoutKnown;
  @BindView(R.id.button_facebook) LoginButton facebookLoginButton;
  @BindView(R.id.button_mail) Button buttonRequestMail;

  @BindView(R.id.login_email_layout) TextInputLayout layoutLoginEmail;
  @BindView(R.id.login_password_layout) TextInputLayout layoutLoginPassword;
  @BindView(R.id.login_email) EditText edit_email;
  @BindView(R.id.login_password) EditText edit_password;
  @BindView(R.id.login_email_known) EditText known_email;
  @BindView(R.id.login_password_known) EditText known_password;

  /**
   * Holds the alpha that disableRequestButton saved before dimming the button to 0.5;
   * enableRequestButton puts back whatever value is stored here.
   */
  private float savedButtonAlpha = 0f;

  /**
   * Created in onCreate. onActivityResult forwards Facebook results to it, and it passes them to
   * the callback registered on the login button.
   */
  private CallbackManager facebookCallbackManager;

  @Override public void setUp() {
    super.setUp();
    // requestWindowFeature only works before content is added to the window, so this must run
    // before the layout from getContentLayout is set. The flags then hide the status bar.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override public String getLogTag() {
    return "RecoverAccountActivity";
  }

  @Override public int getContentLayout() {
    return R.layout.activity_forgot_account;
  }

  @Override public void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request codes that the Facebook SDK claims are forwarded; every other result stops at
    // the base class.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Records this screen's create time for Firebase Performance start tracing; onStart and
    // onResume record their own times under the same activity name.
    AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.onboarding.RecoverAccountActivity");
    super.onCreate(savedInstanceState);
    facebookCallbackManager = new CallbackManagerImpl();
    // The button is used only after super.onCreate returns, so the views must already be bound by
    // then. Only read access to the user's email is requested.
    facebookLoginButton.setReadPermissions("email");
    // Callback registration
    facebookLoginButton.registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult loginResult) {
        // The user id comes from the SDK's current access token, which the SDK sets when a login
        // succeeds.
        AccessToken token = AccessToken.getCurrentAccessToken();
        getPresenter().executeFacebookLogin(token.getUserId());
      }

      // Cancel and error show nothing and leave the screen as it is.
      @Override public void onCancel() {
      }

      @Override public void onError(FacebookException exception) {
      }
    });
  }

  /**
   * Checks for deep links. If a deep link is found then triggers automatic account
   * recovery.
   */
  @Override public void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.onboarding.RecoverAccountActivity");
    super.onResume();

    // The link's data is cleared once read, so returning to the screen does not handle it again.
    if (getIntent() != null && getIntent().getData() != null) {
      Uri uri = getIntent().getData();
      getIntent().setData(null);
      // the query holds the recovery token, so it is left out of the log
      timber.log.Timber.d("onResume: uri = " + uri.buildUpon().clearQuery().build().toString());
      // Both parameters must be present, and a link missing either one is treated as expired. For
      // example, ?id=42&token=abc calls executeAutomaticLogin(42, "abc"), while ?id=abc&token=abc
      // fails the parse below and also shows the expired message.
      if (uri.getQueryParameter("id") != null && uri.getQueryParameter("token") != null) {
        long id;
        try {
          // Long.valueOf rejects ids that are not numbers and ids out of range, such as
          // 99999999999999999999, and both land in the catch.
          id = Long.valueOf(uri.getQueryParameter("id"));
        } catch (NumberFormatException e) {
          SnackbarUtils.show(root, R.string.password_link_expired, CompatSnackbar.LENGTH_INDEFINITE);
          return;
        }
        String token = uri.getQueryParameter("token");
        getPresenter().executeAutomaticLogin(id, token);
      } else {
        SnackbarUtils.show(root, R.string.password_link_expired, CompatSnackbar.LENGTH_INDEFINITE);
      }
    }
  }

  @Override public void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.onboarding.RecoverAccountActivity");
    super.onStart();
  }

  /**
   * Blank input does nothing. A non-empty address, even one made only of spaces, is copied into
   * the password section's email field so that form is prefilled. Then the presenter is asked to
   * send the recovery mail.
   */
  @OnClick(R.id.button_mail) public void requestRecovery() {

    String email = null;
    if (emailAddress.getText() != null) {
      if (!emailAddress.getText().toString().isEmpty()) {
        email = emailAddress.getText().toString();
      }
    }

    if (email != null) {
      edit_email.setText(email);
      getPresenter().requestPasswordRecovery(email);
    }
  }

  @OnClick(R.id.button_mail_login) public void doMailLogin() {
    // Fades the Facebook section out over the short animation time and removes it from the layout
    // when the fade ends, while the known-login section fades in. fillAfter keeps each view at its
    // final alpha once its animation stops.
    AlphaAnimation anim = new AlphaAnimation(1f, 0f);
    anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    anim.setFillAfter(true);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        layoutFacebook.setVisibility(View.GONE);
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
    layoutFacebook.startAnimation(anim);

    AlphaAnimation anim2 = new AlphaAnimation(0f, 1f);
    anim2.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
    anim2.setFillAfter(true);
    layoutKnown.startAnimation(anim2);
    // Made visible just after the fade-in starts, so the section appears at alpha 0 and rises to
    // full.
    layoutKnown.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.button_password) public void doPasswordLogin() {
    String email = null;
    String password = null;

    // An empty field becomes null, and any character at all, spaces included, counts as filled.
    if (known_email.getText() != null && known_email.getText().length() > 0) {
      email = known_email.getText().toString();
    }
    if (known_password.getText() != null && known_password.getText().length() > 0) {
      password = known_password.getText().toString();
    }

    // Email is checked before password, so each click shows at most one error, and the password is
    // checked only when an email is present.
    if (email == null) {
      known_email.requestFocus();
      layoutLoginEmail.setErrorEnabled(true);
      layoutLoginEmail.setError(getString(R.string.error_email_empty));
    } else {
      if (password == null) {
        known_password.requestFocus();
        layoutLoginPassword.setErrorEnabled(true);
        layoutLoginPassword.setError(getString(R.string.error_password_empty));
      } else {
        getPresenter().executeManualLogin(email, password);
      }
    }
  }

  /**
   * Swaps the known-login section for the mail request section: the first fades out and is removed
   * when the fade ends, and the second fades in.
   */
  @OnClick(R.id.button_last_password_login) public void doRequestPassword() {
    AlphaAnimation anim = new AlphaAnimation(1f, 0f);
    anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    anim.setFillAfter(true);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        layoutKnown.setVisibility(View.GONE);
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
    layoutKnown.startAnimation(anim);

    AlphaAnimation anim2 = new AlphaAnimation(0f, 1f);
    anim2.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
    anim2.setFillAfter(true);
    layoutMail.startAnimation(anim2);
    layoutMail.setVisibility(View.VISIBLE);
  }

  /**
   * Runs the same checks as doPasswordLogin, but on the password section's fields, which
   * showPasswordLogin reveals and which requestRecovery prefills with the email.
   */
  @OnClick(R.id.request_password) public void executePasswordLogin() {
    String email = null;
    String password = null;

    if (edit_email.getText() != null && edit_email.getText().length() > 0) {
      email = edit_email.getText().toString();
    }
    if (edit_password.getText() != null && edit_password.getText().length() > 0) {
      password = edit_password.getText().toString();
    }

    if (email == null) {
      edit_email.requestFocus();
      layoutLoginEmail.setErrorEnabled(true);
      layoutLoginEmail.setError(getString(R.string.error_email_empty));
    } else {
      if (password == null) {
        edit_password.requestFocus();
        layoutLoginPassword.setErrorEnabled(true);
        layoutLoginPassword.setError(getString(R.string.error_password_empty));
      } else {
        getPresenter().executeManualLogin(email, password);
      }
    }
  }

  /**
   * The email, password and date callbacks have no effect on this screen.
   */
  @Override public void onEmailStatus(String message) {

  }

  @Override public void onPasswordStatus(String message) {

  }

  @Override public void onDateSelected(Calendar calendar) {

  }

  /**
   * Each server field error is checked on its own, so a response with both an unknown email and a
   * mismatched password leads to two showSnackbar calls.
   */
  @Override public void onBadRequestMessage(BadRequestMessage message) {
    super.onBadRequestMessage(message);
    timber.log.Timber.d("onBadRequestMessage(%s)", message);
    if (message.getErrors() != null) {
      timber.log.Timber.d("onBadRequestMessage.getErrors(%s)", message.getErrors());
      ServerErrorBody serverErrors = message.getErrors();
      if (serverErrors.hasError("email", "not found")) {
        showSnackbar(R.string.error_email_empty);
      }
      if (serverErrors.hasError("password", "does not match")) {
        showSnackbar(R.string.error_password_empty);
      }
    }
  }

  /**
   * Every not-found response is shown with the same message used for an empty or unknown email.
   */
  @Override public void onNotFoundMessage(NotFoundMessage message) {
    super.onNotFoundMessage(message);
    showSnackbar(R.string.error_email_empty);
  }

  /**
   * Runs after a recovery mail is requested. The Facebook section is dropped at once with no fade,
   * the mail section fades out and is removed, and the password section fades in so the user can
   * sign in with the mailed password.
   */
  @Override public void showPasswordLogin() {
    showSnackbar(R.string.password_will_be_sent);

    layoutFacebook.setVisibility(View.GONE);
    AlphaAnimation anim = new AlphaAnimation(1f, 0f);
    anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    anim.setFillAfter(true);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        layoutMail.setVisibility(View.GONE);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    layoutMail.startAnimation(anim);

    AlphaAnimation anim2 = new AlphaAnimation(0f, 1f);
    anim2.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
    anim2.setFillAfter(true);
    layoutPassword.startAnimation(anim2);
    layoutPassword.setVisibility(View.VISIBLE);
  }

  @Override public void showInfoMessage() {
    SnackbarUtils.show(root, R.string.welcome_back, CompatSnackbar.LENGTH_LONG);
  }

  /**
   * Like showSnackbar, this shows nothing when the root layout cannot be found.
   */
  @Override public void showMailSentMessage() {
    if (findViewById(R.id.root_layout) != null) {
      SnackbarUtils.show(findViewById(R.id.root_layout), R.string.password_sent_line_1, 0);
    }
  }

  @Override public void enableRequestButton() {
    buttonRequestMail.setEnabled(true);
    buttonRequestMail.setAlpha(savedButtonAlpha);
  }

  /**
   * Saves the current alpha before dimming, so the next enableRequestButton call can restore it.
   */
  @Override public void disableRequestButton() {
    savedButtonAlpha = buttonRequestMail.getAlpha();
    buttonRequestMail.setEnabled(false);
    buttonRequestMail.setAlpha(0.5f);
  }

  @Override public void onAlphaChanged(float alpha) {
    // do nothing
  }

  /**
   * Empties the password section's email field and tells the user that an address is required.
   */
  @Override public void clearEmailField() {
    edit_email.setText("");
    showSnackbar(R.string.msg_email_required);
  }

  @Override public void onFloatMessage(float score, String percentile) {
    // do nothing
  }

  @Override public void onErrorCode(int code, String message) {
    // do nothing
  }

  @Override public void onFacebookLoginResult(LoginResult result) {
    // do nothing
  }

  /**
   * Hands the created user to TrackerUtils; onProfileLoaded does the same for the profile.
   */
  @Override public void onUserCreated(User user) {
    timber.log.Timber.d("userCreated: yay we found us");
    TrackerUtils.updateUser(this, user);
  }

  /**
   * The dashboard is started only when this screen is not already finishing. Either way, finish
   * and finishAffinity close this screen and the activities beneath it that share its affinity in
   * the task.
   */
  @Override public void finishAndOpenDashboard() {
    if (!isFinishing()) {
      timber.log.Timber.d("goToWorkoutList: going to ze today");
      DashboardActivity.start(this);
    }
    finish();
    finishAffinity();
  }

  @Override public void onProfileLoaded(long userId, Profile profile) {
    TrackerUtils.updateProfile(this, userId, profile);
  }

  @Override public void openDashboard() {
    // finishAffinity only schedules the closing, so this activity can still start the dashboard on
    // the next line.
    finishAffinity();
    timber.log.Timber.d("next: going to ze today");
    DashboardActivity.start(this);
  }

  @Override public void onCredentialsReceived(String emailOrUsername, String firstName,
    String lastName, String password) {
    // do nothing
  }

  /**
   * Looks up the root layout again instead of using the bound field, and skips the message when it
   * is not found. The duration argument 0 is passed through to SnackbarUtils unchanged.
   */
  private void showSnackbar(@StringRes int message) {
    if (findViewById(R.id.root_layout) != null) {
      SnackbarUtils.show(findViewById(R.id.root_layout),
        message, 0);
    }
  }
}
