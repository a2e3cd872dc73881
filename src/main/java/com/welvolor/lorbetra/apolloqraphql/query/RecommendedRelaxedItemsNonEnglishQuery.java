/*
 * Builds and parses a GraphQL query that takes no variables and asks for two lists: up to three
 * random workouts filtered by the breath_relax topic, and up to three random focus songs, each
 * expanded through a named fragment. The request body is built by OperationRequestBodyComposer
 * from this object. The reply is parsed by SimpleOperationResponseParser, which uses the mapper
 * from responseFieldMapper(). That mapper reads the two lists in Data.FIELDS order, and each
 * element yields a wrapper holding its __typename and a Fragments object. All result objects are
 * immutable and compute hashCode and toString once, caching them in volatile fields.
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

public final class RecommendedRelaxedItemsNonEnglishQuery implements Query<RecommendedRelaxedItemsNonEnglishQuery.Data, RecommendedRelaxedItemsNonEnglishQuery.Data, Operation.Variables> {
    /**
     * The literal is minified once, when the class initializes, so every request reuses the same
     * compact string. The fragments the selections name with ... are defined in the same text, as
     * GraphQL requires for a document sent on its own.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RecommendedRelaxedItemsNonEnglish {\n  workoutsByAdvancedFiltersRandom(topic: [breath_relax], limit: 3) {\n    __typename\n    ...workoutFragment\n  }\n  musicForFocusRandom(limit: 3) {\n    __typename\n    ...songFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}");
    /**
     * One shared instance is returned by name(). Its string matches the operation name in the
     * document's header.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "RecommendedRelaxedItemsNonEnglish";
        }
    };

    @Override
    public final String operationId() {
        // A fixed string, passed to the composer as the persisted-query hash when
        // composeRequestBody is called with autoPersistQueries set.
        return "36abd1c77ececc7614c4735d9dd89189b2b263144a6b33d3722cd264a7863144";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is created on every call, and it builds its own child mappers, so two
        // parses share no mapper instances.
        return new Data.RecommendedRelaxedItemsDataMapper();
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final RecommendedRelaxedItemsNonEnglishQuery.Data wrapData(RecommendedRelaxedItemsNonEnglishQuery.Data data) {
        // The raw and wrapped data types are the same Data class, so this cast returns the
        // argument unchanged.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // The document declares no variables, so the shared empty Variables instance is returned
        // and no variable values are written into the body.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Both flags are passed through as given; the one- and zero-argument overloads at the end
        // fix them to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    public static final class WorkoutsByAdvancedFiltersRandom {
        /**
         * The mapper reads only index 0. Both entries describe the same required __typename
         * string.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        /**
         * The three cache fields are filled on first use. transient keeps them out of Java
         * serialization, and volatile makes a value written by one thread visible to the others.
         */
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        /**
         * A null typename fails here with NullPointerException. fragments is stored as given, but
         * equals and hashCode call methods on it, so it must not be null.
         */
        public WorkoutsByAdvancedFiltersRandom(String typename, Fragments fragments) {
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
                // Equal only when the other object is of this class and both typename and
                // fragments are equal. An object of any other type returns false.
                return this.typename.equals(workoutsByAdvancedFiltersRandom.typename) && this.fragments.equals(workoutsByAdvancedFiltersRandom.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The first call computes and stores the hash. If two threads race, both compute the
            // same value from the same final references. The value is written before the volatile
            // flag, so a thread that sees the flag set also sees the hash.
            if (!this.hashCodeComputed) {
                // Mixes the typename hash with the fragments hash. The multiplication by 1000003
                // wraps silently on int overflow, which keeps the result in range.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // The string is built on the first call and then kept. Later calls return it
                // without calling the fragment's toString again.
                this.$toString = "WorkoutsByAdvancedFiltersRandom{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public static final class Fragments {
            public volatile transient String $toString;
            public volatile transient int hashCode;
            public volatile transient boolean hashCodeComputed;
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public Fragments(WorkoutFragment workoutFragment) {
                // A workout element must carry its fragment, so a missing one fails at
                // construction with NullPointerException rather than later in equals or hashCode.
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
                if (obj instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) obj).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // For example, a fragment hashing to 5 gives 1000003 ^ 5 = 1000006.
                    this.hashCode = 1000003 ^ this.workoutFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{workoutFragment=" + this.workoutFragment + "}";
                }
                return this.$toString;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This fragment entry has no type condition, so the workout fragment is read from
                 * every element whatever its __typename.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    // The reader calls the object reader built here on the same element. The cast
                    // expects a WorkoutFragment back, and a null result fails in the Fragments
                    // constructor.
                    WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new RecommendedNonEnglishDetailMapper(this));
                    return new Fragments(fragment);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandom> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final WorkoutsByAdvancedFiltersRandom map(ResponseReader reader) {
                // __typename is read first, then the fragment from the same element. This repeats
                // the steps of Fragments.Mapper.map inline, handing that mapper instance to the
                // object reader.
                String typename = reader.readString(WorkoutsByAdvancedFiltersRandom.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new RecommendedNonEnglishDetailMapper(mapper));
                Fragments fragments = new Fragments(fragment);
                return new WorkoutsByAdvancedFiltersRandom(typename, fragments);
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
         * Set in the static block below. Index 0 is the workout list and index 1 the music list,
         * which is the order the data mapper reads them in.
         */
        public static final ResponseField[] FIELDS;
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;
        public final List<MusicForFocusRandom> musicForFocusRandom;

        static {
            ResponseField[] fields = new ResponseField[2];
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(2);
            // The topic argument is stored as this literal string, mirroring topic: [breath_relax]
            // in the document.
            workoutsArguments.put("topic", "[breath_relax]");
            // One boxed value of 3 is put into both argument maps, matching limit: 3 on both
            // fields of the document.
            Integer limit = 3;
            workoutsArguments.put("limit", limit);
            // The fourth argument, true, marks this list optional. That is why the constructor,
            // equals and hashCode all accept a null workout list.
            fields[0] = ResponseField.forList("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom", workoutsArguments.build(), true, Collections.emptyList());
            UnmodifiableMapBuilder musicArguments = new UnmodifiableMapBuilder(1);
            musicArguments.put("limit", limit);
            // false marks the music list as required. The constructor enforces this by throwing
            // NullPointerException when it is null.
            fields[1] = ResponseField.forList("musicForFocusRandom", "musicForFocusRandom", musicArguments.build(), false, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * The workout list is stored without a check and may be null. The music list may be empty
         * but not null.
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
                List<WorkoutsByAdvancedFiltersRandom> list = this.workoutsByAdvancedFiltersRandom;
                // The workout list is compared null-aware. Two Data objects whose workout lists
                // are both null are equal when their music lists are equal.
                return (list == null ? data.workoutsByAdvancedFiltersRandom == null : list.equals(data.workoutsByAdvancedFiltersRandom)) && this.musicForFocusRandom.equals(data.musicForFocusRandom);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                List<WorkoutsByAdvancedFiltersRandom> list = this.workoutsByAdvancedFiltersRandom;
                // A null workout list hashes as 0. That case starts from (0 ^ 1000003) * 1000003,
                // which wraps in int to -721379959 before the XOR with the music list's hash.
                this.hashCode = ((((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003) ^ this.musicForFocusRandom.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            // The text is built once with a StringBuilder and cached. It reflects the lists'
            // contents at the time of the first call.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{workoutsByAdvancedFiltersRandom=");
                sb.append(this.workoutsByAdvancedFiltersRandom);
                sb.append(", musicForFocusRandom=");
                sb.append(this.musicForFocusRandom);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public static final class RecommendedRelaxedItemsDataMapper implements ResponseFieldMapper<Data> {
            /**
             * Both child mappers are created once for each data mapper and stay reachable through
             * this instance.
             */
            public final WorkoutsByAdvancedFiltersRandom.Mapper workoutsMapper = new WorkoutsByAdvancedFiltersRandom.Mapper();
            public final MusicForFocusRandom.MusicForFocusRandomMapper musicMapper = new MusicForFocusRandom.MusicForFocusRandomMapper();

            @Override
            public final Data map(ResponseReader reader) {
                ResponseField[] fields = Data.FIELDS;
                // Each list is read through an item reader built around this mapper instance. A
                // null workout list passes through to Data, while a null music list makes the Data
                // constructor throw.
                List workouts = reader.readList(fields[0], new RecommendedNonEnglishItemsFetcher(this));
                List music = reader.readList(fields[1], new RecommendedNonEnglishListFetcher(this));
                return new Data(workouts, music);
            }
        }
    }

    public static final class MusicForFocusRandom {
        /**
         * As on the workout side, the mapper reads only index 0, the required __typename.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final String typename;
        public final MusicForFocusRandom.Fragments fragments;

        public MusicForFocusRandom.Fragments fragments() {
          return this.fragments;
        }

        /**
         * typename is required. fragments is stored unchecked, but equals and hashCode dereference
         * it, so callers pass a non-null value.
         */
        public MusicForFocusRandom(String typename, MusicForFocusRandom.Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Any object of another class, null included, fails this check and returns false.
            if (!(object instanceof MusicForFocusRandom)) return false;
            MusicForFocusRandom other = (MusicForFocusRandom) object;
            if (!this.typename.equals(other.typename)) return false;
            if (!this.fragments.equals(other.fragments)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Each result is computed once and then served from the cache. The formula matches the
            // workout wrapper's.
            if (this.hashCodeComputed) return this.hashCode;
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public final String toString() {
            // The cached string is reused once set; otherwise it is built here and stored.
            if (this.$toString != null) return this.$toString;
            this.$toString = "MusicForFocusRandom{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public static final class Fragments {
            public volatile transient String $toString;
            public volatile transient int hashCode;
            public volatile transient boolean hashCodeComputed;
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public Fragments(SongFragment songFragment) {
                // A song element must carry its fragment; a null one fails here instead of in
                // equals or hashCode.
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public final boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof Fragments)) return false;
                Fragments fragments = (Fragments) object;
                return this.songFragment.equals(fragments.songFragment);
            }

            @Override
            public final int hashCode() {
                if (this.hashCodeComputed) return this.hashCode;
                // 1000003 is XORed with the song fragment's hash. For example, a hash of 0 leaves
                // 1000003.
                this.hashCode = 1000003 ^ this.songFragment.hashCode();
                this.hashCodeComputed = true;
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString != null) return this.$toString;
                this.$toString = "Fragments{songFragment=" + this.songFragment + "}";
                return this.$toString;
            }

            public static final class Mapper
                    implements ResponseFieldMapper<MusicForFocusRandom.Fragments> {
                /**
                 * No type condition here either, so the song fragment is read from every music
                 * element.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final MusicForFocusRandom.Fragments map(ResponseReader reader) {
                    // The reader calls the object reader on the same element. The result is cast
                    // to SongFragment, and a null result fails in the Fragments constructor.
                    SongFragment fragment = (SongFragment) reader.readFragment(FIELDS[0], new RecommendedNonEnglishListMapper(this));
                    return new MusicForFocusRandom.Fragments(fragment);
                }
            }
        }

        public static final class MusicForFocusRandomMapper
                implements ResponseFieldMapper<MusicForFocusRandom> {
            public final MusicForFocusRandom.Fragments.Mapper fragmentsFieldMapper = new MusicForFocusRandom.Fragments.Mapper();

            @Override
            public final MusicForFocusRandom map(ResponseReader reader) {
                // Same sequence as the workout mapper: __typename, then the song fragment read
                // from the same element. The object reader is built on the fragments mapper, whose
                // map method goes unused on this path.
                String typename = reader.readString(MusicForFocusRandom.FIELDS[0]);
                MusicForFocusRandom.Fragments.Mapper mapper = this.fragmentsFieldMapper;
                SongFragment fragment = (SongFragment) reader.readFragment(MusicForFocusRandom.Fragments.Mapper.FIELDS[0], new RecommendedNonEnglishListMapper(mapper));
                MusicForFocusRandom.Fragments fragments = new MusicForFocusRandom.Fragments(fragment);
                return new MusicForFocusRandom(typename, fragments);
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the whole JSON reply and uses responseFieldMapper() for its data part. The other
    // parse overloads end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries are off and the full document is included. Only the scalar adapters come
    // from the caller.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
