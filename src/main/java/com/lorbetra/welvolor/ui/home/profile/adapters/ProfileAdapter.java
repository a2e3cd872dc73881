/*
 * Builds a sectioned profile list by registering five item delegates with the delegation library's
 * manager, then swapping whole section lists in through changeSections. The constructor fills the
 * delegate list once. changeSections and dispose walk that same list, so the delegate instances
 * live as long as the adapter. Before new sections are shown, each delegate that also implements
 * Disposable is told to release what it holds, and the caller's callback runs only after the
 * refresh.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters;

import com.lorbetra.welvolor.core.Disposable;
import com.lorbetra.welvolor.ui.home.profile.ProfileSections;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAdapter extends ListDelegationAdapter<List<? extends ProfileSections>> {

    private final List<ProfileSections> sectionItems = new ArrayList<>();
    /**
     * Kept beside the manager so dispose can reach the same delegate objects that were registered.
     */
    private final List<AdapterDelegate<List<ProfileSections>>> adapterDelegates = new ArrayList<>();

    public ProfileAdapter() {
        super();

        sectionItems.clear();
        sectionItems.addAll(sectionItems);

        ((List) adapterDelegates).addAll(
                CollectionsKt.listOf(new AdapterDelegate[]{
                new ActiveDaysAdapterDelegate(),
                new CalendarsAdapterDelegate(),
                new SessionHistoryAdapterDelegate(),
                new SessionByCategoryAdapterDelegate(),
                new TimeByCategoryAdapterDelegate()
                })
        );

        for (AdapterDelegate<List<ProfileSections>> delegate : adapterDelegates) {
            delegatesManager.addDelegate((AdapterDelegate) delegate);
        }

        setItems(sectionItems);
    }

    public final void changeSections(List<? extends ProfileSections> sections, Function0<Unit> onStopTracing) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(onStopTracing, "onStopTracing");

        //dispose the current delegates before showing the new sections
        dispose();

        setItems(sections);
        notifyDataSetChanged();

        // The callback runs synchronously once the refresh has been requested, not after the rows
        // are drawn.
        onStopTracing.invoke();
    }

    public final void dispose() {
        for (AdapterDelegate<List<ProfileSections>> delegate : adapterDelegates) {
            // Delegates that do not implement Disposable are skipped, and none is removed, so they
            // stay registered for the next sections.
            Disposable disposable = delegate instanceof Disposable ? (Disposable) delegate : null;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}
