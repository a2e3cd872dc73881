/*
 * Drives StopTrainingViewModel with a SendEvent built as a dynamic proxy. The proxy records the
 * map passed to the event-sending method and returns null for every call. Continue sends nothing
 * without a selection. Two selected reasons are joined into one value with " | ". A further round
 * that selects the same two reasons again adds no second event.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReason
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReasonUiEntity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopTrainingViewModelTest {

    @Test
    fun continueNeedsASelectedReasonAndReportsTheSelection() {
        val sent = mutableListOf<Map<*, *>>()
        // java.lang.reflect.Proxy implements SendEvent without a mocking library. Returning null
        // fits the interface methods the view model calls here, which produce no result.
        val sendEvent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SendEvent::class.java)) { _, method, args ->
            if (method.name == "sendSnowplowEvent") sent.add(args[0] as Map<*, *>)
            null
        } as SendEvent
        val viewModel = StopTrainingViewModel(sendEvent)
        fun reason(r: StopTrainingReason) = StopTrainingReasonUiEntity(r, false)

        // No reason is selected yet, so this continue must send nothing.
        viewModel.continueClick()
        assertTrue(sent.isEmpty())

        viewModel.selectReason(reason(StopTrainingReason.NOT_ENOUGH_TIME))
        viewModel.selectReason(reason(StopTrainingReason.OTHER_REASON))
        viewModel.continueClick()
        // The two keys appear in selection order, joined by " | ". single() also fails if more
        // than one event was sent.
        assertEquals("not_enough_time | other", sent.single()["eventValue"])

        viewModel.selectReason(reason(StopTrainingReason.NOT_ENOUGH_TIME))
        viewModel.selectReason(reason(StopTrainingReason.OTHER_REASON))
        viewModel.continueClick()
        // Selecting the same reasons again and continuing leaves the count at the one event sent
        // before.
        assertEquals(1, sent.size)
    }
}
