/*
 * Binds a boolean visibility property to a view. Reading gives true only for VISIBLE, so an
 * INVISIBLE view reads as false. Writing true sets VISIBLE and writing false sets GONE.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import android.view.View;

import com.lorbetra.welvolor.core.extentions.ViewExtKt;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class LoaderVisibilityProperty extends MutablePropertyReference0Impl {
   public LoaderVisibilityProperty(Object view) {
      super(view, ViewExtKt.class, "isVisible", "isVisible(Landroid/view/View;)Z", 1);
   }

   @Override
   public Object get() {
      return ((View)this.receiver).getVisibility() == View.VISIBLE;
   }

   @Override
   public void set(Object visible) {
      ((View)this.receiver).setVisibility(((Boolean)visible).booleanValue() ? View.VISIBLE : View.GONE);
   }
}
