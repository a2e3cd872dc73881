/*
 * Builds the RecyclerView adapter delegate for auto-complete email rows with the AdapterDelegates
 * DSL list delegate. Three functions are supplied: a predicate that decides which list items this
 * delegate handles, a creator that inflates the autocomplete_email_item layout, and a setup block
 * run for each new view holder. The setup block registers an AutoCompleteEmailBinder as the
 * holder's bind step. The email click callback passed in is captured by that block and reaches
 * each row's click listener through the binder.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.AutoCompleteEmailEntity;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AutoCompletionEmailAdapterKt {
  public static final AdapterDelegate<List<AutoCompleteEmailEntity>> autocompleteEmailAdapterDelegate(final Function1<? super String, Unit> onClickEmail) {
    final Function1<AdapterDelegateViewHolder<AutoCompleteEmailEntity>, Unit> block = new Function1<AdapterDelegateViewHolder<AutoCompleteEmailEntity>, Unit>() {
      @Override
      public Unit invoke(AdapterDelegateViewHolder<AutoCompleteEmailEntity> holder) {
        holder.bind(new AutoCompleteEmailBinder(holder, onClickEmail));
        return Unit.INSTANCE;
      }
    };
    final Function3<AutoCompleteEmailEntity, List<? extends AutoCompleteEmailEntity>, Integer, Boolean> predicate = new Function3<AutoCompleteEmailEntity, List<? extends AutoCompleteEmailEntity>, Integer, Boolean>() {
      // Accepts every AutoCompleteEmailEntity whatever the list or position; a null item is
      // rejected because instanceof is false for null.
      public final boolean invoke(Object item, List<? extends Object> items, int position) {
        return item instanceof AutoCompleteEmailEntity;
      }

      @Override
      public Boolean invoke(AutoCompleteEmailEntity item, List<? extends AutoCompleteEmailEntity> items, Integer position) {
        return invoke(item, items, position.intValue());
      }
    };
    final Function2<ViewGroup, Integer, View> creator = new Function2<ViewGroup, Integer, View>() {
      // Inflates with attachToRoot false, so the RecyclerView adds the row itself while the
      // parent's layout params still apply.
      public View invoke(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
      }

      @Override
      public View invoke(ViewGroup parent, Integer layoutRes) {
        return invoke(parent, layoutRes.intValue());
      }
    };
    return new DslListAdapterDelegate<>(R.layout.autocomplete_email_item, predicate, block, creator);
  }

}
