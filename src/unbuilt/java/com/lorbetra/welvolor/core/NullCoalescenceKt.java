/*
 * Bundles two or three values into a Pair or a Triple only when none of them is null. Any null
 * argument makes the result null.
 */
package com.lorbetra.welvolor.core;

import kotlin.Pair;
import kotlin.Triple;

public final class NullCoalescenceKt {
   public static final <T1, T2> Pair<T1, T2> all(T1 first, T2 next) {
      return first != null && next != null ? new Pair<>(first, next) : null;
   }

   public static final <T1, T2, T3> Triple<T1, T2, T3> all(T1 first, T2 next, T3 next2) {
      return first != null && next != null && next2 != null ? new Triple<>(first, next, next2) : null;
   }
}
