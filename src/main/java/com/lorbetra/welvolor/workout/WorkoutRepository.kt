/*
 * Wraps the workouts service behind the same interface, adding id filtering, logging, a cached
 * list, io-thread subscription and main-thread delivery. getAll replays the list held in
 * workoutListRelay before the network result and stores every list it emits back into that relay.
 * postWorkout loads a workout through loadWorkout before logging a Google Fit event.
 */
package com.lorbetra.welvolor.workout

import timber.log.Timber

import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.rx.Relay
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.net.ServiceInterface
import com.lorbetra.welvolor.rx.repository.Repository
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository

import io.reactivex.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

import retrofit2.http.Path

class WorkoutRepository(
    private val service: ServiceInterface.WorkoutsService,
    private val workoutDetailRepository: WorkoutDetailRepository,
    private val googleFitManager: GoogleFitManager
) : Repository(), ServiceInterface.WorkoutsService {

  private val workoutRelay: Relay<Workout> = Relay()
  val workoutListRelay: Relay<List<WorkoutInfo>> = Relay()

  override fun getLogTag(): String {
    return "WorkoutRepository"
  }

  override operator fun get(@Path("id") id: Long): Observable<Workout> {
    Timber.d("get(id=%d)", id)
    // Drops any workout whose id differs from the requested one, and skips consecutive equal
    // emissions.
    return service.get(id)
        .filter { w -> w.id == id }
        .distinctUntilChanged()
        .doOnError { t -> onGetError(id, t) }
        .doOnNext { w -> onWorkoutLoaded(w) }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
  }

  override fun getAll(): Observable<List<WorkoutInfo>> {
    Timber.d("getRegisteredExperiments()")
    // emit the cached list first when the relay already holds a value
    val local: Observable<List<WorkoutInfo>> =
        if (workoutListRelay.relay.hasValue()) Observable.just(workoutListRelay.value) else Observable.empty()
    // The network is subscribed only after the cached value completes; distinctUntilChanged drops
    // the network list when it equals the cached one, since WorkoutInfo is a data class compared
    // by its fields.
    return Observable.concat(local, service.all)
        .distinctUntilChanged()
        .doOnError { t -> onGetAllError(t) }
        .doOnNext { list -> onWorkoutListLoaded(list) }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
  }

  fun loadWorkout(id: Long, type: String): Observable<Workout> {
    // Only "new_today" is built from the detail response; every other type goes through get(id).
    return if (type == "new_today") {
      workoutDetailRepository.loadWorkoutDetailRx(id)
          .map { response ->
            Workout(
                response.id,
                response.title,
                response.duration.toLong(),
                true,
                response.description)
                .apply {
                  workoutVideo = Video(
                      response.video.playlistUrl,
                      "",
                      response.video.highQualityMp4Url,
                      response.video.lowQualityMp4Url,
                      response.video.highQualityMp4Url)
                  metadata = response.metadata
                }
          }
          .toObservable()
    } else {
      get(id)
    }
  }

  fun postWorkout(workoutState: WorkoutState) {
    GlobalScope.launch {
      val workout = try {
        // An error or an empty stream ends the coroutine after logging, so no tracking event is
        // sent.
        loadWorkout(workoutState.workoutId, workoutState.type).awaitFirst()
      } catch (e: Exception) {
        Timber.e(e, "Unable to load workout")
        return@launch
      }
      // Tracking runs only while Google Fit is connected, and its failures are logged rather than
      // thrown.
      if (googleFitManager.isConnected()) {
        try {
          MultiTracker.getInstance()
              .logInternal("google_fit", "content_type=workout")
        } catch (e: Exception) {
          Timber.e(e, "Unable to post to GoogleFit")
        }
      }
    }
  }

  private fun onGetError(id: Long, t: Throwable) {
    Timber.e(t, "WorkoutRepository.get(id=%d)", id)
  }

  private fun onWorkoutLoaded(w: Workout) {
    workoutRelay.value
  }

  private fun onGetAllError(t: Throwable) {
    Timber.e("WorkoutRepository.getRegisteredExperiments()")
  }

  private fun onWorkoutListLoaded(list: List<WorkoutInfo>) {
    // This also runs for the replayed cached list, so the relay gets the same list again before
    // any network result.
    workoutListRelay.call(list)

  }
}
