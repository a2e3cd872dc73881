/*
 * Lists the installed apps that offer a music launcher activity and hands the screen its saved
 * setting together with whether any such app exists. The attached view is held only between attach
 * and detach; onStartActivity reads the stored model and runs the app query, and onFinishActivity
 * writes the model back. Click and view analytics events go through the injected sendEvent field,
 * which must be set before either send method runs.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic

import android.content.Context
import android.content.Intent
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingMusicAppsModel
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager
import javax.inject.Inject

class WorkoutDetailMusicSettingPresenter @Inject constructor(
    private val context: Context,
    private val workoutDetailDataManager: WorkoutDetailDataManager
) :
    WorkoutDetailMusicSettingContract.Presenter {

    /**
     * Null until attach and again after detach, so view calls become no-ops outside that window.
     */
    private var view: WorkoutDetailMusicSettingContract.View? = null

    override fun attach(view: WorkoutDetailMusicSettingContract.View) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    /**
     * Field injection; calling a send method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendEvent: SendEvent

    override fun getAppsDataList(): List<WorkoutDetailMusicSettingMusicAppsModel> {
        val myList = mutableListOf<WorkoutDetailMusicSettingMusicAppsModel>()
        // Matches activities declaring ACTION_MAIN with the music app category; each matching
        // activity gives one model, so an app with two such activities is listed twice.
        val i = Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_APP_MUSIC) }
        val infoList = context.packageManager.queryIntentActivities(i, 0)
        for (resolveInfo in infoList) {
            val resourcesForApplication =
                context.packageManager.getResourcesForApplication(resolveInfo.activityInfo.applicationInfo)
            val app = WorkoutDetailMusicSettingMusicAppsModel(
                appsLogo = when (resolveInfo.activityInfo.icon != 0) {
                    true -> {
                        resourcesForApplication.getDrawable(resolveInfo.activityInfo.icon, null)
                    }
                    false -> {
                        resolveInfo.activityInfo.applicationInfo.loadIcon(context.packageManager)
                    }
                },
                appsName = when (resolveInfo.activityInfo.labelRes != 0) {
                    true -> {
                        resourcesForApplication.getString(resolveInfo.activityInfo.labelRes)
                    }
                    false -> {
                        resolveInfo.activityInfo.applicationInfo.loadLabel(context.packageManager)
                            .toString()
                    }
                },
                packageAddress = if (resolveInfo.activityInfo.packageName == ""){
                    resolveInfo.activityInfo.applicationInfo.packageName
                } else {
                    resolveInfo.activityInfo.packageName
                }
            )
            myList.add(app)
        }
        return myList
    }

    override fun onFinishActivity(initialiseModel: WorkoutDetailMusicSettingInitialiseModel) {
        // Persists the model so the next onStartActivity reads it back through
        // getModelFromStorage.
        workoutDetailDataManager.setModelToStorage(initialiseModel)
    }

    override fun onStartActivity() {
        // The safe call skips evaluating both arguments when no view is attached, so neither
        // storage nor the package query is touched then; the flag is true when no music app was
        // found.
        view?.initViews(workoutDetailDataManager.getModelFromStorage(), getAppsDataList().isEmpty())
    }

    override fun sendClickEvent(screenName: String, elementName: String, eventValue: String) {
        // Click events are always typed "click" with element type "toggle", and elementName is
        // sent again as the name.
        val event = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = screenName,
            elementName = elementName,
            elementType = "toggle",
            eventValue = eventValue,
            name = elementName
        )

        sendEvent.sendSnowplowEvent(event)
    }

    override fun sendViewEvent(screenName: String) {
        // View events carry only the event type and screen name.
        val event = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = screenName
        )
        sendEvent.sendSnowplowEvent(event)
    }
}
