/*
 * Shows a no-connection screen whose downloads button and message depend on whether the paywall is
 * open. onCreate must inject navigator and paywall before initViews reads them, and it must set
 * the layout before findViewById can find the views.
 */
package com.lorbetra.welvolor.ui.nointernet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.paywall.PayWall

import javax.inject.Inject

class NoInternetActivity : AppCompatActivity() {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var paywall: PayWall

    private fun initViews() {
        // the downloads button
        val btnGoToDownloads = findViewById<Button>(R.id.no_internet_downloads_btn)
        // The button shows only when paywall.isOpen is true; GONE also frees the space it would
        // take in the layout.
        val btnVisibility = if (paywall.isOpen) View.VISIBLE else View.GONE
        btnGoToDownloads.visibility = btnVisibility

        btnGoToDownloads.setOnClickListener {
            navigator.goToDownloads(this)
        }

        // the title
        val txtTitle = findViewById<TextView>(R.id.txt_no_internet_msg)
        val msg = if (paywall.isOpen) {
            getString(R.string.a_downloads_OpenDownloads_text)
        } else {
            getString(R.string.a_downloads_noInternet)
        }
        txtTitle.text = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_no_internet)
        initViews()
    }
}
