/*
 * Forwards a click, with its fragment and view, to one of two static TrackWeightFragment handlers
 * chosen by id.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight;

import android.view.View;

public final class TrackWeightClickListener implements View.OnClickListener {
	// Selects which fragment handler the click goes to
	public final int id;
	public final TrackWeightFragment fragment;

	public  TrackWeightClickListener(TrackWeightFragment fragment, int id) {
		this.id = id;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		// Only 0 is special; any other id, including unknown ones, runs the plus handler.
		switch(this.id) {
			case 0:
				TrackWeightFragment.onCloseClick( this.fragment, it);
				break;
			default:
				TrackWeightFragment.onPlusClick( this.fragment, it);
		}

	}
}
