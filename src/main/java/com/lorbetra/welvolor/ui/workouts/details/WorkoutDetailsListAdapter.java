/*
 * Turns a workout's metadata map into a list of coloured tiles. setMetas drops null entries and
 * the "Base" category, orders the rest by map key and stores them as the array that getItemCount
 * and onBindViewHolder read, so the list is empty until it is first called. Each tile's vertical
 * padding grows with its duration in minutes, kept between fixed dp bounds. A tap on a tile sends
 * an analytics event with its category.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.WorkoutMeta;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkoutDetailsListAdapter extends RecyclerView.Adapter {
    private final Resources resources;
    /**
     * Padding bounds in pixels: base is 16dp, min is 32dp and max is five times base, which is
     * 80dp.
     */
    private final int basePadding;
    private final int minPadding;
    private final int maxPadding;
    private int currentPadding;
    private WorkoutMeta[] metas = null;

    static {
        (new String[1])[0] = "Base";
    }

    public WorkoutDetailsListAdapter(Resources resources) {
        this.resources = resources;
        basePadding = DashboardUtils.dpToPx(resources, 16);
        minPadding = DashboardUtils.dpToPx(resources, 32);
        maxPadding = basePadding * 5;
    }

    // Keeps entries that have a meta outside the "Base" category.
    static Boolean isVisibleMeta(Map.Entry<Integer, WorkoutMeta> entry) {
        return entry.getValue() != null && !"Base".equals(entry.getValue().getCategory());
    }

    static Integer compareByKey(Map.Entry<Integer, WorkoutMeta> entry, Map.Entry<Integer, WorkoutMeta> other) {
        return entry.getKey().compareTo(other.getKey());
    }

    public void setMetas(Map<Integer, WorkoutMeta> metas) {
        // Observable.from over the entry set emits synchronously, so the blocking call returns at
        // once, and toList emits a list even when there are no entries, which gives an empty
        // array. For example, keys {2: Warmup, 1: Base, 0: Cardio} become [Cardio, Warmup].
        List<WorkoutMeta> metaList = rx.Observable.from(metas.entrySet())
                .filter(WorkoutDetailsListAdapter::isVisibleMeta)
                .sorted(WorkoutDetailsListAdapter::compareByKey)
                .map(Map.Entry::getValue)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
        this.metas = metaList.toArray(new WorkoutMeta[metaList.size()]);
        timber.log.Timber.d("We have an array with %d entries.", this.metas.length);
        // Redraws every row because the whole array was replaced.
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ColorViewHolder.create(parent);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        WorkoutMeta meta = metas[position];

        if (meta != null) {
            // Worked example: 2 minutes gives 32 + 2*16 = 64dp, while 4 minutes gives 96dp, which
            // is cut to the 80dp maximum below.
            currentPadding = minPadding + basePadding * meta.getDurationMinutes();
            // An icon of -1 marks a title-only tile with minimum padding and no duration, icon or
            // category. Both branches set visibility because holders are reused for other metas.
            if (meta.getIcon() == -1) {
                currentPadding = minPadding;
                colorViewHolder.duration.setVisibility(View.GONE);
                colorViewHolder.icon.setVisibility(View.GONE);
                colorViewHolder.category.setVisibility(View.GONE);
            } else {
                colorViewHolder.duration.setVisibility(View.VISIBLE);
                colorViewHolder.icon.setVisibility(View.VISIBLE);
                colorViewHolder.category.setVisibility(View.VISIBLE);
            }
            currentPadding = Math.min(currentPadding, maxPadding);
            colorViewHolder.inner.setPadding(0, currentPadding, 0, currentPadding);

            // -1 means there is no gradient, so the background is not set here.
            if (meta.getGradient() != -1) {
                colorViewHolder.root.setBackgroundResource(meta.getGradient());
            }
            colorViewHolder.title.setText(meta.getTitle());
            colorViewHolder.duration.setText(resources.getString(R.string.minutation,
                    (int) Math.ceil(meta.getDurationMinutes())));
            colorViewHolder.category.setText(meta.getCategory());
            if (meta.getIcon() != -1) {
                colorViewHolder.icon.setImageResource(meta.getIcon());
            }
            // The listener captures this row's meta, and rebinding a reused holder replaces it.
            colorViewHolder.root.setOnClickListener(view -> trackTileClick(meta));
        }
    }

    static void trackTileClick(WorkoutMeta meta) {
        AnalyticsTracker.getInstance()
                .trackAction("workout_detail", "action=click_tile", "type=" + meta.getCategory());
    }

    @Override public int getItemCount() {
        // Returns zero until setMetas has run.
        return metas == null ? 0 : metas.length;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.duration) TextView duration;
        @BindView(R.id.category) TextView category;
        @BindView(R.id.root) RelativeLayout root;
        @BindView(R.id.inner) LinearLayout inner;

        private ColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ColorViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            LayoutInflater inflater = App.getInstance().getInflater();
            View view = inflater.inflate(R.layout.workout_list_card_large, parent, false);
            return new ColorViewHolder(view);
        }
    }
}
