/*
 * Shows the Today feed in a RecyclerView and turns TodayViewModel output into screen changes.
 * Three observed values (items, loading flag and daypart title) redraw the list, the skeleton and
 * the title text. A stream of one-shot events is mapped to navigation, dialogs, the in-app review
 * flow and scrolling. Adapter callbacks send clicks back to the view model, and a scroll listener
 * reports where the last daypart title sits. Injection runs at the start of onViewCreated, before
 * the lazy adapter and the view model are first read.
 */
package com.lorbetra.welvolor.ui.home.today

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.fadeIn
import com.lorbetra.welvolor.core.extentions.fadeOut
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.DomainMapperKt
import com.lorbetra.welvolor.ui.home.today.adapters.TodayAdapter
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.ui.views.SkeletonView
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.util.openPlayStoreSubscription
import com.lorbetra.welvolor.util.openUrl
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import javax.inject.Inject

class TodayFragment : Fragment(R.layout.fragment_today) {

    /**
     * Factory for the viewModels delegate below; it must be injected before viewModel is first
     * read, which happens in initViews through the adapter.
     */
    @Inject
    lateinit var vmFactory: TodayVmFactory

    @Inject
    lateinit var navigator: Navigator


    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Created on first access and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: TodayViewModel by viewModels { vmFactory }

    /**
     * Built once per fragment instance, on first use in initViews, with the trailer-cache flag
     * read only at that moment. It outlives each view: onDestroyView only detaches it and
     * onDestroy disposes it. The Google Fit and tracking callbacks are wrapped in lambdas because
     * those view model methods take the fragment itself.
     */
    private val adapter: TodayAdapter by lazy {
        val trailersAreCached = featureFlagManager.resolve(Features.CacheTrailers)
        TodayAdapter(
            trailersAreCached,
            viewModel::onSongCollectionWidgetClicked,
            viewModel::songsCollectionFavorite,
            viewModel::playSongClick,
            viewModel::onSongAddToFavourite,
            { viewModel.onGoogleFitSetupClick(this@TodayFragment) },
            viewModel::onCloseGoogleFit,
            viewModel::healthTipClick,
            viewModel::onRecipeClicked,
            viewModel::onRecipeAddToFavourite,
            viewModel::showAllReceipts,
            viewModel::onWorkoutClicked,
            viewModel::onWorkoutSetClicked,
            viewModel::onWorkoutAddToFavourite,
            viewModel::showAllWorkouts,
            viewModel::onWorkoutCollectionWidgetClicked,
            viewModel::workoutCollectionFavorite,
            viewModel::onRecipeSetClicked,
            viewModel::onQuizOptionSelected,
            viewModel::onChallengeClick,
            viewModel::onCollectionWorkoutClick,
            viewModel::onCollectionProgramBtnClick,
            { viewModel.onTrackingWeightClick(this@TodayFragment) },
            { viewModel.onTrackingWaterClick(this@TodayFragment) },
            { viewModel.onTrackingStepClick(this@TodayFragment) }
        )
    }

