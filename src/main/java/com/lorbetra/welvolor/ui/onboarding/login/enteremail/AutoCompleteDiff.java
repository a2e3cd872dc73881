/*
 * Lets RecyclerView list diffing decide which auto-complete email entries changed between two
 * lists.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.AutoCompleteEmailEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for auto-complete email items; items and contents are compared by equality.
 */
public final class AutoCompleteDiff extends DiffUtil.ItemCallback<AutoCompleteEmailEntity> {

  @Override
  public boolean areContentsTheSame(AutoCompleteEmailEntity oldItem,
                                    AutoCompleteEmailEntity newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  /**
   * Both checks use null-safe equality on the whole entity, so an entry whose text changes counts
   * as one removed item plus one inserted item rather than an in-place update.
   */
  @Override
  public boolean areItemsTheSame(AutoCompleteEmailEntity oldItem,
                                 AutoCompleteEmailEntity newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

}
