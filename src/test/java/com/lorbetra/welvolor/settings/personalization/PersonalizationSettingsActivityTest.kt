/*
 * Signs in, opens PersonalizationSettingsActivity, and waits until the view model's ui state holds
 * a user. It then picks the first gender in the dialog and confirms. The test passes once the
 * server's user record reports sex as f.
 */
package com.lorbetra.welvolor.settings.personalization

import android.content.DialogInterface
import org.json.JSONObject
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PersonalizationSettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read is kept so the property is evaluated before any
            // test.
            TestProgram.server
        }
    }

    @Test
    fun `personalization saves the chosen gender on the backend`() {
        val account = TestProgram.signInAndStart()
        val screen = TestProgram.launch(PersonalizationSettingsActivity::class.java)
        TestProgram.await("the profile") { screen.viewModel.uiState.value?.user != null }
        screen.findViewById<View>(R.id.genderTv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 is chosen; the wait below expects it to be stored on the server as f.
        dialog.listView.performItemClick(dialog.listView, 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestProgram.await("the gender on the backend") {
            JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).optString("sex") == "f"
        }
    }

}
