/*
 * Hosts the pre-signup question flow in a navigation host and hands the chosen gender back to the
 * caller that started it for a result. Fragments in the flow call back into it. setGender stores
 * the answer and logs a click, sendEvent and screnViewEventsFromFragments build analytics property
 * maps and send them, and next returns RESULT_OK with the stored gender and finishes. The toolbar
 * up button either cancels the whole flow or steps back through the fragment back stack.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Gender
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import javax.inject.Inject

class DaypartsPreSignupActivity : AppCompatActivity() {

  @Inject
  lateinit var navigator:Navigator

  @Inject
  lateinit var sendEvent: SendEvent

  /**
   * Stays empty until setGender runs; next sends whatever value it holds at that moment under the
   * "gender" extra.
   */
  private var gender: String = ""

  fun goToLogin() {
    navigator.goToLogin(this)
  }

  fun next() {
    val returnIntent = Intent()
    returnIntent.putExtra("gender", gender)
    setResult(RESULT_OK, returnIntent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_dayparts_presignup)
    // Injection must run before any fragment or menu callback reads navigator or sendEvent,
    // because both are lateinit and throw if read before they are set.
    InjectHelper.injectActivityFromAppModule(applicationContext, this)
    setSupportActionBar(findViewById<Toolbar>(R.id.activity_dayparts_onboarding_toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    title = ""

    // Read from the "onBackpressed" extra and false when the extra is absent, so a plain launch
    // starts at the graph's start destination.
    val isFirstStart =  intent.getBooleanExtra("onBackpressed", false)

    // When coming back, rebuild the navigation stack up to the focus question:
    // gender -> exercise -> meditation -> focus question.
     if (isFirstStart) {
       // Each navigate pushes one destination, so these three calls in this order leave the focus
       // question on top with gender, exercise and meditation beneath it for back navigation.
       findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_genderQuestionFragment_to_exerciseQuestionFragment)
       findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_exerciseQuestionFragment_to_meditationQuestionFragment)
       findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_meditationQuestionFragment_to_focusQuestionFragment)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handle item selection
    return when (item.itemId) {
      android.R.id.home -> {
        // If we are currently at the start destination fragment for the graph, return a canceled
        // activity result and finish. Otherwise call onBackPressed so the fragment backstack is used.
        findNavController(R.id.onboarding_nav_host_fragment).let{ navController ->
          if (navController.graph.startDestination == navController.currentDestination?.id) {
            setResult(RESULT_CANCELED, Intent())
            finish()
          } else {
            onBackPressed()
          }
        }
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  fun screnViewEventsFromFragments(screenName:String) {
    val properties = sendEvent.createSNPLPropertiesMap(eventType = "view", screenName = screenName)
    sendEvent.sendSnowplowEvent(properties)
  }

  fun sendEvent(screenName:String, elementName: String) {
      val properties = sendEvent.createSNPLPropertiesMap(
        eventType = "click",
        screenName = screenName,
        elementName = elementName,
        elementType = "button",
        clickType = "navigationClick"
      )
      sendEvent.sendSnowplowEvent(properties)
  }

  fun setGender(gender : String) {
    this.gender = gender
    // The click event carries the localized label from the resource id that Gender.getLocalized
    // returns, while the raw value is what next later returns.
    val localGender = getString(Gender.getLocalized(gender))
    sendEvent("onboardingGender", localGender)
  }
}
