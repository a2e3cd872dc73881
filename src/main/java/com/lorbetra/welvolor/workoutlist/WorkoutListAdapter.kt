/*
 * Feeds the today screen's section list to a RecyclerView by registering eight delegates, each of
 * which renders the section types it claims. The same delegate instances are kept in a field so
 * later calls can reach them. hideGoogleFitSection, refreshFreeLabelItems and removeBanner each
 * change the items or a delegate's state and then notify the view so the rows are rebound.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.core.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

@Deprecated(message = "unification project")
class WorkoutListAdapter(
    workoutListItems: List<TodayScreenSections>,
    isPro: Boolean,
    showFreeLabel: Boolean,
    enableTrailerCache: Boolean,
) : ListDelegationAdapter<List<TodayScreenSections>>() {

    /**
     * Delegates are added to the manager in this order. Keeping the list lets dispose and
     * refreshFreeLabelItems act on the exact instances doing the rendering.
     */
    private val adapterDelegates: List<@JvmSuppressWildcards AdapterDelegate<List<TodayScreenSections>>> =
        listOf(
            GreetingsAdapterDelegate(),
            DailyGoalAdapterDelegate(
                mainisUserPro = isPro,
                showIsFreeLabel = showFreeLabel,
                enableTrailerCache = enableTrailerCache
            ),
            GoogleFitOldExploreAdapterDelegate(),
            FeaturedCollectionSectionAdapterDelegate(),
            WorkoutListSectionAdapterDelegate() as AdapterDelegate<List<TodayScreenSections>>,
            PopularCollectionsSectionAdapterDelegate(),
            FilteredGroupSectionAdapterDelegate(),
            NewTodayBannerAdapterDelegate(),
        )

    init {
        adapterDelegates.forEach {
            delegatesManager.addDelegate(it)
        }
        items = workoutListItems
    }

    /**
     * Calls dispose on each delegate through the Disposable interface, so every registered
     * delegate has to implement it.
     */
    fun dispose() {
        adapterDelegates.forEach {
            (it as Disposable).dispose()
        }
    }

    fun hideGoogleFitSection() {
        // orEmpty makes an unset list behave as empty, so the call still leaves a valid, empty
        // list.
        this.items = items.orEmpty().filterNot { it is TodayScreenSections.GoogleFitSection }
        notifyDataSetChanged()
    }

    /**
     * Only the first DailyGoalAdapterDelegate receives the new flag. The full redraw then rebinds
     * every row so the free labels are recomputed.
     */
    fun refreshFreeLabelItems(isPro: Boolean) {
        if (adapterDelegates.isNotEmpty()) {
            val dailyGoalAdapter =
                adapterDelegates.filterIsInstance<DailyGoalAdapterDelegate>()

            if (dailyGoalAdapter.isNotEmpty() && dailyGoalAdapter.first() is DailyGoalAdapterDelegate) {
                (dailyGoalAdapter.first() as DailyGoalAdapterDelegate).updateIsPro(isPro)
                notifyDataSetChanged()
            }
        }
    }

    fun removeBanner() {
        val current = items.orEmpty()
        // The index is taken from the list before filtering, because that is the position the view
        // still shows. For example, with [Greetings, NewTodayBanner, DailyGoal] it gives 1, and
        // notifyItemRemoved(1) follows.
        val index = current.indexOfFirst { it is TodayScreenSections.NewTodayBanner }
        if (index == -1) return
        this.items = current.filterNot { it is TodayScreenSections.NewTodayBanner }
        // A single banner is reported at its own position; several banners redraw the whole list.
        if (current.size - items.orEmpty().size == 1) notifyItemRemoved(index) else notifyDataSetChanged()
    }
}
