/*
 * Connects the activity's button to doClickSalesButton and later undoes that link. The constructor
 * finds the required button view in the source view, keeps it, and sets a debouncing click
 * listener on it. unbind clears the listener and the references, then lets the base binding
 * release its own.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class DownloadSalesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadSalesActivity target;

  private View viewButton;

  public DownloadSalesActivity_ViewBinding(DownloadSalesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadSalesActivity_ViewBinding(final DownloadSalesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the method in the exception that findRequiredView throws when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.button, "method 'doClickSalesButton'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickSalesButton();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once: target is cleared on the first call, so a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    viewButton.setOnClickListener(null);
    viewButton = null;

    super.unbind();
  }
}
