/*
 * Builds and runs the Today tab. loadTodayTabContent fetches the daily plan and the current
 * daypart's actions in a background coroutine. It turns them into an ordered list of
 * TodayGoodLifeSections whose callbacks point back at this presenter, then hands that list to the
 * WorkoutListView on the main dispatcher. Next to that list it keeps daypartSections,
 * inspirationSections and a parallel analytcsSections list, which click, favourite and screen-view
 * events look up by position. attach must come first, because view is lateinit and the bus
 * subscriptions start there; detach cancels the shared job and both channels. Bus events only mark
 * the content stale, and favourite sends record the returned event id so this presenter's own
 * changes are not counted as outside ones.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.DaypartProgressiveOnboarding
import com.lorbetra.welvolor.DaypartRepository
import com.lorbetra.welvolor.ProgressiveOnboardingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.ScreenContentModel
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.snowplow.ScreenContentContext
import com.lorbetra.welvolor.analytics.snowplow.ScreenContext
import com.lorbetra.welvolor.collectiondetail.CollectionDetail
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.models.ActionType
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromActionType
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromCollectionResource
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.goodlife.QuizOption
import com.lorbetra.welvolor.goodlife.TodayCollectionUiModel
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.goodlife.TodayRecipeUiModel
import com.lorbetra.welvolor.goodlife.TodayWorkoutUiModel
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.workoutdetail.LoadWorkoutDetailsUseCase
import com.lorbetra.welvolor.workoutlist.WorkoutListView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work started with launch runs as a child of job on Dispatchers.Default, and view updates made
 * inside those coroutines switch to Dispatchers.Main first. Section callbacks call the view
 * directly on whatever thread invoked them.
 */
