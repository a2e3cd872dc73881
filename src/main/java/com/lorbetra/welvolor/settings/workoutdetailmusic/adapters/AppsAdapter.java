/*
 * Shows a list of music apps in a RecyclerView, one row per app with its logo and name, and
 * reports taps by passing the tapped app's package address to a callback. The adapter keeps the
 * list and callback given at construction; onCreateViewHolder inflates the row layout and gives
 * each holder that same callback, and onBindViewHolder fills a recycled holder from the list entry
 * at its position. The list is stored by reference without a copy, so changes to it appear only
 * after the RecyclerView is told to refresh.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingMusicAppsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private final List<WorkoutDetailMusicSettingMusicAppsModel> listOfApps;
    private final Function1<String, Unit> onClick;

    @SuppressWarnings("unchecked")
    public AppsAdapter(List<WorkoutDetailMusicSettingMusicAppsModel> listOfApps, Function1<? super String, Unit> onClick) {
        Intrinsics.checkNotNullParameter(listOfApps, "listOfApps");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.listOfApps = listOfApps;
        // The cast narrows the wildcard type so the stored callback can be invoked with a String;
        // it is unchecked, but any function accepting a supertype of String also accepts a String.
        this.onClick = (Function1<String, Unit>) onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(ViewExtKt.inflate(parent, R.layout.item_workout_detail_music_apps_list), this.onClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes positions from 0 to getItemCount() minus one, so this lookup stays
        // in range as long as the list is not changed without a refresh.
        holder.bind(this.listOfApps.get(position));
    }

    @Override
    public int getItemCount() {
        return this.listOfApps.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final Function1<String, Unit> onClick;

        /**
         * Runs on every rebind of a recycled row, so the click listener is replaced each time and
         * always refers to the item now shown rather than one from an earlier binding.
         */
        public final void bind(final WorkoutDetailMusicSettingMusicAppsModel itemData) {
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            View itemView = this.itemView;
            ((ImageView) itemView.findViewById(R.id.itemWorkoutDetailMusicAppsIcon)).setImageDrawable(itemData.getAppsLogo());
            ((TextView) itemView.findViewById(R.id.itemWorkoutDetailMusicAppsName)).setText(itemData.getAppsName());
            // a click hands the app's package address to the callback
            itemView.setOnClickListener(view -> onClick.invoke(itemData.getPackageAddress()));
        }

        @SuppressWarnings("unchecked")
        public ViewHolder(View view, Function1<? super String, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onClick = (Function1<String, Unit>) onClick;
        }
    }
}
