/*
 * Describes a GraphQL query with no variables that asks for a random selection of workouts
 * filtered by intensity and a random selection of focus music tracks, then maps the reply into
 * immutable objects. Apollo builds the request with composeRequestBody from QUERY_DOCUMENT, and
 * the parse overloads pass the JSON to SimpleOperationResponseParser, which runs the mapper
 * returned by responseFieldMapper. That mapper reads the two lists in Data.FIELDS order. Each list
 * item keeps its __typename and wraps exactly one fragment object, a WorkoutFragment or a
 * SongFragment. Hash codes and strings are cached after first use, so objects must not change once
 * built.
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

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RecommendedEnergizedItemsQuery implements Query<RecommendedEnergizedItemsQuery.Data, RecommendedEnergizedItemsQuery.Data, Operation.Variables> {
    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public final String name() {
            return "RecommendedEnergizedItems";
        }
    };
    /**
     * The arguments written here (an intensity filter, a limit of 4 for workouts and a limit of 2
     * for music) are also recorded in Data.FIELDS. The fragment definitions are sent with the
     * query, so the server returns the fields chosen in them for each item.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RecommendedEnergizedItems {\n  workoutsByAdvancedFiltersRandom(intensity: [Medium_Intensity], limit: 4) {\n    __typename\n    ...workoutFragment\n  }\n  musicForFocusRandom(limit: 2) {\n    __typename\n    ...songFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}");

    @Override
    public final RecommendedEnergizedItemsQuery.Data wrapData(RecommendedEnergizedItemsQuery.Data data) {
        // Raw and wrapped data are the same type, so the value is returned unchanged.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The flags choose whether the persisted-query identifier and the document text go into
        // the JSON body that Apollo's composer writes.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final String operationId() {
        // Fixed identifier string that Apollo attaches to the request when persisted queries are
        // used.
        return "e7c7cc046254dabbe16cefd52bc7cbf7565dcd70963316c97b11f9964d822267";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is built on each call; it holds only final child mappers, so separate
        // parses share no state.
        return new Data.RecommendedEnergizedItemsDataMapper();
    }

    @Override
    public final Operation.Variables variables() {
        // No arguments are declared on the operation itself, because the field arguments are fixed
        // inside the document.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return OPERATION;
    }

    public static final class WorkoutsByAdvancedFiltersRandom {
        /**
         * Only index 0 is read directly, by WorkoutsMapper.map; the fragment data is read through
         * WorkoutFragmentsMapper.FIELDS[0].
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final WorkoutFragments fragments;

        public WorkoutFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * fragments is not null-checked here, yet equals and hashCode dereference it, so callers
         * must pass a non-null value, as WorkoutsMapper always does.
         */
        public WorkoutsByAdvancedFiltersRandom(String typename, WorkoutFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof WorkoutsByAdvancedFiltersRandom) {
                WorkoutsByAdvancedFiltersRandom workoutsByAdvancedFiltersRandom = (WorkoutsByAdvancedFiltersRandom) obj;
                return this.typename.equals(workoutsByAdvancedFiltersRandom.typename) && this.fragments.equals(workoutsByAdvancedFiltersRandom.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Computes ((typename hash ^ 1000003) * 1000003) ^ fragments hash in int
                // arithmetic that wraps on overflow.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                this.stringCache = "WorkoutsByAdvancedFiltersRandom{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.stringCache;
        }

        public static final class WorkoutsMapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandom> {
            public final WorkoutFragments.WorkoutFragmentsMapper fragmentsMapper = new WorkoutFragments.WorkoutFragmentsMapper();

            @Override
            public final WorkoutsByAdvancedFiltersRandom map(ResponseReader responseReader) {
                // The typename comes from this class's own field list, while the fragment is read
                // through the fragment mapper's field, whose response name is also __typename; the
                // reader object is built around fragmentsMapper.
                String typename = responseReader.readString(WorkoutsByAdvancedFiltersRandom.FIELDS[0]);
                WorkoutFragment workoutFragment = (WorkoutFragment) responseReader.readFragment(WorkoutFragments.WorkoutFragmentsMapper.FIELDS[0], new ItemFragmentReader(this.fragmentsMapper));
                // WorkoutFragments throws NullPointerException if readFragment returned null, so a
                // missing fragment fails the whole item instead of leaving an empty wrapper.
                return new WorkoutsByAdvancedFiltersRandom(typename, new WorkoutFragments(workoutFragment));
            }
        }

        /**
         * Holds the single fragment spread selected on a workout item, and that fragment is
         * required.
         */
        public static final class WorkoutFragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String stringCache;
            public transient volatile int hashCodeCache;
            public transient volatile boolean hashCodeComputed;

            public WorkoutFragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof WorkoutFragments) {
                    return this.workoutFragment.equals(((WorkoutFragments) obj).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // Only one field is folded in, so there is no multiply step. Example: a
                    // fragment hash of 0 gives 1000003.
                    this.hashCodeCache = this.workoutFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public final String toString() {
                if (this.stringCache == null) {
                    this.stringCache = "Fragments{workoutFragment=" + this.workoutFragment + "}";
                }
                return this.stringCache;
            }

            public static final class WorkoutFragmentsMapper implements ResponseFieldMapper<WorkoutFragments> {
                /**
                 * A single fragment field under the response name __typename, with no type
                 * conditions attached.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final WorkoutFragments map(ResponseReader responseReader) {
                    // Hands this mapper to the fragment reader; a null result makes the
                    // WorkoutFragments constructor throw.
                    return new WorkoutFragments((WorkoutFragment) responseReader.readFragment(FIELDS[0], new ItemFragmentReader(this)));
                }
            }
        }
    }

    public static final class MusicForFocusRandom {
        /**
         * Mirrors the workout item: only index 0 is read directly, by
         * MusicForFocusRandomMapper.map, and the song fragment comes through
         * MusicFragmentsMapper.FIELDS[0].
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final MusicFragments fragments;

        public MusicFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * As on the workout side, fragments must be non-null because equals and hashCode call
         * methods on it; MusicForFocusRandomMapper always supplies a new MusicFragments.
         */
        public MusicForFocusRandom(String typename, MusicFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MusicForFocusRandom) {
                MusicForFocusRandom musicForFocusRandom = (MusicForFocusRandom) obj;
                return this.typename.equals(musicForFocusRandom.typename) && this.fragments.equals(musicForFocusRandom.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Same mixing as the workout item: the typename term is multiplied by 1000003 and
                // the fragments hash is XORed in last.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                this.stringCache = "MusicForFocusRandom{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.stringCache;
        }

        public static final class MusicForFocusRandomMapper implements ResponseFieldMapper<MusicForFocusRandom> {
            public final MusicFragments.MusicFragmentsMapper fragmentsMapper = new MusicFragments.MusicFragmentsMapper();

            @Override
            public final MusicForFocusRandom map(ResponseReader responseReader) {
                String typename = responseReader.readString(MusicForFocusRandom.FIELDS[0]);
                // The reader is built around fragmentsMapper, and the returned object is cast to
                // SongFragment, so a differently typed result fails here with ClassCastException.
                SongFragment songFragment = (SongFragment) responseReader.readFragment(MusicFragments.MusicFragmentsMapper.FIELDS[0], new EnergizedFragmentReader(this.fragmentsMapper));
                // A null song fragment makes the MusicFragments constructor throw, which stops the
                // item from being built.
                return new MusicForFocusRandom(typename, new MusicFragments(songFragment));
            }
        }

        /**
         * Holds the single song fragment of a music item; null is rejected at construction.
         */
        public static final class MusicFragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }
            public transient volatile String stringCache;
            public transient volatile int hashCodeCache;
            public transient volatile boolean hashCodeComputed;

            public MusicFragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof MusicFragments) {
                    return this.songFragment.equals(((MusicFragments) obj).songFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // Fragment hash XOR 1000003 with nothing else folded in.
                    this.hashCodeCache = this.songFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public final String toString() {
                if (this.stringCache == null) {
                    this.stringCache = "Fragments{songFragment=" + this.songFragment + "}";
                }
                return this.stringCache;
            }

            public static final class MusicFragmentsMapper implements ResponseFieldMapper<MusicFragments> {
                /**
                 * A fragment field under the response name __typename with no type conditions;
                 * both the item mapper and map below read through it.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final MusicFragments map(ResponseReader responseReader) {
                    // Reads the fragment with a reader wrapped around this mapper; a null result
                    // is rejected by the constructor.
                    return new MusicFragments((SongFragment) responseReader.readFragment(FIELDS[0], new EnergizedFragmentReader(this)));
                }
            }
        }
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Assigned in the static block below because the argument maps have to be built before the
         * fields can be created.
         */
        public static final ResponseField[] FIELDS;
        public final List<MusicForFocusRandom> musicForFocusRandom;
        public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        static {
            // The argument maps repeat the arguments in QUERY_DOCUMENT: workouts get an intensity
            // entry and a limit of 4, music gets a limit of 2; the builder capacities 2 and 1
            // equal the entry counts.
            UnmodifiableMapBuilder workoutArguments = new UnmodifiableMapBuilder(2);
            workoutArguments.put("intensity", "[Medium_Intensity]");
            workoutArguments.put("limit", 4);
            UnmodifiableMapBuilder musicArguments = new UnmodifiableMapBuilder(1);
            musicArguments.put("limit", 2);
            // Index 0 is the optional workouts list and index 1 the required music list, and
            // RecommendedEnergizedItemsDataMapper reads them by these indexes, so the order must
            // stay fixed.
            FIELDS = new ResponseField[]{ResponseField.forList("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom", workoutArguments.build(), true, Collections.emptyList()), ResponseField.forList("musicForFocusRandom", "musicForFocusRandom", musicArguments.build(), false, Collections.emptyList())};
        }

        /**
         * The workouts list may be null, matching its optional flag in FIELDS; a null music list
         * throws NullPointerException.
         */
        public Data(List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom, List<MusicForFocusRandom> musicForFocusRandom) {
            this.workoutsByAdvancedFiltersRandom = workoutsByAdvancedFiltersRandom;
            if (musicForFocusRandom == null) {
                throw new NullPointerException("musicForFocusRandom == null");
            }
            this.musicForFocusRandom = musicForFocusRandom;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Workouts are compared null-safely first, and a mismatch returns false before the
                // music lists are compared.
                List<WorkoutsByAdvancedFiltersRandom> list = this.workoutsByAdvancedFiltersRandom;
                if (list == null) {
                    if (data.workoutsByAdvancedFiltersRandom != null) {
                        return false;
                    }
                } else if (!list.equals(data.workoutsByAdvancedFiltersRandom)) {
                    return false;
                }
                return this.musicForFocusRandom.equals(data.musicForFocusRandom);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                List<WorkoutsByAdvancedFiltersRandom> list = this.workoutsByAdvancedFiltersRandom;
                // Example: with null workouts the first term is (0 ^ 1000003) * 1000003, wrapped
                // to 32 bits, and then the music list hash is XORed in.
                this.hashCodeCache = ((((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003) ^ this.musicForFocusRandom.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                // Built once; later changes to either list's contents would not show up in the
                // cached text.
                this.stringCache = "Data{workoutsByAdvancedFiltersRandom=" + this.workoutsByAdvancedFiltersRandom + ", musicForFocusRandom=" + this.musicForFocusRandom + "}";
            }
            return this.stringCache;
        }

        /**
         * Maps the top-level reply to Data and holds one item mapper per list; it passes itself to
         * each list reader it creates.
         */
        public static final class RecommendedEnergizedItemsDataMapper implements ResponseFieldMapper<Data> {
            public final WorkoutsByAdvancedFiltersRandom.WorkoutsMapper workoutsMapper = new WorkoutsByAdvancedFiltersRandom.WorkoutsMapper();
            public final MusicForFocusRandom.MusicForFocusRandomMapper musicMapper = new MusicForFocusRandom.MusicForFocusRandomMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                ResponseField[] fields = Data.FIELDS;
                // Workouts are read before music, in FIELDS order. Both results are raw Lists, so
                // nothing here checks the element types.
                List workouts = responseReader.readList(fields[0], new RecommendedItemReader(this));
                List music = responseReader.readList(fields[1], new EnergizedItemReader(this));
                // A null music list from the reader makes the constructor throw, while a null
                // workouts list is kept.
                return new Data(workouts, music);
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other overload ends up here; the parser reads the reply with this query's
    // responseFieldMapper() and the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT in place of caller-supplied adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Shortcut for compose with autoPersistQueries false and withQueryDocument true, so the full
    // document text is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