    /**
     * The adapter lives longer than the view. Clearing it from the RecyclerView and removing the
     * listener added in initViews keeps the old view from being held and stops listeners from
     * piling up when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).adapter = null
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).removeOnScrollListener(scrollListener)
    }

    private fun setupBlur() {
        // Fixed blur strength, passed to setBlurRadius.
        val radius = 10f

        // API 31 (S) and above take one algorithm and older versions the other; both are used
        // through the same BlurAlgorithm type.
        val algorithm: BlurAlgorithm = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(requireContext())
        }

        // The daypart name container blurs what the coordinator root draws beneath it.
        val blurView = view!!.findViewById<BlurView>(R.id.dayPartNameContainer)
        val rootView = view!!.findViewById<CoordinatorLayout>(R.id.coordinator_layout)

        // Set up the blur; setupWith destroys the previous blur controller first.
        blurView.setupWith(rootView, algorithm).setBlurRadius(radius)
    }

    private fun goToChallengeDetails(challengeId: Long, day: Int, completed: Boolean, fromOnboarding: Boolean) {
        // Forwards the challenge arguments and passes null for the fourth parameter.
        navigator.goToChallengeDetail(requireContext(), challengeId, null, day, completed, fromOnboarding)
    }

    private fun showAppUpdateDialog() {
        // Not cancelable, so only the two buttons close it. Only the positive button notifies the
        // view model, and it does so before dismissing.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.a_update_title)
            .setCancelable(false)
            .setMessage(R.string.a_update_text2)
            .setPositiveButton(R.string.dialog_app_update_button_update) { dialog, _ ->
                viewModel.userSelectedToUpdate()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.dialog_unlock_programs_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showRateUsDialog() {
        // Only the positive button notifies the view model; the negative one only dismisses.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rate_us_content)
            .setPositiveButton(R.string.a_ok) { dialog, _ ->
                viewModel.goToPlayStore()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.dialog_unlock_programs_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Two asynchronous steps: ask for review info, then launch the flow on the current activity.
     * If the request fails, nothing happens. If the fragment has lost its activity by the time the
     * callback runs, activity?.let skips the launch. Only a failed launch makes the view model
     * send its popup event.
     */
    private fun showAppReviewDialog() {
        val context = requireContext()
        // Uses the application context when there is one and falls back to the fragment's context.
        val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let {
                    val flow = manager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener { launchTask ->
                        if (!launchTask.isSuccessful) {
                            viewModel.sendShowPopupEvent()
                        }
                    }
                }
            }
        }
    }

    private fun goToSplashScreen() {
        // Passes true as the second argument along with the hosting activity.
        navigator.goToSplashScreen(requireActivity(), true)
    }

    /**
     * Each of the three request codes does the same two steps only on RESULT_OK. It enables the
     * Google Fit items first and then opens the matching daily routine. For example, 133 with
     * RESULT_OK leads to WATER. Other result codes and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the Google Fit setup started from the weight, water and steps items
        when (requestCode) {
            132 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.enableGoogleFitItems()
                    goToDailyRoutine(DailyTrackingType.WEIGHT)
                }
            }
            133 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.enableGoogleFitItems()
                    goToDailyRoutine(DailyTrackingType.WATER)
                }
            }
            134 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.enableGoogleFitItems()
                    goToDailyRoutine(DailyTrackingType.STEPS)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the adapter's lifetime that began in the lazy block; the adapter is no longer
        // attached to any view by now.
        adapter.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: initViews reads the adapter, whose lazy block uses the injected flag
        // manager and the view model factory.
        App.getAppComponent().inject(this)

        initViews()
        observeViewState()
        // Observers are registered after the views exist because they write into the RecyclerView
        // and the title TextView.
        observeEvents()
        observeCancelTwoSubscriptionsEvent()
    }

    private fun goToSandwichPage(sandwichPageId: Long) {
        navigator.goToSandwichPage(requireContext(), sandwichPageId)
    }

    private fun goToChallengesScreen() {
        // Opens the challenges page and passes the TodayTab key as the third argument.
        navigator.goToSandwichPage(requireContext(), SandwichPage.ChallengesPage.id, NavigationTarget.TodayTab.key)
    }

    private fun goToCollection(id: Long, sandwichPageId: Long) {
        // The tracing name depends on the page. ExercisePage gives EXERCISE_COLLECTION,
        // MeditationPage gives MEDITATION_COLLECTION, and any other id passes null. Tracing starts
        // before navigation.
        viewModel.startTracing(
            when (sandwichPageId) {
                SandwichPage.ExercisePage.id -> TracingOfTimeNamingEnum.EXERCISE_COLLECTION
                SandwichPage.MeditationPage.id -> TracingOfTimeNamingEnum.MEDITATION_COLLECTION
                else -> null
            }
        )
        navigator.goToCollectionDetail(requireContext(), id, sandwichPageId)
    }


    private fun goToSalesPage() {
        navigator.showSalesScreen(requireActivity(), NavigationTarget.Home)
    }

    private fun openHealthTip(model: DayActionDomainModel) {
        val intent = Intent(requireContext(), DaypartsReminderDetailActivity::class.java)
        // The model goes into the intent under this key.
        intent.putExtra("day_part_model", model)
        this.startActivity(intent)
    }


    private fun initViews() {

        // Skeleton placeholder made of two rows of the given layout, shown while loading.
        view!!.findViewById<SkeletonView>(R.id.skeletonView).setLayoutRes(R.layout.skeleton_row_layout, 2)
        setupBlur()
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).adapter = adapter
        // Removes item change animations, so replacing the whole item list in showItems does not
        // animate.
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).itemAnimator = null
        // Paired with the removal in onDestroyView, so each view has exactly one listener.
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).addOnScrollListener(scrollListener)
    }

    private fun observeCancelTwoSubscriptionsEvent() {
        // The two-subscriptions dialog is shown on childFragmentManager, so its results are heard
        // there. Both listeners are tied to the view lifecycle and only forward the choice to the
        // view model.
        childFragmentManager.setFragmentResultListener(
            "keep_both_subscription",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.keepBothSubscription()
        }
        childFragmentManager.setFragmentResultListener(
            "cancel_one_subscription",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.cancelOneSubscription()
        }
    }

    private fun observeEvents() {
        // Each event is unwrapped with getContentIfNotHandled. A null or unlisted result falls to
        // else and does nothing.
        viewModel.uiEvent.observe(viewLifecycleOwner, { event ->
            when (val action = event.getContentIfNotHandled()) {
                is TodayViewModel.TodayEvent.GoToWorkout -> goToWorkoutDetail(action.id, action.free)
                is TodayViewModel.TodayEvent.GoToWorkoutDetailFromTodayTab -> goToWorkoutDetailFromTodayTab(
                    action.id,
                    action.numberOfWorkoutsCompleted,
                    action.parentId,
                    action.playEvenIfNotPaid
                )
                is TodayViewModel.TodayEvent.ShowUpdateDialog -> showAppUpdateDialog()
                is TodayViewModel.TodayEvent.ShowErrorMessage -> showErrorMessage()
                is TodayViewModel.TodayEvent.ShowReviewPopup -> showAppReviewDialog()
                is TodayViewModel.TodayEvent.GoToSales -> goToSalesPage()
                is TodayViewModel.TodayEvent.GoToSplash -> goToSplashScreen()
                is TodayViewModel.TodayEvent.GoToMusic -> goToMusic(action.contentId)
                is TodayViewModel.TodayEvent.OpenLink -> requireContext().openUrl(action.url)
                is TodayViewModel.TodayEvent.GoToPlayStore -> goToPlayStore()
                is TodayViewModel.TodayEvent.GoToSubscriptionsPlayStore -> requireContext().openPlayStoreSubscription(action.skuId)
                is TodayViewModel.TodayEvent.GoToHealthTip -> openHealthTip(action.actionModel)
                is TodayViewModel.TodayEvent.GoToSandwich -> goToSandwichPage(action.sandwichPageId)
                is TodayViewModel.TodayEvent.GoToRecipeDetails -> goToRecipeDetails(
                    action.recipeId,
                    action.isFavourite
                )
                is TodayViewModel.TodayEvent.GoToCollection -> goToCollection(
                    action.id,
                    action.sandwichPageId
                )
                is TodayViewModel.TodayEvent.GoToQuiz -> goToQuizFlow(action.quizSection)
                is TodayViewModel.TodayEvent.GoToChallenge -> goToChallengeDetails(
                    action.challengeId,
                    action.day,
                    action.completed,
                    action.fromOnboarding
                )
                is TodayViewModel.TodayEvent.GoToChallengeScreen -> goToChallengesScreen()
                is TodayViewModel.TodayEvent.ShowActiveSubscriptionsDialog -> showActiveSubscriptionsDialog()
                is TodayViewModel.TodayEvent.ShowWelcomeBack -> showWelcomeBack()
                is TodayViewModel.TodayEvent.GoToDailyRoutine -> goToDailyRoutine(
                    action.dailyRoutineType
                )
                is TodayViewModel.TodayEvent.ScrollToSection -> scrollToSection(action.sectionId)
                else -> Unit
            }
        })
    }

    private fun observeViewState() {

        // Every new list goes through showItems, and the loading flag switches between skeleton
        // and list.
        viewModel.itemsChange.observe(viewLifecycleOwner) { showItems(it) }
        viewModel.loadingChange.observe(viewLifecycleOwner) { renderLoading(it) }
        val titleChange = viewModel.titleChange
        // Looked up once and captured by the observer, so each title update only sets text.
        val dayPartNameTv = view!!.findViewById<TextView>(R.id.dayPartNameTv)
        titleChange.observe(viewLifecycleOwner) { dayPartNameTv.text = it }
    }

    private fun showItems(items: List<DisplayableInToday>) {
        // Disposes the adapter's current content before assigning the new list, on every update.
        adapter.dispose()
        adapter.items = items
    }

    private fun goToMusic(contentId: Long) = navigator.goToMusic(requireContext(), contentId)


    private fun renderLoading(loading: Boolean) {
        if (loading) {
            showSkeleton()
        } else {
            hideSkeleton()
        }
    }

    /**
     * The list is hidden at once while the skeleton fades in and starts shimmering.
     */
    private fun showSkeleton() {
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).gone()
        val skeletonView = view!!.findViewById<SkeletonView>(R.id.skeletonView)
        skeletonView.fadeIn(ALPHA_ANIMATION_DURATION)
        skeletonView.startShimmer()
    }

    /**
     * The list fades in while the skeleton fades out. Stopping the shimmer is handed to fadeOut as
     * its callback rather than done right away.
     */
    private fun hideSkeleton() {
        val skeletonView = view!!.findViewById<SkeletonView>(R.id.skeletonView)
        view!!.findViewById<RecyclerView>(R.id.workoutsRv).fadeIn(ALPHA_ANIMATION_DURATION)
        skeletonView.fadeOut(ALPHA_ANIMATION_DURATION) { skeletonView.stopShimmer() }
    }

    private fun goToWorkoutDetailFromTodayTab(
        id: Long,
        numberOfWorkoutsCompleted: Int,
        parentId: Long,
        playEvenIfNotPaid: Boolean
    ) {
        // Uses the TodayTab key as the origin and passes false and null for the two positional
        // flags between.
        navigator.goToWorkout(
            requireContext(),
            id,
            playEvenIfNotPaid,
            false, null,
            NavigationTarget.TodayTab.key,
            parentId,
            numberOfWorkoutsCompleted
        )
    }

    private fun goToRecipeDetails(recipeId: Long, isFavourite: Boolean) {
        navigator.goToRecipeDetails(
            context = requireContext(),
            recipeId = recipeId,
            isFavorite = isFavourite
        )
    }

    private fun goToPlayStore() = navigator.goToPlayStore(requireContext())

    private fun goToWorkoutDetail(id: Long, free: Boolean) {
        // Uses the short goToWorkout overload with only the id and the free flag.
        navigator.goToWorkout(requireContext(), id, free)
    }

    private fun goToDailyRoutine(type: DailyTrackingType) {
        navigator.goToDailyRoutineDetails(requireContext(), type)
    }

    private fun goToQuizFlow(quizEntity: QuizEntity) {
        val startIntent = Intent(requireContext(), QuizFlowActivity::class.java)
        // The UI quiz entity is converted by DomainMapperKt.toQuiz before it goes into the intent;
        // the flag opens the ANSWER navigation graph.
        startIntent.putExtra("quiz_param", DomainMapperKt.toQuiz(quizEntity))
        startIntent.putExtra(
            "navigation_graph_flag",
            QuizFlowActivity.NavigationGraph.ANSWER
        )
        startActivity(startIntent)
    }

    private fun showActiveSubscriptionsDialog() {
        // Tagged with the class name on the child manager, where the fragment result listeners
        // above are registered.
        TwoActiveSubscriptionsDialog().show(
            childFragmentManager,
            TwoActiveSubscriptionsDialog::class.java.name
        )

    }

    private fun showWelcomeBack() {
        startActivity(
            Intent(requireActivity(), WelcomeBackActivity::class.java)
        )
    }

    /**
     * Public, unlike the other helpers. The long snackbar is anchored to the coordinator root.
     */
    fun showErrorMessage() {
        Snackbar.make(
            view!!.findViewById<CoordinatorLayout>(R.id.coordinator_layout),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun scrollToSection(sectionId: String) {
        // Scrolls only when the position is above 0 and below the item count. For example, with 10
        // items, position 4 scrolls, while 0, 10 or a negative value do nothing. With no adapter
        // the count is taken as 0, so nothing happens.
        val position = adapter.getPositionOfDelegate(sectionId)
        if (position > 0 && position < view!!.findViewById<RecyclerView>(R.id.workoutsRv).adapter?.itemCount ?: 0) {
            val layoutManager = view!!.findViewById<RecyclerView>(R.id.workoutsRv).layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(position)
        }
    }

    // Tells the view model whether the last daypart title is still below the toolbar name.
    private val scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        // Runs on every scroll step. It takes the last DaytimeTitleUiEntity in the adapter items
        // and finds its index with indexOf, which matches by equality. A report is sent only while
        // that row is laid out. If there is no such title, or its row is off screen, nothing is
        // reported.
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            val titlePositions = adapter.items.mapNotNull { it as? DaytimeTitleUiEntity }
            // Returns early when the list holds no title entity.
            val middleOfScreenY = titlePositions.lastOrNull() ?: return
            val middleOfScreenPos = adapter.items.indexOf(middleOfScreenY)
            val positionView = recyclerView.findViewHolderForAdapterPosition(middleOfScreenPos)
            positionView?.itemView?.let {
                // True when the row's bottom, less dip(48), is at or below the bottom of
                // dayPartNameTv. For example, suppose the row bottom is 500, dip(48) gives 144 and
                // the text bottom is 200. Then 356 >= 200 and true is sent. Once the row scrolls
                // so that 500 becomes 300, 156 < 200 and false is sent.
                viewModel.updateToolbarName(
                    it.bottom - (dip(48)) >= view!!.findViewById<TextView>(R.id.dayPartNameTv).bottom
                )
            }
        }
    }

    companion object {
        /**
         * Shared length in milliseconds for the skeleton and list fades.
         */
        private const val ALPHA_ANIMATION_DURATION = 400L

        /**
         * Takes no arguments and sets none, so it is the same as calling the constructor.
         */
        fun newInstance(): TodayFragment =
            TodayFragment()

    }
}
