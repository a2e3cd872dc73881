/*
 * Hosts the root navigation container and forwards incoming intents to RootViewModel. In onCreate
 * it injects dependencies, sets the layout, registers the view model as a lifecycle observer and
 * passes the launch intent on for dynamic link handling. Later intents arrive through onNewIntent,
 * where the tab and section extras are also forwarded as a deeplink. The view model's UI events
 * drive navigation, and only the GDPR event is handled. The GDPR screen's result returns through
 * onActivityResult, which either records consent or exits.
 */
package com.lorbetra.welvolor.ui.root

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import javax.inject.Inject

class RootActivity : AppCompatActivity() {

    enum class TABS(val tabName: String) {
        TODAY("today"),
        EXPLORE("explore"),
        PROFILE("profile")
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: RootViewModelFactory

    /**
     * Before the view model is first created, the factory is configured from the launch intent's
     * tab, section and notification type extras. The first access happens in onCreate after
     * injection, so viewModelFactory is already set by then.
     */
    private val viewModel: RootViewModel by viewModels {
        viewModelFactory.setTab(intent?.getStringExtra(PARAM_TAB))
        viewModelFactory.setSection(intent?.getStringExtra(PARAM_SECTION))
        @Suppress("DEPRECATION")
        viewModelFactory.setQuizNotificationType(
            intent?.extras?.let {
                // API 33 and later use the typed getSerializable overload, and older versions use
                // the deprecated untyped one. The safe cast yields null when the extra is missing
                // or has another type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable("notifications_type", QuizNotificationType::class.java)
                else
                    it.getSerializable("notifications_type")
            } as? QuizNotificationType
        )
        viewModelFactory
    }

    /**
     * Throws NullPointerException if rootContainer holds no fragment, so call this only after
     * setContentView.
     */
    fun findNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.rootContainer)!!
        return navHostFragment.findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of viewModel, because its factory is an injected field.
        App.getAppComponent().inject(this)

        setContentView(R.layout.activity_root)
        lifecycle.addObserver(viewModel)
        initListeners()
        viewModel.handleDynamicLinks(intent)
    }


    private fun initListeners() {
        // Null events, and events whose content was already handled, are skipped.
        viewModel.uiEvents.observe(this) { event ->
            if (event != null) {
                (event.getContentIfNotHandled() as RootEvents?)?.let { handleUIEvent(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            viewModel.handleDynamicLinks(intent)
        }
        // A deeplink is processed only when a tab extra is present; the section may be null.
        val route = intent?.getStringExtra(PARAM_TAB)
        val section = intent?.getStringExtra(PARAM_SECTION)
        route?.let {
            viewModel.processDeeplink(route, section)
        }
    }

    private fun handleUIEvent(events: RootEvents) {
        when (events) {
            is RootEvents.OpenGDPRScreen -> goToGDPR()
        }
    }

    private fun goToGDPR() {
        // Request code 1 is what onActivityResult matches to detect cancellation.
        navigator.goToGDPR(this, 1, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This result code means agreement whatever the request code is. A cancel from request 1
        // closes the app through onBackPressed.
        if (resultCode == 11235) {
            viewModel.userAgreedGDPR()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // finishAffinity finishes this activity and those below it in the task.
        finishAffinity()
        finish()
        super.onBackPressed()
    }

    companion object {
        const val PARAM_TAB = "tab"
        const val PARAM_SECTION = "section"
    }
}
