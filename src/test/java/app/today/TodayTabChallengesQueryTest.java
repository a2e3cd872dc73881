/*
 * Checks that TodayTabChallengesQuery reads each element of "challenges" and exposes its fields
 * through ChallengeCollectionFragment, not on the element itself. The JSON holds one challenge
 * with a nested image and one workout, each tagged by __typename.
 */
package app.today;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Response;
import com.welvolor.lorbetra.apolloqraphql.fragment.ChallengeCollectionFragment;

import okio.Buffer;

import org.junit.Test;

public class TodayTabChallengesQueryTest {

    @Test
    public void readsEachChallengeThroughItsCollectionFragment() throws Exception {
        String json = "{\"data\":{\"challenges\":[{\"__typename\":\"ChallengeType\",\"id\":\"ch1\","
                + "\"userChallengeCompleted\":false,\"userChallengeCurrentDay\":3,\"title\":\"Ten days\","
                + "\"image\":{\"__typename\":\"ImageType\",\"square\":\"sq.png\"},\"workoutsCount\":1,"
                + "\"workouts\":[{\"__typename\":\"WorkoutType\",\"id\":\"w1\",\"title\":\"Stretch\",\"duration\":600,\"free\":true}]}]}}";
        Response response = new TodayTabChallengesQuery().parse(new Buffer().writeUtf8(json));
        TodayTabChallengesQuery.Data data = (TodayTabChallengesQuery.Data) response.getData();

        assertEquals(1, data.challenges.size());
        // The challenge's id, day, image and workouts are reached only through
        // fragments.challengeCollectionFragment.
        ChallengeCollectionFragment challenge = data.challenges.get(0).fragments.challengeCollectionFragment;
        assertEquals("ch1", challenge.id);
        // userChallengeCurrentDay is a boxed Integer, so it is compared with Integer.valueOf(3).
        assertEquals(Integer.valueOf(3), challenge.userChallengeCurrentDay);
        assertEquals("sq.png", challenge.image.square);
        // The list must hold the single workout given in the JSON.
        assertEquals(1, challenge.workouts.size());
    }
}
