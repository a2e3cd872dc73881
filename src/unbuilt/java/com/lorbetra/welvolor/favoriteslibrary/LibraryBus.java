/*
 * Declares a bus through which changes to library lists are sent and observed as a channel of
 * LibraryBusEvent.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface LibraryBus {

    ReceiveChannel<LibraryBusEvent> subscribe();
    /**
     * A Kotlin suspend function seen from Java, so the Object result may be a suspension marker
     * instead of the Result.
     */
    Object send(
            LibraryListType type,
            long listItemId,
            boolean isAdded,
            Continuation<? super Result<Integer>> continuation
    );
    int getLatestEventId();
}
