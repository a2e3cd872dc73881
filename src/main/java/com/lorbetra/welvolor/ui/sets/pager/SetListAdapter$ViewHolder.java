/*
 * Inflates one row of the set list and holds its title and lock views, which ButterKnife binds in
 * the constructor. The private constructor means holders can only be made through create.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class SetListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.lock)
    ImageView lock;

    public View rootView;

    private SetListAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        View view = inflater.inflate(R.layout.item_sets, parent, false);
        return new SetListAdapter$ViewHolder(view);
    }
}
