/*
 * Click handler for an auto-complete row that reads the current text of the row's autocompleteTv
 * view and passes it as a String to the email callback.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail;

import android.view.View;
import android.widget.TextView;

import com.lorbetra.welvolor.R;

import kotlin.jvm.functions.Function1;

/**
 * Passes the text of the clicked auto-complete item to the email click callback.
 */
public final class AutoCompleteClickListener implements View.OnClickListener {
  public final Function1 onClickEmail;
  public final View itemView;

  public AutoCompleteClickListener(View itemView, Function1 onClickEmail) {
    this.onClickEmail = onClickEmail;
    this.itemView = itemView;
  }

  /**
   * The clicked view argument is not used; the text comes from the stored itemView, so it is
   * whatever the binder last displayed.
   */
  @Override
  public final void onClick(View it) {
    Function1 onClickEmail = this.onClickEmail;
    View itemView = this.itemView;
    onClickEmail.invoke(((TextView)itemView.findViewById(R.id.autocompleteTv)).getText().toString()
    );
  }

}
