/*
 * Plain unit checks, run without Robolectric, of three rules the account screens depend on. They
 * cover how provider strings become login methods, when sign-up info counts as complete, and how a
 * User plus two flags maps to UserNavigationData.
 */
package com.lorbetra.welvolor.ui.onboarding

import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.signup.SignupInfo
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.LoginProviderResponse
import com.lorbetra.welvolor.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that login, sign-up and the steps after them rest on. */
class AccountRulesTest {

    @Test
    fun loginMethodsKeepTheKnownProvidersInOrder() {
        // The unknown "sms" entry is dropped and the input order is kept, google before email; an
        // empty list gives an empty result.
        assertEquals(listOf(LoginProvider.Google, LoginProvider.Email),
            LoginProviderResponse(listOf("google", "sms", "email")).getAvailableLoginMethods())
        assertEquals(emptyList<LoginProvider>(), LoginProviderResponse(emptyList()).getAvailableLoginMethods())
    }

    @Test
    fun signupNeedsAllFourAnswers() {
        assertTrue(SignupInfo("Ada", "Lovelace", "ada@example.com", "secret1").hasAllInfo())
        assertFalse(SignupInfo("Ada", "", "ada@example.com", "secret1").hasAllInfo())
        // The named arguments leave both name fields at their defaults, which the check must treat
        // as missing.
        assertFalse(SignupInfo(email = "ada@example.com", password = "secret1").hasAllInfo())
    }

    @Test
    fun navigationDataShowsOnlyTheStepsStillOpen() {
        val user = User().apply {
            id = 7
            gender = "f"
            weeklyGoalDays = intArrayOf()
            setPlatforms("web")
        }
        // Between the two calls, the weekly goal days become non-empty, the platform changes from
        // web to android, and the last argument goes from true to false. The third and fourth
        // values then flip from true to false, while the id, the second value and the gender carry
        // through unchanged.
        assertEquals(UserNavigationData(7, true, true, true, false, "f"), MapperKt.toUserNavigationData(user, false, true))
        user.weeklyGoalDays = intArrayOf(1, 3)
        user.setPlatforms("android")
        assertEquals(UserNavigationData(7, true, false, false, false, "f"), MapperKt.toUserNavigationData(user, false, false))
    }
}
