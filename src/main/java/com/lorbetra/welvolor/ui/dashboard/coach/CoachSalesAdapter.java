/*
 * Lists purchase packages and turns taps on their buy buttons into a stream. Each row shows a
 * header, a duration and a price split into whole and fractional parts with a currency symbol.
 * Subscription and in-app types also get a per-month or per-program label. setPurchases replaces
 * the list and redraws it, and onBindViewHolder derives each row's displayed price and optional
 * savings headline from its Purchase. observePurchases hands every tapped Purchase to subscribers.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.iap.Purchase;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class CoachSalesAdapter extends RecyclerView.Adapter {

  /**
   * Subscribers get only the taps made after they subscribe; earlier ones are not replayed.
   */
  private final rx.subjects.PublishSubject<Purchase> purchaseSubject = rx.subjects.PublishSubject.create();
  private ArrayList<Purchase> purchases = new ArrayList<>();
  /**
   * A negative value means no cap. At zero or above, getItemCount shows at most this many rows.
   */
  private int maxItems = -1;

  static {
    CoachSalesAdapter.class.getSimpleName();
  }

  public final rx.Observable<Purchase> observePurchases() {
    return purchaseSubject.asObservable();
  }

  final void emitPurchase(Purchase purchase) {
    purchaseSubject.onNext(purchase);
  }

  public final void setPurchases(ArrayList<Purchase> purchases) {
    ArrayList<Purchase> myPurchases = new ArrayList<>();
    myPurchases.addAll(purchases);
    this.purchases = purchases;
    // notifyDataSetChanged rebinds every visible row, because no finer change information is kept.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    int itemCount = 0;
    // With maxItems 2 and five purchases, only two rows show; with the default -1, all five do.
    if (purchases == null) {
      itemCount = 0;
    } else if (maxItems >= 0 && purchases.size() > maxItems) {
      itemCount = maxItems;
    } else {
      itemCount = purchases.size();
    }
    return itemCount;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return CoachSalesAdapter$CoachSalesViewHolder.create(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CoachSalesAdapter$CoachSalesViewHolder viewHolder = (CoachSalesAdapter$CoachSalesViewHolder) holder;
    Purchase purchase = purchases.get(position);

    // The listener is replaced on every bind, so a recycled row emits the purchase it currently
    // shows.
    viewHolder.button.setOnClickListener(v -> emitPurchase(purchase));

    Context context = viewHolder.rootView.getContext();
    String title = purchase.getTitle();
    String duration = purchase.getDurationString();
    String priceString = purchase.getPrice();
    // Fallback symbol, kept when the currency code is null or unknown and Currency.getInstance
    // throws.
    String currency = "\u20ac";
    try {
      currency = Currency.getInstance(purchase.getCurrencyCode()).getSymbol();
    } catch (Exception ignored) {
      // ignore
    }

    if ("subs".equals(purchase.getType())) {
      viewHolder.perMonth.setText(R.string.sales_page_per_month);
      viewHolder.separator.setText("/");
      // Subscriptions show a monthly price. For example, 59.99 over a billing period of 12 gives
      // 4.999, which rounds to 5.0 and formats as 5.00. The default Locale may write this as 5,00,
      // which the split below handles.
      double pricePerMonth = purchase.getPriceAsDouble() / purchase.getBillingPeriod();
      priceString = String.format(Locale.getDefault(), "%.2f", Math.round(pricePerMonth * 100.0) / 100F);
    } else if ("inapp".equals(purchase.getType())) {
      viewHolder.perMonth.setText(R.string.sales_page_per_program);
      viewHolder.separator.setText("");
      priceString = String.format(Locale.getDefault(), "%.2f", Math.round(purchase.getPriceAsDouble() * 100F) / 100F);
    }
    timber.log.Timber.d("Price is " + priceString);
    String dollars = "?", cents = "?";

    String[] stringValues = null;
    // A separator counts only if at least one character comes before it. With neither separator,
    // the text is split at non-digits: 12 gives 12 and cents 99, and a string of only non-digits
    // yields no parts and leaves both as ?.
    if (priceString.indexOf(".") > 0) {
      stringValues = priceString.split("\\.");
    } else if (priceString.indexOf(",") > 0) {
      stringValues = priceString.split("\\,");
    } else {
      stringValues = priceString.split("[^0-9]");
    }
    if (stringValues.length > 0) {
      dollars = stringValues[0];
      if (stringValues.length > 1) {
        cents = stringValues[1];
      } else {
        cents = "99";
      }
    }
    if (purchase.getCompareSavingsTo() != null) {
      timber.log.Timber.d("Comparing %s to %s", purchase.getSku(), purchase.getCompareSavingsTo().getSku());
      Purchase comparePurchase = purchase.getCompareSavingsTo();
      double comparePrice = comparePurchase.getPriceAsDouble();
      double mainPrice = purchase.getPriceAsDouble();
      if ("subs".equals(comparePurchase.getType())) {
        comparePrice = comparePrice / comparePurchase.getBillingPeriod();
      }
      if ("subs".equals(purchase.getType())) {
        mainPrice = mainPrice / purchase.getBillingPeriod();
      }
      // When either side is a subscription, savings compare monthly prices. For example, main 5.00
      // against 9.99 gives 1 - 0.5005, about 0.4995, which rounds to 50 for
      // R.string.download_save. A compare price of zero or below skips the division and shows
      // R.string.download_payone instead.
      if (comparePrice > 0) {
        title = context.getResources().getString(
            R.string.download_save,
            Math.round((1F - (mainPrice / comparePrice)) * 100F));
      } else {
        title = context.getResources().getString(R.string.download_payone);
      }
    } else {
      timber.log.Timber.d("Compare to position %d but is null", purchase.getCompareToPosition());
    }

    // Both branches set the tint because recycled rows would otherwise keep the previous row's
    // color.
    if (purchase.isPromoted()) {
      ViewCompat.setBackgroundTintList(viewHolder.header, ContextCompat.getColorStateList(context, R.color.dialogAccent));
      ViewCompat.setBackgroundTintList(viewHolder.button, ContextCompat.getColorStateList(context, R.color.dialogAccent));
    } else {
      ViewCompat.setBackgroundTintList(viewHolder.header, ContextCompat.getColorStateList(context, R.color.secondary_text));
      ViewCompat.setBackgroundTintList(viewHolder.button, ContextCompat.getColorStateList(context, R.color.secondary_text));
    }
    viewHolder.header.setText(title);
    viewHolder.duration.setText(duration);
    viewHolder.price.setText(dollars);
    viewHolder.price_cents.setText(cents + " " + currency);
  }

}
