/*
 * Shows the last-name step of the email signup flow, reusing the shared onboarding layout and
 * relabelling its question, hint and progress. A tap on next first starts SIGNUP tracing on the
 * host activity, then checks that the text field is non-empty. If it is, the text goes to
 * setLastName and next() is called on the host. If not, the field is focused, the error is flagged
 * and the tracing is stopped again. Every host call is guarded by an instanceof check, so inside
 * any other activity those steps are silently skipped.
 */
package com.lorbetra.welvolor.signup;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.NavBaseFragment;
import com.lorbetra.welvolor.core.extentions.ActivityExtKt;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;
import com.google.android.material.textfield.TextInputLayout;

public final class LastNameFragment extends NavBaseFragment {

    @Override
    public String getSCREEN_NAME() {
        return "onboardingLastName";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.content_healthy_onboarding_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getView().findViewById(R.id.signup_question)).setText(getString(R.string.a_surname_signup));
        // The input keeps the shared layout's id loginEmailEt while holding a last name here. The
        // lines below set a capitalise-each-word text type, progress 100 and the next-button
        // handler.
        String hint = getString(R.string.profile_last_name_empty);
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setHint(hint);
        ((EditText) getView().findViewById(R.id.loginEmailEt)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        ((TextView) getView().findViewById(R.id.progress_text)).setText(getString(R.string.daypart_healthy_onboarding_four));
        ((ProgressBar) getView().findViewById(R.id.progress_bar)).setProgress(100);
        ((Button) getView().findViewById(R.id.nextButton)).setOnClickListener(v-> LastNameFragment.handleNextClick(LastNameFragment.this, v));
    }

    private static final void handleNextClick(LastNameFragment this$0, View it) {
        EmailSignupStepsActivity activity = this$0.getActivity() instanceof EmailSignupStepsActivity ? (EmailSignupStepsActivity) this$0.getActivity() : null;
        if(activity != null) {
            activity.startTracing(TracingOfTimeNamingEnum.SIGNUP);
        }
        // Validation runs after tracing starts. On empty input the trace is closed in
        // showErrorMessage, while on valid input it stays open across next().
        boolean inputValid = this$0.isInputValid();
        if(inputValid) {
            EmailSignupStepsActivity activity2 = this$0.getActivity() instanceof EmailSignupStepsActivity ? (EmailSignupStepsActivity) this$0.getActivity() : null;
            if(activity2 != null) {
                // Stores the value before calling next(), so the host already holds the last name
                // when it advances.
                activity2.setLastName(((EditText) activity2.findViewById(R.id.loginEmailEt)).getText().toString());
                activity2.next();
            }
        }
    }

    private final boolean isInputValid() {
        CharSequence email = ((EditText) getView().findViewById(R.id.loginEmailEt)).getText();
        boolean isEmpty;
        // Null and zero length both count as empty; a single space has length 1 and passes.
        if (email != null && email.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            showErrorLayout();
            return false;
        }
        return true;
    }

    private final void showErrorLayout() {
        ((EditText) getView().findViewById(R.id.loginEmailEt)).requestFocus();
        ((TextInputLayout) getView().findViewById(R.id.layout_answer)).setErrorEnabled(true);
        String string = getString(R.string.error_name_required);
        showErrorMessage(string);
    }

    private final void showErrorMessage(String str) {
        AppCompatActivity appCompatActivity = getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
        if(appCompatActivity != null) {
            ActivityExtKt.showMessage(appCompatActivity, str);
        }
        EmailSignupStepsActivity activity = getActivity() instanceof EmailSignupStepsActivity ? (EmailSignupStepsActivity) getActivity() : null;
        if(activity != null) {
            activity.stopTracing(getSCREEN_NAME(), TracingOfTimeNamingEnum.SIGNUP);
        }
    }

}
