/*
 * Shows and edits the user's profile settings: avatar, gender, birthday, height, weight and goal
 * weight. onCreate injects the view-model factory, then wires click listeners and observers. Field
 * dialogs, observers and the image result all reach the view model through getViewModel, whose
 * ViewModelLazy builds it on first use from that injected factory. Each field click reads the
 * current UiState to prefill a ProfileDialog, and the dialog's callback writes the chosen value
 * back. UiState changes redraw the loading overlay and the avatar, one-time events may show a
 * toast, and a picked image arrives in onActivityResult and goes to updateProfileImage.
 */
package com.lorbetra.welvolor.settings.personalization;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.lorbetra.welvolor.core.Gender;
import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel;
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import pl.aprilapps.easyphotopicker.DefaultCallback;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class PersonalizationSettingsActivity extends AppCompatActivity {
    /**
     * Set by Dagger field injection in onCreate, so it must not be private. The factory producer
     * reads it when the view model is first created.
     */
    @Inject
    public PersonalizationSettingsVmFactory viewModelFactory;
    /**
     * Built in the constructor but resolved on the first getValue. The view model is then fetched
     * from, or created in, this activity's ViewModelStore, so it outlives configuration changes.
     */
    private final Lazy<PersonalizationSettingsViewModel> viewModelDelegate;

    public PersonalizationSettingsActivity() {
        // Passing the layout to the super constructor lets the base class set the content view
        // during super.onCreate. That is why findViewById works right after that call.
        super(R.layout.personalization_settings_activity);
        // Hands the injected factory to the view model lazily.
        final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // The field is read at invoke time, not at construction, because it stays null
                // until onCreate injects it.
                return PersonalizationSettingsActivity.this.getViewModelFactory();
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        // The store, factory and extras providers are all bound to this activity. The extras
        // provider gets no producer, so default creation extras are used.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PersonalizationSettingsViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer,
                new ViewModelExtrasProvider(null, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initListeners and the observers. observeViewState calls
        // getViewModel, and without injection the lazy would ask for a still-null factory.
        App.getAppComponent().inject(this);
        setSupportActionBar((Toolbar) findViewById(R.id.personalizationToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        initListeners();
        observeViewState();
        observeEvents();
    }

    /**
     * Package-private so the dialog callbacks in this package can push updates. The first call
     * creates the view model, so it must not run before injection.
     */
    final PersonalizationSettingsViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    public final PersonalizationSettingsVmFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setViewModelFactory(PersonalizationSettingsVmFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // EasyImage processes the result of the chooser opened in handleAvatarClick. A picked file
        // reaches onImagePicked, which hands it to updateProfileImage.
        EasyImage.handleActivityResult(requestCode, resultCode, intent, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                PersonalizationSettingsActivity.this.getViewModel().updateProfileImage(imageFile);
            }
        });
    }

    /**
     * Each listener is a lambda that forwards to a public static on* method, which in turn calls a
     * private handle* method that takes the activity explicitly.
     */
    private final void initListeners() {
        ((ImageView) findViewById(R.id.personalizationAvatar))
                .setOnClickListener(view -> onAvatarClick(this, view));
        ((TextView) findViewById(R.id.genderTv))
                .setOnClickListener(view -> onGenderClick(this, view));
        ((TextView) findViewById(R.id.dateOfBirthTv)).setOnClickListener(view -> onBirthdayClick(this, view));
        ((TextView) findViewById(R.id.heightTv)).setOnClickListener(view -> onHeightClick(this, view));
        ((TextView) findViewById(R.id.currentWeightTv))
                .setOnClickListener(view -> onWeightClick(this, view));
        ((TextView) findViewById(R.id.goalWeightTv))
                .setOnClickListener(view -> onGoalWeightClick(this, view));
        ((Toolbar) findViewById(R.id.personalizationToolbar))
                .setNavigationOnClickListener(view -> onBackClick(this, view));
    }

    private final void observeViewState() {
        // Each new UiState redraws the loading overlay and the avatar via onViewState.
        getViewModel().getUiState().observe(this, state -> onViewState(this, state));
    }

    private static final void handleViewState(PersonalizationSettingsActivity activity, ViewState state) {
        View loadingView = (ConstraintLayout) activity.findViewById(R.id.loadingPb);
        // The overlay is visible while the profile is loading or while an image is uploading.
        loadingView.setVisibility(state.isLoading() || state.isUploadingImage() ? View.VISIBLE : View.GONE);
        TextView loadingText = (TextView) activity.findViewById(R.id.loadingText);
        boolean uploadImageLoading = state.isUploadingImage();
        String gender = "";
        // Only an image upload shows a message; plain loading leaves the text empty.
        loadingText.setText(uploadImageLoading ? activity.getString(R.string.uploading_profile_image)
                : "");
        RequestBuilder<Drawable> request;
        com.bumptech.glide.load.resource.bitmap.CircleCrop transformation;
        // The avatar source is chosen in priority order: a local image file in the state, then the
        // user's image URL, then a default avatar chosen by gender.
        if (state.getImageFile() != null) {
            RequestManager requestManager = Glide.with(activity);
            File selectableImageFile = state.getImageFile();
            request = requestManager.asDrawable().load(selectableImageFile);
            transformation = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
        } else {
            UserProfileDomainModel user = state.getUser();
            Object imageUrl;
            // imageUrl is assigned inside the condition, so a non-null URL skips the fallback
            // block and is loaded as it is.
            if (user == null || (imageUrl = user.getImageUrl()) == null) {
                Gender genders = Gender.INSTANCE;
                UserProfileDomainModel currentUser = state.getUser();
                if (currentUser != null) {
                    String userGender = currentUser.getGender();
                    if (userGender != null) {
                        gender = userGender;
                    }
                }
                // With no user or no gender, gender stays empty before getAvatar is called. For
                // example, a user with gender "m" and no URL gets getAvatar("m").
                imageUrl = genders.getAvatar(gender);
            }
            RequestManager requestManager = Glide.with(activity);
            request = requestManager.asDrawable().load(imageUrl);
            transformation = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
        }
        // Both sources are circle-cropped before loading into the avatar view.
        request.transform(transformation).into((ImageView) activity.findViewById(R.id.personalizationAvatar));
    }

    /**
     * Opening the chooser may throw. The failure is reported on the root layout through
     * CompatSnackbar instead of crashing the screen.
     */
    private static final void handleAvatarClick(PersonalizationSettingsActivity activity, View view) {
        try {
            String title = activity.getString(R.string.select_image);
            EasyImage.openChooserWithGallery(activity, title, 0);
        } catch (Exception e) {
            CompatSnackbar.make((ConstraintLayout) activity.findViewById(R.id.rootCl),
                    R.string.error_profile_image_upload, 1);
        }
    }

    private static final void handleGenderClick(PersonalizationSettingsActivity activity, View view) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        String gender;
        if (value != null && (user = value.getUser()) != null) {
            gender = user.getGender();
        } else {
            gender = null;
        }
        // Preselects the row of the current gender. With no state or user, gender is null and
        // getSelectedIndex gives 2.
        ProfileDialog.getChangeGenderDialog(activity, activity.getSelectedIndex(gender),
                new GenderDialogCallback(activity)).show();
    }

    private static final void handleBirthdayClick(PersonalizationSettingsActivity activity, View view) {
        Calendar calendar = Calendar.getInstance();
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        Date dateOfBirth;
        // Falls back to the current time when the state, the user or the date of birth is missing,
        // so the wheel is always given a date.
        if (value == null || (user = value.getUser()) == null || (dateOfBirth = user.getDateOfBirth()) == null) {
            dateOfBirth = new Date();
        }
        calendar.setTime(dateOfBirth);
        ProfileDialog.getChangeBirthdayDialog(activity, calendar,
                new BirthdayDialogCallback(activity)).show();
    }

    private static final void handleHeightClick(PersonalizationSettingsActivity activity, View view) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        float height;
        // With no state or user, height is 0.0F and the unit read below is null. The dialog
        // receives those values as they are.
        if (value != null && (user = value.getUser()) != null) {
            height = user.getHeight();
        } else {
            height = 0.0F;
        }
        ViewState currentValue = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel currentUser;
        String heightType;
        if (currentValue != null && (currentUser = currentValue.getUser()) != null) {
            heightType = currentUser.getHeightType();
        } else {
            heightType = null;
        }
        ProfileDialog.getChangeHeightDialog(activity, height, heightType,
                new HeightDialogCallback(activity)).show();
    }

    private static final void handleWeightClick(PersonalizationSettingsActivity activity, View view) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        float weight;
        // Uses the same fallback as height: 0.0F and a null unit when no user is loaded.
        if (value != null && (user = value.getUser()) != null) {
            weight = user.getWeight();
        } else {
            weight = 0.0F;
        }
        ViewState currentValue = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel currentUser;
        String weightType;
        if (currentValue != null && (currentUser = currentValue.getUser()) != null) {
            weightType = currentUser.getWeightType();
        } else {
            weightType = null;
        }
        ProfileDialog.getChangeWeightDialog(activity, weight, weightType,
                new WeightDialogCallback(activity)).show();
    }

    private static final void handleGoalWeightClick(PersonalizationSettingsActivity activity, View view) {
        ViewState value = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel user;
        float goalWeight;
        if (value != null && (user = value.getUser()) != null) {
            goalWeight = user.getGoalWeight();
        } else {
            goalWeight = 0.0F;
        }
        ViewState currentValue = activity.getViewModel().getUiState().getValue();
        UserProfileDomainModel currentUser;
        String weightType;
        // The goal dialog is opened with the current weight unit, because no separate goal unit is
        // read.
        if (currentValue != null && (currentUser = currentValue.getUser()) != null) {
            weightType = currentUser.getWeightType();
        } else {
            weightType = null;
        }
        ProfileDialog.getChangeWeightGoalDialog(activity, goalWeight, weightType,
                new WeightGoalDialogCallback(activity)).show();
    }

    /**
     * Inverse of GenderDialogCallback's mapping: "f" gives 0, "m" gives 1, and anything else, null
     * included, gives 2. For example, "x" gives 2.
     */
    private final int getSelectedIndex(String gender) {
        return "f".equals(gender) ? 0 : "m".equals(gender) ? 1 : 2;
    }

    /**
     * The toolbar navigation icon acts like the system back button.
     */
    private static final void handleBackClick(PersonalizationSettingsActivity activity, View view) {
        activity.onBackPressed();
    }

    private final void observeEvents() {
        // Each event from getUiEvent$app_release goes through onUiEvent.
        getViewModel().getUiEvent$app_release()
                .observe(this, event -> onUiEvent(this, event));
    }

    private static final void processOneTimeEvent(PersonalizationSettingsActivity activity, OneTimeEvent event) {
        // Only content of type LoadProfileFailureError shows the short toast. A null or any other
        // result is ignored, because instanceof is false for it.
        if (event.getContentIfNotHandled() instanceof PersonalizationSettingsEvent.LoadProfileFailureError) {
            Toast.makeText(activity, R.string.failed_to_load_profile, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These public static forwarders are what the lambdas call. Each only passes its arguments on
     * to the matching private handler.
     */
    public static void onUiEvent(PersonalizationSettingsActivity activity, OneTimeEvent event) {
        processOneTimeEvent(activity, event);
    }

    public static void onHeightClick(PersonalizationSettingsActivity activity, View view) {
        handleHeightClick(activity, view);
    }

    public static void onAvatarClick(PersonalizationSettingsActivity activity, View view) {
        handleAvatarClick(activity, view);
    }

    public static void onBackClick(PersonalizationSettingsActivity activity, View view) {
        handleBackClick(activity, view);
    }

    public static void onGoalWeightClick(PersonalizationSettingsActivity activity, View view) {
        handleGoalWeightClick(activity, view);
    }

    public static void onViewState(PersonalizationSettingsActivity activity, ViewState state) {
        handleViewState(activity, state);
    }

    public static void onWeightClick(PersonalizationSettingsActivity activity, View view) {
        handleWeightClick(activity, view);
    }

    public static void onBirthdayClick(PersonalizationSettingsActivity activity, View view) {
        handleBirthdayClick(activity, view);
    }

    public static void onGenderClick(PersonalizationSettingsActivity activity, View view) {
        handleGenderClick(activity, view);
    }
}
