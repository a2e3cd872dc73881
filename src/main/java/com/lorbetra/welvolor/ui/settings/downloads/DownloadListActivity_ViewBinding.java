/*
 * Binds the download screen's section layouts, both lists and the two program text views onto the
 * activity's fields, on top of the base activity binding. The one-argument constructor uses the
 * window's decor view as the root for lookups. Every lookup is required, so a missing id or a view
 * of the wrong type fails with a message naming the field. unbind clears these fields, then calls
 * the base unbind, and throws if called twice.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class DownloadListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadListActivity target;

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's own.
    super(target, source);

    this.target = target;

    target.layoutCoach = Utils.findRequiredViewAsType(source, R.id.layoutCoach, "field 'layoutCoach'", LinearLayout.class);
    target.layoutCoachEmpty = Utils.findRequiredViewAsType(source, R.id.layoutCoachEmpty, "field 'layoutCoachEmpty'", LinearLayout.class);
    target.layoutCoachList = Utils.findRequiredViewAsType(source, R.id.layoutCoachList, "field 'layoutCoachList'", LinearLayout.class);
    target.layoutSingleEmpty = Utils.findRequiredViewAsType(source, R.id.layoutSingleEmpty, "field 'layoutSingleEmpty'", LinearLayout.class);
    target.recyclerSingle = Utils.findRequiredViewAsType(source, R.id.recyclerSingle, "field 'recyclerSingle'", RecyclerView.class);
    target.recyclerCoach = Utils.findRequiredViewAsType(source, R.id.recyclerCoach, "field 'recyclerCoach'", RecyclerView.class);
    target.textProgramName = Utils.findRequiredViewAsType(source, R.id.textProgramName, "field 'textProgramName'", TextView.class);
    target.textProgramWeek = Utils.findRequiredViewAsType(source, R.id.textProgramWeek, "field 'textProgramWeek'", TextView.class);
  }

  @Override
  public final void unbind() {
    DownloadListActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails here without reaching the base
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCoach = null;
    target.layoutCoachEmpty = null;
    target.layoutCoachList = null;
    target.layoutSingleEmpty = null;
    target.recyclerSingle = null;
    target.recyclerCoach = null;
    target.textProgramName = null;
    target.textProgramWeek = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
