/*
 * Shows a share screen for one item described by intent extras: it fills a header card from those
 * extras and lets the user save the card as an image, post it to Facebook or Instagram stories,
 * copy a link, or send a link through the system chooser. onCreate injects dependencies, inflates
 * the layout, attaches the presenter, then submitData reads the extras through fetchData, copies
 * id, type and calendar data into the presenter and lays out the card for the share type. Image
 * actions draw the header view into a bitmap with the close button hidden. Link actions build a
 * Firebase dynamic link on an IO coroutine scope that onDestroy cancels.
 */
package com.lorbetra.welvolor.sharing.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.ShareType.CALENDAR
import com.lorbetra.welvolor.core.ShareType.CHALLENGE
import com.lorbetra.welvolor.core.ShareType.COLLECTION
import com.lorbetra.welvolor.core.ShareType.MUSIC
import com.lorbetra.welvolor.core.ShareType.NUTRITION
import com.lorbetra.welvolor.core.ShareType.POSTWORKOUT
import com.lorbetra.welvolor.core.ShareType.UNKNOWN
import com.lorbetra.welvolor.core.ShareType.WORKOUT
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.models.ChallengeShareData
import com.lorbetra.welvolor.core.ui.ChallengeProgressView
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.core.utils.permissionsGranted
import com.lorbetra.welvolor.core.utils.toast
import com.lorbetra.welvolor.sharing.R
import com.lorbetra.welvolor.sharing.di.InjectHelper
import com.lorbetra.welvolor.sharing.utils.saveImageToStorage
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import jp.wasabeef.picasso.transformations.BlurTransformation
import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * Acts as the contract's View, so the presenter can call back into getScreenshot,
 * startSharingIntent and showFacebookDialog after attach and until detach.
 */
