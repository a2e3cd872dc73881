/*
 * Drives the email step of signup: the user types an address, picks from autocomplete suggestions,
 * and submits it to the host activity. Each text change runs searchEmail, which loads the
 * EmailRepository results into the list adapter. A tapped suggestion comes back through
 * SelectEmailFunction into selectEmail. onNextClick starts tracing, validates the input, shows a
 * loading state, and passes the lowercased address to EmailSignupStepsActivity.setEmail with a
 * callback. The callback runs onEmailCheckFinish, which restores the button and stops tracing.
 * Both error paths instead stop tracing through showErrorMessage.
 */
package com.lorbetra.welvolor.signup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.NavBaseFragment;
import com.lorbetra.welvolor.core.extentions.ActivityExtKt;
import com.lorbetra.welvolor.core.extentions.StringExtKt;
import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.core.utils.DimensionsKt;
import com.lorbetra.welvolor.music.MusicViewClickDispatcher;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.AutoCompleteDiff;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.AutoCompletionEmailAdapterKt;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.AutoCompletionEmailDecorator;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.AutoCompleteEmailEntity;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.EmailRepository;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import fl.a_2;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vj.h_2;
import vj.l_2;

public final class EmailFragment extends NavBaseFragment {

    /**
     * Created on the first search and then reused for the life of the fragment.
     */
    private final Lazy emailRepository$delegate = LazyKt.lazy(new Function0<EmailRepository>() {
        public final EmailRepository invoke() {
            return new EmailRepository();
        }
    });
    /**
     * Kept in a field so that selectEmail can detach and reattach this same instance. Each change
     * searches with the field's whole current text, not only the edited range.
     */
    private final TextWatcher emailTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EmailFragment.this.searchEmail(String.valueOf(s));
        }
    };
    /**
     * Built on the first getAdapter call, which is normally in initViews. Item diffs use
     * AutoCompleteDiff, and clicks on a suggestion reach selectEmail through SelectEmailFunction.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(new Function0<AsyncListDifferDelegationAdapter<AutoCompleteEmailEntity>>() {
        public final AsyncListDifferDelegationAdapter<AutoCompleteEmailEntity> invoke() {
            return new AsyncListDifferDelegationAdapter<>(new AutoCompleteDiff(),
                    AutoCompletionEmailAdapterKt.autocompleteEmailAdapterDelegate(new SelectEmailFunction(EmailFragment.this)));
        }
    });

    @Override
    public String getSCREEN_NAME() {
        // Also passed to stopTracing as the screen name when the email trace ends.
        return "onboardingEmail";
    }

    /** Entry point used by the next button's click listener. */
    public static void handleNextClick(EmailFragment fragment, View view) {
        fragment.onNextClick(view);
    }

    private final AsyncListDifferDelegationAdapter<AutoCompleteEmailEntity> getAdapter() {
        Lazy lazy = this.adapter$delegate;
        return (AsyncListDifferDelegationAdapter) lazy.getValue();
    }

    private final void searchEmail(CharSequence searchString) {
        // setItems hands the new list to the AsyncListDiffer, which works out item changes off the
        // main thread before the RecyclerView updates.
        getAdapter().setItems(getEmailRepository().searchEmails(String.valueOf(searchString)));
    }

    final void selectEmail(String selectedEmail) {
        int i = R.id.loginEmailEt;
        ((EditText) getView().findViewById(i)).removeTextChangedListener(this.emailTextWatcher);
        ((EditText) getView().findViewById(i)).setText(selectedEmail);
        ((EditText) getView().findViewById(i)).addTextChangedListener(this.emailTextWatcher);
        ((EditText) getView().findViewById(i)).setSelection(selectedEmail.length());
    }

    private final EmailRepository getEmailRepository() {
        Lazy lazy = this.emailRepository$delegate;
        return (EmailRepository) lazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedState) {
        // FirstNameFragment inflates the same layout; initViews supplies the email-specific texts
        // and listeners.
        return layoutInflater.inflate(R.layout.content_healthy_onboarding_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Must run after the view exists, because every lookup goes through getView(). Suggestion
     * spacing is 16 and 12 converted by DimensionsKt.dip. The progress bar is set to 25, where the
     * first-name step uses 75. The watcher is attached last, so no search runs before the list is
     * set up.
     */
    private final void initViews() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.autoCompletionRv);
        recyclerView.setAdapter(getAdapter());
        Context context = recyclerView.getContext();
        int textPadding = DimensionsKt.dip(context, 16);
        Context context2 = recyclerView.getContext();
        recyclerView.addItemDecoration(new AutoCompletionEmailDecorator(textPadding, DimensionsKt.dip(context2, 12)));
        ((TextView) getView().findViewById(R.id.signup_question)).setText(getString(R.string.a_email_signup));
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setHint(getString(R.string.a_email_signup_hint));
        ((TextView) getView().findViewById(R.id.progress_text)).setText(getString(R.string.daypart_healthy_onboarding_one));
        ((ProgressBar) getView().findViewById(R.id.progress_bar)).setProgress(25);
        ((EditText) getView().findViewById(R.id.loginEmailEt)).addTextChangedListener(this.emailTextWatcher);
        ((Button) getView().findViewById(R.id.nextButton)).setOnClickListener(new MusicViewClickDispatcher(8, this));
    }

    /**
     * Empty input is checked before isInputValid, so an empty field gets the "required" message
     * instead of the "invalid" one. If the host is not EmailSignupStepsActivity, no tracing starts
     * and the address is not submitted.
     */
    private final void onNextClick(View view) {
        EmailSignupStepsActivity emailSignupStepsActivity;
        FragmentActivity currentActivity = getActivity();
        EmailSignupStepsActivity it;
        if (currentActivity instanceof EmailSignupStepsActivity) {
            it = (EmailSignupStepsActivity) currentActivity;
        } else {
            it = null;
        }
        // The trace started here ends in showErrorMessage on either error path. On the valid path
        // it ends in hideEmailChecking once the activity calls back.
        if (it != null) {
            it.startTracing(TracingOfTimeNamingEnum.SIGNUP_ENTER_EMAIL);
        }
        CharSequence text = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText();
        boolean isEmpty = false;
        if (text == null || text.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            showEmptyEmailErrorLayout();
        } else if (isInputValid()) {
            ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(false);
            // Disables the next button while the check runs, so repeated taps cannot submit again;
            // hideEmailChecking re-enables it.
            showEmailChecking();
            FragmentActivity signupActivity = getActivity();
            if (signupActivity instanceof EmailSignupStepsActivity) {
                emailSignupStepsActivity = (EmailSignupStepsActivity) signupActivity;
            } else {
                emailSignupStepsActivity = null;
            }
            if (emailSignupStepsActivity != null) {
                String email = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString();
                Locale locale = Locale.ROOT;
                // The activity gets the address lowercased with the root locale.
                String lowerCase = email.toLowerCase(locale);
                // The callback passes the boxed Boolean to onEmailCheckFinish(boolean). Unboxing a
                // null value there would throw a NullPointerException.
                emailSignupStepsActivity.setEmail(lowerCase, new Function1<Boolean, Unit>() {
                    public Unit invoke(Boolean wasEmailFound) {
                        onEmailCheckFinish(wasEmailFound);
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
            return;
        } else {
            showErrorLayout();
        }
    }

    /**
     * Reads the field again for each test. Input fails if it is empty, if StringExtKt.isEmail
     * rejects it, or if any of the three checks on ".con", "gmial" or "hotmial" returns true.
     */
    private final boolean isInputValid() {
        CharSequence text = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText();
        if (text == null || text.length() == 0) {
            return false;
        }
        EditText editText = (EditText) getView().findViewById(R.id.loginEmailEt);
        if (!StringExtKt.isEmail(editText.getText().toString()) || h_2.O(((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString(), ".con", true)) {
            return false;
        }
        if (l_2.X(((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString(), "gmial", true) || l_2.X(((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString(), "hotmial", true)) {
            return false;
        }
        return true;
    }

    /**
     * The flag is only logged here; it does not change the screen. The method ends the loading
     * state.
     */
    final void onEmailCheckFinish(boolean wasEmailFound) {
        a_2.a.d("wasEmailFound : " + wasEmailFound);
        hideEmailChecking();
    }

    /**
     * Shows the spinner, greys the button and turns off both enabled and clickable. invalidate
     * then forces a redraw with the new style.
     */
    private final void showEmailChecking() {
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressBar_loading);
        ViewExtKt.visible(progressBar);
        Button button = (Button) getView().findViewById(R.id.nextButton);
        changeButtonStyle(button, R.color.c5grey, R.color.white);
        ((Button) getView().findViewById(R.id.nextButton)).setEnabled(false);
        ((Button) getView().findViewById(R.id.nextButton)).setClickable(false);
        ((Button) getView().findViewById(R.id.nextButton)).invalidate();
    }

    /**
     * Undoes showEmailChecking with the accent colour. It is also where the email trace ends after
     * a completed check.
     */
    private final void hideEmailChecking() {
        EmailSignupStepsActivity emailSignupStepsActivity;
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressBar_loading);
        ViewExtKt.gone(progressBar);
        Button button = (Button) getView().findViewById(R.id.nextButton);
        changeButtonStyle(button, R.color.colorAccent, R.color.white);
        ((Button) getView().findViewById(R.id.nextButton)).setEnabled(true);
        ((Button) getView().findViewById(R.id.nextButton)).setClickable(true);
        ((Button) getView().findViewById(R.id.nextButton)).invalidate();
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof EmailSignupStepsActivity) {
            emailSignupStepsActivity = (EmailSignupStepsActivity) currentActivity;
        } else {
            emailSignupStepsActivity = null;
        }
        if (emailSignupStepsActivity != null) {
            emailSignupStepsActivity.stopTracing(getSCREEN_NAME(), TracingOfTimeNamingEnum.SIGNUP_ENTER_EMAIL);
        }
    }

    /**
     * Both colours are resolved from the button's own view. The background is applied as a tint
     * list, and views that are not a Button are left unchanged.
     */
    private final void changeButtonStyle(View button, int backgroundColorId, int textColorId) {
        Button it;
        Context context = getContext();
        ColorStateList valueOf = ColorStateList.valueOf(ViewExtKt.resolveColor(button, backgroundColorId));
        if (button instanceof Button) {
            it = (Button) button;
        } else {
            it = null;
        }
        if (it != null) {
            it.setTextColor(ViewExtKt.resolveColor(it, textColorId));
            it.setBackgroundTintList(valueOf);
        }
    }

    /**
     * Focuses the field and puts its layout into error mode. The text itself is shown as an
     * activity message through showErrorMessage, not as the layout's error text.
     */
    private final void showEmptyEmailErrorLayout() {
        ((EditText) getView().findViewById(R.id.loginEmailEt)).requestFocus();
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(true);
        String string = getString(R.string.a_email_required);
        showErrorMessage(string);
    }

    private final void showErrorLayout() {
        ((EditText) getView().findViewById(R.id.loginEmailEt)).requestFocus();
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(true);
        String string = getString(R.string.a_email_invalid);
        showErrorMessage(string);
    }

    /**
     * Shows the message only when the host is an AppCompatActivity. It then stops the email trace
     * when the host is EmailSignupStepsActivity, which closes the trace that onNextClick opened
     * for both error paths.
     */
    private final void showErrorMessage(String message) {
        AppCompatActivity it;
        EmailSignupStepsActivity it2;
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof AppCompatActivity) {
            it = (AppCompatActivity) currentActivity;
        } else {
            it = null;
        }
        if (it != null) {
            ActivityExtKt.showMessage(it, message);
        }
        FragmentActivity signupActivity = getActivity();
        if (signupActivity instanceof EmailSignupStepsActivity) {
            it2 = (EmailSignupStepsActivity) signupActivity;
        } else {
            it2 = null;
        }
        if (it2 != null) {
            it2.stopTracing(getSCREEN_NAME(), TracingOfTimeNamingEnum.SIGNUP_ENTER_EMAIL);
        }
    }
}
