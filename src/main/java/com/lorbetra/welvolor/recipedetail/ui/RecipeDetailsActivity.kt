/*
 * Shows one recipe's details and reports user actions on them to an injected presenter through
 * RecipeDetailsContract.View. onCreate injects dependencies, sets the layout and attaches the
 * presenter, then asks it to load the recipe named by the intent extras. The presenter answers
 * through renderContent, share and showErrorMessage. The ingredient adapter is filled in
 * renderContent and read again in onStop to save selections. An app bar offset listener restyles
 * the buttons and resizes the title as the header collapses. Injection must come before attach,
 * and attach before loading, because the presenter is a lateinit field.
 */
package com.lorbetra.welvolor.recipedetail.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.recipedetail.R
import com.lorbetra.welvolor.recipedetail.di.InjectHelper
import com.lorbetra.welvolor.recipedetail.models.RecipeDetailUIModel
import com.lorbetra.welvolor.recipedetail.ui.recycler.IngredientAdapter
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.android.synthetic.main.recipe_detail_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RecipeDetailsActivity : BaseActivity(), CoroutineScope, RecipeDetailsContract.View {

    companion object {
        /**
         * Intent extra keys read in onCreate: a Long recipe id and a Boolean favourite flag.
         */
        const val ID = "id"
        const val IS_FAVOURITE = "is_favourite"
    }

    override val SCREEN_NAME = "nutritionDetail"
    override val SCREEN_CONTENT_TYPE = "nutrition"
    /**
     * Filled in onCreate with the recipe id as text.
     */
    override var SCREEN_CONTENT_ID: String? = null

    private var job: Job = Job()
    /**
     * Coroutines started from this scope run on the main thread under job.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    @Inject
    lateinit var recipeDetailsPresenter: RecipeDetailsPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Lazy, so the dimensions are read only after the activity has its resources.
     */
    private val ingredientAdapter: IngredientAdapter by lazy { IngredientAdapter() }
    private val minTextSize: Int by lazy { dimen(R.dimen.text_recipe_title_size_small) }
    private val maxTextSize: Int by lazy { dimen(R.dimen.text_recipe_title_size_large) }

    /**
     * Returns the injected sendEvent, so it is usable only after injection in onCreate.
     */
    override val eventHandler: EventHandler get() {
        return sendEvent
    }

    override fun renderContent(recipe: RecipeDetailUIModel) {

        main_view.visible()
        progressbar.gone()

        recipe_favourite_cb.isChecked = recipe.isFavorite

        // On the first render the listener is attached after isChecked is set, so the initial
        // value is not reported to the presenter.
        recipe_favourite_cb.setOnCheckedChangeListener { _, isChecked ->
            recipeDetailsPresenter.onFavoriteClick(isChecked)
        }

        recipe_name.text = recipe.title
        basic_item_difficulty.text = recipe.difficulty
        basic_item_cooking.text = getString(R.string.duration_min, recipe.duration)
        basic_item_kcal.text = recipe.kcal.toString()
        recipe_name_toolbar.text = recipe.title

        // Both outcomes reveal the toolbar controls and the big title, so they appear even when
        // the image fails to load.
        Picasso.get().load(recipe.foodImageUrl).into(action_recipe_img, object : Callback {
            override fun onError(e: Exception) {
                toolbar_controller_container.visible()
                recipe_name.visible()
            }

            override fun onSuccess() {
                toolbar_controller_container.visible()
                recipe_name.visible()
            }

        })
        action_nutrition_meal_benefits_description.text = recipe.description

        // No callback, so a failed ingredients image has no effect on the rest of the screen.
        Picasso.get().load(recipe.ingredientsImageUrl).into(action_ingredient_img, null)
        ingredientAdapter.setItems(recipe.ingredientList)
        action_steps_txt.text = recipe.preparationSteps

        // Adds one TextView per tag to tags_linear_container.
        renderTags(recipe.tags)

        // Stops the NUTRITION_DETAIL timing once all content has been bound.
        recipeDetailsPresenter.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.NUTRITION_DETAIL
        )

    }

    private fun initViews() {

        action_ingredient_rv.itemAnimator = null
        action_ingredient_rv.adapter = ingredientAdapter

        // While the app bar is mostly expanded the buttons get a round background and the
        // big title is shown; once collapsed the toolbar title takes over.
        recipe_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val availableHeight =
                recipe_appbar.measuredHeight -
                        collapsing_toolbar.scrimVisibleHeightTrigger
            // For example, an app bar height of 600 with a scrim trigger of 200 gives 400: an
            // offset of -300 keeps the expanded style, while -450 switches to the collapsed style.
            val shouldBeSelected = availableHeight > abs(verticalOffset)
            recipe_share_btn.isSelected = shouldBeSelected
            recipe_back_btn.isSelected = shouldBeSelected

            val background = if (shouldBeSelected)
                ResourcesCompat.getDrawable(resources, R.drawable.ic_ellipse_background, theme)
            else null

            recipe_back_btn.background = background
            recipe_share_btn.background = background
            recipe_favourite_cb.background = background
            recipe_favourite_cb.isSelected = shouldBeSelected

            // Exactly one of the two titles is visible at any offset.
            recipe_name_toolbar.visibility = if (!shouldBeSelected) View.VISIBLE else View.GONE
            recipe_name.visibility = if (shouldBeSelected) View.VISIBLE else View.GONE

            // Collapse fraction from 0 (expanded) to 1 (fully collapsed); an offset of -300 with a
            // scroll range of 600 gives 0.5.
            val totalHeight = abs(verticalOffset).toFloat() / recipe_appbar.totalScrollRange

            // Shrink the title from max to min size over the second half of the collapse
            recipe_name.post {
                // With min 40 and max 80, a fraction of 0.75 gives 40 + 40 * 2 * 0.25 = 60. The
                // size is 80 at 0.5 and 40 at 1, so there is no jump at the switch point.
                recipe_name.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (totalHeight > 0.5) minTextSize + (maxTextSize - minTextSize) * 2 * (1 - totalHeight)
                    else maxTextSize.toFloat()
                )
            }
        })

        recipe_share_btn.setOnClickListener {
            recipeDetailsPresenter.shareClicked()
        }

        recipe_back_btn.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Only when the extras hold a value under the Navigator.parent() key does it decide what
        // happens after the default back handling.
        intent?.extras?.getString(Navigator.parent())?.let {
            navigateToParent(it)
        }
    }

    private fun navigateToParent(pageSlected: String) {
        // Coming from the Nutrition page goes home; any other parent just finishes this screen.
        if (pageSlected == SandwichPage.Nutrition.screenName) {
            navigator.goHome(this)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before attach, because recipeDetailsPresenter is lateinit and set by injection.
        InjectHelper.injectFromAppModule(this.applicationContext, this)
        setContentView(R.layout.recipe_detail_layout)
        recipeDetailsPresenter.attach(this)

        intent
            ?.extras
            ?.let { extras ->
                val recipeId = extras.getLong(ID)
                SCREEN_CONTENT_ID = recipeId.toString()
                val isFavourite = extras.getBoolean(IS_FAVOURITE, false)
                // The presenter is attached before this call, so it can report results back to
                // this view.
                recipeDetailsPresenter.loadRecipeContent(recipeId, isFavourite)
            }
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the same back logic as the on-screen back button.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // This relies on every adapter item being an IngredientUiModel; any other type throws
        // ClassCastException.
        recipeDetailsPresenter.saveSelectedIngredients(
            ingredientAdapter.items
                .filter { it.selected }
                .map { it.id })
    }

    override fun onDestroy() {
        // Detaching cancels the presenter for good, so it waits until the screen is gone.
        recipeDetailsPresenter.detach()
        super.onDestroy()
    }

    override fun share(
        recipeId: Long,
        title: String,
        duration: String,
        picture: String,
        shareText: String
    ) {
        // Forwards the presenter's fields with the share type fixed to NUTRITION and Uri.EMPTY
        // passed as a string.
        navigator.goToSharingActivity(
            this@RecipeDetailsActivity,
            ShareType.NUTRITION,
            recipeId,
            title,
            duration,
            picture,
            false,
            shareText,
            Uri.EMPTY.toString(),
            null
        )
    }

    override fun showErrorMessage() {
        // Shows a generic retry message and keeps the current screen state.
        showMessage(getString(R.string.error_please_try_again))
    }

    private fun renderTags(tags: List<String>) {
        // Three tags produce five views: tag, space, tag, space, tag.
        tags.forEachIndexed { index: Int, s: String ->
            val nutritionTag = TextView(this)
            nutritionTag.text = s
            nutritionTag.setBackgroundResource(R.drawable.tags_selector_bg)
            nutritionTag.isAllCaps = true
            nutritionTag.setTextColor(Color.WHITE)
            val horizontalPadding = nutritionTag.context.dimen(R.dimen.tags_horizontal_padding)
            val verticalPadding = nutritionTag.context.dimen(R.dimen.tags_vertical_padding)
            nutritionTag.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            tags_linear_container.addView(nutritionTag)
            // Spacers go only between tags, never after the last one.
            if (index != tags.lastIndex) {
                val space =
                    Space(this)
                space.minimumWidth = space.context.dimen(R.dimen.tags_divider_margin)
                tags_linear_container.addView(space)
            }

        }
    }
}
