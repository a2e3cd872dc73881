/*
 * Serves single workouts and workout lists through the same interface as the remote workouts
 * service, with local state in front of it. get(id) combines the workout cached under that id with
 * the remote result, then passes them through stages built from NonNullFilter, FilterByIdAction,
 * LogErrorAction, SubjectForwarder on workoutSubject and CacheWorkoutAction. getAll combines the
 * list already held in workoutListSubject, when present, with the remote list, and
 * PublishListAction gets this repository.
 */
package com.lorbetra.welvolor.rx.repository;

import com.lorbetra.welvolor.model.workout.Workout;
import com.lorbetra.welvolor.model.workout.WorkoutInfo;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.rx.ValueSubject;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.http.Path;

public class WorkoutRepository extends BaseRepository
        implements ServiceInterface.WorkoutsService {

    static {
        WorkoutRepository.class.getSimpleName();
    }

    /**
     * Every get and getAll call also asks this remote service.
     */
    private ServiceInterface.WorkoutsService remoteService;

    /**
     * Keyed by workout id. Reads and writes go through synchronized methods, so they share the
     * repository's monitor.
     */
    private HashMap<Long, Workout> workoutCache = new HashMap<>();
    /**
     * workoutSubject is handed to SubjectForwarder in get. workoutListSubject is read by getAll
     * and written by publishWorkoutList.
     */
    private ValueSubject<Workout> workoutSubject = new ValueSubject<>();
    private ValueSubject<WorkoutInfo[]> workoutListSubject = new ValueSubject<>();

    public WorkoutRepository(
            ServiceInterface.WorkoutsService remoteService) {
        this.remoteService = remoteService;
    }

    @Override public final String getTag() {
        return "WorkoutRepository";
    }

    final void publishWorkoutList(final WorkoutInfo[] value) {
        workoutListSubject.publish(value);
    }

    public final ValueSubject<WorkoutInfo[]> getWorkoutListSubject() {
        return workoutListSubject;
    }

    /**
     * A later value for the same id replaces the earlier one.
     */
    final synchronized void cacheWorkout(@Path("id") final long id, final Workout value) {
        workoutCache.put(id, value);
    }

    /**
     * Returns null for an id that has never been cached.
     */
    private synchronized Workout getCachedWorkout(final long id) {
        return workoutCache.get(id);
    }

    /**
     * getCachedWorkout runs when get is called, not when the result is subscribed, so the cache
     * entry used is the one present at call time.
     */
    @Override public e.p<Workout> get(@Path("id") long id) {
        f.a.a_2.a("get(id=%d)", id);
        return e.p.a(
                // first, pick up whatever's in cache
                e.p.b(getCachedWorkout(id)),
                // then ask the remote service for the fresh object
                remoteService.get(id))
                .b(NonNullFilter.INSTANCE)
                .b(new FilterByIdAction(id))
                .h()
                .i()
                .a(new LogErrorAction(id))
                .b(SubjectForwarder.create(this.workoutSubject))
                .b(new CacheWorkoutAction(this, id))
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a());
    }

    /**
     * The ternary and getValue are evaluated when getAll is called, so a list published afterwards
     * is not seen by an observable that has already been built.
     */
    @Override public e.p<WorkoutInfo[]> getAll() {
        f.a.a_2.a("getAll()");
        return e.p.a(
                // we first check our subject: if there's a list, then put it forward
                (workoutListSubject.getSubject().b()) ?
                        e.p.b(workoutListSubject.getValue()) :
                        // otherwise emit nothing
                        e.p.e(),
                remoteService.getAll()).b(NonNullListFilter.INSTANCE)
                .h()
                .a(LogGetAllAction.INSTANCE)
                .b(LogWorkoutListAction.INSTANCE)
                .b(new PublishListAction(this))
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a());
    }

    /**
     * The id is boxed with Long.valueOf to fill the %d in the message.
     */
    static final void logGetError(@Path("id") long id, final Throwable throwable) {
        f.a.a_2.c(throwable, "WorkoutRepository.get(id=%d)", Long.valueOf(id));
    }

    /**
     * True only for a workout whose id equals the requested id; item2 must be non-null.
     */
    static final Boolean matchesId(@Path("id") long id, final Workout item2) {
        return item2.getId() == id;
    }

    static final void logGetAll() {
        f.a.a_2.d("WorkoutRepository.getAll()");
    }

    static final Boolean isListPresent(WorkoutInfo[] item) {
        return item != null;
    }

    /**
     * Arrays.toString prints "null" for a null array, so this does not throw on a missing list.
     */
    static final void logWorkoutList(final WorkoutInfo[] item2) {
        f.a.a_2.a("Workout list is %s", Arrays.toString(item2));
    }

    /**
     * True for any non-null workout.
     */
    static final Boolean isWorkoutPresent(final Workout w) {
        return w != null;
    }
}
