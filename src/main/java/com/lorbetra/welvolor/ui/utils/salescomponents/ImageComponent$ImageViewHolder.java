/*
 * Holds the inflated view of an image sales component. It exposes the bound ImageView and a
 * description string, which ImageComponent fills in when it first builds the holder.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class ImageComponent$ImageViewHolder extends ComponentViewHolder {

  @BindView(R.id.image) ImageView image;
  String description;

  private ImageComponent$ImageViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * Inflates without attaching to parent and leaves attaching to the caller.
   */
  public static ImageComponent$ImageViewHolder create(ViewGroup parent) {
    View v =
      LayoutInflater.from(parent.getContext()).inflate(R.layout.component_image, parent, false);
    return new ImageComponent$ImageViewHolder(v);
  }
}
