/*
 * Builds the CollectionDetail GraphQL query, which fetches one collection by id with its image,
 * trailer, workouts and songs, and turns the JSON reply into immutable value objects. The query
 * object holds the id in Variables, which the marshaller writes as an ID scalar when
 * OperationRequestBodyComposer builds the request body. The parse overloads hand the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper; Data.Mapper reads the collection
 * field and passes the nested reader to Collection.Mapper. Collection.Mapper delegates to the
 * Image2, Trailer, Workout and Song mappers, and the last two read shared fragments through their
 * Fragments mappers. Each value class reads fields by index into its own static FIELDS array, so
 * entry order and read order must stay in step.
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

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionDetailQuery implements Query<CollectionDetailQuery.Data, CollectionDetailQuery.Data, Operation.Variables> {
  /**
   * Minified once when the class loads. The query spreads workoutFragment and songFragment, and
   * songFragment spreads dimensionFragment, so all three definitions must travel in this one
   * document for the spreads to resolve. Selection names and aliases here, such as main_video for
   * video, must match the response names in the FIELDS arrays below, because the reader finds each
   * value under that name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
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
   * One shared instance, returned by name(); its string repeats the operation name declared in
   * QUERY_DOCUMENT, so a rename has to touch both.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public final String name() {
      return "CollectionDetail";
    }
  };

  /**
   * Built once in the constructor and never replaced; variables() returns this same object on
   * every call.
   */
  public final CollectionDetailQuery.Variables variables;

  /**
   * The query declares $id as ID!, so a null id is rejected here with NullPointerException rather
   * than later, when the request is composed.
   */
  public CollectionDetailQuery(String id) {
    if (id == null) {
      throw new NullPointerException("id == null");
    }
    variables = new CollectionDetailQuery.Variables(id);
  }

  @Override
  public final String operationId() {
    // A constant, not computed from QUERY_DOCUMENT at runtime, so editing the document text leaves
    // this value unchanged. The request composer receives the whole query object and can read it
    // from there.
    return "51cac8798c92aef443e3979b2c443114765fa9811e6e4d4172cac0175a6bc5e8";
  }

  @Override
  public final ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper tree is built on each call; the mappers keep only child mappers, not
    // per-response data.
    return new Data.Mapper();
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final CollectionDetailQuery.Data wrapData(CollectionDetailQuery.Data data) {
    // Data is both the raw and the wrapped type of this query, so the argument comes back as it
    // is.
    return (Data) data;
  }

  @Override
  public final Operation.Variables variables() {
    return variables;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged; the shorter composeRequestBody overloads at the end fix
    // them to no auto-persist and document included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the single variable twice: in the id field, which the marshaller writes, and in
   * valueMap, which valueMap() exposes. A new variable must be added to both, under the same name
   * as in the query.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists variables in the order the
     * constructor puts them; transient leaves it out of Java serialization.
     */
    public final transient LinkedHashMap valueMap = new LinkedHashMap<>();

    public final String id;

    public Variables(String id) {
      this.id = id;
      // The key must equal the query's variable name without the dollar sign, or the value would
      // not bind to $id.
      this.valueMap.put("id", id);
    }

    @Override
    public final InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public final void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type, so its encoding goes through whatever adapter the
          // ScalarTypeAdapters passed to the composer holds for ID.
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
        }
      };
    }

    @Override
    public final Map<String, Object> valueMap() {
      // An unmodifiable view over the live map, not a copy; callers cannot change it but see the
      // same entries.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed reply. It wraps exactly one collection and the constructor rejects a null
   * one, so collection can be used without a null check.
   */
  public static final class Data implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    public static final ResponseField[] FIELDS;

    static {
      // Builds the argument map {id: {kind: Variable, variableName: id}}, which records that the
      // collection field's id argument comes from the $id variable. The builder capacities, 2 and
      // 1, equal the number of entries each one gets.
      UnmodifiableMapBuilder idArgument = new UnmodifiableMapBuilder(2);
      idArgument.put("kind", "Variable");
      idArgument.put("variableName", "id");
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
      arguments.put("id", idArgument.build());
      // Marked non-optional. If the reply holds null for collection, the mapper passes that null
      // to the Data constructor, which throws NullPointerException.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("collection", "collection", arguments.build(), false, Collections.emptyList())
      };
    }

    public final CollectionDetailQuery.Collection collection;

    public CollectionDetailQuery.Collection collection() {
      return this.collection;
    }

    /**
     * Lazily filled by toString; volatile makes a value written by one thread visible to others.
     * Two threads racing only build the same string twice.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a valid hash, so $hashCode == 0 cannot mean not
     * yet computed.
     */
    public transient volatile boolean $hashCodeMemoized;

    public Data(CollectionDetailQuery.Collection collection) {
      if (collection == null) {
        throw new NullPointerException("collection == null");
      }
      this.collection = collection;
    }

    @Override
    public final String toString() {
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
        // Needs no null guard, since the constructor guarantees collection is non-null on both
        // sides.
        return this.collection.equals(that.collection);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!$hashCodeMemoized) {
        // Same pattern in every class here: start at 1, then for each field multiply by 1000003
        // and XOR in the field's hash. With one field whose hash is 5: 1 * 1000003 = 1000003
        // (0xF4243), XOR 5 gives 0xF4246 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Data> {
      public final CollectionDetailQuery.Collection.Mapper collectionFieldMapper = new CollectionDetailQuery.Collection.Mapper();

      @Override
      public final CollectionDetailQuery.Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the collection's JSON object, so the nested
        // mapper reads its fields by their own names.
        final CollectionDetailQuery.Collection collection = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CollectionDetailQuery.Collection>() {
          @Override
          public CollectionDetailQuery.Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        return new CollectionDetailQuery.Data(collection);
      }
    }
  }

  /**
   * Only __typename is required; every other field is marked optional in FIELDS, and the
   * constructor stores any of them as null.
   */
  public static final class Collection {
    /**
     * The third argument of each entry is null because none of these fields takes arguments, and
     * the fourth is the optional flag. Mapper.map reads by index, so inserting or reordering an
     * entry shifts every later read onto the wrong field.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("longDescription", "longDescription", null, true, Collections.emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
      ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()),
      ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()),
      ResponseField.forBoolean("featured", "featured", null, true, Collections.emptyList()),
      ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList()),
      ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList()),
      ResponseField.forList("songs", "songs", null, true, Collections.emptyList()),
      ResponseField.forInt("songsCount", "songsCount", null, true, Collections.emptyList()),
      ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String id;

    public String id() {
      return this.id;
    }

    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String description;

    public String description() {
      return this.description;
    }

    public final String longDescription;

    public String longDescription() {
      return this.longDescription;
    }

    public final CollectionDetailQuery.Image2 image;

    public CollectionDetailQuery.Image2 image() {
      return this.image;
    }

    public final CollectionDetailQuery.Trailer trailer;

    public CollectionDetailQuery.Trailer trailer() {
      return this.trailer;
    }

    /**
     * Named isNew because new is a Java keyword; it holds the new field of the reply, and toString
     * labels it new_.
     */
    public final Boolean isNew;

    public Boolean isNew() {
      return this.isNew;
    }

    public final Boolean featured;

    public Boolean featured() {
      return this.featured;
    }

    /**
     * Null when the reply has no workouts list; otherwise one Workout per list element, each built
     * by Workout.Mapper.
     */
    public final List<CollectionDetailQuery.Workout> workouts;

    public List<CollectionDetailQuery.Workout> workouts() {
      return this.workouts;
    }

    public final Integer workoutsCount;

    public Integer workoutsCount() {
      return this.workoutsCount;
    }

    public final List<CollectionDetailQuery.Song> songs;

    public List<CollectionDetailQuery.Song> songs() {
      return this.songs;
    }

    public final Integer songsCount;

    public Integer songsCount() {
      return this.songsCount;
    }

    public final Boolean listed;

    public Boolean listed() {
      return this.listed;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Collection(String __typename, String id,
        String resourceType, String title, String description,
        String longDescription, Image2 image, Trailer trailer,
        Boolean isNew, Boolean featured, List<Workout> workouts,
        Integer workoutsCount, List<Song> songs, Integer songsCount,
        Boolean listed) {
      // Only __typename is checked here, matching the one non-optional entry in FIELDS; the other
      // fields are taken as given, null included.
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
        // __typename is compared directly since it is never null; every other field uses a
        // null-safe comparison, and the lists compare element by element through List.equals.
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
      if (!$hashCodeMemoized) {
        // Null fields contribute 0 to the XOR but still take a multiply step, so a null in one
        // position and a null in another give different hashes.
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

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Collection> {
      /**
       * Child mappers are built once per Collection.Mapper and reused for every list element it
       * maps.
       */
      public final CollectionDetailQuery.Image2.Mapper image2FieldMapper = new CollectionDetailQuery.Image2.Mapper();

      public final CollectionDetailQuery.Trailer.Mapper trailerFieldMapper = new CollectionDetailQuery.Trailer.Mapper();

      public final CollectionDetailQuery.Workout.Mapper workoutFieldMapper = new CollectionDetailQuery.Workout.Mapper();

      public final CollectionDetailQuery.Song.Mapper songFieldMapper = new CollectionDetailQuery.Song.Mapper();

      @Override
      public final CollectionDetailQuery.Collection map(final ResponseReader reader) {
        // Reads go in FIELDS index order, and each index names the entry for that field; a new
        // field needs both a FIELDS entry and a matching read here.
        final String __typename = reader.readString(FIELDS[0]);
        // The cast holds only while FIELDS[1] is an instance of ResponseField.CustomTypeField. Replacing that entry
        // with another kind throws ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String resourceType = reader.readString(FIELDS[2]);
        final String title = reader.readString(FIELDS[3]);
        final String description = reader.readString(FIELDS[4]);
        final String longDescription = reader.readString(FIELDS[5]);
        final CollectionDetailQuery.Image2 image = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<CollectionDetailQuery.Image2>() {
          @Override
          public Image2 read(ResponseReader reader) {
            return image2FieldMapper.map(reader);
          }
        });
        final CollectionDetailQuery.Trailer trailer = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<CollectionDetailQuery.Trailer>() {
          @Override
          public CollectionDetailQuery.Trailer read(ResponseReader reader) {
            return trailerFieldMapper.map(reader);
          }
        });
        final Boolean isNew = reader.readBoolean(FIELDS[8]);
        final Boolean featured = reader.readBoolean(FIELDS[9]);
        // Each workout is mapped through its own item reader built from the outer reader's parts.
        // The outer reader must be an ResponseReader, or the cast inside throws ClassCastException.
        final List<CollectionDetailQuery.Workout> workouts = reader.readList(FIELDS[10], new ResponseReader.ListReader<CollectionDetailQuery.Workout>() {
          @Override
          public Workout read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as an object and passed to the one shared
            // workoutFieldMapper; the cast gives the lambda its ObjectReader target type.
            return listItemReader.readObject((ResponseReader.ObjectReader<Workout>) r -> workoutFieldMapper.map(r));
          }
        });
        final Integer workoutsCount = reader.readInt(FIELDS[11]);
        final List<CollectionDetailQuery.Song> songs = reader.readList(FIELDS[12], new ResponseReader.ListReader<CollectionDetailQuery.Song>() {
          @Override
          public Song read(ResponseReader.ListItemReader listItemReader) {
            // Same per-element path as workouts, using the shared songFieldMapper.
            return listItemReader.readObject((ResponseReader.ObjectReader<Song>) r -> songFieldMapper.map(r));
          }
        });
        final Integer songsCount = reader.readInt(FIELDS[13]);
        final Boolean listed = reader.readBoolean(FIELDS[14]);
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // list exactly.
        return new CollectionDetailQuery.Collection(__typename, id, resourceType, title, description, longDescription, image, trailer, isNew, featured, workouts, workoutsCount, songs, songsCount, listed);
      }
    }
  }

  /**
   * Holds only the square image URL that the query selects for a collection's image. Its toString
   * labels the object Image, not Image2.
   */
  public static final class Image2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("square", "square", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String square;

    public String square() {
      return this.square;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename must be non-null; square may be absent from the reply.
     */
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

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Image2> {
      @Override
      public final CollectionDetailQuery.Image2 map(ResponseReader reader) {
        // Reads follow the FIELDS order: index 0 is __typename, index 1 is square.
        final String __typename = reader.readString(FIELDS[0]);
        final String square = reader.readString(FIELDS[1]);
        return new CollectionDetailQuery.Image2(__typename, square);
      }
    }
  }

  /**
   * Holds the collection trailer's landscape value, which the query asks for as the JSON custom
   * scalar.
   */
  public static final class Trailer {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * Stored as a String, so the JSON adapter in the ScalarTypeAdapters used for parsing must
     * produce a String; any other type fails with ClassCastException when assigned here.
     */
    public final String landscape;

    public String landscape() {
      return this.landscape;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename must be non-null; landscape may be null.
     */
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

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Trailer> {
      @Override
      public final CollectionDetailQuery.Trailer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same cast rule as for Collection's id: FIELDS[1] must remain an instance of ResponseField.CustomTypeField.
        final String landscape = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new CollectionDetailQuery.Trailer(__typename, landscape);
      }
    }
  }

  /**
   * A workout list element: its own __typename plus the WorkoutFragment read from the same JSON
   * object.
   */
  public static final class Workout {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final CollectionDetailQuery.Workout.Fragments fragments;

    public CollectionDetailQuery.Workout.Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, yet equals and hashCode dereference fragments, so callers must
     * pass non-null fragments. The Mapper always does, since it builds a fresh Fragments each
     * time.
     */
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

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Workout> {
      public final CollectionDetailQuery.Workout.Fragments.Mapper workoutFragmentFieldMapper = new CollectionDetailQuery.Workout.Fragments.Mapper();

      @Override
      public final CollectionDetailQuery.Workout map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The fragment mapper gets the same reader as the workout, because a spread fragment's
        // fields sit on the workout's own JSON object, not under a nested key.
        final CollectionDetailQuery.Workout.Fragments fragments = workoutFragmentFieldMapper.map(reader);
        return new CollectionDetailQuery.Workout(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into the workout selection; the query spreads only
     * workoutFragment, so there is one member.
     */
    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so equals and hashCode may dereference workoutFragment
       * freely.
       */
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

      public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Workout.Fragments> {
        /**
         * The single entry is only the key passed to readFragment, named after __typename.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every workout it maps.
         */
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public final CollectionDetailQuery.Workout.Fragments map(ResponseReader reader) {
          // The ObjectReader maps the fragment from the current object's reader; if readFragment
          // returns null, the Fragments constructor throws NullPointerException.
          final WorkoutFragment workoutFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<WorkoutFragment>() {
            @Override
            public WorkoutFragment read(ResponseReader reader) {
              return workoutFragmentFieldMapper.map(reader);
            }
          });
          return new CollectionDetailQuery.Workout.Fragments(workoutFragment);
        }
      }
    }
  }

  /**
   * A song list element: its own __typename plus the SongFragment read from the same JSON object,
   * built the same way as Workout.
   */
  public static final class Song {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final CollectionDetailQuery.Song.Fragments fragments;

    public CollectionDetailQuery.Song.Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * As with Workout, fragments is not null-checked, but equals and hashCode dereference it, so
     * it must be non-null.
     */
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

    public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Song> {
      public final CollectionDetailQuery.Song.Fragments.Mapper songFragmentFieldMapper = new CollectionDetailQuery.Song.Fragments.Mapper();

      @Override
      public final CollectionDetailQuery.Song map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Uses the same reader as the song itself, since the fragment's fields live on the song's
        // JSON object.
        final CollectionDetailQuery.Song.Fragments fragments = songFragmentFieldMapper.map(reader);
        return new CollectionDetailQuery.Song(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so the equals and hashCode below never meet a null
       * songFragment.
       */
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

      public static final class Mapper implements ResponseFieldMapper<CollectionDetailQuery.Song.Fragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The SongFragment mapper handles the nested dimensionFragment spread itself; this mapper
         * passes it only the reader.
         */
        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

        @Override
        public final CollectionDetailQuery.Song.Fragments map(ResponseReader reader) {
          // The reader here is the song object's own reader, passed down by Song.Mapper.
          final SongFragment songFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SongFragment>() {
            @Override
            public SongFragment read(ResponseReader reader) {
              return songFragmentFieldMapper.map(reader);
            }
          });
          return new CollectionDetailQuery.Song.Fragments(songFragment);
        }
      }
    }
  }

  /**
   * Every other parse overload ends here; SimpleOperationResponseParser reads the reply and maps
   * the data part through responseFieldMapper.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so ID and JSON values are decoded with the default
    // adapters, not any custom ones.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed to no auto-persist and document included, so the full QUERY_DOCUMENT is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above but with ScalarTypeAdapters.DEFAULT, so the ID variable is
    // encoded with the default adapter.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
