// Backend stand-in: content over REST. Workouts, workout sets, collections, filter groups, the
// "new today" page, legacy workouts, trailers and the sandwich (explore) pages, shaped as the Gson
// models of the app's WorkoutsService, GeneralService, WorkoutDetailService, TodayWorkoutsService,
// AllCollectionsService, CollectionDetailService, FilteredCollectionDetailService,
// LegacyWorkoutsService, TrailersService and SandwichPagesService read them. Everything is built
// from the data file's items (GraphQL-shaped, see Store) and the caller's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ContentHandler {
    private final BackendServer server;
    private final Store store;

    ContentHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "mobile_api/v3/workouts", true, this::legacyWorkoutList);
        server.route("GET", "mobile_api/v3/workouts/{id}", true, this::legacyWorkout);
        server.route("GET", "mobile_api/v3/workout_sets", true, this::workoutSets);
        server.route("GET", "mobile_api/v3/workout_sets/{id}", true, this::workoutSet);
        server.route("GET", "mobile_api/v3/v2/workouts/{id}", true, this::workoutDetail);
        server.route("GET", "mobile_api/v3/v2/workouts/{id}/v2/binge", true, this::binge);
        server.route("GET", "mobile_api/v3/new_today", true, this::newToday);
        server.route("GET", "mobile_api/v3/collections", true, this::collections);
        server.route("GET", "mobile_api/v3/collections/{id}", true, this::collection);
        server.route("GET", "mobile_api/v3/filters/{id}", true, this::filter);
        server.route("GET", "mobile_api/v3/legacy_workouts", true, this::legacyWorkouts);
        server.route("GET", "mobile_api/v3/trailers.json", false, this::trailers);
        server.route("GET", "api/v1/filters", true, this::sandwichFilters);
        server.route("GET", "api/v1/filtered_content", true, this::sandwichPage);
    }

    // ---- REST shapes of the data file's items

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keyValues[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], (String) v);
        }
        return o;
    }

    private static long id(JsonObject item) {
        return Long.parseLong(item.get("id").getAsString());
    }

    private static JsonObject images(JsonObject image) {
        String square = Store.str(image, "square");
        JsonObject json = new JsonObject();
        for (String key : new String[] {"portrait", "landscape", "thumb", "square"}) {
            json.addProperty(key, image.has(key) ? Store.str(image, key) : square);
        }
        return json;
    }

    private static JsonObject video(JsonObject video) {
        return obj("url", Store.str(video, "url"), "high_quality_mp4_url", Store.str(video, "highQualityMp4Url"),
                "low_quality_mp4_url", Store.str(video, "lowQualityMp4Url"), "playlist_url", Store.str(video, "playlistUrl"));
    }

    /** A workout as WorkoutDetailApiResponse, WorkoutListItem and the favourites' Workout read it. */
    static JsonObject restWorkout(Store store, JsonObject raw, Store.User user) {
        JsonObject w = store.workout(raw, user);
        JsonObject image = images(w.getAsJsonObject("image"));
        JsonObject trailer = raw.getAsJsonObject("trailer");
        JsonArray binge = new JsonArray();
        for (JsonElement b : w.getAsJsonArray("bingeWorkouts")) {
            JsonObject bw = b.getAsJsonObject();
            binge.add(obj("id", id(bw), "image", images(bw.getAsJsonObject("image")), "duration", bw.get("duration"),
                    "title", Store.str(bw, "title"), "description", Store.str(bw, "description")));
        }
        JsonArray collections = new JsonArray();
        for (JsonElement c : w.getAsJsonArray("collections")) {
            collections.add(obj("id", id(c.getAsJsonObject()), "image", images(c.getAsJsonObject().getAsJsonObject("image"))));
        }
        JsonObject trainer = w.getAsJsonObject("trainer");
        return obj("id", id(w), "title", Store.str(w, "title"), "intensity", w.get("intensity"), "benefit", Store.str(w, "benefit"),
                "duration", w.get("duration"), "description", Store.str(w, "description"), "listed", w.get("listed"),
                "new", w.get("new"), "free", w.get("free"), "completed", w.get("completed"), "image", image,
                "trailer", obj("landscape", Store.clip(Store.str(trailer, "landscape"), Store.str(image, "landscape"), true),
                        "portrait", Store.clip(Store.str(trailer, "portrait"), Store.str(image, "portrait"), true)),
                "video", video(w.getAsJsonObject("video")), "metadata", raw.get("metadata"),
                "recommended_songs", w.get("recommendedSongs"), "recommendedSongs", w.get("recommendedSongs"),
                "binge_speech", Store.str(w, "bingeSpeech"), "binge_workouts", binge, "collections", collections,
                "trainer", obj("name", Store.str(trainer, "name"), "profile_image", Store.str(trainer, "profileImage")));
    }

    /** A collection as Collection and CollectionItem read it, and with detail as CollectionDetail. */
    static JsonObject restCollection(Store store, JsonObject raw, Store.User user, boolean detail) {
        JsonObject c = store.collection(raw, user);
        JsonObject image = images(c.getAsJsonObject("image"));
        String trailer = Store.str(raw.getAsJsonObject("trailer"), "landscape");
        image.addProperty("trailer", trailer);
        JsonObject json = obj("id", id(c), "title", Store.str(c, "title"), "description", Store.str(c, "description"),
                "workouts_count", c.get("workoutsCount"), "image", image, "new", c.get("new"), "featured", c.get("featured"),
                "listed", c.get("listed"));
        if (detail) {
            JsonArray workouts = new JsonArray();
            for (JsonElement w : raw.getAsJsonArray("workouts")) {
                workouts.add(restWorkout(store, store.find("workouts", w.getAsString()), user));
            }
            json.add("workouts", workouts);
            json.add("trailer", obj("landscape", Store.clip(trailer, Store.str(image, "landscape"), false),
                    "portrait", Store.clip(Store.str(raw.getAsJsonObject("trailer"), "portrait"), Store.str(image, "portrait"), false)));
        }
        return json;
    }

    /** Any favourite in the favourites list's item shape (workouts fully, others by their media). */
    static JsonObject restItem(Store store, String kind, JsonObject item, Store.User user) {
        if (kind.equals("workouts")) return restWorkout(store, item, user);
        String picture = Store.picture(item);
        String media = item.has("mp3") ? Store.str(item, "mp3") : Store.str(item.getAsJsonObject("trailer"), "landscape");
        JsonObject image = obj("portrait", picture, "landscape", picture, "thumb", picture, "square", picture);
        return obj("id", id(item), "intensity", 0, "duration", item.has("duration") ? item.get("duration") : new JsonPrimitive(0),
                "benefit", "", "image", image, "trailer", obj("landscape", Store.clip(media, picture, true), "portrait", Store.clip(media, picture, true)),
                "video", obj("url", media, "high_quality_mp4_url", media, "low_quality_mp4_url", media, "playlist_url", media.replace(".mp3", ".m3u8")),
                "title", Store.str(item, "title"), "description", Store.str(item, "description"), "listed", true);
    }

    static JsonObject legacyImage(JsonObject item, String url) {
        return obj("id", id(item), "title", Store.str(item, "title"), "aspect_ratio", 1.0, "large_url", url, "original_url", url);
    }

    static JsonObject legacyVideo(long id, String title, String url) {
        return obj("id", id, "title", title, "playlist_url", url.replace(".mp3", ".m3u8"), "video_mp4", url,
                "low_quality_mp4_url", url, "high_quality_mp4_url", url);
    }

    // ---- routes

    private void notFound(BackendServer.Request r) throws IOException {
        server.send(r, 404, BackendServer.error("not found"));
    }

    private void legacyWorkoutList(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject w : store.items("workouts")) list.add(workoutInfo(w));
        server.send(r, 200, list);
    }

    /** A workout as the workouts list's (and a program's) WorkoutInfo reads it. */
    static JsonObject workoutInfo(JsonObject w) {
        return obj("photo", legacyImage(w, Store.picture(w)), "id", id(w), "sets", w.getAsJsonObject("metadata").size(),
                "paid", !Store.bool(w, "free"), "title", Store.str(w, "title"), "duration", w.get("duration").getAsInt() * 60,
                "is_5_minute_workout", w.get("duration").getAsInt() <= 5);
    }

    private void legacyWorkout(BackendServer.Request r) throws IOException {
        JsonObject w = store.find("workouts", r.param("id"));
        if (w == null) {
            notFound(r);
            return;
        }
        JsonObject image = w.getAsJsonObject("image");
        server.send(r, 200, obj("id", id(w), "title", Store.str(w, "title"), "description", Store.str(w, "description"),
                "duration", w.get("duration").getAsInt() * 60, "paid", !Store.bool(w, "free"), "binge_speech", Store.str(w, "bingeSpeech"),
                "image", legacyImage(w, Store.str(image, "landscape")), "first_frame", legacyImage(w, Store.str(image, "portrait")),
                "metadata", w.get("metadata"),
                "preview_video", legacyVideo(id(w), Store.str(w, "title"), Store.str(w.getAsJsonObject("trailer"), "landscape")),
                "main_video", legacyVideo(id(w), Store.str(w, "title"), Store.str(w.getAsJsonObject("video"), "url"))));
    }

    private void workoutSets(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject s : store.items("workout_sets")) {
            list.add(obj("id", id(s), "title", Store.str(s, "title"), "category", Store.str(s, "category"), "pro", s.get("pro")));
        }
        server.send(r, 200, list);
    }

    private void workoutSet(BackendServer.Request r) throws IOException {
        JsonObject s = store.find("workout_sets", r.param("id"));
        if (s == null) {
            notFound(r);
            return;
        }
        server.send(r, 200, obj("id", id(s), "frontend_title", Store.str(s, "title"), "duration", s.get("duration"),
                "category", Store.str(s, "category"), "main_video", legacyVideo(id(s), Store.str(s, "title"), Store.str(s, "video"))));
    }

    private void workoutDetail(BackendServer.Request r) throws IOException {
        JsonObject w = store.find("workouts", r.param("id"));
        if (w == null) notFound(r);
        else server.send(r, 200, restWorkout(store, w, r.user));
    }

    private void binge(BackendServer.Request r) throws IOException {
        JsonObject w = store.find("workouts", r.param("id"));
        if (w == null) {
            notFound(r);
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement b : w.getAsJsonArray("bingeWorkouts")) list.add(restWorkout(store, store.find("workouts", b.getAsString()), r.user));
        server.send(r, 200, list);
    }

    private JsonArray workouts(List<JsonObject> list, Store.User user) {
        JsonArray array = new JsonArray();
        list.forEach(w -> array.add(restWorkout(store, w, user)));
        return array;
    }

    private void newToday(BackendServer.Request r) throws IOException {
        JsonObject titles = store.content.getAsJsonObject("new_today");
        String daypart = Store.str(store.daypartNow(), "name");
        Map<String, List<JsonObject>> sections = store.todaySections(r.user);
        JsonObject featured = sections.get("featured_collection").get(0);
        JsonArray popular = new JsonArray();
        sections.get("popular_collections").forEach(c -> popular.add(restCollection(store, c, r.user, false)));
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.items("filter_groups")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                items.add(obj("id", id(item), "title", Store.str(item, "title"), "description", Store.str(item, "description"),
                        "workouts_count", tagged(Store.str(item, "tag")).size()));
            }
            groups.add(obj("id", id(g), "title", Store.str(g, "title"), "items", items));
        }
        server.send(r, 200, obj(
                "header", obj("title", Store.str(titles, "header") + " " + daypart, "items", workouts(sections.get("header"), r.user)),
                "featured_collection", obj("title", Store.str(titles, "featured_collection"), "item", restCollection(store, featured, r.user, false)),
                "top_picks", obj("title", Store.str(titles, "top_picks"), "subtitle", Store.str(titles, "top_picks_subtitle"), "items", workouts(sections.get("top_picks"), r.user)),
                "trending", obj("title", Store.str(titles, "trending"), "subtitle", Store.str(titles, "trending_subtitle"), "items", workouts(sections.get("trending"), r.user)),
                "popular_collections", obj("title", Store.str(titles, "popular_collections"), "items", popular),
                "filter_groups", obj("items", groups)));
    }

    private List<JsonObject> tagged(String tag) {
        return store.items("workouts").stream().filter(w -> w.getAsJsonArray("filters").contains(new JsonPrimitive(tag)))
                .collect(Collectors.toList());
    }

    private void collections(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        store.items("collections").forEach(c -> list.add(restCollection(store, c, r.user, false)));
        server.send(r, 200, list);
    }

    private void collection(BackendServer.Request r) throws IOException {
        JsonObject c = store.find("collections", r.param("id"));
        if (c == null) notFound(r);
        else server.send(r, 200, restCollection(store, c, r.user, true));
    }

    /** A filter-group item with the workouts tagged with its tag. */
    private void filter(BackendServer.Request r) throws IOException {
        for (JsonObject g : store.items("filter_groups")) {
            for (JsonElement i : g.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (!Store.str(item, "id").equals(r.param("id"))) continue;
                List<JsonObject> workouts = tagged(Store.str(item, "tag"));
                server.send(r, 200, obj("id", id(item), "title", Store.str(item, "title"), "description", Store.str(item, "description"),
                        "workouts_count", workouts.size(), "workouts", workouts(workouts, r.user)));
                return;
            }
        }
        notFound(r);
    }

    private void legacyWorkouts(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject w : store.items("workouts")) {
            // the data file's minutes, sent in seconds as LegacyWorkout reads them
            if (Store.bool(w, "legacy")) list.add(obj("title", Store.str(w, "title"), "duration", w.get("duration").getAsInt() * 60, "id", id(w)));
        }
        server.send(r, 200, list);
    }

    /** Trailer URLs and their tags, under the keys TrailersResponse reads and the plain ones. */
    private void trailers(BackendServer.Request r) throws IOException {
        JsonArray trailers = new JsonArray(), filtered = new JsonArray();
        for (JsonObject t : store.items("trailers")) {
            trailers.add(obj("mobile_api/v3/id", id(t), "mobile_api/v3/url", Store.str(t, "url"), "id", id(t), "url", Store.str(t, "url")));
            for (JsonElement tag : t.getAsJsonArray("tags")) {
                filtered.add(obj("mobile_api/v3/trailer_id", id(t), "mobile_api/v3/tag", tag.getAsString(), "trailer_id", id(t), "tag", tag.getAsString()));
            }
        }
        server.send(r, 200, obj("mobile_api/v3/trailers", trailers, "mobile_api/v3/filtered", filtered,
                "trailers", trailers, "filtered", filtered));
    }

    // ---- sandwich pages: api/v1/filters?category=X and api/v1/filtered_content?category=X&filter=id

    private JsonObject page(BackendServer.Request r) throws IOException {
        JsonObject pages = store.content.getAsJsonObject("sandwich_pages");
        String category = r.param("category");
        for (String name : pages.keySet()) {
            if (name.equalsIgnoreCase(category)) return pages.getAsJsonObject(name);
        }
        notFound(r);
        return null;
    }

    private void sandwichFilters(BackendServer.Request r) throws IOException {
        JsonObject page = page(r);
        if (page == null) return;
        JsonArray filters = new JsonArray();
        for (JsonElement f : page.getAsJsonArray("filters")) {
            filters.add(obj("title", Store.str(f.getAsJsonObject(), "title"), "id", Store.str(f.getAsJsonObject(), "id")));
        }
        server.send(r, 200, obj("filters", filters));
    }

    private void sandwichPage(BackendServer.Request r) throws IOException {
        JsonObject page = page(r);
        if (page == null) return;
        JsonObject filter = null;
        for (JsonElement f : page.getAsJsonArray("filters")) {
            if (Store.str(f.getAsJsonObject(), "id").equals(r.param("filter"))) filter = f.getAsJsonObject();
        }
        if (filter == null) filter = page.getAsJsonArray("filters").get(0).getAsJsonObject();
        String tag = Store.str(filter, "tag"), kind = Store.str(page, "kind");
        JsonArray sections = new JsonArray();
        if (!kind.isEmpty()) {
            JsonArray data = new JsonArray();
            for (JsonObject item : store.items(kind)) {
                boolean ofPage = !page.has("song_kind") || Store.str(item, "kind").equals(Store.str(page, "song_kind"));
                boolean tagged = tag.isEmpty() || (item.has("filters") && item.getAsJsonArray("filters").contains(new JsonPrimitive(tag)));
                if (ofPage && tagged) data.add(single(item, r.user));
            }
            sections.add(obj("title", Store.str(filter, "title"), "subtitle", "", "widget_type", "single",
                    "widget_element", Store.str(page, "element"), "widget_layout", "vertical", "data", data));
        }
        JsonArray collections = new JsonArray();
        String collectionKind = Store.str(page, "collection_kind");
        for (JsonObject c : store.items(collectionKind.equals("challenge") ? "challenges" : "collections")) {
            if (collectionKind.equals("challenge") || Store.str(c, "resourceType").equals(collectionKind)) {
                collections.add(collectionItem(c, r.user, collectionKind));
            }
        }
        if (collections.size() > 0) {
            sections.add(obj("title", Store.str(page, "collections_title"), "subtitle", "", "widget_type", "collection",
                    "widget_element", "Collection", "widget_layout", "horizontal", "data", collections));
        }
        server.send(r, 200, obj("sections", sections));
    }

    private JsonObject single(JsonObject item, Store.User user) {
        String type = Store.str(item, "resourceType");
        boolean song = item.has("mp3");
        String picture = Store.picture(item);
        String portrait = song ? Store.str(item, "portraitPicture") : type.equals("recipe") ? Store.str(item, "verticalPicture")
                : Store.str(item.getAsJsonObject("image"), "portrait");
        String media = song ? Store.str(item, "mp3") : type.equals("recipe") ? picture : Store.str(item.getAsJsonObject("video"), "url");
        // a workout's benefit is its name, a recipe's an object with a title
        String benefit = item.get("benefit") instanceof JsonObject ? Store.str(item.getAsJsonObject("benefit"), "title") : Store.str(item, "benefit");
        JsonArray tags = item.has("tags") ? item.getAsJsonArray("tags") : new JsonArray();
        JsonArray dimensions = new JsonArray();
        if (item.has("dimensions")) {
            for (JsonElement d : item.getAsJsonArray("dimensions")) {
                dimensions.add(obj("key", Store.str(d.getAsJsonObject(), "name"), "value", Store.str(d.getAsJsonObject(), "value")));
            }
        }
        return obj("id", id(item), "type", song ? "song" : type, "title", Store.str(item, "title"),
                "subtitle", song ? Store.str(item, "author") : benefit.isEmpty() ? Store.str(item, "description") : benefit,
                "description", Store.str(item, "description"), "new", Store.bool(item, "new"), "free", Store.bool(item, "free"),
                "featured", false, "media", Store.array(obj("url", media, "thumbnail", picture, "portrait", portrait)),
                "duration", Store.str(item, "duration"), "tag_list", tags, "dimensions", dimensions,
                "is_favorite", store.listed(user, Store.listableType(item), Store.str(item, "id")),
                "header_tag", Store.bool(item, "new") ? "New" : "");
    }

    private JsonObject collectionItem(JsonObject raw, Store.User user, String collectionKind) {
        JsonObject c = store.collection(raw, user);
        return obj("id", id(c), "type", "Collection", "title", Store.str(c, "title"), "subtitle", Store.str(c, "subtitle"),
                "description", Store.str(c, "description"), "count", c.get("workoutsCount").getAsInt() + c.get("songsCount").getAsInt(),
                "new", Store.bool(c, "new"), "free", Store.bool(c, "free"), "featured", Store.bool(c, "featured"),
                "media", Store.array(obj("thumbnail", Store.picture(c))), "tag_list", Store.array(new JsonPrimitive(collectionKind)),
                "is_favorite", c.get("listed"), "completed", c.get("userChallengeCompleted"), "current_day", c.get("userChallengeCurrentDay"));
    }
}
