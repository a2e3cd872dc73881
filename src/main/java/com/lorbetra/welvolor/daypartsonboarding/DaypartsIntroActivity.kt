/*
 * Acts as an entry screen that injects its fields from the app module and immediately asks the
 * navigator for the splash screen, passing false. It is also a CoroutineScope on the IO
 * dispatcher, tied to a Job that is cancelled in onDestroy.
 */
package com.lorbetra.welvolor.daypartsonboarding

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.abtesting.ExperimentsRepository
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.di.InjectHelper

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DaypartsIntroActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Context of this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    @Inject
    lateinit var sendEvent: SendEvent

    // coroutine job
    private val job = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val that = this
        // Must run before navigator is read on the next line, or the lateinit access throws.
        InjectHelper.injectActivityFromAppModule(this.applicationContext, that)

        navigator.goToSplashScreen(that, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine still running in this scope once the activity is gone.
        job.cancel()
    }

}
