/*
 * Shows one collection's detail screen and hands every user action to an injected presenter, which
 * calls back into this activity through the View interface. onCreate injects dependencies, builds
 * the toolbar, reads the collection id from the launching intent and attaches the presenter. The
 * presenter then fills the screen through setCollectionDetails, setItemsList and hideProgressbar,
 * and asks for navigation or sharing through the go-to and share methods. Toolbar colours follow
 * the collapse state of the app bar. onDestroy detaches the presenter, and onActivityResult
 * forwards the share target the user picked back to it.
 */
package com.lorbetra.welvolor.newcollectiondetail

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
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
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import javax.inject.Inject

class NewCollectionDetailActivity : BaseActivity(), NewCollectionDetailScreen.View {

    /**
     * Returns the injected sendEvent, so it is only usable after the injection in onCreate has
     * run.
     */
    override val eventHandler: EventHandler
        get() = sendEvent

    companion object {

        /**
         * Intent extra keys: ID must hold the collection id as a Long, and SANDWICHPAGE_ID may
         * hold an optional Long.
         */
        const val ID = "ID"
        const val SANDWICHPAGE_ID = "SANDWICHPAGE_ID"

    }

    /**
     * Title applied to the collapsing layout only while the toolbar counts as collapsed; it starts
     * out empty.
     */
    private var toolbarTitle: String = ""
    /**
     * Stays -1 unless the intent carries a Long under SANDWICHPAGE_ID.
     */
    private var sandwichPageId: Long = -1

    @Inject
    lateinit var presenter: NewCollectionDetailPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Screen analytics values; SCREEN_CONTENT_ID is set from the collection id in onCreate and is
     * later sent with the share click event.
     */
    override val SCREEN_NAME: String
        get() = "collectionDetail"
    override val SCREEN_CONTENT_TYPE: String?
        get() = "collection"
    override var SCREEN_CONTENT_ID: String? = null

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Request code that onActivityResult matches before it reads a chosen share component.
     */
    private val SHARE_REQUEST_CODE = 12344

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything touches presenter, navigator or sendEvent, all of
        // which are lateinit.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_collection_detail)
        setupToolbar()


        val externalDeepLink = intent
        val extras = externalDeepLink.extras

        if (extras != null) {
            // The cast expects ID to be present and to be a Long; a missing or differently typed
            // value fails here.
            val id = extras[ID] as Long
            (extras[SANDWICHPAGE_ID] as? Long)?.let { sandwichPageId = it }
            SCREEN_CONTENT_ID = id.toString()
            // The presenter is attached only when the intent has extras, so without extras the
            // screen stays unpopulated.
            presenter.attach(this, id)
        }

    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.collection_detail_toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the default activity title so only the collapsing layout controls the title text.
        title = ""

        // Runs on every scroll of the app bar; offset is 0 when fully expanded and grows more
        // negative as it collapses.
        findViewById<AppBarLayout>(R.id.collection_detail_app_bar).addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->


