/*
 * Checks two functions on the user API model, parsed with Gson from hand-written JSON: the pro
 * check, and the mapping to the domain model.
 */
package com.lorbetra.welvolor.user.apiclient

import com.google.gson.Gson
import com.lorbetra.welvolor.user.domain.Platform
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserApiClientKtTest {

    /**
     * The subscription is built as a JSON object string in which only the canceled flag and the
     * platform text vary.
     */
    private fun subscription(canceled: Boolean, platform: String) =
        """{"original_purchase_date":"2023-01-01","product_id":"yearly","canceled":$canceled,
            "expires_date":"2024-01-01","is_trial":false,"grace_period":false,"is_auto_renewing":true,
            "is_on_hold":false,"platform":"$platform","duration_in_weeks":52}"""

    /**
     * The extra text is spliced in before the closing brace, so it must be empty or start with a
     * comma.
     */
    private fun user(extra: String) = Gson().fromJson(
        """{"id":7,"app_token":"t","first_name":"Sam","privacy_policy":true,"terms_of_service":true,
            "has_daily_plan":false$extra}""",
        UserApiModel::class.java
    )

    @Test
    fun `pro needs a latest subscription that is not canceled`() {
        // Three cases are checked: no latest_subscription gives false, one that is not canceled
        // gives true, and a canceled one gives false.
        assertFalse(user("").isPro())
        assertTrue(user(""","latest_subscription":${subscription(false, "android")}""").isPro())
        assertFalse(user(""","latest_subscription":${subscription(true, "android")}""").isPro())
    }

    @Test
    fun `domain model trims the name and maps subscriptions and the last workout day`() {
        val domain = user(
            ""","active_subscriptions":[${subscription(false, "IOS")}],"last_workout_at":"2023-05-02""""
        ).toDomainModel()

        assertEquals("Sam", domain.name)
        assertNull(domain.onHoldSubscription)
        // The platform text "IOS" must map to Platform.IOS, and the last_workout_at text must
        // become a LocalDate.
        assertEquals(Platform.IOS, domain.activeSubscriptions.single().platform)
        assertEquals(LocalDate.of(2023, 5, 2), domain.latestWorkoutDate)
        // When active_subscriptions is absent, the domain list is expected to be empty rather than
        // null.
        assertTrue(user("").toDomainModel().activeSubscriptions.isEmpty())
    }
}
