/*
 * Hosts a tabbed pager of set categories and gives each page's fragment the user and its own sets.
 * onCreate builds the SetPagerAdapter, links the pager to the tab layout and labels the first
 * three tabs. showUser and showSets, reached through SetsView, then push data into the fragments
 * the adapter holds. A user that arrives before the adapter exists is kept in user and applied in
 * onCreate. Sets for a fragment that does not exist yet are retried after 100 ms through the
 * handler.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.sets.SetsPresenter;
import com.lorbetra.welvolor.ui.sets.SetsView;
import com.lorbetra.welvolor.ui.sets.player.SetPlayerActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SetsPagerActivity extends BaseActivity<SetsPresenter> implements SetsView {


    int pendingPage;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    SetPagerAdapter pagerAdapter;
    private User user;

    @Inject public Handler handler;

    @Override
    public void onFinished() {

    }

    @Override
    public void openPlayer(long setId, String setType) {
        SetPlayerActivity.start(this, setId, setType);
    }

    @Override
    public void showUser(User user) {
        // Fragment slots that are still null are skipped.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getFragmentAt(i) != null) {
                    pagerAdapter.getFragmentAt(i).setUser(user);
                }
            }
        } else {
            this.user = user;
        }
    }

    @Override
    public void showSets(SetInfo[] sets) {
        // Sorts sets by exact, case-sensitive category name, so a set in any other category
        // reaches no page. pagerAdapter is read without a null check, so this must not run before
        // onCreate creates it.
        List<SetInfo> cardioSets = new ArrayList<>();
        List<SetInfo> strengthSets = new ArrayList<>();
        List<SetInfo> flowSets = new ArrayList<>();

        for(SetInfo set : sets) {
            if ("Cardio".equals(set.getCategory())) {
                cardioSets.add(set);
            } else if ("Flow".equals(set.getCategory())) {
                flowSets.add(set);
            } else if("Strength".equals(set.getCategory())) {
                strengthSets.add(set);
            }
        }

        // A category's fragment may not exist yet; retry after a short delay.

        if (pagerAdapter.getFragment("Strength") != null) {
            pagerAdapter.getFragment("Strength").setSets(strengthSets.toArray(new SetInfo[strengthSets.size()]));
        } else {
            // The retry gets the full, unsplit array plus the category name, not the filtered
            // list.
            handler.postDelayed(new RetrySetsRunnable(this, sets, "Strength"), 100);
        }

        if (pagerAdapter.getFragment("Cardio") != null) {
            pagerAdapter.getFragment("Cardio").setSets(cardioSets.toArray(new SetInfo[cardioSets.size()]));
        } else {
            handler.postDelayed(new RetrySetsRunnable(this, sets, "Cardio"), 100);
        }

        if (pagerAdapter.getFragment("Flow") != null) {
            pagerAdapter.getFragment("Flow").setSets(flowSets.toArray(new SetInfo[flowSets.size()]));
        } else {
            handler.postDelayed(new RetrySetsRunnable(this, sets, "Flow"), 100);
        }

    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public String getLogTag() {
        return "SetsPagerActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Recorded before super.onCreate so the trace time comes ahead of the base class's setup.
        AppStartTrace.setLauncherActivityOnCreateTime(SetsPagerActivity.class.getName());

        super.onCreate(savedInstanceState);

        // Created after super.onCreate, because pager, tabLayout and toolbar are used below and
        // must already be bound. Any stored user is then given to each fragment the new adapter
        // already holds.
        pagerAdapter = new SetPagerAdapter(getSupportFragmentManager());
        if (user != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getFragmentAt(i) != null) {
                    pagerAdapter.getFragmentAt(i).setUser(user);
                }
            }
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pager.setAdapter(pagerAdapter);
        // Pages within three positions of the current one keep their fragments while the user
        // swipes.
        pager.setOffscreenPageLimit(3);

        final int[] colors = {
                Color.rgb(245, 128, 185),
                Color.rgb(161, 141, 241),
                Color.rgb(105, 211, 193)
        };
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        pager.addOnPageChangeListener(new PageColorListener(this, evaluator, colors));
        // Tabs are labelled only after this call, because setupWithViewPager creates them from the
        // adapter. The null checks skip any tab the adapter did not produce.
        tabLayout.setupWithViewPager(pager, true);

        if (tabLayout.getTabAt(0) != null)
            tabLayout.getTabAt(0).setText(R.string.pr).setIcon(R.drawable.pr);
        if (tabLayout.getTabAt(1) != null)
            tabLayout.getTabAt(1).setText(R.string.ca).setIcon(R.drawable.ca);
        if (tabLayout.getTabAt(2) != null)
            tabLayout.getTabAt(2).setText(R.string.st).setIcon(R.drawable.st);

        // Logs the lower-cased category of the page shown at start. getCategory must return
        // non-null for the current item, or toLowerCase throws.
        AnalyticsTracker
                .getInstance().logEvent("sets", new String[]{
                "click_yif_type=" + pagerAdapter.getCategory(pager.getCurrentItem()).toLowerCase()});
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sets_pager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Only the Up button finishes the activity, but returning true reports every item
                // as handled.
                finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(SetsPagerActivity.class.getName());
        super.onResume();
        DashboardUtils.setStatusBarColor(this, R.color.sets_status_bar);
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(SetsPagerActivity.class.getName());
        super.onStart();
    }

    @Override
    public void showSet(Set set) {

    }
}
