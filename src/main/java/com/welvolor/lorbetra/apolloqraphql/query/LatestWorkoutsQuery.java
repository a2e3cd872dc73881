/*
 * Describes a GraphQL read, with no variables, for the latest published workouts, and turns the
 * JSON reply into a list of value objects. Apollo takes the query text, name and EMPTY_VARIABLES
 * from it to build the request body. parse then passes the reply to SimpleOperationResponseParser,
 * which uses a new DataMapper. DataMapper reads the list, which may be null, through
 * LatestWorkoutsDataFetcher. For each element, LatestPublishedWorkoutMapper reads __typename and
 * FragmentsMapper reads the fragment fields from the same reader. Every value class caches its
 * toString and hashCode after the first call.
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

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Uses its own Data as both the response type and the wrapped type, with plain Operation.Variables
 * because it sends no values.
 */
public final class LatestWorkoutsQuery implements Query<LatestWorkoutsQuery.Data, LatestWorkoutsQuery.Data, Operation.Variables> {
    /**
     * The query declares no variables, which is why e() returns Operation.EMPTY_VARIABLES rather than a Variables
     * instance.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query LatestWorkouts {\n  latestPublishedWorkouts {\n    __typename\n    ...workoutFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}");
    /**
     * Assigned once in the static block near the end of the class and returned by name() for every
     * instance.
     */
    public static final OperationName OPERATION_NAME;

    /**
     * Root of the reply. Its one field may be null because the list is declared optional, and
     * equals and hashCode allow for that.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * One descriptor: the latestPublishedWorkouts list, declared optional (true), with no
         * arguments and no conditions.
         */
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * With $hashCodeMemoized this caches the first hashCode() result; volatile makes the
         * stored value visible across threads.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Built by the first toString() call and then reused; transient keeps it out of Java
         * serialization.
         */
        public transient volatile String $toString;
        /**
         * Holds whatever readList returned, null included, because the constructor does not check
         * it.
         */
        public final List<LatestPublishedWorkout> latestPublishedWorkouts;

        public List<LatestPublishedWorkout> latestPublishedWorkouts() {
          return this.latestPublishedWorkouts;
        }

        /**
         * Turns the top-level reply into Data; responseFieldMapper() creates a new one on each
         * call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final LatestPublishedWorkout.LatestPublishedWorkoutMapper latestPublishedWorkoutFieldMapper = new LatestPublishedWorkout.LatestPublishedWorkoutMapper();

            public DataMapper() {
            }

            @Override
            public final Data map(ResponseReader responseReader) {
                // Reads each list element through LatestWorkoutsDataFetcher, which is given this
                // mapper. The raw List is passed on to Data without a type check.
                List list = responseReader.readList(Data.RESPONSE_FIELDS[0], new LatestWorkoutsDataFetcher(this));
                return new Data(list);
            }
        }

        static {
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forList("latestPublishedWorkouts", "latestPublishedWorkouts", null, true, Collections.emptyList())};
        }

        public Data(List<LatestPublishedWorkout> latestPublishedWorkouts) {
            this.latestPublishedWorkouts = latestPublishedWorkouts;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("Data{latestPublishedWorkouts=").append(this.latestPublishedWorkouts).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data data = (Data) o;
                // Null-safe comparison: two null lists are equal, a single null is not, and
                // otherwise List.equals compares the elements in order.
                if (this.latestPublishedWorkouts == null) {
                    if (data.latestPublishedWorkouts != null) {
                        return false;
                    }
                } else if (!this.latestPublishedWorkouts.equals(data.latestPublishedWorkouts)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // A null list counts as 0, giving 1000003 ^ 0 = 1000003. An empty list hashes to 1
                // under List.hashCode, giving 1000003 ^ 1 = 1000002.
                this.$hashCode = (h * 1000003) ^ (this.latestPublishedWorkouts == null ? 0 : this.latestPublishedWorkouts.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One element of the list: its GraphQL __typename plus the fragment data read from the same
     * JSON object.
     */
    public static final class LatestPublishedWorkout {
        public static final ResponseField[] RESPONSE_FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        /**
         * Raw __typename string; the constructor rejects null.
         */
        public final String p_typename;

