/*
 * Plays a cross-fade through three drawables, then opens the consent screen and waits for its
 * result. Each step puts one image in the bottom view and the next image, fully transparent, in
 * the top view, then fades the top view in over DURATION. The end action of the fade moves
 * animationCounter on and either starts the next step or finishes. If consent comes back as
 * accepted, the user goes to HealthyYogaStories, either directly when the paywall is open or
 * through the sales screen.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.extentions.setupFullScreen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity.Companion.GDPR_REQUEST_CODE_EMAIL
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity.Companion.GDPR_RESULT_ACCEPTED
import com.lorbetra.welvolor.paywall.PayWall
import javax.inject.Inject

class HealthyOnboardingFlipCardsActivity : AppCompatActivity() {

    @Inject
    lateinit var payWall: PayWall

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dayPartingStatus: DayPartingStatus

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Index of the image in the bottom view; updateImages also reads index+1, so the value must
     * stay at most size-2 while images are being updated.
     */
    private var animationCounter = 0
    private val imagesResources = arrayOf(
        R.drawable.flip_anim1,
        R.drawable.flip_anim2,
        R.drawable.flip_anim3)

    companion object {
        private const val DURATION: Long = 2000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFullScreen()
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setContentView(R.layout.activity_healthy_onboarding_flip_cards)

        // Must run before the first fade so that the top view starts at alpha 0 and holds the next
        // image.
        updateImages()
        startForwardAnimation()
        sendEventView()
    }

    private fun sendEventView() {
        val properties = sendEvent.createSNPLPropertiesMap("view", "onboardingPlanBuildAnimation")
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun startForwardAnimation() {
        // With three images: the first fade ends, the counter goes to 1, 1<2, so images 2 and 3
        // load and the second fade starts; at its end the counter goes to 2, 2<2 is false, and the
        // flow ends after two fades, about four seconds.
        val forwardAnimationEnd = {
            animationCounter++
            if (animationCounter < (imagesResources.size - 1)) {
                updateImages()
                startForwardAnimation()
            } else {
                // Only the bottom view is hidden; the top view stays at alpha 1 and shows the last
                // drawable.
                findViewById<ImageView>(R.id.healthy_onboarding_flip_card_image).invisible()
                // Its request code is the one onActivityResult checks.
                navigator.goToGDPR(this, GDPR_REQUEST_CODE_EMAIL, false)
            }
        }
        // ViewPropertyAnimator runs the end action only when the fade ends normally, so a
        // cancelled fade stops the sequence there.
        fade(findViewById<ImageView>(R.id.healthy_onboarding_flip_card_next_image), 1f)
                .withEndAction { forwardAnimationEnd() }
                .start()
    }

    private fun updateImages() {
        findViewById<ImageView>(R.id.healthy_onboarding_flip_card_image).setImageResource(imagesResources[animationCounter])
        findViewById<ImageView>(R.id.healthy_onboarding_flip_card_next_image).setImageResource(
                imagesResources[animationCounter + 1])
        findViewById<ImageView>(R.id.healthy_onboarding_flip_card_next_image).alpha = 0f

    }

    /**
     * Returns an animator that has not started yet; the caller must call start().
     */
    private fun fade(view: View, alpha: Float): ViewPropertyAnimator =
            view.animate().alpha(alpha).setDuration(DURATION)

    private fun rotate(view: View, rotation: Float): ViewPropertyAnimator =
            view.animate().withLayer().rotationY(rotation).setDuration(DURATION)

    /**
     * Any other result, for example leaving the consent screen without accepting, does nothing,
     * and this screen stays on its last frame.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GDPR_REQUEST_CODE_EMAIL && resultCode == GDPR_RESULT_ACCEPTED) {
            navigateToNextScreen()
        }
    }

    /**
     * The paywall state changes only the route, not the destination; both branches pass the same
     * target.
     */
    private fun navigateToNextScreen() {
        if (payWall.isOpen()) {
            navigator.goTo(this, resolveNavigationTarget())
        } else {
            navigator.showSalesScreen(this, resolveNavigationTarget())
        }
    }

    private fun resolveNavigationTarget(): NavigationTarget {
        return NavigationTarget.HealthyYogaStories
    }
}
