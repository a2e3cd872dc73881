/*
 * A no-argument function that returns a new empty Rect; LastEntriesItemDecoration passes INSTANCE
 * to its lazy bounds delegate.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LastEntriesItemDecorationBounds extends Lambda<Rect> implements Function0<Rect> {
    public final static LastEntriesItemDecorationBounds INSTANCE = new LastEntriesItemDecorationBounds();

    public LastEntriesItemDecorationBounds() {
        super(0);
    }

    @NonNull
    public final Rect invoke() {
        return new Rect();
    }
}
