/*
 * Click listener for one action row's check icon. It holds the action, presenter, row view and
 * view holder captured at bind time and forwards them, with the clicked view, to
 * OnboardingOptionsViewHolder.onCheckClick.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.View;

import com.lorbetra.welvolor.models.DayActionDomainModel;

public final class ActionCheckClickListener implements View.OnClickListener {
    public final DayActionDomainModel action;
    public final DaypartsDetailContract.Presenter presenter;
    public final View itemView;
    public final DaypartsActionsAdapter.OnboardingOptionsViewHolder holder;

    public ActionCheckClickListener(DaypartsDetailContract.Presenter presenter, DayActionDomainModel action,
            DaypartsActionsAdapter.OnboardingOptionsViewHolder holder, View itemView) {
        this.holder = holder;
        this.action = action;
        this.itemView = itemView;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The action and views are the ones captured when the row was bound. The holder is passed
        // so the row position is read at click time.
        DaypartsActionsAdapter.OnboardingOptionsViewHolder.onCheckClick(this.action, this.presenter, this.itemView, this.holder, view);
    }
}
