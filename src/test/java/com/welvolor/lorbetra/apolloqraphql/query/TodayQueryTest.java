/*
 * Starts a local BackendServer, gets a bearer token from its guest-user endpoint, then posts the
 * Today query and parses the reply with the query's own parse method. Each section is checked for
 * a non-null title or subtitle and a non-empty item list. Each workout, collection and filter
 * entry then has every listed field checked for non-null. The server is stopped after each test.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import backend.BackendServer;

import com.apollographql.apollo.api.Response;
import com.google.gson.JsonParser;
import com.welvolor.lorbetra.apolloqraphql.fragment.ExploreCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;

/** The Today query sent to the backend stand-in and read back by the query's own response mappers. */
public class TodayQueryTest {

    /**
     * Port 0 lets the server pick a free port. JUnit 4 makes a new instance for each test method,
     * so each test gets its own server.
     */
    private final BackendServer server = new BackendServer().start(0);
    private final OkHttpClient http = new OkHttpClient();
    private final MediaType json = MediaType.parse("application/json");

    /**
     * Java requires constructors to declare the checked exceptions thrown by field initializers,
     * such as starting the server above.
     */
    public TodayQueryTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after each test, even a failing one, so the server's port is released.
        server.stop();
    }

    @Test
    public void answersEverySectionWithTheFieldsTheAppReads() throws Exception {
        String guest = http.newCall(new Request.Builder().url(server.baseUrl() + "api/v2/guest_users")
                .post(RequestBody.create(json, "{}")).build()).execute().body().string();
        // The guest reply must be a JSON object with a string "token" field, or this line throws
        // before the query is sent.
        String token = new JsonParser().parse(guest).getAsJsonObject().get("token").getAsString();
        TodayQuery query = new TodayQuery();
        // The body is the query's own composed JSON request, and parse reads the reply straight
        // from the response stream.
        Response<TodayQuery.Data> response = query.parse(http.newCall(new Request.Builder().url(server.graphQlUrl())
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, query.composeRequestBody().utf8())).build()).execute().body().source());
        TodayQuery.Data data = response.getData();

        assertNotNull(data.header.title);
        assertNonEmpty(data.header.items).forEach(i -> assertWorkout(i.fragments.workoutFragment));
        assertNotNull(data.top_picks.subtitle);
        assertNonEmpty(data.top_picks.items).forEach(i -> assertWorkout(i.fragments.workoutFragment));
        assertNotNull(data.trending.subtitle);
        assertNonEmpty(data.trending.items).forEach(i -> assertWorkout(i.fragments.workoutFragment));
        assertNotNull(data.featured_collection.title);
        assertCollection(data.featured_collection.item.fragments.exploreCollectionFragment);
        assertNotNull(data.popular_collections.title);
        assertNonEmpty(data.popular_collections.items).forEach(i -> assertCollection(i.fragments.exploreCollectionFragment));
        for (TodayQuery.Filter_group group : assertNonEmpty(data.filter_groups)) {
            // The id is passed first as the failure message, so a failing assertion names the
            // entry that lacks a field.
            assertFields(group.id, group.id, group.title);
            assertNonEmpty(group.items).forEach(i -> assertFields(i.id, i.id, i.title));
        }
    }

    private static <T> List<T> assertNonEmpty(List<T> list) {
        assertFalse(list.isEmpty());
        return list;
    }

    private static void assertWorkout(WorkoutFragment w) {
        assertFields(w.id, w.id, w.title, w.benefit, w.duration, w.intensity, w.listed, w.metadata, w.recommendedSongs,
                w.image.portrait, w.image.thumb, w.trailer.landscape, w.trailer.portrait, w.video.url,
                w.video.highQualityMp4Url, w.video.lowQualityMp4Url, w.video.playlistUrl);
    }

    private static void assertCollection(ExploreCollectionFragment c) {
        assertFields(c.id, c.id, c.title, c.description, c.workoutsCount, c.new_, c.image.landscape);
    }

    private static void assertFields(String item, Object... fields) {
        // The item string is the assertion message, and each field after it must be non-null.
        for (Object field : fields) assertNotNull(item, field);
    }
}
