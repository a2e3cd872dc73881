/*
 * Feeds one horizontal row of program cards and reports taps on them as a stream. The owner
 * supplies an array through setItems, which triggers a full rebind; until then the row shows a
 * single placeholder card with loading text. Each bound card loads its portrait image with
 * Picasso, and a tap pushes that card's program into a PublishSubject, which subscribers reach
 * through getClickObservable.
 */
package com.lorbetra.welvolor.ui.dashboard.programs;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.squareup.picasso.Picasso;

public final class ProgramsListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null means not loaded yet, which is not the same as an empty array meaning no programs.
     */
    private ProgramInfo[] items;
    /**
     * A PublishSubject only delivers taps made after a subscriber attaches; earlier taps are not
     * replayed.
     */
    private final rx.subjects.PublishSubject<ProgramInfo> clickSubject = rx.subjects.PublishSubject.create();

    public ProgramsListAdapter(Context context) {
        this.context = context;
    }

    public rx.Observable<ProgramInfo> getClickObservable() {
        // asObservable hides the subject, so callers can listen but cannot emit.
        return clickSubject.asObservable();
    }

    void emitClick(ProgramInfo programInfo) {
        clickSubject.onNext(programInfo);
    }

    public void setItems(ProgramInfo[] programs) {
        this.items = programs;
        // Rebinds every card, since the whole array may have changed.
        this.notifyDataSetChanged();
    }

    public ProgramInfo[] getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null array gives one placeholder card, an empty array gives none, and three programs
        // give three.
        return items == null ? 1 : items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;

        // In the placeholder case only the two texts change; the image and click listener are left
        // as they are.
        if (items == null) {
            programViewHolder.title.setText(R.string.text_loading);
            programViewHolder.subtitle.setText(R.string.text_loading);
        }
        else if (items.length > 0) {
            final ProgramInfo programInfo = items[position];

            Picasso.get()
                    .load(programInfo.getPortraitImage().getLargeUrl())
                    .fit()
                    .centerCrop()
                    .into(programViewHolder.background);
            // Each bind replaces the listener, so a recycled card reports the program now at its
            // position.
            programViewHolder.clickLayout.setOnClickListener(v -> emitClick(programInfo));
            programViewHolder.title.setText(programInfo.getTitle());
            // Same rule as the featured program: a duration of 1 selects the day string, any other
            // value the days string, with the count as the format argument.
            programViewHolder.subtitle.setText(context.getString(programInfo.getProgramDuration() == 1
                            ? R.string.moose_text_day_duration
                            : R.string.moose_text_days_duration,
                    programInfo.getProgramDuration()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProgramsListAdapter.ProgramViewHolder.create(parent);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // Cancels any pending image load, so a slow request cannot draw into a card that now shows
        // another program.
        Picasso.get().cancelRequest(viewHolder.background);
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.click_layout)
        RelativeLayout clickLayout;
        @BindView(R.id.image_program)
        ImageView background;
        @BindView(R.id.text_program_name)
        TextView title;
        @BindView(R.id.text_program_duration)
        TextView subtitle;

        /**
         * Private; instances come only from create, which inflates the item layout first.
         */
        private ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ProgramViewHolder create(ViewGroup parent) {
            // Inflated against parent for its layout params but not attached, because RecyclerView
            // attaches item views itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_program_home, parent, false);
            return new ProgramViewHolder(view);
        }
    }
}
