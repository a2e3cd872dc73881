/*
 * Shows session-history items as rows of one layout, each with a title, duration, description,
 * thumbnail and heart checkbox. The adapter holds the item list and two callbacks.
 * onBindViewHolder hands both callbacks, together with the row's item, to ViewHolder.bind, which
 * rewrites every view and attaches fresh listeners that capture that item. A click on the row
 * reports the item, and toggling the heart reports the item with its new checked state.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails;


import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryUIModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


public final class SessionHistoryDetailAdapter extends RecyclerView.Adapter<SessionHistoryDetailAdapter.ViewHolder> {
	private final Function1<SessionHistoryUIModel, Unit> onClick;
	private final Function2<SessionHistoryUIModel, Boolean, Unit> onCheckedChanged;
	/**
	 * The caller's list is stored as is, not copied.
	 */
	private final List<SessionHistoryUIModel> items;

	public SessionHistoryDetailAdapter(List<SessionHistoryUIModel> items, Function1<? super SessionHistoryUIModel, Unit> onClick, Function2<? super SessionHistoryUIModel, ? super Boolean, Unit> onCheckedChanged) {
		Intrinsics.checkNotNullParameter(items, "items");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		Intrinsics.checkNotNullParameter(onCheckedChanged, "onCheckedChanged");
		this.items = items;
		this.onClick = (Function1<SessionHistoryUIModel, Unit>) onClick;
		this.onCheckedChanged = (Function2<SessionHistoryUIModel, Boolean, Unit>) onCheckedChanged;
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
			Intrinsics.checkNotNullParameter(itemView, "itemView");
		}

		// Invoked by the click listener set on the item view in bind
		public static void dispatchItemClick(Function1 onClick, SessionHistoryUIModel item, View view) {
			ViewHolder.handleItemClick(onClick, item, view);
		}

		private static final void handleItemClick(Function1 onClick, SessionHistoryUIModel item, View view) {
			Intrinsics.checkNotNullParameter(onClick, "$onClick");
			Intrinsics.checkNotNullParameter(item, "$item");
			onClick.invoke(item);
		}

		/**
		 * Every view the row uses is set on each call, because a holder is reused for other
		 * positions and would otherwise show stale content.
		 */
		public final void bind(final SessionHistoryUIModel item, Function1<? super SessionHistoryUIModel, Unit> onClick, Function2<? super SessionHistoryUIModel, ? super Boolean, Unit> onCheckedChanged) {
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(onClick, "onClick");
			Intrinsics.checkNotNullParameter(onCheckedChanged, "onCheckedChanged");
			((TextView) this.itemView.findViewById(com.lorbetra.welvolor.db.R.id.item_content_title_text)).setText(item.getTitle());
			((TextView) this.itemView.findViewById(com.lorbetra.welvolor.db.R.id.item_content_duration_text)).setText(this.itemView.getContext().getString(R.string.workout_duration, item.getDuration()));
			((TextView) this.itemView.findViewById(com.lorbetra.welvolor.db.R.id.item_content_description_text)).setText(item.getDescription());

			View heartCheckView = this.itemView.findViewById(R.id.item_content_heart_check);
			final CheckBox button = (CheckBox) heartCheckView;
			Intrinsics.checkNotNullExpressionValue(button, "heartCheck");

			ViewExtKt.visible(button);

			// The old listener is removed before setChecked, so restoring a recycled row's state
			// does not report a change for the previous item.
			button.setOnCheckedChangeListener(null);
			button.setChecked(item.isFavorite());
			// The new listener captures this item, so a toggle is reported for the row's current
			// item together with the new checked state.
			button.setOnCheckedChangeListener((buttonView, isChecked) -> {
				Intrinsics.checkNotNullParameter(onCheckedChanged, "$onCheckedChanged");
				Intrinsics.checkNotNullParameter(item, "$item");
				onCheckedChanged.invoke(item, Boolean.valueOf(isChecked));
			});

			ImageView imageView = (ImageView) this.itemView.findViewById(com.lorbetra.welvolor.db.R.id.item_content_image);

			// fit() defers loading until the image view has been measured and resizes the image to
			// its bounds, and centerCrop() fills those bounds by cropping the overflow; no
			// completion callback is given.
			RequestCreator requestCreator = Picasso.get().load(item.getPictureUrl());

			requestCreator.fit();
			requestCreator.centerCrop();
			requestCreator.into(imageView, null);

			ViewExtKt.visible(imageView);

			((TextView) this.itemView.findViewById(R.id.item_content_label_one)).setVisibility(View.GONE);

			((TextView) this.itemView.findViewById(R.id.item_content_label_two)).setVisibility(View.GONE);

			// Replaced on every bind, so a recycled view always reports the item it currently
			// shows.
			this.itemView.setOnClickListener(v -> onClick.invoke(item));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		holder.bind(items.get(position), onClick, onCheckedChanged);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because the RecyclerView attaches the row itself, while passing
		// parent still lets the layout's parameters apply. Every row uses this layout, whatever
		// viewType is.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_type, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new ViewHolder(view);
	}
}
