/*
 * Binds SetSignupFragment to its layout. The constructor fills fifteen fragment fields from views
 * looked up by id, and attaches click listeners to the email signup button and the email link. The
 * two clickable views are kept in fields so unbind can remove their listeners after clearing every
 * fragment field. A missing or wrongly typed view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.facebook.login.widget.LoginButton;

public class SetSignupFragment_ViewBinding implements Unbinder {
  private SetSignupFragment target;

  /**
   * Same view as the fragment's buttonSignUpMail field, kept separately so unbind can still remove
   * its listener after that field is nulled.
   */
  private View viewSignUpMail;

  /**
   * The email link has no field in the fragment; this is the only reference to it, used to detach
   * its listener.
   */
  private View viewSignupMailLink;

  @UiThread
  public SetSignupFragment_ViewBinding(final SetSignupFragment target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws an exception naming the field if the id is missing or the view is
    // not of the requested type, so the layout must contain all of these ids.
    target.facebookLoginLayout = Utils.findRequiredViewAsType(source, R.id.signup_facebook_login_layout, "field 'facebookLoginLayout'", LinearLayout.class);
    target.mailLoginLayout = Utils.findRequiredViewAsType(source, R.id.signup_mail_layout, "field 'mailLoginLayout'", LinearLayout.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.signup_fb_login_button, "field 'facebookLoginButton'", LoginButton.class);
    target.facebookLoginButtonBottom = Utils.findRequiredViewAsType(source, R.id.signup_fb_login_button_alt, "field 'facebookLoginButtonBottom'", LoginButton.class);
    target.inputMail = Utils.findRequiredViewAsType(source, R.id.signup_input_mail, "field 'inputMail'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.signup_input_name, "field 'inputName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.signup_input_lastname, "field 'inputLastName'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.signup_input_password, "field 'inputPassword'", EditText.class);
    target.textTos = Utils.findRequiredViewAsType(source, R.id.signup_tos, "field 'textTos'", TextView.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.signup_input_mail_layout, "field 'layoutEmail'", TextInputLayout.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.signup_input_name_layout, "field 'layoutName'", TextInputLayout.class);
    target.layoutLastName = Utils.findRequiredViewAsType(source, R.id.signup_input_lastname_layout, "field 'layoutLastName'", TextInputLayout.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.signup_input_password_layout, "field 'layoutPassword'", TextInputLayout.class);
    // One lookup serves both the field and the click handler; castView checks the type before the
    // view is stored as the field.
    view = Utils.findRequiredView(source, R.id.signup_mail_button, "field 'buttonSignUpMail' and method 'doSignUpWithMail'");
    target.buttonSignUpMail = Utils.castView(view, R.id.signup_mail_button, "field 'buttonSignUpMail'", Button.class);
    viewSignUpMail = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    target.signupImage = Utils.findRequiredViewAsType(source, R.id.signup_form_image, "field 'signupImage'", ImageView.class);
    // The link is looked up only to attach its listener, so it just has to exist; no type check is
    // made.
    view = Utils.findRequiredView(source, R.id.signup_mail_link, "method 'clickSignupMail'");
    viewSignupMailLink = view;
    view.setOnClickListener(new MailLoginClickListener(this, target));
  }

  @Override
  @CallSuper public final void unbind() {
    SetSignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields leaves the fragment without references to the destroyed view hierarchy
    // after onDestroyView.
    target.facebookLoginLayout = null;
    target.mailLoginLayout = null;
    target.facebookLoginButton = null;
    target.facebookLoginButtonBottom = null;
    target.inputMail = null;
    target.inputName = null;
    target.inputLastName = null;
    target.inputPassword = null;
    target.textTos = null;
    target.layoutEmail = null;
    target.layoutName = null;
    target.layoutLastName = null;
    target.layoutPassword = null;
    target.buttonSignUpMail = null;
    target.signupImage = null;

    // Listeners are removed last, through the views held by this binding, since the fragment's own
    // references are already null.
    viewSignUpMail.setOnClickListener(null);
    viewSignUpMail = null;
    viewSignupMailLink.setOnClickListener(null);
    viewSignupMailLink = null;
  }
}
