/*
 * Kotlin suspend-style contract: getAID resumes its Continuation with a String result.
 */
package com.lorbetra.welvolor.aidprovider;

import kotlin.coroutines.Continuation;

public interface AidProvider {
    Object getAID(Continuation<? super String> continuation);
}
