/*
 * Wraps a value so it is handed out once. The first getContentIfNotHandled call returns it and
 * sets the flag, and every later call returns null.
 */
package com.lorbetra.welvolor.core;

public class OneTimeEvent<T> {
   private final T content;
   private boolean hasBeenHandled;

   public OneTimeEvent(T content) {
      this.content = content;
   }

   public final boolean getHasBeenHandled() {
      return this.hasBeenHandled;
   }

   public final T getContentIfNotHandled() {
      T result;
      if (this.hasBeenHandled) {
         result = null;
      } else {
         this.hasBeenHandled = true;
         result = this.content;
      }

      return result;
   }
}
