/*
 * Helpers that read Parcelable and Serializable values out of a Bundle, an Intent or a Parcel.
 * Each one picks its branch from the SDK level, and level 33 is the cut-off. Each branch in this
 * form ends in Intrinsics.throwUndefinedForReified(), except two paths in the pre-33 branch of the
 * array-reading helpers.
 */
package com.lorbetra.welvolor.core.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Bodies of reified inline helpers: they only work when inlined from Kotlin, so direct calls throw.
public final class BundleCompatKt {
   public static final <T extends Parcelable> T[] getParcelableArrayCompat(Bundle bundle, String key) {
      // On SDK 33 and above, this path throws before it reads anything from the bundle.
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         Parcelable[] parcelableArray = bundle.getParcelableArray(key);
         if (parcelableArray != null) {
            new ArrayList<>(parcelableArray.length);
            if (parcelableArray.length > 0) {
               Parcelable first = parcelableArray[0];
               Intrinsics.throwUndefinedForReified();
               throw null;
            }

            Intrinsics.throwUndefinedForReified();
            throw null;
         }

         // A missing key, or one whose value is not a Parcelable array, gives a null array, and
         // the method returns null without throwing.
         return null;
      }
   }

   public static final <T extends Parcelable> ArrayList<T> getParcelableArrayListCompat(Bundle bundle, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         // Below SDK 33, this is the one helper whose result comes straight from the platform
         // call. A missing key returns null.
         return bundle.getParcelableArrayList(key);
      }
   }

   public static final <T extends Parcelable> T getParcelableCompat(Intent intent, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         intent.getParcelableExtra(key);
         Intrinsics.throwUndefinedForReified();
         throw null;
      }
   }

   public static final <T extends Parcelable> T getParcelableCompat(Bundle bundle, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         bundle.getParcelable(key);
         Intrinsics.throwUndefinedForReified();
         throw null;
      }
   }

   public static final <T extends Serializable> T getSerializableCompat(Intent intent, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         intent.getSerializableExtra(key);
         Intrinsics.throwUndefinedForReified();
         throw null;
      }
   }

   public static final <T extends Serializable> T getSerializableCompat(Bundle bundle, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         bundle.getSerializable(key);
         Intrinsics.throwUndefinedForReified();
         throw null;
      }
   }

   public static final <T> T readSerializableCompat(Parcel parcel) {
      if (Build.VERSION.SDK_INT >= 33) {
         Intrinsics.throwUndefinedForReified();
         throw null;
      } else {
         parcel.readSerializable();
         Intrinsics.throwUndefinedForReified();
         throw null;
      }
   }
}
