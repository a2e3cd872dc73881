/*
 * Checks that TodayTabDaytimeQuery puts each top-level list of the response into its own field.
 * Songs are read through songFragment and workouts through workoutFragment. A null quiz and empty
 * arrays must parse as well. workouts and newWorkouts share a type, so their distinct ids and
 * titles show the two lists are not mixed up.
 */
package app.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.Response;

import okio.Buffer;

import org.junit.Test;

public class TodayTabDaytimeQueryTest {

    @Test
    public void readsEachListIntoItsOwnFieldThroughItsFragment() throws Exception {
        String json = "{\"data\":{\"quiz\":null,"
                + "\"meditationSongs\":[{\"__typename\":\"SongType\",\"id\":\"s1\",\"title\":\"Breathe\"}],"
                + "\"workouts\":[{\"__typename\":\"WorkoutType\",\"id\":\"w1\",\"title\":\"Run\"}],"
                + "\"newWorkouts\":[{\"__typename\":\"WorkoutType\",\"id\":\"w2\",\"title\":\"Yoga\"}],"
                + "\"healthTips\":[],"
                + "\"focusSongs\":[{\"__typename\":\"SongType\",\"id\":\"s2\",\"title\":\"Focus\"}],"
                + "\"workoutCollections\":[],\"recipesSmoothies\":[]}}";
        Response response = new TodayTabDaytimeQuery().parse(new Buffer().writeUtf8(json));
        TodayTabDaytimeQuery.Data data = (TodayTabDaytimeQuery.Data) response.getData();

        // A JSON null for quiz stays null.
        assertNull(data.quiz);
        assertEquals("s1", data.meditationSongs.get(0).fragments.songFragment.id);
        assertEquals("Run", data.workouts.get(0).fragments.workoutFragment.title);
        assertEquals("w2", data.newWorkouts.get(0).fragments.workoutFragment.id);
        assertEquals("Focus", data.focusSongs.get(0).fragments.songFragment.title);
        // An empty array becomes an empty list, not null.
        assertEquals(0, data.healthTips.size());
    }
}
