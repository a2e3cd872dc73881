package com.lorbetra.welvolor.settings.healthconnect

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import javax.inject.Inject

/**
 * Settings screen that connects the app to the health data store or disconnects it.
 */
class HealthConnectSettingsActivity : AppCompatActivity(R.layout.health_connect_settings_activity) {

    @Inject
    lateinit var viewModelFactory: HealthConnectSettingsVmFactory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HealthConnectSettingsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getAppComponent().inject(this)
        val toolbar = findViewById<Toolbar>(R.id.healthConnectToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackClicked(this, it) }
        val switch = findViewById<SwitchCompat>(R.id.healthConnectSwitch)
        viewModel.uiState.observe(this) { switch.isChecked = it.isConnected }
        switch.setOnCheckedChangeListener { button, isChecked -> onHealthConnectToggled(this, button, isChecked) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {
        @JvmStatic
        fun onHealthConnectToggled(activity: HealthConnectSettingsActivity, button: CompoundButton, isChecked: Boolean) {
            // The observer sets the switch from the state too: only a change away from it is the user's.
            if (isChecked != activity.viewModel.uiState.value?.isConnected) {
                activity.viewModel.onHealthConnectToggled(activity, isChecked)
            }
        }

        @JvmStatic
        fun onBackClicked(activity: HealthConnectSettingsActivity, view: View) {
            activity.finish()
        }
    }
}
