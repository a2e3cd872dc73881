/*
 * Runs the profile settings screen: it fills the fields from a User and lets each field be edited
 * through its own dialog. The presenter calls showUser, which stores the user, sets userLoaded and
 * fills every view. The click handlers then read that stored user to seed a ProfileDialog and pass
 * it a listener that receives the new value. The profile image comes from displayImage, and a new
 * one is picked through EasyImage, whose result arrives in onActivityResult. The Google Fit button
 * either disconnects through RxFit or opens a connect dialog, and showSaveResult reports the
 * outcome of a save as a snackbar.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.NavUtils;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.profile.SettingsPresenter;
import com.lorbetra.welvolor.ui.profile.SettingsView;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsView {
    private static final String TAG = SettingsActivity.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imageView_profile) ImageView profileImage;
    @BindView(R.id.button_fit) Button button_fit;
    @BindView(R.id.textViewFirstName) TextView view_first_name;
    @BindView(R.id.textViewLastName) TextView view_last_name;
    @BindView(R.id.editTextBirthday) TextInputEditText view_birthday;
    @BindView(R.id.editTextGender) TextInputEditText view_gender;
    @BindView(R.id.editTextGoal) TextInputEditText view_goal;
    @BindView(R.id.editTextHeight) TextInputEditText view_height;
    @BindView(R.id.editTextWeight) TextInputEditText view_weight;
    @BindView(R.id.editTextGoalWeight) TextInputEditText view_goalweight;
    @BindView(R.id.editTextLanguage) TextInputEditText view_language;
    @BindView(R.id.layout_goalweight) TextInputLayout layout_goalweight;

    @BindView(R.id.layout_email) TextInputLayout layout_email;
    @BindView(R.id.editTextEmail) TextInputEditText view_email;
    @BindView(R.id.layout_password) TextInputLayout layout_password;
    @BindView(R.id.editTextPassword) TextInputEditText view_password;

    /**
     * Holds the last Google Fit connect dialog so the field keeps a reference after clickGoogleFit
     * returns.
     */
    Dialog dialog;
    /**
     * The user last passed to showUser; it stays null until then, and every click handler reads
     * it.
     */
    User user;
    /**
     * When true, showUser leaves the image view alone so a photo just taken with the camera is not
     * replaced by the server image.
     */
    boolean imageFromCamera = false;

    /**
     * Injected through inject(); clickGoogleFit uses it to disable Google Fit.
     */
    @Inject public com.patloew.rxfit.RxFit rxFit;

    /**
     * Copied from User.isLoaded() in showUser; the click handlers check it before opening any edit
     * dialog.
     */
    private boolean userLoaded = false;

    /**
     * Launches this screen with an explicit intent from any Context, with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override public final String getLogTag() {
        return "SettingsActivity";
    }

    @Override public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    //// Lifecycle methods

    @Override public final int getContentLayout() {
        return R.layout.activity_profile_settings;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Passes this activity's class name to AppStartTrace before super.onCreate, so the timing
        // is taken ahead of the base class's work; onStart and onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.profile.settings.SettingsActivity");
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        // The up arrow is enabled only when an action bar was actually installed, which avoids a
        // null dereference.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.profile.settings.SettingsActivity");
        super.onResume();
        // Applies the status bar colour on every resume, so it is restored when the user comes
        // back from a dialog or another screen.
        DashboardUtils.applyStyle(this, R.color.coach_status_bar);
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.profile.settings.SettingsActivity");

        super.onStart();
    }

    /**
     * The toolbar's home item navigates up through NavUtils and returns true to consume the event;
     * every other item goes to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem output) {
        boolean result = false;
        switch (output.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(output);
                break;
        }
        return result;
    }

    /// View callbacks

    @Override public final void showWorkoutHistory(List<WorkoutHistoryItem> workoutHistory) {

    }

    @Override public final void showSaveResult(boolean success) {
        // Picks the success or error string from the flag and shows it for a long duration.
        SnackbarUtils.show(getRootView(), success ? R.string.settings_save_success : R.string.settings_save_error, CompatSnackbar.LENGTH_LONG);
    }

    @Override public final void showUser(User user) {
        timber.log.Timber.d("got user %s", user);
        timber.log.Timber.d("is g fit %b", user.isConnectedToGoogleFit());
        // userLoaded is set before any view is touched, so the click guards see the state of this
        // user even if filling a view fails later.
        userLoaded = user.isLoaded();
        this.user = user;
        // If a camera image is pending, only the text fields are refreshed and the image is left
        // untouched.
        if (imageFromCamera) {
            timber.log.Timber.d("Doing nothing because image comes from the camera.");
        } else {
            if (user.getImage() != null && user.getImage().getLargeUrl() != null) {
                Picasso imageLoader = Picasso.get();
                String largeUrl = user.getImage().getLargeUrl();
                if (largeUrl == null) {
                    throw new IllegalArgumentException("path == null");
                }
                // Drops Picasso's cached entry for this URL, so an image replaced on the server
                // under the same URL is fetched again.
                imageLoader.invalidate(Uri.parse(largeUrl));
            }
            displayImage(user);
        }
        // A name that is present is shown at full opacity; a null or empty name shows a
        // placeholder string dimmed to 60% opacity.
        if (user.getFirstName() != null && !TextUtils.isEmpty(user.getFirstName())) {
            timber.log.Timber.d("first name not empty");
            view_first_name.setText(user.getFirstName());
            view_first_name.setAlpha(1.0f);
        } else {
            timber.log.Timber.d("first name empty");
            view_first_name.setText(R.string.settings_first_name_empty);
            view_first_name.setAlpha(0.6f);
        }
        if (user.getLastName() != null && !TextUtils.isEmpty(user.getLastName())) {
            timber.log.Timber.d("last name not empty");
            view_last_name.setText(user.getLastName());
            view_last_name.setAlpha(1.0f);
        } else {
            timber.log.Timber.d("last name empty");
            view_last_name.setText(R.string.settings_last_name_empty);
            view_last_name.setAlpha(0.6f);
        }
        view_gender.setText(user.getLocalizedGender());
        view_goal.setText(user.getLocalizedGoal());

        // The goal-weight row is shown when any goal equals "lose-weight"; for example goals
        // ["fitness", "lose-weight"] show it and ["fitness"] hide it. The hint is switched along
        // with the visibility.
        boolean showGoalWeight = false;
        if (user.getGoals() != null) {
            for (String goal : user.getGoals()) {
                if ("lose-weight".equals(goal)) {
                    showGoalWeight = true;
                }
            }
        }
        if (showGoalWeight) {
            view_goalweight.setText(DashboardUtils.join(this, user.getLocalizedGoals(), ", "));
            layout_goalweight.setVisibility(View.VISIBLE);
            layout_goalweight.setHintEnabled(true);
        } else {
            layout_goalweight.setHintEnabled(false);
            layout_goalweight.setVisibility(View.GONE);
        }
        // The birthday is formatted in the device's locale date format; with no birth date the
        // field keeps whatever text it had.
        if (user.getDateOfBirth() != null) {
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(this);
            view_birthday.setText(dateFormat.format(user.getDateOfBirth()));
        }
        // Each value and its unit are joined by a space, so a weight of 70 with type "kg" shows
        // "70 kg".
        view_weight.setText(user.getWeight() + " " + user.getWeightType());
        view_height.setText(user.getHeight() + " " + user.getHeightType());
        view_goalweight.setText(user.getGoalWeight() + " " + user.getWeightType());
        view_language.setText(user.getLocalizedLanguage());
        view_email.setText(user.getEmail());

        // The button label follows the current connection state, so it offers the opposite action.
        if (user.isConnectedToGoogleFit()) {
            timber.log.Timber.d("is connected");
            button_fit.setText(R.string.google_fit_disconnect);
        } else {
            timber.log.Timber.d("is not connected");
            button_fit.setText(R.string.google_fit_connect);
        }
    }

    /**
     * Chooses the profile image in order: an uploaded image, then the Facebook Graph picture when
     * a Facebook id is set, then a placeholder drawable picked by gender.
     */
    private void displayImage(User user) {
        timber.log.Timber.i("displayImage()");
        // Only "f" selects the female placeholder; any other value, null included, gives the male
        // one.
        int resource = "f".equals(user.getGender()) ? R.drawable.profile_placeholder_female : R.drawable.profile_placeholder_male;
        // If the user has an uploaded image, show it
        if (user.getImage() != null && user.getImage().getLargeUrl() != null) {
            String url = user.getImage().getLargeUrl();
            // load the image over https
            url = url.replaceFirst("http:", "https:");
            // NO_CACHE skips Picasso's memory cache for this load, so a freshly uploaded image is
            // not hidden by an old bitmap; the callback receives the URL and placeholder.
            Picasso.get().load(url).fit().memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(resource).error(resource)
                .into(profileImage, new ProfileImageLoadCallback(this, url, resource));
        } else if (user.getFacebookId() != null && !user.getFacebookId().isEmpty()) {
            // Requests a 250x250 picture from the Graph API for the user's Facebook id.
            String url = "https://graph.facebook.com/" + user.getFacebookId() + "/picture?width=250&height=250";
            Picasso.get().load(url).placeholder(resource).error(resource)
                .fit().into(profileImage);
        } else {
            profileImage.setImageResource(resource);
        }
    }

    /// Activity results

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to EasyImage, which handles its own request codes and reports
        // picked images to ImagePickerCallback.
        pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new ImagePickerCallback(this));
    }

    /// OnClick & dialogs

    @OnClick public void clickImage() {
        try {
            // Opens EasyImage's chooser, gallery included, with request code 123. Any exception is
            // logged and shown to the user as the general save-error snackbar.
            pl.aprilapps.easyphotopicker.EasyImage.openChooserWithGallery(this, getString(R.string.settings_pick_image), 123);
        } catch (Exception e) {
            timber.log.Timber.e(e, "clickImage()");
            SnackbarUtils.show(getRootView(), R.string.settings_save_error, CompatSnackbar.LENGTH_LONG);
        }
    }

    @OnClick public void clickGoogleFit() {
        // Does nothing before showUser has supplied a user.
        if (user == null) {
            timber.log.Timber.d("User is null");
            return;
        }
        if (user.isConnectedToGoogleFit()) {
            // Disconnecting is observed on the main thread so the success and error handlers can
            // update views.
            rxFit.config().disableFit().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GoogleFitDisableSuccessHandler(this), new GoogleFitDisableErrorHandler(this));
        } else {
            AnalyticsTracker.getInstance().trackEvent("google_fit", new String[] { "popup=page_view" });
            // Logs the popup view before it is built; declining the popup calls
            // logGoogleFitPopupNotActivated.
            dialog = ProfileDialog.getGoogleFitDialog(this, new GoogleFitConnectListener(this), popup -> logGoogleFitPopupNotActivated());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @OnClick public void clickEmail(TextInputEditText textInputEditText) {
        // Each edit handler starts with this guard: while the user is not loaded and a root view
        // exists, it shows a snackbar and returns instead of opening a dialog.
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // The email dialog is pre-filled with the current email, and EmailListener receives the
        // field so it can update it.
        ProfileDialog.getChangeEmailDialog(this, user.getEmail(), new EmailListener(this, textInputEditText)).show();
    }

    @OnClick public void clickPassword(TextInputEditText textInputEditText) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // Unlike the other dialogs, the password dialog is not pre-filled with a user value; only
        // a title string is passed.
        ProfileDialog.getChangePasswordDialog(this, R.string.settings_password_title, new PasswordListener(this)).show();
    }

    @OnClick public void clickFirstName(TextView textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        ProfileDialog.getChangeFirstNameDialog(this, user.getFirstName(), new FirstNameListener(this, textView)).show();
    }

    @OnClick public void clickLastName(TextView textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        ProfileDialog.getChangeLastNameDialog(this, user.getLastName(), new LastNameListener(this, textView)).show();
    }

    @OnClick public void clickGender(TextInputEditText textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // Maps the stored gender to a dialog selection: "f" gives 0 and any other value gives 1.
        ProfileDialog.getChangeGenderDialog(this, "f".equals(user.getGender()) ? 0 : 1, new GenderListener(this)).show();
    }

    @OnClick public void clickBirthday(TextInputEditText textInputEditText) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // The calendar starts at the current date and time and is moved to the birth date only
        // when one is stored.
        Calendar calendar = Calendar.getInstance();
        if (user.getDateOfBirth() != null) {
            calendar.setTime(user.getDateOfBirth());
        }
        ProfileDialog.getChangeBirthdayDialog(this, calendar, new BirthdayListener(this, textInputEditText)).show();
    }

    @OnClick public void clickGoal(TextInputEditText textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // Only the first goal is read: "fitness" preselects index 0 and anything else index 1.
        ProfileDialog.getChangeGoalDialog(this, !"fitness".equals(user.getGoals()[0]) ? 1 : 0, new GoalListener(this)).show();
    }

    @OnClick public void clickHeight(TextInputEditText textInputEditText) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // The height dialog is seeded with the current value and its unit type, and the listener
        // receives the field to update.
        ProfileDialog.getChangeHeightDialog(this, user.getHeight(), user.getHeightType(), new HeightListener(this, textInputEditText)).show();
    }

    @OnClick public void clickWeight(TextInputEditText textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        ProfileDialog.getChangeWeightDialog(this, user.getWeight(), user.getWeightType(), new WeightListener(this, textView)).show();
    }

    @OnClick public void clickGoalWeight(TextInputEditText textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        ProfileDialog.getChangeWeightGoalDialog(this, user.getGoalWeight(), user.getWeightType(), new GoalWeightListener(this, textView)).show();
    }

    @OnClick public void clickLanguage(TextInputEditText textView) {
        if (!userLoaded && getRootView() != null) {
            SnackbarUtils.show(getRootView(), R.string.settings_user_not_loaded, CompatSnackbar.LENGTH_LONG);
            return;
        }
        // Maps the language code to a dialog position: en 0, de 1, fr 2, es 3, it 4, pt 5; any
        // other code keeps 0.
        int index = 0;
        switch (user.getLanguage()) {
            case "en":
                index = 0;
                break;
            case "de":
                index = 1;
                break;
            case "fr":
                index = 2;
                break;
            case "es":
                index = 3;
                break;
            case "it":
                index = 4;
                break;
            case "pt":
                index = 5;
                break;
        }
        ProfileDialog.getChangeLanguageDialog(this, index, new LanguageListener(this)).show();
    }

    /**
     * Static so the connect dialog's decline lambda can call it without reaching the activity's
     * views.
     */
    static final void logGoogleFitPopupNotActivated() {
        AnalyticsTracker.getInstance().trackEvent("google_fit", new String[] { "popup=not_activate_click" });
    }
}
