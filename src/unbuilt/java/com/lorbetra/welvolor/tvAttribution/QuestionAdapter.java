/*
 * Shows question options as single-choice radio rows. Each item pairs a key with a label, and only
 * the label is displayed. A tap on either the radio button or the row area records that position
 * as selected, passes the item's key to the callback, and redraws the whole list so only the
 * chosen row stays checked.
 */
package com.lorbetra.welvolor.tvAttribution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuestionAdapter extends RecyclerView.Adapter<TvQuestionViewHolder> {
    private final ArrayList<Pair<String, String>> items;

    // the click listener, has a string parameter
    private final Function1<String, Unit> clickListener;
    /**
     * Position of the chosen row, or -1 when nothing has been picked, which leaves every row
     * unchecked.
     */
    private int mSelectedItem;

    @Override
    public void onBindViewHolder(final TvQuestionViewHolder holder, final int position) {
        holder.getTvQuestion().setText(this.items.get(position).getSecond());
        // Rows are recycled, so each bind first clears the check and then sets it only for the
        // selected position. Without the reset, a reused row could keep an old check.
        holder.getTvButton().setChecked(false);
        if(this.mSelectedItem == position) {
            holder.getTvButton().setChecked(true);
        }

        holder.getTvButton().setOnClickListener(new DispatchingClickListener(this, position, holder));
        holder.getTvArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QuestionAdapter.this.setMSelectedItem(position);
                QuestionAdapter.this.getClickListener().invoke(QuestionAdapter.this.getItems().get(position).getFirst());
                holder.getTvButton().setChecked(true);
                // Rebinding every row unchecks the previous choice. For example, with three rows
                // and row 2 tapped after row 0, row 0 rebinds unchecked and row 2 checked.
                QuestionAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public static void onItemClick(final QuestionAdapter this$0, final int $position, final TvQuestionViewHolder $holder, final View view) {
        this$0.setMSelectedItem($position);
        this$0.getClickListener().invoke(this$0.getItems().get($position).getFirst());
        $holder.getTvButton().setChecked(true);
        // Same steps as the row-area listener, reached through DispatchingClickListener when the
        // radio button itself is tapped.
        this$0.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public QuestionAdapter(ArrayList<Pair<String, String>> items, Function1<? super String, Unit> clickListener) {
        super();
        this.items = items;
        // Narrowing the wildcard lets a listener typed on a supertype of String be stored and then
        // invoked with the item key.
        this.clickListener = (Function1<String, Unit>) clickListener;
        this.mSelectedItem = -1;
    }

    public final Function1<String, Unit> getClickListener() {
        return this.clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<Pair<String, String>> getItems() {
        return this.items;
    }

    public final int getMSelectedItem() {
        return this.mSelectedItem;
    }

    @Override
    public TvQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_question, parent, false);
        return new TvQuestionViewHolder(v);
    }

    public final void setMSelectedItem(int i) {
        this.mSelectedItem = i;
    }
}
