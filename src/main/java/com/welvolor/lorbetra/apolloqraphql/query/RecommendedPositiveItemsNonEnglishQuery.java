/*
 * Sends a fixed GraphQL query with no variables that asks for short workouts (limit 4) and focus
 * songs (limit 2), and turns the JSON reply into immutable model objects. The query text, name and
 * id are handed to OperationRequestBodyComposer to build request bodies. On the way back, parse
 * runs SimpleOperationResponseParser, which reads the reply through the DataMapper that
 * responseFieldMapper returns. DataMapper reads the two lists by the descriptors in Data.FIELDS,
 * and each element mapper reads __typename and then one fragment, which it wraps in a Fragments
 * holder. Each model class computes its toString and hashCode once and keeps them in volatile
 * fields.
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

public final class RecommendedPositiveItemsNonEnglishQuery implements Query<RecommendedPositiveItemsNonEnglishQuery.Data, RecommendedPositiveItemsNonEnglishQuery.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads. The reply is read through the ResponseField descriptors,
   * not through this text, so any change to field names, aliases or arguments here must also be
   * made in Data.FIELDS and the fragment mappers. The arguments are literals, which is why
   * variables() has nothing to return. The fragment definitions must travel with the query: the
   * selections spread workoutFragment and songFragment, and songFragment in turn spreads
   * dimensionFragment.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query RecommendedPositiveItemsNonEnglish {\n" +
      "  workoutsByAdvancedFiltersRandom(duration: [Short_Workouts], limit: 4) {\n" +
      "    __typename\n" +
      "    ...workoutFragment\n" +
      "  }\n" +
      "  musicForFocusRandom(limit: 2) {\n" +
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
      "}");

  /**
   * A single shared instance; its name matches the operation name declared at the top of
   * queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public final String name() {
      return "RecommendedPositiveItemsNonEnglish";
    }
  };

  // Operation id
  @Override
  public final String operationId() {
    // A constant that the request composer reads together with the document. It is returned
    // unchanged and does not depend on any request.
    return "c98387672158c92cd108d8ba68d05f612581ce46bd6a78fa63db98db06e037c1";
  }

  // Mapper that reads the response into Data
  @Override
  public final ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a fresh DataMapper, and that mapper creates its own element mappers as
    // fields.
    return new Data.DataMapper();
  }

  // GraphQL query document
  @Override
  public final String queryDocument() {
    return queryDocument;
  }

  // Casts the response data to this query's Data
  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.Data wrapData(RecommendedPositiveItemsNonEnglishQuery.Data data) {
    // The input and output types are the same class here, so the argument comes back as the same
    // instance.
    return (Data) data;
  }

  // Operation variables
  @Override
  public final Operation.Variables variables() {
    // All arguments are written into the document, so the shared empty variable set is returned.
    return Operation.EMPTY_VARIABLES;
  }

  // Builds the request body
  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags control whether the operation id and the full document go into the body. The
    // id and document come from operationId() and queryDocument().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public final OperationName name() {
    // Returns the shared static instance rather than creating a new one on each call.
    return operationName;
  }

  /**
   * Root of the parsed reply. The workouts list is optional and may be null; the music list is
   * required.
   */
  public static final class Data implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Index 0 describes the workouts list and index 1 the music list. DataMapper reads them by
     * these indexes, so the order must not change.
     */
    public static final ResponseField[] FIELDS;

    static {
      // The argument maps repeat the literals from queryDocument. The duration value is stored as
      // the text "[Short_Workouts]", while the limits are Integers.
      ResponseField[] fields = new ResponseField[2];
      UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(2);
      workoutsArguments.put("duration", "[Short_Workouts]");
      workoutsArguments.put("limit", 4);
      // The fourth argument, true, marks this list as optional, which matches the Data constructor
      // accepting a null workouts list.
      fields[0] = ResponseField.forList("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom", workoutsArguments.build(), true, Collections.emptyList());
      UnmodifiableMapBuilder musicArguments = new UnmodifiableMapBuilder(1);
      musicArguments.put("limit", 2);
      // Marked as not optional (false), so a missing music list ends as a NullPointerException in
      // the Data constructor.
      fields[1] = ResponseField.forList("musicForFocusRandom", "musicForFocusRandom", musicArguments.build(), false, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * Stored exactly as the mapper passes it in; may be null when the reply has no workouts.
     */
    public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;

    public final List<MusicForFocusRandom> musicForFocusRandom;

    /**
     * These cache fields are transient and volatile so that a value set by one thread is seen by
     * others. If two threads compute at the same moment they get the same result, because the
     * content fields are final.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeCalculated;

    /**
     * The lists are kept by reference. If a caller changes a list after the first toString or
     * hashCode call, the cached values no longer match the contents.
     */
    public Data(List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom, List<MusicForFocusRandom> musicForFocusRandom) {
      this.workoutsByAdvancedFiltersRandom = workoutsByAdvancedFiltersRandom;
      if (musicForFocusRandom == null) {
        throw new NullPointerException("musicForFocusRandom == null");
      }
      this.musicForFocusRandom = musicForFocusRandom;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // Built only on the first call. For example, with a null workouts list and an empty music
        // list the text is Data{workoutsByAdvancedFiltersRandom=null, musicForFocusRandom=[]}.
        this.cachedToString = ((((("Data{" +
            "workoutsByAdvancedFiltersRandom=") + (this.workoutsByAdvancedFiltersRandom)) + ", ") +
            ("musicForFocusRandom=") + (this.musicForFocusRandom)) +
            "}");
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedPositiveItemsNonEnglishQuery.Data) {
        RecommendedPositiveItemsNonEnglishQuery.Data that = (RecommendedPositiveItemsNonEnglishQuery.Data) o;
        // Only the workouts list needs a null-safe comparison, because the constructor guarantees
        // musicForFocusRandom is non-null.
        return ((this.workoutsByAdvancedFiltersRandom == null) ? (that.workoutsByAdvancedFiltersRandom == null) : this.workoutsByAdvancedFiltersRandom.equals(that.workoutsByAdvancedFiltersRandom))
            && (this.musicForFocusRandom.equals(that.musicForFocusRandom));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Int multiplication wraps on overflow. Worked example for a null workouts list and an empty
      // music list (list hash 1): 1·1000003 = 1000003, XOR 0 = 1000003, times 1000003 wraps to
      // -721379959, XOR 1 = -721379960. The separate flag means a hash that happens to be 0 is
      // still cached.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= ((workoutsByAdvancedFiltersRandom == null) ? 0 : workoutsByAdvancedFiltersRandom.hashCode());
        h *= 1000003;
        h ^= musicForFocusRandom.hashCode();
        cachedHashCode = h;
        // The flag is set after cachedHashCode is written, so a thread that sees the flag as true
        // also sees the stored hash.
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each DataMapper and reused for every element of the workouts list.
       */
      public final WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper workoutsByAdvancedFiltersRandomFieldMapper = new WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper();

      public final MusicForFocusRandom.MusicForFocusRandomMapper musicForFocusRandomFieldMapper = new MusicForFocusRandom.MusicForFocusRandomMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Workouts are read before music. The lists come back as raw Lists and go straight into
        // Data: a null workouts list is kept, and a null music list makes the constructor throw.
        final List workoutsByAdvancedFiltersRandom = reader.readList(FIELDS[0], new PositiveNonEnglishWorkoutsContextReader(this));
        final List musicForFocusRandom = reader.readList(FIELDS[1], new PositiveNonEnglishMeditationContextReader(this));
        return new Data(workoutsByAdvancedFiltersRandom, musicForFocusRandom);
      }
    }
  }

  /**
   * One element of the workouts list: the concrete __typename plus a holder for the
   * WorkoutFragment data.
   */
  public static final class WorkoutsByAdvancedFiltersRandom {
    /**
     * map and read use only index 0 of this array.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final WorkoutsByAdvancedFiltersRandomFragments fragments;

    public WorkoutsByAdvancedFiltersRandomFragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeCalculated;

    /**
     * Only typename is checked here. equals and hashCode call fragments directly, so they need a
     * non-null fragments value; the mappers always supply one.
     */
    public WorkoutsByAdvancedFiltersRandom(String typename, WorkoutsByAdvancedFiltersRandomFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = ((((("WorkoutsByAdvancedFiltersRandom{" +
            "__typename=") + (this.typename)) + ", ") +
            ("fragments=") + (this.fragments)) +
            "}");
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom) {
        RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom that = (RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class WorkoutsByAdvancedFiltersRandomMapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandom> {
      public final WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper workoutsByAdvancedFiltersRandomFragmentsFieldMapper = new WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper();

      @Override
      public WorkoutsByAdvancedFiltersRandom map(ResponseReader reader) {
        // __typename is read first. The fragment is then read through the Fragments mapper's own
        // descriptor, not through this class's FIELDS.
        final String typename = reader.readString(FIELDS[0]);
        // This variant takes an ResponseReader reader and casts the fragment it reads. It reads the single
        // fragment field declared by the fragments mapper.
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.FIELDS[0],
            new PositiveNonEnglishWorkoutFragmentReader(workoutsByAdvancedFiltersRandomFragmentsFieldMapper));
        // The Fragments constructor rejects a null fragment, so a reply without workout fragment
        // data fails here instead of producing an element with no data.
        final WorkoutsByAdvancedFiltersRandomFragments fragments = new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        return new WorkoutsByAdvancedFiltersRandom(typename, fragments);
      }

      /**
       * Does the same mapping as a() but for an ResponseReader reader. Keep the two methods in step when
       * fields change.
       */
      public WorkoutsByAdvancedFiltersRandom read(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.FIELDS[0],
            new PositiveNonEnglishWorkoutFragmentReader(workoutsByAdvancedFiltersRandomFragmentsFieldMapper));
        final WorkoutsByAdvancedFiltersRandomFragments fragments = new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        return new WorkoutsByAdvancedFiltersRandom(typename, fragments);
      }
    }

    /**
     * Wraps exactly one WorkoutFragment, which is required, so callers reach workout fields
     * through fragments().workoutFragment().
     */
    public static final class WorkoutsByAdvancedFiltersRandomFragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeCalculated;

      public WorkoutsByAdvancedFiltersRandomFragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          // For example, a holder prints as Fragments{workoutFragment=…}, using the fragment's own
          // toString inside.
          this.cachedToString = (("Fragments{" +
              "workoutFragment=") + (this.workoutFragment)) + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof WorkoutsByAdvancedFiltersRandomFragments) {
          WorkoutsByAdvancedFiltersRandomFragments that = (WorkoutsByAdvancedFiltersRandomFragments) o;
          return (this.workoutFragment.equals(that.workoutFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the hash is 1000003 XOR the fragment's hash. For example, a fragment hash
        // of 0 gives 1000003.
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeCalculated = true;
        }
        return cachedHashCode;
      }

      public static final class WorkoutsByAdvancedFiltersRandomFragmentsMapper implements ResponseFieldMapper<WorkoutsByAdvancedFiltersRandomFragments> {
        /**
         * A single fragment descriptor keyed on __typename. The outer element mapper also uses it,
         * so both reading paths look up the fragment the same way.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public WorkoutsByAdvancedFiltersRandomFragments map(ResponseReader reader) {
          // Unlike the outer mapper, this path reads no __typename. It reads only the fragment,
          // through a reader built around this mapper.
          final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new PositiveNonEnglishWorkoutFragmentReader(this));
          return new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        }
      }
    }
  }

  /**
   * One element of the music list. It mirrors the workouts element, but its holder carries a
   * SongFragment.
   */
  public static final class MusicForFocusRandom {
    /**
     * Only index 0 is read, by map and by read.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final MusicForFocusRandomFragments fragments;

    public MusicForFocusRandomFragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeCalculated;

    /**
     * typename must be non-null. fragments is not checked here, but equals and hashCode use it
     * directly.
     */
    public MusicForFocusRandom(String typename, MusicForFocusRandomFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = ((((("MusicForFocusRandom{" +
            "__typename=") + (this.typename)) + ", ") +
            ("fragments=") + (this.fragments)) +
            "}");
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom) {
        RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom that = (RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same 1000003 multiply-and-XOR scheme as the workouts element: 1000003 XOR the
      // typename hash, times 1000003, XOR the fragments hash.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class MusicForFocusRandomMapper implements ResponseFieldMapper<MusicForFocusRandom> {
      /**
       * One Fragments mapper per element mapper, reused for every song in the list.
       */
      public final MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper musicForFocusRandomFragmentsFieldMapper = new MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper();

      @Override
      public MusicForFocusRandom map(ResponseReader reader) {
        // Follows the same steps as the workouts mapper: typename first, then the SongFragment
        // through the Fragments mapper's descriptor and a reader built around that mapper.
        final String typename = reader.readString(FIELDS[0]);
        final SongFragment songFragment = (SongFragment) reader.readFragment(MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper.FIELDS[0],
            new PositiveNonEnglishMeditationFragmentReader(musicForFocusRandomFragmentsFieldMapper));
        // A null songFragment makes this constructor throw, so each song element that is returned
        // carries song data.
        final MusicForFocusRandomFragments fragments = new MusicForFocusRandomFragments(songFragment);
        return new MusicForFocusRandom(typename, fragments);
      }

      /**
       * Does the same mapping as a() but for an ResponseReader reader. Keep the two methods in step when
       * fields change.
       */
      public MusicForFocusRandom read(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SongFragment songFragment = (SongFragment) reader.readFragment(MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper.FIELDS[0],
            new PositiveNonEnglishMeditationFragmentReader(musicForFocusRandomFragmentsFieldMapper));
        final MusicForFocusRandomFragments fragments = new MusicForFocusRandomFragments(songFragment);
        return new MusicForFocusRandom(typename, fragments);
      }
    }

    /**
     * Holds exactly one SongFragment, which is required.
     */
    public static final class MusicForFocusRandomFragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeCalculated;

      public MusicForFocusRandomFragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        }
        this.songFragment = songFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = (("Fragments{" +
              "songFragment=") + (this.songFragment)) + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MusicForFocusRandomFragments) {
          MusicForFocusRandomFragments that = (MusicForFocusRandomFragments) o;
          return (this.songFragment.equals(that.songFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // 1000003 XOR the song fragment's hash. This is computed once and then returned from
        // cachedHashCode.
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= songFragment.hashCode();
          cachedHashCode = h;
          hashCodeCalculated = true;
        }
        return cachedHashCode;
      }

      public static final class MusicForFocusRandomFragmentsMapper implements ResponseFieldMapper<MusicForFocusRandomFragments> {
        /**
         * Song elements use the same __typename-keyed fragment descriptor shape as workout
         * elements.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

        @Override
        public MusicForFocusRandomFragments map(ResponseReader reader) {
          // Reads only the fragment, with no __typename, just like the workouts Fragments mapper.
          final SongFragment songFragment = (SongFragment) reader.readFragment(FIELDS[0], new PositiveNonEnglishMeditationFragmentReader(this));
          return new MusicForFocusRandomFragments(songFragment);
        }
      }
    }
  }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here. The parser reads the reply and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can be reused.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters; this query declares no custom scalar mapping of its own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Always sends the full document and does not use persisted queries, regardless of the
    // operation id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
