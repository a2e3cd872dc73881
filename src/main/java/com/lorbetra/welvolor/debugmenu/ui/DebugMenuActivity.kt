/*
 * Debug menu screen that acts as the View for DebugMenuActivityPresenter. It forwards clicks and
 * toggles to the presenter and draws whatever the presenter sends back, such as IDs, the build
 * number, the AB test list and the chosen source. The checkboxes start from values stored in
 * ReservoirManager. Exporting logs means writeFile and then sendFile with the same name in the
 * cache directory, and the file is shared through FileProvider. In onCreate, injection must run
 * first, then the layout, then attach, before any field or view is used.
 */
package com.lorbetra.welvolor.debugmenu.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.debugmenu.R
import com.lorbetra.welvolor.debugmenu.di.InjectHelper
import com.lorbetra.welvolor.debugmenu.model.ABTestVariant

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_debug_menu.*

class DebugMenuActivity : AppCompatActivity(), DebugMenuScreen.View {

    @Inject lateinit var presenter: DebugMenuActivityPresenter

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var reservoirManager: ReservoirManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lateinit fields throw if read before this sets them, so it must come before attach
        // and before any reservoirManager read.
        InjectHelper.injectFromAppModule(applicationContext, this)

        setContentView(R.layout.activity_debug_menu)

        // Attach before wiring listeners, so any presenter call made from a view callback has a
        // view to answer.
        presenter.attach(this)

        setupToolbar()
        setupToggle()
        applyBtn.setOnClickListener { presenter.save() }
        exportLogs.setOnClickListener{ presenter.export()}

        // The listener is registered before the isChecked assignment below, so the stored value
        // toggles the list through it when the value changes.
        setupABOverride()