        /**
         * Builds one element from a reader positioned on that element; DataMapper keeps one
         * instance in its field.
         */
        public static final class LatestPublishedWorkoutMapper implements ResponseFieldMapper<LatestPublishedWorkout> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final LatestPublishedWorkout map(ResponseReader responseReader) {
                // Arguments are evaluated left to right, so __typename is read before the fragment
                // mapper reads from the same reader.
                return new LatestPublishedWorkout(responseReader.readString(LatestPublishedWorkout.RESPONSE_FIELDS[0]), (Fragments) this.fragmentsFieldMapper.map(responseReader));
            }
        }

        static {
            // Both entries describe __typename, and map uses only the one at index 0.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public LatestPublishedWorkout(String p_typename, Fragments fragments) {
            // A list element with no __typename fails here, with a message that names the GraphQL
            // field.
            if (p_typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.p_typename = p_typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("LatestPublishedWorkout{__typename=").append(this.p_typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LatestPublishedWorkout) {
                LatestPublishedWorkout latestPublishedWorkout = (LatestPublishedWorkout) o;
                // Equal only when the type names match and then the fragments match, in that
                // order.
                return this.p_typename.equals(latestPublishedWorkout.p_typename) && this.fragments.equals(latestPublishedWorkout.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Folds in the type name, then the fragments, multiplying by 1000003 at each step;
                // int overflow wraps, and the wrapped bits are the hash.
                this.$hashCode = ((h * 1000003) ^ this.p_typename.hashCode()) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Wraps the workoutFragment data of one element; it must be non-null.
         */
        public static final class Fragments {
            public volatile transient int $hashCode;
            public volatile transient boolean $hashCodeMemoized;
            public volatile transient String $toString;
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            /**
             * Null fragment data throws here, so a built Fragments always has a value for equals
             * and hashCode to use.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = new StringBuilder("Fragments{workoutFragment=").append(this.workoutFragment).append("}").toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) o).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    // With h = 1 the mask is 1000003, so a fragment hashing to 3 gives 1000000,
                    // and one hashing to 0 gives 1000003.
                    this.$hashCode = this.workoutFragment.hashCode() ^ (h * 1000003);
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment spread for the current list element; LatestPublishedWorkoutMapper
             * calls it after reading __typename.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS;
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                static {
                    // Fragment descriptor keyed on __typename with no conditions attached.
                    RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }

                public FragmentsMapper() {
                }

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // Casts what LatestWorkoutsItemMapper builds to WorkoutFragment; if that is
                    // null, the Fragments constructor throws.
                    return new Fragments((WorkoutFragment) responseReader.readFragment(RESPONSE_FIELDS[0], new LatestWorkoutsItemMapper(this)));
                }
            }
        }
    }

    static {
        OPERATION_NAME = new OperationName() {
            @Override
            public final String name() {
                // Matches the operation name written in QUERY_DOCUMENT.
                return "LatestWorkouts";
            }
        };
    }

    @Override
    public final String operationId() {
        // A fixed string, the same for every instance; OperationRequestBodyComposer can use it
        // when persisted queries are requested.
        return "50eeea169c761f575b00dee327da10f62f870a049eb7c22b49d00415e98ad5e8";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper on each call, so parses share no mapper objects.
        return new Data.DataMapper();
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final LatestWorkoutsQuery.Data wrapData(LatestWorkoutsQuery.Data data) {
        // Data is already the wrapped type, so the object is returned unchanged.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The caller picks both flags here; the overloads at the end of the class fix them to
        // false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here, handing this operation to the parser.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses Apollo's default scalar adapters when none are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries false and withQueryDocument true, so the body carries the full query
    // text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
