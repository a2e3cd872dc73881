/*
 * Hosts a horizontal, snapping carousel of purchases. The constructor wires a CoachSalesAdapter
 * and a LinearLayoutManager to the bound RecyclerView and fills the adapter from the shared static
 * SalesModule.purchases list. subscribeToPurchases passes purchases clicked in the adapter on to a
 * caller.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.modules.SalesModule;
import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachSalesAdapter;

public class SalesSliderComponent$SalesSliderViewHolder extends ComponentViewHolder {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  private CoachSalesAdapter adapter;

  private SalesSliderComponent$SalesSliderViewHolder(View view) {
    super(view);
    // Binding must come first, since recyclerView is null until ButterKnife fills it.
    ButterKnife.bind(this, view);

    adapter = new CoachSalesAdapter();
    LinearSnapHelper snapHelper = new LinearSnapHelper();
    recyclerView.setAdapter(adapter);
    LinearLayoutManager layout =
      new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);

    recyclerView.setLayoutManager(layout);

    // Jumps to index 1 at once, then asks for a smooth scroll to the same index after the snap
    // helper is attached.
    recyclerView.scrollToPosition(1);
    snapHelper.attachToRecyclerView(recyclerView);
    recyclerView.smoothScrollToPosition(1);
    adapter.setPurchases(SalesModule.purchases);
  }

  public static SalesSliderComponent$SalesSliderViewHolder create(ViewGroup parent) {
    View v = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.component_sales_slider, parent, false);
    return new SalesSliderComponent$SalesSliderViewHolder(v);
  }

  /**
   * Serves as the error handler for purchase clicks and logs the throwable at error level through
   * Timber.
   */
  static void logClickError(Throwable throwable) {
    timber.log.Timber.e(throwable, "SalesSliderComponent onClick");
  }

  public final CoachSalesAdapter getAdapter() {
    return adapter;
  }

  // Delivers clicked purchases on the main thread, errors are only logged.
  public final void subscribeToPurchases(rx.functions.Action1<Purchase> action) {
    // subscribeOn moves the subscription work to the io scheduler, while observeOn hands each item
    // and each error to the main thread before action or logClickError runs.
    adapter.observePurchases()
      .subscribeOn(rx.schedulers.Schedulers.io())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(action, SalesSliderComponent$SalesSliderViewHolder::logClickError);
  }
}
