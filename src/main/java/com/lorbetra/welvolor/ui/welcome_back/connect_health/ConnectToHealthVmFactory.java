/*
 * Builds view models by reflection, calling the public constructor that takes exactly one
 * SendEvent and passing the injected instance. A class without that constructor fails with
 * NoSuchMethodException. Errors from the reflection are rethrown as they are, not wrapped.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConnectToHealthVmFactory implements ViewModelProvider.Factory {
   @NotNull
   private final SendEvent sendEvent;

   @Inject
   public ConnectToHealthVmFactory(@NotNull SendEvent sendEvent) {
      Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
      this.sendEvent = sendEvent;
   }

   @NotNull
   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         Intrinsics.checkNotNullParameter(modelClass, "modelClass");
         Object viewModel = modelClass.getConstructor(new Class[]{SendEvent.class}).newInstance(new Object[]{this.sendEvent});
         Intrinsics.checkNotNullExpressionValue(viewModel, "modelClass.getConstructo\u2026 ).newInstance(sendEvent)");
         return (T)viewModel;
      } catch (Throwable thrown) {
         // The generic cast in rethrow lets checked reflection exceptions escape undeclared;
         // rethrow always throws, so this throw statement only satisfies the compiler.
         throw rethrow(thrown);
      }
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      // Ignores the extras and builds the model the same way as the single-argument overload.
      return create(modelClass);
   }

   // Rethrows reflection exceptions unchanged without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
