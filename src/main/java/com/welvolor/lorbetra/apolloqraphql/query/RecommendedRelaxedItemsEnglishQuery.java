/*
 * Defines a GraphQL query with no variables that fetches up to three random workouts on the
 * breath_relax topic and up to three random meditation items, then maps the JSON reply into
 * immutable value objects. The query object supplies the document text, name, id and request body,
 * and its parse overloads all reach SimpleOperationResponseParser. That parser gets
 * Data.DataMapper from responseFieldMapper, which reads the two root lists using
 * Data.responseFields. Each list element is read as a __typename string plus one fragment,
 * WorkoutFragment or SongFragment, wrapped in a Fragments holder. Every value class compares by
 * content and computes hashCode and toString once, caching the result on the instance.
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
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its argument
 * unchanged.
 */
public final class RecommendedRelaxedItemsEnglishQuery implements Query<RecommendedRelaxedItemsEnglishQuery.Data, RecommendedRelaxedItemsEnglishQuery.Data, Operation.Variables>
{
  /**
   * Minified once at class load. Its root fields and their arguments (topic [breath_relax], limit
   * 3 on workouts, limit 3 on meditations) are repeated by hand in Data.responseFields, so an edit
   * to one must be made in the other.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query RecommendedRelaxedItemsEnglish {\n  workoutsByAdvancedFiltersRandom(topic: [breath_relax], limit: 3) {\n    __typename\n    ...workoutFragment\n  }\n  meditationRandom(limit: 3) {\n    __typename\n    ...songFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}");
  
  /**
   * One shared instance, returned by name() on every call.
   */
  public static final OperationName operationName = new OperationName()
  {
    @Override
    public final String name()
    {
      return "RecommendedRelaxedItemsEnglish";
    }
  };
  
  // Operation id: hash of the query document
  @Override
  public final String operationId()
  {
    // A fixed string, so any edit to queryDocument leaves this value out of step with the document
    // it is derived from.
    return "6dbf87cfa5dc940f5b2d2fa5379b5fe6e35662f21e21f39e430ca9f6aea00e29";
  }
  
  @Override
  public final ResponseFieldMapper<Data> responseFieldMapper()
  {
    // Each call builds a new DataMapper, which in turn builds its two child mappers as fields.
    return new Data.DataMapper();
  }
  
  @Override
  public final String queryDocument()
  {
    return queryDocument;
  }
  
  @Override
  public final RecommendedRelaxedItemsEnglishQuery.Data wrapData(RecommendedRelaxedItemsEnglishQuery.Data data)
  {
    // The cast changes nothing, because the argument is already of type Data.
    return (Data)data;
  }
  
