/*
 * Shows the account settings screen, where each row opens an edit dialog and input that passes the
 * dialog checks goes to a lazily created view model. The view model's state and one-time events
 * are observed back into the views. The constructor only sets up the lazy view model holder, and
 * that holder reads the injected factory on first access. So onCreate must inject before
 * observeViewState and observeEvents touch the view model. Last name, email and password input is
 * checked here before the update methods are called, and failures are shown as snackbars or
 * toasts.
 */
package com.lorbetra.welvolor.settings.account;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class AccountSettingsActivity extends AppCompatActivity {

    /**
     * Builds the view model on the first getValue through the store, factory and extras functions,
     * and returns that same instance on later calls.
     */
    private final Lazy<AccountSettingsViewModel> viewModelDelegate;

    /**
     * The members injector sets this during onCreate; until then it is null, and
     * getViewModelFactory turns that into an exception.
     */
    @Inject
    public AccountSettingsVmFactory viewModelFactory;

    public AccountSettingsActivity() {
        super(R.layout.account_settings_activity);
        // A lambda defers reading the field until the view model is first created, because
        // injection has not run yet while the constructor executes.
        final Function0<ViewModelProvider.Factory> factoryProvider = () -> getViewModelFactory();
        // The null producer passed to CreationExtrasProvider makes it fall back to the activity's
        // default creation extras.
        this.viewModelDelegate = new ViewModelLazy<>(
                JvmClassMappingKt.getKotlinClass(AccountSettingsViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(null, this)
        );
    }

    final AccountSettingsViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    /**
     * Throws instead of returning null if the view model is reached before onCreate gets to the
     * inject call.
     */
    public final AccountSettingsVmFactory getViewModelFactory() {
        AccountSettingsVmFactory factory = this.viewModelFactory;
        if (factory == null) {
            throw new UninitializedPropertyAccessException(
                    "lateinit property viewModelFactory has not been initialized");
        }
        return factory;
    }

    public final void setViewModelFactory(AccountSettingsVmFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the observe calls below, since they are the first to read the view
        // model and so the factory.
        App.getAppComponent().inject(this);
        // The toolbar has to become the support action bar before the up button can be enabled on
        // it.
        setSupportActionBar((Toolbar) findViewById(R.id.accountSettingsToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        initListeners();
        observeViewState();
        observeEvents();
    }

    /**
     * Each dialog reads the current values when its row is clicked, not when the listener is set.
     */
    private void initListeners() {
        ((TextView) findViewById(R.id.firstNameTv)).setOnClickListener(v ->
            showFirstNameDialog(this)
        );
        ((TextView) findViewById(R.id.lastNameTv)).setOnClickListener(v ->
            showLastNameDialog(this)
        );
        ((TextView) findViewById(R.id.changeEmailTv)).setOnClickListener(v ->
            showEmailDialog(this)
        );
        ((TextView) findViewById(R.id.changePassTv)).setOnClickListener(v ->
            showPasswordDialog(this)
        );
        ((Toolbar) findViewById(R.id.accountSettingsToolbar)).setNavigationOnClickListener(v ->
            navigateUp(this)
        );
    }

    private void observeViewState() {
        getViewModel().getUiState().observe(this, state ->
            renderViewState(this, state)
        );
    }

    private void observeEvents() {
        // Every delivered wrapper goes to handleOneTimeEvent, which acts only on what
        // getContentIfNotHandled returns.
        getViewModel().getUiEvent$app_release().observe(this, event ->
            handleOneTimeEvent(this, event)
        );
    }

    /**
     * Prefills the dialog with the current first name, using an empty string when no state, no
     * user or no name is loaded yet. Any input, including an empty string, is passed to
     * updateFirstName.
     */
    private static void showFirstNameDialog(final AccountSettingsActivity activity) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        String firstName;
        if (value == null || (user = value.getUser()) == null || (firstName = user.getFirstName()) == null) {
            firstName = "";
        }
        ProfileDialog.getChangeFirstNameDialog(activity, firstName, new DialogCallbacks.SingleButtonCallback() {
            @Override
            public void onClick(String input) {
                super.onClick(input);
                activity.getViewModel().updateFirstName(input);
            }
        }).show();
    }

    /**
     * Uses the same prefill rule as the first-name dialog, but empty input is ignored, so the last
     * name stays unchanged.
     */
    private static void showLastNameDialog(final AccountSettingsActivity activity) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        String lastName;
        if (value == null || (user = value.getUser()) == null || (lastName = user.getLastName()) == null) {
            lastName = "";
        }
        ProfileDialog.getChangeLastNameDialog(activity, lastName, new DialogCallbacks.SingleButtonCallback() {
            @Override
            public void onClick(String input) {
                super.onClick(input);
                if (input.length() > 0) {
                    activity.getViewModel().updateLastName(input);
                }
            }
        }).show();
    }

    /**
     * Only null or empty input is rejected here and shows the invalid-email snackbar; any other
     * text goes to updateEmail without further checks in this class.
     */
    private static void showEmailDialog(final AccountSettingsActivity activity) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        String email;
        if (value == null || (user = value.getUser()) == null || (email = user.getEmail()) == null) {
            email = "";
        }
        ProfileDialog.getChangeEmailDialog(activity, email, new DialogCallbacks.SingleButtonCallback() {
            @Override
            public void onClick(String input) {
                super.onClick(input);
                if (input != null && input.length() > 0) {
                    activity.getViewModel().updateEmail(input);
                } else {
                    CompatSnackbar.make((ConstraintLayout) activity.findViewById(R.id.rootCl),
                            R.string.error_email_invalid, 1);
                }
            }
        }).show();
    }

    /**
     * Runs two dialogs in sequence: the first captures the password, and its callback opens the
     * second, whose callback compares against the captured firstPassword.
     */
    private static void showPasswordDialog(final AccountSettingsActivity activity) {
        ProfileDialog.getChangePasswordDialog(activity, R.string.profile_password,
                new DialogCallbacks.SingleButtonCallback() {
                    @Override
                    public void onClick(final String firstPassword) {
                        super.onClick(firstPassword);
                        // Ask for the password a second time and compare both entries
                        ProfileDialog.getChangePasswordDialog(activity, R.string.profile_password_repeat,
                                new DialogCallbacks.SingleButtonCallback() {
                                    @Override
                                    public void onClick(String repeatedPassword) {
                                        super.onClick(repeatedPassword);
                                        // If either entry is null, the checks are skipped and
                                        // control falls through to the invalid-password snackbar
                                        // below.
                                        if (firstPassword != null && repeatedPassword != null) {
                                            // Length is checked before equality and only on the
                                            // first entry: "12345" twice shows the length message,
                                            // "123456" then "123457" shows the mismatch message,
                                            // and "123456" twice is sent to updatePassword.
                                            if (firstPassword.length() < 6) {
                                                CompatSnackbar.make(
                                                        (ConstraintLayout) activity.findViewById(R.id.rootCl),
                                                        R.string.a_password_length, 1);
                                            } else if (Objects.equals(firstPassword, repeatedPassword)) {
                                                activity.getViewModel().updatePassword(firstPassword);
                                            } else {
                                                CompatSnackbar.make(
                                                        (ConstraintLayout) activity.findViewById(R.id.rootCl),
                                                        R.string.error_password_must_be_equal, 1);
                                            }
                                            // Returning here leaves the invalid-password snackbar
                                            // for the null case only.
                                            return;
                                        }
                                        CompatSnackbar.make((ConstraintLayout) activity.findViewById(R.id.rootCl),
                                                R.string.error_password_invalid, 1);
                                    }
                                }).show();
                    }
                }).show();
    }

    private static void navigateUp(AccountSettingsActivity activity) {
        activity.onBackPressed();
    }

    /**
     * Runs on every state emission and recomputes visibility and text in full, so a user id shown
     * earlier disappears once the user becomes null.
     */
    private static void renderViewState(AccountSettingsActivity activity, ViewState state) {
        FrameLayout loading = activity.findViewById(R.id.loadingPb);
        loading.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        // The version line always appears; the user id is appended after a comma only while a user
        // is loaded.
        String text = activity.getString(R.string.settings_version, "6.13.1.7137");
        String userIdText;
        // For example, a user id of 100 is shown as 1234667.
        if (state.getUser() != null) {
            // The shown user id is offset by a fixed amount
            userIdText = activity.getString(R.string.settings_userid,
                    String.valueOf(state.getUser().getId() + 1234567L));
        } else {
            userIdText = null;
        }
        TextView versionView = activity.findViewById(R.id.accountVersionNameTv);
        if (userIdText != null) {
            text = text + ", " + userIdText;
        }
        versionView.setText(text);
    }

    /**
     * The two failure errors show a short toast, ShowInvalidEmail shows a snackbar, and any other
     * content returns without effect. That includes the null returned for an event that was
     * already handled.
     */
    private static void handleOneTimeEvent(AccountSettingsActivity activity, OneTimeEvent<AccountSettingsEvent> event) {
        AccountSettingsEvent content = event.getContentIfNotHandled();
        int messageRes;
        if (content instanceof AccountSettingsEvent.LoadProfileFailureError) {
            messageRes = R.string.failed_to_load_profile;
        } else if (content instanceof AccountSettingsEvent.UpdateProfileFailureError) {
            messageRes = R.string.failed_to_update_profile;
        } else {
            if (content instanceof AccountSettingsEvent.ShowInvalidEmail) {
                CompatSnackbar.make((ConstraintLayout) activity.findViewById(R.id.rootCl),
                        R.string.error_email_invalid, 1);
            }
            return;
        }
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
    }

}