        forcePro.isChecked  = reservoirManager.isProForced
        abTestOverride.isChecked  = reservoirManager.overrideABTests
    }

    override fun onDestroy() {
        super.onDestroy()
        // goToSplashScreen clears the same flag before restarting.
        reservoirManager.menuOpened = false
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
    }

    //region ABTests Ui
    private fun setupABOverride() {
        abTestOverride.setOnCheckedChangeListener { _, isChecked ->
            when(isChecked){
                true -> showABVariants()
                false -> hideABVariants()
            }
        }

        when (reservoirManager.overrideABTests) {
            true -> showABVariants()
            false -> hideABVariants()
        }
    }

    private fun showABVariants() {
        abLabel.visible()
        abtests_recycler_view.visible()
    }

    private fun hideABVariants() {
        abLabel.gone()
        abtests_recycler_view.gone()
    }

    override  fun loadABTests(items: List<ABTestVariant>) {
        // Posting to the main thread lets the presenter call this from any thread while all view
        // changes happen on the UI thread.
        runOnUiThread { abtests_recycler_view.run {
            layoutManager = LinearLayoutManager(this@DebugMenuActivity)
            val adapter = ABTestsAdapter(items, this@DebugMenuActivity)
            setAdapter(adapter)
            // Picking a row opens the dialog preselected with that row's current variant.
            adapter.onItemClick = { testVariant ->
                showVariantDialog(testVariant.test, testVariant.variant)
            }
        }}
    }

    internal fun showVariantDialog(test: String, variant: String) {
        val items = arrayOf("baseline", "Variant-1", "Variant-2" ,"Variant-3", "Variant-4", "Variant-5" ,"Variant-6", "Variant-7","Variant-8")

        // This is -1 when the variant is not one of the nine labels, and the dialog then opens
        // with nothing checked.
        val selectVariantIdx = items.indexOf(variant)
        // single-choice dialog for picking the test's variant
        val builder = AlertDialog.Builder(this)
        // The listener needs the dialog, but the dialog is only created at the end, so it is
        // declared lateinit. The listener runs after show, when the dialog is set.
        lateinit var dialog: AlertDialog
        with(builder) {
            setTitle(test)
            val listener = DialogInterface.OnClickListener {_, which ->
                val selected = items[which]
                dialog.dismiss()
                presenter.setTestVariant(test, selected)
            }
            setSingleChoiceItems(items, selectVariantIdx, listener)
        }
        dialog = builder.create()
        dialog.show()
    }
    //endregion

    //region General Menu
    override fun goToSplashScreen() {
        reservoirManager.menuOpened = false
        navigator.restartApp(this)
        // Closes this activity and those below it in the task with the same affinity, so only the
        // restarted app remains.
        finishAffinity()
    }

    override fun setBuildNr() {
        buildNumber.text = reservoirManager.versionNr
    }

    override fun getBaseUrl(): String = customUrl.text.toString()
    override fun isABOverrideChecked(): Boolean = abTestOverride.isChecked
    override fun isProForcedChecked(): Boolean = forcePro.isChecked

    override fun setGuestId(userId: String) {
        guestId.text = "Guest ID : $userId"
    }

    override fun setUserIdExternal(userId: String) {
        userIdExtern.text = "User ID (External) : $userId"
    }

    override fun setUserIdInternal(userId: String){
        userIdIntern.text = "User ID (Internal) : $userId"
    }
    override fun toggleGuest(isGuest: Boolean) {
        when (isGuest) {
            true -> {
                guestId.visible()
                userIdIntern.gone()
                userIdExtern.gone()
            }
            else -> {
                guestId.gone()
                userIdIntern.visible()
                userIdExtern.visible()
            }
        }
    }

    override fun sendFile(name: String) {
        val toSendPath = File(applicationContext.cacheDir, name)
        // getUriForFile throws IllegalArgumentException if no provider with this authority covers
        // the cache path.
        val uri: Uri? =  FileProvider.getUriForFile(applicationContext,
                "com.lorbetra.welvolor", toSendPath)

        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = "text/plain"
        }

        startActivity(Intent.createChooser(intent, "Share Logs with :"))
    }

    @Throws(IOException::class)
    override fun writeFile(name: String, text: List<String>) {
        val bytesArray = StringBuilder()
        val file =  File(applicationContext.cacheDir, name)

        // Opening the stream truncates any earlier export of the same name.
        val stout = FileOutputStream(file.absolutePath)

        // only the OkHttp log lines are exported
        for (line in text ) {
            bytesArray.apply {
                // The match ignores case, so "D/okhttp  : GET /x" is kept while a line without the
                // marker is dropped. An empty list writes an empty file.
                if (line.contains("OkHttp  :" , true)){
                    append(line)
                    append('\n')
                }
            }
        }
        val bytes = bytesArray.toString().toByteArray()
        // use closes the stream even if write throws, and the IOException still reaches the
        // caller.
        stout.use {
            it.write(bytes)
            it.flush()
        }
    }

    override fun selectSource(index: Int){
        // The index must be a valid child position, or getChildAt returns null and reading id
        // fails. Checking the button also fires the listener in setupToggle, which reports the
        // index to the presenter again.
        sourceToggleRg
                .check(sourceToggleRg.getChildAt(index).id)
        when(index){
            // Position 2 is the custom URL option. Only that option shows the editable field.
            // Every other option hides it and clears the text.
            2 -> customUrlHidden(false)
            else -> {
                customUrlHidden(true)
                customUrl.setText("")
            }
        }
    }

    override fun onBackPressed() {
        // When a parent extra was passed, back goes to that screen instead of just popping this
        // one.
        val parent = intent?.extras?.getString(Navigator.parent())
        if (parent != null) {
            navigator.goTo(this, parent.getTarget())
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun customUrlHidden(hidden: Boolean) {
        when(hidden){
            true -> {
                customUrl.gone()
                customUrl.setText("")
                currentCustomUrl.gone()
            }
            false -> {
                customUrl.visible()
                customUrl.setText("")
               // The current URL line is shown only when a base URL is stored, and it reads, for
               // example, "Current URL :" followed by that URL.
               if (!reservoirManager.baseURL.isNullOrEmpty()) {
                   currentCustomUrl.visible()
                   currentCustomUrl.text = StringBuilder("Current URL :").append(reservoirManager.baseURL).toString()
               }
                else {
                   currentCustomUrl.gone()
               }
            }
        }
    }

    private fun setupToggle() {
        sourceToggleRg.setOnCheckedChangeListener { group, checkedId ->
            val selectedId = group.indexOfChild(findViewById(checkedId))
            presenter.setCurrentSelection(selectedId)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            Intent(context, DebugMenuActivity::class.java)
                .let { context.startActivity(it) }
        }
    }
}