  @Override
  public final Operation.Variables variables()
  {
    // Matches the document, which declares no $ parameters.
    return Operation.EMPTY_VARIABLES;
  }
  
  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters)
  {
    // The flags go straight to the composer: autoPersistQueries controls whether persisted-query
    // data is added, and withQueryDocument controls whether the document text is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @Override
  public final OperationName name()
  {
    return operationName;
  }
  
  /**
   * Root of a parsed reply. It holds the two lists in the order the document selects them.
   */
  public static final class Data
    implements Operation.Data
  {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      // Any caller asking for a marshaller gets this exception, so a Data instance cannot be
      // written back out through Apollo.
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Filled in the static block. Index 0 is the workouts list and index 1 is the meditation list,
     * and DataMapper.map reads them by these positions.
     */
    public static final ResponseField[] responseFields;
    /**
     * Can be null, because its ResponseField is built as optional and the constructor does not
     * check it.
     */
    public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;
    /**
     * Never null once constructed, because the constructor throws when it is.
     */
    public final List<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> meditationRandom;
    // Memoized toString and hashCode results
    public transient volatile String cachedToString;
    /**
     * Wraps on overflow like any int, and is meaningful only after hashCodeMemoized is true.
     */
    public transient volatile int cachedHashCode;
    /**
     * A separate flag, so that a real hash of 0 is not mistaken for "not yet computed".
     */
    public transient volatile boolean hashCodeMemoized;
    
    static
    {
      ResponseField[] fields = new ResponseField[2];
      UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(2);
      // The argument is stored as the literal string "[breath_relax]", not as a list value.
      workoutsArguments.put("topic", "[breath_relax]");
      // A single boxed 3 is shared by both argument maps.
      Integer limit = 3;
      workoutsArguments.put("limit", limit);
      // The true flag marks workoutsByAdvancedFiltersRandom as optional, which matches the
      // nullable field in Data.
      fields[0] = ResponseField.forList("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom", workoutsArguments.build(), true, Collections.emptyList());
      UnmodifiableMapBuilder meditationArguments = new UnmodifiableMapBuilder(1);
      meditationArguments.put("limit", limit);
      // The false flag marks meditationRandom as required, which matches the constructor's null
      // check.
      fields[1] = ResponseField.forList("meditationRandom", "meditationRandom", meditationArguments.build(), false, Collections.emptyList());
      // Assigned only after both entries are set, so readers of the field never see a half-filled
      // array.
      responseFields = fields;
    }
    
    public Data(List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom, List<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> meditationRandom)
    {
      this.workoutsByAdvancedFiltersRandom = workoutsByAdvancedFiltersRandom;
      // Only the meditation list is checked; a null workouts list is accepted as is.
      if (meditationRandom == null) {
        throw new NullPointerException("meditationRandom == null");
      }
      this.meditationRandom = meditationRandom;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean equal = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof Data))
      {
        Data other = (Data)o;
        List<WorkoutsByAdvancedFiltersRandom> workouts = workoutsByAdvancedFiltersRandom;
        // A null workouts list equals only another null list, and a non-null one is compared with
        // List.equals. For example, two Data with null workouts and equal meditation lists are
        // equal.
        if ((workouts == null ? other.workoutsByAdvancedFiltersRandom != null : !workouts.equals(other.workoutsByAdvancedFiltersRandom)) || (!meditationRandom.equals(other.meditationRandom))) {
          equal = false;
        }
        return equal;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
        List<WorkoutsByAdvancedFiltersRandom> workouts = workoutsByAdvancedFiltersRandom;
        // 0xF4243 equals 1000003. With null workouts this gives (0 ^ 1000003) * 1000003 ^
        // meditationRandom.hashCode(), and the multiplication wraps on int overflow. The lists are
        // hashed as they stand at the first call.
        cachedHashCode = (((workouts == null ? 0 : workouts.hashCode()) ^ 0xF4243) * 1000003) ^ meditationRandom.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public final String toString()
    {
      // Concurrent first calls may each build the string; each then writes one to the volatile
      // field.
      if (cachedToString == null)
      {
        // Uses the lists' own toString, so null workouts prints as "null".
        cachedToString = new StringBuilder("Data{workoutsByAdvancedFiltersRandom=").append(workoutsByAdvancedFiltersRandom)
          .append(", meditationRandom=").append(meditationRandom).append("}").toString();
      }
      return cachedToString;
    }
    
    public static final class DataMapper
      implements ResponseFieldMapper<RecommendedRelaxedItemsEnglishQuery.Data>
    {
      /**
       * Each DataMapper makes one mapper per child type and hands itself to the readers below.
       */
      public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper workoutsMapper = new WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper();
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomMapper meditationMapper = new MeditationRandom.MeditationRandomMapper();
      
      @Override
      public final RecommendedRelaxedItemsEnglishQuery.Data map(ResponseReader reader)
      {
        ResponseField[] fields = Data.responseFields;
        // Raw List types: each element comes from a RelaxedEnglishWorkoutsContextReader built
        // around this DataMapper, and the result is not checked here.
        List workouts = reader.readList(fields[0], new RelaxedEnglishWorkoutsContextReader(this));
        // Reads the second root field with its own reader, also built around this mapper.
        List meditations = reader.readList(fields[1], new RelaxedEnglishMeditationContextReader(this));
        // Throws NullPointerException if the meditation list read as null.
        return new Data(workouts, meditations);
      }
    }
  }
  
  public static final class MeditationRandom
  {
    /**
     * Both entries describe __typename, and MeditationRandomMapper reads only index 0.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
    public final String typename;
    public final MeditationRandomFragments fragments;

    public MeditationRandomFragments fragments() {
      return this.fragments;
    }
    public transient volatile String cachedToString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeMemoized;
    
    /**
     * Only typename is checked; fragments is stored even when null.
     */
    public MeditationRandom(String typename, MeditationRandomFragments fragments)
    {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean equal = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof RecommendedRelaxedItemsEnglishQuery.MeditationRandom))
      {
        RecommendedRelaxedItemsEnglishQuery.MeditationRandom other = (RecommendedRelaxedItemsEnglishQuery.MeditationRandom)o;
        // Compares typename first and stops at the first mismatch; fragments is compared only when
        // the type names match.
        if ((!typename.equals(other.typename)) || (!fragments.equals(other.fragments))) {
          equal = false;
        }
        return equal;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
        // Same mixing as Data.hashCode, for example (typename.hashCode() ^ 1000003) * 1000003 ^
        // fragments.hashCode(), computed once.
        cachedHashCode = ((typename.hashCode() ^ 0xF4243) * 1000003) ^ fragments.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public final String toString()
    {
      if (cachedToString == null)
      {
        cachedToString = new StringBuilder("MeditationRandom{__typename=").append(typename).append(", fragments=")
          .append(fragments).append("}").toString();
      }
      return cachedToString;
    }

    /**
     * Holds the SongFragment read from a meditation element, which is never null after
     * construction.
     */
    public static final class MeditationRandomFragments
    {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }
      public transient volatile String cachedToString;
      public transient volatile int cachedHashCode;
      public transient volatile boolean hashCodeMemoized;
      
      public MeditationRandomFragments(SongFragment songFragment)
      {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        }
        this.songFragment = songFragment;
      }
      
      @Override
      public final boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if ((o instanceof MeditationRandomFragments))
        {
          MeditationRandomFragments other = (MeditationRandomFragments)o;
          return songFragment.equals(other.songFragment);
        }
        return false;
      }
      
      @Override
      public final int hashCode()
      {
        if (!hashCodeMemoized)
        {
          // With one field there is no multiply step: the hash is just 1000003 ^
          // songFragment.hashCode().
          cachedHashCode = 0xF4243 ^ songFragment.hashCode();
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }
      
      @Override
      public final String toString()
      {
        if (cachedToString == null)
        {
          cachedToString = new StringBuilder("Fragments{songFragment=").append(songFragment).append("}").toString();
        }
        return cachedToString;
      }

      public static final class MeditationRandomFragmentsMapper
        implements ResponseFieldMapper<RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments>
      {
        /**
         * A single fragment entry keyed on __typename; readFragment uses it to read the element's
         * fragment.
         */
        public static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
        public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();
        
        @Override
        public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments map(ResponseReader reader)
        {
          // The cast assumes the wrapped reader returns a SongFragment. A null result makes the
          // constructor throw.
          SongFragment songFragment = (SongFragment)reader.readFragment(responseFields[0], new RecommendedEnglishItemMapper(this));
          return new MeditationRandomFragments(songFragment);
        }
      }
    }

    /**
     * Turns one meditation element into a MeditationRandom.
     */
    public static final class MeditationRandomMapper
      implements ResponseFieldMapper<RecommendedRelaxedItemsEnglishQuery.MeditationRandom>
    {
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments.MeditationRandomFragmentsMapper fragmentsMapper = new MeditationRandomFragments.MeditationRandomFragmentsMapper();
      
      @Override
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom map(ResponseReader reader)
      {
        // Reads __typename first, then the fragment, from the same reader.
        String typename = reader.readString(RecommendedRelaxedItemsEnglishQuery.MeditationRandom.responseFields[0]);
        // Repeats the work of MeditationRandomFragmentsMapper.map inline rather than calling it;
        // fragmentsMapper is only passed into RecommendedEnglishItemMapper.
        SongFragment songFragment = (SongFragment)reader.readFragment(MeditationRandomFragments.MeditationRandomFragmentsMapper.responseFields[0], new RecommendedEnglishItemMapper(fragmentsMapper));
        // Throws if the fragment read returned null.
        MeditationRandomFragments fragments = new MeditationRandomFragments(songFragment);
        return new RecommendedRelaxedItemsEnglishQuery.MeditationRandom(typename, fragments);
      }
    }
  }
  
  /**
   * Wrapper for one workout element, built the same way as MeditationRandom but holding a
   * WorkoutFragment.
   */
  public static final class WorkoutsByAdvancedFiltersRandom
  {
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
    public final String typename;
    public final WorkoutsByAdvancedFiltersRandomFragments fragments;

    public WorkoutsByAdvancedFiltersRandomFragments fragments() {
      return this.fragments;
    }
    public transient volatile String cachedToString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeMemoized;
    
    /**
     * Throws on a null typename; a null fragments value is stored as is.
     */
    public WorkoutsByAdvancedFiltersRandom(String typename, WorkoutsByAdvancedFiltersRandomFragments fragments)
    {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean equal = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof WorkoutsByAdvancedFiltersRandom))
      {
        WorkoutsByAdvancedFiltersRandom other = (WorkoutsByAdvancedFiltersRandom)o;
        // Content equality: typename, then fragments.
        if ((!typename.equals(other.typename)) || (!fragments.equals(other.fragments))) {
          equal = false;
        }
        return equal;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
        // Same formula as MeditationRandom.hashCode, cached after the first call.
        cachedHashCode = ((typename.hashCode() ^ 0xF4243) * 1000003) ^ fragments.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public final String toString()
    {
      if (cachedToString == null)
      {
        cachedToString = new StringBuilder("WorkoutsByAdvancedFiltersRandom{__typename=").append(typename)
          .append(", fragments=").append(fragments).append("}").toString();
      }
      return cachedToString;
    }

    /**
     * Holds the WorkoutFragment of one workout element; the constructor rejects null.
     */
    public static final class WorkoutsByAdvancedFiltersRandomFragments
    {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }
      public transient volatile String cachedToString;
      public transient volatile int cachedHashCode;
      public transient volatile boolean hashCodeMemoized;
      
      public WorkoutsByAdvancedFiltersRandomFragments(WorkoutFragment workoutFragment)
      {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }
      
      @Override
      public final boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if ((o instanceof WorkoutsByAdvancedFiltersRandomFragments))
        {
          WorkoutsByAdvancedFiltersRandomFragments other = (WorkoutsByAdvancedFiltersRandomFragments)o;
          return workoutFragment.equals(other.workoutFragment);
        }
        return false;
      }
      
      @Override
      public final int hashCode()
      {
        if (!hashCodeMemoized)
        {
          // Just 1000003 XOR the fragment's hash, because there is only one field.
          cachedHashCode = 0xF4243 ^ workoutFragment.hashCode();
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }
      
      @Override
      public final String toString()
      {
        if (cachedToString == null)
        {
          cachedToString = new StringBuilder("Fragments{workoutFragment=").append(workoutFragment).append("}").toString();
        }
        return cachedToString;
      }

      public static final class WorkoutsByAdvancedFiltersRandomFragmentsMapper
        implements ResponseFieldMapper<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments>
      {
        /**
         * A single __typename fragment entry, read by both mappers of this type.
         */
        public static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();
        
        @Override
        public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments map(ResponseReader reader)
        {
          // The cast assumes the wrapped reader yields a WorkoutFragment. A null result makes the
          // constructor throw.
          WorkoutFragment workoutFragment = (WorkoutFragment)reader.readFragment(responseFields[0], new RecommendedEnglishDetailMapper(this));
          return new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        }
      }
    }

    public static final class WorkoutsByAdvancedFiltersRandomMapper
      implements ResponseFieldMapper<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom>
    {
      public final WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper = new WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper();
      
      @Override
      public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom map(ResponseReader reader)
      {
        // __typename is read before the fragment, in the same order as the meditation mapper.
        String typename = reader.readString(RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.responseFields[0]);
        // Inlines the work of WorkoutsByAdvancedFiltersRandomFragmentsMapper.map and passes
        // fragmentsMapper into RecommendedEnglishDetailMapper.
        WorkoutFragment workoutFragment = (WorkoutFragment)reader.readFragment(WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.responseFields[0], new RecommendedEnglishDetailMapper(fragmentsMapper));
        WorkoutsByAdvancedFiltersRandomFragments fragments = new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        return new RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom(typename, fragments);
      }
    }
  }

  /**
   * All parse overloads end here; the parser reads the reply and runs responseFieldMapper's
   * DataMapper over its data.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses Apollo's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Passes on to the ByteString overload with the default adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: no persisted-query data, and the document text is always included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // The same flags as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
