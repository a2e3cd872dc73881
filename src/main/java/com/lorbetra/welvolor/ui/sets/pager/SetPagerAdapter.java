/*
 * Keeps its own array of the three list fragments, indexed like CATEGORIES, so the activity can
 * reach a page by position or by category name. The array starts with fragments made in the
 * constructor. instantiateItem overwrites each entry with the instance the FragmentManager
 * returns, which after a restore may be a restored fragment rather than the one made here.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One list page per set category, in tab order. The pages are made with the adapter, so that the
 * user and the sets reach them before the pager shows them.
 */
public class SetPagerAdapter extends FragmentPagerAdapter {
    private static final String[] CATEGORIES = {"Flow", "Cardio", "Strength"};
    private final SetListFragment[] fragments = new SetListFragment[CATEGORIES.length];

    public SetPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i = 0; i < CATEGORIES.length; i++) {
            fragments[i] = SetListFragment.newInstance(CATEGORIES[i]);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final SetListFragment fragment = (SetListFragment) super.instantiateItem(container, position);
        // Keeps getFragment and getFragmentAt pointing at the instance that is actually attached
        // to the pager.
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    public String getCategory(int position) {
        return CATEGORIES[position];
    }

    public SetListFragment getFragmentAt(int position) {
        return fragments[position];
    }

    public SetListFragment getFragment(String category) {
        // Linear search; an unknown category gives null, which RetrySetsRunnable treats as not
        // ready yet.
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].equals(category)) {
                return fragments[i];
            }
        }
        return null;
    }
}
