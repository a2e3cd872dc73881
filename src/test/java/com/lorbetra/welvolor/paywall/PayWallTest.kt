/*
 * Checks that the pay wall starts closed and that setting isOpen persists. Every assertion builds
 * a new pay wall over the same default shared preferences, so only stored state can carry the
 * value across instances.
 */
package com.lorbetra.welvolor.paywall

import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayWallTest {

    /**
     * Builds a new instance on each call, so the shared preferences are the only state carried
     * between them.
     */
    private fun payWall() = PayWallModule().payWall(PayWallStorageImpl(
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())))

    @Test
    fun `closed until opened, and the state outlives the instance`() {
        assertTrue(payWall().isClosed)
        payWall().isOpen = true
        assertTrue(payWall().isOpen)
        payWall().isOpen = false
        assertFalse(payWall().isOpen)
    }
}
