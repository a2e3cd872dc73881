package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes the CollectionDetail operation: its document, variables, response mapper and name. Every
 * FIELDS array below must stay in step with the selections in QUERY_DOCUMENT.
 */
public final class CollectionDetailQuery implements q3.o_2 {
  public static final String QUERY_DOCUMENT = p.g_2.x(""
      + "query CollectionDetail($id: ID!) {\n"
      + "  collection(id:$id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    resourceType\n"
      + "    title\n"
      + "    description\n"
      + "    longDescription\n"
      + "    image {\n"
      + "      __typename\n"
      + "      square\n"
      + "    }\n"
      + "    trailer {\n"
      + "      __typename\n"
      + "      landscape\n"
      + "    }\n"
      + "    new\n"
      + "    featured\n"
      + "    workouts {\n"
      + "      __typename\n"
      + "      ...workoutFragment\n"
      + "    }\n"
      + "    workoutsCount\n"
      + "    songs {\n"
      + "      __typename\n"
      + "      ...songFragment\n"
      + "    }\n"
      + "    songsCount\n"
      + "    listed\n"
      + "  }\n"
      + "}\n"
      + "fragment workoutFragment on WorkoutType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  benefit\n"
      + "  duration\n"
      + "  description\n"
      + "  free\n"
      + "  description\n"
      + "  intensity\n"
      + "  listed\n"
      + "  resourceType\n"
      + "  new\n"
      + "  completed\n"
      + "  recommendedSongs\n"
      + "  image {\n"
      + "    __typename\n"
      + "    thumb\n"
      + "    portrait\n"
      + "    square\n"
      + "  }\n"
      + "  trailer {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    portrait\n"
      + "  }\n"
      + "  main_video:video {\n"
      + "    __typename\n"
      + "    url\n"
      + "    high_quality_mp4_url:highQualityMp4Url\n"
      + "    low_quality_mp4_url:lowQualityMp4Url\n"
      + "    playlist_url:playlistUrl\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    url\n"
      + "    high_quality_mp4_url:highQualityMp4Url\n"
      + "    low_quality_mp4_url:lowQualityMp4Url\n"
      + "    playlist_url:playlistUrl\n"
      + "  }\n"
      + "  metadata\n"
      + "  binge_speech:bingeSpeech\n"
      + "}\n"
      + "fragment songFragment on SongType {\n"
      + "  __typename\n"
      + "  author\n"
      + "  description\n"
      + "  id\n"
      + "  title\n"
      + "  duration\n"
      + "  squaredPicture\n"
      + "  portraitPicture\n"
      + "  picture\n"
      + "  mp3\n"
      + "  resourceType\n"
      + "  name\n"
      + "  dimensions {\n"
      + "    __typename\n"
      + "    ...dimensionFragment\n"
      + "  }\n"
      + "  free\n"
      + "  listed\n"
      + "}\n"
      + "fragment dimensionFragment on ResourceDimensionOptionsType {\n"
      + "  __typename\n"
      + "  name\n"
      + "  value\n"
      + "}");

  /**
   * This name must match the operation name declared in QUERY_DOCUMENT, "query CollectionDetail".
   */
  public static final q3.n OPERATION_NAME = new q3.n() {
    @Override
    public final String name() {
      return "CollectionDetail";
    }
  };

  public final CollectionDetailQuery.Variables variables;

  /**
   * A null id is rejected here, so the Variables built below never hold a null id.
   */
  public CollectionDetailQuery(String id) {
    if (id == null) {
      throw new NullPointerException("id == null");
    }
    variables = new CollectionDetailQuery.Variables(id);
  }

  @Override
  public final String a() {
    // A fixed string that does not depend on the id passed in.
    return "51cac8798c92aef443e3979b2c443114765fa9811e6e4d4172cac0175a6bc5e8";
  }

  @Override
  public final s3.i_2<Data> b() {
    return new Data.Mapper();
  }

  @Override
  public final String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final Object d(q3.m_2.a_2 data) {
    // The cast throws ClassCastException for anything that is not a Data.
    return (Data) data;
  }

