// Backend stand-in: the in-memory state of the app's backend replacement (accounts, guests, tokens,
// playbacks, weights, favourites, daily plans, quiz answers, challenges, subscriptions, feedback,
// program plans) and the content read from the data file backend/content.json, shaped as the app's
// GraphQL readers read it. Per-user fields (listed, completed, selectedOption...) are filled in
// from that state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

final class Store {

    /** The lists each account has, by the names and listable types the app looks them up by. */
    static final String[][] LISTS = {{"default_workouts", "V2::Workout", "workouts"}, {"recipe", "Recipe", "recipes"},
            {"default_songs", "Song", "songs"}, {"default_workout_collections", "WorkoutCollection", "collections"},
            {"default_song_collections", "SongCollection", "collections"}};

    static final class User {
        long id;
        String token = UUID.randomUUID().toString();
        boolean guest;
        String password;
        /** Profile fields under the app's JSON names, as sent by sign-up and PATCH users/{id}. */
        final JsonObject profile = new JsonObject();
        final Date createdAt = new Date();
        String loginLinkToken, passwordResetToken;
        final List<JsonObject> playbacks = new ArrayList<>();
        final List<JsonObject> weights = new ArrayList<>();
        final Map<Long, List<JsonObject>> lists = new LinkedHashMap<>();
        final Map<String, String> quizAnswers = new LinkedHashMap<>();
        final Map<String, List<String>> dailyPlan = new LinkedHashMap<>();
        final List<JsonObject> dailyActionsDone = new ArrayList<>();
        final Map<String, Integer> challengeDays = new LinkedHashMap<>();
        final List<JsonObject> plankHistory = new ArrayList<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final List<JsonObject> feedbacks = new ArrayList<>();
        JsonObject image;
        /** The enrollment in the active program and its planned workouts (ProgramHandler). */
        Date programStart;
        final List<JsonObject> plannedWorkouts = new ArrayList<>();
    }

    final JsonObject content;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, String> experimentVariants = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, String> uploadTickets = new LinkedHashMap<>();
    final List<JsonObject> npsAnswers = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/content.json"), StandardCharsets.UTF_8)) {
            content = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/content.json is missing or broken", e);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---- accounts

    synchronized User createUser(JsonObject fields, boolean guest) {
        User u = new User();
        u.id = nextId();
        u.guest = guest;
        JsonObject defaults = content.getAsJsonObject("user_defaults");
        defaults.entrySet().forEach(e -> u.profile.add(e.getKey(), e.getValue().deepCopy()));
        if (!u.profile.has("ab_token") || u.profile.get("ab_token").getAsString().isEmpty()) {
            u.profile.addProperty("ab_token", UUID.randomUUID().toString());
        }
        update(u, fields);
        for (String[] list : LISTS) u.lists.put(nextId(), new ArrayList<>());
        users.put(u.id, u);
        return u;
    }

