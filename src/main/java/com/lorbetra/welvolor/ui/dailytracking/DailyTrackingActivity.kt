/*
 * Shows one daily-tracking screen, chosen by a serializable extra in the launching intent. On
 * first creation it sets the container layout, injects dependencies from the app component, then
 * picks a weight, water or steps fragment by tracking type and places it in the container. The
 * type is read lazily and throws if it is missing, so every launching intent must carry it.
 */
package com.lorbetra.welvolor.ui.dailytracking

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterFragment
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment
import javax.inject.Inject

class DailyTrackingActivity : AppCompatActivity() {

    companion object {
        const val DAILY_ROUTINE_TYPE = "daily_routine_type"
    }

    @Inject
    lateinit var navigator: Navigator

    private val dailyTrackingType: DailyTrackingType by lazy {
        // From API 33 there is a typed getSerializableExtra. Older releases use the deprecated
        // untyped call with a safe cast, so a value of the wrong type becomes null instead of a
        // ClassCastException.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(DAILY_ROUTINE_TYPE, DailyTrackingType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(DAILY_ROUTINE_TYPE) as? DailyTrackingType
        }
        type ?: throw IllegalStateException(
            "DAILY_ROUTINE_TYPE must be provide"
        )
    }

    private fun openFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainerDailyRoutine, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private fun initView() {
        val fragment = when (dailyTrackingType) {
            DailyTrackingType.WEIGHT -> TrackWeightFragment.newInstance()
            DailyTrackingType.WATER -> TrackWaterFragment.newInstance()
            DailyTrackingType.STEPS -> TrackStepsFragment.newInstance()
            else -> return
        }
        openFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_routine_details)
        App.getAppComponent().inject(this)
        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) {
            initView()
        }
    }
}
