/*
 * Describes a GraphQL read for one workout, chosen by its ID, and turns the JSON reply into value
 * objects with final fields. A caller builds it with the id. Apollo then takes the query text,
 * name and variables from it to compose the request body, and passes the reply bytes to parse,
 * which hands this operation to SimpleOperationResponseParser. On the way down, DataMapper reads
 * the workout object, WorkoutMapper reads its __typename, and FragmentsMapper reads the fragment
 * data from the same reader. Each value class builds its toString and hashCode on first use and
 * then returns the cached result.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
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

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetWorkoutQuery implements Query<GetWorkoutQuery.Data, GetWorkoutQuery.Data, Operation.Variables> {
    /**
     * Minified once when the class loads. It names the operation getWorkout, declares one required
     * $id of type ID!, and selects every workout field through the workoutDetailsFragment spread,
     * so this class reads only __typename itself and leaves the rest to the fragment classes.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getWorkout($id: ID!) {\n  workout(id: $id) {\n    __typename\n    ... workoutDetailsFragment\n  }\n}\nfragment workoutDetailsFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  recommendedSongs\n  completed\n  image {\n    __typename\n    thumb\n    portrait\n    landscape\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n  binge_workouts:bingeWorkouts {\n    __typename\n    id\n    image {\n      __typename\n      thumb\n      portrait\n      landscape\n      square\n    }\n    duration\n    title\n    description\n  }\n  collections {\n    __typename\n    id\n    image {\n      __typename\n      thumb\n      portrait\n      landscape\n      square\n    }\n  }\n  trainer {\n    __typename\n    name\n    profileImage\n  }\n}");
    /**
     * Shared by all instances and assigned once in the static block below; name() returns this
     * same object.
     */
    public static final OperationName OPERATION_NAME;
    /**
     * Built once in the constructor from the id; variables() returns this same object on every
     * call.
     */
    public final Variables variables;

    static {
        // The string returned matches the operation name written in QUERY_DOCUMENT, so the name
        // reported to Apollo and the name in the text agree.
        OPERATION_NAME = new OperationName() {
            @Override
            public final String name() {
                return "getWorkout";
            }
        };
    }

    /**
     * Rejects a null id before Variables is built, because Variables stores whatever it is given
     * and the query text declares $id as non-null.
     */
    public GetWorkoutQuery(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        this.variables = new Variables(id);
    }

    @Override
    public final String operationId() {
        // A fixed string that does not depend on the id, so every GetWorkoutQuery reports the same
        // value. OperationRequestBodyComposer can place it in the body when persisted queries are
        // requested.
        return "20b09a9fc8e509c2320e5831e7094585332874cd7f41de25a6596fa1e5f8560f";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new DataMapper with its own nested mappers, so separate parses share
        // no mapper objects.
        return new Data.DataMapper();
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final GetWorkoutQuery.Data wrapData(GetWorkoutQuery.Data data) {
        // Data is already the wrapped type, so the object passes through unchanged and the cast
        // has no effect.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The caller chooses both flags here; the shorter overloads at the end of the class fix
        // them to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Root of a parsed reply, holding the single workout object; equality and hashing depend on
     * that workout alone.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Exactly one descriptor, the workout field with its id argument; DataMapper reads it by
         * index 0.
         */
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * Together with $hashCodeMemoized this caches the result of the first hashCode() call.
         * Volatile lets other threads see the stored value; if two threads race, each computes the
         * same number.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Filled by the first toString() call and returned unchanged afterwards; transient keeps
         * it out of Java serialization.
         */
        public transient volatile String $toString;
        public final Workout2 workout;

        public Workout2 workout() {
          return this.workout;
        }

        /**
         * Turns the top-level reply object into Data; responseFieldMapper() creates one per call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final Workout2.WorkoutMapper workoutMapper = new Workout2.WorkoutMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Reads the object described by RESPONSE_FIELDS[0] and hands this mapper, and
                // through it workoutMapper, to Workout2Reader for the nested object. If the read
                // yields null, the Data constructor throws NullPointerException.
                return new Data((Workout2) responseReader.readObject(Data.RESPONSE_FIELDS[0], new Workout2Reader(this)));
            }
        }

        static {
            ResponseField[] fields = new ResponseField[1];
            // Holds the arguments of the workout field; the nested map built on the next line is
            // its only entry, under the key id.
            UnmodifiableMapBuilder dataWrapper = new UnmodifiableMapBuilder(1);
            // Binds the "id" argument to the $id variable
            dataWrapper.put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build());
            // Declared non-optional (false) with no conditions, which agrees with the non-null
            // check in the Data constructor.
            fields[0] = ResponseField.forObject("workout", "workout", dataWrapper.build(), false, Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        public Data(Workout2 workout) {
            if (workout == null) {
                throw new NullPointerException("workout == null");
            }
            this.workout = workout;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("Data{workout=").append(this.workout).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                // Delegates entirely to Workout2.equals; a Data compares unequal to any object
                // that is not a Data, null included.
                return this.workout.equals(((Data) o).workout);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // With h = 1 the mask is 1000003. A workout hashing to 3 gives 3 ^ 1000003 =
                // 1000000, and one hashing to 0 gives 1000003.
                this.$hashCode = this.workout.hashCode() ^ (h * 1000003);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The workout object in the reply: its GraphQL __typename plus the fragment data read from the
     * same JSON object.
     */
    public static final class Workout2 {
        public static final ResponseField[] RESPONSE_FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        /**
         * Holds the raw __typename string; the constructor rejects null.
         */
        public final String p_typename;

        /**
         * Builds a Workout2 from a reader positioned on the workout object; the DataMapper above
         * owns one instance.
         */
        public static final class WorkoutMapper implements ResponseFieldMapper<Workout2> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            public WorkoutMapper() {
            }

            @Override
            public final Workout2 map(ResponseReader responseReader) {
                // Java evaluates the arguments left to right, so __typename is read first and the
                // fragment mapper then reads from the same reader.
                return new Workout2(responseReader.readString(Workout2.RESPONSE_FIELDS[0]), (Fragments) this.fragmentsFieldMapper.map(responseReader));
            }
        }

        static {
            // Both entries describe __typename, and map reads only the one at index 0.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public Workout2(String p_typename, Fragments fragments) {
            // A reply with no __typename fails here, with a message that names the GraphQL field
            // rather than the Java one.
            if (p_typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.p_typename = p_typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("Workout{__typename=").append(this.p_typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Workout2) {
                Workout2 workout2 = (Workout2) o;
                // Both parts must match: the type name by String.equals, then the fragments by
                // Fragments.equals, which runs only when the names are equal.
                return this.p_typename.equals(workout2.p_typename) && this.fragments.equals(workout2.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Folds in the type name, then the fragments, each step multiplying by 1000003;
                // int multiplication wraps on overflow and the hash keeps the wrapped bits.
                this.$hashCode = ((h * 1000003) ^ this.p_typename.hashCode()) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Wraps the named fragment data of one workout; the constructor requires it to be
         * non-null.
         */
        public static final class Fragments {
            public volatile transient int $hashCode;
            public volatile transient boolean $hashCodeMemoized;
            public volatile transient String $toString;
            public final WorkoutDetailsFragment workoutDetailsFragment;

            /**
             * Returns the fragment object that holds the workout's detail fields.
             */
            public WorkoutDetailsFragment workoutDetails() {
                return this.workoutDetailsFragment;
            }

            public Fragments(WorkoutDetailsFragment workoutDetailsFragment) {
                if (workoutDetailsFragment == null) {
                    throw new NullPointerException("workoutDetailsFragment == null");
                }
                this.workoutDetailsFragment = workoutDetailsFragment;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = new StringBuilder("Fragments{workoutDetailsFragment=").append(this.workoutDetailsFragment).append("}")
                            .toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    return this.workoutDetailsFragment.equals(((Fragments) o).workoutDetailsFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    // Same mask as in Data: a fragment hashing to 0 gives 1000003, and one hashing
                    // to 3 gives 1000000.
                    this.$hashCode = this.workoutDetailsFragment.hashCode() ^ (h * 1000003);
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment spread out of the reader already positioned on the workout
             * object; WorkoutMapper calls it right after reading __typename.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS;
                public final WorkoutDetailsFragment.WorkoutDetailsFragmentMapper workoutDetailsFragmentFieldMapper = new WorkoutDetailsFragment.WorkoutDetailsFragmentMapper();

                static {
                    // A fragment descriptor keyed on __typename with an empty condition list, so
                    // no extra condition is attached to the spread here.
                    RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }

                public FragmentsMapper() {
                }

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // Casts whatever GetWorkoutMapper builds to WorkoutDetailsFragment; if that is
                    // null, the Fragments constructor throws.
                    return new Fragments((WorkoutDetailsFragment) responseReader.readFragment(RESPONSE_FIELDS[0], new GetWorkoutMapper(this)));
                }
            }
        }
    }

    /**
     * Holds the single $id value in two forms: the field the marshaller writes, and a map for
     * valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered, so keys come back in the order they were added; transient keeps it
         * out of Java serialization.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final String id;

        public Variables(String id) {
            this.id = id;
            // The field and the map are filled together here and never changed afterwards, so both
            // always give the same id.
            this.valueMap.put("id", id);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // id is read when the writer runs, and it is typed as CustomType.ID to match the ID!
                    // declared for $id in the query text.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Callers get a read-only view; put or remove on it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser receives this operation, and with it the mapper
    // from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Falls back to Apollo's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
    // full query text along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
