/*
 * Shows the dashboard's programs screen: a featured program at the top, shown as a muted preview
 * video or a still image, and five horizontal program rows, each fed by its own
 * ProgramsListAdapter keyed by list name. onViewCreated builds one adapter per
 * ProgramTabs.LIST_INDEXES entry and sends its clicks to the presenter. The presenter pushes data
 * back through setFeaturedProgram and setProgramListItems, and asks for navigation through
 * openProgramDetails. A top sales bar can be shown or hidden, and tapping it or the unlock button
 * opens the sales popup.
 */
package com.lorbetra.welvolor.ui.dashboard.programs;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.ui.BaseFragment;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity;
import com.lorbetra.welvolor.ui.programs.details.ProgramsDetailsActivity;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.util.ProgramTabs;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramsFragment extends BaseFragment<ProgramsPresenter> implements ProgramsView {
    @BindView(R.id.image_featured_program)
    ImageView imageFeaturedProgram;
    @BindView(R.id.layout_featured_program)
    View layoutFeaturedProgram;

    @BindView(R.id.text_featured_program_name)
    TextView textFeaturedProgramName;

    @BindView(R.id.text_featured_program_duration)
    TextView textFeaturedProgramDuration;

    @BindView(R.id.top_sales_bar_layout)
    LinearLayout topSalesBarLayout;

    @BindViews({R.id.recycler_program_0, R.id.recycler_program_1, R.id.recycler_program_2,
            R.id.recycler_program_3, R.id.recycler_program_4})
    RecyclerView[] recyclerViews;

    @BindView(R.id.video_featured_program)
    SimpleVideoPlayer videoFeaturedProgram;

    /**
     * Maps a list key to the adapter shown for it; setProgramListItems finds adapters here by the
     * key the presenter sends, so those keys must match the ones in ProgramTabs.LIST_INDEXES.
     */
    private HashMap<String, ProgramsListAdapter> programAdapters = new HashMap<>();

    public ProgramsFragment() {
    }

    public static BaseFragment newInstance() {
        return new ProgramsFragment();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_dashboard_program;
    }

    @Override
    public String getLogTag() { return "ProgramsFragment"; }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each entry's value indexes recyclerViews, so it must be within 0 to 4; the five bound
        // rows are in id order, recycler_program_0 to recycler_program_4.
        for (Map.Entry<String, Integer> entry : ProgramTabs.LIST_INDEXES.entrySet()) {
            // initiate the program list adapter
            ProgramsListAdapter adapter = new ProgramsListAdapter(getContext());
            // Taps on a row's cards arrive through the adapter's subject and are handed to
            // onProgramItemClick on the main thread; an error on the stream is only logged.
            adapter.getClickObservable()
                    .subscribeOn(rx.schedulers.Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onProgramItemClick,
                            ProgramsFragment::logClickError);
            programAdapters.put(entry.getKey(), adapter);

            // set the adapter on the recycler view
            recyclerViews[entry.getValue()].setAdapter(adapter);
            // Rows scroll horizontally from left to right, not reversed.
            recyclerViews[entry.getValue()].setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    // common listener

    static final void logClickError(Throwable t) {
        timber.log.Timber.e(t, "Unable to click program");
    }

    // featured listener

    void onFeaturedProgramClick(ProgramInfo programInfo) {
        presenter.onProgramSelected(programInfo);
    }

    // general program listener

    void onProgramItemClick(ProgramInfo programInfo) {
        presenter.onProgramSelected(programInfo);
    }


    // Mvp view

    @Override
    public void setFeaturedProgram(ProgramInfo programInfo) {
        timber.log.Timber.d("setFeaturedProgram(program=%s)", programInfo);
        // A preview video takes priority over the photo: with a video, the player gets its
        // playlist URL, starts muted and the image is hidden; otherwise the large photo is loaded
        // with Picasso and the player is hidden, so only one of the two is visible.
        if (programInfo.getPreviewVideo() != null) {
            videoFeaturedProgram.setVideoUri(programInfo.getPreviewVideo().getPlaylistUrl(), true);
            videoFeaturedProgram.mute();
            videoFeaturedProgram.play2();
            videoFeaturedProgram.setVisibility(View.VISIBLE);
            imageFeaturedProgram.setVisibility(View.GONE);
        }
        else {
            Picasso.get()
                    .load(programInfo.getPhotoImage().getLargeUrl())
                    .into(imageFeaturedProgram);
            imageFeaturedProgram.setVisibility(View.VISIBLE);
            videoFeaturedProgram.setVisibility(View.GONE);
        }
        textFeaturedProgramName.setText(programInfo.getTitle());

        // Picks singular or plural text by duration: 1 selects the day string and 7 the days
        // string, and the count is passed as the format argument in both cases.
        textFeaturedProgramDuration.setText(getString(programInfo.getProgramDuration() == 1
                        ? R.string.moose_text_day_duration
                        : R.string.moose_text_days_duration,
                programInfo.getProgramDuration()));

        // Animates the featured block appearing; the click listener is replaced on each call, so
        // it always opens the latest program passed in.
        TransitionManager.beginDelayedTransition((ViewGroup) rootView);
        layoutFeaturedProgram.setVisibility(View.VISIBLE);
        layoutFeaturedProgram.setOnClickListener(v -> onFeaturedProgramClick(programInfo));
    }

    @Override
    public void setProgramListItems(String list, List<ProgramInfo> programList) {
        timber.log.Timber.d("setProgramListItems(key=%s, list=%d)", list, programList != null ? programList.size() : 0);

        // A key not seen before gets a fresh adapter, placed on the row at that key's LIST_INDEXES
        // index.
        if (!programAdapters.containsKey(list)) {
            // initiate the program list adapter
            ProgramsListAdapter adapter = new ProgramsListAdapter(getContext());
            programAdapters.put(list, adapter);

            // set the adapter on the recycler view
            recyclerViews[ProgramTabs.LIST_INDEXES.get(list)].setAdapter(adapter);
        }

        // A null list leaves the adapter untouched, so a row still showing its loading placeholder
        // keeps it; a non-null list is copied into an array, and an empty one leaves the row with
        // no cards.
        if (programList != null) {
            ProgramsListAdapter adapter = programAdapters.get(list);
            adapter.setItems(programList.toArray(new ProgramInfo[programList.size()]));
        }

    }

    @Override
    public void showTopSalesBar() {
        // The change is animated only when the root view exists; the bar's visibility is set
        // either way.
        if (rootView != null) {
            androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) rootView);
        }
        topSalesBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopSalesBar() {
        if (rootView != null) {
            androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) rootView);
        }
        topSalesBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void openProgramDetails(ProgramInfo programInfo) {
        ProgramsDetailsActivity.start(getContext(), programInfo);
    }

    /**
     * The bar itself and its unlock button both land here; the tap is tracked under the programs
     * category, then the sales popup opens with DashboardActivity.class and the today_top_bar tag.
     */
    @OnClick({R.id.top_sales_bar_layout, R.id.unlock_button})
    public void doClickUnlock() {
        timber.log.Timber.d("doClickUnlock()");
        AnalyticsTracker.getInstance().trackEvent("programs", new String[]{"interaction=click_topbar_unlock"});
        SalesPopupActivity.launch(getContext(), DashboardActivity.class, null, "today_top_bar", new Bundle());
    }
}
