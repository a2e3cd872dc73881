/*
 * Hosts the daily quiz screens. On creation it injects dependencies, passes any notification type
 * found in the launch intent to the view model, and then inflates the navigation graph named by
 * the intent flag. A back press on a task-root instance also asks the navigator to go home.
 */
package com.lorbetra.welvolor.ui.dailyquiz

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import javax.inject.Inject

class QuizFlowActivity : AppCompatActivity(R.layout.quiz_flow_activity) {

    enum class NavigationGraph {
        QUIZ, ANSWER, FEEL_TODAY
    }

    companion object {
        const val NAVIGATION_GRAPH_FLAG= "navigation_graph_flag"
        const val NOTIFICATIONS_TYPE = "notifications_type"
    }

    @Inject
    lateinit var viewModelFactory: QuizFlowVmFactory
    @Inject
    lateinit var navigator: Navigator

    private val viewModel: QuizFlowViewModel by viewModels { viewModelFactory }

    private fun handleNavigation() {
        val navHost = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer)
                as NavHostFragment
        val navController = navHost.navController
        val navInflater = navController.navInflater
        val graphFlag = intent.getSerializableExtra(NAVIGATION_GRAPH_FLAG)
        // Pick the navigation graph requested by the caller, defaulting to the quiz flow
        val graph = when(graphFlag) {
            NavigationGraph.ANSWER -> R.xml.answered_quiz_flow_graph
            NavigationGraph.FEEL_TODAY -> R.xml.how_feel_today_graph
            else -> R.xml.quiz_flow_graph
        }
        // The intent extras become the start destination's arguments, so the first fragment also
        // receives the flag and the notification type.
        navController.setGraph(navInflater.inflate(graph), intent.extras)
    }

    override fun onBackPressed() {
        // goHome runs before super, which then finishes this activity as usual.
        if (isTaskRoot) {
            navigator.goHome(this)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first read of viewModel, because its lazy factory uses
        // viewModelFactory.
        App.getAppComponent().inject(this)
        val type = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(
                    NOTIFICATIONS_TYPE,
                    QuizNotificationType::class.java
                )
            } else {
                extras.getSerializable(NOTIFICATIONS_TYPE) as? QuizNotificationType
            }
        }
        type?.let { viewModel.openFromNotifications(it) }
        handleNavigation()
    }
}
