/*
 * Shows a list of resource models in a RecyclerView, one inflated row per item. The adapter holds
 * the list and two callbacks. onBindViewHolder passes the item at a position, together with both
 * callbacks, to ViewHolder.bind. bind fills the title, duration, description, thumbnail, heart
 * checkbox and two labels, and routes row taps and checkbox changes back to the callbacks. Rows
 * are recycled, so bind sets each view's state on every branch to keep nothing from the previous
 * item.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class CollectionDetailAdapter extends RecyclerView.Adapter<CollectionDetailAdapter.ViewHolder> {
    /**
     * The list is kept by reference and read by position on each bind, so changes to it appear
     * only after the owner notifies this adapter.
     */
    private final List<SingleResourceUIModel> items;

    private final Function1<SingleResourceUIModel, Unit> onClick;

    /**
     * Called with the bound item and its new checked state when the heart checkbox changes after
     * binding.
     */
    private final Function2<SingleResourceUIModel, Boolean, Unit> onCheckedChanged;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SingleResourceUIModel singleResourceUIModel = this.items.get(position);
        holder.bind(singleResourceUIModel, this.onClick, this.onCheckedChanged);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_type, parent, false);
        return new ViewHolder(view);
    }

    public CollectionDetailAdapter(List<SingleResourceUIModel> items,
            Function1<? super SingleResourceUIModel, Unit> onClick,
            Function2<? super SingleResourceUIModel, ? super Boolean, Unit> onCheckedChanged) {
        super();
        this.items = items;
        // The unchecked casts only drop the wildcard bounds; the same function objects are stored.
        this.onClick = (Function1<SingleResourceUIModel, Unit>) onClick;
        this.onCheckedChanged = (Function2<SingleResourceUIModel, Boolean, Unit>) onCheckedChanged;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint({"SetTextI18n"})
        public final void bind(SingleResourceUIModel item, Function1<? super SingleResourceUIModel, Unit> onClick,
                Function2<? super SingleResourceUIModel, ? super Boolean, Unit> onCheckedChanged) {
            TextView titleText = (TextView) this.itemView.findViewById(R.id.item_content_title_text);
            titleText.setText(item.getTitle());
            TextView durationText = (TextView) this.itemView.findViewById(R.id.item_content_duration_text);
            // The duration string is parsed to an int for the format argument. For example, "30"
            // becomes 30 in workout_duration. An empty or non-numeric value throws
            // NumberFormatException during binding.
            String durationLabel = this.itemView.getContext().getString(R.string.workout_duration, Integer.parseInt(item.getDuration()));
            durationText.setText(durationLabel);
            TextView descriptionText = (TextView) this.itemView.findViewById(R.id.item_content_description_text);
            descriptionText.setText(item.getDescription());
            View heartCheck = this.itemView.findViewById(R.id.item_content_heart_check);
            // The heart checkbox is shown for every item. Its listener is cleared before
            // setChecked and attached again afterwards, so restoring a recycled row's state does
            // not call onCheckedChanged.
            ViewExtKt.visible(heartCheck);
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setOnCheckedChangeListener(null);
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setChecked(item.getListed());
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged.invoke(item, isChecked));
            String image = item.getImage();
            // Only load the thumbnail when there is a non-blank image URL
            if (!StringsKt.isBlank(image)) {
                RequestCreator request = Picasso.get().load(item.getImage());
                // fit and centerCrop scale the image to the ImageView's measured size and crop the
                // overflow; the null callback leaves load results unobserved.
                request.fit();
                request.centerCrop();
                request.into((ImageView) this.itemView.findViewById(R.id.item_content_image), null);
                View contentImage = this.itemView.findViewById(R.id.item_content_image);
                ViewExtKt.visible(contentImage);
            } else {
                // For a recycled row, any pending load is cancelled and the old picture cleared,
                // so the previous item's image cannot appear in this row.
                ImageView imageView = (ImageView) this.itemView.findViewById(R.id.item_content_image);
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
                ViewExtKt.gone(imageView);
            }
            // The click listener is replaced on each bind so that it captures the current item.
            this.itemView.setOnClickListener(view -> onClick.invoke(item));
            // A null flag hides the label.
            Boolean isNew = item.getNew();
            if (isNew == null) {
                ViewExtKt.gone(this.itemView.findViewById(R.id.item_content_label_one));
            } else {
                // true shows the label and false hides it, so every path sets the label's
                // visibility.
                boolean newValue = isNew.booleanValue();
                if (newValue) {
                    View newLabel = this.itemView.findViewById(R.id.item_content_label_one);
                    ViewExtKt.visible(newLabel);
                } else {
                    View newLabel = this.itemView.findViewById(R.id.item_content_label_one);
                    ViewExtKt.gone(newLabel);
                }
            }
            // Same rule for the free label: null hides it.
            Boolean isFree = item.getFree();
            if (isFree == null) {
                ViewExtKt.gone(this.itemView.findViewById(R.id.item_content_label_two));
            } else {
                boolean freeValue = isFree.booleanValue();
                if (freeValue) {
                    View freeLabel = this.itemView.findViewById(R.id.item_content_label_two);
                    ViewExtKt.visible(freeLabel);
                } else {
                    View freeLabel = this.itemView.findViewById(R.id.item_content_label_two);
                    ViewExtKt.gone(freeLabel);
                }
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
