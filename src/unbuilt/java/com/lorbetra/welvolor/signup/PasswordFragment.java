/*
 * Shows the password step of the email signup flow on its own onboarding layout, with a show/hide
 * toggle on the field and progress at 50. A tap on next validates the text. When it is at least
 * six characters, the password goes to the host's setPassword and the firstName action id is
 * handed to i_2.r(this).h. Otherwise the field is focused, the error is flagged and a message is
 * shown. Unlike the last-name step, no tracing is started or stopped here.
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
import com.google.android.material.textfield.TextInputLayout;

import nj.i_2;

public final class PasswordFragment extends NavBaseFragment {

    @Override
    public String getSCREEN_NAME() {
        return "onboardingPassword";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_healthy_onboarding_pw_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getView().findViewById(R.id.signup_question)).setText(getString(R.string.a_signup_create_password));
        String hint = getString(R.string.a_login_password_hint);
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setHint(hint);
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        ((TextView) getView().findViewById(R.id.progress_text)).setText(getString(R.string.daypart_healthy_onboarding_two));
        ((ProgressBar) getView().findViewById(R.id.progress_bar)).setProgress(50);
        ((Button) getView().findViewById(R.id.nextButton)).setOnClickListener(new View.OnClickListener() {
            @Override 
            public final void onClick(View view2) {
                PasswordFragment.handleNextClick(PasswordFragment.this, view2);
            }
        });
    }

    /**
     * The action call sits outside the host check, so it runs on valid input even when the host is
     * not an EmailSignupStepsActivity and no password was stored.
     */
    private static final void handleNextClick(PasswordFragment this$0, View view) {
        EmailSignupStepsActivity emailSignupStepsActivity;
        boolean inputValid = this$0.isInputValid();
        if (inputValid) {
            FragmentActivity activity = this$0.getActivity();
            if (activity instanceof EmailSignupStepsActivity) {
                emailSignupStepsActivity = (EmailSignupStepsActivity) activity;
            } else {
                emailSignupStepsActivity = null;
            }
            if (emailSignupStepsActivity != null) {
                // Reads the field from this fragment's own view and stores the raw text,
                // untrimmed.
                emailSignupStepsActivity.setPassword(((EditText) this$0.getView().findViewById(R.id.loginEmailEt)).getText().toString());
            }
            i_2.r(this$0).h(R.id.action_passwordFragment_to_firstNameFragment, null);
        }
    }

    /**
     * Rejects null or empty text, then anything shorter than six characters: "abc12" (5) fails and
     * "abc123" (6) passes. Both failures show the same a_password_length message.
     */
    private final boolean isInputValid() {
        CharSequence email = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText();
        if (email == null || email.length() == 0) {
            showErrorLayout();
            return false;
        } else if (((EditText) getView().findViewById(R.id.loginEmailEt)).getText().toString().length() >= 6) {
            return true;
        } else {
            showErrorLayout();
            return false;
        }
    }

    private final void showErrorLayout() {
        ((EditText) getView().findViewById(R.id.loginEmailEt)).requestFocus();
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(true);
        String string = getString(R.string.a_password_length);
        showErrorMessage(string);
    }

    /**
     * Only shows the message when the host is an AppCompatActivity; other hosts get the focus and
     * error flag without any text.
     */
    private final void showErrorMessage(String str) {
        AppCompatActivity appCompatActivity = getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
        if(appCompatActivity != null) {
            ActivityExtKt.showMessage(appCompatActivity, str);
        }
    }

}
