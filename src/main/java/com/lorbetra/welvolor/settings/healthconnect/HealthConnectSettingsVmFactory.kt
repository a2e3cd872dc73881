package com.lorbetra.welvolor.settings.healthconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import javax.inject.Inject

class HealthConnectSettingsVmFactory @Inject constructor(
    private val googleFitManager: GoogleFitManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        HealthConnectSettingsViewModel(googleFitManager) as T
}
