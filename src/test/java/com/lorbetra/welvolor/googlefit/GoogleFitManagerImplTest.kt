/*
 * Exercises the Fit manager built by its module. It checks the connection state and the dialog
 * flag without an account, then writes water and weight for today and reads them back. Each
 * suspending call goes through the local await, which starts it on the test thread and idles the
 * main looper so task listeners can resume it. A @Before step empties the shared history list, so
 * the sums count only this test's writes.
 */
package com.lorbetra.welvolor.googlefit

import android.app.Application
import android.os.Looper
import com.google.android.gms.fitness.HistoryClient
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleFitManagerImplTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own manager from the module.
     */
    private val manager = GoogleFitManagerModule().getGoogleFitManager(context)

    /** Runs a suspending call whose result arrives through a main-thread task listener. */
    private fun <T> await(block: suspend () -> T): T {
        // Unconfined with UNDISPATCHED starts the block on this thread at once, up to its first
        // suspension.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { block() }
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the block has not finished once the looper is idle, so a listener
        // that never fired fails the test here.
        return result.getCompleted()
    }

    @Test
    fun `without a signed-in account it is not connected and asks to show the dialog until told not to`() {
        assertFalse(manager.isConnected())
        assertTrue(manager.shouldDisplayGoogleFit())
        manager.setDisplayGoogleFit(false)
        assertFalse(manager.shouldDisplayGoogleFit())
    }

    /** The Fit stand-in keeps its history for the whole test JVM, and other tests write to it: the sums below start from none. */
    @Before
    fun noFitHistory() {
        val stored = HistoryClient::class.java.getDeclaredField("STORED").apply { isAccessible = true }.get(null) as MutableList<*>
        synchronized(stored) { stored.clear() }
    }

    @Test
    fun `water added today is read back in litres and a weight update replaces the day's value`() {
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        // This is one second before the next midnight, so the window covers the whole of today,
        // from 00:00:00 to 23:59:59.
        val end = start.plusDays(1).minusSeconds(1)
        await { manager.addWaterValue(250, "com.lorbetra.welvolor") }
        await { manager.addWaterValue(500, "com.lorbetra.welvolor") }
        val water = await { manager.readWaterData(start.toEpochSecond(), end.toEpochSecond()) }
        // The adds of 250 and 500 come back as one summed entry of 750, which the mapper turns
        // into 0.75 litres.
        assertEquals(0.75f, MapperKt.toWaterEntry(water.single()).value, 0.001f)

        val noon = start.plusHours(12).toEpochSecond()
        await { manager.updateWeight(70f, noon, "com.lorbetra.welvolor", start.toEpochSecond(), end.toEpochSecond()) }
        await { manager.updateWeight(69.5f, noon, "com.lorbetra.welvolor", start.toEpochSecond(), end.toEpochSecond()) }
        // Reading from six days before today through tonight spans seven days. The two updates at
        // the same noon leave one weight: the later one, 69.5.
        val weights = await { manager.readWeightData(start.minusDays(6).toEpochSecond(), end.toEpochSecond(), 7) }
        assertEquals(listOf(69.5f), weights.map { MapperKt.toWeightEntry(it).value })
        assertEquals(LocalDate.now(), MapperKt.toWeightEntry(weights.single()).date)
    }
}
