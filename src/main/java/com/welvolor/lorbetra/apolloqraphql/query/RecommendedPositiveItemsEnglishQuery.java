/*
 * Defines an Apollo GraphQL query with no variables that asks for random short workouts (limit 4)
 * and random meditations (limit 2). The query is sent through OperationRequestBodyComposer, and
 * the reply is parsed into Data objects with final fields. Parsing runs from parse to
 * SimpleOperationResponseParser and then to the DataMapper from responseFieldMapper, which reads
 * the two lists in the order of Data.FIELDS and passes itself to the list readers. Each list item
 * keeps its __typename and a Fragments holder wrapping a WorkoutFragment or a SongFragment. The
 * value classes cache toString and hashCode lazily in volatile fields, which assumes their
 * contents don't change after construction.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import app.util.CoreUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Data serves as both the operation's data type and its wrapped result type, and the variables
 * type is plain Operation.Variables because the query declares no parameters.
 */
public final class RecommendedPositiveItemsEnglishQuery implements Query<RecommendedPositiveItemsEnglishQuery.Data,
        RecommendedPositiveItemsEnglishQuery.Data,
        Operation.Variables> {

    /**
     * Minified once at class load. The arguments written here (the Short_Workouts duration and the
     * limits 4 and 2) are repeated by hand in Data.FIELDS, so changing one does not change the
     * other. Fragment spreads nest: songFragment pulls in dimensionFragment, and each selection
     * asks for __typename, which the item mappers read first.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query RecommendedPositiveItemsEnglish {\n" +
                    "  workoutsByAdvancedFiltersRandom(duration: [Short_Workouts], limit: 4) {\n" +
                    "    __typename\n" +
                    "    ...workoutFragment\n" +
                    "  }\n" +
                    "  meditationRandom(limit: 2) {\n" +
                    "    __typename\n" +
                    "    ...songFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment workoutFragment on WorkoutType {\n" +
                    "  __typename\n" +
                    "  id\n" +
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
                    "  completed\n" +
                    "  recommendedSongs\n" +
                    "  image {\n" +
                    "    __typename\n" +
                    "    thumb\n" +
                    "    portrait\n" +
                    "    square\n" +
                    "  }\n" +
                    "  trailer {\n" +
                    "    __typename\n" +
                    "    landscape\n" +
                    "    portrait\n" +
                    "  }\n" +
                    "  main_video:video {\n" +
                    "    __typename\n" +
                    "    url\n" +
                    "    high_quality_mp4_url:highQualityMp4Url\n" +
                    "    low_quality_mp4_url:lowQualityMp4Url\n" +
                    "    playlist_url:playlistUrl\n" +
                    "  }\n" +
                    "  video {\n" +
                    "    __typename\n" +
                    "    url\n" +
                    "    high_quality_mp4_url:highQualityMp4Url\n" +
                    "    low_quality_mp4_url:lowQualityMp4Url\n" +
                    "    playlist_url:playlistUrl\n" +
                    "  }\n" +
                    "  metadata\n" +
                    "  binge_speech:bingeSpeech\n" +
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
                    "}"
    );

    /**
     * Anonymous OperationName whose name matches the name written after "query" in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RecommendedPositiveItemsEnglish";
        }
    };

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        // The document has no $ parameters, so the shared empty instance is returned and no
        // variable values are built.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh DataMapper on every call, and each one creates its own child mappers.
        // SimpleOperationResponseParser uses it to turn the data object into Data.
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        // The cast is to the same type, so the parsed Data comes back unchanged.
        return (Data) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Fixed string. Nothing here derives it from QUERY_DOCUMENT, so editing the document
        // leaves it as it is.
        return "cf01b149613b65712cd6d5dc7853ceda217ef7bb4f9fb424397956a99b40a910";
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer. The two flags decide whether the id from operationId and
        // the text from queryDocument go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Order matters: index 0 is the workouts list and index 1 the meditations list, and
         * DataMapper.map reads them by these indices.
         */
        public static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[2];
            // Argument map for the workouts field: duration is stored as the string
            // "[Short_Workouts]" and limit as the int 4, copied from the query text.
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(2);
            workoutsArguments.put("duration", "[Short_Workouts]");
            workoutsArguments.put("limit", 4);
            // Marked optional (true), which matches the constructor accepting a null workouts
            // list.
            fields[0] = ResponseField.forList("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom",
                    workoutsArguments.build(), true, Collections.emptyList());
            UnmodifiableMapBuilder meditationArguments = new UnmodifiableMapBuilder(1);
            meditationArguments.put("limit", 2);
            // Marked required (false), which is why the constructor rejects a null
            // meditationRandom.
            fields[1] = ResponseField.forList("meditationRandom", "meditationRandom",
                    meditationArguments.build(), false, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * May be null when the response leaves this field out or sets it to null, so equals and
         * hashCode test for null first.
         */
        public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;

        /**
         * Never null once construction succeeds.
         */
        public final List<MeditationRandom> meditationRandom;

        /**
         * Built on the first toString call. If the lists were changed afterwards, this text would
         * no longer match them.
         */
        public transient volatile String cachedString;

        /**
         * Valid only while hashCodeComputed is true.
         */
        public transient volatile int cachedHashCode;

        /**
         * Kept apart from cachedHashCode because 0 is a valid hash, so a zero value can't stand
         * for "not computed yet".
         */
        public transient volatile boolean hashCodeComputed;

        /**
         * Only meditationRandom is checked for null; the workouts list is stored as given, null
         * included.
         */
        public Data(List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom,
                    List<MeditationRandom> meditationRandom) {
            this.workoutsByAdvancedFiltersRandom = workoutsByAdvancedFiltersRandom;
            if (meditationRandom == null) {
                throw new NullPointerException("meditationRandom == null");
            } else {
                this.meditationRandom = meditationRandom;
            }
        }

        @Override
        public String toString() {
            // Two threads may both see null and build the string; each builds it from the same
            // fields, so the later write stores equal text.
            if (cachedString == null) {
                StringBuilder str_builder = new StringBuilder();
                str_builder.append("Data{");
                str_builder.append("workoutsByAdvancedFiltersRandom=").append(workoutsByAdvancedFiltersRandom).append(", ");
                str_builder.append("meditationRandom=").append(this.meditationRandom);
                str_builder.append("}");
                cachedString = str_builder.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean value;
                if (o instanceof Data) {
                    Data that = (Data) o;
                    // Workouts are compared null-safely because the field is optional, while
                    // meditationRandom needs no check since the constructor forbids null. List
                    // equality is order-sensitive, so the same items in a different order are not
                    // equal.
                    value = ((this.workoutsByAdvancedFiltersRandom == null) ?
                            (that.workoutsByAdvancedFiltersRandom == null) :
                            this.workoutsByAdvancedFiltersRandom.equals(that.workoutsByAdvancedFiltersRandom)) &&
                            this.meditationRandom.equals(that.meditationRandom);
                    return value;
                } else {
                    value = false;
                    return value;
                }
            }

        }

        @Override
        public int hashCode() {
            // Multiply-then-xor scheme, where * binds tighter than ^. Example with workouts null
            // and an empty meditations list (List hash 1): hash = 1*1000003 ^ 0 = 1000003. Then
            // 1000003*1000003 overflows int to -721379959, and ^ 1 gives -721379960.
            if (!hashCodeComputed) {
                int hash = 1;
                hash = hash * 1000003 ^
                        (workoutsByAdvancedFiltersRandom == null ? 0 : workoutsByAdvancedFiltersRandom.hashCode());
                hash = hash * 1000003 ^ meditationRandom.hashCode();
                // The hash is written before the flag, so with both fields volatile a thread that
                // sees hashCodeComputed true also sees the stored hash.
                cachedHashCode = hash;
                hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Holds one child mapper per list, created once per DataMapper. map hands the DataMapper
         * itself to each list reader.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper
                    workoutsFieldMapper = new WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper();

            public final MeditationRandom.MeditationRandomMapper meditationFieldMapper = new MeditationRandom.MeditationRandomMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads FIELDS[0] and then FIELDS[1]. A null meditations result makes the Data
                // constructor throw NullPointerException, while a null workouts result is kept.
                List<WorkoutsByAdvancedFiltersRandom> workouts = reader.readList(FIELDS[0],
                        new PositiveEnglishWorkoutsContextReader(this));
                List<MeditationRandom> meditations = reader.readList(FIELDS[1],
                        new PositiveEnglishMeditationContextReader(this));
                return new Data(workouts, meditations);
            }

        }

    }

    /**
     * One item of the workouts list: its __typename plus a Fragments holder carrying the
     * WorkoutFragment.
     */
    public static final class WorkoutsByAdvancedFiltersRandom {
        /**
         * Both mapping methods read index 0 as the required __typename string.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final WorkoutsByAdvancedFiltersRandom.Fragments fragments;

        public WorkoutsByAdvancedFiltersRandom.Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null typename with the message "__typename == null"; equals and hashCode below
         * call methods on typename directly.
         */
        public WorkoutsByAdvancedFiltersRandom(String typename, WorkoutsByAdvancedFiltersRandom.Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public String toString() {
            // Same lazy caching as Data.toString: if two threads build the text at once, each
            // writes the same result.
            if (cachedString == null) {
                StringBuilder str_builder = new StringBuilder();
                str_builder.append("WorkoutsByAdvancedFiltersRandom{").append("__typename=").append(this.typename)
                        .append(", ");
                str_builder.append("fragments=").append(this.fragments);
                str_builder.append("}");
                cachedString = str_builder.toString();
            }

            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {

                boolean value;
                if (o instanceof WorkoutsByAdvancedFiltersRandom) {
                    WorkoutsByAdvancedFiltersRandom that = (WorkoutsByAdvancedFiltersRandom) o;
                    // Both parts must match: the same __typename and equal Fragments, which in
                    // turn compare the wrapped WorkoutFragment.
                    value = this.typename.equals(that.typename) &&
                            this.fragments.equals(that.fragments);
                    return value;
                } else {
                    value = false;
                    return value;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int hash = 1;
                // Same scheme as Data.hashCode, seeded with 1 and mixing typename and then
                // fragments.
                hash = hash * 1000003 ^ this.typename.hashCode();
                hash = hash * 1000003 ^ this.fragments.hashCode();
                cachedHashCode = hash;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Builds one workout item in two ways: map goes through fragmentsFieldMapper.map, while
         * mapItem reads the fragment field itself.
         */
        public static final class WorkoutsByAdvancedFiltersRandomMapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandom> {

            public final WorkoutsByAdvancedFiltersRandom.Fragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsFieldMapper =
                    new WorkoutsByAdvancedFiltersRandom.Fragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper();

            @Override
            public WorkoutsByAdvancedFiltersRandom map(ResponseReader reader) {
                // __typename is read before the fragment, in the order of the FIELDS entries.
                return new WorkoutsByAdvancedFiltersRandom(reader.readString(WorkoutsByAdvancedFiltersRandom.FIELDS[0]),
                        fragmentsFieldMapper.map(reader));

            }

            // Reads one item of the workouts list.
            public WorkoutsByAdvancedFiltersRandom mapItem(ResponseReader reader) {
                // Reads __typename first, then the fragment field, using a reader built around
                // fragmentsFieldMapper.
                String typename = reader.readString(WorkoutsByAdvancedFiltersRandom.FIELDS[0]);
                // The result of readFragment is cast to WorkoutFragment; if it comes back null,
                // the Fragments constructor below throws.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(
                        WorkoutsByAdvancedFiltersRandom.Fragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.FIELDS[0],
                        new PositiveEnglishWorkoutFragmentReader(fragmentsFieldMapper));
                // Wraps the fragment in a new Fragments, the same shape that Fragments.map
                // produces.
                return new WorkoutsByAdvancedFiltersRandom(typename,
                        new WorkoutsByAdvancedFiltersRandom.Fragments(workoutFragment));
            }

        }

        /**
         * Holds the fragment data for one workout item; the fragment is required.
         */
        public static final class Fragments {

            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * A null fragment fails here with "workoutFragment == null", so equals and hashCode
             * can call it without checks.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                } else {
                    this.workoutFragment = workoutFragment;
                }
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    StringBuilder str_builder = new StringBuilder();
                    str_builder.append("Fragments{").append("workoutFragment=").append(this.workoutFragment)
                            .append("}");
                    this.cachedString = str_builder.toString();
                }
                return this.cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean value;
                    // Only another workout Fragments can match; the meditation Fragments is a
                    // different class even though it has the same shape.
                    if (o instanceof WorkoutsByAdvancedFiltersRandom.Fragments) {
                        WorkoutsByAdvancedFiltersRandom.Fragments that = (WorkoutsByAdvancedFiltersRandom.Fragments) o;
                        value = this.workoutFragment.equals(that.workoutFragment);
                    } else {
                        value = false;
                    }
                    return value;
                }

            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    // Here *= multiplies h by the whole right side, so this is h = h * (1000003 ^
                    // fragmentHash). With h starting at 1, the result is just 1000003 ^
                    // workoutFragment.hashCode().
                    h *= 1000003 ^ workoutFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            /**
             * Reads the fragment kept under a forFragment field named __typename.
             */
            public static final class WorkoutsByAdvancedFiltersRandomFragmentsMapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandom.Fragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                /**
                 * Created once per mapper, and built from the WorkoutFragment class's own mapper
                 * type.
                 */
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public WorkoutsByAdvancedFiltersRandom.Fragments map(ResponseReader reader) {
                    // Passes itself to PositiveEnglishWorkoutFragmentReader and casts what
                    // readFragment returns to WorkoutFragment. A null result throws in the
                    // Fragments constructor.
                    return new WorkoutsByAdvancedFiltersRandom.Fragments((WorkoutFragment) reader.readFragment(FIELDS[0],
                            new PositiveEnglishWorkoutFragmentReader(this)));
                }
            }
        }
    }

    /**
     * One item of the meditations list, built the same way as the workout item but wrapping a
     * SongFragment.
     */
    public static final class MeditationRandom {
        /**
         * Both mapping methods read index 0 as the required __typename string.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final MeditationRandom.Fragments fragments;

        public MeditationRandom.Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null typename, because equals and hashCode call methods on it directly.
         */
        public MeditationRandom(String typename, MeditationRandom.Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                StringBuilder str_builder = new StringBuilder();
                str_builder.append("MeditationRandom{").append("__typename=").append(this.typename)
                        .append(", ");
                str_builder.append("fragments=").append(this.fragments);
                str_builder.append("}");
                cachedString = str_builder.toString();
            }

            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean value;
                if (o instanceof MeditationRandom) {
                    MeditationRandom that = (MeditationRandom) o;
                    // Both the __typename and the wrapped SongFragment must be equal.
                    value = this.typename.equals(that.typename) &&
                            this.fragments.equals(that.fragments);
                    return value;
                } else {
                    value = false;
                    return value;
                }
            }

        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int hash = 1;
                // Seeded with 1 and mixes typename and then fragments, as in the workout item.
                hash = hash * 1000003 ^ this.typename.hashCode();
                hash = hash * 1000003 ^ this.fragments.hashCode();
                cachedHashCode = hash;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * map goes through fragmentsFieldMapper.map, while mapItem reads the fragment field itself
         * and wraps the result.
         */
        public static final class MeditationRandomMapper implements ResponseFieldMapper<MeditationRandom> {

            public final MeditationRandom.Fragments.MeditationRandomFragmentsMapper fragmentsFieldMapper =
                    new MeditationRandom.Fragments.MeditationRandomFragmentsMapper();

            @Override
            public MeditationRandom map(ResponseReader reader) {
                // Reads __typename first, then delegates the fragment to the Fragments mapper.
                return new MeditationRandom(reader.readString(MeditationRandom.FIELDS[0]),
                        fragmentsFieldMapper.map(reader));
            }

            // Reads one item of the meditations list.
            public MeditationRandom mapItem(ResponseReader reader) {
                // Same order as map: __typename, then the fragment read with a reader built around
                // fragmentsFieldMapper.
                String typename = reader.readString(MeditationRandom.FIELDS[0]);
                // The result of readFragment is cast to SongFragment; if it comes back null, the
                // Fragments constructor throws.
                SongFragment songFragment = (SongFragment) reader.readFragment(
                        MeditationRandom.Fragments.MeditationRandomFragmentsMapper.FIELDS[0],
                        new PositiveEnglishMeditationFragmentReader(fragmentsFieldMapper));
                return new MeditationRandom(typename, new MeditationRandom.Fragments(songFragment));
            }
        }

        /**
         * Holds the song fragment for one meditation item; the fragment is required.
         */
        public static final class Fragments {

            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * A null fragment fails here with "songFragment == null", so the methods below can use
             * it without checks.
             */
            public Fragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                } else {
                    this.songFragment = songFragment;
                }
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    StringBuilder str_builder = new StringBuilder();
                    str_builder.append("Fragments{").append("songFragment=").append(this.songFragment)
                            .append("}");
                    this.cachedString = str_builder.toString();
                }
                return this.cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean value;
                    // Only another meditation Fragments can match, never the workout one.
                    if (o instanceof MeditationRandom.Fragments) {
                        MeditationRandom.Fragments that = (MeditationRandom.Fragments) o;
                        value = this.songFragment.equals(that.songFragment);
                    } else {
                        value = false;
                    }
                    return value;
                }

            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    // As in the workout Fragments, this works out to 1000003 ^
                    // songFragment.hashCode() because h starts at 1.
                    h *= 1000003 ^ songFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            /**
             * Reads the song fragment kept under a forFragment field named __typename.
             */
            public static final class MeditationRandomFragmentsMapper implements ResponseFieldMapper<MeditationRandom.Fragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

                @Override
                public MeditationRandom.Fragments map(ResponseReader reader) {
                    // Passes itself to PositiveEnglishMeditationFragmentReader and casts the
                    // result to SongFragment before wrapping it.
                    return new MeditationRandom.Fragments((SongFragment) reader.readFragment(FIELDS[0],
                            new PositiveEnglishMeditationFragmentReader(this)));
                }
            }

        }
    }


    /**
     * Main parse path: SimpleOperationResponseParser reads the reply and builds Data through
     * responseFieldMapper. The other three overloads all end here.
     */
    @Override
    public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT, so scalar adapters configured elsewhere are not applied
        // on this path.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response parse(ByteString byteString) throws IOException {
        // Also uses the default adapters, going through the ByteString overload and then the
        // BufferedSource one.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Passes false for automatic persisted queries and true for including the query text in
        // the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
