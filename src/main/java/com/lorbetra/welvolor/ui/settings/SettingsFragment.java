/*
 * A legacy preference screen for settings, filled from the settings XML resource. onCreate injects
 * the user repository and pay wall, then builds a Zendesk identity and request configuration from
 * the current user. That configuration is read later when the help center is opened. Preference
 * clicks are routed by key: some open screens directly, some only log an analytics event, and
 * logout and restore are handed to the host activity's presenter.
 */
package com.lorbetra.welvolor.ui.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.util.ActivityUtils;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.util.Colors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import zendesk.commonui.UiConfig;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestUiConfig;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Set in onCreate through createZendeskConfiguration and passed to the help center, so a help
     * center click relies on onCreate having run first.
     */
    private UiConfig configuration;

   @Inject
    UserRepository userRepository;

   @Inject
    PayWall payWall;

    /**
     * Released in onDestroy so that any subscription added here ends with the fragment.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Builds the extra ticket fields, each keyed by a numeric field id. The user id field is
     * skipped when the id is -1; otherwise the id is shifted, so id 10 is sent as 1234577. The app
     * version and the platform release string are always added.
     */
    private List<CustomField> createRichZendeskAdditionalInfoPayload(UserDomainModel user) {
        List<CustomField> customFields = new ArrayList<>();
        if (user.getId() != -1) {
            // user id, shifted by a fixed offset
            customFields.add(new CustomField(114102512732l, user.getId()+1234567));
        }

        // app version
        customFields.add(new CustomField(360005496259l, "6.0.0.5211"));

        // android version
        customFields.add(new CustomField(360005442460l, Build.VERSION.RELEASE));

        return customFields;
    }

    /**
     * Sets the global Zendesk identity, then builds the request UI config with a fresh subject and
     * the custom fields.
     */
    private void createZendeskConfiguration(UserDomainModel user) {
        // Zendesk anon. user identity
        AnonymousIdentity.Builder identityBuilder = new AnonymousIdentity.Builder();
        // The email and name are attached only when both are non-null; otherwise the identity is
        // built with neither.
        if (user.getEmail() != null && user.getName() != null) {
            identityBuilder.withEmailIdentifier(user.getEmail()).withNameIdentifier(user.getName());
        }
        Zendesk.INSTANCE.setIdentity(identityBuilder.build());

        configuration = new RequestUiConfig.Builder()
                .withRequestSubject(getZendeskRequestSubject())
                .withCustomFields(createRichZendeskAdditionalInfoPayload(user)).config();
    }

    /**
     * Builds a subject from a fixed prefix plus the current time, formatted as day/month/year with
     * a 12-hour clock and AM/PM marker in the default locale. A new formatter is created on each
     * call.
     */
    private String getZendeskRequestSubject() {
        String zendeskRequestSubject = "App Ticket at: ";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy, hh:mm a");
        Date date = new Date();

        return zendeskRequestSubject + simpleDateFormat.format(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the user lookup below, or userRepository is still null.
        App.getAppComponent().inject(this);

        addPreferencesFromResource(R.xml.settings);


        // The Zendesk setup reads the user once, at creation, so later changes to the user are not
        // reflected until the fragment is created again.
        UserDomainModel user = userRepository.getUser();
        createZendeskConfiguration(user);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        Timber.d("onPreferenceTreeClick(preference=%s)", preference.getKey());
        if (preference != null && preference.getKey() != null) {
            // Cases that return true consume the click. Cases that break fall through to the
            // superclass, which handles the preference in its default way.
            switch (preference.getKey()) {
                case "keyHelpCenter": {
                    // Shows the listed article sections with a contact button, using the
                    // configuration built in onCreate.
                    HelpCenterActivity.builder().withContactUsButtonVisible(true).withArticlesForSectionIds(115000819591l,  115000851891l, 115000866372l, 115000851911l, 115000842612l, 115000828671l)
                       .show(getActivity(), configuration);
                    return true;
                }
                case "keyLogout": {
                    // Logout is only forwarded when the host is a SettingsActivity; any other host
                    // makes this a no-op that still consumes the click.
                    if (getActivity() != null) {
                        SettingsActivity settingsActivity = null;
                        if (getActivity() instanceof SettingsActivity) {
                            settingsActivity = (SettingsActivity) getActivity();
                        }
                        if (settingsActivity != null) {
                            settingsActivity.getPresenter().clickLogout();
                        }
                    }
                    return true;
                }
                case "keyCredits": {
                    // navigate to=credits
                    MultiTracker.getInstance().logEvent("settings", "navigate to=credits");

                    // Opens the library credits screen, themed with the app's primary colors and
                    // showing the app name and its version name and code.
                    new LibsBuilder()
                            .withActivityTheme(R.style.AppTheme)
                            .withActivityTitle(getString(R.string.credits))
                            .withActivityColor(new Colors(ContextCompat.getColor(getActivity(),R.color.colorPrimary), ContextCompat.getColor(getActivity(),R.color.colorPrimaryDark)))
                            .withAboutIconShown(true)
                            .withAboutAppName(getString(R.string.app_name))
                            .withVersionShown(true)
                            .withAboutVersionShownCode(true)
                            .withAboutVersionShownName(true)
                            .start(getActivity());

                    return true;
                }
                // The sets, imprint, privacy and terms cases only log an event, then break so the
                // superclass still processes the click.
                case "keySets":
                    // navigate to=sets
                    MultiTracker.getInstance().logEvent("settings", "navigate to=sets");
                    break;
                case "keyLegacyWorkouts": {
                    Intent intent = new Intent(getActivity(), LegacyWorkoutsActivity.class);
                    startActivity(intent);
                    return true;
                }
                case "keyImprint":
                    // navigate to=imprint
                    MultiTracker.getInstance().logEvent("settings", "navigate to=imprint");
                    break;
                case "keyPrivacy":
                    // navigate to=privacy policy
                    MultiTracker.getInstance().logEvent("settings", "navigate to=privacy policy");
                    break;
                case "keyToC":
                    // navigate to=terms
                    MultiTracker.getInstance().logEvent("settings", "navigate to=terms");
                    break;
                case "keyShareLove":
                    // navigate to=invite friend
                    MultiTracker.getInstance().logEvent("settings", "navigate to=invite friend");
                    // Logs the event, then hands the share action to ActivityUtils and consumes
                    // the click.
                    ActivityUtils.shareWithFriends(getActivity());
                    return true;
                // Like logout, this is forwarded only from a SettingsActivity host, but it breaks
                // instead of returning, so the superclass also receives the click.
                case "keyRestorePurchase": {
                    if (getActivity() != null) {
                        SettingsActivity settingsActivity = null;
                        if (getActivity() instanceof SettingsActivity) {
                            settingsActivity = (SettingsActivity) getActivity();
                        }
                        if (settingsActivity != null) {
                            settingsActivity.getPresenter().clickRestorePurchase();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * Only delegates to the superclass; no view setup is done here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
