/*
 * Binds one auto-complete email row by showing the entity's input text in black, followed by its
 * added text in gray, inside autocompleteTv. It then installs a click listener that sends the
 * row's displayed text to the email callback. The view holder runs it on each bind with that
 * bind's payload list, which the rendering does not read.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.AutoCompleteEmailEntity;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AutoCompleteEmailBinder extends Lambda implements Function1 {
  public final AdapterDelegateViewHolder<AutoCompleteEmailEntity> holder;
  public final Function1<String, Unit> onClickEmail;

  public AutoCompleteEmailBinder(AdapterDelegateViewHolder<AutoCompleteEmailEntity> holder, Function1<? super String, Unit> onClickEmail) {
    super(1);
    this.holder = holder;
    this.onClickEmail = (Function1<String, Unit>) onClickEmail;
  }

  /**
   * Untyped entry point that casts the argument to a List, delegates to the typed overload and
   * always returns Unit.
   */
  @Override
  public Object invoke(Object payloads) {
    this.invoke((List) payloads);
    return Unit.INSTANCE;
  }

  // Shows the typed input in black followed by the suggested completion in gray.
  public final void invoke(List<? extends Object> it) {
    AdapterDelegateViewHolder<AutoCompleteEmailEntity> viewHolder = this.holder;
    View itemView = viewHolder.itemView;
    Function1<String, Unit> onClickEmail = this.onClickEmail;
    TextView view = itemView.findViewById(R.id.autocompleteTv);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
    // The start index is taken before each append, so each span covers exactly the text just
    // appended.
    int start = builder.length();
    builder.append(viewHolder.getItem().getInput());
    builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    span = new ForegroundColorSpan(Color.GRAY);
    start = builder.length();
    builder.append(viewHolder.getItem().getAdded());
    builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    view.setText(new SpannedString(builder));
    // A new listener is set on every bind and replaces the one from the previous bind on this
    // recycled row.
    itemView.setOnClickListener(new AutoCompleteClickListener(itemView, onClickEmail));
  }
}
