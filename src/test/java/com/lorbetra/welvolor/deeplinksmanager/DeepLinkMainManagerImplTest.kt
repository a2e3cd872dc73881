package com.lorbetra.welvolor.deeplinksmanager

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not built yet
class DeepLinkMainManagerImplTest {

    private val manager = DeepLinksModule().provideDeepLinksManager()

    private fun resolve(uri: String) = manager.resolve(Uri.parse(uri))

    @Test
    fun resolvesKnownLinksWithTheirPayload() {
        assertEquals(collectionDetailDeepLink.copy(landingScreenPayload = mapOf("id" to "42")), resolve("app://collection/42"))
        // legacy links with host "screen" are keyed by their first path segment
        assertEquals(workoutDetailDeepLink.copy(landingScreenPayload = mapOf("id" to "7")), resolve("app://screen/workout/7"))
        assertEquals(sandwichDeepLink.copy(landingScreenPayload = mapOf("type" to "exercise", "id" to "3")), resolve("app://sandwich/exercise/3"))
        assertEquals(sandwichDeepLink.copy(landingScreenPayload = mapOf("type" to "exercise", "id" to "")), resolve("app://sandwich/exercise"))
        // a registered link without a path resolves with an empty id
        assertEquals(collectionDetailDeepLink.copy(landingScreenPayload = mapOf("id" to "")), resolve("app://collection"))
    }

    @Test
    fun unknownOrMalformedLinksResolveToUnknown() {
        assertEquals(DeepLink.UnknownDeepLink, resolve("app://nothing/1"))
        assertEquals(DeepLink.UnknownDeepLink, resolve("app://sandwich/a/b/c"))
    }
}
