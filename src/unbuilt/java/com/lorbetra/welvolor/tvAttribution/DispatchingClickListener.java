/*
 * One click listener class serves two unrelated lists by tagging each instance with a kind. The
 * constructor chosen sets kind to 0 for a question row or 1 for a calendar share button. onClick
 * casts the stored owner and target back to the matching types and forwards the click to that
 * adapter's static handler.
 */
package com.lorbetra.welvolor.tvAttribution;

import android.view.View;

import com.lorbetra.welvolor.ui.home.profile.adapters.CalendarsAdapterDelegate;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object target;

    public DispatchingClickListener(QuestionAdapter adapter, int position, TvQuestionViewHolder holder) {
        this.kind = 0;
        this.owner = adapter;
        this.position = position;
        this.target = holder;
    }

    public DispatchingClickListener(CalendarsAdapterDelegate.ViewHolder.CalendarAdapter adapter, View view, int position) {
        this.kind = 1;
        this.owner = adapter;
        this.target = view;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                QuestionAdapter.onItemClick(((QuestionAdapter)this.owner), this.position, ((TvQuestionViewHolder)this.target), view);
                return;
            }
            // Any kind other than 0 takes the calendar branch. Only the two constructors set kind,
            // so here that means kind 1.
            default: {
                CalendarsAdapterDelegate.ViewHolder.CalendarAdapter.onShareButtonClick(
                        ((CalendarsAdapterDelegate.ViewHolder.CalendarAdapter)this.owner), ((View)this.target), this.position, view);
                return;
            }
        }
    }
}
