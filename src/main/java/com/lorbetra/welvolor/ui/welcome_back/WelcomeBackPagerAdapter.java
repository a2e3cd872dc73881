/*
 * Feeds a ViewPager2 with the welcome-back pages. The constructor builds every page fragment at
 * once into a fixed-size list. createFragment and getItemCount read that list, so the page set
 * never changes after construction.
 */
package com.lorbetra.welvolor.ui.welcome_back;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment;

import java.util.Arrays;
import java.util.List;

public final class WelcomeBackPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds 7 fragments when health is already added and 8 otherwise; the first seven are the same
     * in both cases.
     */
    private final List<Fragment> fragments;

    public WelcomeBackPagerAdapter(
            boolean isGoogleHealthAdded,
            @NonNull FragmentActivity fragmentActivity
    ) {
        super(fragmentActivity);
        // The health connection page is only shown while it is not yet added
        fragments = isGoogleHealthAdded ?
                Arrays.asList(new Fragment[]{
                new WelcomeBackFragment(),
                new CurrentGoalsFragment(),
                new SuccessGoalsFragment(),
                new StopTrainingFragment(),
                new SelectedStopTrainingFragment(),
                new WeeklyGoalFragment(),
                new ReminderGoalFragment()
        }) : Arrays.asList(new Fragment[]{
                new WelcomeBackFragment(),
                new CurrentGoalsFragment(),
                new SuccessGoalsFragment(),
                new StopTrainingFragment(),
                new SelectedStopTrainingFragment(),
                new WeeklyGoalFragment(),
                new ReminderGoalFragment(),
                new ConnectToHealthFragment()
        });
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor, so the same position always yields the
        // same object. A position outside 0..getItemCount()-1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Gives 7 or 8 pages, so the health page sits at index 7 when it is present.
        return fragments.size();
    }
}