class SharingActivity : AppCompatActivity(), ShareActivityContract.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ShareActivityPresenter
    /**
     * Assigned in fetchData, falling back to Uri.EMPTY when the extra is absent, so it is
     * initialized after submitData but throws UninitializedPropertyAccessException if read
     * earlier.
     */
    lateinit var bitmapUri: Uri
    /**
     * Sent as the link description parameter; empty when the MESSAGE extra is missing.
     */
    lateinit var message: String
    var shareType: ShareType = ShareType.UNKNOWN
    /**
     * Ends every deep link path and the analytics content string; stays DEFAULT_SHARE_ENTITY_ID
     * when the ID extra is missing.
     */
    var shareEntityId: Long = DEFAULT_SHARE_ENTITY_ID
    lateinit var title: String
    private lateinit var durations: String
    /**
     * An empty value means post-workout setup skips both remote image loads; the value is also
     * passed as the link image parameter.
     */
    private lateinit var imgUrl: String
    private var calendarShareData: CalendarShareData? = null
    private var challengeShareData: ChallengeShareData? = null
    /**
     * For types other than POSTWORKOUT and CALENDAR, true loads the local bitmapUri and false
     * loads the remote imgUrl.
     */
    private var isBitmap = false
    /**
     * Has its own Job and is not bound to the lifecycle, so onDestroy cancels it; blocks launched
     * here run on IO and switch to Main for toasts.
     */
    private val scopeIO = CoroutineScope(Job() + Dispatchers.IO)
    private val clipboardManager: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Suspends until the Firebase shortening task finishes, then resumes with the short link, or
     * with the long link string on failure, so callers always get a usable string and the task's
     * failure never propagates.
     */
    private suspend fun getDynamicLink() = suspendCancellableCoroutine<String>{ cont ->

        val entityName = when (shareType){
            CHALLENGE -> "challenge/$shareEntityId"
            POSTWORKOUT,
            WORKOUT -> "workout/$shareEntityId"
            NUTRITION -> "nutrition/$shareEntityId"
            MUSIC -> "sandwich/music/$shareEntityId"
            COLLECTION -> "collection/$shareEntityId"
            else -> "screen/me"
        }
        val fallbackDeepLink = "https://app.example/$entityName"

        // The long link carries the fallback deep link, the package name, title, message and image
        // URL as query parameters; Uri.Builder encodes each value.
        val dynamicLink =  Uri.Builder()
            .scheme("https")
            .authority("share.example")
            .appendQueryParameter("link", fallbackDeepLink)
            .appendQueryParameter("apn", packageName)
            .appendQueryParameter("st", "$title")
            .appendQueryParameter("sd", message)
            .appendQueryParameter("si", imgUrl)
            .build()

        // The analytics content joins the enum name and the id with no separator, so WORKOUT with
        // id 42 gives "WORKOUT42".
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLongLink(dynamicLink)
            .setIosParameters(DynamicLink.IosParameters
                .Builder().setAppStoreId(IOS_APP_STORE_ID)
                .build()
            )
            .setGoogleAnalyticsParameters(DynamicLink.GoogleAnalyticsParameters
                .Builder()
                .setContent(shareType.toString() + shareEntityId)
                .build())
            .buildShortDynamicLink()
            .addOnSuccessListener { link ->
                cont.resume("${link.shortLink}")
            }
            .addOnFailureListener {
                cont.resume(dynamicLink.toString())
            }
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::handlePermissionResult
        )

    private fun handlePermissionResult(map: Map<String, Boolean>) {
        // all() is true on an empty map, so an empty result also goes on to saveImage.
        val allPermissionsGranted = map.all { it.value }

        if (allPermissionsGranted) {
            saveImage()
        } else {
            toast("Check permission settings")
        }
    }

    /**
     * Returns the header capture, which throws instead of returning null when the header has not
     * been laid out yet.
     */
    override fun getScreenshot(): Bitmap? = getSocialShareImage()

    private fun getSocialShareImage(): Bitmap {
        // Draws the view into a new ARGB_8888 bitmap of its current size; the canvas is shifted by
        // the negative scroll offsets so the scrolled-to content lands at the bitmap origin.
        fun View.toBitmap(): Bitmap {

            val config = Bitmap.Config.ARGB_8888
            if (!ViewCompat.isLaidOut(this)) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }
            // createBitmap throws IllegalArgumentException if the laid-out view has zero width or
            // height.
            val bitmap = Bitmap.createBitmap(width, height, config)
            val canvas = android.graphics.Canvas(bitmap)
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            draw(canvas)

            return bitmap
        }
        return findViewById<ConstraintLayout>(R.id.header).toBitmap()
    }

    /**
     * Loads the same URL twice, sharp into the main image and blurred into the background; null or
     * empty leaves both views unchanged.
     */
    private fun loadImages(s: String?) {
        if (!s.isNullOrEmpty()) {
            Picasso.get()
                .load(s)
                .into(findViewById<ImageView>(R.id.image))

            Picasso.get()
                .load(s)
                .transform(BlurTransformation(this))
                .into(findViewById<ImageView>(R.id.blurredImage))
        }
    }

    /**
     * If any checked permission is missing, requests only the set that fits the running SDK level,
     * media permissions on API 33 and above, external storage below; the outcome arrives in
     * handlePermissionResult.
     */
    private fun saveImagePermission() {
        if (permissionsGranted(
                WRITE_EXTERNAL_STORAGE,
                READ_MEDIA_IMAGES,
                READ_MEDIA_VIDEO,
            )
        ) {
            saveImage()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(
                    arrayOf(
                        READ_MEDIA_IMAGES,
                        READ_MEDIA_VIDEO,
                    )
                )
            } else {
                requestPermissionLauncher.launch(
                    arrayOf(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE
                    )
                )
            }

        }
    }

    /**
     * Swaps the workout layout for the calendar layout, shows the local bitmap uncropped, and uses
     * the bundled blurred drawable as background since no remote image is loaded here.
     */
    private fun setupUiCalendar() {
        findViewById<LinearLayout>(R.id.calendarWorkoutLayout).visibility =
            View.VISIBLE

        findViewById<LinearLayout>(R.id.workoutLayout).visibility =
            View.GONE

        findViewById<ImageView>(R.id.image).scaleType =
            ImageView.ScaleType.CENTER_INSIDE

        findViewById<TextView>(R.id.name).text = title

        findViewById<TextView>(R.id.duration).text = durations

        Picasso.get()
            .load(bitmapUri)
            .into(findViewById<ImageView>(R.id.image))

        Picasso.get()
            .load(R.drawable.blurred_default_image)
            .into(findViewById<ImageView>(R.id.blurredImage))
    }

    /**
     * Appends " min" to the duration, so "30" shows as "30 min"; the thumbnail is resized to
     * thumb_size on both axes and cropped to a circle.
     */
    private fun setupUiPostWorkout() {
        val size = dimen(R.dimen.thumb_size)
        findViewById<LinearLayout>(R.id.calendarWorkoutLayout).visibility =
            View.GONE
        findViewById<ImageView>(R.id.image).scaleType =
            ImageView.ScaleType.CENTER_INSIDE
        findViewById<TextView>(R.id.name).text = title
        findViewById<TextView>(R.id.duration).text = "$durations min"

        Picasso.get()
            .load(bitmapUri)
            .into(findViewById<ImageView>(R.id.image))

        if (imgUrl.isNotEmpty()) {

            Picasso.get()
                .load(imgUrl)
                .transform(BlurTransformation(this))
                .into(findViewById<ImageView>(R.id.blurredImage))

            Picasso.get()
                .load(imgUrl)
                .noFade()
                .resize(size, size)
                .transform(CropCircleTransformation())
                .into(findViewById<ImageView>(R.id.thumbImage))
        }
    }

    /**
     * Uses request code 0, and onActivityResult finishes this screen on RESULT_OK; when no app can
     * handle the intent the exception is swallowed and nothing is shown.
     */
    override fun startSharingIntent(intent: Intent) {

        try {
            startActivityForResult(intent, 0)
        } catch (e: ActivityNotFoundException) {
            //ignore
        }
    }

    /**
     * The dialog is hosted by this activity, so it must be called while the activity is alive.
     */
    override fun showFacebookDialog(
        content: SharePhotoContent,
    ) {
        ShareDialog(this).show(
            content
        )
    }

    /**
     * Builds the link off the main thread, places it on the clipboard with the label "message",
     * then posts the toast on Main.
     */
    private fun copyDynamicLink() {
        scopeIO.launch {
            val clip: ClipData =
                ClipData.newPlainText("message", getDynamicLink())
            clipboardManager.setPrimaryClip(clip)

            withContext(Dispatchers.Main){
                toast(resources.getString(R.string.sharing_image_copied))
            }
        }

    }

    /**
     * Must run before any setup method, because they read the lateinit fields assigned here. API
     * 33 and above use the typed extra getters; older levels cast, so an extra of the wrong type
     * becomes null and shareType becomes UNKNOWN. The presenter receives id, type and calendar
     * data, but not challenge data.
     */
    private fun fetchData(intent: Intent) {

        shareEntityId = intent.getLongExtra(ID, DEFAULT_SHARE_ENTITY_ID)
        shareType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(SHARE_TYPE, ShareType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(SHARE_TYPE) as? ShareType
        } ?: UNKNOWN
        title = intent.getStringExtra(TITLE) ?: ""
        durations = intent.getStringExtra(DURATION) ?: ""
        imgUrl = intent.getStringExtra(IMAGE_URL) ?: ""
        isBitmap = intent.getBooleanExtra(BITMAP_FLAG, false)
        message = intent.getStringExtra(MESSAGE) ?: ""
        challengeShareData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(CHALLENGE_DATA, ChallengeShareData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(CHALLENGE_DATA) as? ChallengeShareData
        }
        calendarShareData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(CALENDAR_DATA, CalendarShareData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(CALENDAR_DATA) as? CalendarShareData
        }
        bitmapUri =  intent.getStringExtra(BITMAP_URI)?.toUri() ?: Uri.EMPTY
        presenter.apply {
            this.shareEntityId = this@SharingActivity.shareEntityId
            this.shareType = this@SharingActivity.shareType
            this.calendarShareData = this@SharingActivity.calendarShareData
        }
    }

    /**
     * The save section uses a plain listener, the others a debounced one. The story actions hide
     * the close button only while the header is drawn, so it does not appear in the captured
     * image.
     */
    private fun handleClicks() {
        findViewById<ImageView>(R.id.img_close_btn)
            .setDebounceClickListener {
                onBackPressed()
            }

        findViewById<ConstraintLayout>(R.id.saveImageSection)
            .setOnClickListener(::onSaveImageClicked)

        findViewById<ConstraintLayout>(R.id.fbSection)
            .setDebounceClickListener {
                findViewById<ImageView>(R.id.img_close_btn).visibility = View.GONE
                val box = getSocialShareImage()
                findViewById<ImageView>(R.id.img_close_btn).visibility = View.VISIBLE
                presenter.shareToFacebookStories(box)
            }

        findViewById<ConstraintLayout>(R.id.copyLinkSection)
            .setDebounceClickListener {
                copyDynamicLink()
            }

        findViewById<ConstraintLayout>(R.id.commonShareSection)
            .setDebounceClickListener {
                shareDynamicLink()
            }

        findViewById<ConstraintLayout>(R.id.instagramSection)
            .setDebounceClickListener {
                findViewById<ImageView>(R.id.img_close_btn).visibility = View.GONE
                val box = getSocialShareImage()
                findViewById<ImageView>(R.id.img_close_btn).visibility = View.VISIBLE
                presenter.shareToInstagramStory(box)
            }
    }

    /**
     * The Facebook section shows if any of three packages is installed, the Instagram section only
     * if its package is installed.
     */
    private fun handlePackages() {
        val packageManager = packageManager
        val isFacebookInstalled =
            presenter.isPackageInstalled("com.facebook.katana", packageManager) ||
                    presenter.isPackageInstalled("com.facebook.lite", packageManager) ||
                    presenter.isPackageInstalled("com.facebook.orca", packageManager)

        val isInstagramInstalled =
            presenter.isPackageInstalled("com.instagram.android", packageManager)

        findViewById<ConstraintLayout>(R.id.fbSection).visibility = if (isFacebookInstalled)
            View.VISIBLE else View.GONE

        findViewById<ConstraintLayout>(R.id.instagramSection).visibility = if (!isInstagramInstalled)
            View.GONE else View.VISIBLE

    }

    /**
     * Hides the blurred background and shows the local image in the main view.
     */
    private fun loadCalender(uri: Uri) {

        findViewById<ImageView>(R.id.blurredImage).gone()

        Picasso.get()
            .load(uri)
            .into(findViewById<ImageView>(R.id.image))
    }

    /**
     * The view parameter only satisfies the click listener signature.
     */
    private fun onSaveImageClicked(view: View) {
        saveImagePermission()
    }

    /**
     * Hides the close button, captures the header and restores the button; the toast runs from the
     * callback handed to saveImageToStorage.
     */
    private fun saveImage() {
        findViewById<ImageView>(R.id.img_close_btn).visibility = View.GONE
        val bmp = getSocialShareImage()
        findViewById<ImageView>(R.id.img_close_btn).visibility = View.VISIBLE
        saveImageToStorage(bmp) {
            toast(resources.getString(R.string.sharing_image_saved))
        }
    }

    /**
     * Builds the link on IO, records a share event tagged "other", then opens the system chooser
     * with the link as plain text.
     */
    private fun shareDynamicLink() {
        scopeIO.launch {
            val dLink = getDynamicLink()

            presenter.sendShareEvent("other")

            val type = "text/plain"
            val shareIntent = Intent()
            shareIntent.apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, dLink)
                setType(type)
            }

            startActivity(
                Intent.createChooser(shareIntent, getString(R.string.text_send_to))
            )
        }

    }

    /**
     * Reads the launching intent; the divider shows for POSTWORKOUT and CALENDAR, the thumbnail
     * only for POSTWORKOUT.
     */
    private fun submitData() {
        intent?.also {
            fetchData(it)
            findViewById<View>(R.id.imageDivider)
                .visibility = if (shareType == POSTWORKOUT || shareType == CALENDAR) View.VISIBLE
            else View.GONE

            findViewById<ImageView>(R.id.thumbImage).visibility =
                if (shareType == POSTWORKOUT) View.VISIBLE else View.GONE

            // With no calendarShareData the safe call yields null, and toString turns it into the
            // text "null".
            findViewById<TextView>(R.id.daysDuration).text =
                calendarShareData?.longestStreakInDays.toString()

            // For the remaining types a present challengeShareData replaces the name and duration
            // text with the progress view showing currentDay of dayCount; without it the duration
            // appears without the " min" suffix.
            when (shareType) {
                POSTWORKOUT -> setupUiPostWorkout()
                CALENDAR -> setupUiCalendar()
                else -> {
                    if (!isBitmap) {
                        findViewById<ImageView>(R.id.image).scaleType =
                            ImageView.ScaleType.CENTER_CROP
                        loadImages(imgUrl)
                    } else {
                        findViewById<ImageView>(R.id.image).scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                        loadCalender(bitmapUri)
                        findViewById<LinearLayout>(R.id.workoutLayout).visibility = View.VISIBLE
                    }
                    findViewById<ChallengeProgressView>(R.id.challengeProgress).visibility =
                        if (challengeShareData != null) View.VISIBLE else View.GONE
                    if (challengeShareData != null) {
                        challengeShareData?.run {
                            findViewById<ChallengeProgressView>(R.id.challengeProgress).setProgress(
                                currentDay,
                                dayCount,
                                false
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.name).text = title
                        findViewById<TextView>(R.id.duration).text = durations
                    }
                }
            }
        }
    }

    /**
     * Injection must come before presenter use, and setContentView before any findViewById; the
     * presenter is attached before submitData and the click handlers can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectHelper.injectFromAppModule(applicationContext, this)

        setContentView(R.layout.activity_sharing)

        presenter.attach(this)

        submitData()
        handlePackages()
        handleClicks()
    }

    /**
     * Cancelling the scope stops pending link builds from touching the destroyed activity before
     * the presenter is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        scopeIO.cancel()
        presenter.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves the screen open.
        when (resultCode) {
            RESULT_OK -> {
                finish()
            }
        }
    }

    /**
     * Intent extra keys that callers must use when starting this activity; fetchData reads each
     * one except the two iOS constants.
     */
    companion object {

        const val ID = "id"
        const val SHARE_TYPE = "share_type"
        const val TITLE = "title"
        const val BITMAP_URI = "bitmapUri"
        const val DURATION = "duration"
        const val IMAGE_URL = "imgUrl"
        const val BITMAP_FLAG = "isBitmap"
        const val MESSAGE = "message"
        const val CHALLENGE_DATA = "challenge_data"
        const val CALENDAR_DATA = "calendar_data"
        const val IOS_BUNDLE_ID = "com.example.app"
        /**
         * Passed as the App Store id in the link's iOS parameters.
         */
        const val IOS_APP_STORE_ID = "YOUR_APP_STORE_ID"
        /**
         * Used both as the fallback for a missing ID extra and as the initial field value.
         */
        const val DEFAULT_SHARE_ENTITY_ID = 10L
    }
}
