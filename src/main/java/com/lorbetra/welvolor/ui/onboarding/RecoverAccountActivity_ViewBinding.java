/*
 * Connects RecoverAccountActivity's view fields and click handlers to the views in its layout, and
 * later disconnects them. The constructor looks up each view by id, casts it to the field's type
 * and wires five buttons to the activity's click methods. It keeps those button views in its own
 * fields so unbind can remove their listeners. unbind then clears every field on the activity and
 * in this object, and the base binding releases its own part through super.
 */
package com.lorbetra.welvolor.ui.onboarding;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.facebook.login.widget.LoginButton;

public class RecoverAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecoverAccountActivity target;

  private View requestRecoveryView;

  private View doRequestPasswordView;

  private View doPasswordLoginView;

  private View doMailLoginView;

  private View executePasswordLoginView;

  /**
   * Searches the window's decor view, so every id must be somewhere in the activity's view tree.
   */
  @UiThread
  public RecoverAccountActivity_ViewBinding(RecoverAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverAccountActivity_ViewBinding(final RecoverAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout that drops any of these ids fails as soon as
    // binding runs.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root'", RelativeLayout.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", EditText.class);
    target.layoutFacebook = Utils.findRequiredViewAsType(source, R.id.layoutFacebook, "field 'layoutFacebook'", LinearLayout.class);
    target.layoutMail = Utils.findRequiredViewAsType(source, R.id.layoutMail, "field 'layoutMail'", LinearLayout.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layoutPassword, "field 'layoutPassword'", LinearLayout.class);
    target.layoutKnown = Utils.findRequiredViewAsType(source, R.id.layoutKnown, "field 'layoutKnown'", LinearLayout.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.button_facebook, "field 'facebookLoginButton'", LoginButton.class);
    // button_mail is both the buttonRequestMail field and the requestRecovery click target, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.button_mail, "field 'buttonRequestMail' and method 'requestRecovery'");
    target.buttonRequestMail = Utils.castView(view, R.id.button_mail, "field 'buttonRequestMail'", Button.class);
    requestRecoveryView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous one has been
    // handled on the main thread, so a fast double tap calls requestRecovery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestRecovery();
      }
    });
    target.layoutLoginEmail = Utils.findRequiredViewAsType(source, R.id.login_email_layout, "field 'layoutLoginEmail'", TextInputLayout.class);
    target.layoutLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password_layout, "field 'layoutLoginPassword'", TextInputLayout.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'edit_email'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'edit_password'", EditText.class);
    target.known_email = Utils.findRequiredViewAsType(source, R.id.login_email_known, "field 'known_email'", EditText.class);
    target.known_password = Utils.findRequiredViewAsType(source, R.id.login_password_known, "field 'known_password'", EditText.class);
    // The four buttons from here on have no field on the activity; only their click methods are
    // bound.
    view = Utils.findRequiredView(source, R.id.button_password, "method 'doPasswordLogin'");
    doPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPasswordLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_last_password_login, "method 'doRequestPassword'");
    doRequestPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRequestPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mail_login, "method 'doMailLogin'");
    doMailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doMailLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_password, "method 'executePasswordLogin'");
    executePasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.executePasswordLogin();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverAccountActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.emailAddress = null;
    target.layoutFacebook = null;
    target.layoutMail = null;
    target.layoutPassword = null;
    target.layoutKnown = null;
    target.facebookLoginButton = null;
    target.buttonRequestMail = null;
    target.layoutLoginEmail = null;
    target.layoutLoginPassword = null;
    target.edit_email = null;
    target.edit_password = null;
    target.known_email = null;
    target.known_password = null;

    // Listeners are removed from the saved views so those views no longer hold this binding or the
    // activity.
    requestRecoveryView.setOnClickListener(null);
    requestRecoveryView = null;
    doPasswordLoginView.setOnClickListener(null);
    doPasswordLoginView = null;
    doRequestPasswordView.setOnClickListener(null);
    doRequestPasswordView = null;
    doMailLoginView.setOnClickListener(null);
    doMailLoginView = null;
    executePasswordLoginView.setOnClickListener(null);
    executePasswordLoginView = null;

    super.unbind();
  }
}
