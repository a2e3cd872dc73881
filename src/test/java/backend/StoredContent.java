package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The backend stand-in's content as a test needs it for a while: the returned runnable puts it back. */
public final class StoredContent {

    private StoredContent() {
    }

    /** A workout whose trailer comes without one side ("landscape" or "portrait"). */
    public static Runnable trailerWithout(BackendServer server, String workoutId, String side) {
        synchronized (server.store) {
            JsonObject trailer = server.store.find("workouts", workoutId).getAsJsonObject("trailer");
            JsonElement kept = trailer.remove(side);
            return () -> {
                synchronized (server.store) {
                    trailer.add(side, kept);
                }
            };
        }
    }
}
