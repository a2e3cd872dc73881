/*
 * Function reference adapter: invoking it with a GoalUiEntity calls selectGoal on the view model
 * given as receiver. CurrentGoalsFragment passes it to the adapter delegate as the goal tap
 * callback.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.GoalUiEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GoalSelectFunction extends FunctionReferenceImpl implements Function1 {
    public GoalSelectFunction(Object viewModel) {
        super(1, viewModel, CurrentGoalsViewModel.class, "selectGoal", "selectGoal(Lcom/lorbetra/welvolor/ui/welcome_back/goals/adapter/GoalUiEntity;)V", 0);
    }

    @Override
    public Object invoke(Object goal) {
        // The untyped entry point casts its argument, so a non-GoalUiEntity throws
        // ClassCastException. It returns Unit, as Function1 requires a result.
        invoke((GoalUiEntity) goal);
        return Unit.INSTANCE;
    }

    public final void invoke(GoalUiEntity goalUiEntity) {
        // A null goal is rejected before selectGoal is called.
        Intrinsics.checkNotNullParameter(goalUiEntity, "p0");
        ((CurrentGoalsViewModel) this.receiver).selectGoal(goalUiEntity);
    }
}
