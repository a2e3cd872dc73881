/*
 * RecyclerView adapter listing a day's actions for editing. Some rows act as section headers and
 * the rest as entries with an add/remove button. Binding decides header or entry by comparing the
 * title with two string resources, and shows a featured label for sandwich action types. A tap
 * flips the action's selected flag in place and reports the change to the presenter, so the items
 * and the presenter share that selection state.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.core.models.ActionType;
import com.lorbetra.welvolor.core.models.DimensionsKt;
import com.lorbetra.welvolor.daypartsonboarding.R;
import com.lorbetra.welvolor.models.DayActionDomainModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vj.h_2;

public final class DaypartsEditActionsAdapter extends RecyclerView.Adapter<DaypartsEditActionsAdapter.OnboardingOptionsViewHolder> {
   private final List<DayActionDomainModel> actions;
   private final DaypartsEditActionsContract.Presenter presenter;

   public DaypartsEditActionsAdapter(List<DayActionDomainModel> actions, DaypartsEditActionsContract.Presenter presenter) {
      super();
      this.actions = actions;
      this.presenter = presenter;
   }

   @Override
   public int getItemCount() {
      return this.actions.size();
   }

   @Override
   public void onBindViewHolder(DaypartsEditActionsAdapter.OnboardingOptionsViewHolder holder, int position) {
      DayActionDomainModel action = this.actions.get(position);
      holder.bind(action, this.presenter);
   }

   @Override
   public DaypartsEditActionsAdapter.OnboardingOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Every row inflates the same layout, which holds both the header and the entry views; bind
      // shows one group and hides the other.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_listview, parent, false);
      return new DaypartsEditActionsAdapter.OnboardingOptionsViewHolder(view);
   }

   public static final class OnboardingOptionsViewHolder extends RecyclerView.ViewHolder {
      public OnboardingOptionsViewHolder(View view) {
         super(view);
      }

      public final void bind(DayActionDomainModel action, DaypartsEditActionsContract.Presenter presenter) {
         View itemView = this.itemView;
         ((TextView)itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_title)).setText(action.getTitle());
         ((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_subtitle)).setText(action.getSubtitle());
         // checkNotNull below throws NullPointerException if resolveActionType gives null for any
         // type other than "unknown", so every other type string must resolve.
         if (!Intrinsics.areEqual(action.getActionType(), "unknown")) {
            ActionType actionType = DimensionsKt.resolveActionType(action.getActionType());
            Intrinsics.checkNotNull(actionType);
            if (actionType.isSandwich()) {
               ViewExtKt.visible((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_featured));
            } else {
               ViewExtKt.gone((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_featured));
            }
         } else {
            ViewExtKt.gone((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_featured));
         }

         // A title equal to either the recommended or the more string marks a header row: the
         // header shows the title and the entry layout is hidden. Any other title is a normal
         // entry whose add button is shown.
         if (!Intrinsics.areEqual(action.getTitle(), itemView.getContext().getString(com.lorbetra.welvolor.daypartsonboarding.R.string.a_daypart_recommened)) && !Intrinsics.areEqual(action.getTitle(), itemView.getContext().getString(com.lorbetra.welvolor.daypartsonboarding.R.string.a_daypart_more))) {
            ViewExtKt.gone((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.header));
            ViewExtKt.visible((ConstraintLayout)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.list_item_view));
            ViewExtKt.visible((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add));
            // Quiz entries get no add button
            if (h_2.N(action.getTitle(), "Quiz of the day") == 0) {
               ViewExtKt.gone((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add));
            }
         } else {
            ViewExtKt.visible((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.header));
            ((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.header)).setText(action.getTitle());
            ViewExtKt.gone((ConstraintLayout)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.list_item_view));
         }

         TextView actionAdd = (TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add);
         // Runs for header rows too, so after binding the button's state and text always match
         // action.getSelected(). Without this, a recycled view would keep the previous row's
         // state.
         DaypartsEditActionsAdapterKt.toggle(actionAdd, action.getSelected());
         ((TextView)this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The view's selected flag, not the model, picks the direction; toggle set it from
               // the model at bind time. For example, a selected button sets the action to false,
               // calls removeAction, then shows the add text.
               if (((TextView)OnboardingOptionsViewHolder.this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add)).isSelected()) {
                  action.setSelected(false);
                  presenter.removeAction(action);
               } else {
                  action.setSelected(true);
                  presenter.addAction(action);
               }

               TextView actionAdd = (TextView)OnboardingOptionsViewHolder.this.itemView.findViewById(com.lorbetra.welvolor.daypartsonboarding.R.id.action_add);
               DaypartsEditActionsAdapterKt.toggle(actionAdd, action.getSelected());
            }
         });
      }
   }
}
