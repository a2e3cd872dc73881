/*
 * Base class for onboarding pager pages that refreshes its UI and reports a screen view to the
 * hosting activity. This happens only when the page is both visible to the user and started.
 * Visibility arrives through setUserVisibleHint and start through onStart, and whichever comes
 * second triggers updateUI followed by fragmentScreenView. Subclasses supply the screen name,
 * content type and content id used in that report.
 */
package com.lorbetra.welvolor.verticalOnboarding;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding;

public abstract class SignupPagerFragment extends Fragment {

    /**
     * Together these two flags gate reporting; each callback updates its own flag and then checks
     * the other.
     */
    private boolean isFragmentVisible;
    private boolean isFragmentStarted;


    @Nullable
    private PreSignupOnboarding.View parent;

    @Nullable
    public final PreSignupOnboarding.View getParent() {
        return parent;
    }

    public final void setParent(@Nullable PreSignupOnboarding.View parent) {
        this.parent = parent;
    }

    public abstract String getSCREEN_NAME();

    public abstract String getSCREEN_CONTENT_ID();

    public abstract void setSCREEN_CONTENT_ID(String newValue);


    public abstract String getSCREEN_CONTENT_TYPE();

    public abstract void updateUI();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PreSignupOnboarding.View leaves parent null, and screen
        // reporting is then skipped while updateUI still runs.
        this.parent = context instanceof PreSignupOnboarding.View ?
                (PreSignupOnboarding.View) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach keeps the fragment from calling back into an activity
        // that no longer hosts it.
        this.parent = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        if (isFragmentVisible && isFragmentStarted) {
            updateUI();
            // The field is copied to a local so that the null check and the call use the same
            // reference.
            PreSignupOnboarding.View parent = this.parent;
            if (parent != null) {
                parent.fragmentScreenView(
                        getSCREEN_NAME(), getSCREEN_CONTENT_TYPE(), getSCREEN_CONTENT_ID()
                );
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        isFragmentStarted = true;
        if (isFragmentVisible) {
            updateUI();
            PreSignupOnboarding.View parent = this.parent;
            if (parent != null) {
                parent.fragmentScreenView(
                        getSCREEN_NAME(), getSCREEN_CONTENT_TYPE(), getSCREEN_CONTENT_ID()
                );
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting on stop means a visibility change while stopped does not report; the next
        // onStart reports instead, provided the page is still visible.
        isFragmentStarted = false;
    }

}
