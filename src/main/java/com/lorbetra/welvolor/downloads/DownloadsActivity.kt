/*
 * Shows the downloaded items in a list, or a placeholder with an inline download icon when there
 * are none. onCreate injects dependencies, builds the views, attaches the presenter and asks it
 * for downloads. The presenter then calls back setItems, showPlaceholder or showSnackbar. setItems
 * and showPlaceholder each stop the page's time trace, and onDestroy detaches the presenter.
 */
package com.lorbetra.welvolor.downloads

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.downloads.adapter.DownloadsAdapter
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum

import javax.inject.Inject

class DownloadsActivity : AppCompatActivity(), DownloadsContract.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: DownloadsPresenter
    private val SCREEN_NAME = "downloads_page"

    /**
     * Built with the activity, before injection, but its click callbacks read navigator only on
     * taps, after onCreate has run.
     */
    private val adapter: DownloadsAdapter =
        DownloadsAdapter(::onWorkoutClicked, ::onSongClicked)

    override fun showPlaceholder() {
        // The list and the placeholder are never both visible; setItems applies the opposite pair.
        findViewById<RecyclerView>(R.id.activity_downloads_recycler).visibility = View.GONE
        findViewById<View>(R.id.activity_downloads_placeholder).visibility = View.VISIBLE

        // If the drawable cannot be loaded, the method returns here, so neither the icon text nor
        // the trace stop below runs.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_download_outlined) ?: return
        // ARGB_8888 keeps the drawable's transparent pixels.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // The icon fills only the middle half horizontally and the lower half vertically. A 24x24
        // bitmap gets bounds (6, 12, 18, 24), so it draws at 12x12.
        drawable.setBounds(
            canvas.width / 4,
            canvas.height / 2, canvas.width - canvas.width / 4, canvas.height
        )
        drawable.draw(canvas)

        // The "%1$s" placeholder in the text is replaced by the download icon
        val placeholderText = getString(R.string.a_offline_text2)
        // The string must contain the token literally, because getString is called without format
        // arguments; otherwise indexOf gives -1 and the span range is invalid.
        val imagePosition = placeholderText.indexOf("%1\$s")
        val spannableString = SpannableString(placeholderText)
        // The span covers exactly the four characters of "%1$s", so the image is displayed in
        // their place.
        spannableString.setSpan(
            ImageSpan(this, bitmap),
            imagePosition,
            imagePosition + 4,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The description is looked up inside the placeholder view.
        findViewById<View>(R.id.activity_downloads_placeholder)
            .findViewById<TextView>(R.id.offline_placeholder_description)
            .setText(spannableString, TextView.BufferType.SPANNABLE)

        presenter.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.DOWNLOAD_PAGE
        )
    }

    private fun initViews() {
        // This must run before presenter.attach, because the view callbacks look these views up by
        // id.
        setContentView(R.layout.activity_downloads)
        setSupportActionBar(findViewById(R.id.activity_downloads_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RecyclerView>(R.id.activity_downloads_recycler).apply {
            layoutManager = LinearLayoutManager(this@DownloadsActivity)
            adapter = this@DownloadsActivity.adapter
        }
    }

    private fun onSongClicked(id: Long) =
        navigator.goToMusic(this, id, null, null, "downloadsActivity", true)

    private fun onWorkoutClicked(id: Long) =
        navigator.goToWorkout(this, id, false, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must precede any use of the lateinit navigator and presenter.
        App.getAppComponent().inject(this)

        initViews()
        presenter.attach(this)
        presenter.getDownloads()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun setItems(items: List<DisplayableInDownloads>) {
        findViewById<RecyclerView>(R.id.activity_downloads_recycler).visibility = View.VISIBLE
        findViewById<View>(R.id.activity_downloads_placeholder).visibility = View.GONE

        adapter.setItems(items)
        presenter.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.DOWNLOAD_PAGE
        )
    }

    /**
     * Shown through the showMessage extension.
     */
    override fun showSnackbar(message: String) =
        showMessage(message)
}
