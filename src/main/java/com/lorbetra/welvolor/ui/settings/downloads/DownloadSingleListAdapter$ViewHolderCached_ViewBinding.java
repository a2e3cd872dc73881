/*
 * Fills the three TextView fields of a ViewHolderCached from its item view and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which fails, citing the quoted field name,
 * when the id is missing or the view is not a TextView.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.view.View;
import android.widget.TextView;

import com.lorbetra.welvolor.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadSingleListAdapter$ViewHolderCached_ViewBinding implements Unbinder {
  private DownloadSingleListAdapter.ViewHolderCached target;

  public DownloadSingleListAdapter$ViewHolderCached_ViewBinding(
      DownloadSingleListAdapter.ViewHolderCached target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.duration, "field 'duration'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.calories, "field 'calories'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadSingleListAdapter.ViewHolderCached target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder let go of its view references once it is unbound.
    target.title = null;
    target.duration = null;
    target.calories = null;
  }
}
