/*
 * Parses a hand-written GraphQL response with CollectionDetailQuery's generated parser, with no
 * network and no backend. It then checks the collection's own fields and the fields that reach the
 * workout and song fragments. The JSON key new is read back as isNew.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;

import okio.Buffer;

import org.junit.Test;

public class CollectionDetailQueryTest {

    @Test
    public void mapsTheCollectionWithItsWorkoutAndSongFragments() throws Exception {
        String json = "{\"data\":{\"collection\":{\"__typename\":\"CollectionType\",\"id\":\"c1\","
                + "\"title\":\"Calm\",\"new\":true,\"workoutsCount\":1,\"songsCount\":1,"
                + "\"image\":{\"__typename\":\"ImageType\",\"square\":\"sq.png\"},"
                + "\"workouts\":[{\"__typename\":\"WorkoutType\",\"id\":\"w1\",\"title\":\"Stretch\",\"duration\":600,\"free\":true}],"
                + "\"songs\":[{\"__typename\":\"SongType\",\"id\":\"s1\",\"title\":\"Rain\",\"mp3\":\"rain.mp3\"}]}}}";
        // The query's parse reads the JSON from an okio Buffer, and getData returns the mapped
        // Data cast from the raw response.
        Response response = new CollectionDetailQuery("c1").parse(new Buffer().writeUtf8(json));
        CollectionDetailQuery.Collection collection = ((CollectionDetailQuery.Data) response.getData()).collection;

        assertEquals("c1", collection.id);
        assertEquals("Calm", collection.title);
        assertTrue(collection.isNew);
        assertEquals("sq.png", collection.image.square);
        assertEquals("w1", collection.workouts.get(0).fragments.workoutFragment.id);
        // The duration comes back boxed as an Integer, so the expected value is boxed too.
        assertEquals(Integer.valueOf(600), collection.workouts.get(0).fragments.workoutFragment.duration);
        assertEquals("rain.mp3", collection.songs.get(0).fragments.songFragment.mp3);
    }
}
