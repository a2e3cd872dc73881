/*
 * Sets the button's selected state to status and its text to the remove string when selected,
 * otherwise to the add string.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions;

import android.widget.TextView;

import com.lorbetra.welvolor.daypartsonboarding.R;

public final class DaypartsEditActionsAdapterKt {
   public static final void toggle(TextView view, boolean status) {
      String text;
      if (status) {
         view.setSelected(true);
         text = view.getContext().getString(R.string.a_daypart_remove);
      } else {
         view.setSelected(false);
         text = view.getContext().getString(R.string.a_daypart_add);
      }

      view.setText(text);
   }
}
