// Backend stand-in: what a user does. Playbacks and the workout history built from them,
// favourites lists, post-workout feedback, NPS answers, subscriptions registered after a purchase
// and A/B experiment variants, for the app's PlaybacksService (both), UserService, LibraryService,
// WorkoutsHistoryApiClient, the two feedback services, NpsService, BillingApiService and
// ExperimentsService.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivityHandler {
    private final BackendServer server;
    private final Store store;

    ActivityHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "mobile_api/v3/playbacks", true, this::createPlayback);
        server.route("PATCH", "mobile_api/v3/playbacks/{id}", true, this::updatePlayback);
        server.route("GET", "mobile_api/v3/users/{id}/playbacks", true, this::playbacks);
        server.route("GET", "mobile_api/v3/users/{id}/workouts_history", true, this::history);
        server.route("GET", "mobile_api/v3/lists", true, this::lists);
        server.route("GET", "mobile_api/v3/lists/{id}", true, this::list);
        server.route("POST", "mobile_api/v3/lists/{id}/list_item", true, this::addToList);
        server.route("DELETE", "mobile_api/v3/lists/{id}/list_item/{item}", true, this::removeFromList);
        server.route("POST", "mobile_api/v3/feedbacks/workouts/appeals", true, r -> feedback(r, "appeal"));
        server.route("POST", "mobile_api/v3/feedbacks/workouts/intensities", true, r -> feedback(r, "intensity"));
        server.route("POST", "mobile_api/v3/nps", true, this::nps);
        server.route("POST", "mobile_api/v3/users/{id}/subscriptions", true, this::subscribe);
        server.route("POST", "api/v1/guest_users/subscriptions", true, this::subscribe);
        server.route("POST", "api/v1/restore_android_subscriptions", true, this::restore);
        server.route("POST", "mobile_api/v3/experiments", false, this::experiments);
    }

    /** The playback fields, from a {"playback": {...}} body (ReportPlayback) or a flat one. */
    private static JsonObject playbackBody(BackendServer.Request r) {
        JsonObject body = r.json();
        return body.has("playback") && body.get("playback").isJsonObject() ? body.getAsJsonObject("playback") : body;
    }

    private void createPlayback(BackendServer.Request r) throws IOException {
        JsonObject body = playbackBody(r);
        JsonObject p = new JsonObject();
        p.addProperty("session_type", Store.str(body, "session_type").isEmpty() ? "V2::Workout" : Store.str(body, "session_type"));
        p.addProperty("session_id", Store.str(body, "session_id"));
        if (store.playedItem(p) == null) {
            server.send(r, 422, BackendServer.error("unknown session_id " + Store.str(body, "session_id")));
            return;
        }
        Date now = new Date();
        p.addProperty("id", store.nextId());
        p.addProperty("completed", false);
        p.addProperty("progress", 0.0);
        p.addProperty("created_at", Store.iso(body.has("created_at") ? Store.parseDate(Store.str(body, "created_at")) : now));
        for (String key : new String[] {"planned_workout_id", "is_bonus_workout", "is_program_workout", "workout_category", "source", "source_id"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) p.add(key, body.get(key));
        }
        synchronized (store) {
            apply(p, body, now);
            r.user.playbacks.add(p);
        }
        JsonObject json = new JsonObject();
        for (String key : new String[] {"id", "completed", "progress", "created_at"}) json.add(key, p.get(key));
        server.send(r, 201, json);
    }

    /** Progress, completion, feeling and diary text; completed_at is set when first completed. */
    private static void apply(JsonObject p, JsonObject body, Date now) {
        if (body.has("progress") && !body.get("progress").isJsonNull()) p.addProperty("progress", body.get("progress").getAsDouble());
        for (String key : new String[] {"feeling", "text"}) if (body.has(key) && !body.get(key).isJsonNull()) p.add(key, body.get(key));
        if (Store.bool(body, "completed") && !p.get("completed").getAsBoolean()) {
            p.addProperty("completed", true);
            p.addProperty("completed_at", Store.iso(now));
        }
        p.addProperty("updated_at", Store.iso(now));
    }

    private void updatePlayback(BackendServer.Request r) throws IOException {
        synchronized (store) {
            for (JsonObject p : r.user.playbacks) {
                if (Store.str(p, "id").equals(r.param("id"))) {
                    apply(p, playbackBody(r), new Date());
                    server.send(r, 204, null);
                    return;
                }
            }
        }
        server.send(r, 404, BackendServer.error("no such playback"));
    }

    private void playbacks(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (store) {
            r.user.playbacks.forEach(p -> list.add(store.playbackJson(p)));
        }
        server.send(r, 200, list);
    }

    /** Its reader (WorkoutHistoryItem) takes the image as one URL: the picture's large_url; and the length in seconds. */
    private void history(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject h : store.history(r.user)) {
            JsonObject item = h.deepCopy();
            item.add("image", h.getAsJsonObject("image").get("large_url"));
            item.addProperty("duration", 60 * h.get("duration").getAsLong());
            list.add(item);
        }
        server.send(r, 200, list);
    }

    private void lists(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (store) {
            int i = 0;
            for (Map.Entry<Long, List<JsonObject>> e : r.user.lists.entrySet()) {
                JsonObject json = new JsonObject();
                json.addProperty("id", e.getKey());
                json.addProperty("name", Store.LISTS[i++][0]);
                json.addProperty("list_items_count", e.getValue().size());
                list.add(json);
            }
        }
        server.send(r, 200, list);
    }

    /** The user's list with that id, or the one holding the listable type when the id is no list. */
    private Long listId(Store.User user, String id, String listableType) {
        int i = 0;
        Long byType = null;
        for (Long listId : user.lists.keySet()) {
            if (String.valueOf(listId).equals(id)) return listId;
            if (Store.LISTS[i++][1].equals(listableType)) byType = listId;
        }
        return byType;
    }

    private String[] definitionOf(Store.User user, long listId) {
        int i = 0;
        for (Long id : user.lists.keySet()) {
            if (id == listId) return Store.LISTS[i];
            i++;
        }
        return null;
    }

    private void list(BackendServer.Request r) throws IOException {
        JsonObject json;
        synchronized (store) {
            Long id = listId(r.user, r.param("id"), null);
            if (id == null) {
                server.send(r, 404, BackendServer.error("no such list"));
                return;
            }
            String[] def = definitionOf(r.user, id);
            List<JsonObject> items = r.user.lists.get(id);
            json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("name", def[0]);
            json.addProperty("list_items_count", items.size());
            JsonArray array = new JsonArray();
            for (JsonObject item : items) {
                JsonObject found = store.find(def[2], Store.str(item, "listable_id"));
                if (found == null) found = store.find("challenges", Store.str(item, "listable_id"));
                if (found != null) array.add(ContentHandler.restItem(store, def[2], found, r.user));
            }
            json.add("items", array);
        }
        server.send(r, 200, json);
    }

    private void addToList(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        String type = Store.str(body, "listable_type"), itemId = Store.str(body, "listable_id");
        synchronized (store) {
            Long id = listId(r.user, r.param("id"), type);
            if (id == null || !definitionOf(r.user, id)[1].equals(type)
                    || (store.find(definitionOf(r.user, id)[2], itemId) == null && store.find("challenges", itemId) == null)) {
                server.send(r, 422, BackendServer.error("cannot list " + type + " " + itemId));
                return;
            }
            if (!store.listed(r.user, type, itemId)) {
                JsonObject item = new JsonObject();
                item.addProperty("listable_id", itemId);
                item.addProperty("listable_type", type);
                r.user.lists.get(id).add(item);
            }
        }
        server.send(r, 201, null);
    }

    private void removeFromList(BackendServer.Request r) throws IOException {
        String type = Store.str(r.json(), "listable_type");
        synchronized (store) {
            Long id = listId(r.user, r.param("id"), type);
            if (id != null && r.user.lists.get(id).removeIf(i -> Store.str(i, "listable_id").equals(r.param("item"))
                    && (type.isEmpty() || Store.str(i, "listable_type").equals(type)))) {
                server.send(r, 204, null);
                return;
            }
        }
        server.send(r, 404, BackendServer.error("not in the list"));
    }

    /** {"appeal"|"intensity": {"answer", "workout_id"}}, kept with the user; answers {"result": true}. */
    private void feedback(BackendServer.Request r, String kind) throws IOException {
        JsonElement answer = r.json().get(kind);
        if (answer == null || !answer.isJsonObject() || Store.str(answer.getAsJsonObject(), "answer").isEmpty()
                || store.find("workouts", Store.str(answer.getAsJsonObject(), "workout_id")) == null) {
            server.send(r, 422, BackendServer.error(kind + " needs an answer and a known workout_id"));
            return;
        }
        JsonObject saved = answer.getAsJsonObject().deepCopy();
        saved.addProperty("kind", kind);
        saved.addProperty("created_at", Store.iso(new Date()));
        synchronized (store) {
            r.user.feedbacks.add(saved);
        }
        JsonObject json = new JsonObject();
        json.addProperty("result", true);
        server.send(r, 201, json);
    }

    private void nps(BackendServer.Request r) throws IOException {
        JsonElement nps = r.json().get("nps");
        int score = nps != null && nps.isJsonObject() && nps.getAsJsonObject().has("score")
                ? nps.getAsJsonObject().get("score").getAsInt() : -1;
        if (score < 0 || score > 10) {
            server.send(r, 422, BackendServer.error("score must be 0 to 10"));
            return;
        }
        JsonObject saved = nps.getAsJsonObject().deepCopy();
        saved.addProperty("account_id", r.user.id);
        synchronized (store) {
            store.npsAnswers.add(saved);
        }
        server.send(r, 201, saved);
    }

    /** Registers a Play purchase as the user's (or guest's) latest subscription. */
    private void subscribe(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        String product = Store.str(body, "product_id"), token = Store.str(body, "token");
        if (product.isEmpty() || token.isEmpty()) {
            server.send(r, 422, BackendServer.error("product_id and token are needed"));
            return;
        }
        String p = product.toLowerCase(Locale.ROOT);
        int weeks = p.contains("year") || p.contains("annual") ? 52 : p.contains("quarter") ? 13 : p.contains("week") ? 1 : 4;
        Date now = new Date();
        JsonObject subscription = new JsonObject();
        subscription.addProperty("original_purchase_date", Store.iso(now));
        subscription.addProperty("product_id", product);
        subscription.addProperty("canceled", false);
        subscription.addProperty("expires_date", Store.iso(new Date(now.getTime() + weeks * 7L * 24 * 3600 * 1000)));
        subscription.addProperty("is_trial", Store.str(body, "purchase_type").contains("trial"));
        subscription.addProperty("grace_period", false);
        subscription.addProperty("is_auto_renewing", true);
        subscription.addProperty("is_on_hold", false);
        subscription.addProperty("platform", Store.str(body, "platform").isEmpty() ? "android" : Store.str(body, "platform"));
        subscription.addProperty("duration_in_weeks", weeks);
        subscription.addProperty("purchase_token", token);
        synchronized (store) {
            r.user.subscriptions.add(subscription);
        }
        server.send(r, 201, new JsonObject());
    }

    /** Moves a subscription registered with that purchase token to the calling account. */
    private void restore(BackendServer.Request r) throws IOException {
        String receipt = r.param("receipt");
        synchronized (store) {
            for (Store.User owner : store.users.values()) {
                for (JsonObject s : owner.subscriptions) {
                    if (Store.str(s, "purchase_token").equals(receipt)) {
                        owner.subscriptions.remove(s);
                        r.user.subscriptions.add(s);
                        server.send(r, 200, s);
                        return;
                    }
                }
            }
        }
        server.send(r, 404, BackendServer.error("no subscription with that receipt"));
    }

    /** {"experiment": {"token", "experiments": [names]}} answered {name: variant}. */
    private void experiments(BackendServer.Request r) throws IOException {
        JsonObject options = r.json().getAsJsonObject("experiment");
        if (options == null || !options.has("experiments")) {
            server.send(r, 422, BackendServer.error("experiment.experiments is needed"));
            return;
        }
        String who = r.user != null ? "user-" + r.user.id : "token-" + Store.str(options, "token");
        JsonObject json = new JsonObject();
        for (JsonElement name : options.getAsJsonArray("experiments")) {
            JsonObject variant = variant(who, name.getAsString());
            if (variant != null) json.add(name.getAsString(), variant.get("variant"));
        }
        server.send(r, 200, json);
    }

    /** The variant of a known experiment drawn for someone, kept so that it stays the same. */
    JsonObject variant(String who, String name) {
        for (JsonObject e : store.items("experiments")) {
            if (!Store.str(e, "name").equals(name)) continue;
            JsonArray variants = e.getAsJsonArray("variants");
            String chosen;
            synchronized (store) {
                chosen = store.experimentVariants.computeIfAbsent(who + "/" + name,
                        k -> variants.get(Math.floorMod(k.hashCode(), variants.size())).getAsString());
            }
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            json.addProperty("variant", chosen);
            json.add("version", e.get("version"));
            return json;
        }
        return null;
    }
}
