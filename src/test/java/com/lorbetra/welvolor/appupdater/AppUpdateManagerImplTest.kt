/*
 * Checks the update rule that AppUpdateModule builds from two Remote Config numbers, a hard and a
 * soft version limit. It also checks the counter that limits how often the recommended update is
 * offered. Each manager comes from the module with a FeatureFlagManagerImpl and the test
 * application, so the flags are read through the same path as in the app.
 */
package com.lorbetra.welvolor.appupdater

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The update rule read from the Remote Config version flags, as the module builds the manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateManagerImplTest {

    @Before
    fun flags() {
        // With nothing fetched, Remote Config answers with these defaults: hard limit 100 and soft
        // limit 120.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("a_hard_update" to 100L, "a_soft_update" to 120L))
    }

    private fun manager() = AppUpdateModule().provideAppUpdater(FeatureFlagManagerImpl(), RuntimeEnvironment.getApplication())

    @Test
    fun `versions at or under the hard flag must update, at or under the soft flag should, above both are updated`() {
        // Traced: 100 is at the hard limit, so Outdated. 101 and 120 lie above it but within the
        // soft limit, so InDeprecation. 121 is above both, so Updated.
        assertEquals(AppUpdateState.Outdated, manager().checkAppUpdateStatus(100))
        assertEquals(AppUpdateState.InDeprecation, manager().checkAppUpdateStatus(101))
        assertEquals(AppUpdateState.InDeprecation, manager().checkAppUpdateStatus(120))
        assertEquals(AppUpdateState.Updated, manager().checkAppUpdateStatus(121))
    }

    @Test
    fun `the recommended update shows on two starts only, until the counter is cleared`() {
        val manager = manager()
        // Version 110 is in deprecation; the first two asks say yes and the third says no.
        assertEquals(listOf(true, true, false), List(3) { manager.shouldShowRecommendedUpdate(110) })
        manager.clearCounter()
        assertEquals(true, manager.shouldShowRecommendedUpdate(110))
        // A version above the soft limit is not offered the update, asked here on a newly built
        // manager.
        assertEquals(false, manager().shouldShowRecommendedUpdate(121))
    }
}
