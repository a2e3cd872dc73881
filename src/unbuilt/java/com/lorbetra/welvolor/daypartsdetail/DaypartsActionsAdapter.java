/*
 * Shows a daypart's actions in a RecyclerView, one row per list entry, and turns row taps into
 * presenter calls. Each bind fills the title, check icon and sandwich icon. It wires the check
 * icon to ActionCheckClickListener, and both the detail icon and the row area to goToActionDetail.
 * Check taps end in handleCheckClick, which either shows a popup or marks the action done.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.core.models.ActionType;
import com.lorbetra.welvolor.core.models.DimensionsKt;
import com.lorbetra.welvolor.daypartsonboarding.R;
import com.lorbetra.welvolor.models.DayActionDomainModel;

import java.util.List;

public final class DaypartsActionsAdapter extends RecyclerView.Adapter<DaypartsActionsAdapter.OnboardingOptionsViewHolder> {

    /**
     * Holds the list reference it was given; the row count and the bound data follow this list.
     * RecyclerView only shows changes to it after the adapter is notified.
     */
    private final List<DayActionDomainModel> actions;
    private final DaypartsDetailContract.Presenter presenter;

    public DaypartsActionsAdapter(List<DayActionDomainModel> actions, DaypartsDetailContract.Presenter presenter) {
        this.actions = actions;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DaypartsActionsAdapter.OnboardingOptionsViewHolder holder, int position) {
        DayActionDomainModel action = actions.get(position);
        holder.bind(action, presenter);
    }

    @NonNull
    @Override
    public OnboardingOptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_edit, parent, false);
        return new OnboardingOptionsViewHolder(view);
    }

    public static final class OnboardingOptionsViewHolder extends RecyclerView.ViewHolder {

        public OnboardingOptionsViewHolder(@NonNull View view) {
            super(view);
        }

        /**
         * The order of checks matters. An action that is already checked only gets the uncheckable
         * popup, so this path never unchecks it. Otherwise, a result of 0 from vj.h_2.N on the
         * title and the literal "Quiz of the Day" shows the quiz popup instead of checking. Any
         * other action gets the green tick at once, before presenter.check is called with the
         * holder's current adapter position.
         */
        private static final void handleCheckClick(DayActionDomainModel $action, DaypartsDetailContract.Presenter $presenter, View $this_with, DaypartsActionsAdapter.OnboardingOptionsViewHolder this$0, View it) {
            if ($action.getChecked()) {
                $presenter.showUncheckablePopup();
            } else if (vj.h_2.N($action.getTitle(), "Quiz of the Day") == 0) {
                $presenter.showQuizUncheckablePopup();
            } else {
                ((ImageView) $this_with.findViewById(R.id.item_action_check)).setImageResource(R.drawable.green_round_tick);
                // getAdapterPosition is read at click time, so it reflects moves since the bind.
                // It returns RecyclerView.NO_POSITION (-1) when the row is no longer bound.
                $presenter.check($action, this$0.getAdapterPosition());
            }
        }

        /**
         * Entry point used by ActionCheckClickListener; l is the clicked view.
         */
        public static void onCheckClick(DayActionDomainModel $action, DaypartsDetailContract.Presenter $presenter, View $this_with, DaypartsActionsAdapter.OnboardingOptionsViewHolder this$0, View l) {
            handleCheckClick($action, $presenter, $this_with, this$0, l);
        }

        public final void bind(DayActionDomainModel action, DaypartsDetailContract.Presenter presenter) {
            // Rows are recycled, so every view state (text, check image, sandwich visibility,
            // listeners) is set on each bind, in both branches. Otherwise state left over from an
            // earlier action would show.
            View itemView = this.itemView;
            ((TextView) itemView.findViewById(R.id.item_action_name)).setText(action.getTitle());
            if (action.getChecked()) {
                ((ImageView) itemView.findViewById(R.id.item_action_check)).setImageResource(R.drawable.green_round_tick);
            } else {
                ((ImageView) itemView.findViewById(R.id.item_action_check)).setImageResource(R.drawable.ic_radio_button_unchecked);
            }
            ((ImageView) itemView.findViewById(R.id.item_action_check)).setOnClickListener(new ActionCheckClickListener(presenter, action, this, itemView));
            // The raw action type is mapped to an ActionType, and only its isSandwich flag is used
            // here.
            ActionType actionType = DimensionsKt.resolveActionType(action.getActionType());
            if (actionType.isSandwich()) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.item_action_sandwich);
                ViewExtKt.visible(imageView);
            } else {
                ImageView imageView2 = (ImageView) itemView.findViewById(R.id.item_action_sandwich);
                ViewExtKt.gone(imageView2);
            }
            // The holder is captured so both lambdas read the position when clicked, not when
            // bound.
            final DaypartsActionsAdapter.OnboardingOptionsViewHolder holder = this;
            ((ImageView) itemView.findViewById(R.id.item_action_detail)).setOnClickListener(it -> {
                presenter.goToActionDetail(action, holder.getAdapterPosition());
            });

            ((ConstraintLayout) itemView.findViewById(R.id.clickable_area)).setOnClickListener(it -> {
                presenter.goToActionDetail(action, holder.getAdapterPosition());
            });
        }


    }
}
