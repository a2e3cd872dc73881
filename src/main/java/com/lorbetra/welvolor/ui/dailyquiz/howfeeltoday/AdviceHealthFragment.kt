/*
 * Shows advice after a mood answer, with title and subtitle chosen by the FeelingType read from
 * the fragment arguments. onViewCreated injects navigator and sendEvent, sends a view event, wires
 * the close and continue buttons and fills in the texts. Each analytics call sends a Snowplow map
 * whose eventValue comes from getAnalyticsName of the type. A back press goes home and finishes
 * the activity, and the close button reaches that same path through the dispatcher.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayUiEntityKt.getAnalyticsName
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

internal class AdviceHealthFragment : Fragment(R.layout.advice_health_fragment) {

  companion object {

    /**
     * This key is used to read this screen's arguments and also to pass the type on to
     * recommendedForYouFragment.
     */
    const val FEELING_TYPE_PARAM = "feeling_type"

  }

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var sendEvent: SendEvent


  /**
   * The controller is found in the activity, not in this fragment, and the lookup first runs on a
   * continue tap.
   */
  private val navController by lazy {
    requireActivity().findNavController(R.id.fragmentContainer)
  }

  /**
   * A value that is missing or not a FeelingType throws IllegalStateException on first use, which
   * happens in onViewCreated.
   */
  private val feelingType: FeelingType by lazy {
    val bundle = requireArguments()
    val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getSerializable(FEELING_TYPE_PARAM, FeelingType::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getSerializable(FEELING_TYPE_PARAM) as? FeelingType
    }
    type ?:
    error("FEELING_TYPE must be provide")
  }

  /**
   * This matches the continue event except for elementName and elementType, and linkedMapOf keeps
   * the keys in the order written.
   */
  private fun sendCloseBtnEvent() {
    val type = getAnalyticsName(feelingType)
    sendEvent.sendSnowplowEvent(
      linkedMapOf(
        "eventType" to "click",
        "clickType" to "navigationClick",
        "screenName" to "postQuizMoodRespond",
        "eventAction" to "selected_categorie",
        "eventValue"  to type,
        "elementName" to "dismissModal",
        "elementType" to "swipeGesture"
      )
    )
  }

  private fun sendContinueBtnEvent() {
    val type = getAnalyticsName(feelingType)
    sendEvent.sendSnowplowEvent(
      linkedMapOf(
        "eventType" to "click",
        "clickType" to "navigationClick",
        "screenName" to "postQuizMoodRespond",
        "eventAction" to "selected_categorie",
        "eventValue"  to type,
        "elementName" to "continue",
        "elementType" to "button"
      )
    )
  }

  /**
   * The view event has no clickType or element fields, only the screen, action and type.
   */
  private fun sendOpenAdviceScreenEvent(
    type: FeelingType
  ) {
    val typeClass = getAnalyticsName(type)
    sendEvent.sendSnowplowEvent(
      linkedMapOf(
        "eventType" to "view",
        "screenName" to  "postQuizMoodRespond",
        "eventAction" to "selected_categorie",
        "eventValue" to typeClass
      )
    )
  }

  /**
   * requireView only works once the view exists, so this must run from onViewCreated or later.
   */
  private fun initListeners() {
    requireView().findViewById<ImageView>(R.id.adviceHealthCloseBtn).setOnClickListener {
      sendCloseBtnEvent()
      // ComponentActivity forwards this to its dispatcher, so the callback from onAttach runs and
      // the app goes home and finishes.
      requireActivity().onBackPressed()
    }
    requireView().findViewById<MaterialButton>(R.id.adviceHealthContinueBtn).setOnClickListener {
      sendContinueBtnEvent()
      // The same FeelingType is passed on as a Serializable under FEELING_TYPE_PARAM.
      navController.navigate(R.id.recommendedForYouFragment, bundleOf(FEELING_TYPE_PARAM to feelingType))
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Passing true enables the callback at once, so back presses go to it and not to the normal
    // back navigation.
    val onBackPressed = object: OnBackPressedCallback(true){
      override fun handleOnBackPressed() {
        // navigator is only read when back is pressed, which is after onViewCreated has injected
        // it.
        navigator.goHome(requireActivity())
        requireActivity().finish()
      }
    }
    // Tying the callback to this fragment's lifecycle means it only acts while the fragment is
    // started and is removed when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must come before sendOpenAdviceScreenEvent, because reading sendEvent before injection
    // throws on the lateinit field.
    App.appComponent.inject(this)

    sendOpenAdviceScreenEvent(feelingType)
    initListeners()
    // The string suffixes do not follow enum order: POSITIVE uses 1, ENERGIZED 2 and RELAXED 3.
    // Any other type keeps the layout's own text.
    when (feelingType) {
      FeelingType.POSITIVE -> {

        requireView().findViewById<TextView>(R.id.adviceHealthTitle).text =
        getString(R.string.quizloop_v1_answer_head_1)

        requireView().findViewById<TextView>(R.id.adviceHealthSubTitle).text =
          getString(R.string.quizloop_v1_answer_sub_1)
      }
      FeelingType.RELAXED -> {
        requireView().findViewById<TextView>(R.id.adviceHealthTitle).text =
          getString(R.string.quizloop_v1_answer_head_3)

        requireView().findViewById<TextView>(R.id.adviceHealthSubTitle).text =
          getString(R.string.quizloop_v1_answer_sub_3)

      }
      FeelingType.ENERGIZED ->  {
        requireView().findViewById<TextView>(R.id.adviceHealthTitle).text =
          getString(R.string.quizloop_v1_answer_head_2)

        requireView().findViewById<TextView>(R.id.adviceHealthSubTitle).text =
          getString(R.string.quizloop_v1_answer_sub_2)
      }
      else -> {}
    }
  }
}
