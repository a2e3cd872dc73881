/*
 * Shows the selectable goals in a RecyclerView and forwards taps to the view model. It enables the
 * continue button from view model state. On a continue event it asks the hosting activity, when it
 * is a NextListener, to go next. The view model lives in this fragment's own store and is built
 * with the injected factory. Nearly every path reaches it: the adapter's click callback, the
 * observers, the button and onResume. So injection in onViewCreated must happen before any of them
 * runs.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.core.ui.VerticalSpaceItemDecoration;
import com.lorbetra.welvolor.core.utils.DimensionsKt;
import com.lorbetra.welvolor.ui.welcome_back.NextListener;
import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.CurrentGoalDiff;
import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.CurrentGoalsAdapterKt;
import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.GoalUiEntity;
import com.google.android.material.button.MaterialButton;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.List;

import javax.inject.Inject;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

public final class CurrentGoalsFragment extends Fragment {

    /**
     * Filled by the member injector. Reads go through getCurrentGoalsVmFactory, which throws while
     * it is still null.
     */
    @Inject
    public CurrentGoalsVmFactory currentGoalsVmFactory;

    /**
     * Built on the first getAdapter call. Building it binds selectGoal on the view model, so that
     * first call also creates the view model.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new Function0<AsyncListDifferDelegationAdapter<GoalUiEntity>>() {
        @Override
        public final AsyncListDifferDelegationAdapter<GoalUiEntity> invoke() {
            return new AsyncListDifferDelegationAdapter<>(new CurrentGoalDiff(), CurrentGoalsAdapterKt.currentGoalDelegate(new GoalSelectFunction(CurrentGoalsFragment.this.getViewModel())));
        }
    });

    private final AsyncListDifferDelegationAdapter<GoalUiEntity> getAdapter() {
        return (AsyncListDifferDelegationAdapter) adapterLazy.getValue();
    }

    /**
     * Assigned in the constructor. Resolving it calls the factory, so it must not be read before
     * injection.
     */
    private final Lazy viewModelLazy;

    private final CurrentGoalsViewModel getViewModel() {
        return (CurrentGoalsViewModel) viewModelLazy.getValue();
    }

    public CurrentGoalsFragment() {
        super(R.layout.current_goals_fragment);
        // The factory is read only when the view model is first created, not here. This is why the
        // constructor can run long before injection.
        Function0<ViewModelProvider.Factory> vmFactoryFunction = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return CurrentGoalsFragment.this.getCurrentGoalsVmFactory();
            }
        };

        // The fragment itself becomes the store owner. The owner is resolved lazily once, then
        // shared by the store and extras producers.
        Function0<Fragment> fragmentProducer = new FragmentProvider(this);

        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(fragmentProducer));
        Function0<ViewModelStore> storeProducer = new ViewModelStoreProvider(ownerLazy);
        Function0<CreationExtras> extrasProducer = new CreationExtrasProvider(null, ownerLazy);

        // On first getValue, this asks this fragment's store for a CurrentGoalsViewModel. If the
        // store has none, the factory above creates it. Later reads return the same instance.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CurrentGoalsViewModel.class), storeProducer, vmFactoryFunction);
    }

    // Entry points for the shared listener classes that forward to this fragment.
    public static void handleUiEvent(CurrentGoalsFragment fragment, OneTimeEvent event) {
        onUiEvent(fragment, event);
    }

    public static void handleContinueClick(CurrentGoalsFragment fragment, View view) {
        onContinueClick(fragment, view);
    }

    private final void initViews() {
        // getView is non-null here because this runs only from onViewCreated.
        RecyclerView rv = getView().findViewById(R.id.currentGoalsRv);
        rv.setAdapter(getAdapter());
        // With no item animator, items swap without animation when the differ updates the list.
        rv.setItemAnimator(null);
        // Each of the four spacing values is given in dp and converted to pixels for this context.
        rv.addItemDecoration(new VerticalSpaceItemDecoration(DimensionsKt.dip(rv.getContext(), 20), DimensionsKt.dip(rv.getContext(), 20), DimensionsKt.dip(rv.getContext(), 16), DimensionsKt.dip(rv.getContext(), 16)));
    }

    private final void initListeners() {
        MaterialButton continueButton = getView().findViewById(R.id.currentGoalsContinueBtn);
        continueButton.setOnClickListener(view -> onContinueClick(CurrentGoalsFragment.this, view));
    }

    /**
     * Static so that both the click lambda and handleContinueClick can share it.
     */
    private static final void onContinueClick(CurrentGoalsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().continueClick();
    }

    private final void observeEvents() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        getViewModel().getUiEvent$app_release().observe(getViewLifecycleOwner(), event -> onUiEvent(CurrentGoalsFragment.this, (OneTimeEvent) event));
    }

    private static final void onUiEvent(CurrentGoalsFragment fragment, OneTimeEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a ContinueEvent leads anywhere. Any other content, including null, fails instanceof
        // and is ignored.
        if ((CurrentGoalsViewModel.Events) event.getContentIfNotHandled() instanceof CurrentGoalsViewModel.Events.ContinueEvent) {
            FragmentActivity activity = fragment.requireActivity();
            NextListener listener;
            // If the activity is not a NextListener, the continue event is dropped without any
            // effect.
            if (activity instanceof NextListener) {
                listener = (NextListener) activity;
            } else {
                listener = null;
            }
            if (listener != null) {
                listener.goNext();
            }
        }
    }

    private final void observeViewState() {
        LiveData listChange = getViewModel().getListChange();
        final AsyncListDifferDelegationAdapter<GoalUiEntity> adapter = getAdapter();
        // Each emitted list replaces the adapter items. The async differ then uses CurrentGoalDiff
        // to update only the changed rows.
        listChange.observe(getViewLifecycleOwner(),
                new Observer<List<GoalUiEntity>>() {
                    @Override
                    public final void onChanged(List<GoalUiEntity> items) {
                        adapter.setItems(items);
                    }
                });
        // The button is looked up once and captured by the observer below.
        final MaterialButton button = getView().findViewById(R.id.currentGoalsContinueBtn);
        getViewModel().getEnableContinueChange().observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean enabled) {
                        // Expects a non-null Boolean, because unboxing null would throw here.
                        button.setEnabled(enabled.booleanValue());
                    }
                });
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection. For example, reading
     * the view model before onViewCreated reaches this throw.
     */
    public final CurrentGoalsVmFactory getCurrentGoalsVmFactory() {
        CurrentGoalsVmFactory currentGoalsVmFactory = this.currentGoalsVmFactory;
        if (currentGoalsVmFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentGoalsVmFactory");
            throw null;
        }
        return currentGoalsVmFactory;
    }

    /**
     * Rejects null with a NullPointerException naming the parameter.
     */
    public final void setCurrentGoalsVmFactory(CurrentGoalsVmFactory currentGoalsVmFactory) {
        Intrinsics.checkNotNullParameter(currentGoalsVmFactory, "<set-?>");
        this.currentGoalsVmFactory = currentGoalsVmFactory;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Must precede initViews. Creating the adapter reaches the view model, and the view model
        // needs the injected factory.
        App.getAppComponent().inject(this);

        initViews();
        initListeners();
        observeViewState();
        observeEvents();
    }

    @Override
    public void onDestroyView() {
        // The adapter lives as long as the fragment, while the view is recreated. Clearing it
        // releases the adapter's link to the old RecyclerView before the view goes away.
        RecyclerView rv = getView().findViewById(R.id.currentGoalsRv);
        rv.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen calls sendViewEvent again.
        getViewModel().sendViewEvent();
    }
}
