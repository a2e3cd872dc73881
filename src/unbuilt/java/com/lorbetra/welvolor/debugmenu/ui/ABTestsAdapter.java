/*
 * Shows a list of ABTestVariant items in a RecyclerView, with each row giving the test name and
 * its variant. Rows are inflated from ab_test_list_item. Each ViewHolder finds its two text views
 * once and installs a ClickDispatcher of kind 0 on its row view. That dispatcher calls
 * ViewHolder.handleItemClick, which passes the item at the holder's current position to the
 * adapter's optional onItemClick callback. The adapter keeps the list it was given and reads from
 * it directly, so the item count is always the list's current size.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.debugmenu.R;
import com.lorbetra.welvolor.debugmenu.model.ABTestVariant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nj.j_2;

public final class ABTestsAdapter extends RecyclerView.Adapter<ABTestsAdapter.ViewHolder> {
    private final Context context;
    private final List<ABTestVariant> items;
    /**
     * This callback is null until setOnItemClick is called, and row clicks do nothing while it
     * stays null.
     */
    private Function1<? super ABTestVariant, Unit> onItemClick;

    public ABTestsAdapter(List<ABTestVariant> list, Context context) {
        j_2.f(list, "items");
        j_2.f(context, "context");
        this.items = list;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<ABTestVariant> getItems() {
        return this.items;
    }

    public final Function1<ABTestVariant, Unit> getOnItemClick() {
        return (Function1<ABTestVariant, Unit>) this.onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        j_2.f(viewGroup, "parent");
        // The parent is passed so the row gets the right layout parameters. attachToRoot is false
        // because RecyclerView adds the view to the list itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.ab_test_list_item, viewGroup, false);
        j_2.e(inflate, "from(context).inflate(\n \u2026      false\n            )");
        return new ViewHolder(inflate);
    }

    public final void setOnItemClick(Function1<? super ABTestVariant, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count is read from the live list, so the caller must notify the adapter after
        // changing that list.
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        j_2.f(viewHolder, "holder");
        TextView tvTestName = viewHolder.getTvTestName();
        // findViewById may have returned null if the layout lacks the id, so the text is set only
        // when the view exists.
        if (tvTestName != null) {
            // Each row shows the item at position, e.g. position 2 shows items.get(2).getTest()
            // and items.get(2).getVariant().
            tvTestName.setText(this.items.get(position).getTest());
        }
        TextView tvVariant = viewHolder.getTvVariant();
        if (tvVariant != null) {
            tvVariant.setText(this.items.get(position).getVariant());
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTestName;
        private final TextView tvVariant;

        public ViewHolder(View view) {
            super(view);
            j_2.f(view, "view");
            this.tvTestName = (TextView) view.findViewById(R.id.test_name);
            this.tvVariant = (TextView) view.findViewById(R.id.variant);
            // The listener is attached once per holder, not on each bind. It looks up the position
            // only when the row is clicked, so reused holders still report the right item.
            view.setOnClickListener(new ClickDispatcher(0, ABTestsAdapter.this, this));
        }

        /** Passes the clicked row's variant to the adapter's click callback, if one is set. */
        public static void handleItemClick(ABTestsAdapter adapter, ViewHolder holder, View view) {
            Function1<ABTestVariant, Unit> onItemClick = adapter.getOnItemClick();
            if (onItemClick != null) {
                // The position is read at click time. NO_POSITION, given for a row that has been
                // removed or is not laid out yet, is ignored instead of being used as an index.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(adapter.getItems().get(position));
                }
            }
        }

        public final TextView getTvTestName() {
            return this.tvTestName;
        }

        public final TextView getTvVariant() {
            return this.tvVariant;
        }
    }
}
