/*
 * Builds one fixed GraphQL query that asks for activity totals, calendars, longest streaks, time
 * spent and session counts per category and range, and turns the JSON reply into a value object of
 * final fields. Outgoing, composeRequestBody hands this operation to the library composer, which
 * reads its query text, name, identifier and empty variables. Incoming, the parse overloads pass
 * the bytes and this operation to the library parser, which builds a Data through the mapper
 * returned by responseFieldMapper. The query text, the FIELDS table, the mapper's index reads and
 * the Data constructor list the same 43 results in the same order, so any change to one must be
 * mirrored in the others. Data computes its hash code and string form once and reuses them.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements the library's Query contract with Data as both the raw and the wrapped result type
 * and with no operation variables. The class has no instance fields, so every instance behaves
 * identically and can be created freely.
 */
public final class ProfileQuery implements Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    /**
     * Built once, when the class initializes, and reused for every request. Each selection carries
     * an alias, such as allCalendarDates for activityCalendar(category: all), because GraphQL
     * rejects the same field selected twice with different arguments under one key. Those aliases
     * become the JSON keys, and FIELDS names them as response names. The arguments are written as
     * enum literals inside the text, which is why the operation needs no variables.
     */
    public static final String QUERY = QueryDocumentMinifier.minify("query Profile {\n"
+ "  allTimeActivity\n"
+ "  allCalendarDates: activityCalendar(category: all)\n"
+ "  allStreakNumber: longestStreak(category: all)\n"
+ "  exerciseCalendarDates: activityCalendar(category: exercise)\n"
+ "  exerciseStreakNumber: longestStreak(category: exercise)\n"
+ "  sleepCalendarDates: activityCalendar(category: sleep)\n"
+ "  sleepStreakNumber: longestStreak(category: sleep)\n"
+ "  musicCalendarDates: activityCalendar(category: music)\n"
+ "  musicStreakNumber: longestStreak(category: music)\n"
+ "  meditationCalendarDates: activityCalendar(category: meditation)\n"
+ "  meditationStreakNumber: longestStreak(category: meditation)\n"
+ "  weeklyTimeSpendExercise:   timeSpent(category: exercise, range: weekly)\n"
+ "  weeklyTimeSpendMeditation: timeSpent(category: meditation, range: weekly)\n"
+ "  weeklyTimeSpendSleep: timeSpent(category: sleep, range: weekly)\n"
+ "  weeklyTimeSpendMusic: timeSpent(category: music, range: weekly)\n"
+ "  monthlyTimeSpendExercise:   timeSpent(category: exercise, range: monthly)\n"
+ "  monthlyTimeSpendMeditation: timeSpent(category: meditation, range: monthly)\n"
+ "  monthlyTimeSpendSleep: timeSpent(category: sleep, range: monthly)\n"
+ "  monthlyTimeSpendMusic: timeSpent(category: music, range: monthly)\n"
+ "  quarterlyTimeSpendExercise:   timeSpent(category: exercise, range: quarterly)\n"
+ "  quarterlyTimeSpendMeditation: timeSpent(category: meditation, range: quarterly)\n"
+ "  quarterlyTimeSpendSleep: timeSpent(category: sleep, range: quarterly)\n"
+ "  quarterlyTimeSpendMusic: timeSpent(category: music, range: quarterly)\n"
+ "  allTimeSpendExercise:   timeSpent(category: exercise, range: all_time)\n"
+ "  allTimeSpendMeditation: timeSpent(category: meditation, range: all_time)\n"
+ "  allTimeSpendSleep: timeSpent(category: sleep, range: all_time)\n"
+ "  allTimeSpendMusic: timeSpent(category: music, range: all_time)\n"
+ "  weeklySessionsExercise:   totalSessions(category: exercise, range: weekly)\n"
+ "  weeklySessionsMeditation: totalSessions(category: meditation, range: weekly)\n"
+ "  weeklySessionsSleep: totalSessions(category: sleep, range: weekly)\n"
+ "  weeklySessionsMusic: totalSessions(category: music, range: weekly)\n"
+ "  monthlySessionsExercise:   totalSessions(category: exercise, range: monthly)\n"
+ "  monthlySessionsMeditation: totalSessions(category: meditation, range: monthly)\n"
+ "  monthlySessionsSleep: totalSessions(category: sleep, range: monthly)\n"
+ "  monthlySessionsMusic: totalSessions(category: music, range: monthly)\n"
+ "  quarterlySessionsExercise:   totalSessions(category: exercise, range: quarterly)\n"
+ "  quarterlySessionsMeditation: totalSessions(category: meditation, range: quarterly)\n"
+ "  quarterlySessionsSleep: totalSessions(category: sleep, range: quarterly)\n"
+ "  quarterlySessionsMusic: totalSessions(category: music, range: quarterly)\n"
+ "  totalSessionsExercise:   totalSessions(category: exercise, range: all_time)\n"
+ "  totalSessionsMeditation: totalSessions(category: meditation, range: all_time)\n"
+ "  totalSessionsSleep: totalSessions(category: sleep, range: all_time)\n"
+ "  totalSessionsMusic: totalSessions(category: music, range: all_time)\n"
+ "}");
    /**
     * Single shared name object whose name() returns the same word that follows the query keyword
     * in QUERY. If the query is renamed, this string has to change with it to keep the two in
     * agreement.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Profile";
        }
    };

    /**
     * Returns a fixed identifier string for this operation, which the request composer can use
     * when the persisted-query form is requested. It is a literal constant, so editing QUERY does
     * not change it.
     */
    @Override
    public String operationId() {
        return "a45ce5debcd00a0480b7c7d2e5a222d8c05f69951f8fc4dc03f00b19a957f0cd";
    }

    /**
     * Data is both the data type and the wrapped type, so wrapping is an identity step. The same
     * object comes back, and the cast cannot fail because the parameter is already declared as
     * Data.
     */
    @Override
    public ProfileQuery.Data wrapData(ProfileQuery.Data data) {
        return (Data) data;
    }

    @Override
    public String queryDocument() {
        // Returns the minified text built at class initialization, so each call yields the same
        // string instance.
        return QUERY;
    }

    /**
     * The query declares no variables, so the library's shared empty instance is returned. Every
     * argument lives as a literal in QUERY instead.
     */
    @Override
    public Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * A fresh mapper is created on each call. It carries no fields of its own and depends only on
     * the static FIELDS table, so separate instances are interchangeable.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataFieldMapper();
    }

    /**
     * Returns the shared OPERATION_NAME constant rather than building a new object each time.
     */
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Passes both flags and the adapters unchanged to the library composer. The two shorter
     * overloads at the end of the class call the same composer with the flags fixed at false and
     * true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Holds the 43 decoded results. Streak counts, session counts and allTimeActivity are ints,
     * time-spent values are doubles, and the five activity calendars are lists of Date. The
     * constructor rejects a null calendar list. equals, hashCode and toString each cover every
     * field.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          // Any caller that requests a marshaller fails here with an unchecked exception. As a
          // result, a Data can be read from a reply but never written out by the library.
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Holds one entry per result, in the same order as the reads in DataFieldMapper.map. Index
         * 0 is allTimeActivity. Indices 1 to 10 alternate calendar and streak for all, exercise,
         * sleep, music and meditation. Indices 11 to 26 are time spent and 27 to 42 are session
         * counts, each grouped by range (weekly, monthly, quarterly, all_time) and then by
         * exercise, meditation, sleep and music. The array is assigned once, in the static
         * initializer.
         */
        public static final ResponseField[] FIELDS;
        /**
         * Value of longestStreak(category: all), read as an int from FIELDS index 2.
         */
        public final int allStreakNumber;

        public int allStreakNumber() {
          return this.allStreakNumber;
        }
        /**
         * Read from FIELDS index 0, the only result whose server field takes no arguments.
         */
        public final int allTimeActivity;

        public int allTimeActivity() {
          return this.allTimeActivity;
        }
        /**
         * The four allTimeSpend doubles come from timeSpent with range all_time, at FIELDS indices
         * 23 to 26.
         */
        public final double allTimeSpendExercise;

        public double allTimeSpendExercise() {
          return this.allTimeSpendExercise;
        }
        public final double allTimeSpendMeditation;

        public double allTimeSpendMeditation() {
          return this.allTimeSpendMeditation;
        }
        public final double allTimeSpendMusic;

        public double allTimeSpendMusic() {
          return this.allTimeSpendMusic;
        }
        public final double allTimeSpendSleep;

        public double allTimeSpendSleep() {
          return this.allTimeSpendSleep;
        }
        /**
         * The five calendar lists come from activityCalendar with one category each, at indices 1,
         * 3, 5, 7 and 9. The constructor guarantees that none of them is null.
         */
        public final List<Date> allCalendarDates;

        public List<Date> allCalendarDates() {
          return this.allCalendarDates;
        }
        public final List<Date> exerciseCalendarDates;

        public List<Date> exerciseCalendarDates() {
          return this.exerciseCalendarDates;
        }
        public final List<Date> meditationCalendarDates;

        public List<Date> meditationCalendarDates() {
          return this.meditationCalendarDates;
        }
        public final List<Date> musicCalendarDates;

        public List<Date> musicCalendarDates() {
          return this.musicCalendarDates;
        }
        public final List<Date> sleepCalendarDates;

        public List<Date> sleepCalendarDates() {
          return this.sleepCalendarDates;
        }
        /**
         * The streak ints come from longestStreak, each at the index right after its category's
         * calendar list.
         */
        public final int exerciseStreakNumber;

        public int exerciseStreakNumber() {
          return this.exerciseStreakNumber;
        }
        public final int meditationStreakNumber;

        public int meditationStreakNumber() {
          return this.meditationStreakNumber;
        }
        public final int musicStreakNumber;

        public int musicStreakNumber() {
          return this.musicStreakNumber;
        }
        /**
         * The monthly time-spent doubles come from timeSpent with range monthly, at indices 15 to
         * 18.
         */
        public final double monthlyTimeSpendExercise;

        public double monthlyTimeSpendExercise() {
          return this.monthlyTimeSpendExercise;
        }
        public final double monthlyTimeSpendMeditation;

        public double monthlyTimeSpendMeditation() {
          return this.monthlyTimeSpendMeditation;
        }
        public final double monthlyTimeSpendMusic;

        public double monthlyTimeSpendMusic() {
          return this.monthlyTimeSpendMusic;
        }
        public final double monthlyTimeSpendSleep;

        public double monthlyTimeSpendSleep() {
          return this.monthlyTimeSpendSleep;
        }
        public final int sleepStreakNumber;

        public int sleepStreakNumber() {
          return this.sleepStreakNumber;
        }
        /**
         * The quarterly time-spent doubles come from timeSpent with range quarterly, at indices 19
         * to 22.
         */
        public final double quarterlyTimeSpendExercise;

        public double quarterlyTimeSpendExercise() {
          return this.quarterlyTimeSpendExercise;
        }
        public final double quarterlyTimeSpendMeditation;

        public double quarterlyTimeSpendMeditation() {
          return this.quarterlyTimeSpendMeditation;
        }
        public final double quarterlyTimeSpendMusic;

        public double quarterlyTimeSpendMusic() {
          return this.quarterlyTimeSpendMusic;
        }
        public final double quarterlyTimeSpendSleep;

        public double quarterlyTimeSpendSleep() {
          return this.quarterlyTimeSpendSleep;
        }

        /**
         * The weekly session ints come from totalSessions with range weekly, at indices 27 to 30.
         */
        public final int weeklySessionsExercise;

        public int weeklySessionsExercise() {
          return this.weeklySessionsExercise;
        }
        public final int weeklySessionsMeditation;

        public int weeklySessionsMeditation() {
          return this.weeklySessionsMeditation;
        }
        public final int weeklySessionsMusic;

        public int weeklySessionsMusic() {
          return this.weeklySessionsMusic;
        }
        public final int weeklySessionsSleep;

        public int weeklySessionsSleep() {
          return this.weeklySessionsSleep;
        }
        /**
         * The monthly session ints come from totalSessions with range monthly, at indices 31 to
         * 34.
         */
        public final int monthlySessionsExercise;

        public int monthlySessionsExercise() {
          return this.monthlySessionsExercise;
        }
        public final int monthlySessionsMeditation;

        public int monthlySessionsMeditation() {
          return this.monthlySessionsMeditation;
        }
        public final int monthlySessionsMusic;

        public int monthlySessionsMusic() {
          return this.monthlySessionsMusic;
        }
        public final int monthlySessionsSleep;

        public int monthlySessionsSleep() {
          return this.monthlySessionsSleep;
        }
        /**
         * The quarterly session ints come from totalSessions with range quarterly, at indices 35
         * to 38.
         */
        public final int quarterlySessionsExercise;

        public int quarterlySessionsExercise() {
          return this.quarterlySessionsExercise;
        }
        public final int quarterlySessionsMeditation;

        public int quarterlySessionsMeditation() {
          return this.quarterlySessionsMeditation;
        }
        public final int quarterlySessionsMusic;

        public int quarterlySessionsMusic() {
          return this.quarterlySessionsMusic;
        }
        public final int quarterlySessionsSleep;

        public int quarterlySessionsSleep() {
          return this.quarterlySessionsSleep;
        }
        /**
         * Despite the total prefix, these four ints come from totalSessions with range all_time,
         * at indices 39 to 42.
         */
        public final int totalSessionsExercise;

        public int totalSessionsExercise() {
          return this.totalSessionsExercise;
        }
        public final int totalSessionsMeditation;

        public int totalSessionsMeditation() {
          return this.totalSessionsMeditation;
        }
        public final int totalSessionsMusic;

        public int totalSessionsMusic() {
          return this.totalSessionsMusic;
        }
        public final int totalSessionsSleep;

        public int totalSessionsSleep() {
          return this.totalSessionsSleep;
        }

        /**
         * The weekly time-spent doubles come from timeSpent with range weekly, at indices 11 to
         * 14.
         */
        public final double weeklyTimeSpendExercise;

        public double weeklyTimeSpendExercise() {
          return this.weeklyTimeSpendExercise;
        }
        public final double weeklyTimeSpendMeditation;

        public double weeklyTimeSpendMeditation() {
          return this.weeklyTimeSpendMeditation;
        }
        public final double weeklyTimeSpendMusic;

        public double weeklyTimeSpendMusic() {
          return this.weeklyTimeSpendMusic;
        }
        public final double weeklyTimeSpendSleep;

        public double weeklyTimeSpendSleep() {
          return this.weeklyTimeSpendSleep;
        }

        /**
         * Holds the hash once hashCode has run. A separate flag marks it as valid, because zero is
         * a legitimate hash result and cannot serve as an "unset" marker.
         */
        public transient volatile int cachedHashCode;
        /**
         * Null means toString has not run yet. Once built, the string is never null, so it can
         * serve as its own marker.
         */
        public transient volatile String cachedToString;
        /**
         * Set only after cachedHashCode has been written, so a thread that reads true here also
         * sees the stored hash.
         */
        public transient volatile boolean hashCodeComputed;

        /**
         * Turns the reader's view of one JSON reply into a Data by reading each result in FIELDS
         * order and handing all of them to the constructor.
         */
        public static final class DataFieldMapper implements ResponseFieldMapper<Data> {
            @Override
            public final Data map(ResponseReader reader) {
                // Copies the static table into a local variable so each of the 43 reads indexes
                // the same array.
                ResponseField[] fields = FIELDS;
                // Each read takes the ResponseField at one index, which carries the alias key and
                // expected type. For example, fields[2] reads key allStreakNumber as an int. If an
                // index stops matching FIELDS, a value from a different key is read under the
                // wrong name.
                int allTimeActivity = reader.readInt(fields[0]);
                // readList takes the field plus an object that the reader calls for each item. The
                // returned list is untyped here and is stored through the constructor's List<Date>
                // parameter.
                List allCalendarDates = reader.readList(fields[1], new DateFetcher());
                int allStreakNumber = reader.readInt(fields[2]);
                List exerciseCalendarDates = reader.readList(fields[3], new TimeFetcher());
                int exerciseStreakNumber = reader.readInt(fields[4]);
                List sleepCalendarDates = reader.readList(fields[5], new InstantFetcher());
                int sleepStreakNumber = reader.readInt(fields[6]);
                List musicCalendarDates = reader.readList(fields[7], new TimestampFetcher());
                int musicStreakNumber = reader.readInt(fields[8]);
                List meditationCalendarDates = reader.readList(fields[9], new DateAdapter());
                int meditationStreakNumber = reader.readInt(fields[10]);
                // Indices 11 to 26 are read with readDouble, matching the forDouble entries in
                // FIELDS.
                double weeklyTimeSpendExercise = reader.readDouble(fields[11]);
                double weeklyTimeSpendMeditation = reader.readDouble(fields[12]);
                double weeklyTimeSpendSleep = reader.readDouble(fields[13]);
                double weeklyTimeSpendMusic = reader.readDouble(fields[14]);
                double monthlyTimeSpendExercise = reader.readDouble(fields[15]);
                double monthlyTimeSpendMeditation = reader.readDouble(fields[16]);
                double monthlyTimeSpendSleep = reader.readDouble(fields[17]);
                double monthlyTimeSpendMusic = reader.readDouble(fields[18]);
                double quarterlyTimeSpendExercise = reader.readDouble(fields[19]);
                double quarterlyTimeSpendMeditation = reader.readDouble(fields[20]);
                double quarterlyTimeSpendSleep = reader.readDouble(fields[21]);
                double quarterlyTimeSpendMusic = reader.readDouble(fields[22]);
                double allTimeSpendExercise = reader.readDouble(fields[23]);
                double allTimeSpendMeditation = reader.readDouble(fields[24]);
                double allTimeSpendSleep = reader.readDouble(fields[25]);
                double allTimeSpendMusic = reader.readDouble(fields[26]);
                // Indices 27 to 42 are read with readInt, matching the forInt entries in FIELDS.
                int weeklySessionsExercise = reader.readInt(fields[27]);
                int weeklySessionsMeditation = reader.readInt(fields[28]);
                int weeklySessionsSleep = reader.readInt(fields[29]);
                int weeklySessionsMusic = reader.readInt(fields[30]);
                int monthlySessionsExercise = reader.readInt(fields[31]);
                int monthlySessionsMeditation = reader.readInt(fields[32]);
                int monthlySessionsSleep = reader.readInt(fields[33]);
                int monthlySessionsMusic = reader.readInt(fields[34]);
                int quarterlySessionsExercise = reader.readInt(fields[35]);
                int quarterlySessionsMeditation = reader.readInt(fields[36]);
                int quarterlySessionsSleep = reader.readInt(fields[37]);
                int quarterlySessionsMusic = reader.readInt(fields[38]);
                int totalSessionsExercise = reader.readInt(fields[39]);
                int totalSessionsMeditation = reader.readInt(fields[40]);
                int totalSessionsSleep = reader.readInt(fields[41]);
                int totalSessionsMusic = reader.readInt(fields[42]);

                // The arguments are positional, and many neighbours share a type. Swapping two
                // doubles or two ints still compiles but silently stores values under the wrong
                // names, so this order must stay equal to the constructor's parameter list.
                return new Data(allTimeActivity, allCalendarDates, allStreakNumber, exerciseCalendarDates,
                        exerciseStreakNumber, sleepCalendarDates, sleepStreakNumber, musicCalendarDates,
                        musicStreakNumber, meditationCalendarDates, meditationStreakNumber,
                        weeklyTimeSpendExercise, weeklyTimeSpendMeditation, weeklyTimeSpendSleep, weeklyTimeSpendMusic,
                        monthlyTimeSpendExercise, monthlyTimeSpendMeditation, monthlyTimeSpendSleep, monthlyTimeSpendMusic,
                        quarterlyTimeSpendExercise, quarterlyTimeSpendMeditation, quarterlyTimeSpendSleep, quarterlyTimeSpendMusic,
                        allTimeSpendExercise, allTimeSpendMeditation, allTimeSpendSleep, allTimeSpendMusic,
                        weeklySessionsExercise, weeklySessionsMeditation, weeklySessionsSleep, weeklySessionsMusic,
                        monthlySessionsExercise, monthlySessionsMeditation, monthlySessionsSleep, monthlySessionsMusic,
                        quarterlySessionsExercise, quarterlySessionsMeditation, quarterlySessionsSleep, quarterlySessionsMusic,
                        totalSessionsExercise, totalSessionsMeditation, totalSessionsSleep, totalSessionsMusic);
            }
        }

        static {
            // Each of the ten calendar and streak entries gets its own map holding only a category
            // key. The size hint is 1, and build() is called on each map inside the array literal
            // below.
            UnmodifiableMapBuilder allCalendarArguments = new UnmodifiableMapBuilder(1);
            allCalendarArguments.put("category", "all");
            UnmodifiableMapBuilder allStreakArguments = new UnmodifiableMapBuilder(1);
            allStreakArguments.put("category", "all");
            UnmodifiableMapBuilder exerciseCalendarArguments = new UnmodifiableMapBuilder(1);
            exerciseCalendarArguments.put("category", "exercise");
            UnmodifiableMapBuilder exerciseStreakArguments = new UnmodifiableMapBuilder(1);
            exerciseStreakArguments.put("category", "exercise");
            UnmodifiableMapBuilder sleepCalendarArguments = new UnmodifiableMapBuilder(1);
            sleepCalendarArguments.put("category", "sleep");
            UnmodifiableMapBuilder sleepStreakArguments = new UnmodifiableMapBuilder(1);
            sleepStreakArguments.put("category", "sleep");
            UnmodifiableMapBuilder musicCalendarArguments = new UnmodifiableMapBuilder(1);
            musicCalendarArguments.put("category", "music");
            UnmodifiableMapBuilder musicStreakArguments = new UnmodifiableMapBuilder(1);
            musicStreakArguments.put("category", "music");
            UnmodifiableMapBuilder meditationCalendarArguments = new UnmodifiableMapBuilder(1);
            meditationCalendarArguments.put("category", "meditation");
            UnmodifiableMapBuilder meditationStreakArguments = new UnmodifiableMapBuilder(1);
            meditationStreakArguments.put("category", "meditation");
            // Each entry pairs a response name (the alias in QUERY and the JSON key) with the
            // server field name and its argument map. Each is marked non-optional and has no
            // conditions. For example, entry 11 reads key weeklyTimeSpendExercise from timeSpent
            // with category exercise and range weekly, as a double. The enum literals of the query
            // appear here as Java strings.
            FIELDS = new ResponseField[]{
                    ResponseField.forInt("allTimeActivity", "allTimeActivity", null, false, Collections.emptyList()),
                    ResponseField.forList("allCalendarDates", "activityCalendar", allCalendarArguments.build(), false, Collections.emptyList()),
                    ResponseField.forInt("allStreakNumber", "longestStreak", allStreakArguments.build(), false, Collections.emptyList()),
                    ResponseField.forList("exerciseCalendarDates", "activityCalendar", exerciseCalendarArguments.build(), false, Collections.emptyList()),
                    ResponseField.forInt("exerciseStreakNumber", "longestStreak", exerciseStreakArguments.build(), false, Collections.emptyList()),
                    ResponseField.forList("sleepCalendarDates", "activityCalendar", sleepCalendarArguments.build(), false, Collections.emptyList()),
                    ResponseField.forInt("sleepStreakNumber", "longestStreak", sleepStreakArguments.build(), false, Collections.emptyList()),
                    ResponseField.forList("musicCalendarDates", "activityCalendar", musicCalendarArguments.build(), false, Collections.emptyList()),
                    ResponseField.forInt("musicStreakNumber", "longestStreak", musicStreakArguments.build(), false, Collections.emptyList()),
                    ResponseField.forList("meditationCalendarDates", "activityCalendar", meditationCalendarArguments.build(), false, Collections.emptyList()),
                    ResponseField.forInt("meditationStreakNumber", "longestStreak", meditationStreakArguments.build(), false, Collections.emptyList()),
                    ResponseField.forDouble("weeklyTimeSpendExercise", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("weeklyTimeSpendMeditation", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("weeklyTimeSpendSleep", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("weeklyTimeSpendMusic", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("monthlyTimeSpendExercise", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("monthlyTimeSpendMeditation", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("monthlyTimeSpendSleep", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("monthlyTimeSpendMusic", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("quarterlyTimeSpendExercise", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("quarterlyTimeSpendMeditation", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("quarterlyTimeSpendSleep", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("quarterlyTimeSpendMusic", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("allTimeSpendExercise", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("allTimeSpendMeditation", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("allTimeSpendSleep", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forDouble("allTimeSpendMusic", "timeSpent", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forInt("weeklySessionsExercise", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("weeklySessionsMeditation", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("weeklySessionsSleep", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("weeklySessionsMusic", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "weekly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("monthlySessionsExercise", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("monthlySessionsMeditation", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("monthlySessionsSleep", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("monthlySessionsMusic", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "monthly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("quarterlySessionsExercise", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("quarterlySessionsMeditation", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("quarterlySessionsSleep", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("quarterlySessionsMusic", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "quarterly").build(), false, Collections.emptyList()),
                    ResponseField.forInt("totalSessionsExercise", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "exercise").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forInt("totalSessionsMeditation", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "meditation").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forInt("totalSessionsSleep", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "sleep").put("range", "all_time").build(), false, Collections.emptyList()),
                    ResponseField.forInt("totalSessionsMusic", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2).put("category", "music").put("range", "all_time").build(), false, Collections.emptyList())};
        }

        /**
         * Takes the 43 values in FIELDS order. Ints and doubles are stored as given. Each calendar
         * list is checked for null, and its reference is stored directly, without a copy.
         */
        public Data(int allTimeActivity, List<Date> allCalendarDates, int allStreakNumber, List<Date> exerciseCalendarDates, int exerciseStreakNumber, List<Date> sleepCalendarDates, int sleepStreakNumber, List<Date> musicCalendarDates, int musicStreakNumber, List<Date> meditationCalendarDates, int meditationStreakNumber, double weeklyTimeSpendExercise, double weeklyTimeSpendMeditation, double weeklyTimeSpendSleep, double weeklyTimeSpendMusic, double monthlyTimeSpendExercise, double monthlyTimeSpendMeditation, double monthlyTimeSpendSleep, double monthlyTimeSpendMusic, double quarterlyTimeSpendExercise, double quarterlyTimeSpendMeditation, double quarterlyTimeSpendSleep, double quarterlyTimeSpendMusic, double allTimeSpendExercise, double allTimeSpendMeditation, double allTimeSpendSleep, double allTimeSpendMusic, int weeklySessionsExercise, int weeklySessionsMeditation, int weeklySessionsSleep, int weeklySessionsMusic, int monthlySessionsExercise, int monthlySessionsMeditation, int monthlySessionsSleep, int monthlySessionsMusic, int quarterlySessionsExercise, int quarterlySessionsMeditation, int quarterlySessionsSleep, int quarterlySessionsMusic, int totalSessionsExercise, int totalSessionsMeditation, int totalSessionsSleep, int totalSessionsMusic) {
            // allTimeActivity is set before any check. The checks then nest in the order all,
            // exercise, sleep, music, meditation, so the first null list in that order names the
            // exception. For example, a null sleep list throws "sleepCalendarDates == null" even
            // if the music list is also null.
            this.allTimeActivity = allTimeActivity;
            // Each streak is assigned inside its calendar's check, and every path that reaches a
            // throw abandons the object. The caller therefore gets either a fully assigned Data or
            // an exception.
            if (allCalendarDates != null) {
                this.allCalendarDates = allCalendarDates;
                this.allStreakNumber = allStreakNumber;
                if (exerciseCalendarDates != null) {
                    this.exerciseCalendarDates = exerciseCalendarDates;
                    this.exerciseStreakNumber = exerciseStreakNumber;
                    if (sleepCalendarDates != null) {
                        this.sleepCalendarDates = sleepCalendarDates;
                        this.sleepStreakNumber = sleepStreakNumber;
                        if (musicCalendarDates != null) {
                            this.musicCalendarDates = musicCalendarDates;
                            this.musicStreakNumber = musicStreakNumber;
                            if (meditationCalendarDates != null) {
                                this.meditationCalendarDates = meditationCalendarDates;
                                this.meditationStreakNumber = meditationStreakNumber;
                                this.weeklyTimeSpendExercise = weeklyTimeSpendExercise;
                                this.weeklyTimeSpendMeditation = weeklyTimeSpendMeditation;
                                this.weeklyTimeSpendSleep = weeklyTimeSpendSleep;
                                this.weeklyTimeSpendMusic = weeklyTimeSpendMusic;
                                this.monthlyTimeSpendExercise = monthlyTimeSpendExercise;
                                this.monthlyTimeSpendMeditation = monthlyTimeSpendMeditation;
                                this.monthlyTimeSpendSleep = monthlyTimeSpendSleep;
                                this.monthlyTimeSpendMusic = monthlyTimeSpendMusic;
                                this.quarterlyTimeSpendExercise = quarterlyTimeSpendExercise;
                                this.quarterlyTimeSpendMeditation = quarterlyTimeSpendMeditation;
                                this.quarterlyTimeSpendSleep = quarterlyTimeSpendSleep;
                                this.quarterlyTimeSpendMusic = quarterlyTimeSpendMusic;
                                this.allTimeSpendExercise = allTimeSpendExercise;
                                this.allTimeSpendMeditation = allTimeSpendMeditation;
                                this.allTimeSpendSleep = allTimeSpendSleep;
                                this.allTimeSpendMusic = allTimeSpendMusic;
                                this.weeklySessionsExercise = weeklySessionsExercise;
                                this.weeklySessionsMeditation = weeklySessionsMeditation;
                                this.weeklySessionsSleep = weeklySessionsSleep;
                                this.weeklySessionsMusic = weeklySessionsMusic;
                                this.monthlySessionsExercise = monthlySessionsExercise;
                                this.monthlySessionsMeditation = monthlySessionsMeditation;
                                this.monthlySessionsSleep = monthlySessionsSleep;
                                this.monthlySessionsMusic = monthlySessionsMusic;
                                this.quarterlySessionsExercise = quarterlySessionsExercise;
                                this.quarterlySessionsMeditation = quarterlySessionsMeditation;
                                this.quarterlySessionsSleep = quarterlySessionsSleep;
                                this.quarterlySessionsMusic = quarterlySessionsMusic;
                                this.totalSessionsExercise = totalSessionsExercise;
                                this.totalSessionsMeditation = totalSessionsMeditation;
                                this.totalSessionsSleep = totalSessionsSleep;
                                this.totalSessionsMusic = totalSessionsMusic;
                                // This return is the only normal exit. Each throw after a closing
                                // brace runs only when the list tested by the matching if was
                                // null.
                                return;
                            }
                            throw new NullPointerException("meditationCalendarDates == null");
                        }
                        throw new NullPointerException("musicCalendarDates == null");
                    }
                    throw new NullPointerException("sleepCalendarDates == null");
                }
                throw new NullPointerException("exerciseCalendarDates == null");
            }
            throw new NullPointerException("allCalendarDates == null");
        }

        /**
         * The identity check answers quickly for the same object. The instanceof test also returns
         * false for null and for any other type.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Ints are compared with !=, lists with List.equals (same elements in the same
                // order), and doubles by their bit patterns. Under this rule two NaN values are
                // equal while 0.0 and -0.0 are not, which matches how hashCode treats doubles.
                if (this.allTimeActivity != data.allTimeActivity || !this.allCalendarDates.equals(data.allCalendarDates) || this.allStreakNumber != data.allStreakNumber || !this.exerciseCalendarDates.equals(data.exerciseCalendarDates) || this.exerciseStreakNumber != data.exerciseStreakNumber || !this.sleepCalendarDates.equals(data.sleepCalendarDates) || this.sleepStreakNumber != data.sleepStreakNumber || !this.musicCalendarDates.equals(data.musicCalendarDates) || this.musicStreakNumber != data.musicStreakNumber || !this.meditationCalendarDates.equals(data.meditationCalendarDates) || this.meditationStreakNumber != data.meditationStreakNumber || Double.doubleToLongBits(this.weeklyTimeSpendExercise) != Double.doubleToLongBits(data.weeklyTimeSpendExercise) || Double.doubleToLongBits(this.weeklyTimeSpendMeditation) != Double.doubleToLongBits(data.weeklyTimeSpendMeditation) || Double.doubleToLongBits(this.weeklyTimeSpendSleep) != Double.doubleToLongBits(data.weeklyTimeSpendSleep) || Double.doubleToLongBits(this.weeklyTimeSpendMusic) != Double.doubleToLongBits(data.weeklyTimeSpendMusic) || Double.doubleToLongBits(this.monthlyTimeSpendExercise) != Double.doubleToLongBits(data.monthlyTimeSpendExercise) || Double.doubleToLongBits(this.monthlyTimeSpendMeditation) != Double.doubleToLongBits(data.monthlyTimeSpendMeditation) || Double.doubleToLongBits(this.monthlyTimeSpendSleep) != Double.doubleToLongBits(data.monthlyTimeSpendSleep) || Double.doubleToLongBits(this.monthlyTimeSpendMusic) != Double.doubleToLongBits(data.monthlyTimeSpendMusic) || Double.doubleToLongBits(this.quarterlyTimeSpendExercise) != Double.doubleToLongBits(data.quarterlyTimeSpendExercise) || Double.doubleToLongBits(this.quarterlyTimeSpendMeditation) != Double.doubleToLongBits(data.quarterlyTimeSpendMeditation) || Double.doubleToLongBits(this.quarterlyTimeSpendSleep) != Double.doubleToLongBits(data.quarterlyTimeSpendSleep) || Double.doubleToLongBits(this.quarterlyTimeSpendMusic) != Double.doubleToLongBits(data.quarterlyTimeSpendMusic) || Double.doubleToLongBits(this.allTimeSpendExercise) != Double.doubleToLongBits(data.allTimeSpendExercise) || Double.doubleToLongBits(this.allTimeSpendMeditation) != Double.doubleToLongBits(data.allTimeSpendMeditation) || Double.doubleToLongBits(this.allTimeSpendSleep) != Double.doubleToLongBits(data.allTimeSpendSleep) || Double.doubleToLongBits(this.allTimeSpendMusic) != Double.doubleToLongBits(data.allTimeSpendMusic) || this.weeklySessionsExercise != data.weeklySessionsExercise || this.weeklySessionsMeditation != data.weeklySessionsMeditation || this.weeklySessionsSleep != data.weeklySessionsSleep || this.weeklySessionsMusic != data.weeklySessionsMusic || this.monthlySessionsExercise != data.monthlySessionsExercise || this.monthlySessionsMeditation != data.monthlySessionsMeditation || this.monthlySessionsSleep != data.monthlySessionsSleep || this.monthlySessionsMusic != data.monthlySessionsMusic || this.quarterlySessionsExercise != data.quarterlySessionsExercise || this.quarterlySessionsMeditation != data.quarterlySessionsMeditation || this.quarterlySessionsSleep != data.quarterlySessionsSleep || this.quarterlySessionsMusic != data.quarterlySessionsMusic || this.totalSessionsExercise != data.totalSessionsExercise || this.totalSessionsMeditation != data.totalSessionsMeditation || this.totalSessionsSleep != data.totalSessionsSleep || this.totalSessionsMusic != data.totalSessionsMusic) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash is computed the first time it is requested. Two threads racing here may
            // both compute it, but they store the same value.
            if (!this.hashCodeComputed) {
                // Folds the fields in the same order as equals. The seed is allTimeActivity XOR
                // 1000003, and each later field multiplies the running value by 1000003 and XORs
                // in that field's hash, since * binds tighter than ^. Int overflow wraps. Example:
                // with allTimeActivity 0 and an empty all list, 1000003 * 1000003 wraps to
                // -721379959, and XOR with the empty list's hash 1 gives -721379960.
                this.cachedHashCode = ((((((((((((((((((((((((((((((((((((((((((this.allTimeActivity ^ 1000003)
                        * 1000003 ^ this.allCalendarDates.hashCode()) * 1000003 ^ this.allStreakNumber)
                        * 1000003 ^ this.exerciseCalendarDates.hashCode()) * 1000003 ^ this.exerciseStreakNumber)
                        * 1000003 ^ this.sleepCalendarDates.hashCode()) * 1000003 ^ this.sleepStreakNumber)
                        * 1000003 ^ this.musicCalendarDates.hashCode()) * 1000003 ^ this.musicStreakNumber)
                        * 1000003 ^ this.meditationCalendarDates.hashCode()) * 1000003 ^ this.meditationStreakNumber)
                        * 1000003 ^ Double.valueOf(this.weeklyTimeSpendExercise).hashCode())
                        * 1000003 ^ Double.valueOf(this.weeklyTimeSpendMeditation).hashCode())
                        * 1000003 ^ Double.valueOf(this.weeklyTimeSpendSleep).hashCode())
                        * 1000003 ^ Double.valueOf(this.weeklyTimeSpendMusic).hashCode())
                        * 1000003 ^ Double.valueOf(this.monthlyTimeSpendExercise).hashCode())
                        * 1000003 ^ Double.valueOf(this.monthlyTimeSpendMeditation).hashCode())
                        * 1000003 ^ Double.valueOf(this.monthlyTimeSpendSleep).hashCode())
                        * 1000003 ^ Double.valueOf(this.monthlyTimeSpendMusic).hashCode())
                        * 1000003 ^ Double.valueOf(this.quarterlyTimeSpendExercise).hashCode())
                        * 1000003 ^ Double.valueOf(this.quarterlyTimeSpendMeditation).hashCode())
                        * 1000003 ^ Double.valueOf(this.quarterlyTimeSpendSleep).hashCode())
                        * 1000003 ^ Double.valueOf(this.quarterlyTimeSpendMusic).hashCode())
                        * 1000003 ^ Double.valueOf(this.allTimeSpendExercise).hashCode())
                        * 1000003 ^ Double.valueOf(this.allTimeSpendMeditation).hashCode())
                        * 1000003 ^ Double.valueOf(this.allTimeSpendSleep).hashCode())
                        * 1000003 ^ Double.valueOf(this.allTimeSpendMusic).hashCode())
                        * 1000003 ^ this.weeklySessionsExercise) * 1000003 ^ this.weeklySessionsMeditation)
                        * 1000003 ^ this.weeklySessionsSleep) * 1000003 ^ this.weeklySessionsMusic)
                        * 1000003 ^ this.monthlySessionsExercise) * 1000003 ^ this.monthlySessionsMeditation)
                        * 1000003 ^ this.monthlySessionsSleep) * 1000003 ^ this.monthlySessionsMusic)
                        * 1000003 ^ this.quarterlySessionsExercise) * 1000003 ^ this.quarterlySessionsMeditation)
                        * 1000003 ^ this.quarterlySessionsSleep) * 1000003 ^ this.quarterlySessionsMusic)
                        * 1000003 ^ this.totalSessionsExercise) * 1000003 ^ this.totalSessionsMeditation)
                        * 1000003 ^ this.totalSessionsSleep) * 1000003 ^ this.totalSessionsMusic;
                // Written after the hash so the volatile flag publishes it. Because of this
                // caching, later changes to a calendar list's contents do not alter the returned
                // value.
                this.hashCodeComputed = true;
            }
            // Returns the stored hash whether it was computed just now or on an earlier call.
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            // The string is built only on the first call, and the cached copy reflects the lists'
            // contents at that moment.
            if (this.cachedToString == null) {
                // Produces a string such as "Data{allTimeActivity=3, allCalendarDates=[...], ... ,
                // totalSessionsMusic=7}". Fields appear in constructor order, and lists and dates
                // are rendered by their own toString.
                StringBuilder builder = new StringBuilder("Data{allTimeActivity=");
                builder.append(this.allTimeActivity);
                builder.append(", allCalendarDates=");
                builder.append(this.allCalendarDates);
                builder.append(", allStreakNumber=");
                builder.append(this.allStreakNumber);
                builder.append(", exerciseCalendarDates=");
                builder.append(this.exerciseCalendarDates);
                builder.append(", exerciseStreakNumber=");
                builder.append(this.exerciseStreakNumber);
                builder.append(", sleepCalendarDates=");
                builder.append(this.sleepCalendarDates);
                builder.append(", sleepStreakNumber=");
                builder.append(this.sleepStreakNumber);
                builder.append(", musicCalendarDates=");
                builder.append(this.musicCalendarDates);
                builder.append(", musicStreakNumber=");
                builder.append(this.musicStreakNumber);
                builder.append(", meditationCalendarDates=");
                builder.append(this.meditationCalendarDates);
                builder.append(", meditationStreakNumber=");
                builder.append(this.meditationStreakNumber);
                builder.append(", weeklyTimeSpendExercise=");
                builder.append(this.weeklyTimeSpendExercise);
                builder.append(", weeklyTimeSpendMeditation=");
                builder.append(this.weeklyTimeSpendMeditation);
                builder.append(", weeklyTimeSpendSleep=");
                builder.append(this.weeklyTimeSpendSleep);
                builder.append(", weeklyTimeSpendMusic=");
                builder.append(this.weeklyTimeSpendMusic);
                builder.append(", monthlyTimeSpendExercise=");
                builder.append(this.monthlyTimeSpendExercise);
                builder.append(", monthlyTimeSpendMeditation=");
                builder.append(this.monthlyTimeSpendMeditation);
                builder.append(", monthlyTimeSpendSleep=");
                builder.append(this.monthlyTimeSpendSleep);
                builder.append(", monthlyTimeSpendMusic=");
                builder.append(this.monthlyTimeSpendMusic);
                builder.append(", quarterlyTimeSpendExercise=");
                builder.append(this.quarterlyTimeSpendExercise);
                builder.append(", quarterlyTimeSpendMeditation=");
                builder.append(this.quarterlyTimeSpendMeditation);
                builder.append(", quarterlyTimeSpendSleep=");
                builder.append(this.quarterlyTimeSpendSleep);
                builder.append(", quarterlyTimeSpendMusic=");
                builder.append(this.quarterlyTimeSpendMusic);
                builder.append(", allTimeSpendExercise=");
                builder.append(this.allTimeSpendExercise);
                builder.append(", allTimeSpendMeditation=");
                builder.append(this.allTimeSpendMeditation);
                builder.append(", allTimeSpendSleep=");
                builder.append(this.allTimeSpendSleep);
                builder.append(", allTimeSpendMusic=");
                builder.append(this.allTimeSpendMusic);
                builder.append(", weeklySessionsExercise=");
                builder.append(this.weeklySessionsExercise);
                builder.append(", weeklySessionsMeditation=");
                builder.append(this.weeklySessionsMeditation);
                builder.append(", weeklySessionsSleep=");
                builder.append(this.weeklySessionsSleep);
                builder.append(", weeklySessionsMusic=");
                builder.append(this.weeklySessionsMusic);
                builder.append(", monthlySessionsExercise=");
                builder.append(this.monthlySessionsExercise);
                builder.append(", monthlySessionsMeditation=");
                builder.append(this.monthlySessionsMeditation);
                builder.append(", monthlySessionsSleep=");
                builder.append(this.monthlySessionsSleep);
                builder.append(", monthlySessionsMusic=");
                builder.append(this.monthlySessionsMusic);
                builder.append(", quarterlySessionsExercise=");
                builder.append(this.quarterlySessionsExercise);
                builder.append(", quarterlySessionsMeditation=");
                builder.append(this.quarterlySessionsMeditation);
                builder.append(", quarterlySessionsSleep=");
                builder.append(this.quarterlySessionsSleep);
                builder.append(", quarterlySessionsMusic=");
                builder.append(this.quarterlySessionsMusic);
                builder.append(", totalSessionsExercise=");
                builder.append(this.totalSessionsExercise);
                builder.append(", totalSessionsMeditation=");
                builder.append(this.totalSessionsMeditation);
                builder.append(", totalSessionsSleep=");
                builder.append(this.totalSessionsSleep);
                builder.append(", totalSessionsMusic=");
                // Appends the last value and the closing brace, then caches the finished string in
                // a single assignment.
                this.cachedToString = builder.append(this.totalSessionsMusic).append("}").toString();
            }
            // Returns the cached string, whether it was built just now or on an earlier call.
            return this.cachedToString;
        }
    }

  /**
   * Hands the stream and this operation to the library parser, which decodes the data section
   * through responseFieldMapper and wraps it with wrapData.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, which is itself a BufferedSource, then reuses the
    // stream overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Runs through the same path: ByteString with default adapters, then a Buffer, then the
    // library parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the composed body
    // carries the full QUERY text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same fixed flags as the overload above, this time with the library's default scalar
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
