package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RecommendedRelaxedItemsEnglishQuery implements q3.o_2
{
  /**
   * The arguments here (topic breath_relax, limit 3 on both fields) must stay in step with the
   * argument maps built in Data's static block. The fragment names must match the fragment readers
   * used by the mappers below.
   */
  public static final String queryDocument = p.g_2.x("query RecommendedRelaxedItemsEnglish {\n  workoutsByAdvancedFiltersRandom(topic: [breath_relax], limit: 3) {\n    __typename\n    ...workoutFragment\n  }\n  meditationRandom(limit: 3) {\n    __typename\n    ...songFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}");
  
  public static final q3.n operationName = new q3.n()
  {
    @Override
    public final String name()
    {
      return "RecommendedRelaxedItemsEnglish";
    }
  };
  
  // Operation id: hash of the query document
  @Override
  public final String a()
  {
    return "6dbf87cfa5dc940f5b2d2fa5379b5fe6e35662f21e21f39e430ca9f6aea00e29";
  }
  
  @Override
  public final s3.i_2<Data> b()
  {
    return new Data.DataMapper();
  }
  
  @Override
  public final String c()
  {
    return queryDocument;
  }
  
  @Override
  public final Object d(q3.m_2.a_2 data)
  {
    // The argument is cast to Data, so any other implementation of the data interface throws
    // ClassCastException here.
    return (Data)data;
  }
  
  @Override
  public final q3.m_2.b_2 e()
  {
    return q3.m_2.a;
  }
  
  @Override
  public final kk.g_2 f(boolean cacheable, boolean lenient, q3.r_2 scalarTypeAdapters)
    throws IOException
  {
    return re.b_2.o(this, scalarTypeAdapters, cacheable, lenient);
  }
  
  @Override
  public final q3.n name()
  {
    return operationName;
  }
  
  public static final class Data
    implements q3.m_2.a_2
  {
    public static final q3.p_2[] responseFields;
    public final List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom;
    public final List<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> meditationRandom;
    // Memoized toString and hashCode results
    public transient volatile String cachedToString;
    /**
     * These are transient, so a deserialized copy starts with a null string and an unset flag and
     * recomputes both rather than trusting stale values.
     */
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeMemoized;
    
    static
    {
      q3.p_2[] fields = new q3.p_2[2];
      w2.a0 workoutsArguments = new w2.a0(2);
      workoutsArguments.k("topic", "[breath_relax]");
      // The same boxed limit is shared by both argument maps, so both random lists ask for up to 3
      // items. Changing it here changes both, and the query text must change to match.
      Integer limit = 3;
      workoutsArguments.k("limit", limit);
      // The fourth argument is true for workouts, which the constructor accepts as null. It is
      // false for meditations, which the constructor rejects.
      fields[0] = q3.p_2.f("workoutsByAdvancedFiltersRandom", "workoutsByAdvancedFiltersRandom", workoutsArguments.i(), true, Collections.emptyList());
      w2.a0 meditationArguments = new w2.a0(1);
      meditationArguments.k("limit", limit);
      fields[1] = q3.p_2.f("meditationRandom", "meditationRandom", meditationArguments.i(), false, Collections.emptyList());
      // Index order matters: DataMapper reads fields[0] as workouts and fields[1] as meditations.
      responseFields = fields;
    }
    
    public Data(List<WorkoutsByAdvancedFiltersRandom> workoutsByAdvancedFiltersRandom, List<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> meditationRandom)
    {
      this.workoutsByAdvancedFiltersRandom = workoutsByAdvancedFiltersRandom;
      // Only meditationRandom is required, so equals and hashCode can dereference it without a
      // check. Workouts may be null and are compared null-safely.
      if (meditationRandom == null) {
        throw new NullPointerException("meditationRandom == null");
      }
      this.meditationRandom = meditationRandom;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean bool = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof Data))
      {
        Data other = (Data)o;
        List<WorkoutsByAdvancedFiltersRandom> workouts = workoutsByAdvancedFiltersRandom;
        if ((workouts == null ? other.workoutsByAdvancedFiltersRandom != null : !workouts.equals(other.workoutsByAdvancedFiltersRandom)) || (!meditationRandom.equals(other.meditationRandom))) {
          bool = false;
        }
        return bool;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
        List<WorkoutsByAdvancedFiltersRandom> workouts = workoutsByAdvancedFiltersRandom;
        // 0xF4243 is 1000003, the same multiplier. Int arithmetic wraps. With null workouts the
        // left side is 1000003 * 1000003 = 1000006000009, which wraps to -721379959, and that is
        // then XORed with the meditation hash.
        cachedHashCode = (((workouts == null ? 0 : workouts.hashCode()) ^ 0xF4243) * 1000003) ^ meditationRandom.hashCode();
        // The hash is written before the flag is set, and both are volatile. A thread that sees
        // the flag true therefore also sees the hash. Swapping these two lines could let a
        // concurrent caller return 0. Two threads racing here just compute the same value twice.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public final String toString()
    {
      if (cachedToString == null)
      {
        cachedToString = a5.a_2.j(android.support.v4.media.d_2.l("Data{workoutsByAdvancedFiltersRandom=").append(workoutsByAdvancedFiltersRandom)
          .append(", meditationRandom="), meditationRandom, "}");
      }
      return cachedToString;
    }
    
    public static final class DataMapper
      implements s3.i_2<RecommendedRelaxedItemsEnglishQuery.Data>
    {
      public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper workoutsMapper = new WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomMapper();
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomMapper meditationMapper = new MeditationRandom.MeditationRandomMapper();
      
      @Override
      public final Object a(f4.a_2 reader)
      {
        q3.p_2[] fields = Data.responseFields;
        // The list readers call back into this mapper's per-item mappers. A null meditation list
        // from the reader makes the Data constructor throw.
        List workouts = reader.h(fields[0], new WorkoutsByAdvancedFiltersRandomListReader(this));
        List meditations = reader.h(fields[1], new MeditationRandomListReader(this));
        return new Data(workouts, meditations);
      }
    }
  }
  
  public static final class MeditationRandom
  {
    /**
     * Both entries are the same __typename field, and the mappers only ever read index 0.
     */
    public static final q3.p_2[] responseFields = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList())};
    public final String typename;
    public final MeditationRandomFragments fragments;
    public transient volatile String cachedToString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeMemoized;
    
    public MeditationRandom(String typename, MeditationRandomFragments fragments)
    {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      // fragments is stored without a null check, but equals, hashCode and toString dereference
      // it. Callers must pass a non-null value, as both mappers do.
      this.fragments = fragments;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean bool = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof RecommendedRelaxedItemsEnglishQuery.MeditationRandom))
      {
        RecommendedRelaxedItemsEnglishQuery.MeditationRandom other = (RecommendedRelaxedItemsEnglishQuery.MeditationRandom)o;
        if ((!typename.equals(other.typename)) || (!fragments.equals(other.fragments))) {
          bool = false;
        }
        return bool;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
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
        cachedToString = android.support.v4.media.d_2.l("MeditationRandom{__typename=").append(typename).append(", fragments=")
          .append(fragments).append("}").toString();
      }
      return cachedToString;
    }

    public static final class MeditationRandomFragments
    {
      public final SongFragment songFragment;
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
          // This has a single component, so the hash is 1000003 XOR the fragment's hash, with no
          // multiply step.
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
          cachedToString = android.support.v4.media.d_2.l("Fragments{songFragment=").append(songFragment).append("}").toString();
        }
        return cachedToString;
      }

      public static final class MeditationRandomFragmentsMapper
        implements s3.i_2<RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments>
      {
        public static final q3.p_2[] responseFields = {q3.p_2.d(Collections.emptyList())};
        public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();
        
        @Override
        public final Object a(f4.a_2 reader)
        {
          // A null fragment from the reader makes the MeditationRandomFragments constructor throw.
          SongFragment songFragment = (SongFragment)reader.d(responseFields[0], new SongFragmentReader(this));
          return new MeditationRandomFragments(songFragment);
        }
      }
    }

    public static final class MeditationRandomMapper
      implements s3.i_2<RecommendedRelaxedItemsEnglishQuery.MeditationRandom>
    {
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments.MeditationRandomFragmentsMapper fragmentsMapper = new MeditationRandomFragments.MeditationRandomFragmentsMapper();
      
      @Override
      public final Object a(f4.a_2 reader)
      {
        // __typename is read first and must be non-null, otherwise the MeditationRandom
        // constructor throws.
        String typename = reader.b(RecommendedRelaxedItemsEnglishQuery.MeditationRandom.responseFields[0]);
        // This reads the fragment straight from the same reader instead of going through
        // fragmentsMapper.a. The result is the same, built from the same response field and
        // fragment mapper.
        SongFragment songFragment = (SongFragment)reader.d(MeditationRandomFragments.MeditationRandomFragmentsMapper.responseFields[0], new SongFragmentReader(fragmentsMapper));
        MeditationRandomFragments fragments = new MeditationRandomFragments(songFragment);
        return new RecommendedRelaxedItemsEnglishQuery.MeditationRandom(typename, fragments);
      }
      
      /**
       * Same steps as a() but for the s3.j_2 reader, which returns the fragment without a cast.
       * Keep the two methods in step.
       */
      public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom map(s3.j_2 reader)
      {
        String typename = reader.b(RecommendedRelaxedItemsEnglishQuery.MeditationRandom.responseFields[0]);
        SongFragment songFragment = reader.d(MeditationRandomFragments.MeditationRandomFragmentsMapper.responseFields[0], new SongFragmentReader(fragmentsMapper));
        MeditationRandomFragments fragments = new MeditationRandomFragments(songFragment);
        return new RecommendedRelaxedItemsEnglishQuery.MeditationRandom(typename, fragments);
      }
    }
  }
  
  public static final class WorkoutsByAdvancedFiltersRandom
  {
    /**
     * Both entries are the same __typename field, and the mappers only ever read index 0.
     */
    public static final q3.p_2[] responseFields = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList())};
    public final String typename;
    public final WorkoutsByAdvancedFiltersRandomFragments fragments;
    public transient volatile String cachedToString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeMemoized;
    
    public WorkoutsByAdvancedFiltersRandom(String typename, WorkoutsByAdvancedFiltersRandomFragments fragments)
    {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      // fragments is stored without a null check, but equals, hashCode and toString dereference
      // it. Callers must pass a non-null value, as both mappers do.
      this.fragments = fragments;
    }
    
    @Override
    public final boolean equals(Object o)
    {
      boolean bool = true;
      if (o == this) {
        return true;
      }
      if ((o instanceof WorkoutsByAdvancedFiltersRandom))
      {
        WorkoutsByAdvancedFiltersRandom other = (WorkoutsByAdvancedFiltersRandom)o;
        if ((!typename.equals(other.typename)) || (!fragments.equals(other.fragments))) {
          bool = false;
        }
        return bool;
      }
      return false;
    }
    
    @Override
    public final int hashCode()
    {
      if (!hashCodeMemoized)
      {
        // The fields are combined the same way as in MeditationRandom: typename XOR 1000003, times
        // 1000003 with int wraparound, XOR the fragments hash.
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
        cachedToString = android.support.v4.media.d_2.l("WorkoutsByAdvancedFiltersRandom{__typename=").append(typename)
          .append(", fragments=").append(fragments).append("}").toString();
      }
      return cachedToString;
    }

    public static final class WorkoutsByAdvancedFiltersRandomFragments
    {
      public final WorkoutFragment workoutFragment;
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
          // This has a single component, so the hash is 1000003 XOR the fragment's hash.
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
          cachedToString = android.support.v4.media.d_2.j(android.support.v4.media.d_2.l("Fragments{workoutFragment="), workoutFragment,
            "}");
        }
        return cachedToString;
      }

      public static final class WorkoutsByAdvancedFiltersRandomFragmentsMapper
        implements s3.i_2<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments>
      {
        public static final q3.p_2[] responseFields = {q3.p_2.d(Collections.emptyList())};
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();
        
        @Override
        public final Object a(f4.a_2 reader)
        {
          // A null fragment from the reader makes the WorkoutsByAdvancedFiltersRandomFragments
          // constructor throw.
          WorkoutFragment workoutFragment = (WorkoutFragment)reader.d(responseFields[0], new WorkoutFragmentReader(this));
          return new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        }
      }
    }

    public static final class WorkoutsByAdvancedFiltersRandomMapper
      implements s3.i_2<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom>
    {
      public final WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper = new WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper();
      
      @Override
      public final Object a(f4.a_2 reader)
      {
        String typename = reader.b(RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.responseFields[0]);
        // This reads the fragment straight from the same reader instead of going through
        // fragmentsMapper.a. The result is the same, built from the same response field and
        // fragment mapper.
        WorkoutFragment workoutFragment = (WorkoutFragment)reader.d(WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.responseFields[0], new WorkoutFragmentReader(fragmentsMapper));
        WorkoutsByAdvancedFiltersRandomFragments fragments = new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        return new RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom(typename, fragments);
      }
      
      /**
       * Same steps as a() but for the s3.j_2 reader. Keep the two methods in step.
       */
      public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom map(s3.j_2 reader)
      {
        String typename = reader.b(RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.responseFields[0]);
        WorkoutFragment workoutFragment = reader.d(WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper.responseFields[0], new WorkoutFragmentReader(fragmentsMapper));
        WorkoutsByAdvancedFiltersRandomFragments fragments = new WorkoutsByAdvancedFiltersRandomFragments(workoutFragment);
        return new RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom(typename, fragments);
      }
    }
  }
}