class DaypartsTodayPresenter @Inject constructor(
    private val daypartRepository: DaypartRepository,
    private val dayActionsUseCase: DayActionsUseCase,
    private val sendEvent: SendEvent,
    private val payWall: PayWall,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider,
    private val featureFlagManager: FeatureFlagManager,
    private val dayPartingStatus: DayPartingStatus,
    private val logoutUseCase: LogoutUseCase,
    private val loadWorkoutDetailsUseCase: LoadWorkoutDetailsUseCase,
    private val reservoirManager: ReservoirManager,
    private val performanceTracker: PerformanceTracker,
    private val googleFitManager: GoogleFitManager,
    private val libraryBus: LibraryBus,
    private val newProfileToolTipCheck: NewProfileToolTipCheck
) : CoroutineScope {
    /**
     * This is a getter, so it reads job at each launch and not at construction, when job below is
     * not yet assigned. Once detach has cancelled job, any new launch in this scope starts already
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    /**
     * Parent of every coroutine started here; it is cancelled only by detach, which logout also
     * calls.
     */
    private val job = Job()

    /**
     * Set by attach; any method that touches view before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: WorkoutListView
    /**
     * Both channels are assigned in subscribeToBuses and cancelled in detach; the isInitialized
     * checks there cover a detach that comes before attach.
     */
    private lateinit var daypartBus: ReceiveChannel<DaypartBusEvent>
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    /**
     * Both are filled by the coroutine launched in attach. actionList is also reassigned inside
     * each loadTodayTabContent run before getDaypartsSections reads it.
     */
    private lateinit var reminderList: List<Reminder>
    private lateinit var actionList: List<DaypartActions>

    /**
     * Holds the daypart header plus the current daypart's action sections, and the inspiration
     * header plus the reminder sections, from the latest load. The same instances are placed in
     * goodlifeSections, which lets analyticsIndexOf find them by identity.
     */
    private var daypartSections: List<TodayGoodLifeSections> = ArrayList<TodayGoodLifeSections>()
    private var inspirationSections: List<TodayGoodLifeSections> = ArrayList<TodayGoodLifeSections>()
    /**
     * The complete ordered list last given to view.showToday. Click handlers look up positions in
     * it, and onQuizOptionSelected replaces its quiz entry in place.
     */
    private var goodlifeSections: MutableList<TodayGoodLifeSections> =
        ArrayList<TodayGoodLifeSections>()
    /**
     * Holds one entry per item of daypartSections followed by one per item of inspirationSections;
     * prepareAnalyticsWidgetData rebuilds it after each load.
     */
    private var analytcsSections: MutableList<ScreenContentModel> = ArrayList<ScreenContentModel>()
    private val SCREEN_NAME_VALUE_TODAY_TAB = "todayTab"
    /**
     * Stays true until a screen view event is sent; viewHidden sets it back so the next showing
     * sends one again.
     */
    private var shouldSendViewEvent = true
    /**
     * Id of the last library bus event this presenter sent itself, starting from the bus's latest
     * id. Incoming events with this id are not treated as outside changes.
     */
    private var lastEventId = libraryBus.latestEventId
    /**
     * Starts true so the first loadTodayTabContent always loads. Bus events set it again, and a
     * load clears it before fetching, so a failed load is not retried until the next event or a
     * skipCache call.
     */
    private var shouldUpdateView = true

    /**
     * Makes one TodayCollectionSection per featured collection, in response order. The id, title,
     * count, description, image, new flag and the caption's resource type are required: a null
     * there throws from !!, and the surrounding load shows that as an error. The image uses the
     * square version when present and falls back to landscape. A missing listed flag counts as not
     * favourite, and a missing resource type in the model becomes an empty string.
     */
    private fun getAllFeaturedCollections(response: TodayDailyPlanQuery.Data): List<TodayGoodLifeSections> {
        val allCollections = ArrayList<TodayGoodLifeSections>()
        response.featuredCollections().forEach { featuredCollection ->
            val todayCollectionUiModel =
                featuredCollection.fragments().collectionFragment().run {
                    TodayCollectionUiModel(
                        id = id()!!.toLong(),
                        title = title()!!,
                        workoutsCount = workouts_count()!!,
                        description = description()!!,
                        image = image()!!.square() ?: image()!!.landscape()!!,
                        isNewCollection = new_()!!,
                        isFavorite = listed() ?: false,
                        resourceType = resourceType() ?: ""
                    )
                }
            allCollections.add(
                TodayGoodLifeSections.TodayCollectionSection(
                    caption = featuredCollection.fragments().collectionFragment()
                        .resourceType()!!,
                    collection = todayCollectionUiModel,
                    onSeeAllClick = { onTodayCollectionSeeAllClicked(it) },
                    onClick = { onTodayCollectionWidgetClicked(it) },
                    onCollectionFavorited = { item, isChecked ->
                        onTodayCollectionFavorited(
                            item,
                            isChecked
                        )
                    }
                )
            )
        }
        return allCollections
    }

    /**
     * Returns the content id reported for a section in analytics. Headers, the daypart section,
     * quiz challenges and any kind not listed keep -1, which sendScreenViewEvent later parses as
     * the integer -1.
     */
    private fun getAnalyticsContentIdOFSection(
        it: TodayGoodLifeSections,
    ): String {
        var id = "-1"
        when (it) {
            is TodayGoodLifeSections.SandwichActionSection -> {
                id = it.itemId.toString()
            }
            is TodayGoodLifeSections.QuizSection -> {
                id = it.id.toString()
            }
            is TodayGoodLifeSections.ReminderSection -> {
                id = it.reminder.id.toString()
            }
            is TodayGoodLifeSections.TodayCollectionSection -> {
                id = it.collection.id.toString()
            }
            is TodayGoodLifeSections.PlankSection -> {
                id = it.id.toString()
            }
            is TodayGoodLifeSections.WorkoutOfTheDaySection -> {
                id = it.workout.id.toString()
            }
            is TodayGoodLifeSections.Daily5minSection -> {
                id = it.workout.id.toString()
            }
            is TodayGoodLifeSections.HeaderSection -> {
            }
            is TodayGoodLifeSections.DaypartSection -> {
            }
            is TodayGoodLifeSections.QuizChallengeSection -> {
            }
            is TodayGoodLifeSections.ConcentrationMusicSection -> {
                id = it.id.toString()
            }
            is TodayGoodLifeSections.SleepMusicSection -> {
                id = it.id.toString()
            }
            is TodayGoodLifeSections.TodayRecipeSection -> {
                id = it.recipe.id.toString()
            }
            else -> {}
        }
        return id
    }

    /**
     * Returns the content type string reported for a section. Sandwich actions are mapped by their
     * action type: exercise reports as workout, meditation and sleep report as music, and any
     * other type passes through unchanged. Concentration and sleep music sections keep the
     * starting value music, and kinds not listed report unknown.
     */
    private fun getAnalyticsContentTypeOFSection(
        it: TodayGoodLifeSections,
    ): String {
        var type = "music"
        when (it) {
            is TodayGoodLifeSections.SandwichActionSection -> {
                type = when (it.actionType) {
                    ContentType.Exercise.key -> {
                        ContentType.Workout.key
                    }
                    ContentType.Meditation.key -> {
                        ContentType.Music.key
                    }
                    ContentType.Sleep.key -> {
                        ContentType.Music.key
                    }
                    else -> {
                        it.actionType
                    }
                }
            }
            is TodayGoodLifeSections.QuizSection -> {
                type = "quiz"
            }
            is TodayGoodLifeSections.ReminderSection -> {
                type = "action"
            }
            is TodayGoodLifeSections.TodayCollectionSection -> {
                type = "collection"
            }
            is TodayGoodLifeSections.PlankSection -> {
                type = "feature"
            }
            is TodayGoodLifeSections.WorkoutOfTheDaySection -> {
                type = "workout"
            }
            is TodayGoodLifeSections.Daily5minSection -> {
                type = "workout"
            }
            is TodayGoodLifeSections.HeaderSection -> {
                type = "header"
            }
            is TodayGoodLifeSections.DaypartSection -> {
                type = "dayplan"
            }
            is TodayGoodLifeSections.QuizChallengeSection -> {
                type = "quizChallenge"
            }
            is TodayGoodLifeSections.ConcentrationMusicSection -> {
            }
            is TodayGoodLifeSections.SleepMusicSection -> {
            }
            is TodayGoodLifeSections.TodayRecipeSection -> {
                type = "nutrition"
            }
            else -> {
                type = "unknown"
            }
        }
        return type
    }

    /**
     * Builds the recipe card. Unlike collections, every missing recipe field falls back to a
     * default instead of throwing: -1 for the id, empty text, not listed, not free and zero
     * duration. Favourite, see-all and card clicks go to onRecipeFavorited, onSeeAllRecipesClicked
     * and onRecipeClicked.
     */
    private fun getDailyRecipe(response: TodayDailyPlanQuery.Data): TodayGoodLifeSections {
        val todayRecipeUiModel = response.dailyRecipe().fragments().recipeFragment().run {
            TodayRecipeUiModel(
                id = id()?.toLong() ?: -1,
                title = title() ?: "",
                description = description() ?: "",
                image = horizontalPicture() ?: "",
                category = category()?.title() ?: "",
                listed = listed() ?: false,
                free = free() ?: false,
                duration = duration() ?: 0
            )
        }
        return TodayGoodLifeSections.TodayRecipeSection(
            caption = resourceProvider.getString(R.string.TopicLabel_WorkoutOfDay),
            recipe = todayRecipeUiModel,
            onRecipeFavorited = { item, isChecked ->
                onRecipeFavorited(
                    item.id,
                    isChecked
                )
            },
            onSeeAllClick = { onSeeAllRecipesClicked(it.id) },
            onClick = { onRecipeClicked(it) }
        )
    }

    /**
     * Builds the header of the daypart block, titled with the given daypart's name. Its button
     * reports a daily_plan_button click with that daypart's id, then opens the daily plan.
     */
    private fun getDaypartSectionHeader(
        currentDaypart: Daypart,
    ): TodayGoodLifeSections {
        return TodayGoodLifeSections.HeaderSection(
            title = resourceProvider.getString(currentDaypart.nameResourceId),
            showButton = true,
            onButtonClick = {
                sendEvent.sendSnowplowEvent(
                    sendEvent.createSNPLPropertiesMap(
                        eventType = "click",
                        screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                        screenContentType = "dayPart",
                        screenContentId = currentDaypart.id,
                        elementName = "daily_plan_button",
                        elementType = "button",
                        clickType = "navigationClick"
                    )
                )
                view.goToDailyPlan()
            }
        )
    }

    /**
     * Picks from dayparts the entry whose id equals the daypart for the current time, then turns
     * each of its actions into a section by resolved type. Sandwich types become
     * SandwichActionSection, reminders become ReminderSection shown inside the daypart, and planks
     * become PlankSection. Empty input, no matching entry, or an action of any other type adds
     * nothing. For example, three actions where resolveActionType returns null for one give at
     * most two sections.
     */
    private fun getDaypartsSections(dayparts: List<DaypartActions>): List<TodayGoodLifeSections> {
        if (dayparts.isNullOrEmpty()) return emptyList()
        val daypartSections = mutableListOf<TodayGoodLifeSections>()
        // The current daypart is computed again here from the clock rather than passed in by the
        // caller.
        dayparts.firstOrNull {
            it.id == dayPartingStatus.getDayPartByTime().id
        }?.let { currentDaypart ->
            currentDaypart.actions.forEach { action ->
                val resolvedActionType = resolveActionType(action.actionType)
                // Branches are tried in order and the first match wins; a null resolved type
                // matches none of them.
                when {
                    resolvedActionType?.isSandwich == true -> {
                        // Fields fall back when the action has no content: item id and duration
                        // become -1, and text and image become empty. The trailer JSON is reduced
                        // to one URL by getTrailerForWidget.
                        daypartSections.add(
                            TodayGoodLifeSections.SandwichActionSection(
                                daypartID = currentDaypart.id,
                                actionTitle = action.title,
                                actionType = action.actionType,
                                actionId = action.id,
                                free = payWall.isClosed() && action.content?.free ?: false,
                                favourite = action.content?.favourite ?: false,
                                itemId = action.content?.id ?: -1L,
                                itemImage = action.content?.image ?: "",
                                itemTrailer = getTrailerForWidget(action.content?.trailer),
                                itemTitle = action.content?.title ?: "",
                                itemDescription = action.content?.subtitle ?: "",
                                duration = action.content?.duration ?: -1,
                                onPlay = { actionType, itemId, isFree ->
                                    onSandwichActionPlayClicked(
                                        actionType = actionType,
                                        contentId = itemId,
                                        free = isFree
                                    )
                                },
                                onClick = { actionType, contentId ->
                                    onSandwichActionClicked(
                                        actionType = actionType,
                                        contentId = contentId
                                    )
                                },
                                setFavourite = { contentId, isChecked, actionType ->
                                    setFavourite(
                                        actionType = actionType,
                                        isChecked = isChecked,
                                        contentId = contentId
                                    )
                                },
                                onShowAll = { daypartId, actionId, pageId ->
                                    onShowAllSandwich(daypartId, actionId, pageId)
                                }
                            )
                        )
                    }
                    // Reminders already inside the daypart get an onAddToDailyPlan that does
                    // nothing.
                    resolvedActionType is ActionType.ActionTypeReminder -> {
                        daypartSections.add(
                            TodayGoodLifeSections.ReminderSection(
                                daypartID = currentDaypart.id,
                                inDaypart = true,
                                reminder = action,
                                onClick = { actionDomainModel, daypartID ->
                                    onActionClicked(
                                        actionDomainModel,
                                        daypartID
                                    )
                                },
                                onCheck = { actionDomainModel, daypartID ->
                                    onActionChecked(
                                        actionDomainModel,
                                        daypartID
                                    )
                                },
                                onAddToDailyPlan = {}
                            )
                        )
                    }
                    // Plank history is not filled here; completedToday comes from the action's
                    // checked flag.
                    resolvedActionType is ActionType.ActionTypePlank -> {
                        daypartSections.add(
                            TodayGoodLifeSections.PlankSection(
                                id = action.id,
                                title = action.title,
                                subtitle = action.subtitle,
                                history = null,
                                completedToday = action.checked,
                                image = action.image,
                                onClick = { daypartId, itemId ->
                                    onPlankWidgetClicked(
                                        daypartId = daypartId,
                                        itemId = itemId
                                    )
                                },
                                daypartId = currentDaypart.id
                            )
                        )
                    }
                }
            }
        }
        return daypartSections
    }

    /**
     * Builds the Google Fit prompt. Setup reports a google_fit_connect click tagged with the
     * current daypart, starts the connection through the handler the view provides, and hides the
     * card. Closing stores that the card should no longer be displayed and hides it.
     */
    private fun getGoogleFitSection(): TodayGoodLifeSections.GoogleFitSection {
        return TodayGoodLifeSections.GoogleFitSection(
            onSetupClick = {
                sendEvent.sendSnowplowEvent(
                    sendEvent.createSNPLPropertiesMap(
                        eventType = "click",
                        screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                        screenContentType = "dayPart",
                        screenContentId = dayPartingStatus.getDayPartByTime().id,
                        elementName = "google_fit_connect",
                        elementType = "button",
                        clickType = "navigationClick",
                    )
                )
                googleFitManager.connect(view.getGoogleFitHandler())
                view.hideGoogleFitSectoin()
            },
            onCloseClick = {
                googleFitManager.setDisplayGoogleFit(false)
                view.hideGoogleFitSectoin()
            }
        )
    }

    /**
     * Turns the daily reminder actions from the response into inspiration sections. Each action's
     * type is read from its dimension named action_type, or is unknown when absent, and only
     * reminder and plank types produce a section. Reminders here are marked as outside the
     * daypart, get defaults for missing text and -1 for a missing id, and can be added to the
     * daily plan. Planks require id, title and image, and always start as not completed today.
     */
    private fun getInspirationReminders(response: TodayDailyPlanQuery.Data, currentDaypart: Daypart): List<TodayGoodLifeSections> {
        val sections = mutableListOf<TodayGoodLifeSections>()
        // A null list from the response means no inspiration sections, not an error.
        val inspirationActions = response.dailyReminderActions() ?: return emptyList<TodayGoodLifeSections>()
        inspirationActions.forEach { action ->
            val actionFragment = action.fragments().dayPartAction()
            // The first dimension named action_type supplies the type.
            val actionType = actionFragment.dimensions()?.firstOrNull {
                it.fragments().dimensionFragment().name() == "action_type"
            }?.fragments()?.dimensionFragment()?.value() ?: "unknown"
            when (resolveActionType(actionType)) {
                ActionType.ActionTypeReminder -> {
                    sections.add(
                        TodayGoodLifeSections.ReminderSection(
                            daypartID = currentDaypart.id,
                            inDaypart = false,
                            reminder = DayActionDomainModel(
                                actionFragment.title() ?: "",
                                actionFragment.subtitle() ?: "",
                                actionFragment.reason() ?: "",
                                actionFragment.id()?.toLong() ?: -1,
                                actionFragment.goal() ?: "",
                                actionFragment.image() ?: "",
                                actionFragment.tips() ?: "",
                                actionType = actionType
                            ),
                            onClick = { actionDomainModel, daypartID ->
                                onActionClicked(
                                    actionDomainModel,
                                    daypartID
                                )
                            },
                            onCheck = { actionDomainModel, daypartID ->
                                onActionChecked(
                                    actionDomainModel,
                                    daypartID
                                )
                            },
                            onAddToDailyPlan = { actionDomainModule -> onActionAddToPlan(actionDomainModule) }
                        )
                    )
                }
                ActionType.ActionTypePlank -> {
                    sections.add(
                        TodayGoodLifeSections.PlankSection(
                            id = actionFragment.id()!!.toLong(),
                            title = actionFragment.title()!!,
                            subtitle = actionFragment.subtitle() ?: "",
                            history = null,
                            completedToday = false,
                            image = actionFragment.image()!!,
                            onClick = { daypartId, itemId ->
                                onPlankWidgetClicked(
                                    daypartId = daypartId,
                                    itemId = itemId
                                )
                            },
                            daypartId = currentDaypart.id
                        )
                    )
                }
                else -> {}
            }
        }
        return sections
    }

    private fun getInspirationSectionHeader(): TodayGoodLifeSections {
        return TodayGoodLifeSections.HeaderSection(
            title = resourceProvider.getString(R.string.a_dailyPlan_inspiration),
            showButton = false,
            onButtonClick = {}
        )
    }

    /**
     * Finds the goodlifeSections index of the first sandwich, workout-of-the-day or collection
     * section whose content id equals itemID, or returns -1. Ids are compared across all three
     * kinds, so when a collection and a sandwich item share an id, the earlier section in list
     * order is returned.
     */
    private fun getPositionOfFavoritedSection(itemID: Long) : Int {
        goodlifeSections.forEach {
            when(it) {
                is TodayGoodLifeSections.SandwichActionSection -> {
                    if(it.itemId == itemID)
                        return goodlifeSections.indexOf(it)
                }
                is TodayGoodLifeSections.WorkoutOfTheDaySection -> {
                    if(it.workout.id == itemID)
                        return goodlifeSections.indexOf(it)
                }
                is TodayGoodLifeSections.TodayCollectionSection -> {
                    if(it.collection.id == itemID)
                        return goodlifeSections.indexOf(it)
                }
                else -> {}
            }
        }

        return -1
    }

    /**
     * Returns null when the response has no quiz of the day. Every other field used is required
     * and throws through !! when absent, except the explanation image, which falls back to the
     * main picture. A previously chosen option is rebuilt with its id and correctness and an empty
     * title.
     */
    private fun getQuizSection(response: TodayDailyPlanQuery.Data): TodayGoodLifeSections? {
        val quizOfTheDay = response.quizOfTheDay() ?: return null
        val quizOfTheDayFragment = quizOfTheDay.fragments().quizFragment()

        return TodayGoodLifeSections.QuizSection(
            id = quizOfTheDayFragment.id()!!.toLong(),
            caption = quizOfTheDayFragment.resourceType()!!,
            title = quizOfTheDayFragment.question()!!,
            description = quizOfTheDayFragment.explanation()!!,
            options = quizOfTheDayFragment.quizOptions()!!.map {
                QuizOption(
                    id = it.fragments().quizOptionFragment().id()!!.toLong(),
                    title = it.fragments().quizOptionFragment().name()!!,
                    isItCorrect = it.fragments().quizOptionFragment().correct()!!
                )
            },
            selectedOption = if (quizOfTheDayFragment.selectedOption() != null)
                QuizOption(
                    id = quizOfTheDayFragment.selectedOption()!!.fragments()!!.quizOptionFragment().id()!!.toLong(),
                    isItCorrect = quizOfTheDayFragment.selectedOption()!!.fragments()!!.quizOptionFragment().correct()!!,
                    title = ""
                ) else null,
            image = quizOfTheDayFragment.picture()!!,
            explationImage = quizOfTheDayFragment.explanationPicture() ?: quizOfTheDayFragment.picture()!!,
            onClick = { quizOption ->
                onQuizOptionSelected(quizOption, quizOfTheDayFragment.id()!!.toLong())
            }
        )
    }

    /**
     * Parses the trailer JSON and returns its best non-blank URL, trying highQuality2Url, then
     * highQualityUrl, then url. For example, a trailer with url set to a and highQualityUrl set to
     * b returns b. Null or blank input, or a trailer with all three blank, returns an empty
     * string, and malformed JSON makes Gson throw.
     */
    private fun getTrailerForWidget(trailerJSON: String?): String {
        if (!trailerJSON.isNullOrBlank()) {
            val trailer =
                gson.fromJson(
                    trailerJSON,
                    CollectionDetail.WorkoutListItem.Trailer.Portrait::class.java
                )
            if (!trailer.highQuality2Url.isNullOrBlank()) {
                return trailer.highQuality2Url!!
            } else if (!trailer.highQualityUrl.isNullOrBlank()) {
                return trailer.highQualityUrl!!
            } else if (!trailer.url.isNullOrBlank()) {
                return trailer.url!!
            }
        }
        return ""
    }

    /**
     * Returns null when the WorkoutOfTheDay feature flag is off or the response has no workout.
     * Id, title, trailer portrait, listed, completed, duration and description must be present;
     * the portrait JSON is reduced to a single URL.
     */
    private fun getWorkoutOfTheDay(response: TodayDailyPlanQuery.Data): TodayGoodLifeSections? {
        if (!featureFlagManager.resolve(Features.WorkoutOfTheDay) || response.workoutOfTheDay() == null) {
            return null
        }
        // The !! here cannot fail because of the null check above, and the response is not changed
        // in between.
        val workoutFragment = response.workoutOfTheDay()!!.fragments().workoutFragment()
        val workoutModel = TodayWorkoutUiModel(
            id = workoutFragment.id()!!.toLong(),
            title = workoutFragment.title()!!,
            trailer = getTrailerForWidget(workoutFragment.trailer()!!.portrait()!!),
            listed = workoutFragment.listed()!!,
            completed = workoutFragment.completed()!!,
            duration = workoutFragment.duration()!!,
            recommendedSongs = workoutFragment.recommendedSongs()
        )

        // The click callback reads the workout fragment again from the captured response, so
        // playback uses the same response object the card was built from.
        return TodayGoodLifeSections.WorkoutOfTheDaySection(
            caption = resourceProvider.getString(R.string.TopicLabel_WorkoutOfDay),
            workout = workoutModel,
            onClick = { item, playFromStart ->
                onWorkoutOfTheDayWidgetClicked(
                    item,
                    playFromStart,
                    response.workoutOfTheDay()!!.fragments().workoutFragment()
                )
            },
            onRecentlyAddedWorkoutsClicked = { this.onRecentlyAddedWorkoutsClicked() },
            startButtonText = resourceProvider.getString(R.string.start_new_workout_button),
            setFavourite = { actionId, isChecked, actionType ->
                setFavourite(
                    actionType = actionType,
                    isChecked = isChecked,
                    contentId = actionId
                )
            },
            title = workoutFragment.title()!!,
            description = workoutFragment.description()!!
        )
    }

    /**
     * Any daypart event, whatever it carries, marks the content stale; the rebuild waits for the
     * next loadTodayTabContent call.
     */
    private fun handleDaypartBusEvent(daypartEvent: DaypartBusEvent) {
        shouldUpdateView = true
    }

    /**
     * Favourite events for workouts, songs, workout and song collections, and recipes mark the
     * content stale. The exception is an event whose id equals lastEventId, the id this presenter
     * got back from its own latest send. Other event kinds are ignored.
     */
    private fun handleLibraryBusEvent(libraryEvent: LibraryBusEvent) {
        if (libraryEvent.eventId != lastEventId) {
            when (libraryEvent) {
                is LibraryBusEvent.WorkoutFavorited -> shouldUpdateView = true
                is LibraryBusEvent.SongFavorited -> shouldUpdateView = true
                is LibraryBusEvent.WorkoutCollectionFavorited -> shouldUpdateView = true
                is LibraryBusEvent.SongCollectionFavorited -> shouldUpdateView = true
                is LibraryBusEvent.RecipeFavorited -> shouldUpdateView = true
                else -> {}
            }
        }
    }

    /**
     * Logs out on an InvalidTokenException or an HTTP 401. Because && binds tighter than ||, the
     * code check applies only to HttpException; other failures leave the session as it is.
     */
    private fun ifAuthenticationIsInvalidThenReset(it: Throwable) {
        if (it is InvalidTokenException || it is HttpException && it.code() == 401) {
            logout()
        }
    }

    /**
     * True only when the daypart for the current time is Morning, which puts the quiz above the
     * daypart block.
     */
    private fun isQuizWidgetFirst(currentDaypart: Daypart): Boolean {
        return dayPartingStatus.getDayPartByTime() is Daypart.Morning
    }

    /**
     * Logs out in the background, then on the main dispatcher detaches and opens the splash
     * screen. detach cancels the job that owns this very coroutine, yet goToSplashScreen still
     * runs because no suspension point lies between the two calls.
     */
    private fun logout() {
        launch {
            logoutUseCase.logout()
            withContext(Dispatchers.Main) {
                detach()
                view.goToSplashScreen()
            }
        }
    }

    /**
     * Reports the click at the reminder's position, then lets the view pick a daypart for the
     * action; only inspiration reminders wire this callback.
     */
    private fun onActionAddToPlan(action: DayActionDomainModel) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.ReminderSection && it.reminder.id == action.id
        }
        sendClickEvent("addToPlan", position)
        view.goToActionDaypartSelection(action)
    }

    /**
     * Reports the check, then in the background marks the action checked for the given daypart and
     * sends its checked event, in that order. The section list is not updated here.
     */
    private fun onActionChecked(action: DayActionDomainModel, daypartId: String) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.ReminderSection && it.reminder.id == action.id
        }
        sendClickEvent("checkAction", position)
        launch {
            dayActionsUseCase.check(action.id, daypartId)
            dayActionsUseCase.sendCheckedEvent(action.id, daypartId)
        }
    }

    /**
     * Reports a navigation click at the reminder's position and opens the action with its own
     * type.
     */
    private fun onActionClicked(action: DayActionDomainModel, daypartId: String) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.ReminderSection && it.reminder.id == action.id
        }
        sendClickEvent("navigationClick", position)
        view.onActionClicked(
            daypartId,
            action.id,
            action.actionType
        )
    }

    /**
     * Any plank click is reported at the position of the first plank section, and the action opens
     * with the plank type's API value.
     */
    private fun onPlankWidgetClicked(daypartId: String, itemId: Long) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.PlankSection
        }
        sendClickEvent("navigationClick", position)
        view.onActionClicked(
            daypartId,
            itemId,
            ActionType.ActionTypePlank.apiValue
        )
    }

    /**
     * Only reachable from a quiz section callback, since first throws when goodlifeSections holds
     * no quiz section. The quiz section is replaced by a copy carrying the chosen option. The
     * click is reported with the option id, or -1 for a fake option, and the answer is then sent
     * in the background. The view is not shown the list again here.
     */
    private fun onQuizOptionSelected(quizOption: QuizOption, quizId: Long) {
        val oldQuizSection =
            goodlifeSections.first {
                it is TodayGoodLifeSections.QuizSection
            } as TodayGoodLifeSections.QuizSection
        // copy keeps every other field and callback, so the new section behaves like the old one
        // apart from the selection.
        val newQuizSection = oldQuizSection.copy(selectedOption = quizOption)
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.QuizSection
        }
        goodlifeSections[position] = newQuizSection
        sendQuizClickEvent(
            "click",
            position,
            quizId,
            if (quizOption.isFake) (-1).toString() else quizOption.id.toString()
        )
        launch {
            daypartRepository.sendAnswerQuizId(quizOption.id)
            dayActionsUseCase.check(
                1,
                1.toString()
            )
        }
    }

    /**
     * Reports a showAll click at the workout-of-the-day card's position, then opens the latest
     * workouts list.
     */
    private fun onRecentlyAddedWorkoutsClicked() {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.WorkoutOfTheDaySection
        }
        sendClickEvent("showAll", position)
        view.goToLatestWorkouts()
    }

    /**
     * Opens the recipe when it is free or the paywall is open, and the sales page otherwise.
     */
    private fun onRecipeClicked(
        todayRecipeUiModel: TodayRecipeUiModel
    ) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.TodayRecipeSection
        }
        sendClickEvent("navigationClick", position)
        if (todayRecipeUiModel.free || payWall.isOpen()) {
            view.goToRecipeDetails(
                todayRecipeUiModel.id,
                todayRecipeUiModel.listed
            )
        } else {
            view.goToSalesPage()
        }
    }

    /**
     * Sends the recipe's new library state through the library bus. On success it stores the
     * returned event id, so the bus echo of this change does not mark the content stale, and
     * updates the recipe model's listed flag in place. On any other result nothing changes.
     */
    private fun onRecipeFavorited(itemID: Long, isChecked: Boolean) {
        val targetName = if (isChecked) "saveToLibrary" else "removeFromLibrary"
        val type = LibraryListType.Nutrition
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.TodayRecipeSection
        }
        sendClickEvent(targetName, position)
        launch {
            val result = libraryBus.send(
                type,
                itemID,
                isChecked
            )
            // Only a Success result changes state, and its data is taken as the new event's Int
            // id.
            if (result is Success<*>) {
                lastEventId = result.data as Int
                val recipeSection = goodlifeSections.first {
                    it is TodayGoodLifeSections.TodayRecipeSection
                } as TodayGoodLifeSections.TodayRecipeSection
                recipeSection.recipe.listed = isChecked
            }
        }
    }

    /**
     * Only exercise actions navigate, to the workout detail; clicks on other sandwich types are
     * only reported.
     */
    private fun onSandwichActionClicked(actionType: String, contentId: Long) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.SandwichActionSection &&
                    it.itemId == contentId
        }
        sendClickEvent("navigationClick", position)
        if (resolveActionType(actionType) == ActionType.ActionTypeExercise) {
            view.goToWorkoutDetail(workoutID = contentId)
        }
    }

    /**
     * Exercise items open the workout detail after switching to the main dispatcher, while other
     * types open music on the calling thread. In both cases the item opens when it is free or the
     * paywall is open, and the sales page opens otherwise.
     */
    private fun onSandwichActionPlayClicked(actionType: String, contentId: Long, free: Boolean) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.SandwichActionSection &&
                    it.itemId == contentId
        }
        sendClickEvent("startClick", position)
        if (resolveActionType(actionType) == ActionType.ActionTypeExercise) {
            launch {
                withContext(Dispatchers.Main) {
                    if (free || payWall.isOpen()) {
                        view.goToWorkoutDetail(workoutID = contentId)
                    } else {
                        view.goToSalesPage()
                    }
                }
            }
        } else if (free || payWall.isOpen()) {
            view.goToMusic(contentId = contentId)
        } else {
            view.goToSalesPage()
        }
    }

    /**
     * Opens the nutrition sandwich page with an empty daypart id and action id 0.
     */
    private fun onSeeAllRecipesClicked(itemID: Long) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.TodayRecipeSection
        }
        sendClickEvent("showAll", position)
        view.goToSandwichPage(
            currentDaypartId = "",
            actionID = 0L,
            sandwichPageId = SandwichPage.Nutrition.id
        )
    }

    /**
     * The position is looked up by action id here, while the play and click handlers look it up by
     * content id.
     */
    private fun onShowAllSandwich(daypartID: String, actionID: Long, sandwichPageId: Long) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.SandwichActionSection &&
                    it.actionId == actionID
        }
        sendClickEvent("showAll", position)
        view.goToSandwichPage(daypartID, actionID, sandwichPageId)
    }

    /**
     * Reports a showAll click at this collection's position and opens the full list of
     * collections.
     */
    private fun onTodayCollectionSeeAllClicked(itemID: TodayCollectionUiModel) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.TodayCollectionSection &&
                    it.collection.id == itemID.id
        }
        sendClickEvent("showAll", position)
        view.goToAllCollections()
    }

    /**
     * Reports a navigation click at this collection's position, then opens the collection on the
     * exercise page.
     */
    private fun onTodayCollectionWidgetClicked(itemID: TodayCollectionUiModel) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.TodayCollectionSection &&
                    it.collection.id == itemID.id
        }
        sendClickEvent("navigationClick", position)
        view.goToCollection(itemID.id, SandwichPage.ExercisePage.id)
    }

    /**
     * Start on the card plays the workout directly when the paywall is open and opens the sales
     * page otherwise; tapping the card opens the workout detail whatever the paywall state. Direct
     * play requires the metadata, the video playlist URL and the high-quality MP4 URL. A missing
     * thumbnail, duration or binge speech falls back to empty or zero.
     */
    private fun onWorkoutOfTheDayWidgetClicked(
        todayWorkoutUiModel: TodayWorkoutUiModel,
        shouldPlayDirectly: Boolean,
        response: WorkoutFragment
    ) {
        val position = goodlifeSections.indexOfFirst {
            it is TodayGoodLifeSections.WorkoutOfTheDaySection
        }
        if (shouldPlayDirectly) {
            sendClickEvent("startClick", position)
            if (payWall.isOpen()) {
                // The TypeToken keeps the generic Map type for Gson; the metadata JSON's string keys
                // are read as Int keys, as the player takes them.
                val mapType = object : TypeToken<Map<Int, WorkoutMeta>>() {}.type
                val workoutMetadata: Map<Int, WorkoutMeta> =
                    gson.fromJson(response.metadata()!!, mapType)
                view.playWorkout(
                    todayWorkoutUiModel.id,
                    todayWorkoutUiModel.title,
                    workoutMetadata,
                    response.video()!!.playlist_url()!!,
                    response.video()!!.high_quality_mp4_url()!!,
                    response.image()?.thumb() ?: "",
                    response.duration() ?: 0,
                    response.binge_speech() ?: "",
                    isBingeWorkout = false,
                    todayWorkoutUiModel.recommendedSongs ?: emptyList()
                )
            } else {
                view.goToSalesPage()
            }
        } else {
            sendClickEvent("navigationClick", position)
            view.goToWorkoutDetail(todayWorkoutUiModel.id)
        }
    }

    /**
     * Rebuilds analytcsSections from daypartSections and then inspirationSections, in that order,
     * which analyticsIndexOf depends on. Each entry carries its section's analytics type and id,
     * its 1-based position within its own list and that list's size. For example, a header plus
     * two daypart actions gives positions 1, 2 and 3, each out of 3.
     */
    private fun prepareAnalyticsWidgetData() {
        analytcsSections.clear()
        daypartSections.forEachIndexed { index, daypartSectionItem ->
            analytcsSections.add(
                ScreenContentModel(
                    "planned_actions",
                    "section",
                    "1",
                    "2",
                    getAnalyticsContentTypeOFSection(daypartSectionItem),
                    getAnalyticsContentIdOFSection(daypartSectionItem),
                    (index + 1).toString(),
                    daypartSections.size.toString()
                )
            )
        }
        inspirationSections.forEachIndexed { index, daypartSectionItem ->
            analytcsSections.add(
                ScreenContentModel(
                    "inspiration",
                    "section",
                    "2",
                    "2",
                    getAnalyticsContentTypeOFSection(daypartSectionItem),
                    getAnalyticsContentIdOFSection(daypartSectionItem),
                    (index + 1).toString(),
                    inspirationSections.size.toString()
                )
            )
        }
    }

    /**
     * Maps a goodlifeSections index to an analytcsSections index by finding the same instance in
     * daypartSections or inspirationSections. Example: the quiz comes first, then three daypart
     * entries, then the workout of the day, then the inspiration header. Index 6 holds the first
     * reminder after that header and maps to 3 + 1 = 4. Sections in neither list, and out-of-range
     * indexes, give -1.
     */
    private fun analyticsIndexOf(indexOfSection: Int): Int {
        val section = goodlifeSections.getOrNull(indexOfSection) ?: return -1
        // The identity comparison keeps two sections with equal contents from matching each other.
        val daypartIndex = daypartSections.indexOfFirst { it === section }
        if (daypartIndex >= 0) return daypartIndex
        val inspirationIndex = inspirationSections.indexOfFirst { it === section }
        return if (inspirationIndex >= 0) daypartSections.size + inspirationIndex else -1
    }

    /**
     * indexOfSection is a position in goodlifeSections and is mapped to the matching entry in
     * analytcsSections. Nothing is sent when the section has no analytics entry.
     */
    private fun sendClickEvent(clickType: String, indexOfSection: Int) {
        val daypartPic = dayPartingStatus.getDayPartByTime()
        // Only daypart and inspiration sections have analytics entries, so clicks on the quiz,
        // workout of the day, Google Fit, collections or recipe send nothing.
        val analyticsIndex = analyticsIndexOf(indexOfSection)
        if (analyticsIndex in analytcsSections.indices) {
            val sectionAnalytic = analytcsSections[analyticsIndex]
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                    screenContentType = "dayPart",
                    screenContentId = daypartPic.id,
                    elementName = sectionAnalytic.elementName,
                    elementType = sectionAnalytic.elementType,
                    elementPosition = sectionAnalytic.elementPosition,
                    elementMaxPosition = sectionAnalytic.elementMaxPosition,
                    contentType = sectionAnalytic.contentType,
                    contentId = sectionAnalytic.contentId,
                    contentPosition = sectionAnalytic.contentPosition,
                    contentMaxPosition = sectionAnalytic.contentMaxPosition,
                    clickType = clickType
                )
            )
        }
    }

    private fun sendQuizClickEvent(
        clickType: String,
        indexOfSection: Int,
        quizId: Long,
        optionId: String
    ) {
        val daypartPic = dayPartingStatus.getDayPartByTime()
        if (indexOfSection < analytcsSections.size) {
            val sectionAnalytic = analytcsSections[indexOfSection]
            // Adds a second context with the chosen option id to the usual click properties, and
            // reports the quiz id as the content id.
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                    screenContentType = "dayPart",
                    screenContentId = daypartPic.id,
                    elementName = sectionAnalytic.elementName,
                    elementType = sectionAnalytic.elementType,
                    elementPosition = sectionAnalytic.elementPosition,
                    elementMaxPosition = sectionAnalytic.elementMaxPosition,
                    contentType = sectionAnalytic.contentType,
                    contentId = quizId.toString(),
                    contentPosition = sectionAnalytic.contentPosition,
                    contentMaxPosition = sectionAnalytic.contentMaxPosition,
                    clickType = clickType
                ) + mapOf("context_2_schema" to "option", "context_2_data" to optionId)
            )
        }
    }

    /**
     * Reports the favourite change when the item's section has an analytics entry, then sends it
     * through the library bus with a list type derived from the action type. On success the
     * returned event id is kept so its echo is ignored. Each matching sandwich or
     * workout-of-the-day section is also updated in place, without showing the list to the view
     * again.
     */
    private fun setFavourite(
        contentId: Long,
        isChecked: Boolean,
        actionType: String
    ) {
        val targetName = if (isChecked) "saveToLibrary" else "removeFromLibrary"
        val daypartPic = dayPartingStatus.getDayPartByTime()
        // Finds the first section holding this content id, then its analytics entry; a
        // workout-of-the-day match has no entry, so no event is sent for it.
        val position = analyticsIndexOf(getPositionOfFavoritedSection(contentId))
        if (position in analytcsSections.indices) {
            val sectionAnalytic = analytcsSections[position]
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                    screenContentType = "dayPart",
                    screenContentId = daypartPic.id,
                    elementName = sectionAnalytic.elementName,
                    elementType = sectionAnalytic.elementType,
                    elementPosition = sectionAnalytic.elementPosition,
                    elementMaxPosition = sectionAnalytic.elementMaxPosition,
                    contentType = sectionAnalytic.contentType,
                    contentId = sectionAnalytic.contentId,
                    contentPosition = sectionAnalytic.contentPosition,
                    contentMaxPosition = sectionAnalytic.contentMaxPosition,
                    clickType = targetName
                )
            )
        }

        val type = getLibraryTypeFromActionType(actionType)

        launch {
            val result = libraryBus.send(
                type,
                contentId,
                isChecked
            )
            if (result is Success<*>) {
                lastEventId = result.data as Int
                goodlifeSections.forEach {
                    when(it) {
                        is TodayGoodLifeSections.SandwichActionSection -> {
                            if(it.itemId == contentId)
                                it.favourite = isChecked
                        }
                        is TodayGoodLifeSections.WorkoutOfTheDaySection -> {
                            if(it.workout.id == contentId)
                                it.workout.listed = isChecked
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Each bus is drained by its own child coroutine; the loops end when detach cancels the
     * channel or the job.
     */
    private fun subscribeToBuses() {
        eventBus = libraryBus.subscribe()
        launch {
            for (libraryEvent in eventBus) {
                handleLibraryBusEvent(libraryEvent)
            }
        }

        daypartBus = DaypartBus.subscribe()
        launch {
            for (daypartEvent in daypartBus) {
                handleDaypartBusEvent(daypartEvent)
            }
        }
    }

    /**
     * Must be called before any other public method. It sets the view, starts loading the daypart
     * actions and reminders in the background, and subscribes to both buses.
     */
    fun attach(view: WorkoutListView) {
        this.view = view
        // Not awaited; loadTodayTabContent fetches the actions again itself.
        launch {
            actionList = dayActionsUseCase.getDaypartActions()
            reminderList =
                dayActionsUseCase.getAllReminders()
        }
        subscribeToBuses()
    }

    /**
     * Shows the new profile tooltip on the main dispatcher when the check says the user should see
     * it.
     */
    private suspend fun checkToShowProfileToolTip() {
        if (newProfileToolTipCheck.userShouldSeeToolTip()) {
            withContext(job + Dispatchers.Main) {
                view.showNewProfileToolTip()
            }
        }
    }

    private suspend fun checkToShowProgressiveOnboarding() {
        // Precondition: dayPartingStatus must also implement ProgressiveOnboardingStatus, and the
        // view must implement DaypartProgressiveOnboarding.Parent. Otherwise a cast throws, and
        // the load's catch shows it as a failed load.
        if (!(dayPartingStatus as ProgressiveOnboardingStatus).userSeenProgressiveOnboarding()) {
            // The 200 ms delay suspends on the main dispatcher without blocking it, and runs only
            // after showToday has been called.
            withContext(job + Dispatchers.Main) {
                delay(200)
                (view as DaypartProgressiveOnboarding.Parent).showStep("onboardingTimeSensitive")
            }
        }
    }

    /**
     * Called when the tab is hidden, so the next sendScreenViewEvent reports a new view.
     */
    fun viewHidden() {
        shouldSendViewEvent = true
    }

    fun shakeDetected() {
    }

    /**
     * Cancels the job, which stops every coroutine started here, and both bus channels. The job
     * stays cancelled, so the presenter does no further background work after this.
     */
    fun detach() {
        job.cancel()
        if (::daypartBus.isInitialized) {
            daypartBus.cancel()
        }
        if (::eventBus.isInitialized) {
            eventBus.cancel()
        }
    }

    /**
     * Reloads only when skipCache is set or a bus event has marked the content stale. showLoading
     * runs on the caller's thread; fetching, section building and analytics preparation run on the
     * background dispatcher, and the view is updated on the main one. The screen view event, the
     * onboarding step and the profile tooltip follow the sections, in that order.
     */
    fun loadTodayTabContent(skipCache: Boolean) {
        if (skipCache || shouldUpdateView) {
            // Cleared before fetching, so a second call during this load is ignored unless
            // skipCache is set.
            shouldUpdateView = false
            view.showLoading()
            launch {
                try {
                    val currentDaypart = dayPartingStatus.getDayPartByTime()
                    val response = daypartRepository.getTodayDailyPlan()
                    actionList = dayActionsUseCase.getDaypartActions()

                    daypartSections = mutableListOf(getDaypartSectionHeader(currentDaypart)).apply {
                        addAll(getDaypartsSections(actionList))
                    }
                    inspirationSections = mutableListOf(getInspirationSectionHeader()).apply {
                        addAll(getInspirationReminders(response, currentDaypart))
                    }

                    // The quiz goes above the daypart actions in the morning, below them otherwise
                    val quizSection = getQuizSection(response)
                    val quizFirst = isQuizWidgetFirst(currentDaypart)
                    // Final order: quiz in the morning, the daypart block, workout of the day,
                    // quiz at other times, Google Fit prompt, the inspiration block, featured
                    // collections, then the recipe.
                    val sections = mutableListOf<TodayGoodLifeSections>()
                    if (quizSection != null && quizFirst) sections.add(quizSection)
                    sections.addAll(daypartSections)
                    getWorkoutOfTheDay(response)?.let { sections.add(it) }
                    if (quizSection != null && !quizFirst) sections.add(quizSection)
                    if (googleFitManager.shouldDisplayGoogleFit()) sections.add(getGoogleFitSection())
                    sections.addAll(inspirationSections)
                    sections.addAll(getAllFeaturedCollections(response))
                    sections.add(getDailyRecipe(response))
                    // Replaced wholesale, so callbacks from the previous list look up positions in
                    // the new one.
                    goodlifeSections = sections

                    // Must come after the two list assignments above, so the analytics entries
                    // match the sections just shown.
                    prepareAnalyticsWidgetData()
                    withContext(Dispatchers.Main) {
                        view.showToday(goodlifeSections, true)
                        sendScreenViewEvent()
                    }
                    checkToShowProgressiveOnboarding()
                    checkToShowProfileToolTip()
                } catch (error: Throwable) {
                    // Any failure, including a !! on a missing required field while building
                    // sections, ends the skeleton and is shown; an expired or rejected token also
                    // logs out.
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        view.showErrorMessage()
                    }
                    // Runs after the error is shown. On a token failure, logout then detaches and
                    // opens the splash screen.
                    ifAuthenticationIsInvalidThenReset(error)
                }
            }
        }
    }

    /**
     * Public entry for collection cards. Analytics are sent first, then the library bus is called.
     * On success the collection model's favorite flag is set in place if the collection section
     * is still present when the send returns.
     */
    fun onTodayCollectionFavorited(todayCollectionUiModel: TodayCollectionUiModel, isChecked: Boolean) {

        val targetName = if (isChecked) "saveToLibrary" else "removeFromLibrary"
        val daypartPic = dayPartingStatus.getDayPartByTime()
        val position = getPositionOfFavoritedSection(todayCollectionUiModel.id)
        if (position < analytcsSections.size) {
            val sectionAnalytic = analytcsSections[position]
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE_TODAY_TAB,
                    screenContentType = "dayPart",
                    screenContentId = daypartPic.id,
                    elementName = sectionAnalytic.elementName,
                    elementType = sectionAnalytic.elementType,
                    elementPosition = sectionAnalytic.elementPosition,
                    elementMaxPosition = sectionAnalytic.elementMaxPosition,
                    contentType = sectionAnalytic.contentType,
                    contentId = sectionAnalytic.contentId,
                    contentPosition = sectionAnalytic.contentPosition,
                    contentMaxPosition = sectionAnalytic.contentMaxPosition,
                    clickType = targetName
                )
            )
        }

        // The library list type comes from the collection's resource type, which is an empty
        // string when the response had none.
        val type = getLibraryTypeFromCollectionResource(todayCollectionUiModel.resourceType)

        launch {
            val result = libraryBus.send(
                type,
                todayCollectionUiModel.id,
                isChecked
            )
            if (result is Success<*>) {
                lastEventId = result.data as Int
                // firstOrNull with a safe cast leaves nothing to update when a reload has removed
                // the collection.
                val collectionSection = goodlifeSections.firstOrNull {
                    it is TodayGoodLifeSections.TodayCollectionSection &&
                            it.collection.id == todayCollectionUiModel.id
                } as? TodayGoodLifeSections.TodayCollectionSection
                collectionSection?.collection?.isFavorite = isChecked
            }
        }
    }

    /**
     * Sends at most one view event per showing, and none before a load has filled
     * analytcsSections. The event carries one screen context for the current daypart and one
     * content context per analytics entry. Positions, ids and the daypart id are parsed with
     * toInt, so each must be a decimal integer, such as a header's content id of -1.
     */
    fun sendScreenViewEvent() {
        if (analytcsSections.isNotEmpty() && shouldSendViewEvent) {
            shouldSendViewEvent = false
            val daypartPic = dayPartingStatus.getDayPartByTime()
            sendEvent.sendCustomContextsSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "view"
                ),
                mutableListOf<Any>().apply {
                    add(
                        ScreenContext().apply {
                            addProperties("todayTab", "dayPart", daypartPic.id.toInt())
                        }
                    )
                    analytcsSections.forEach {
                        add(
                            ScreenContentContext().apply {
                                addProperties(
                                    it.elementName,
                                    it.elementType,
                                    null, null,
                                    it.elementPosition.toInt(),
                                    it.elementMaxPosition.toInt(),
                                    it.contentType,
                                    it.contentId.toInt(),
                                    it.contentPosition.toInt(),
                                    it.contentMaxPosition.toInt()
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
