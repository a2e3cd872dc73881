/*
 * Collects the user's first name in the signup flow, reusing the email step's layout and view ids
 * with name-specific texts. The next button validates that the field is non-empty, stores the
 * value through EmailSignupStepsActivity.setFirstName and moves on with the last-name action id.
 */
package com.lorbetra.welvolor.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.NavBaseFragment;
import com.lorbetra.welvolor.core.extentions.ActivityExtKt;
import com.lorbetra.welvolor.daypartsdetail.ContextMenuRoutedClickListener;
import com.google.android.material.textfield.TextInputLayout;

import nj.i_2;

public final class FirstNameFragment extends NavBaseFragment {

    @Override
    public String getSCREEN_NAME() {
        // Differs from EmailFragment's name; this class makes no tracing calls.
        return "onboardingFirstName";
    }

    /** Entry point used by the next button's click listener. */
    public static void handleNextClick(FirstNameFragment fragment, View view) {
        fragment.onNextClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedState) {
        return layoutInflater.inflate(R.layout.content_healthy_onboarding_fragment, container, false);
    }

    /**
     * The name is typed into the view with id loginEmailEt because the layout is shared with the
     * email step. Progress is set to 75.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getView().findViewById(R.id.signup_question)).setText(getString(R.string.a_name_signup));
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setHint(getString(R.string.profile_first_name_empty));
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setInputType(8193);
        ((TextView) getView().findViewById(R.id.progress_text)).setText(getString(R.string.daypart_healthy_onboarding_three));
        ((ProgressBar) getView().findViewById(R.id.progress_bar)).setProgress(75);
        ((Button) getView().findViewById(R.id.nextButton)).setOnClickListener(new ContextMenuRoutedClickListener(this, 8));
    }

    /**
     * Nothing happens when validation fails. When it passes, setFirstName runs only if the host is
     * EmailSignupStepsActivity, but the last-name action id is passed to i_2.r(this).h for any
     * host, with null arguments.
     */
    private final void onNextClick(View view) {
        EmailSignupStepsActivity emailSignupStepsActivity;
        if (isInputValid()) {
            FragmentActivity it = getActivity();
            if (it instanceof EmailSignupStepsActivity) {
                emailSignupStepsActivity = (EmailSignupStepsActivity) it;
            } else {
                emailSignupStepsActivity = null;
            }
            if (emailSignupStepsActivity != null) {
                emailSignupStepsActivity.setFirstName(((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString());
            }
            i_2.r(this).h(R.id.action_firstNameFragment_to_lastNameFragment, null);
        }
    }

    /**
     * Besides returning the result, it shows the error itself when the field is empty. Any
     * non-empty text passes, so a single space (length 1) is accepted.
     */
    private final boolean isInputValid() {
        CharSequence text = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText();
        boolean hasText = true;
        if (text == null || text.length() == 0) {
            hasText = false;
        }
        if (hasText) {
            return true;
        }
        showErrorLayout();
        return false;
    }

    private final void showErrorLayout() {
        ((EditText) getView().findViewById(R.id.loginEmailEt)).requestFocus();
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(true);
        String string = getString(R.string.error_name_required);
        showErrorMessage(string);
    }

    /**
     * Shows the message only when the host is an AppCompatActivity; on other hosts the error
     * produces no message.
     */
    private final void showErrorMessage(String message) {
        AppCompatActivity it;
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof AppCompatActivity) {
            it = (AppCompatActivity) currentActivity;
        } else {
            it = null;
        }
        if (it != null) {
            ActivityExtKt.showMessage(it, message);
        }
    }
}
