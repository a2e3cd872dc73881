/*
 * Shows one collection's detail screen and acts as the view for NewCollectionDetailPresenter.
 * onCreate injects dependencies, builds the collapsing toolbar and attaches the presenter with the
 * collection id taken from the intent. The presenter then fills the screen through the view
 * methods: setCollectionDetails for the header, setItemsList for the list, and showErrorMessage or
 * hideProgressbar for status. Menu actions for favorite and share go back to the presenter, and
 * shareCollection logs a Snowplow event before opening the sharing screen. The presenter is
 * attached in onCreate and detached in onDestroy, and onActivityResult forwards the share target
 * the user picked.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R as AppR
import com.lorbetra.welvolor.core.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.ui.PicassoRoundedTransformation
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_collection_detail.*

class CollectionDetailActivity : BaseActivity(), CollectionDetailScreen.View {

    // Filled by App.getAppComponent().inject in onCreate; touching any of these lateinit fields
    // before that throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: NewCollectionDetailPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    private var toolbarTitle = ""
    // -1 means no page id; it is replaced only when the SANDWICHPAGE_ID extra holds a Long.
    private var sandwichPageId = -1L
    // Collection id as text, used as screenContentId in the share event; stays null when the
    // intent has no extras.
    override var SCREEN_CONTENT_ID: String? = null

    override val SCREEN_NAME: String
        get() = "collectionDetail"

    override val SCREEN_CONTENT_TYPE: String
        get() = "collection"

    // Gives BaseActivity the injected SendEvent as its event handler.
    override val eventHandler: EventHandler get() = sendEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads presenter, navigator or sendEvent.
        App.getAppComponent().inject(this)
        // The layout must be set before setupToolbar, because the synthetic view properties
        // resolve against it.
        setContentView(AppR.layout.activity_collection_detail)
        setupToolbar()
        // Without extras the presenter is never attached, so none of the view callbacks get data.
        intent.extras?.let {
            // A hard cast, so a missing ID extra or one that is not a Long throws here.
            val collectionId = it[ID] as Long
            // A safe cast gives null for a missing extra or a value of another type, which leaves
            // sandwichPageId at -1.
            val tempLong = (it[SANDWICHPAGE_ID] as? Long)
            if (tempLong != null) sandwichPageId = tempLong
            SCREEN_CONTENT_ID = collectionId.toString()
            presenter.attach(this, collectionId)
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun setCollectionDetails(collectionDetails: CollectionDetailUIModel) {
        // Picasso loads the header image asynchronously and shows the placeholder until it
        // arrives.
        Picasso.get()
            .load(collectionDetails.image)
            .placeholder(AppR.drawable.profile_header_placeholder)
            .into(collection_detail_toolbar_image)

        val drawable = when {
            collectionDetails.isFavorite -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_checked)
            }
            else -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_unchecked)
            }
        }
        // If the menu or the favorite item is not there yet, the safe calls skip the update and
        // the icon keeps its inflated state.
        collection_detail_toolbar.menu?.findItem(AppR.id.action_favorite)?.apply {
            icon = drawable
            isChecked = collectionDetails.isFavorite
        }

        // Each collection type and its OldString variant share one count string. For example,
        // SongCollectionOldString with itemCount 12 formats amount_songs with 12, and any other
        // type leaves the text empty.
        collection_detail_workout_count.text = when (collectionDetails.resourceType) {
            ContentType.WorkoutCollection -> {
                getString(
                    R.string.amount_workouts,
                    collectionDetails.itemCount
                )
            }
            ContentType.SongCollection -> {
                (getString(
                    R.string.amount_songs,
                    collectionDetails.itemCount
                ))
            }
            ContentType.MeditationCollection -> {
                (getString(
                    R.string.amount_meditations,
                    collectionDetails.itemCount
                ))
            }
            ContentType.WorkoutCollectionOldString -> {
                (getString(
                    R.string.amount_workouts,
                    collectionDetails.itemCount
                ))
            }
            ContentType.SongCollectionOldString -> {
                (getString(
                    R.string.amount_songs,
                    collectionDetails.itemCount
                ))
            }
            ContentType.MeditationCollectionOldString -> {
                (getString(
                    R.string.amount_meditations,
                    collectionDetails.itemCount
                ))
            }
            else -> {
                ("")
            }
        }

        collection_detail_description.text = collectionDetails.description

        // The title is shown even when an unknown type leaves its text empty.
        collection_detail_recyclerview_title.visible()
        collection_detail_recyclerview_title.text = when (collectionDetails.resourceType) {
            ContentType.WorkoutCollection ->
                getString(R.string.a_Workouts_in_this_collection)
            ContentType.WorkoutCollectionOldString ->
                getString(R.string.a_Workouts_in_this_collection)
            ContentType.SongCollection ->
                getString(R.string.songs_collection_details_recyclerview_title)
            ContentType.MeditationCollection ->
                getString(R.string.meditations_collection_details_recyclerview_title)
            ContentType.SongCollectionOldString ->
                getString(R.string.songs_collection_details_recyclerview_title)
            ContentType.MeditationCollectionOldString ->
                getString(R.string.meditations_collection_details_recyclerview_title)
            else -> ""
        }

        // Only ContentType.MeditationCollection gets the meditation label. Every other featured
        // type, including MeditationCollectionOldString, gets the workout wording.
        if (collectionDetails.featured) {
            collection_detail_new_weekly_label.visible()
            collection_detail_new_weekly_label.text =
                if (collectionDetails.resourceType == ContentType.MeditationCollection)
                    resources.getString(R.string.a_expand_new_featured_meditation_collection)
                else
                    resources.getString(R.string.a_expand_new_featured_workout_collection)
        } else {
            collection_detail_new_weekly_label.gone()
        }

        // stays null unless the trailer has both a video and a first frame image
        var trailerVisible: Unit? = null
        // trailer is a pair: second must be non-null for the trailer to show, and first is the
        // frame image URL. Picasso's into() returns Unit, so trailerVisible becomes non-null only
        // when first is also present.
        if (collectionDetails.trailer.second != null) {
            trailer_layout.visible()
            trailerVisible = collectionDetails.trailer.first?.let {
                Picasso.get()
                    .load(it)
                    .placeholder(AppR.drawable.profile_header_placeholder)
                    .transform(PicassoRoundedTransformation(50f))
                    .into(collection_trailer_first_frame)
            }
        }

        // This hides the layout when either half of the pair is null, which undoes the visible()
        // call above.
        if (trailerVisible == null) {
            trailer_layout.gone()
        }

        // Both the frame and the play button start the trailer, and their listeners are set even
        // while the layout is hidden.
        collection_trailer_first_frame.setOnClickListener { presenter.playTrailer() }
        collection_trailer_play_button.setOnClickListener { presenter.playTrailer() }
    }

    // Each call builds a fresh layout manager and adapter. Item clicks and checkbox changes from
    // the adapter go straight to the presenter.
    override fun setItemsList(items: List<SingleResourceUIModel>) {
        collection_detail_list.run {
            layoutManager = LinearLayoutManager(this@CollectionDetailActivity)
            adapter = CollectionDetailAdapter(
                items,
                { item -> presenter.onItemClicked(item) },
                { source, isChecked: Boolean -> presenter.onItemCheckedChange(source, isChecked) }
            )
        }
        // Both traces are stopped because this method does not look at the collection kind, so
        // whichever trace is running gets closed.
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.EXERCISE_COLLECTION)
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.MEDITATION_COLLECTION)
    }

    override fun showErrorMessage() {
        // Traces are closed on failure too, so a failed load still ends the timing.
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.EXERCISE_COLLECTION)
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.MEDITATION_COLLECTION)
        Snackbar.make(
            collection_detail_container,
            R.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the inflated favorite and share items show.
        menuInflater.inflate(AppR.menu.collection_detail_menu, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing Up through onBackPressed means the parent-extra navigation below also applies to
        // the toolbar arrow.
        onBackPressed()
        return true
    }

    override fun hideProgressbar() {
        collection_detail_workout_progressbar.gone()
    }

    override fun goToWorkoutDetail(workoutId: Long, pageId: Long?) {
        navigator.goToWorkout(this@CollectionDetailActivity, workoutId, pageId = pageId)
    }

    override fun goToTrailer(trailer: String) {
        navigator.goToTrailer(this, trailer)
    }

    override fun goToMusic(musicId: Long, collectionId: Long, source: String) {
        navigator.goToMusic(
            this,
            musicId,
            collectionId,
            trackingSource = source
        )
    }

    override fun showSalesPage() {
        // NavigationTarget.Previous is the target handed to the sales screen.
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(AppR.id.collection_detail_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the activity title so only the collapsing layout controls what the toolbar shows.
        title = ""

        // offset is 0 when the bar is fully expanded and grows more negative as it collapses. For
        // example, with a height of 600 and a minimum height of 150 the threshold is 300, so an
        // offset of -350 gives 250, which switches to dark styling.
        collection_detail_app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            // dark icons and title once the toolbar is nearly collapsed, white icons while it is expanded
            if (collection_detail_toolbar_layout.height + offset < 2 * ViewCompat.getMinimumHeight(
                    collection_detail_toolbar_layout
                )
            ) {
                // black_2d is applied to the navigation icon, the collapsed title and the share
                // icon.
                val color = ContextCompat.getColor(this, R.color.black_2d)
                collection_detail_toolbar.navigationIcon?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                )
                collection_detail_toolbar_layout.title = toolbarTitle
                collection_detail_toolbar_layout.setCollapsedTitleTextColor(color)
                val menuItemShare = collection_detail_toolbar.menu?.findItem(AppR.id.action_share)
                menuItemShare?.icon?.apply {
                    // mutate gives this icon its own drawable state, so the color filter does not
                    // tint other users of the same resource.
                    mutate()
                    setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                    )
                }
            } else {
                // While the bar is expanded, the navigation and share icons are tinted white and
                // the title becomes a single space.
                collection_detail_toolbar.navigationIcon?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        ), BlendModeCompat.SRC_ATOP
                    )
                )
                collection_detail_toolbar_layout.title = " "
                val menuItemShare = collection_detail_toolbar.menu?.findItem(AppR.id.action_share)
                menuItemShare?.icon?.apply {
                    mutate()
                    setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                this@CollectionDetailActivity,
                                R.color.white
                            ), BlendModeCompat.SRC_ATOP
                        )
                    )
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == AppR.id.action_favorite -> {
                // The checked state is flipped and the icon swapped before the presenter hears
                // about it, so the toolbar reflects the tap immediately.
                item.isChecked = !item.isChecked
                val favoriteDrawable = when {
                    item.isChecked -> {
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_checked)
                    }
                    else -> {
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_unchecked)
                    }
                }
                item.icon = favoriteDrawable
                presenter.onCollectionFavorited(item.isChecked)
                return true

            }
            item.itemId == AppR.id.action_share -> {
                // The localized share text is passed to the presenter. Returning true marks the
                // item as handled.
                presenter.onShareClicked(getString(R.string.share_collection_text))
                return true
            }
        }
        // Any other item, such as the home arrow, falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super lets the presenter drop its reference to this activity.
        presenter.detach()
    }

    override fun shareCollection(
        shareId: Long,
        title: String,
        duration: String,
        imageUrl: String,
        isCollection: Boolean,
        message: String,
        bitmapUri: String
    ) {
        // Map plus a pair replaces any existing value under the same key, so an "element_type"
        // entry in the built map would end up as "other".
        val snpProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "collectionDetail",
            screenContentType = "collection",
            screenContentId = SCREEN_CONTENT_ID,
            elementName = "share_button",
            elementType = "button",
            eventAction = "share_channel",
            clickType = "shareClick"
        ) + ("element_type" to "other")
        sendEvent.sendSnowplowEvent(snpProperties)
        // The final argument is passed as null. The share flow gets the id, texts, image and
        // bitmap URI passed to this method.
        navigator.goToSharingActivity(
            this,
            ShareType.COLLECTION,
            shareId,
            title,
            duration,
            imageUrl,
            isCollection,
            message,
            bitmapUri,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored.
        val containsShareRequestCode = requestCode == SHARE_REQUEST_CODE
        // The isInitialized check keeps a result that arrives before injection from touching the
        // lateinit presenter.
        if (::presenter.isInitialized && containsShareRequestCode) {
            // A null intent or missing extras count as no chosen target. EXTRA_CHOSEN_COMPONENT is
            // the share target the chooser reports, and it is sent to the presenter as text.
            val containsChosenComponent = data?.extras?.containsKey(Intent.EXTRA_CHOSEN_COMPONENT) ?: false
            if (containsChosenComponent) {
                presenter.sendShareEvent(data?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT).toString())
            }
        }
    }

    override fun onBackPressed() {
        val extras = intent?.extras
        // The parent screen name is read from the extras under the key given by
        // Navigator.parent().
        val parent: String? = if (intent != null && extras != null) extras.getString(Navigator.parent())
        else null
        // When a parent is named, back goes to that target through the navigator. Otherwise the
        // default back behaviour runs.
        if (parent != null) {
            val target: NavigationTarget = getTarget(parent)
            navigator.goTo(this, target)
        } else super.onBackPressed()
    }

    companion object {
        /**
         * Intent extra keys read in onCreate: ID is required and must be a Long, while
         * SANDWICHPAGE_ID is optional.
         */
        const val ID = "ID"
        const val SANDWICHPAGE_ID = "SANDWICHPAGE_ID"
    }

    // onActivityResult compares the result's request code against this value.
    private val SHARE_REQUEST_CODE = 12344
}