  @Override
  public final q3.m_2.b_2 e() {
    return variables;
  }

  @Override
  public final kk.g_2 f(boolean firstFlag, boolean secondFlag, q3.r_2 settings) throws IOException {
    return re.b_2.o(this, settings, firstFlag, secondFlag);
  }

  @Override
  public final q3.n name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends q3.m_2.b_2 {
    /**
     * Insertion order is kept. It holds the single entry "id" and is marked transient, so it is
     * not serialized with the object.
     */
    public final transient LinkedHashMap valueMap = new LinkedHashMap<>();

    public final String id;

    public Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Override
    public final s3.d_2 b() {
      return new s3.d_2() {
        @Override
        public final void a(s3.e_2 writer) throws IOException {
          // Writes the id under the same name as the $id variable in QUERY_DOCUMENT, typed as
          // CustomType.ID.
          writer.c("id", CustomType.ID, Variables.this.id);
        }
      };
    }

    @Override
    public final Map<String, Object> c() {
      // Callers get a read-only view that still reflects the backing map. Changing the view throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response. It holds exactly one non-null collection.
   */
  public static final class Data implements q3.m_2.a_2 {
    public static final q3.p_2[] FIELDS;

    static {
      // The entries kind=Variable and variableName=id mirror collection(id:$id) in QUERY_DOCUMENT.
      // Renaming the variable on either side alone breaks the match.
      w2.a0 idArgument = new w2.a0(2);
      idArgument.k("kind", "Variable");
      idArgument.k("variableName", "id");
      w2.a0 arguments = new w2.a0(1);
      arguments.k("id", idArgument.i());
      FIELDS = new q3.p_2[] {
        q3.p_2.g("collection", "collection", arguments.i(), false, Collections.emptyList())
      };
    }

    public final CollectionDetailQuery.Collection collection;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Data(CollectionDetailQuery.Collection collection) {
      // A response that maps to a null collection fails here with NullPointerException instead of
      // producing a Data without one.
      if (collection == null) {
        throw new NullPointerException("collection == null");
      }
      this.collection = collection;
    }

    @Override
    public final String toString() {
      // Built once and cached. Later calls return the same string because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "collection=" + collection
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Data) {
        CollectionDetailQuery.Data that = (CollectionDetailQuery.Data) o;
        return this.collection.equals(that.collection);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // $hashCode is written before $hashCodeMemoized. Both are volatile, so a thread that sees
      // the flag set also sees the hash. Two threads may both compute it, but they get the same
      // value.
      if (!$hashCodeMemoized) {
        // Same scheme as in every class here: start at 1, then for each field multiply by 1000003
        // and XOR in its hash. Example: a collection hash of 5 gives 1000003 ^ 5 = 1000006. Int
        // overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Data> {
      public final CollectionDetailQuery.Collection.Mapper collectionFieldMapper = new CollectionDetailQuery.Collection.Mapper();

      @Override
      public final CollectionDetailQuery.Data a(s3.j_2 reader) {
        // The collection is read through FIELDS[0], the entry that carries the id argument built
        // above.
        final CollectionDetailQuery.Collection collection = reader.f(FIELDS[0], new s3.j_2.b_2<CollectionDetailQuery.Collection>() {
          @Override
          public CollectionDetailQuery.Collection a(s3.j_2 reader) {
            return collectionFieldMapper.a(reader);
          }
        });
        return new CollectionDetailQuery.Data(collection);
      }
    }
  }

  /**
   * Mirrors the collection selection. Only __typename is required; every other field may be null.
   */
  public static final class Collection {
    /**
     * Mapper.a reads these entries by index from 0 to 14. Reordering, inserting or removing an
     * entry shifts every read after it.
     */
    public static final q3.p_2[] FIELDS = new q3.p_2[] {
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.b(CustomType.ID, "id", "id", Collections.emptyList(), null, true),
      q3.p_2.h("resourceType", "resourceType", true, Collections.emptyList()),
      q3.p_2.h("title", "title", true, Collections.emptyList()),
      q3.p_2.h("description", "description", true, Collections.emptyList()),
      q3.p_2.h("longDescription", "longDescription", true, Collections.emptyList()),
      q3.p_2.g("image", "image", null, true, Collections.emptyList()),
      q3.p_2.g("trailer", "trailer", null, true, Collections.emptyList()),
      q3.p_2.a("new", "new", Collections.emptyList()),
      q3.p_2.a("featured", "featured", Collections.emptyList()),
      q3.p_2.f("workouts", "workouts", null, true, Collections.emptyList()),
      q3.p_2.e("workoutsCount", "workoutsCount", null, true, Collections.emptyList()),
      q3.p_2.f("songs", "songs", null, true, Collections.emptyList()),
      q3.p_2.e("songsCount", "songsCount", null, true, Collections.emptyList()),
      q3.p_2.a("listed", "listed", Collections.emptyList())
    };

    public final String __typename;

    public final String id;

    public final String resourceType;

    public final String title;

    public final String description;

    public final String longDescription;

    public final CollectionDetailQuery.Image2 image;

    public final CollectionDetailQuery.Trailer trailer;

    /**
     * Named isNew because new is a Java keyword. It maps the "new" field, and toString prints it
     * as new_.
     */
    public final Boolean isNew;

    public final Boolean featured;

    public final List<CollectionDetailQuery.Workout> workouts;

    public final Integer workoutsCount;

    public final List<CollectionDetailQuery.Song> songs;

    public final Integer songsCount;

    public final Boolean listed;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Collection(String __typename, String id,
        String resourceType, String title, String description,
        String longDescription, Image2 image, Trailer trailer,
        Boolean isNew, Boolean featured, List<Workout> workouts,
        Integer workoutsCount, List<Song> songs, Integer songsCount,
        Boolean listed) {
      // Only __typename is checked. That is why equals and hashCode use it without a null guard.
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.id = id;
      this.resourceType = resourceType;
      this.title = title;
      this.description = description;
      this.longDescription = longDescription;
      this.image = image;
      this.trailer = trailer;
      this.isNew = isNew;
      this.featured = featured;
      this.workouts = workouts;
      this.workoutsCount = workoutsCount;
      this.songs = songs;
      this.songsCount = songsCount;
      this.listed = listed;
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Collection{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "resourceType=" + resourceType + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "longDescription=" + longDescription + ", "
          + "image=" + image + ", "
          + "trailer=" + trailer + ", "
          + "new_=" + isNew + ", "
          + "featured=" + featured + ", "
          + "workouts=" + workouts + ", "
          + "workoutsCount=" + workoutsCount + ", "
          + "songs=" + songs + ", "
          + "songsCount=" + songsCount + ", "
          + "listed=" + listed
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Collection) {
        CollectionDetailQuery.Collection that = (CollectionDetailQuery.Collection) o;
        // __typename is never null, so it is compared directly. Every other field counts as equal
        // when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.longDescription == null) ? (that.longDescription == null) : this.longDescription.equals(that.longDescription))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.trailer == null) ? (that.trailer == null) : this.trailer.equals(that.trailer))
         && ((this.isNew == null) ? (that.isNew == null) : this.isNew.equals(that.isNew))
         && ((this.featured == null) ? (that.featured == null) : this.featured.equals(that.featured))
         && ((this.workouts == null) ? (that.workouts == null) : this.workouts.equals(that.workouts))
         && ((this.workoutsCount == null) ? (that.workoutsCount == null) : this.workoutsCount.equals(that.workoutsCount))
         && ((this.songs == null) ? (that.songs == null) : this.songs.equals(that.songs))
         && ((this.songsCount == null) ? (that.songsCount == null) : this.songsCount.equals(that.songsCount))
         && ((this.listed == null) ? (that.listed == null) : this.listed.equals(that.listed));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Each field adds one multiply-then-XOR round in declaration order. A null field contributes
      // 0, so null and an object whose hash is 0 mix in the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (resourceType == null) ? 0 : resourceType.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (longDescription == null) ? 0 : longDescription.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (trailer == null) ? 0 : trailer.hashCode();
        h *= 1000003;
        h ^= (isNew == null) ? 0 : isNew.hashCode();
        h *= 1000003;
        h ^= (featured == null) ? 0 : featured.hashCode();
        h *= 1000003;
        h ^= (workouts == null) ? 0 : workouts.hashCode();
        h *= 1000003;
        h ^= (workoutsCount == null) ? 0 : workoutsCount.hashCode();
        h *= 1000003;
        h ^= (songs == null) ? 0 : songs.hashCode();
        h *= 1000003;
        h ^= (songsCount == null) ? 0 : songsCount.hashCode();
        h *= 1000003;
        h ^= (listed == null) ? 0 : listed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Collection> {
      public final CollectionDetailQuery.Image2.Mapper image2FieldMapper = new CollectionDetailQuery.Image2.Mapper();

      public final CollectionDetailQuery.Trailer.Mapper trailerFieldMapper = new CollectionDetailQuery.Trailer.Mapper();

      public final CollectionDetailQuery.Workout.Mapper workoutFieldMapper = new CollectionDetailQuery.Workout.Mapper();

      public final CollectionDetailQuery.Song.Mapper songFieldMapper = new CollectionDetailQuery.Song.Mapper();

      @Override
      public final CollectionDetailQuery.Collection a(final s3.j_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        // The cast holds only while FIELDS[1] is an instance of q3.p_2.c. Replacing that entry
        // with another kind throws ClassCastException.
        final String id = reader.c((q3.p_2.c) FIELDS[1]);
        final String resourceType = reader.b(FIELDS[2]);
        final String title = reader.b(FIELDS[3]);
        final String description = reader.b(FIELDS[4]);
        final String longDescription = reader.b(FIELDS[5]);
        final CollectionDetailQuery.Image2 image = reader.f(FIELDS[6], new s3.j_2.b_2<CollectionDetailQuery.Image2>() {
          @Override
          public Image2 a(s3.j_2 reader) {
            return image2FieldMapper.a(reader);
          }
        });
        final CollectionDetailQuery.Trailer trailer = reader.f(FIELDS[7], new s3.j_2.b_2<CollectionDetailQuery.Trailer>() {
          @Override
          public CollectionDetailQuery.Trailer a(s3.j_2 reader) {
            return trailerFieldMapper.a(reader);
          }
        });
        final Boolean isNew = reader.e(FIELDS[8]);
        final Boolean featured = reader.e(FIELDS[9]);
        // Each workout is mapped through its own item reader built from the outer reader's parts.
        // The outer reader must be an f4.a_2, or the cast inside throws ClassCastException.
        final List<CollectionDetailQuery.Workout> workouts = reader.h(FIELDS[10], new s3.j_2.a_2<CollectionDetailQuery.Workout>() {
          @Override
          public Workout a(f4.a_2.a_3 listItemReader) {
            // the item reader belongs to the reader the list is read from
            f4.a_2 owner = (f4.a_2) reader;
            Object value = listItemReader.b;
            // This call and the one after mapping get the same two arguments, and mapping runs
            // between them. Nothing is in a finally block, so the closing call runs only when
            // mapping returns normally.
            owner.e.b(listItemReader.a, value);
            // The new reader differs from owner only in the item value passed in. The other four
            // parts are shared.
            f4.a_2 itemReader = new f4.a_2<>(owner.a, value, owner.c_3, owner.d, owner.e);
            // map() is called rather than a(). Both read __typename and the fragments the same
            // way.
            Workout workout = workoutFieldMapper.map(itemReader);
            owner.e.d(listItemReader.a, value);
            return workout;
          }
        });
        final Integer workoutsCount = reader.g(FIELDS[11]);
        // Songs are mapped with the same item-reader steps as workouts above, and the same cast
        // and pairing rules apply.
        final List<CollectionDetailQuery.Song> songs = reader.h(FIELDS[12], new s3.j_2.a_2<CollectionDetailQuery.Song>() {
          @Override
          public Song a(f4.a_2.a_3 listItemReader) {
            // the item reader belongs to the reader the list is read from
            f4.a_2 owner = (f4.a_2) reader;
            Object value = listItemReader.b;
            // Paired with the call after songFieldMapper.map, using the same two arguments.
            owner.e.b(listItemReader.a, value);
            f4.a_2 itemReader = new f4.a_2<>(owner.a, value, owner.c_3, owner.d, owner.e);
            Song song = songFieldMapper.map(itemReader);
            owner.e.d(listItemReader.a, value);
            return song;
          }
        });
        final Integer songsCount = reader.g(FIELDS[13]);
        // listed is read last, at FIELDS[14], the final entry of the array.
        final Boolean listed = reader.e(FIELDS[14]);
        return new CollectionDetailQuery.Collection(__typename, id, resourceType, title, description, longDescription, image, trailer, isNew, featured, workouts, workoutsCount, songs, songsCount, listed);
      }
    }
  }

  /**
   * The square image of the collection. The class is named Image2, but its toString prints
   * "Image{".
   */
  public static final class Image2 {
    public static final q3.p_2[] FIELDS = new q3.p_2[] {
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.h("square", "square", true, Collections.emptyList())
    };

    public final String __typename;

    public final String square;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Image2(String __typename, String square) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.square = square;
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "square=" + square
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Image2) {
        CollectionDetailQuery.Image2 that = (CollectionDetailQuery.Image2) o;
        return this.__typename.equals(that.__typename)
         && ((this.square == null) ? (that.square == null) : this.square.equals(that.square));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (square == null) ? 0 : square.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads FIELDS[0] and FIELDS[1] by index, so the array order must stay as declared.
     */
    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Image2> {
      @Override
      public final CollectionDetailQuery.Image2 a(s3.j_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final String square = reader.b(FIELDS[1]);
        return new CollectionDetailQuery.Image2(__typename, square);
      }
    }
  }

  public static final class Trailer {
    /**
     * landscape is declared with CustomType.JSON but held as a String.
     */
    public static final q3.p_2[] FIELDS = new q3.p_2[] {
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.b(CustomType.JSON, "landscape", "landscape", Collections.emptyList(), null, true)
    };

    public final String __typename;

    public final String landscape;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Trailer(String __typename, String landscape) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.landscape = landscape;
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Trailer{"
          + "__typename=" + __typename + ", "
          + "landscape=" + landscape
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Trailer) {
        CollectionDetailQuery.Trailer that = (CollectionDetailQuery.Trailer) o;
        return this.__typename.equals(that.__typename)
         && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (landscape == null) ? 0 : landscape.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Trailer> {
      @Override
      public final CollectionDetailQuery.Trailer a(s3.j_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        // Same cast rule as for Collection's id: FIELDS[1] must remain an instance of q3.p_2.c.
        final String landscape = reader.c((q3.p_2.c) FIELDS[1]);
        return new CollectionDetailQuery.Trailer(__typename, landscape);
      }
    }
  }

  /**
   * A workout entry: its __typename plus the fields selected by workoutFragment.
   */
  public static final class Workout {
    public static final q3.p_2[] FIELDS = new q3.p_2[] {
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList())
    };

    public final String __typename;

    public final CollectionDetailQuery.Workout.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Workout(String __typename, CollectionDetailQuery.Workout.Fragments fragments) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Workout{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Workout) {
        CollectionDetailQuery.Workout that = (CollectionDetailQuery.Workout) o;
        // fragments is compared without a null guard, so both sides are expected to carry one.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Workout> {
      public final CollectionDetailQuery.Workout.Fragments.Mapper workoutFragmentFieldMapper = new CollectionDetailQuery.Workout.Fragments.Mapper();

      @Override
      public final CollectionDetailQuery.Workout a(s3.j_2 reader) {
        // Only FIELDS[0] is read here.
        final String __typename = reader.b(FIELDS[0]);
        final CollectionDetailQuery.Workout.Fragments fragments = workoutFragmentFieldMapper.a(reader);
        return new CollectionDetailQuery.Workout(__typename, fragments);
      }

      public final CollectionDetailQuery.Workout map(s3.j_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final CollectionDetailQuery.Workout.Fragments fragments = workoutFragmentFieldMapper.a(reader);
        return new CollectionDetailQuery.Workout(__typename, fragments);
      }
    }

    /**
     * Wraps the workoutFragment spread. A non-null WorkoutFragment is required.
     */
    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public final String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "workoutFragment=" + workoutFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CollectionDetailQuery.Workout.Fragments) {
          CollectionDetailQuery.Workout.Fragments that = (CollectionDetailQuery.Workout.Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements s3.i_2<CollectionDetailQuery.Workout.Fragments> {
        public static final q3.p_2[] FIELDS = new q3.p_2[] {
          q3.p_2.d(Collections.emptyList())
        };

        public final WorkoutFragment.Mapper workoutFragmentFieldMapper = new WorkoutFragment.Mapper();

        @Override
        public final CollectionDetailQuery.Workout.Fragments a(s3.j_2 reader) {
          // The result goes straight into the Fragments constructor, so a null fragment throws
          // NullPointerException there.
          final WorkoutFragment workoutFragment = reader.d(FIELDS[0], new s3.j_2.b_2<WorkoutFragment>() {
            @Override
            public WorkoutFragment a(s3.j_2 reader) {
              return workoutFragmentFieldMapper.a(reader);
            }
          });
          return new CollectionDetailQuery.Workout.Fragments(workoutFragment);
        }
      }
    }
  }

  /**
   * A song entry: its __typename plus the fields selected by songFragment.
   */
  public static final class Song {
    public static final q3.p_2[] FIELDS = new q3.p_2[] {
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
      q3.p_2.h("__typename", "__typename", false, Collections.emptyList())
    };

    public final String __typename;

    public final CollectionDetailQuery.Song.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Song(String __typename, CollectionDetailQuery.Song.Fragments fragments) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Song{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailQuery.Song) {
        CollectionDetailQuery.Song that = (CollectionDetailQuery.Song) o;
        // fragments is compared without a null guard, as in Workout.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements s3.i_2<CollectionDetailQuery.Song> {
      public final CollectionDetailQuery.Song.Fragments.Mapper songFragmentFieldMapper = new CollectionDetailQuery.Song.Fragments.Mapper();

      @Override
      public final CollectionDetailQuery.Song a(s3.j_2 reader) {
        // Only FIELDS[0] is read here.
        final String __typename = reader.b(FIELDS[0]);
        final CollectionDetailQuery.Song.Fragments fragments = songFragmentFieldMapper.a(reader);
        return new CollectionDetailQuery.Song(__typename, fragments);
      }

      public final CollectionDetailQuery.Song map(s3.j_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final CollectionDetailQuery.Song.Fragments fragments = songFragmentFieldMapper.a(reader);
        return new CollectionDetailQuery.Song(__typename, fragments);
      }
    }

    /**
     * Wraps the songFragment spread. A non-null SongFragment is required.
     */
    public static final class Fragments {
      public final SongFragment songFragment;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        }
        this.songFragment = songFragment;
      }

      @Override
      public final String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "songFragment=" + songFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CollectionDetailQuery.Song.Fragments) {
          CollectionDetailQuery.Song.Fragments that = (CollectionDetailQuery.Song.Fragments) o;
          return this.songFragment.equals(that.songFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= songFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements s3.i_2<CollectionDetailQuery.Song.Fragments> {
        public static final q3.p_2[] FIELDS = new q3.p_2[] {
          q3.p_2.d(Collections.emptyList())
        };

        public final SongFragment.Mapper songFragmentFieldMapper = new SongFragment.Mapper();

        @Override
        public final CollectionDetailQuery.Song.Fragments a(s3.j_2 reader) {
          // As with workouts, a null fragment fails in the Fragments constructor.
          final SongFragment songFragment = reader.d(FIELDS[0], new s3.j_2.b_2<SongFragment>() {
            @Override
            public SongFragment a(s3.j_2 reader) {
              return songFragmentFieldMapper.a(reader);
            }
          });
          return new CollectionDetailQuery.Song.Fragments(songFragment);
        }
      }
    }
  }
}
