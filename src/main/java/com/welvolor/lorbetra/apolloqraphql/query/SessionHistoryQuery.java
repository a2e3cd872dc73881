/*
 * Defines the SessionHistory GraphQL query for Apollo. It is built with a required category
 * string, composes a request body around one query document and parses the JSON reply into a tree
 * of value classes rooted at Data. All the parse overloads end in Apollo's
 * SimpleOperationResponseParser with this operation, and responseFieldMapper supplies a fresh
 * DataMapper that owns the whole chain of nested mappers. DataMapper reads sessionHistory,
 * SessionHistory.Mapper reads __typename and the songs and workouts lists, and each list item is
 * split into its __typename and one spread fragment. Each of the six response classes caches its
 * toString text and hash after first use.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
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

import com.welvolor.lorbetra.apolloqraphql.fragment.SmallWorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionHistoryQuery implements Query<SessionHistoryQuery.Data, SessionHistoryQuery.Data, Operation.Variables> {
    /**
     * The query text is minified once, when the class loads, and reused for every request. It
     * declares one required String variable, $category, and selects sessionHistory with songs and
     * workouts. It spreads songFragment, which nests dimensionFragment, and smallWorkoutFragment
     * over those lists. The mappers below read exactly these selections, so changing a selection
     * here means changing the matching mapper too.
     */
    public static final String QUERY = QueryDocumentMinifier.minify("query SessionHistory($category : String!) {\n" +
            "  sessionHistory(category : $category) {\n" +
            "    __typename\n" +
            "    songs {\n" +
            "      __typename\n" +
            "      ...songFragment\n" +
            "    }\n" +
            "    workouts {\n" +
            "      __typename\n" +
            "      ...smallWorkoutFragment\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment songFragment on SongType {\n" +
            "  __typename\n" +
            "  author\n" +
            "  description\n" +
            "  id\n" +
            "  title\n" +
            "  duration\n" +
            "  squaredPicture\n" +
            "  portraitPicture\n" +
            "  picture\n" +
            "  mp3\n" +
            "  resourceType\n" +
            "  name\n" +
            "  dimensions {\n" +
            "    __typename\n" +
            "    ...dimensionFragment\n" +
            "  }\n" +
            "  free\n" +
            "  listed\n" +
            "}\n" +
            "fragment dimensionFragment on ResourceDimensionOptionsType {\n" +
            "  __typename\n" +
            "  name\n" +
            "  value\n" +
            "}\n" +
            "fragment smallWorkoutFragment on WorkoutType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  completed\n" +
            "  title\n" +
            "  benefit\n" +
            "  duration\n" +
            "  description\n" +
            "  free\n" +
            "  description\n" +
            "  intensity\n" +
            "  listed\n" +
            "  resourceType\n" +
            "  new\n" +
            "  image {\n" +
            "    __typename\n" +
            "    thumb\n" +
            "  }\n" +
            "  trailer {\n" +
            "    __typename\n" +
            "    landscape\n" +
            "    portrait\n" +
            "  }\n" +
            "  metadata\n" +
            "}");
    /**
     * Anonymous constant returned by name(). Its string matches the operation name written in
     * QUERY.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "SessionHistory";
        }
    };

    /**
     * Created once in the constructor and returned by variables(). It is the only per-instance
     * state of the query.
     */
    public final Variables variables;

    /**
     * Rejects a null category at construction, so every SessionHistoryQuery carries a value for
     * the required $category variable before any request body is composed.
     */
    public SessionHistoryQuery(String category) {
        if (category == null) {
            throw new NullPointerException("category == null");
        }
        this.variables = new Variables(category);
    }

    @Override
    public final String operationId() {
        return "6170667a20068897b2d5e42313accd851906062b6341a29f00adfe7e494abed1";
    }

    @Override
    public final String queryDocument() {
        return QUERY;
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new DataMapper on every call, so each parse that goes through here gets its own
     * tree of nested mappers.
     */
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * The parsed data and the wrapped result are the same type here, so this returns its argument
     * unchanged and the cast has no effect.
     */
    @Override
    public final SessionHistoryQuery.Data wrapData(SessionHistoryQuery.Data operationData) {
        return (Data) operationData;
    }

    /**
     * Callers choose here whether to ask for persisted-query behaviour and whether to include the
     * query text. Both flags and the adapters are passed through unchanged to
     * OperationRequestBodyComposer.
     */
    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single category variable in two forms: the valueMap view for Apollo, and a
     * marshaller that writes it as a string field named category.
     */
    public static final class Variables extends Operation.Variables {

        public final String category;
        /**
         * Filled once in the constructor and exposed only through an unmodifiable view. Because it
         * is transient, it stays out of Java serialization.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String category) {
            this.category = category;

            // The key must match the variable name $category declared in QUERY.
            this.valueMap.put("category", category);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view, so callers can't change the variables through it, although
            // the view still reflects the backing map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Writes category as a GraphQL String. The key again matches $category in
                    // QUERY.
                    writer.writeString("category", category);
                }
            };
        }
    }

    /**
     * One workout in the history: its __typename plus the smallWorkoutFragment fields, wrapped in
     * WorkoutFragments.
     */
    public static final class Workout {
        /**
         * Mapper reads only FIELDS[0], a required __typename string.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        public final String typename;

        public final WorkoutFragments fragments;

        public WorkoutFragments fragments() {
          return this.fragments;
        }

        /**
         * Built on the first toString call and reused afterwards. Because it is transient, it
         * stays out of serialized form.
         */
        public transient volatile String cachedString;

        public transient volatile int cachedHash;

        /**
         * Set only after cachedHash has been stored. Both fields are volatile, so a thread that
         * reads true here also sees the stored hash.
         */
        public transient volatile boolean hashCalculated;

        /**
         * Only typename is null-checked here. Mapper passes a WorkoutFragments whose constructor
         * has already rejected a null fragment.
         */
        public Workout(String typename, WorkoutFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = (new StringBuilder("Workout{__typename=")).append(this.typename).append(", fragments=").append(this.fragments).append("}").toString();
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Workout) {
                Workout that = (Workout)o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                // Worked example for a typename hash of 5: h = 1 * 1000003 = 1000003, then 1000003
                // ^ 5 = 1000006. The next multiply by 1000003 overflows int and wraps modulo 2^32
                // before the fragments hash is XORed in.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHash = h;
                this.hashCalculated = true;
            }
            return this.cachedHash;
        }

        /**
         * Mapper for one item of the workouts list. SessionHistory.Mapper calls read, and map does
         * the same work for the ResponseFieldMapper interface.
         */
        public static final class Mapper implements ResponseFieldMapper<Workout> {
            public final WorkoutFragments.Mapper fragmentsFieldMapper = new WorkoutFragments.Mapper();

            @Override
            public Workout map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The fragment is read through a new SmallWorkoutFragmentReader built around
                // fragmentsFieldMapper, whose read builds the fragment with
                // smallWorkoutFragmentFieldMapper. The Object result is cast, and a null result
                // makes the WorkoutFragments constructor throw.
                SmallWorkoutFragment smallWorkoutFragment = (SmallWorkoutFragment)reader.readFragment(WorkoutFragments.Mapper.FIELDS[0], (new SmallWorkoutFragmentReader(this.fragmentsFieldMapper)));
                WorkoutFragments fragments = new WorkoutFragments(smallWorkoutFragment);
                return new Workout(__typename, fragments);
            }

            public Workout read(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                SmallWorkoutFragment smallWorkoutFragment = (SmallWorkoutFragment)reader.readFragment(WorkoutFragments.Mapper.FIELDS[0], (new SmallWorkoutFragmentReader(this.fragmentsFieldMapper)));
                WorkoutFragments fragments = new WorkoutFragments(smallWorkoutFragment);
                return new Workout(__typename, fragments);
            }
        }

        /**
         * Keeps the spread fragment apart from the item's own __typename field.
         */
        public static final class WorkoutFragments {
            public final SmallWorkoutFragment smallWorkoutFragment;

            public SmallWorkoutFragment smallWorkoutFragment() {
              return this.smallWorkoutFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHash;

            public transient volatile boolean hashCalculated;

            public WorkoutFragments(SmallWorkoutFragment smallWorkoutFragment) {
                // The smallWorkoutFragment spread is required, so a missing fragment fails here
                // with NullPointerException rather than later in equals or hashCode.
                if (smallWorkoutFragment == null) {
                    throw new NullPointerException("smallWorkoutFragment == null");
                }
                this.smallWorkoutFragment = smallWorkoutFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = (new StringBuilder("Fragments{smallWorkoutFragment=")).append(this.smallWorkoutFragment).append("}").toString();
                }
                return cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof WorkoutFragments) {
                    WorkoutFragments that = (WorkoutFragments)o;
                    return this.smallWorkoutFragment.equals(that.smallWorkoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCalculated) {
                    // Example: a fragment hash of 5 gives 1 * 1000003 ^ 5 = 1000006.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.smallWorkoutFragment.hashCode();
                    cachedHash = h;
                    hashCalculated = true;
                }
                return this.cachedHash;
            }

            public static final class Mapper implements ResponseFieldMapper<WorkoutFragments> {
                /**
                 * Has a single entry. Workout.Mapper also uses it as the key when it reads the
                 * fragment.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                /**
                 * Created once per Mapper. Each SmallWorkoutFragmentReader given this Mapper
                 * builds its fragment with this instance.
                 */
                public final SmallWorkoutFragment.Mapper smallWorkoutFragmentFieldMapper = new SmallWorkoutFragment.Mapper();

                @Override
                public WorkoutFragments map(ResponseReader reader) {
                    // Passes itself to SmallWorkoutFragmentReader, so the reader can reach
                    // smallWorkoutFragmentFieldMapper above.
                    final SmallWorkoutFragment smallWorkoutFragment = (SmallWorkoutFragment)reader.readFragment(FIELDS[0], (new SmallWorkoutFragmentReader(this)));
                    return new WorkoutFragments(smallWorkoutFragment);
                }
            }
        }
    }

    /**
     * One song in the history: its __typename plus the songFragment fields, wrapped in
     * SongFragments. It is built the same way as Workout.
     */
    public static final class Song {

        /**
         * As in Workout, Mapper reads only FIELDS[0]; the fragment key comes from
         * SongFragments.Mapper.FIELDS[0].
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        public final String typename;

        public final SessionHistoryQuery.Song.SongFragments fragments;

        public SessionHistoryQuery.Song.SongFragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHash;

        public transient volatile boolean hashCalculated;

        /**
         * As in Workout, fragments is not checked but equals and hashCode dereference it, so
         * it must be non-null.
         */
        public Song(String typename, SessionHistoryQuery.Song.SongFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = (new StringBuilder("Song{__typename=")).append(this.typename).append(", fragments=").append(this.fragments).append("}").toString();
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Song) {
                SessionHistoryQuery.Song that = (SessionHistoryQuery.Song)o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHash = h;
                this.hashCalculated = true;
            }
            return this.cachedHash;
        }

        /**
         * Same shape as Workout.Mapper: read is what the songs list reader in
         * SessionHistory.Mapper calls, and map repeats the same steps for the interface.
         */
        public static final class Mapper implements ResponseFieldMapper<SessionHistoryQuery.Song> {
            public final SessionHistoryQuery.Song.SongFragments.Mapper fragmentsFieldMapper = new SessionHistoryQuery.Song.SongFragments.Mapper();

            @Override
            public SessionHistoryQuery.Song map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // SessionHistoryDetailMapper receives fragmentsFieldMapper and is the ObjectReader
                // for the fragment. The cast result goes to SongFragments, whose constructor
                // rejects null.
                SongFragment songFragment = (SongFragment)reader.readFragment(SongFragments.Mapper.FIELDS[0], (new SessionHistoryDetailMapper(this.fragmentsFieldMapper)));
                SessionHistoryQuery.Song.SongFragments fragments = new SessionHistoryQuery.Song.SongFragments(songFragment);
                return new SessionHistoryQuery.Song(__typename, fragments);
            }

            public SessionHistoryQuery.Song read(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                SongFragment songFragment = (SongFragment)reader.readFragment(SongFragments.Mapper.FIELDS[0], (new SessionHistoryDetailMapper(this.fragmentsFieldMapper)));
                SessionHistoryQuery.Song.SongFragments fragments = new SessionHistoryQuery.Song.SongFragments(songFragment);
                return new SessionHistoryQuery.Song(__typename, fragments);
            }
        }

        public static final class SongFragments {

            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHash;

            public transient volatile boolean hashCalculated;

            public SongFragments(SongFragment songFragment) {
                // Rejects a null songFragment, as WorkoutFragments does for its fragment, so
                // equals and hashCode can dereference it without checks.
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = (new StringBuilder("Fragments{songFragment=")).append(this.songFragment).append("}").toString();
                }
                return cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SongFragments) {
                    SongFragments that = (SongFragments)o;
                    return this.songFragment.equals(that.songFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCalculated) {
                    // Example: a fragment hash of 0 leaves h at 1 * 1000003 ^ 0 = 1000003.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.songFragment.hashCode();
                    cachedHash = h;
                    hashCalculated = true;
                }
                return this.cachedHash;
            }

            public static final class Mapper implements ResponseFieldMapper<SessionHistoryQuery.Song.SongFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

                @Override
                public SessionHistoryQuery.Song.SongFragments map(ResponseReader reader) {
                    // Passes itself to SessionHistoryDetailMapper, in the same way
                    // WorkoutFragments.Mapper passes itself to SmallWorkoutFragmentReader.
                    final SongFragment songFragment = (SongFragment)reader.readFragment(FIELDS[0], (new SessionHistoryDetailMapper( this)));
                    return new SessionHistoryQuery.Song.SongFragments(songFragment);
                }
            }
        }
    }

    /**
     * The sessionHistory result object: a required __typename and two optional lists, songs and
     * workouts, either of which may be null.
     */
    public static final class SessionHistory {

        /**
         * The true flag on both forList calls marks songs and workouts as optional, which is why
         * equals and hashCode treat a null list as a valid value.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forList("songs", "songs", null, true, Collections.emptyList())
                , ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList())};

        public final String typename;

        public final List<Song> songs;

        public List<Song> songs() {
          return this.songs;
        }

        public final List<Workout> workouts;

        public List<Workout> workouts() {
          return this.workouts;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHash;

        public transient volatile boolean hashCalculated;

        /**
         * songs and workouts are stored as given, possibly null. Only __typename is rejected when
         * null.
         */
        public SessionHistory(String typename, List<Song> songs, List<Workout> workouts) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.songs = songs;
            this.workouts = workouts;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                StringBuilder stringBuilder = (new StringBuilder("SessionHistory{__typename=")).append(this.typename).append(", songs=").append(this.songs).append(", workouts=").append(this.workouts);
                cachedString = stringBuilder.append("}").toString();
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SessionHistory) {
                SessionHistory that = (SessionHistory)o;
                // A null list equals only another null list. Two non-null lists compare with
                // List.equals, element by element, using the equals of Song and Workout.
                return this.typename.equals(that.typename)
                        && (this.songs == null ? that.songs == null : this.songs.equals(that.songs))
                        && (this.workouts == null ? that.workouts == null : this.workouts.equals(that.workouts));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                // A null list contributes 0, and XOR with 0 leaves h unchanged, so only the
                // multiply by 1000003 advances h for that list. With a typename hash of 5 and both
                // lists null, h goes to 1000003, then 1000006, then through two wrapping
                // multiplies by 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.songs == null ? 0 : this.songs.hashCode();
                h *= 1000003;
                h ^= this.workouts == null ? 0 : this.workouts.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return this.cachedHash;
        }

        /**
         * Owns one Song.Mapper and one Workout.Mapper, which are reused for every item of both
         * lists in one map call and across later calls on the same instance.
         */
        public static final class Mapper implements ResponseFieldMapper<SessionHistoryQuery.SessionHistory> {
            public final SessionHistoryQuery.Song.Mapper songsFieldMapper = new SessionHistoryQuery.Song.Mapper();

            public final Workout.Mapper workoutsFieldMapper = new Workout.Mapper();

            @Override
            public SessionHistoryQuery.SessionHistory map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Each list item is read as an object through a reader of its own.
                List<SessionHistoryQuery.Song> songs = reader.readList(FIELDS[1], new ResponseReader.ListReader<SessionHistoryQuery.Song>() {

                    @Override
                    public SessionHistoryQuery.Song read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject((ResponseReader.ObjectReader<SessionHistoryQuery.Song>) r -> songsFieldMapper.read(r));
                    }
                });
                // Each workout item goes through workoutsFieldMapper.read, which splits it into
                // __typename and the smallWorkoutFragment spread.
                List<SessionHistoryQuery.Workout> workouts = reader.readList(FIELDS[2], new ResponseReader.ListReader<SessionHistoryQuery.Workout>() {

                    @Override
                    public SessionHistoryQuery.Workout read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject((ResponseReader.ObjectReader<SessionHistoryQuery.Workout>) r -> workoutsFieldMapper.read(r));
                    }
                });
                // Either list may be null at this point; SessionHistory accepts that.
                return new SessionHistoryQuery.SessionHistory(__typename, songs, workouts);
            }
        }
    }

    /**
     * Top-level response data holding the single required sessionHistory field.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Assigned in the static block below, because its argument map needs several builder
         * calls.
         */
        public static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
            // The argument is a variable reference, with kind Variable and variableName category,
            // so its value comes from the category entry of Variables rather than from a literal.
            arguments.put("category", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "category").build());
            // optional is false, so sessionHistory is required, matching the null check in the
            // Data constructor.
            fields[0] = ResponseField.forObject("sessionHistory", "sessionHistory", arguments.build(), false, Collections.emptyList());
            FIELDS = fields;
        }

        public final SessionHistoryQuery.SessionHistory sessionHistory;

        public SessionHistoryQuery.SessionHistory sessionHistory() {
          return this.sessionHistory;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHash;

        public transient volatile boolean hashCalculated;

        public Data(SessionHistoryQuery.SessionHistory sessionHistory) {
            // Rejects a null sessionHistory, so equals and hashCode can dereference it without
            // checks.
            if (sessionHistory == null) {
                throw new NullPointerException("sessionHistory == null");
            }
            this.sessionHistory = sessionHistory;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = (new StringBuilder("Data{sessionHistory=")).append(this.sessionHistory).append("}").toString();
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                SessionHistoryQuery.Data that = (SessionHistoryQuery.Data)o;
                return this.sessionHistory.equals(that.sessionHistory);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                // Example: a sessionHistory hash of 0 gives 1000003 ^ 0 = 1000003.
                h ^= this.sessionHistory.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return this.cachedHash;
        }

        /**
         * Root mapper returned by responseFieldMapper. Building it builds the nested
         * SessionHistory, Song and Workout mappers along with it.
         */
        public static final class DataMapper implements ResponseFieldMapper<SessionHistoryQuery.Data> {
            public final SessionHistoryQuery.SessionHistory.Mapper sessionHistoryFieldMapper = new SessionHistoryQuery.SessionHistory.Mapper();

            @Override
            public SessionHistoryQuery.Data map(ResponseReader reader) {
                // SessionHistoryItemMapper is built around this DataMapper, which holds
                // sessionHistoryFieldMapper, and serves as the ObjectReader for the nested object.
                // Its Object result is cast to SessionHistory.
                final SessionHistoryQuery.SessionHistory sessionHistory = (SessionHistoryQuery.SessionHistory)reader.readObject(FIELDS[0], (new SessionHistoryItemMapper(this)));
                return new SessionHistoryQuery.Data(sessionHistory);
            }
        }
    }

  /**
   * All four parse overloads end here: Apollo's SimpleOperationResponseParser reads the response
   * with this operation and the given scalar adapters.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the ByteString into an okio Buffer so that the BufferedSource overload above can read
    // it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller gives no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries set to false and withQueryDocument
    // set to true, so the full QUERY text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Like the overload above, but uses ScalarTypeAdapters.DEFAULT for custom scalars.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
