/*
 * Holds relative request paths as string constants in nested classes, one class per kind of
 * resource, so request code can use a named constant instead of a literal. The paths have no host
 * or leading slash, so they need a base address to form a full URL. Segments written as {id} are
 * placeholders that the caller has to fill in. Several constants share one path and differ only in
 * the HTTP method the caller pairs them with.
 */
package com.lorbetra.welvolor.net;

/**
 *
 * This class lists all the endpoints of the Asana Rebel API as constants.
 */
public class Service {

    /**
     * The nested classes only group constants, so code reads them as Service.Endpoints.User.GET
     * and so on.
     */
    public static final class Endpoints {

        public static final class General {
            public static final String TODAY = "mobile_api/v3/today";
            public static final String PLANNED_WORKOUTS_BULK = "mobile_api/v3/planned_workouts/bulk_update";
            public static final String WORKOUT_SETS = "mobile_api/v3/workout_sets";
            public static final String WORKOUT_SET = "mobile_api/v3/workout_sets/{id}";
        }

        public static final class User {
            /**
             * PATCH_UPDATE and GET are the same string, so the HTTP verb the caller sends decides
             * whether the user is updated or fetched.
             */
            public static final String PATCH_UPDATE = "mobile_api/v3/users/{id}";
            public static final String GET = "mobile_api/v3/users/{id}";
            public static final String POST_NEW = "mobile_api/v3/users/";
            public static final String LOGIN = "mobile_api/v3/login";
            public static final String GET_APP_TOKEN = "mobile_api/v3/users/{id}/login";
            /**
             * This constant and REQUEST_PASSWORD are the only two paths under api/v1 instead of
             * mobile_api/v3, so the base address has to serve both prefixes.
             */
            public static final String GET_LOGIN_SERVICES = "api/v1/email_check";
            public static final String GET_PLAYBACKS = "mobile_api/v3/users/{id}/playbacks";
            public static final String POST_IMAGE = "mobile_api/v3/users/{id}/image";
            public static final String POST_PURCHASE = "mobile_api/v3/users/{id}/subscriptions";
            public static final String GET_PROFILE = "mobile_api/v3/users/{id}/profile";
            public static final String GET_WORKOUT_HISTORY = "mobile_api/v3/users/{id}/workouts_history";
            public static final String UPLOAD_REQUESTS = "mobile_api/v3/upload_requests";
            public static final String WEIGHTS = "mobile_api/v3/users/{id}/weights";
            public static final String COACH = "mobile_api/v3/users/{id}/coach";
            /**
             * COACH and COACH_V2 are separate paths under the same user, so changing one does not
             * affect requests that use the other.
             */
            public static final String COACH_V2 = "mobile_api/v3/users/{id}/coach_v2";
            public static final String PROGRAM_SUBSCRIBE = "mobile_api/v3/users/{id}/subscribe_program";
            public static final String PROGRAM_UNSUBSCRIBE = "mobile_api/v3/users/{id}/cancel_current_program";
            public static final String REQUEST_PASSWORD = "api/v1/password_resets";
            public static final String SET_PASSWORD = "mobile_api/v3/users/{id}/set_password";
            public static final String GET_LOGIN_LINK = "mobile_api/v3/users/request_login_link";
            /**
             * PROGRAM_V2_SUBSCRIBE points to enroll_program and not to subscribe_program, so it is
             * a separate path from PROGRAM_SUBSCRIBE.
             */
            public static final String PROGRAM_V2_SUBSCRIBE = "mobile_api/v3/users/{id}/enroll_program";
            public static final String GET_ACTIVE_PROGRAMS = "mobile_api/v3/users/{id}/active_programs";
            public static final String GET_COMPLETED_PROGRAMS = "mobile_api/v3/users/{id}/completed_programs";
        }

        public static final class Playbacks {
            public static final String POST = "mobile_api/v3/playbacks";
            /**
             * PATCH and GET share one path, and so do GET_COMMENTS and POST_COMMENT, so each pair
             * depends on the HTTP method to tell its two uses apart.
             */
            public static final String PATCH = "mobile_api/v3/playbacks/{id}";
            public static final String GET = "mobile_api/v3/playbacks/{id}";
            public static final String GET_COMMENTS = "mobile_api/v3/playbacks/{id}/comments";
            public static final String POST_COMMENT = "mobile_api/v3/playbacks/{id}/comments";
            public static final String POST_LIKE = "mobile_api/v3/playbacks/{id}/like";
            /**
             * GET_LIKES ends in the plural likes, whereas POST_LIKE and DELETE_LIKE use the
             * singular like.
             */
            public static final String GET_LIKES = "mobile_api/v3/playbacks/{id}/likes";
            /**
             * DELETE_LIKE is the same string as POST_LIKE, so removing a like works only if the
             * caller sends DELETE and not POST to this path.
             */
            public static final String DELETE_LIKE = "mobile_api/v3/playbacks/{id}/like";
            public static final String REPORT = "mobile_api/v3/playbacks/{id}/report";
        }

        public static final class Session {
            /**
             * Only a single-item path exists for sessions and playlists, with no list path beside
             * it.
             */
            public static final String GET_SINGLE = "mobile_api/v3/yoga_sessions/{id}";
        }

        public static final class Playlists {
            public static final String GET_SINGLE = "mobile_api/v3/playlists/{id}";
        }

        public static final class Workouts {
            public static final String GET_SINGLE = "mobile_api/v3/workouts/{id}";
            /**
             * GET_ALL has no placeholder; GET_SINGLE is the same path with a trailing /{id}
             * segment.
             */
            public static final String GET_ALL = "mobile_api/v3/workouts";
        }

        public static final class Programs {
            public static final String GET_SINGLE = "mobile_api/v3/programs/{id}";
            /**
             * As with Workouts, GET_ALL lists programs and GET_SINGLE adds /{id} to select one
             * program.
             */
            public static final String GET_ALL = "mobile_api/v3/programs";
        }
    }
}
