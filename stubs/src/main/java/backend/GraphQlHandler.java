// Backend stand-in: POST /graphql. Serves the operations of the app's Apollo client (the operation
// classes in com.welvolor.lorbetra.apolloqraphql.query and app.today), recognised by the
// operationName they send; each answer is {"data": ...} selected from what the root fields below
// compute from the data file and the caller's state. A missing or unknown token is answered 401.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class GraphQlHandler {
    static final Set<String> OPERATIONS = Set.of("getExperiments", "TodayTabMorning", "TodayTabBreakfast", "TodayTabDaytime",
            "TodayTabLunch", "TodayTabDinner", "TodayTabEvening", "TodayTabSleep", "TodayTabChallenges", "ChallengeDetail",
            "updateUserChallenge", "CollectionDetail", "collections", "TodayDailyPlan", "DailyPlanMergedActions",
            "DayPartingOnboardingActions", "createUserDailyActions", "updateDailyPlan", "CreateDefaultDailyPlan", "answerQuiz",
            "Profile", "SessionHistory", "ProfileCalendar", "TotalSessionsByCategory", "NextQuizzes",
            "RecommendedEnergizedItems", "RecommendedPositiveItemsEnglish", "RecommendedPositiveItemsNonEnglish",
            "RecommendedRelaxedItemsEnglish", "RecommendedRelaxedItemsNonEnglish", "getWorkout", "getSong", "RecipeLight",
            "Search", "LatestWorkouts", "PlankInfo", "plankTime", "AllRecipeFilters", "Today", "ExploreTab");

    private final BackendServer server;
    private final Store store;

    GraphQlHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void handle(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        String operation = Store.str(body, "operationName");
        JsonObject answer = new JsonObject();
        if (!OPERATIONS.contains(operation)) {
            server.send(r, 400, errors("unknown operation " + operation));
            return;
        }
        try {
            GraphQl.Document doc = GraphQl.parse(Store.str(body, "query"));
            JsonObject variables = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
            boolean mutation = doc.operationType.equals("mutation");
            answer.add("data", GraphQl.execute(doc, variables, (field, args) -> resolve(field, args, r.user, operation, mutation)));
        } catch (RuntimeException e) {
            server.send(r, 200, errors(String.valueOf(e.getMessage())));
            return;
        }
        server.send(r, 200, answer);
    }

    private static JsonObject errors(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("errors", Store.array(error));
        json.add("data", JsonNull.INSTANCE);
        return json;
    }

    // ---- helpers over the content

    private static int limit(JsonObject args, String name) {
        JsonElement e = args.get(name);
        return e == null || e.isJsonNull() ? Integer.MAX_VALUE : e.getAsInt();
    }

    private static boolean has(JsonObject item, String key, String value) {
        return item.has(key) && item.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    /** The day part a TodayTab operation is for; other operations take the day part now. */
    private String daypart(String operation) {
        String name = operation.startsWith("TodayTab") ? operation.substring(8) : "";
        for (JsonObject d : store.items("dayparts")) if (Store.str(d, "name").equals(name)) return name;
        return Store.str(store.daypartNow(), "name");
    }

    /** Items of a kind in the day part, with any of the categories asked for, up to the limit. */
    private List<JsonObject> byDaypart(String kind, Predicate<JsonObject> filter, String daypart, JsonObject args) {
        JsonElement categories = args.get("categories");
        return store.items(kind).stream().filter(filter).filter(i -> has(i, "dayparts", daypart))
                .filter(i -> categories == null || categories.isJsonNull() || anyOf(i, "categories", categories.getAsJsonArray()))
                .limit(limit(args, "limit")).collect(Collectors.toList());
    }

    private static boolean anyOf(JsonObject item, String key, JsonArray values) {
        for (JsonElement v : values) if (has(item, key, v.getAsString())) return true;
        return false;
    }

    private List<JsonObject> random(List<JsonObject> items, JsonObject args) {
        List<JsonObject> list = new ArrayList<>(items);
        Collections.shuffle(list);
        return list.stream().limit(limit(args, "limit")).collect(Collectors.toList());
    }

    private static Predicate<JsonObject> kind(String kind) {
        return i -> Store.str(i, "kind").equals(kind);
    }

    private static Predicate<JsonObject> type(String resourceType) {
        return i -> Store.str(i, "resourceType").equals(resourceType);
    }

    private JsonArray workouts(List<JsonObject> list, Store.User u) {
        JsonArray a = new JsonArray();
        list.forEach(w -> a.add(store.workout(w, u)));
        return a;
    }

    private JsonArray songs(List<JsonObject> list, Store.User u) {
        JsonArray a = new JsonArray();
        list.forEach(s -> a.add(store.song(s, u)));
        return a;
    }

    private JsonArray recipes(List<JsonObject> list, Store.User u) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(store.recipe(x, u)));
        return a;
    }

    private JsonArray collections(List<JsonObject> list, Store.User u) {
        JsonArray a = new JsonArray();
        list.forEach(c -> a.add(store.collection(c, u)));
        return a;
    }

    private JsonElement orNull(JsonObject item) {
        return item == null ? JsonNull.INSTANCE : item;
    }

    private static JsonObject message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("__typename", "MessageType");
        json.addProperty("message", text);
        return json;
    }

    /** A day part of the daily plan (the app's four, each over some of the Today tab's day parts), or null. */
    private JsonObject planDaypart(String id) {
        for (JsonObject d : store.items("planDayparts")) if (Store.str(d, "id").equals(id)) return d;
        return null;
    }

    private List<JsonObject> actionsOf(String dayPartId) {
        return store.items("actions").stream().filter(a -> Store.str(a, "daypart").equals(dayPartId)).collect(Collectors.toList());
    }

    /** The ids of the actions in the user's plan for the day part: the chosen ones, or the part's defaults. */
    private List<String> planOf(Store.User u, String dayPartId) {
        List<String> chosen = u == null ? null : u.dailyPlan.get(dayPartId);
        return chosen != null ? chosen : actionsOf(dayPartId).stream().filter(x -> Store.bool(x, "default")).map(x -> Store.str(x, "id")).collect(Collectors.toList());
    }

    /** Each plan day part with its actions: the user's chosen (or the default) ones in their order and, if asked, the part's others. */
    private JsonArray dayParts(Store.User u, boolean chosenOnly, boolean withMore) {
        JsonArray list = new JsonArray();
        for (JsonObject d : store.items("planDayparts")) {
            String id = Store.str(d, "id");
            if (chosenOnly && (u == null || !u.dailyPlan.containsKey(id))) continue;
            List<String> chosen = planOf(u, id);
            JsonArray actions = new JsonArray(), more = new JsonArray();
            for (String actionId : chosen) actions.add(store.action(store.find("actions", actionId), u, id));
            for (JsonObject a : actionsOf(id)) if (!chosen.contains(Store.str(a, "id"))) more.add(store.action(a, u, id));
            JsonObject part = new JsonObject();
            part.addProperty("id", id);
            part.addProperty("name", Store.str(d, "name"));
            part.add("actions", actions);
            if (withMore) part.add("moreActions", more);
            list.add(part);
        }
        return list;
    }

    /** One explore section (as the REST new_today page titles it) with its items, or its one item. */
    private JsonObject exploreSection(String field, String daypart, Store.User u) {
        JsonObject titles = store.content.getAsJsonObject("new_today");
        List<JsonObject> items = store.todaySections(u).get(field);
        JsonObject section = new JsonObject();
        section.addProperty("title", Store.str(titles, field) + (field.equals("header") ? " " + daypart : ""));
        section.addProperty("subtitle", Store.str(titles, field + "_subtitle"));
        if (field.equals("featured_collection")) section.add("item", store.collection(items.get(0), u));
        else section.add("items", field.equals("popular_collections") ? collections(items, u) : workouts(items, u));
        return section;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    // ---- the root fields

    private JsonElement resolve(String field, JsonObject a, Store.User u, String operation, boolean mutation) {
        if (mutation) {
            synchronized (store) {
                return mutate(field, a, u);
            }
        }
        String daypart = daypart(operation);
        switch (field) {
            case "experiments": {
                JsonArray list = new JsonArray();
                JsonObject attributes = a.getAsJsonObject("attributes");
                ActivityHandler experiments = new ActivityHandler(server);
                for (JsonElement name : attributes.getAsJsonArray("experiments")) {
                    JsonObject variant = experiments.variant("user-" + u.id, name.getAsString());
                    if (variant != null) list.add(variant);
                }
                return new JsonPrimitive(wrap("experiments", list).toString());
            }
            case "todayQuiz":
                return store.quiz(store.ofTheDay("quizzes"), u);
            case "quizzesForNotifications": {
                JsonArray list = new JsonArray();
                store.items("quizzes").stream().filter(q -> !u.quizAnswers.containsKey(Store.str(q, "id"))).forEach(q -> list.add(store.quiz(q, u)));
                return list;
            }
            case "userQuizOptions": {
                JsonArray list = new JsonArray();
                u.quizAnswers.values().forEach(o -> list.add(wrap("quizOptionId", new JsonPrimitive(o))));
                return list;
            }
            case "meditationByDaypart":
                return songs(byDaypart("songs", kind("meditation"), daypart, a), u);
            case "focusMusicByDaypart":
                return songs(byDaypart("songs", kind("music"), daypart, a), u);
            case "sleepByDaypart":
                return songs(byDaypart("songs", kind("sleep"), daypart, a), u);
            case "meditationCollectionByDaypart":
                return collections(byDaypart("collections", type("Meditation Collections"), daypart, a), u);
            case "workoutCollectionByDaypart":
                return collections(byDaypart("collections", type("Workout Collections"), daypart, a), u);
            case "workoutsByDaypart":
                return workouts(byDaypart("workouts", w -> true, daypart, a), u);
            case "recipesByDaypart":
                return recipes(byDaypart("recipes", x -> true, daypart, a), u);
            case "healthTipByDaypart":
            {
                JsonArray list = new JsonArray();
                store.items("actions").stream().filter(x -> Store.bool(x, "healthTip") && has(planDaypart(Store.str(x, "daypart")), "dayparts", daypart))
                        .limit(limit(a, "limit")).forEach(x -> list.add(store.action(x, u, Store.str(x, "daypart"))));
                return list;
            }
            case "challengeByDaypart":
                return collections(store.items("challenges").stream().limit(limit(a, "limit")).collect(Collectors.toList()), u);
            case "newWorkouts":
                return workouts(store.items("workouts").stream().filter(w -> Store.bool(w, "new")).collect(Collectors.toList()), u);
            case "latestPublishedWorkouts":
                return workouts(store.items("workouts").stream().sorted((x, y) -> Store.str(y, "publishedAt").compareTo(Store.str(x, "publishedAt")))
                        .limit(5).collect(Collectors.toList()), u);
            case "workoutsByAdvancedFiltersRandom": {
                List<JsonObject> matching = store.items("workouts").stream().filter(w -> {
                    for (String key : new String[] {"intensity", "duration", "topic"}) {
                        if (a.has(key) && !anyOf(w, "filters", a.getAsJsonArray(key))) return false;
                    }
                    return true;
                }).collect(Collectors.toList());
                return workouts(random(matching, a), u);
            }
            case "musicForFocusRandom":
                return songs(random(store.items("songs").stream().filter(kind("music")).collect(Collectors.toList()), a), u);
            case "meditationRandom":
                return songs(random(store.items("songs").stream().filter(kind("meditation")).collect(Collectors.toList()), a), u);
            case "allRecipeBenefits":
            case "allRecipeCategories": {
                String key = field.equals("allRecipeBenefits") ? "benefit" : "category";
                JsonArray list = new JsonArray();
                for (String id : store.items("recipes").stream().map(x -> Store.str(x.getAsJsonObject(key), "id")).collect(Collectors.toCollection(LinkedHashSet::new))) {
                    List<JsonObject> of = store.items("recipes").stream().filter(x -> Store.str(x.getAsJsonObject(key), "id").equals(id)).collect(Collectors.toList());
                    JsonObject group = of.get(0).getAsJsonObject(key).deepCopy();
                    group.add("recipes", recipes(of, u));
                    list.add(group);
                }
                return list;
            }
            case "recipesByDiet": {
                String diet = Store.str(a, "type");
                String flag = diet.equals("gluten_free") ? "glutenFree" : diet;
                return recipes(store.items("recipes").stream().filter(x -> Store.bool(x, flag)).collect(Collectors.toList()), u);
            }
            case "challenge": {
                JsonObject c = store.find("challenges", Store.str(a, "id"));
                return c == null ? JsonNull.INSTANCE : store.collection(c, u);
            }
            case "collection": {
                JsonObject c = store.find("collections", Store.str(a, "id"));
                return c == null ? JsonNull.INSTANCE : store.collection(c, u);
            }
            case "allCollections":
                return collections(store.items("collections"), u);
            case "allFeaturedCollections":
                return collections(store.items("collections").stream().filter(c -> Store.bool(c, "featured")).collect(Collectors.toList()), u);
            case "workout": {
                JsonObject w = store.find("workouts", Store.str(a, "id"));
                return w == null ? JsonNull.INSTANCE : store.workout(w, u);
            }
            case "song": {
                JsonObject s = store.find("songs", Store.str(a, "id"));
                return s == null ? JsonNull.INSTANCE : store.song(s, u);
            }
            case "recipe": {
                JsonObject x = store.find("recipes", Store.str(a, "id"));
                return x == null ? JsonNull.INSTANCE : store.recipe(x, u);
            }
            case "dailyWorkout":
            case "workoutOfTheDay":
                return store.workout(store.ofTheDay("workouts"), u);
            case "dailyRecipe":
                return store.recipe(store.ofTheDay("recipes"), u);
            case "songHighlight":
                return store.song(store.ofTheDay("songs"), u);
            case "dailyPlan":
                synchronized (store) {
                    return wrap("dayPartsActions", dayParts(u, true, false));
                }
            case "dailyPlanMerged":
                synchronized (store) {
                    // the merged plan's actions are of the schema's ActionMergedType (its fragment's type condition)
                    JsonArray parts = dayParts(u, false, true);
                    for (JsonElement part : parts) {
                        for (String key : new String[] {"actions", "moreActions"}) {
                            part.getAsJsonObject().getAsJsonArray(key).forEach(x -> x.getAsJsonObject().addProperty("__typename", "ActionMergedType"));
                        }
                    }
                    return wrap("dayPartsActions", parts);
                }
            case "allDayPartsActions":
                synchronized (store) {
                    return dayParts(null, false, true);
                }
            case "dailyReminderActions": {
                // the inspirations of the day part: its actions that are not in the user's plan (the app offers to add them)
                String dayPartId = Store.str(a, "dayPartId");
                JsonArray list = new JsonArray();
                synchronized (store) {
                    List<String> plan = planOf(u, dayPartId);
                    actionsOf(dayPartId).stream().filter(x -> !plan.contains(Store.str(x, "id"))).forEach(x -> list.add(store.action(x, u, dayPartId)));
                }
                return list;
            }
            case "plankHistory": {
                JsonArray list = new JsonArray();
                synchronized (store) {
                    u.plankHistory.forEach(list::add);
                }
                return list;
            }
            case "plank": {
                JsonObject plank = store.content.getAsJsonObject("plank").deepCopy();
                synchronized (store) {
                    plank.addProperty("record", u.plankHistory.stream().mapToInt(p -> p.get("time").getAsInt()).max().orElse(0));
                    plank.addProperty("time", u.plankHistory.isEmpty() ? 0 : u.plankHistory.get(u.plankHistory.size() - 1).get("time").getAsInt());
                    plank.addProperty("completedToday", u.plankHistory.stream().anyMatch(p -> Store.str(p, "date").equals(Store.day(new Date()))));
                }
                return plank;
            }
            case "activityCalendar": {
                JsonArray list = new JsonArray();
                store.activeDays(u, Store.str(a, "category")).forEach(list::add);
                return list;
            }
            case "longestStreak":
                return new JsonPrimitive(store.longestStreak(u, Store.str(a, "category")));
            case "allTimeActivity":
                return new JsonPrimitive(store.activeDays(u, "all").size());
            case "timeSpent":
                return new JsonPrimitive((double) store.inRange(u, Store.str(a, "category"), Store.str(a, "range")).stream()
                        .mapToLong(p -> 60L * store.duration(p)).sum());
            case "totalSessions":
                return new JsonPrimitive(store.inRange(u, Store.str(a, "category"), Store.str(a, "range")).size());
            case "sessionHistory": {
                String category = Store.str(a, "category");
                LinkedHashSet<JsonObject> played = new LinkedHashSet<>();
                List<JsonObject> done = store.completed(u, category);
                for (int i = done.size() - 1; i >= 0; i--) played.add(store.playedItem(done.get(i)));
                JsonObject history = new JsonObject();
                history.add("songs", songs(played.stream().filter(x -> x.has("mp3")).collect(Collectors.toList()), u));
                history.add("workouts", workouts(played.stream().filter(x -> !x.has("mp3")).collect(Collectors.toList()), u));
                return history;
            }
            case "header":
            case "featured_collection":
            case "top_picks":
            case "trending":
            case "popular_collections":
                return exploreSection(field, daypart, u);
            case "filter_groups":
                return store.content.getAsJsonArray("filter_groups");
            case "search": {
                String keyword = Store.str(a, "query").toLowerCase(Locale.ROOT);
                JsonArray list = new JsonArray();
                for (String kind : new String[] {"workouts", "songs", "recipes", "collections"}) {
                    for (JsonObject item : store.items(kind)) {
                        if (list.size() < limit(a, "first") && !keyword.isEmpty()
                                && (Store.str(item, "title") + " " + Store.str(item, "description")).toLowerCase(Locale.ROOT).contains(keyword)) {
                            list.add(kind.equals("workouts") ? store.workout(item, u) : kind.equals("songs") ? store.song(item, u)
                                    : kind.equals("recipes") ? store.recipe(item, u) : store.collection(item, u));
                        }
                    }
                }
                return list;
            }
            default:
                throw new IllegalArgumentException("Cannot query field \"" + field + "\"");
        }
    }

    private JsonElement mutate(String field, JsonObject a, Store.User u) {
        switch (field) {
            case "createUserQuizOption": {
                String option = Store.str(a, "quizOptionId");
                for (JsonObject quiz : store.items("quizzes")) {
                    for (JsonElement o : quiz.getAsJsonArray("quizOptions")) {
                        if (Store.str(o.getAsJsonObject(), "id").equals(option)) {
                            u.quizAnswers.put(Store.str(quiz, "id"), option);
                            return message(Store.bool(o.getAsJsonObject(), "correct") ? "correct" : "incorrect");
                        }
                    }
                }
                throw new IllegalArgumentException("unknown quiz option " + option);
            }
            case "createUserDailyActions": {
                String actionId = Store.str(a, "actionId"), dayPartId = Store.str(a, "dayPartId");
                if (store.find("actions", actionId) == null || planDaypart(dayPartId) == null) {
                    throw new IllegalArgumentException("unknown action or day part");
                }
                JsonObject done = new JsonObject();
                done.addProperty("actionId", actionId);
                done.addProperty("dayPartId", dayPartId);
                done.addProperty("completedAt", Store.iso(Store.parseDate(Store.str(a, "completedAt"))));
                u.dailyActionsDone.add(done);
                return message("created");
            }
            case "updateDailyPlan": {
                JsonObject plan = a.getAsJsonObject("dailyPlan");
                u.dailyPlan.clear();
                for (JsonElement part : plan.getAsJsonArray("dayPartsActions")) {
                    String id = Store.str(part.getAsJsonObject(), "id");
                    if (planDaypart(id) == null) throw new IllegalArgumentException("unknown day part " + id);
                    List<String> actions = new ArrayList<>();
                    for (JsonElement action : part.getAsJsonObject().getAsJsonArray("actions")) {
                        String actionId = Store.str(action.getAsJsonObject(), "id");
                        if (store.find("actions", actionId) == null) throw new IllegalArgumentException("unknown action " + actionId);
                        actions.add(actionId);
                    }
                    u.dailyPlan.put(id, actions);
                }
                return message("updated");
            }
            case "createDefaultDailyPlan": {
                u.dailyPlan.clear();
                for (JsonObject d : store.items("planDayparts")) u.dailyPlan.put(Store.str(d, "id"), planOf(null, Store.str(d, "id")));
                return message("created");
            }
            case "updateUserChallenge": {
                String id = Store.str(a, "collectionId");
                if (id.endsWith(".0")) id = id.substring(0, id.length() - 2);
                JsonObject challenge = store.find("challenges", id);
                int day = a.get("dayNumber").getAsInt();
                if (challenge == null || day < 0 || day > challenge.getAsJsonArray("workouts").size()) {
                    throw new IllegalArgumentException("unknown challenge or day");
                }
                u.challengeDays.put(id, day);
                return message("updated");
            }
            case "plankTimer": {
                if (!Store.str(a, "plankId").equals(Store.str(store.content.getAsJsonObject("plank"), "id"))) {
                    throw new IllegalArgumentException("unknown plank " + Store.str(a, "plankId"));
                }
                Date started = Store.parseDate(Store.str(a, "startedAt")), ended = Store.parseDate(Store.str(a, "endedAt"));
                if (ended.before(started)) throw new IllegalArgumentException("endedAt is before startedAt");
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(store.nextId()));
                entry.addProperty("time", (int) ((ended.getTime() - started.getTime()) / 1000));
                entry.addProperty("date", Store.day(ended));
                u.plankHistory.add(entry);
                return message("saved");
            }
            default:
                throw new IllegalArgumentException("Cannot query field \"" + field + "\" on type \"Mutation\"");
        }
    }
}
