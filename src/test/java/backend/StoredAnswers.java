package backend;

/** What the backend stand-in keeps of the answers a user sends (workout feedback, NPS), for tests to check. */
public final class StoredAnswers {

    private StoredAnswers() {
    }

    public static String feedbacks(BackendServer server, long userId) {
        synchronized (server.store) {
            return server.store.users.get(userId).feedbacks.toString();
        }
    }

    public static String nps(BackendServer server) {
        synchronized (server.store) {
            return server.store.npsAnswers.toString();
        }
    }
}
