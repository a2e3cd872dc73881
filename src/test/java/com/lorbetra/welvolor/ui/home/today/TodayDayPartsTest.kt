/*
 * Robolectric tests of the Today tab. The first test shifts the JVM's default time zone so the
 * local hour falls in each of seven day parts in turn. For each one it checks
 * DayPartType.currentDayPart, builds RootActivity, and waits until the list shows a title that
 * content.json assigns to that day part. The default zone is restored at the end. The second test
 * taps two quiz options back to back and checks that the screen started afterwards carries the
 * first option. The tall window qualifier lets every card be laid out and bound.
 */
package com.lorbetra.welvolor.ui.home.today

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * The Today tab loads the content of the day part of the clock (one query and one list per day part)
 * and binds every card of it; the window is tall enough for all cards to be bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class TodayDayPartsTest {

    /**
     * Reads TestProgram.server before the first test so the backend is in place; the value is
     * dropped.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Parses the backend's data file from the test resources; the !! fails the test at
     * construction if the file is not on the classpath.
     */
    private val content = JsonParser().parse(javaClass.getResource("/backend/content.json")!!.readText()).asJsonObject

    /** Titles of the backend's items for [daypart], as its data file lists them. */
    private fun itemsOf(daypart: DayPartType): Set<String> {
        // Turns the enum name into the data file's spelling, so MORNING becomes "Morning".
        val name = daypart.name.lowercase().replaceFirstChar { it.uppercase() }
        // Merges the four content arrays. Items without a dayparts array drop out through the
        // null-safe chain and the comparison with true.
        return listOf("workouts", "songs", "recipes", "collections").flatMap { content[it].asJsonArray }
            .map { it.asJsonObject }
            .filter { item -> item["dayparts"]?.asJsonArray?.any { it.asString == name } == true }
            .map { it["title"].asString }.toSet()
    }

    @Test
    fun eachDayPartShowsItsOwnContent() {
        // Saved so the finally block can undo the zone changes below.
        val defaultZone = TimeZone.getDefault()
        TestProgram.signIn(subscribed = true)
        // The screen the launcher starts is used as the intent for each RootActivity built below.
        val home = TestProgram.nextScreen(TestProgram.launchLauncher())
        try {
            mapOf(5 to DayPartType.MORNING, 7 to DayPartType.BREAKFAST, 11 to DayPartType.LUNCH, 14 to DayPartType.DAYTIME,
                18 to DayPartType.DINNER, 20 to DayPartType.EVENING, 23 to DayPartType.SLEEP).forEach { (hour, daypart) ->
                var offset = Math.floorMod(hour - LocalTime.now(ZoneOffset.UTC).hour, 24)
                // Picks an offset that makes the local hour equal the target. With UTC hour 22 and
                // target 5, floorMod(-17, 24) is 7, giving UTC+7. With UTC hour 2 and target 23,
                // it is 21, which becomes -3, so the clock reads 23 on the previous day.
                if (offset > 12) offset -= 24
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
                // Checks that the day part follows the default zone before any screen is built.
                assertEquals(daypart, DayPartType.currentDayPart)
                val root = Robolectric.buildActivity(RootActivity::class.java, home).setup().get()
                val list = root.findViewById<RecyclerView>(R.id.workoutsRv)
                val titles = itemsOf(daypart)
                // The adapter may not be set yet, so the safe cast yields an empty list. The wait
                // passes once any title of this day part appears in the items' joined text.
                TestProgram.await("the $daypart content") {
                    (list.adapter as? AsyncListDifferDelegationAdapter<*>)?.items.orEmpty().joinToString()
                        .let { shown -> titles.any { it in shown } }
                }
                TestProgram.idle()
                // Finishes each root screen before the next hour builds a new one.
                root.finish()
            }
        } finally {
            // Restores the zone even on failure, because later tests in the same JVM would
            // otherwise read a shifted clock.
            TimeZone.setDefault(defaultZone)
        }
    }

    /** A second tap on the quiz card while its answer plays leaves the first answer the one that opens. */
    @Test
    fun aSecondTapOnTheQuizKeepsTheFirstAnswer() {
        TestProgram.signIn(subscribed = true)
        val root = Robolectric.buildActivity(RootActivity::class.java, TestProgram.nextScreen(TestProgram.launchLauncher())).setup().get()
        // Waits until at least two options are laid out, so both taps below have a view to hit.
        TestProgram.await("the quiz") { (root.findViewById<RecyclerView>(R.id.quizOptionsRv)?.childCount ?: 0) > 1 }
        val options = root.findViewById<RecyclerView>(R.id.quizOptionsRv)
        val first = (options.getChildAt(0) as TextView).text.toString()
        // The second tap comes right after the first, while the first answer's animation is still
        // running.
        options.getChildAt(0).performClick()
        options.getChildAt(1).performClick()
        val tick = root.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation)
        // The tick's drawable is set only once the answer animation has loaded, which is polled
        // for here.
        TestProgram.await("the answer's animation") { tick.drawable is LottieDrawable }
        (tick.drawable as LottieDrawable).endAnimation()
        // The quiz passed to the next screen must carry the first option's title as its selected
        // option.
        assertEquals(first, TestProgram.nextScreen(root).getParcelableExtra<Quiz>("quiz_param")!!.selectedOption!!.title)
    }
}
