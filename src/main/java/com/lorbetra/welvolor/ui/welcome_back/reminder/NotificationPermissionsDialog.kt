/*
 * Shows a full-height bottom sheet that asks the user to turn on notifications. One button opens
 * the system notification settings and the other declines. Each click first sends an analytics
 * event through the injected SendEvent. Both paths end in setResultAndClose, which posts the
 * RESULT_ENABLED_NOTIFICATIONS result and dismisses the sheet. On the settings path, this happens
 * only once the settings screen returns.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.ui.utils.setupFullHeight
import com.lorbetra.welvolor.util.openNotificationSettingsIntent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class NotificationPermissionsDialog : BottomSheetDialogFragment() {
    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment starts. The callback ignores the result code, so coming back from settings closes
     * the sheet whether or not notifications were enabled.
     */
    private val notificationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResultAndClose()
    }

    private fun sendClickEvent(openSettings: Boolean) {
        sendEvent.sendSnowplowEvent(
            linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to "wbfSetWeeklyGoalReminder",
                "elementName" to if (openSettings) "open_settings" else "no_notifications",
                "elementType" to "button"
            )
        )
    }

    private fun setResultAndClose() {
        // The bundle is empty, so receivers learn only that the sheet closed, not whether
        // notifications are actually on.
        setFragmentResult(RESULT_ENABLED_NOTIFICATIONS, Bundle())
        dismiss()
    }

    private fun initListeners() {
        with(requireView()) {
            findViewById<MaterialButton>(R.id.notificationPermissionOpenSettings)
                .setDebounceClickListener {
                    sendClickEvent(true)
                    // Context is null only when the fragment is detached; in that case nothing is
                    // launched and no result is set.
                    this@NotificationPermissionsDialog.context?.also {
                        notificationSettingsLauncher.launch(
                            it.openNotificationSettingsIntent()
                        )
                    }
                }
            findViewById<MaterialButton>(R.id.notificationPermissionDenied)
                .setDebounceClickListener {
                    sendClickEvent(false)
                    setResultAndClose()
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Height setup waits for the show listener, when the sheet's views exist; the as? cast
        // skips it for any other dialog type.
        dialog.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.also {
                it.setupFullHeight(requireActivity())
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_notification_permission_dialog,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sendEvent is lateinit, so it is injected here before the click handlers that use it are
        // attached.
        App.appComponent.inject(this)
        initListeners()
    }

    companion object {
        fun newInstance(): NotificationPermissionsDialog {
            return NotificationPermissionsDialog()
        }

        /**
         * Posted on both the settings path and the decline path.
         */
        const val RESULT_ENABLED_NOTIFICATIONS = "result_enabled_notifications"
    }
}
