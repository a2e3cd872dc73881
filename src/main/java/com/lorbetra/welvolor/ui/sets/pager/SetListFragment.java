/*
 * Inflates a RecyclerView bound to a SetListAdapter that lives as long as the fragment, so setUser
 * and setSets may arrive before the view exists and are still shown once it does. The category
 * comes from the arguments written in newInstance, and the user from the pager activity's
 * presenter. Picks arrive as ids from the adapter's selection stream, which is subscribed for each
 * new view and unsubscribed in onDestroyView.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.sets.SetsView;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.SetInfo;

import rx.Subscription;

/**
 * The sets of one category. A picked set opens the player; a pro set picked by a user who is not
 * pro opens the sales page.
 */
public class SetListFragment extends Fragment {
    /**
     * Key of the category in the arguments Bundle, read back when a set is opened.
     */
    private static final String ARG_CATEGORY = "category";

    /**
     * Created with the fragment, not with its view, so data set while no view exists is kept.
     */
    private final SetListAdapter adapter = new SetListAdapter();
    private Subscription selection;

    static SetListFragment newInstance(String category) {
        final SetListFragment fragment = new SetListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_set_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // a page made after the user arrived takes the user the screen's presenter holds
        final User user = ((SetsPagerActivity) requireActivity()).getPresenter().getUser();
        if (user != null) {
            adapter.setUser(user);
        }
        list.setAdapter(adapter);
        // A new subscription is made each time the view is created; the one before it was
        // cancelled in onDestroyView.
        selection = adapter.getSelectedIds().subscribe(this::onSetSelected);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops picks from reaching a fragment whose view is gone.
        selection.unsubscribe();
    }

    public void setUser(User user) {
        adapter.setUser(user);
        adapter.notifyDataSetChanged();
    }

    public void setSets(SetInfo[] sets) {
        adapter.setSets(sets);
        adapter.notifyDataSetChanged();
    }

    private void onSetSelected(long setId) {
        final SetsView view = (SetsView) requireActivity();
        // An id of -1 opens the sales page with "sets" as its source; any other id opens the
        // player, with this page's category passed as the set type.
        if (setId == -1L) {
            view.goToSalesPage("sets");
        } else {
            view.openPlayer(setId, requireArguments().getString(ARG_CATEGORY));
        }
    }
}
