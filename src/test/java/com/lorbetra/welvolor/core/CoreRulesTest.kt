/*
 * Pins down small core helpers that other code builds on. It covers how AppToken forms its header,
 * how Success and Failure pass through mapOnSuccess and dataOrThrow, and how key-value storage
 * reports a setting to an observer. It also covers how differenceInMillis reaches a time of day,
 * how prices are cut to two places, and how the Today tab key maps back. Each test stands alone on
 * the plain test Application.
 */
package com.lorbetra.welvolor.core

import android.app.Application
import com.lorbetra.welvolor.core.extentions.differenceInMillis
import com.lorbetra.welvolor.core.extentions.keepDecimalPlacesWithoutRounding
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrThrow
import com.lorbetra.welvolor.core.net.mapOnSuccess
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

/** The core rules the jobs rest on: the token header, results, observed settings, the delay to a time of day, prices cut to cents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {

    @Test
    fun aRawTokenIsSentBase64EncodedAndAnEncodedOneAsItIs() {
        val raw = "0f8fad5b-d9cb-469f-a165-70867728950e"
        val encoded = "MGY4ZmFkNWItZDljYi00NjlmLWExNjUtNzA4Njc3Mjg5NTBl"
        // Traced: the raw id is Base64-encoded into the header, while the already encoded string
        // is recognised and kept as it is, so both give the same "Token ..." value.
        assertEquals("Token $encoded", AppToken.fromString(raw).get())
        assertEquals("Token $encoded", AppToken.fromString(encoded).get())
        // Both factories must produce equal tokens for the same secret.
        assertEquals(AppToken.fromString(encoded), AppToken.fromUnencodedString(raw))
    }

    @Test
    fun aFailurePassesThroughTheResultHelpersWithItsError() {
        assertEquals(Success(4), Success("four").mapOnSuccess { it.length })
        val error = IOException("offline")
        // Mapping a Failure does not call the lambda; the same error object comes out, and
        // dataOrThrow throws that very object.
        val failure = Failure(error).mapOnSuccess { _: String -> 1 }
        assertSame(error, (failure as Failure).error)
        assertSame(error, runCatching { failure.dataOrThrow() }.exceptionOrNull())
    }

    @Test
    fun anObserverHearsTheCurrentValueAndEachChangeUntilItStops() {
        val storage = KeyValueStorageFactory.create("rules", RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Any?>()
        // The observer is called at once with the current value, -1 while the key is unset, and
        // then with each put.
        storage.observeValue("count", Int::class) { heard += it }
        storage.putInt("count", 3)
        storage.stopObservingValue("count", Int::class)
        storage.putInt("count", 4)
        // 4 is not heard because observing stopped before it was stored.
        assertEquals(listOf(-1, 3), heard)
    }

    @Test
    fun aTimeOfDayEarlierThanNowIsReachedPastMidnight() {
        // Read as hours 22 and 1 with minutes 30 and 15: from 22:30 to 01:15 crosses midnight and
        // takes 2 h 45 min, while 08:30 to 09:15 takes 45 min.
        assertEquals((2 * 60 + 45) * 60_000L, differenceInMillis(22, 1, 30, 15))
        assertEquals(45 * 60_000L, differenceInMillis(8, 9, 30, 15))
    }

    @Test
    fun aPriceIsCutToItsDecimalPlacesNotRounded() {
        // 1.9999 becomes 1.99 where rounding would give 2.00, and the zero delta demands the exact
        // double.
        assertEquals(1.99, 1.9999.keepDecimalPlacesWithoutRounding(2), 0.0)
        assertEquals(3.14, 3.14159.keepDecimalPlacesWithoutRounding(2), 0.0)
    }

    @Test
    fun theTodayTabKeyResolvesToTheTodayTab() {
        // The target's key must lead back to the very same TodayTab object.
        assertSame(NavigationTarget.TodayTab, NavigationTarget.TodayTab.key.getTarget())
    }
}
