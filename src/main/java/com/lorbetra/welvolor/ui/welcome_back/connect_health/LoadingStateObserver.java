/*
 * Casts each LiveData value to Boolean and writes it to the bound property. A null value throws
 * NullPointerException when it is unboxed.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import androidx.lifecycle.Observer;

import kotlin.reflect.KMutableProperty0;

public final class LoadingStateObserver<T> implements Observer {
   public final KMutableProperty0 property;

   public LoadingStateObserver(KMutableProperty0 property) {
      this.property = property;
   }

   @Override
   public final void onChanged(Object value) {
      boolean invokeWith = (Boolean)value;

      property.set(invokeWith);
   }
}
