/*
 * Holds one package row of the coach sales list. create inflates coach_sales_package_row and binds
 * the header, duration, price, cents, per-unit label, separator and buy button, so
 * CoachSalesAdapter can fill them directly.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class CoachSalesAdapter$CoachSalesViewHolder extends RecyclerView.ViewHolder {

  /**
   * Kept so the adapter can reach a Context through the row.
   */
  View rootView;

  @BindView(R.id.sales_page_pack_row_header)
  TextView header;
  @BindView(R.id.duration)
  TextView duration;
  @BindView(R.id.sales_page_pack_row_price)
  TextView price;
  @BindView(R.id.sales_page_pack_row_price_cent)
  TextView price_cents;
  @BindView(R.id.sales_page_pack_row_price_per)
  TextView perMonth;
  @BindView(R.id.sales_page_pack_row_price_separator)
  TextView separator;
  @BindView(R.id.sales_page_pack_row_button)
  Button button;

  /**
   * Private, so rows can only be made through create.
   */
  private CoachSalesAdapter$CoachSalesViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    rootView = itemView;
  }

  public static CoachSalesAdapter$CoachSalesViewHolder create(ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
    // so the row's layout params resolve against it.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_sales_package_row, parent, false);
    return new CoachSalesAdapter$CoachSalesViewHolder(view);
  }
}
