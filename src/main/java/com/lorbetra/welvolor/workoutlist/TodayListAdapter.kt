/*
 * Builds the Today screen's RecyclerView adapter from a list of good-life sections, using the
 * AdapterDelegates library. In the init block, each section type that matches a branch adds one
 * delegate to adapterDelegates, in list order. Every delegate is then registered with the
 * delegates manager, and the adapter is bound to an internal copy of the sections. The list of
 * delegates is used again later: dispose releases each one, getPositionOfDelegate maps a deeplink
 * id to an index, and hideGoogleFitSection removes one section together with its delegate.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.Daily5minSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.GoogleFitSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.HeaderSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.PlankSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.QuizSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.ReminderSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.SandwichActionSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.TodayCollectionSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.TodayRecipeSection
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections.WorkoutOfTheDaySection
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DailyRecipeAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartCollectionAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartPlankChallengeAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartQuizAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartSectionHeaderAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartWorkoutOfTheDayAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.GoogleFitAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.ReminderAdapterDelegate
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.SandwichActionAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class TodayListAdapter(
  workoutListItems: List<TodayGoodLifeSections>,
  enableTrailerCache: Boolean
) : ListDelegationAdapter<MutableList<out TodayGoodLifeSections>>() {
  /**
   * Internal copy of the sections, which is the same list instance passed to setItems, so removing
   * from it also changes what the adapter shows.
   */
  private val workoutListItems = mutableListOf<TodayGoodLifeSections>()
  /**
   * Holds one delegate per matched section, in section order; a delegate's index equals its
   * section's position only while every earlier section matched a branch below.
   */
  private val adapterDelegates = arrayListOf<AdapterDelegate<out List<TodayGoodLifeSections>>>()

  init {
    this.workoutListItems.clear()
    this.workoutListItems.addAll(workoutListItems)
    for (sections in workoutListItems) {
      // Daily5minSection and WorkoutOfTheDaySection both get a
      // DaypartWorkoutOfTheDayAdapterDelegate; other sections fall into the else branch and get no
      // delegate.
      when (sections) {
        is QuizSection -> adapterDelegates.add(DaypartQuizAdapterDelegate())
        is ReminderSection -> adapterDelegates.add(ReminderAdapterDelegate())
        is SandwichActionSection -> adapterDelegates.add(
          SandwichActionAdapterDelegate(enableTrailerCache))
        is Daily5minSection -> adapterDelegates.add(
          DaypartWorkoutOfTheDayAdapterDelegate(enableTrailerCache))
        is WorkoutOfTheDaySection -> adapterDelegates.add(
          DaypartWorkoutOfTheDayAdapterDelegate(enableTrailerCache))
        is TodayCollectionSection -> adapterDelegates.add(DaypartCollectionAdapterDelegate())
        is PlankSection -> adapterDelegates.add(DaypartPlankChallengeAdapterDelegate())
        is HeaderSection -> adapterDelegates.add(DaypartSectionHeaderAdapterDelegate())
        is GoogleFitSection -> adapterDelegates.add(GoogleFitAdapterDelegate())
        is TodayRecipeSection -> adapterDelegates.add(DailyRecipeAdapterDelegate())
        else -> {}
      }
    }

    // Every created delegate must be registered here, because the manager picks which delegate
    // renders each item only from the registered ones.
    for (delegate in adapterDelegates) {
      // The cast is unchecked because the stored delegates are typed on List while the manager
      // expects MutableList.
      @Suppress("UNCHECKED_CAST")
      delegatesManager.addDelegate(delegate as AdapterDelegate<MutableList<out TodayGoodLifeSections>>)
    }

    // Binds the internal list rather than the constructor argument, so hideGoogleFitSection's
    // removals affect the bound items.
    setItems(this.workoutListItems)
  }

  /**
   * Every delegate must implement Disposable, or the cast throws ClassCastException partway
   * through the loop.
   */
  fun dispose() {
    for (delegate in adapterDelegates) {
      (delegate as Disposable).dispose()
    }
  }

  /**
   * Returns the index of the first delegate whose hasId matches; for example, an id matched only
   * by the third delegate gives 2. An unknown id also gives 0, the same as a match on the first
   * delegate. Each delegate must implement DeeplinkDelegate, or the cast throws.
   */
  fun getPositionOfDelegate(id: String): Int {
    for (index in adapterDelegates.indices) {
      val delegate = adapterDelegates[index] as DeeplinkDelegate
      if (delegate.hasId(id)) return index
    }
    return 0
  }

  /**
   * Removes only the first GoogleFitSection and its delegate from adapterDelegates, so a later
   * section's delegate index still matches its position.
   */
  fun hideGoogleFitSection() {
    // Returns early when there is no Google Fit section, leaving both lists unchanged.
    val match = workoutListItems.firstOrNull { it is GoogleFitSection } ?: return
    val index = workoutListItems.indexOf(match)
    if (index >= 0) {
      workoutListItems.removeAt(index)
      // Disposes the removed delegate right after dropping it from the list, because dispose()
      // will no longer reach it.
      adapterDelegates.firstOrNull { it is GoogleFitAdapterDelegate }?.let { delegate ->
        adapterDelegates.remove(delegate)
        (delegate as Disposable).dispose()
      }
      // Tells RecyclerView that only this one position went away, so the later rows shift up by
      // one.
      notifyItemRemoved(index)
    }
  }
}
