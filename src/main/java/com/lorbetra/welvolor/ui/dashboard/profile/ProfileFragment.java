/*
 * Shows the signed-in user's workout history in a vertical list. The list gets the fragment's
 * adapter, and the history comes from the user repository held by the hosting dashboard's
 * presenter. Each emission replaces the adapter's items as a whole and redraws the list. The
 * subscription ends when the view is destroyed.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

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
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Profile tab of the dashboard: the signed-in user's workout history, with the feeling, calories
 * and diary note of each workout, loaded through the dashboard's user repository.
 */
public class ProfileFragment extends Fragment {

    /**
     * Created once for the fragment, so the same adapter is set on each new view.
     */
    private final EmojiPlaybackListAdapter adapter = new EmojiPlaybackListAdapter();
    private Disposable historyLoad;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // Casts the host, so this fragment works only inside DashboardActivity; any other host
        // throws ClassCastException.
        UserRepository userRepository =
                ((DashboardActivity) requireActivity()).getPresenter().getUserRepository();
        UserDomainModel user = userRepository.getUser();
        // With no signed-in user, nothing is loaded and the list keeps whatever items the adapter
        // already has.
        if (user != null) {
            historyLoad = userRepository.getWorkoutHistory(user.getId()).subscribe(items -> {
                adapter.items = items;
                // The whole list is swapped, so every row is redrawn rather than individual ones.
                adapter.notifyDataSetChanged();
            }, error -> Timber.e(error, "getWorkoutHistory()"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (historyLoad != null) {
            // Disposed so that history arriving after the view is gone no longer updates the
            // adapter.
            historyLoad.dispose();
        }
    }
}
