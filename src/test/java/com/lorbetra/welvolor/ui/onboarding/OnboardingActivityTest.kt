/*
 * Drives OnboardingActivity's pager page by page, always through the views of the page currently
 * shown. The click helper advances the clock, clicks a view on the current page and asserts that
 * the pager moved exactly one item. The pickFirst helper chooses the first row of a page's answer
 * list. The guest run ends on the faces page, which starts the flip-cards activity instead of
 * moving the pager; the gender stored in OnboardingInfo is checked as well.
 */
package com.lorbetra.welvolor.ui.onboarding

import android.view.View
import android.widget.Button
import android.widget.ListView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.ui.views.DeactivatableViewPager
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity
import com.lorbetra.welvolor.ui.onboarding.signup.SignupPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The onboarding questionnaire: its thirteen pages, answered through their own controls. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Runs once before any test of the class, reading TestProgram.server so its first access
     * precedes every test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private fun OnboardingActivity.pager() = findViewById<DeactivatableViewPager>(R.id.root)

    /**
     * The current page is the adapter's item at the pager's index; requireView throws if that
     * fragment has no view yet.
     */
    private fun OnboardingActivity.page(): View =
        (pager().adapter as SignupPagerAdapter).getItem(pager().currentItem).requireView()

    private fun OnboardingActivity.click(id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the buttons' debounce interval
        val before = pager().currentItem
        page().findViewById<View>(id).performClick()
        TestProgram.idle(50)
        // The failure message names the clicked id's resource entry, so a page that did not
        // advance is identified.
        assertEquals("the page after ${resources.getResourceEntryName(id)}", before + 1, pager().currentItem)
    }

    private fun OnboardingActivity.pickFirst() {
        val list = page().findViewById<ListView>(R.id.onboarding_answer_list)
        // Clicks position 0 with id 0 on the first laid-out row; getChildAt returns null if the
        // list has no child yet.
        list.performItemClick(list.getChildAt(0), 0, 0)
        TestProgram.idle(50)
    }

    @Test
    fun questionnaireLeadsAGuestToTheFlipCards() {
        val onboarding = TestProgram.launch(OnboardingActivity::class.java)
        TestProgram.show(onboarding)
        onboarding.run {
            click(R.id.gender_male)
            click(R.id.onboardingPersonalizedContinueBtn)
            // The three topic buttons only select topics and do not move the pager, so they are
            // clicked directly instead of through click.
            listOf(R.id.topics_button_top_left, R.id.topics_button_top_middle, R.id.topics_button_top_right)
                .forEach { page().findViewById<Button>(it).performClick() }
            click(R.id.topics_select_button)
            click(R.id.successStepContinueBtn)
            click(R.id.height_continue_button)
            // weight_continue_button is clicked twice because two consecutive pages carry that id,
            // and click expects one step for each.
            click(R.id.weight_continue_button)
            click(R.id.weight_continue_button)
            click(R.id.successStepContinueBtn)
            // pickFirst makes no step check of its own; the next click still asserts exactly one
            // step from wherever the pager stands.
            pickFirst()
            click(R.id.button_set_birthday)
            click(R.id.successStepContinueBtn)
            pickFirst()
            // The last page starts a new activity instead of advancing, so it is clicked without
            // the step check.
            page().findViewById<View>(R.id.facesOnboardingContinueBtn).performClick()
        }
        assertEquals("m", OnboardingInfo.gender)
        assertEquals(HealthyOnboardingFlipCardsActivity::class.java.name,
            TestProgram.nextScreen(onboarding).component!!.className)
    }

    @Test
    fun loginOnTheFirstPageOpensLogin() {
        val onboarding = TestProgram.launch(OnboardingActivity::class.java)
        // Only the clock advance is needed here; the first page is already showing at launch.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        onboarding.page().findViewById<View>(R.id.gender_log_in).performClick()
        assertEquals(LoginActivity::class.java.name, TestProgram.nextScreen(onboarding).component!!.className)
    }
}
