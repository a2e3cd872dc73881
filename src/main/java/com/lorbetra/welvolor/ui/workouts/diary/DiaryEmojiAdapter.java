/*
 * Shows a fixed set of twelve emoji images in a RecyclerView and reports taps as an Rx stream. Two
 * parallel static arrays hold the name and the drawable for each slot, and the adapter position
 * indexes both. Binding an item sets its image and a click listener. The listener pushes an
 * EmojiWrapper into a PublishSubject, which callers reach through onClickObservable.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DiaryEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Must keep the same length and order as EMOJI_IMAGES, because one position indexes both; for
	 * example, position 2 yields "emoji_muscle" and R.drawable.emoji_muscle.
	 */
	private static final String[] EMOJI_NAMES = {
			"emoji_tongue",
			"emoji_content",
			"emoji_muscle",
			"emoji_sweat",
			"emoji_inlove",
			"emoji_pray",
			"emoji_mad",
			"emoji_happy",
			"emoji_cryhappy",
			"emoji_cool",
			"emoji_angel",
			"emoji_heart"
	};

	private static final int[] EMOJI_IMAGES = {
			R.drawable.emoji_tongue,
			R.drawable.emoji_content,
			R.drawable.emoji_muscle,
			R.drawable.emoji_sweat,
			R.drawable.emoji_inlove,
			R.drawable.emoji_pray,
			R.drawable.emoji_mad,
			R.drawable.emoji_happy,
			R.drawable.emoji_cryhappy,
			R.drawable.emoji_cool,
			R.drawable.emoji_angel,
			R.drawable.emoji_heart
	};

	/**
	 * A PublishSubject delivers only to subscribers present when a click happens, so taps made
	 * before a subscription are not replayed.
	 */
	private final PublishSubject<EmojiWrapper> onClickSubject = PublishSubject.create();

	@Override
	public int getItemCount() {
		return EMOJI_NAMES.length;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ImageView iv = holder.itemView.findViewById(R.id.image);
		iv.setImageResource(EMOJI_IMAGES[position]);
		// The listener is replaced on every bind and captures this bind's position and ImageView,
		// so the wrapper describes the tapped cell, including the view a subscriber can animate
		// from.
		iv.setOnClickListener(view -> onClickSubject.onNext(
				new EmojiWrapper(position, iv, EMOJI_NAMES[position], EMOJI_IMAGES[position])));
	}

	public Observable<EmojiWrapper> onClickObservable() {
		return onClickSubject.asObservable();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return EmojiHolder.create(parent.getContext(), parent);
	}

	public static final class EmojiHolder extends RecyclerView.ViewHolder {

		public EmojiHolder(final View itemView) {
			super(itemView);
		}

		public static EmojiHolder create(Context context, ViewGroup parent) {
			final View emojiView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
			return new EmojiHolder(emojiView);
		}
	}

	public static final class EmojiWrapper {
		public ImageView imageView;
		public int image;
		public String emoji;
		public int position;

		public EmojiWrapper(int position, ImageView imageView, String emoji, int image) {
			this.position = position;
			this.imageView = imageView;
			this.emoji = emoji;
			this.image = image;
		}

	}
}
