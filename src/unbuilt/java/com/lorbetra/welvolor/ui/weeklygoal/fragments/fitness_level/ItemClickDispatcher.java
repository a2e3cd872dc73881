/*
 * Dispatches list item clicks for two screens from one listener class, choosing the target by an
 * int given at construction and passing the adapter view, clicked view, position and id straight
 * to a static handler of the host fragment's class.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.lorbetra.welvolor.verticalOnboarding.SetDietTypeFragment;

// Shared item click listener: kind 0 routes to FitnessLevelFragment, any other kind to SetDietTypeFragment.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int routeKind;
    public final Fragment hostFragment;

    /**
     * The host's class must agree with kind, otherwise the cast in onItemClick fails with
     * ClassCastException at the first click, not here.
     */
    public ItemClickDispatcher(Fragment host, int kind) {
        this.routeKind = kind;
        this.hostFragment = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        switch (routeKind) {
            case 0:
                FitnessLevelFragment.handleOptionClick((FitnessLevelFragment) hostFragment, adapterView, view, index, id);
                break;
            default:
                SetDietTypeFragment.onItemClicked((SetDietTypeFragment) hostFragment, adapterView, view, index, id);
                break;
        }
    }
}
