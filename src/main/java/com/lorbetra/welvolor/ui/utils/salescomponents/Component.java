package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.view.ViewGroup;

/**
 * One block of a sales page (an image, a video, the product slider), read from the remote
 * configuration. The paddings are in dp; each component builds its own view holder.
 */
public abstract class Component {

  protected int paddingLeft;
  protected int paddingTop;
  protected int paddingRight;
  protected int paddingBottom;
  /** The component's name in the configuration, for tracking. */
  protected String name;

  public String getName() {
    return name;
  }

  public abstract ComponentViewHolder onCreateViewHolder(ViewGroup parent);
}
