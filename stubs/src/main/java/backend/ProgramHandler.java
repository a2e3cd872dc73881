// Backend stand-in: programs and the user's coach. The programs of the data file as the app's
// ProgramInfo reads them, the coach of the enrolled program (Coach and CoachV2) with its planned
// workouts on the user's workout days, and the moves of planned workouts to other days, for the
// app's ProgramsService and CoachStore.CoachService. Enrollment itself is AccountHandler's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProgramHandler {
    private final BackendServer server;
    private final Store store;

    ProgramHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "mobile_api/v3/programs", true, this::programs);
        server.route("GET", "mobile_api/v3/programs/{id}", true, this::program);
        server.route("GET", "mobile_api/v3/users/{id}/coach", true, this::coach);
        server.route("GET", "mobile_api/v3/users/{id}/coach_v2", true, this::coachV2);
        server.route("POST", "mobile_api/v3/planned_workouts/bulk_update", true, this::bulkUpdate);
    }

    // ---- shapes

    /** A program as ProgramInfo reads it; isUserSubscribed when it is the caller's active one. */
    static JsonObject programInfo(Store store, JsonObject p, Store.User user) {
        JsonObject image = p.getAsJsonObject("image");
        JsonArray workouts = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("workouts")) workouts.add(ContentHandler.workoutInfo(store.find("workouts", id.getAsString())));
        long id = Long.parseLong(Store.str(p, "id"));
        String title = Store.str(p, "title");
        return ContentHandler.obj("id", id, "title", title, "short_description", Store.str(p, "short_description"),
                "long_description", Store.str(p, "long_description"), "category", Store.str(p, "category"),
                "new", p.get("new"), "featured", p.get("featured"), "free", p.get("free"),
                "recommended_weekly_workouts", p.get("recommended_weekly_workouts"),
                "program_duration", p.getAsJsonArray("plans").size(), "plans", p.get("plans"),
                "workout_count", workouts.size(), "number_of_workouts", workouts.size(), "workouts", workouts,
                "image", ContentHandler.legacyImage(p, Store.str(image, "landscape")),
                "photo", ContentHandler.legacyImage(p, Store.str(image, "landscape")),
                "landscape", ContentHandler.legacyImage(p, Store.str(image, "landscape")),
                "portrait", ContentHandler.legacyImage(p, Store.str(image, "portrait")),
                "square_image", ContentHandler.legacyImage(p, Store.str(image, "square")),
                "preview_video", ContentHandler.legacyVideo(id, title, Store.str(p, "trailer")),
                "isUserSubscribed", user != null && activeProgram(store, user) == p);
    }

    /** The user's enrolled program, or null when there is none (never enrolled, or cancelled). */
    static JsonObject activeProgram(Store store, Store.User user) {
        JsonElement id = user.profile.get("active_program");
        return user.programStart == null || id == null ? null : store.find("programs", id.getAsString());
    }

    /**
     * Plans the program from today: its workouts in turn, on each of the user's workout days
     * (Monday 1 to Sunday 7), up to the end of the program's last week. Callers hold the store.
     */
    static void schedule(Store store, Store.User user) {
        JsonObject program = activeProgram(store, user);
        user.plannedWorkouts.clear();
        Set<Integer> days = new HashSet<>();
        user.profile.getAsJsonArray("workout_days").forEach(d -> days.add(d.getAsInt()));
        JsonArray workouts = program.getAsJsonArray("workouts");
        LocalDate start = LocalDate.now(ZoneOffset.UTC);
        for (LocalDate day = start; day.isBefore(end(user, program)); day = day.plusDays(1)) {
            if (!days.contains(day.getDayOfWeek().getValue())) continue;
            JsonObject w = store.find("workouts", workouts.get(user.plannedWorkouts.size() % workouts.size()).getAsString());
            JsonObject planned = new JsonObject();
            planned.addProperty("id", store.nextId());
            planned.addProperty("workout_id", Long.parseLong(Store.str(w, "id")));
            planned.addProperty("title", Store.str(w, "title"));
            planned.addProperty("duration", w.get("duration").getAsInt() * 60);
            planned.addProperty("scheduled_for", noon(day));
            planned.addProperty("updated_at", Store.iso(new Date()));
            user.plannedWorkouts.add(planned);
        }
    }

    /** The day after the program's last week: the end of the week holding the start plus weeks - 1. */
    static LocalDate end(Store.User user, JsonObject program) {
        DayOfWeek first = Store.bool(user.profile, "week_starts_on_sunday") ? DayOfWeek.SUNDAY : DayOfWeek.MONDAY;
        LocalDate start = user.programStart.toInstant().atZone(ZoneOffset.UTC).toLocalDate();
        return start.plusWeeks(program.getAsJsonArray("plans").size() - 1)
                .with(TemporalAdjusters.previousOrSame(first)).plusWeeks(1);
    }

    /** A day as a date at noon UTC, so that it stays the same day in the app's time zone. */
    private static String noon(LocalDate day) {
        return Store.iso(Date.from(day.atTime(12, 0).toInstant(ZoneOffset.UTC)));
    }

    /** Completed playbacks since the enrollment, oldest first. */
    private static List<JsonObject> sinceStart(Store store, Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.completed(user, null)) {
            if (!Store.parseDate(Store.str(p, "completed_at")).before(user.programStart)) list.add(p);
        }
        return list;
    }

    /**
     * The planned workouts by day, each with the playback that finished it: the one reporting its
     * id, else the earliest unclaimed program playback of its workout that names no planned workout.
     */
    private static JsonArray planned(Store store, Store.User user) {
        List<JsonObject> plan = new ArrayList<>(user.plannedWorkouts);
        plan.sort((a, b) -> Store.parseDate(Store.str(a, "scheduled_for")).compareTo(Store.parseDate(Store.str(b, "scheduled_for"))));
        List<JsonObject> done = sinceStart(store, user);
        Set<JsonObject> claimed = new HashSet<>();
        JsonArray array = new JsonArray();
        for (JsonObject planned : plan) {
            JsonObject json = planned.deepCopy();
            JsonObject playback = null;
            for (JsonObject p : done) {
                if (!claimed.contains(p) && Store.str(p, "planned_workout_id").equals(Store.str(planned, "id"))) playback = p;
            }
            for (JsonObject p : done) {
                if (playback == null && !claimed.contains(p) && !Store.bool(p, "is_bonus_workout")
                        && (!p.has("planned_workout_id") || p.get("planned_workout_id").getAsLong() <= 0)
                        && Store.str(p, "session_id").equals(Store.str(planned, "workout_id"))) playback = p;
            }
            if (playback != null) claimed.add(playback);
            json.addProperty("playback_id", playback == null ? 0 : playback.get("id").getAsLong());
            array.add(json);
        }
        return array;
    }

    /** The coach of the second version as CoachV2 reads it, or null without an active program. Callers hold the store. */
    static JsonObject coachV2(Store store, Store.User user) {
        JsonObject program = activeProgram(store, user);
        if (program == null) return null;
        JsonArray bonus = new JsonArray();
        for (JsonObject p : sinceStart(store, user)) {
            JsonObject w = store.playedItem(p);
            if (!Store.bool(p, "is_bonus_workout") || w == null) continue;
            bonus.add(ContentHandler.obj("id", p.get("id"), "session_id", Long.parseLong(Store.str(w, "id")),
                    "completed_at", p.get("completed_at"), "title", Store.str(w, "title"), "duration", w.get("duration").getAsInt() * 60));
        }
        return ContentHandler.obj("program", programInfo(store, program, user), "planned_workouts", planned(store, user),
                "bonus_workouts", bonus, "latest_program_date_of_subscription", Store.iso(user.programStart),
                "latest_program_date_of_termination", noon(end(user, program)),
                "week_starts_on_sunday", Store.bool(user.profile, "week_starts_on_sunday"),
                "workout_days", user.profile.get("workout_days").deepCopy());
    }

    // ---- routes

    private void programs(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject p : store.items("programs")) list.add(programInfo(store, p, r.user));
        }
        server.send(r, 200, list);
    }

    private void program(BackendServer.Request r) throws IOException {
        JsonObject p = store.find("programs", r.param("id"));
        if (p == null) server.send(r, 404, BackendServer.error("no such program"));
        else server.send(r, 200, programInfo(store, p, r.user));
    }

    /** The first version: the program's texts and plans, the next workout to do and the program's playbacks. */
    private void coach(BackendServer.Request r) throws IOException {
        JsonObject json;
        synchronized (store) {
            JsonObject v2 = coachV2(store, r.user);
            if (v2 == null) {
                server.send(r, 404, BackendServer.error("no active program"));
                return;
            }
            JsonObject program = v2.getAsJsonObject("program");
            long next = 0;
            for (JsonElement planned : v2.getAsJsonArray("planned_workouts")) {
                JsonObject p = planned.getAsJsonObject();
                if (next == 0 && p.get("playback_id").getAsLong() == 0) next = p.get("workout_id").getAsLong();
            }
            JsonArray playbacks = new JsonArray();
            Set<String> ids = new HashSet<>();
            program.getAsJsonArray("workouts").forEach(w -> ids.add(Store.str(w.getAsJsonObject(), "id")));
            for (JsonObject p : sinceStart(store, r.user)) {
                if (ids.contains(Store.str(p, "session_id"))) playbacks.add(store.playbackJson(p));
            }
            json = ContentHandler.obj("title", program.get("title"), "image", program.get("image"),
                    "short_description", program.get("short_description"), "long_description", program.get("long_description"),
                    "recommended_weekly_workouts", program.get("recommended_weekly_workouts"), "plans", program.get("plans"),
                    "next_workout_id", next, "weekly_playbacks", playbacks,
                    "latest_program_date_of_subscription", v2.get("latest_program_date_of_subscription"),
                    "latest_program_date_of_termination", v2.get("latest_program_date_of_termination"));
        }
        server.send(r, 200, json);
    }

    private void coachV2(BackendServer.Request r) throws IOException {
        JsonObject json;
        synchronized (store) {
            json = coachV2(store, r.user);
        }
        if (json == null) server.send(r, 404, BackendServer.error("no active program"));
        else server.send(r, 200, json);
    }

    /** {"planned_workouts": [{"id", "scheduled_for", ...}]}: each of the user's planned workouts sent moves to its new day. */
    private void bulkUpdate(BackendServer.Request r) throws IOException {
        JsonElement sent = r.json().get("planned_workouts");
        synchronized (store) {
            List<Map.Entry<JsonObject, Date>> moves = new ArrayList<>();
            for (JsonElement e : sent == null || !sent.isJsonArray() ? new JsonArray() : sent.getAsJsonArray()) {
                JsonObject planned = null;
                for (JsonObject p : r.user.plannedWorkouts) {
                    if (Store.str(p, "id").equals(Store.str(e.getAsJsonObject(), "id"))) planned = p;
                }
                String day = Store.str(e.getAsJsonObject(), "scheduled_for");
                if (planned == null || day.isEmpty()) {
                    server.send(r, 422, BackendServer.error("unknown planned workout or no scheduled_for: " + e));
                    return;
                }
                moves.add(Map.entry(planned, Store.parseDate(day)));
            }
            if (moves.isEmpty()) {
                server.send(r, 422, BackendServer.error("planned_workouts is needed"));
                return;
            }
            for (Map.Entry<JsonObject, Date> move : moves) {
                move.getKey().addProperty("scheduled_for", Store.iso(move.getValue()));
                move.getKey().addProperty("updated_at", Store.iso(new Date()));
            }
        }
        server.send(r, 204, null);
    }
}