                    // Treat the toolbar as collapsed once its visible height drops below twice its minimum height
                    if (findViewById<CollapsingToolbarLayout>(R.id.collection_detail_toolbar_layout).height + offset <
                            2 * ViewCompat.getMinimumHeight(
                                    findViewById<CollapsingToolbarLayout>(R.id.collection_detail_toolbar_layout))) {

                        // Collapsed state: the navigation icon, the collapsed title and the share
                        // icon are all tinted dark. For example, with a layout height of 600, a
                        // minimum height of 100 and an offset of -450, the visible height is 150,
                        // which is below 200, so this branch runs.
                        val color = ContextCompat.getColor(this, R.color.black_2d)
                        findViewById<Toolbar>(R.id.collection_detail_toolbar).navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                        findViewById<CollapsingToolbarLayout>(R.id.collection_detail_toolbar_layout).title = toolbarTitle
                        findViewById<CollapsingToolbarLayout>(R.id.collection_detail_toolbar_layout).setCollapsedTitleTextColor(color)
                        findViewById<Toolbar>(R.id.collection_detail_toolbar).menu?.findItem(R.id.action_share)?.icon?.apply {
                            // mutate gives this icon its own drawable state, so the colour filter
                            // does not spread to other users of the same drawable.
                            mutate()
                            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                        }


                    } else {

                        // Expanded state: the icons are turned white.
                        findViewById<Toolbar>(R.id.collection_detail_toolbar).navigationIcon?.setColorFilter(
                                ContextCompat.getColor(this, R.color.white),
                                PorterDuff.Mode.SRC_ATOP
                        )
                        // A single space instead of the collection title, so no title text is
                        // drawn over the header image while expanded.
                        findViewById<CollapsingToolbarLayout>(R.id.collection_detail_toolbar_layout).title = " "
                        findViewById<Toolbar>(R.id.collection_detail_toolbar).menu?.findItem(R.id.action_share)?.icon?.apply {
                            mutate()
                            setColorFilter(
                                    ContextCompat.getColor(this@NewCollectionDetailActivity, R.color.white),
                                    PorterDuff.Mode.SRC_ATOP
                            )
                        }

                    }
                })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar Up arrow through the same parent-aware logic as the back button.
        onBackPressed()
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.collection_detail_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                // The checked state is flipped first, so both the icon choice and the value sent
                // to the presenter reflect the new state.
                item.isChecked = !item.isChecked

                if (item.isChecked) {
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_checked)
                } else {
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_unchecked)
                }



                presenter.onCollectionFavorited(item.isChecked) //from toolbar
                true
            }
            R.id.action_share -> {
                // The presenter receives the share text and this activity, and may call back into
                // shareCollection.
                presenter.onShareClicked(this, getString(R.string.share_collection_text))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun showSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    /**
     * Each call builds a fresh layout manager and adapter, replacing whatever list was shown
     * before.
     */
    override fun setItemsList(items: List<SingleResourceUIModel>) {
        val recyclerView = findViewById<RecyclerView>(R.id.collection_detail_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Item clicks and checkbox changes are forwarded straight to the presenter with the
        // affected item.
        recyclerView.adapter = NewCollectionDetailAdapter(
                items,
                { presenter.onItemClicked(it) },
                { item, isChecked -> presenter.onItemCheckedChange(item, isChecked) }
        )
    }

    override fun setCollectionDetails(collectionDetails: NewCollectionDetailUIModel) {

        // If the image fails to load, the placeholder drawable is shown instead.
        Picasso.get().load(collectionDetails.image).error(R.drawable.profile_header_placeholder).into(findViewById<ImageView>(R.id.collection_detail_toolbar_image))

        //update favorite icon
        val favoriteIcon =
                if (collectionDetails.isFavorite) {
                    ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_checked)
                } else {
                    ContextCompat.getDrawable(applicationContext, R.drawable.ic_favorite_unchecked)
                }
        // If the options menu has not been inflated yet, the safe calls skip this update and the
        // menu keeps its inflated icon.
        findViewById<Toolbar>(R.id.collection_detail_toolbar).menu?.findItem(R.id.action_favorite)?.icon = favoriteIcon


        // The older "OldString" content types map to the same count strings as the current ones;
        // any other type leaves the count text empty.
        findViewById<AppCompatTextView>(R.id.collection_detail_workout_count).text =
                when (collectionDetails.resourceType) {
                    ContentType.WorkoutCollection -> {
                        getString(R.string.amount_workouts, collectionDetails.itemCount)
                    }
                    ContentType.SongCollection -> {
                        getString(R.string.amount_songs, collectionDetails.itemCount)
                    }
                    ContentType.MeditationCollection -> {
                        getString(R.string.amount_meditations, collectionDetails.itemCount)
                    }
                    ContentType.WorkoutCollectionOldString -> {
                        getString(R.string.amount_workouts, collectionDetails.itemCount)
                    }
                    ContentType.SongCollectionOldString -> {
                        getString(R.string.amount_songs, collectionDetails.itemCount)
                    }
                    ContentType.MeditationCollectionOldString -> {
                        getString(R.string.amount_meditations, collectionDetails.itemCount)
                    }
                    else ->{
                        ""
                    }
                }

        findViewById<AppCompatTextView>(R.id.collection_detail_description).text = collectionDetails.description
        // The list title is made visible here, once details have arrived.
        findViewById<TextView>(R.id.collection_detail_recyclerview_title).visible()
        findViewById<TextView>(R.id.collection_detail_recyclerview_title).text =
                when (collectionDetails.resourceType) {
                    ContentType.WorkoutCollection -> getString(R.string.a_Workouts_in_this_collection)
                    ContentType.MeditationCollection -> getString(R.string.meditations_collection_details_recyclerview_title)
                    ContentType.SongCollection -> getString(R.string.songs_collection_details_recyclerview_title)
                    ContentType.WorkoutCollectionOldString -> getString(R.string.a_Workouts_in_this_collection)
                    ContentType.MeditationCollectionOldString -> getString(R.string.meditations_collection_details_recyclerview_title)
                    ContentType.SongCollectionOldString -> getString(R.string.songs_collection_details_recyclerview_title)
                    else -> ""
                }


        // Featured collections show a label whose wording depends only on whether the collection
        // is a meditation collection; all other types get the workout wording.
        if (collectionDetails.featured) {
            findViewById<TextView>(R.id.collection_detail_new_weekly_label).visible()

            findViewById<TextView>(R.id.collection_detail_new_weekly_label).text =
                    if (collectionDetails.resourceType == ContentType.MeditationCollection ||
                            collectionDetails.resourceType == ContentType.MeditationCollectionOldString) {
                        resources.getString(R.string.a_expand_new_featured_meditation_collection)
                    } else{
                        resources.getString(R.string.a_expand_new_featured_workout_collection)
                    }
        } else {
            findViewById<TextView>(R.id.collection_detail_new_weekly_label).gone()
        }

        // The trailer block appears only when trailer.second is non-null and trailer.first, the
        // preview image URL, is also non-null; otherwise it is hidden.
        if (collectionDetails.trailer.second != null) {
            val layout = findViewById<ConstraintLayout>(R.id.trailer_layout)
            layout.visible()
            collectionDetails.trailer.first?.let { imageUrl ->
                Picasso.get().load(imageUrl).error(R.drawable.profile_header_placeholder)
                        .transform(PicassoRoundedTransformation(50f)).into(findViewById<ImageView>(R.id.collection_trailer_first_frame))
            } ?: kotlin.run {
                layout.gone()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.trailer_layout).gone()
        }

        // The click listeners are attached even when the trailer layout is hidden; the presenter
        // decides what playTrailer does.
        findViewById<ImageView>(R.id.collection_trailer_first_frame).setOnClickListener { presenter.playTrailer() }
        findViewById<ImageView>(R.id.collection_trailer_play_button).setOnClickListener { presenter.playTrailer() }

    }

    override fun goToWorkoutDetail(id: Long, collectionId: Long?) {
        navigator.goToWorkout(this, id, pageId = collectionId)
    }

    override fun goToMusic(id: Long, sourceId: Long, source: String) {
        navigator.goToMusic(this, id,
                sourceId, trackingSource = source)
    }

    override fun shareCollection(
            collectionId: Long,
            title: String,
            duration: String,
            imageUrl: String, isBitmap: Boolean, message: String, bitmapUri:String
    ) {
        // The property map plus a pair produces a new map with discipline_type added before the
        // event is sent.
        sendEvent.sendSnowplowEvent(sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                elementName = "share_button",
                elementType = "button",
                screenContentType = SCREEN_CONTENT_TYPE,
                screenContentId = SCREEN_CONTENT_ID,
                eventAction = "share_channel",
                clickType = "shareClick"
        ) + ("discipline_type" to "other"))


        // The trailing null fills the last parameter of goToSharingActivity.
        navigator.goToSharingActivity(this,
                ShareType.COLLECTION,
                collectionId,
                title,
                duration,
                imageUrl,
                isBitmap,
                message,
                bitmapUri,
                null)
    }

    override fun showErrorMessage() {
        // The snackbar is anchored to the coordinator layout so it sits at the bottom of this
        // screen.
        Snackbar.make(findViewById<CoordinatorLayout>(R.id.collection_detail_container), R.string.error_please_try_again, Snackbar.LENGTH_LONG).show()
    }

    override fun goToTrailer(trailer: String) {
        navigator.goToTrailer(this, trailer)
    }

    override fun hideProgressbar() {
        findViewById<ProgressBar>(R.id.collection_detail_workout_progressbar).gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy releases the presenter's reference to this view.
        presenter.detach()
    }

    override fun onBackPressed() {
        // When the intent names a parent under the key from Navigator.parent(), back navigates to
        // that target instead of the default back behaviour.
        val parentId = intent?.extras?.getString(Navigator.parent())
        if (parentId != null) {
            navigator.goTo(this, getTarget(parentId))
        } else {
            super.onBackPressed()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The isInitialized check guards against a result arriving before injection has assigned
        // presenter.
        if (this::presenter.isInitialized && requestCode == SHARE_REQUEST_CODE) {

            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // EXTRA_CHOSEN_COMPONENT holds the component the user picked in the share
                    // chooser; its string form is passed to the presenter as the share event
                    // value.
                    if (extras.containsKey(Intent.EXTRA_CHOSEN_COMPONENT))
                        presenter.sendShareEvent(data.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT).toString())
                }
            }


        }
    }

}
