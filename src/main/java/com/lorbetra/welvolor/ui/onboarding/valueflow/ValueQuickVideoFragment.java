/*
 * Shows an onboarding screen with a video player under a play button, where tapping the button or
 * the player toggles playback and tapping the surrounding layout leaves the screen. Each toggle
 * logs an analytics event, swaps the background between dark (playing) and white (paused) and
 * hides or shows the play button to match. The bound view fields are filled in onViewCreated and
 * cleared in onDestroyView, so the click handlers only work between those two calls.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.onboarding.OnboardingContract;
import com.lorbetra.welvolor.ui.player.PlayerListener;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

import timber.log.Timber;

public class ValueQuickVideoFragment extends Fragment {

    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.onboarding_value_quick_video_player) SimpleVideoPlayer player;
    @BindView(R.id.onboarding_value_quick_video_player_button) ImageView buttonPlay;

    private Unbinder unbinder;

    /**
     * Created with the fragment instance, but it is only attached to the player in onViewCreated,
     * once the player view exists.
     */
    private PlayerListener playerListener = new QuickVideoPlayerListener(this);

    public static ValueQuickVideoFragment newInstance() {
        return new ValueQuickVideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_value_quick_video, container, false);
    }

    @OnClick(R.id.onboarding_value_quick_video_player_button)
    public void clickButtonPlay(View view) {
        Timber.d("clickButtonPlay()", new Object[0]);

        AnalyticsTracker.getInstance().trackEvent("test_onboarding_activity", new String[]{"screen=value_quick_video", "interaction=click_play"});

        // The dark background marks the playing state and the white one set on pause marks the
        // stopped state, so both handlers must keep them in step.
        layout.setBackgroundColor(Color.parseColor("#2c2c2c"));
        // The tapped view is the play button, so hiding it clears the overlay from the video.
        view.setVisibility(View.GONE);

        player.play2();
    }

    @OnClick({R.id.onboarding_value_quick_video_player})
    public void clickPlayer() {
        // The action depends on the player's current state, so the same tap pauses a playing video
        // and resumes a stopped one.
        if (player.isPlaying()) {
            AnalyticsTracker.getInstance().trackEvent("test_onboarding_activity", new String[]{"screen=value_quick_video", "interaction=click_pause"});
            player.onPause2();
            buttonPlay.setVisibility(View.VISIBLE);
            layout.setBackgroundColor(Color.parseColor("white"));
        } else {
            AnalyticsTracker.getInstance().trackEvent("test_onboarding_activity", new String[]{"screen=value_quick_video", "interaction=click_play"});
            layout.setBackgroundColor(Color.parseColor("#2c2c2c"));
            buttonPlay.setVisibility(View.GONE);
            player.play2();
        }
    }

    // We intercept in host activity
    @OnClick({R.id.layout})
    public void clickSomewhere() {
        // Pausing first keeps the video from playing on while the host moves to another screen.
        player.onPause2();

        if (getActivity() instanceof OnboardingHost) {
            ((OnboardingHost) getActivity()).onValueScreenClick();
        }
        // This check is separate from the one above, so an activity that implements both
        // interfaces is notified first and then advanced.
        if (getActivity() instanceof OnboardingContract.View) {
            ((OnboardingContract.View) getActivity()).next();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before the next line, because the player field is null until it is
        // bound.
        unbinder = ButterKnife.bind(this, view);
        ValueQuickVideoFragment.this.player.setPlayerListener(playerListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding stops a second call, which would throw because the
        // binding refuses to unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
