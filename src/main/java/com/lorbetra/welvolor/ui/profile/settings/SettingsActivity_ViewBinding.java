/*
 * Connects SettingsActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id, casts it and stores it in the activity's field. For
 * clickable views it also keeps the view and sets a listener that forwards the click to the
 * matching method, casting the view to that method's parameter type. unbind undoes all of this by
 * clearing the activity's fields and removing every listener before handing over to the base
 * binding. A second unbind throws.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SettingsActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * activity's fields are already null.
   */
  private View viewProfileImage;

  private View viewButtonFit;

  private View viewFirstName;

  private View viewLastName;

  private View viewBirthday;

  private View viewGender;

  private View viewGoal;

  private View viewHeight;

  private View viewWeight;

  private View viewGoalWeight;

  private View viewLanguage;

  private View viewEmail;

  private View viewPassword;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target)
  {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source)
  {
    // Lets the base binding attach its own fields before this class assigns the settings fields.
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    // Lookup and cast are separate steps because the same view is needed untyped to keep for
    // unbind and to attach the click listener.
    View view = Utils.findRequiredView(source, R.id.imageView_profile, "field 'profileImage' and method 'clickImage'");
    target.profileImage = Utils.castView(view, R.id.imageView_profile, "field 'profileImage'", ImageView.class);
    this.viewProfileImage = view;
    // The lambda captures target, so a click goes straight to the activity method until unbind
    // removes the listener.
    view.setOnClickListener(v -> target.clickImage());
    view = Utils.findRequiredView(source, R.id.button_fit, "field 'button_fit' and method 'clickGoogleFit'");
    target.button_fit = Utils.castView(view, R.id.button_fit, "field 'button_fit'", Button.class);
    this.viewButtonFit = view;
    view.setOnClickListener(v -> target.clickGoogleFit());
    view = Utils.findRequiredView(source, R.id.textViewFirstName, "field 'view_first_name' and method 'clickFirstName'");
    target.view_first_name = Utils.castView(view, R.id.textViewFirstName, "field 'view_first_name'", TextView.class);
    this.viewFirstName = view;
    // The cast cannot fail because this listener is attached only to the view already cast to
    // TextView on the line above.
    view.setOnClickListener(v -> target.clickFirstName((TextView) v));
    view = Utils.findRequiredView(source, R.id.textViewLastName, "field 'view_last_name' and method 'clickLastName'");
    target.view_last_name = Utils.castView(view, R.id.textViewLastName, "field 'view_last_name'", TextView.class);
    this.viewLastName = view;
    view.setOnClickListener(v -> target.clickLastName((TextView) v));
    view = Utils.findRequiredView(source, R.id.editTextBirthday, "field 'view_birthday' and method 'clickBirthday'");
    target.view_birthday = Utils.castView(view, R.id.editTextBirthday, "field 'view_birthday'", TextInputEditText.class);
    this.viewBirthday = view;
    view.setOnClickListener(v -> target.clickBirthday((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextGender, "field 'view_gender' and method 'clickGender'");
    target.view_gender = Utils.castView(view, R.id.editTextGender, "field 'view_gender'", TextInputEditText.class);
    this.viewGender = view;
    view.setOnClickListener(v -> target.clickGender((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextGoal, "field 'view_goal' and method 'clickGoal'");
    target.view_goal = Utils.castView(view, R.id.editTextGoal, "field 'view_goal'", TextInputEditText.class);
    this.viewGoal = view;
    view.setOnClickListener(v -> target.clickGoal((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextHeight, "field 'view_height' and method 'clickHeight'");
    target.view_height = Utils.castView(view, R.id.editTextHeight, "field 'view_height'", TextInputEditText.class);
    this.viewHeight = view;
    view.setOnClickListener(v -> target.clickHeight((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextWeight, "field 'view_weight' and method 'clickWeight'");
    target.view_weight = Utils.castView(view, R.id.editTextWeight, "field 'view_weight'", TextInputEditText.class);
    this.viewWeight = view;
    view.setOnClickListener(v -> target.clickWeight((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextGoalWeight, "field 'view_goalweight' and method 'clickGoalWeight'");
    target.view_goalweight = Utils.castView(view, R.id.editTextGoalWeight, "field 'view_goalweight'", TextInputEditText.class);
    this.viewGoalWeight = view;
    view.setOnClickListener(v -> target.clickGoalWeight((TextInputEditText) v));
    view = Utils.findRequiredView(source, R.id.editTextLanguage, "field 'view_language' and method 'clickLanguage'");
    target.view_language = Utils.castView(view, R.id.editTextLanguage, "field 'view_language'", TextInputEditText.class);
    this.viewLanguage = view;
    view.setOnClickListener(v -> target.clickLanguage((TextInputEditText) v));
    // The layouts have no click method, so they are looked up and cast in one step and no view
    // reference is kept.
    target.layout_goalweight = Utils.findRequiredViewAsType(source, R.id.layout_goalweight, "field 'layout_goalweight'", TextInputLayout.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextEmail, "field 'view_email' and method 'clickEmail'");
    target.view_email = Utils.castView(view, R.id.editTextEmail, "field 'view_email'", TextInputEditText.class);
    this.viewEmail = view;
    // The email and password fields follow the same pattern as the fields above: they are stored,
    // kept for unbind and forwarded to their click methods.
    view.setOnClickListener(v -> target.clickEmail((TextInputEditText) v));
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextPassword, "field 'view_password' and method 'clickPassword'");
    target.view_password = Utils.castView(view, R.id.editTextPassword, "field 'view_password'", TextInputEditText.class);
    this.viewPassword = view;
    view.setOnClickListener(v -> target.clickPassword((TextInputEditText) v));
  }

  /**
   * Clears every binding made by the constructor; it may run only once per binding.
   */
  @Override
  public final void unbind()
  {
    SettingsActivity target = this.target;
    // A second call fails fast here instead of dereferencing the view fields it already set to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so the binding counts as cleared even if a later step throws.
    this.target = null;
    target.toolbar = null;
    target.profileImage = null;
    target.button_fit = null;
    target.view_first_name = null;
    target.view_last_name = null;
    target.view_birthday = null;
    target.view_gender = null;
    target.view_goal = null;
    target.view_height = null;
    target.view_weight = null;
    target.view_goalweight = null;
    target.view_language = null;
    target.layout_goalweight = null;
    target.layout_email = null;
    target.view_email = null;
    target.layout_password = null;
    target.view_password = null;
    // Removing each listener drops its lambda, and with it the captured reference to the activity,
    // before the stored view is released.
    this.viewProfileImage.setOnClickListener(null);
    this.viewProfileImage = null;
    this.viewButtonFit.setOnClickListener(null);
    this.viewButtonFit = null;
    this.viewFirstName.setOnClickListener(null);
    this.viewFirstName = null;
    this.viewLastName.setOnClickListener(null);
    this.viewLastName = null;
    this.viewBirthday.setOnClickListener(null);
    this.viewBirthday = null;
    this.viewGender.setOnClickListener(null);
    this.viewGender = null;
    this.viewGoal.setOnClickListener(null);
    this.viewGoal = null;
    this.viewHeight.setOnClickListener(null);
    this.viewHeight = null;
    this.viewWeight.setOnClickListener(null);
    this.viewWeight = null;
    this.viewGoalWeight.setOnClickListener(null);
    this.viewGoalWeight = null;
    this.viewLanguage.setOnClickListener(null);
    this.viewLanguage = null;
    this.viewEmail.setOnClickListener(null);
    this.viewEmail = null;
    this.viewPassword.setOnClickListener(null);
    this.viewPassword = null;
    // The base binding is unbound last, after this class has released its own state.
    super.unbind();
  }
}
