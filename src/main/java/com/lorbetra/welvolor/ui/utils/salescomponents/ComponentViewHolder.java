package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the view that a sales page component shows.
 */
public abstract class ComponentViewHolder extends RecyclerView.ViewHolder {

  protected ComponentViewHolder(View itemView) {
    super(itemView);
  }
}
