/*
 * Offers list and array variants that pass an index and the collection to a helper, then run an
 * action on the item it returns, yielding the action's result.
 */
package com.lorbetra.welvolor.core.extentions;

import cj.g_2;
import cj.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionExtKt {
    public static final <T, R> R performActionOnItemIfPresent(List<? extends T> $this$performActionOnItemIfPresent, int index, Function1<? super T, ? extends R> action) {
        Object item = o_2.s0(index, $this$performActionOnItemIfPresent);
        // A null from the helper skips the action and returns null, which callers cannot tell
        // apart from an action that itself returned null.
        if (item != null) {
            return (R) action.invoke((T) item);
        }
        return null;
    }

    public static final <T, R> R performActionOnItemIfPresent(T[] $this$performActionOnItemIfPresent, int index, Function1<? super T, ? extends R> action) {
        Object item = g_2.r0(index, $this$performActionOnItemIfPresent);
        if (item != null) {
            return (R) action.invoke((T) item);
        }
        return null;
    }
}
