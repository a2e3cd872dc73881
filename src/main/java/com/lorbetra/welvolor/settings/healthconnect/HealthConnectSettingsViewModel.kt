package com.lorbetra.welvolor.settings.healthconnect

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorbetra.welvolor.googlefit.GoogleFitManager

/**
 * Holds whether the app is connected to the health data store, and connects or disconnects it.
 */
internal class HealthConnectSettingsViewModel(private val googleFitManager: GoogleFitManager) : ViewModel() {

    private val _uiState = MutableLiveData(ViewState(googleFitManager.isConnected()))
    val uiState: LiveData<ViewState> = _uiState

    fun onHealthConnectToggled(activity: Activity, enabled: Boolean) {
        if (enabled) googleFitManager.connect(activity) else googleFitManager.disconnect()
        refresh()
    }

    /** Connecting may finish on another screen (the account picker), so the state is read again on return. */
    fun refresh() {
        _uiState.value = ViewState(googleFitManager.isConnected())
    }
}
