/*
 * Wraps a GeneralService and answers getWorkoutSet and getWorkoutSets through in-memory caches,
 * subscribing on the io scheduler and delivering on the Android main thread. getWorkoutSet serves
 * a set from a per-id map when one is present; otherwise it asks the wrapped service and stores
 * each emitted set in the map. getWorkoutSets replays the last stored array ahead of the service's
 * answer and replaces the stored array with each new one. The class also holds other repositories
 * that callers reach through plain getters and setters.
 */
package com.lorbetra.welvolor.rx.repository;

import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.workout.WorkoutRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.http.Path;

import timber.log.Timber;

public class SuperRepository extends Repository implements ServiceInterface.GeneralService {
    private ExperimentsRepository experimentsRepository;
    private PlaybackCalendar playbackCalendar;
    private UserRepository userRepository;
    private WorkoutRepository workoutRepository;
    /**
     * Stays null with the no-argument constructor, and both fetch methods call it directly, so it
     * must be supplied through the other constructor before they are used.
     */
    private ServiceInterface.GeneralService service = null;
    /**
     * Keyed by set id; reads and writes both synchronize on the map itself.
     */
    private final HashMap<Long, Set> setCache = new HashMap<>();
    /**
     * The last array emitted by getWorkoutSets; null until the first one arrives.
     */
    private SetInfo[] workoutSetCache;

    public SuperRepository() {
    }

    public SuperRepository(ServiceInterface.GeneralService apiService) {
        this.service = apiService;
    }

    /**
     * The static stream callbacks each delegate to a helper that declares Exception and pass any
     * failure through rethrow unchanged, so their callers need not catch checked exceptions.
     */
    public static void onWorkoutSetError(long setId, Throwable th) {
        try {
            logWorkoutSetError(setId, th);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onWorkoutSetLoaded(SuperRepository repository, long setId, Set set) {
        try {
            repository.cacheWorkoutSet(setId, set);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onWorkoutSetsLoaded(SuperRepository repository, SetInfo[] sets) {
        try {
            repository.cacheWorkoutSets(sets);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onWorkoutSetsError(Throwable th) {
        try {
            logWorkoutSetsError(th);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * For setId 42 the message reads SuperRepository.getWorkoutSet(setId=42), with th attached as
     * the error.
     */
    private static void logWorkoutSetError(long setId, Throwable th) throws Exception {
        Object[] formatArgs = new Object[1];
        formatArgs[0] = Long.valueOf(setId);
        Timber.e(th, "SuperRepository.getWorkoutSet(setId=%d)", formatArgs);
    }

    private static void logWorkoutSetsError(Throwable th) throws Exception {
        Object[] formatArgs = new Object[0];
        Timber.e(th, "SuperRepository.getWorkoutSets()", formatArgs);
    }

    public ExperimentsRepository getExperimentsRepository() {
        return this.experimentsRepository;
    }

    /**
     * Read by Repository's constructor, which uses it as the Timber tag.
     */
    @Override
    public String getLogTag() {
        return "SuperRepository";
    }

    public PlaybackCalendar getPlaybackCalendar() {
        return this.playbackCalendar;
    }

    public UserRepository getUserRepository() {
        return this.userRepository;
    }

    public WorkoutRepository getWorkoutRepository() {
        return this.workoutRepository;
    }

    @Override
    public Observable<Set> getWorkoutSet(@Path("id") final long setId) {
        // The lock covers only the lookup and is released before the service call, so a slow fetch
        // does not hold up other lookups or cache writes. A hit returns Observable.just with no
        // schedulers, so the set arrives synchronously on the subscribing thread.
        synchronized (this.setCache) {
            if (this.setCache.containsKey(Long.valueOf(setId))) {
                Set set = this.setCache.get(Long.valueOf(setId));
                // Observable.just rejects null; the filter below stops nulls before they reach the
                // map.
                Objects.requireNonNull(set);
                return Observable.just(set);
            }
        }
        // Order matters here. The null filter runs before doOnNext, so only real sets are cached,
        // and doOnError logs the id before the error reaches the subscriber.
        return this.service.getWorkoutSet(setId).filter(set -> set != null).distinctUntilChanged().doOnError(th -> onWorkoutSetError(setId, th)).doOnNext(set -> onWorkoutSetLoaded(this, setId, set)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SetInfo[]> getWorkoutSets() {
        // Emits the cached sets first, if any, then the sets from the service.
        Observable<SetInfo[]> cachedSets = this.workoutSetCache == null ? Observable.<SetInfo[]>empty() : Observable.just(this.workoutSetCache);
        // The cached array is read when getWorkoutSets is called, not when the stream is later
        // subscribed.
        Observable<SetInfo[]> concat = Observable.concat(cachedSets, this.service.getWorkoutSets());
        // distinctUntilChanged compares with equals, which for arrays means identity. A fresh
        // array from the service therefore passes even if its contents match the cache. For
        // example, cached array A followed by service array B emits A and then B, and B becomes
        // the new cache.
        return concat.filter(sets -> sets != null).distinctUntilChanged().doOnError(SuperRepository::onWorkoutSetsError).doOnNext(sets -> onWorkoutSetsLoaded(this, sets)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void cacheWorkoutSet(long setId, Set set) throws Exception {
        synchronized (this.setCache) {
            this.setCache.put(Long.valueOf(setId), set);
        }
    }

    private void cacheWorkoutSets(SetInfo[] sets) throws Exception {
        this.workoutSetCache = sets;
    }

    public void setExperimentsRepository(ExperimentsRepository experimentsRepository) {
        this.experimentsRepository = experimentsRepository;
    }

    public void setPlaybackCalendar(PlaybackCalendar playbackCalendar) {
        this.playbackCalendar = playbackCalendar;
    }

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setWorkoutRepository(WorkoutRepository workoutRepository) {
        this.workoutRepository = workoutRepository;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