    /** Copies profile fields in; the password and the server's own keys are kept out. */
    synchronized void update(User u, JsonObject fields) {
        if (fields == null) return;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            String key = e.getKey();
            if (key.equals("password") || key.equals("plain_password")) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) u.password = e.getValue().getAsString();
            } else if (key.equals("email") && (e.getValue().isJsonNull() || e.getValue().getAsString().trim().isEmpty())) {
                continue;
            } else if (!key.equals("id") && !key.equals("app_token") && !key.equals("token") && !e.getValue().isJsonNull()) {
                u.profile.add(key, e.getValue().deepCopy());
            }
        }
        if (u.profile.has("email")) u.profile.addProperty("email", u.profile.get("email").getAsString().trim().toLowerCase(Locale.ROOT));
    }

    synchronized User byEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        String wanted = email.trim().toLowerCase(Locale.ROOT);
        return users.values().stream().filter(u -> !u.guest && u.profile.has("email")
                && u.profile.get("email").getAsString().equals(wanted)).findFirst().orElse(null);
    }

    synchronized User byField(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        return users.values().stream().filter(u -> u.profile.has(key) && !u.profile.get(key).isJsonNull()
                && u.profile.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    /**
     * The user an Authorization header names: "Token x" (REST) or "Bearer x" / "Bearer Token x"
     * (GraphQL), where x is the issued token or its Base64 form (the app's AppToken sends either).
     */
    synchronized User byAuthorization(String header) {
        if (header == null) return null;
        String t = header.trim();
        for (String scheme : new String[] {"Bearer ", "Token "}) {
            if (t.startsWith(scheme)) t = t.substring(scheme.length()).trim();
        }
        if (t.startsWith("token=")) t = t.substring(6);
        if (t.isEmpty()) return null;
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decoded = null;
        }
        for (User u : users.values()) {
            if (u.token.equals(t) || u.token.equals(decoded)) return u;
        }
        return null;
    }

    /** The account as GET users/{id} gives it (User, UserApiModel and UserProfileApiModel read it). */
    synchronized JsonObject userJson(User u) {
        JsonObject json = u.profile.deepCopy();
        json.addProperty("id", u.id);
        json.addProperty("app_token", u.token);
        json.addProperty("created_at", iso(u.createdAt));
        json.addProperty("registration_date", day(u.createdAt));
        json.addProperty("signed_up_at", iso(u.createdAt));
        if (json.has("date_of_birth")) json.add("date_of_birth_iso8601", json.get("date_of_birth"));
        String first = str(json, "first_name"), last = str(json, "last_name");
        if (!json.has("name")) json.addProperty("name", (first + " " + last).trim());
        json.addProperty("privacy_policy", bool(json, "privacy_policy"));
        json.addProperty("terms_of_service", bool(json, "terms_of_service"));
        json.addProperty("has_daily_plan", !u.dailyPlan.isEmpty());
        JsonObject latest = latestSubscription(u);
        json.add("latest_subscription", latest == null ? JsonNull.INSTANCE : latest);
        JsonArray subscriptions = new JsonArray();
        u.subscriptions.forEach(subscriptions::add);
        json.add("subscriptions", subscriptions);
        json.add("active_subscriptions", latest == null || latest.get("canceled").getAsBoolean() ? new JsonArray() : array(latest));
        json.addProperty("pro", latest != null);
        // the coach tab's state: a program under way (the second version's, which enroll_program plans), else open to the subscribed
        JsonObject program = ProgramHandler.activeProgram(this, u);
        json.addProperty("coach_status", program != null ? (ProgramHandler.end(u, program).isAfter(LocalDate.now(ZoneOffset.UTC))
                ? "in_progress" : "finished") : latest != null ? "open" : "closed");
        json.addProperty("coach_v2", program != null);
        if (u.image != null) json.add("image", u.image);
        List<JsonObject> done = completed(u, null);
        json.addProperty("completed_workouts", done.size());
        JsonObject counts = new JsonObject();
        counts.addProperty("workouts_all", done.size());
        json.add("workouts_count", counts);
        json.addProperty("total_workout_time", done.stream().mapToLong(p -> 60L * duration(p)).sum());
        json.addProperty("current_streak", currentStreak(u));
        if (!done.isEmpty()) json.addProperty("last_workout_at", str(done.get(done.size() - 1), "completed_at"));
        JsonArray latest3 = new JsonArray();
        history(u).stream().limit(3).forEach(latest3::add);
        json.add("latest_3_workouts", latest3);
        JsonArray playbacks = new JsonArray();
        u.playbacks.forEach(p -> playbacks.add(playbackJson(p)));
        json.add("playbacks", playbacks);
        return json;
    }

    synchronized JsonObject latestSubscription(User u) {
        return u.subscriptions.isEmpty() ? null : u.subscriptions.get(u.subscriptions.size() - 1);
    }

    // ---- playbacks and what is computed from them

    JsonObject playbackJson(JsonObject p) {
        JsonObject json = new JsonObject();
        for (String key : new String[] {"id", "completed", "progress", "created_at", "updated_at", "session_type",
                "workout_category", "planned_workout_id"}) {
            if (p.has(key)) json.add(key, p.get(key));
        }
        return json;
    }

    /** The content item a playback is about, or null. */
    JsonObject playedItem(JsonObject p) {
        return find(str(p, "session_type").toLowerCase(Locale.ROOT).contains("song") ? "songs" : "workouts", str(p, "session_id"));
    }

    int duration(JsonObject p) {
        JsonObject item = playedItem(p);
        return item == null ? 0 : item.get("duration").getAsInt();
    }

    /** exercise for workouts; music, meditation or sleep for songs by their kind. */
    String category(JsonObject p) {
        JsonObject item = playedItem(p);
        if (item == null) return "";
        return item.has("kind") ? item.get("kind").getAsString() : "exercise";
    }

    /** Completed playbacks, oldest first; category null or "all" takes every one. */
    synchronized List<JsonObject> completed(User u, String category) {
        return u.playbacks.stream().filter(p -> p.get("completed").getAsBoolean())
                .filter(p -> category == null || category.equals("all") || category.equals(category(p)))
                .collect(Collectors.toList());
    }

    /** Workout history, newest first, as users/{id}/workouts_history and latest_3_workouts give it. */
    synchronized List<JsonObject> history(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : completed(u, null)) {
            JsonObject item = playedItem(p);
            if (item == null) continue;
            JsonObject h = new JsonObject();
            h.add("completed_at", p.get("completed_at"));
            h.addProperty("id", Long.parseLong(item.get("id").getAsString()));
            h.add("playback_id", p.get("id"));
            h.addProperty("title", item.get("title").getAsString());
            h.addProperty("is_program_workout", bool(p, "is_program_workout"));
            if (p.has("text")) h.add("text", p.get("text"));
            h.addProperty("duration", item.get("duration").getAsInt());
            JsonObject image = new JsonObject();
            image.addProperty("id", Long.parseLong(item.get("id").getAsString()));
            image.addProperty("title", item.get("title").getAsString());
            image.addProperty("aspect_ratio", 1.0);
            image.addProperty("large_url", picture(item));
            h.add("image", image);
            list.add(0, h);
        }
        return list;
    }

    static String picture(JsonObject item) {
        if (item.has("image") && item.get("image").isJsonObject()) return str(item.getAsJsonObject("image"), "square");
        return item.has("squaredPicture") ? str(item, "squaredPicture") : str(item, "image");
    }

    /** The days (yyyy-MM-dd) with a completed session of the category. */
    synchronized TreeSet<String> activeDays(User u, String category) {
        TreeSet<String> days = new TreeSet<>();
        completed(u, category).forEach(p -> days.add(str(p, "completed_at").substring(0, 10)));
        return days;
    }

    synchronized int longestStreak(User u, String category) {
        int best = 0, run = 0;
        LocalDate previous = null;
        for (String d : activeDays(u, category)) {
            LocalDate day = LocalDate.parse(d);
            run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
            best = Math.max(best, run);
            previous = day;
        }
        return best;
    }

    synchronized int currentStreak(User u) {
        Set<String> days = activeDays(u, null);
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        if (!days.contains(day.toString())) day = day.minusDays(1);
        int run = 0;
        while (days.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    /** Completed sessions of the category within the range: weekly, monthly, quarterly or all_time. */
    synchronized List<JsonObject> inRange(User u, String category, String range) {
        int days = range.equals("weekly") ? 7 : range.equals("monthly") ? 30 : range.equals("quarterly") ? 91 : -1;
        String from = LocalDate.now(ZoneOffset.UTC).minusDays(days).toString();
        return completed(u, category).stream()
                .filter(p -> days < 0 || str(p, "completed_at").substring(0, 10).compareTo(from) > 0)
                .collect(Collectors.toList());
    }

    // ---- favourites

    synchronized boolean listed(User u, String listableType, String id) {
        for (Map.Entry<Long, List<JsonObject>> list : u.lists.entrySet()) {
            for (JsonObject item : list.getValue()) {
                if (str(item, "listable_type").equals(listableType) && str(item, "listable_id").equals(id)) return true;
            }
        }
        return false;
    }

    static String listableType(JsonObject item) {
        String type = str(item, "resourceType");
        if (type.equals("workout")) return "V2::Workout";
        if (type.equals("recipe")) return "Recipe";
        if (type.equals("Workout Collections") || type.equals("challenge")) return "WorkoutCollection";
        if (type.endsWith("Collections")) return "SongCollection";
        return "Song";
    }

    // ---- content

    List<JsonObject> items(String kind) {
        List<JsonObject> list = new ArrayList<>();
        content.getAsJsonArray(kind).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    JsonObject find(String kind, String id) {
        return items(kind).stream().filter(i -> i.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** Today's pick among the items of a kind, turning once a day. */
    JsonObject ofTheDay(String kind) {
        List<JsonObject> list = items(kind);
        return list.get((int) (LocalDate.now(ZoneOffset.UTC).toEpochDay() % list.size()));
    }

    /** The day part now (the last one whose start hour has passed), as the data file lists them. */
    JsonObject daypartNow() {
        int hour = LocalTime.now().getHour();
        List<JsonObject> dayparts = items("dayparts");
        JsonObject now = dayparts.get(dayparts.size() - 1);
        for (JsonObject d : dayparts) if (d.get("from").getAsInt() <= hour) now = d;
        return now;
    }

    /**
     * The explore ("new today") sections as the data file's items, for the REST page and the Today and
     * ExploreTab queries: the day part's workouts (header), those the user has not completed (top_picks),
     * all by completions over every account (trending), the workout collections (popular_collections)
     * and the featured one among them (featured_collection).
     */
    synchronized Map<String, List<JsonObject>> todaySections(User u) {
        String daypart = str(daypartNow(), "name");
        List<JsonObject> all = items("workouts");
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        sections.put("header", all.stream().filter(w -> w.getAsJsonArray("dayparts").contains(new JsonPrimitive(daypart)))
                .collect(Collectors.toList()));
        sections.put("top_picks", all.stream().filter(w -> !workout(w, u).get("completed").getAsBoolean()).collect(Collectors.toList()));
        sections.put("trending", all.stream().sorted(Comparator.comparingLong((JsonObject w) -> -users.values().stream()
                .flatMap(x -> completed(x, "exercise").stream())
                .filter(p -> str(p, "session_id").equals(w.get("id").getAsString())).count())).collect(Collectors.toList()));
        List<JsonObject> collections = items("collections").stream()
                .filter(c -> str(c, "resourceType").equals("Workout Collections")).collect(Collectors.toList());
        sections.put("featured_collection", List.of(collections.stream().filter(c -> bool(c, "featured")).findFirst().orElse(collections.get(0))));
        sections.put("popular_collections", collections);
        return sections;
    }

    /**
     * A trailer clip at every quality, with its first frame as an object (workouts, actions) or a
     * string (collections), as the app's trailer models read it; the camel-case names are for the
     * profile's session history, which reads the workout clip without serialized names.
     */
    static JsonObject clip(String url, String frame, boolean frameObject) {
        JsonObject clip = new JsonObject();
        String playlist = url.replace(".mp3", ".m3u8");
        for (String key : new String[] {"url", "high_quality_mp4_url", "high_2_quality_mp4_url", "low_quality_mp4_url"}) clip.addProperty(key, url);
        clip.addProperty("playlist_url", playlist);
        if (frameObject) {
            JsonObject first = new JsonObject();
            first.addProperty("small", frame);
            first.addProperty("large", frame);
            clip.add("first_frame", first);
            clip.add("firstFrame", first);
            clip.addProperty("playlistUrl", playlist);
            for (String key : new String[] {"lowQualityMp4Url", "highQualityMp4Url", "high2QualityMp4Url"}) clip.addProperty(key, url);
        } else {
            clip.addProperty("first_frame", frame);
        }
        return clip;
    }

    /** The trailer's landscape and portrait URLs as the JSON-scalar clips the GraphQL readers parse. */
    private static void trailerJson(JsonObject item, JsonObject image, boolean frameObject) {
        JsonObject trailer = item.getAsJsonObject("trailer");
        for (String side : new String[] {"landscape", "portrait"}) {
            if (trailer.has(side)) {
                String frame = image.has(side) ? str(image, side) : str(image, "square");
                trailer.addProperty(side, clip(str(trailer, side), frame, frameObject).toString());
            }
        }
    }

    /** A workout with the user's flags and its binge workouts and collections filled in. */
    synchronized JsonObject workout(JsonObject w, User u) {
        JsonObject json = w.deepCopy();
        String id = w.get("id").getAsString();
        json.addProperty("listed", u != null && listed(u, "V2::Workout", id));
        json.addProperty("completed", u != null && u.playbacks.stream().anyMatch(p -> p.get("completed").getAsBoolean()
                && str(p, "session_id").equals(id) && !str(p, "session_type").contains("Song")));
        json.addProperty("metadata", w.get("metadata").toString());
        trailerJson(json, w.getAsJsonObject("image"), true);
        JsonArray binge = new JsonArray();
        for (JsonElement b : w.getAsJsonArray("bingeWorkouts")) binge.add(find("workouts", b.getAsString()));
        json.add("bingeWorkouts", binge);
        JsonArray collections = new JsonArray();
        for (JsonObject c : items("collections")) {
            if (c.getAsJsonArray("workouts").contains(new JsonPrimitive(id))) collections.add(c);
        }
        json.add("collections", collections);
        return json;
    }

    synchronized JsonObject song(JsonObject s, User u) {
        JsonObject json = s.deepCopy();
        json.addProperty("listed", u != null && listed(u, "Song", s.get("id").getAsString()));
        return json;
    }

    synchronized JsonObject recipe(JsonObject r, User u) {
        JsonObject json = r.deepCopy();
        json.addProperty("listed", u != null && listed(u, "Recipe", r.get("id").getAsString()));
        return json;
    }

    /** A collection or challenge with its workouts and songs, their counts and the user's progress. */
    synchronized JsonObject collection(JsonObject c, User u) {
        JsonObject json = c.deepCopy();
        String id = c.get("id").getAsString();
        trailerJson(json, c.getAsJsonObject("image"), false);
        JsonArray workouts = new JsonArray();
        for (JsonElement w : c.getAsJsonArray("workouts")) workouts.add(workout(find("workouts", w.getAsString()), u));
        json.add("workouts", workouts);
        json.addProperty("workoutsCount", workouts.size());
        JsonArray songs = new JsonArray();
        if (c.has("songs")) for (JsonElement s : c.getAsJsonArray("songs")) songs.add(song(find("songs", s.getAsString()), u));
        json.add("songs", songs);
        json.addProperty("songsCount", songs.size());
        json.addProperty("listed", u != null && listed(u, listableType(c), id));
        int day = u == null ? 0 : u.challengeDays.getOrDefault(id, 0);
        json.addProperty("userChallengeCurrentDay", day);
        json.addProperty("userChallengeCompleted", day >= workouts.size() && workouts.size() > 0);
        return json;
    }

    synchronized JsonObject action(JsonObject a, User u, String dayPartId) {
        JsonObject json = a.deepCopy();
        JsonElement content = json.get("content");
        if (content != null && content.isJsonObject()) {
            String type = "";
            for (JsonElement d : a.getAsJsonArray("dimensions")) {
                if (str(d.getAsJsonObject(), "name").equals("action_type")) type = str(d.getAsJsonObject(), "value");
            }
            String listable = type.equals("exercise") ? "V2::Workout" : type.equals("nutrition") ? "Recipe" : "Song";
            JsonObject c = content.getAsJsonObject();
            c.addProperty("favourite", u != null && listed(u, listable, str(c, "id")));
            JsonObject image = new JsonObject();
            image.addProperty("square", str(c, "image"));
            trailerJson(c, image, true);
        }
        json.addProperty("selected", u != null && u.dailyPlan.getOrDefault(dayPartId, List.of()).contains(str(a, "id")));
        return json;
    }

    synchronized JsonObject quiz(JsonObject q, User u) {
        JsonObject json = q.deepCopy();
        String answer = u == null ? null : u.quizAnswers.get(str(q, "id"));
        JsonElement selected = JsonNull.INSTANCE;
        for (JsonElement o : q.getAsJsonArray("quizOptions")) {
            if (str(o.getAsJsonObject(), "id").equals(answer)) selected = o;
        }
        json.add("selectedOption", selected);
        return json;
    }

    // ---- small helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) a.add(e);
        return a;
    }

    /** The date form the app's Gson reads (ServiceModule's first pattern, and ISO 8601). */
    static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    static String day(Date date) {
        return iso(date).substring(0, 10);
    }

    /** Reads the dates the app sends: ISO 8601 with or without millis and zone, a day, or epoch millis. */
    static Date parseDate(String text) {
        if (text == null || text.isEmpty()) return new Date();
        if (text.matches("\\d{9,}")) return new Date(Long.parseLong(text));
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
                "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a"}) { // the last two: Gson's default form of a Date
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        // Gson's own form for a Date (what the app's plain Gson() sends), in the sender's time zone
        for (String pattern : new String[] {"MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text.replace('\u202f', ' ').replace('\u00a0', ' '));
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new IllegalArgumentException("unreadable date " + text);
    }
}
