/*
 * Apollo query for the Explore tab, sent without variables. QUERY_DOCUMENT asks for six sections,
 * and parsing turns the JSON response into a Data tree through nested Mappers. header, top_picks
 * and trending wrap each item's WorkoutFragment; featured_collection and popular_collections wrap
 * a CollectionFragment; filter_groups are plain id and title lists. Each parse overload ends in
 * SimpleOperationResponseParser.parse, and each composeRequestBody calls
 * OperationRequestBodyComposer.compose. Every FIELDS array is read by index, and its response
 * names must match the keys the document produces.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.welvolor.lorbetra.apolloqraphql.fragment.CollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The Explore tab: its header, featured collection, top picks, trending, popular collections and filter
 * groups, read into the sections that workoutlist.Mappers turns into a NewTodayResponse.
 */
public final class ExploreTabQuery implements Query<ExploreTabQuery.Data, ExploreTabQuery.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads. The response uses the names selected here, with the alias
   * in front: for example, workouts_count:workoutsCount puts the count under workouts_count. Both
   * fragment definitions are appended so that the server can resolve the ...workoutFragment and
   * ...collectionFragment spreads in the selection sets.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
      + "query ExploreTab {\n"
      + "  header {\n"
      + "    __typename\n"
      + "    title\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...workoutFragment\n"
      + "    }\n"
      + "  }\n"
      + "  featured_collection {\n"
      + "    __typename\n"
      + "    title\n"
      + "    item {\n"
      + "      __typename\n"
      + "      ...collectionFragment\n"
      + "    }\n"
      + "  }\n"
      + "  top_picks {\n"
      + "    __typename\n"
      + "    title\n"
      + "    subtitle\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...workoutFragment\n"
      + "    }\n"
      + "  }\n"
      + "  trending {\n"
      + "    __typename\n"
      + "    title\n"
      + "    subtitle\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...workoutFragment\n"
      + "    }\n"
      + "  }\n"
      + "  popular_collections {\n"
      + "    __typename\n"
      + "    title\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...collectionFragment\n"
      + "    }\n"
      + "  }\n"
      + "  filter_groups {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    items {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment collectionFragment on CollectionType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  description\n"
      + "  longDescription\n"
      + "  resourceType\n"
      + "  new\n"
      + "  workouts_count:workoutsCount\n"
      + "  facebookGroupId\n"
      + "  facebookGroupDescription\n"
      + "  facebookGroupTitle\n"
      + "  new\n"
      + "  trailer {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    portrait\n"
      + "  }\n"
      + "  image {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    square\n"
      + "  }\n"
      + "  workouts {\n"
      + "    __typename\n"
      + "    ...workoutFragment\n"
      + "  }\n"
      + "  listed\n"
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
      + "}\n");

  /**
   * This name must equal the operation name ExploreTab in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExploreTab";
    }
  };

  @Override
  public String operationId() {
    // A fixed operation id, the same on every call; composeRequestBody passes this query, and so
    // this id, to OperationRequestBodyComposer.
    return "0f94ca25f74c0527ec1b29ae667ac2a1d8a698ea84d0ebb6533c1a1f35ca78ea";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExploreTabQuery.Data wrapData(ExploreTabQuery.Data data) {
    // Data is both the parsed type and the exposed type, so the parsed tree is returned unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    // The query takes no arguments, so requests carry empty variables.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<ExploreTabQuery.Data> responseFieldMapper() {
    // A new Data.Mapper on each call, and with it a new tree of nested mappers, one for each
    // section and item type.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ExploreTabQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end here; the parser receives this query, and with it
    // responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ExploreTabQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are wrapped in an okio Buffer, which is a BufferedSource, and passed to the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ExploreTabQuery.Data> parse(BufferedSource source) throws IOException {
    // When no adapters are given, ScalarTypeAdapters.DEFAULT is used.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ExploreTabQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries and withQueryDocument decide whether the body carries a persisted-query
    // hash, the full document, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no persisted query, with the full document in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Data implements Operation.Data {
    /**
     * Data.Mapper reads these by index, from FIELDS[0] header to FIELDS[5] filter_groups. Each is
     * optional, so any section may be null in Data; only filter_groups is a list.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("header", "header", null, true, Collections.emptyList()),
      ResponseField.forObject("featured_collection", "featured_collection", null, true, Collections.emptyList()),
      ResponseField.forObject("top_picks", "top_picks", null, true, Collections.emptyList()),
      ResponseField.forObject("trending", "trending", null, true, Collections.emptyList()),
      ResponseField.forObject("popular_collections", "popular_collections", null, true, Collections.emptyList()),
      ResponseField.forList("filter_groups", "filter_groups", null, true, Collections.emptyList())
    };

    public final ExploreTabQuery.Header header;

    public final ExploreTabQuery.Featured_collection featured_collection;

    public final ExploreTabQuery.Top_picks top_picks;

    public final ExploreTabQuery.Trending trending;

    public final ExploreTabQuery.Popular_collections popular_collections;

    /**
     * One Filter_group for each element of the response's filter_groups array.
     */
    public final List<ExploreTabQuery.Filter_group> filter_groups;

    /**
     * Sections come in FIELDS order, as Data.Mapper passes them.
     */
    public Data(ExploreTabQuery.Header header, ExploreTabQuery.Featured_collection featured_collection, ExploreTabQuery.Top_picks top_picks, ExploreTabQuery.Trending trending, ExploreTabQuery.Popular_collections popular_collections, List<ExploreTabQuery.Filter_group> filter_groups) {
      this.header = header;
      this.featured_collection = featured_collection;
      this.top_picks = top_picks;
      this.trending = trending;
      this.popular_collections = popular_collections;
      this.filter_groups = filter_groups;
    }

    public ExploreTabQuery.Header header() {
      return this.header;
    }

    public ExploreTabQuery.Featured_collection featured_collection() {
      return this.featured_collection;
    }

    public ExploreTabQuery.Top_picks top_picks() {
      return this.top_picks;
    }

    public ExploreTabQuery.Trending trending() {
      return this.trending;
    }

    public ExploreTabQuery.Popular_collections popular_collections() {
      return this.popular_collections;
    }

    public List<ExploreTabQuery.Filter_group> filter_groups() {
      return this.filter_groups;
    }

    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Data> {
      /**
       * Child mappers are built together with this Mapper and reused for every response it maps.
       */
      final ExploreTabQuery.Header.Mapper headerFieldMapper = new ExploreTabQuery.Header.Mapper();
      final ExploreTabQuery.Featured_collection.Mapper featured_collectionFieldMapper = new ExploreTabQuery.Featured_collection.Mapper();
      final ExploreTabQuery.Top_picks.Mapper top_picksFieldMapper = new ExploreTabQuery.Top_picks.Mapper();
      final ExploreTabQuery.Trending.Mapper trendingFieldMapper = new ExploreTabQuery.Trending.Mapper();
      final ExploreTabQuery.Popular_collections.Mapper popular_collectionsFieldMapper = new ExploreTabQuery.Popular_collections.Mapper();
      final ExploreTabQuery.Filter_group.Mapper filter_groupFieldMapper = new ExploreTabQuery.Filter_group.Mapper();

      @Override
      public ExploreTabQuery.Data map(ResponseReader reader) {
        // Each readObject hands its section's nested object to the matching child mapper, and the
        // results go to the Data constructor in FIELDS order.
        final ExploreTabQuery.Header header = reader.readObject(FIELDS[0], (ResponseReader.ObjectReader<ExploreTabQuery.Header>) r -> headerFieldMapper.map(r));
        final ExploreTabQuery.Featured_collection featured_collection = reader.readObject(FIELDS[1], (ResponseReader.ObjectReader<ExploreTabQuery.Featured_collection>) r -> featured_collectionFieldMapper.map(r));
        final ExploreTabQuery.Top_picks top_picks = reader.readObject(FIELDS[2], (ResponseReader.ObjectReader<ExploreTabQuery.Top_picks>) r -> top_picksFieldMapper.map(r));
        final ExploreTabQuery.Trending trending = reader.readObject(FIELDS[3], (ResponseReader.ObjectReader<ExploreTabQuery.Trending>) r -> trendingFieldMapper.map(r));
        final ExploreTabQuery.Popular_collections popular_collections = reader.readObject(FIELDS[4], (ResponseReader.ObjectReader<ExploreTabQuery.Popular_collections>) r -> popular_collectionsFieldMapper.map(r));
        // For a list field, the ListReader is given each element and reads it as an object with
        // filter_groupFieldMapper. An array of three groups therefore gives a list of three
        // Filter_group objects.
        final List<ExploreTabQuery.Filter_group> filter_groups = reader.readList(FIELDS[5], (ResponseReader.ListReader<ExploreTabQuery.Filter_group>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Filter_group>) r -> filter_groupFieldMapper.map(r)));
        return new ExploreTabQuery.Data(header, featured_collection, top_picks, trending, popular_collections, filter_groups);
      }
    }
  }

  public static final class Header {
    /**
     * Header.Mapper reads __typename, title and items at indexes 0, 1 and 2.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    /**
     * Read as non-optional, unlike the title and items of this Header.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    /**
     * Each entry wraps one WorkoutFragment read from an element of the header's items array.
     */
    public final List<ExploreTabQuery.Item> items;

    public Header(String __typename, String title, List<ExploreTabQuery.Item> items) {
      this.__typename = __typename;
      this.title = title;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public List<ExploreTabQuery.Item> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Header> {
      /**
       * Builds each header item; each item reads its workout fragment from its own object.
       */
      final ExploreTabQuery.Item.Mapper itemFieldMapper = new ExploreTabQuery.Item.Mapper();

      @Override
      public ExploreTabQuery.Header map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Each element of items goes through itemFieldMapper, so a header with five workouts gives
        // five Item objects.
        final List<ExploreTabQuery.Item> items = reader.readList(FIELDS[2], (ResponseReader.ListReader<ExploreTabQuery.Item>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Item>) r -> itemFieldMapper.map(r)));
        return new ExploreTabQuery.Header(__typename, title, items);
      }
    }
  }

  public static final class Item {
    /**
     * The fragment entry is keyed on __typename and has no conditions; Item.Mapper hands it to
     * Fragments.Mapper instead of reading a value of its own.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * Holds the workoutFragment read from this item's own object.
     */
    public final ExploreTabQuery.Item.Fragments fragments;

    public Item(String __typename, ExploreTabQuery.Item.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public ExploreTabQuery.Item.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item> {
      final ExploreTabQuery.Item.Fragments.Mapper fragmentsFieldMapper = new ExploreTabQuery.Item.Fragments.Mapper();

      @Override
      public ExploreTabQuery.Item map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The same reader is passed on, so the fragment's fields come from this item's JSON
        // object, not from a nested one.
        final ExploreTabQuery.Item.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new ExploreTabQuery.Item(__typename, fragments);
      }
    }

    public static final class Fragments {
      /**
       * The item's workout fields, as mapped by WorkoutFragment.WorkoutFragmentMapper.
       */
      public final WorkoutFragment workoutFragment;

      public Fragments(WorkoutFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
      }

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public static final class Mapper {
        /**
         * Each Fragments.Mapper creates its own WorkoutFragmentMapper; the Fragments mappers of
         * Item2 and Item3 build separate ones.
         */
        final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        public ExploreTabQuery.Item.Fragments map(ResponseReader reader, ResponseField field) {
          // readFragment maps the current object's fields through the workout fragment mapper.
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new ExploreTabQuery.Item.Fragments(workoutFragment);
        }
      }
    }
  }

  public static final class Featured_collection {
    /**
     * featured_collection holds a single item, declared with forObject, not a list.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("item", "item", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    /**
     * The one featured collection, wrapping a CollectionFragment.
     */
    public final ExploreTabQuery.Item1 item;

    public Featured_collection(String __typename, String title, ExploreTabQuery.Item1 item) {
      this.__typename = __typename;
      this.title = title;
      this.item = item;
    }

    public String title() {
      return this.title;
    }

    public ExploreTabQuery.Item1 item() {
      return this.item;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Featured_collection> {
      final ExploreTabQuery.Item1.Mapper item1FieldMapper = new ExploreTabQuery.Item1.Mapper();

      @Override
      public ExploreTabQuery.Featured_collection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // A single object, so a single Item1; because the field is optional, item may be null.
        final ExploreTabQuery.Item1 item = reader.readObject(FIELDS[2], (ResponseReader.ObjectReader<ExploreTabQuery.Item1>) r -> item1FieldMapper.map(r));
        return new ExploreTabQuery.Featured_collection(__typename, title, item);
      }
    }
  }

  public static final class Item1 {
    /**
     * Same shape as Item, but its fragment is a collection.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final ExploreTabQuery.Item1.Fragments fragments;

    public Item1(String __typename, ExploreTabQuery.Item1.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public ExploreTabQuery.Item1.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item1> {
      final ExploreTabQuery.Item1.Fragments.Mapper fragmentsFieldMapper = new ExploreTabQuery.Item1.Fragments.Mapper();

      @Override
      public ExploreTabQuery.Item1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // As in Item, the collection fragment is read from this object itself.
        final ExploreTabQuery.Item1.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new ExploreTabQuery.Item1(__typename, fragments);
      }
    }

    public static final class Fragments {
      /**
       * The collection's fields as selected by collectionFragment in QUERY_DOCUMENT, including its
       * list of workouts.
       */
      public final CollectionFragment collectionFragment;

      public Fragments(CollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
      }

      public CollectionFragment collectionFragment() {
        return this.collectionFragment;
      }

      public static final class Mapper {
        final CollectionFragment.Mapper collectionFragmentFieldMapper = new CollectionFragment.Mapper();

        public ExploreTabQuery.Item1.Fragments map(ResponseReader reader, ResponseField field) {
          final CollectionFragment collectionFragment = reader.readFragment(field, (ResponseReader.ObjectReader<CollectionFragment>) r -> collectionFragmentFieldMapper.map(r));
          return new ExploreTabQuery.Item1.Fragments(collectionFragment);
        }
      }
    }
  }

  public static final class Top_picks {
    /**
     * Top_picks adds a subtitle, so items sits at index 3 here, not at 2 as in Header.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    public final String subtitle;

    public final List<ExploreTabQuery.Item2> items;

    public Top_picks(String __typename, String title, String subtitle, List<ExploreTabQuery.Item2> items) {
      this.__typename = __typename;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public List<ExploreTabQuery.Item2> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Top_picks> {
      /**
       * Built once per Top_picks.Mapper and used for every top pick.
       */
      final ExploreTabQuery.Item2.Mapper item2FieldMapper = new ExploreTabQuery.Item2.Mapper();

      @Override
      public ExploreTabQuery.Top_picks map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String subtitle = reader.readString(FIELDS[2]);
        // items is read from FIELDS[3]; moving subtitle in FIELDS without changing these indexes
        // would read the wrong entry.
        final List<ExploreTabQuery.Item2> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<ExploreTabQuery.Item2>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Item2>) r -> item2FieldMapper.map(r)));
        return new ExploreTabQuery.Top_picks(__typename, title, subtitle, items);
      }
    }
  }

  public static final class Item2 {
    /**
     * Item2 is a top_picks entry: __typename and a workout fragment read from the same object.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final ExploreTabQuery.Item2.Fragments fragments;

    public Item2(String __typename, ExploreTabQuery.Item2.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public ExploreTabQuery.Item2.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item2> {
      final ExploreTabQuery.Item2.Fragments.Mapper fragmentsFieldMapper = new ExploreTabQuery.Item2.Fragments.Mapper();

      @Override
      public ExploreTabQuery.Item2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Fragments are read from this item's own object, through the fragment entry in FIELDS[1].
        final ExploreTabQuery.Item2.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new ExploreTabQuery.Item2(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public Fragments(WorkoutFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
      }

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public static final class Mapper {
        final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        public ExploreTabQuery.Item2.Fragments map(ResponseReader reader, ResponseField field) {
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new ExploreTabQuery.Item2.Fragments(workoutFragment);
        }
      }
    }
  }

  public static final class Trending {
    /**
     * Trending mirrors Top_picks: title, subtitle, then items at index 3.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    public final String subtitle;

    public final List<ExploreTabQuery.Item3> items;

    public Trending(String __typename, String title, String subtitle, List<ExploreTabQuery.Item3> items) {
      this.__typename = __typename;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public List<ExploreTabQuery.Item3> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Trending> {
      final ExploreTabQuery.Item3.Mapper item3FieldMapper = new ExploreTabQuery.Item3.Mapper();

      @Override
      public ExploreTabQuery.Trending map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String subtitle = reader.readString(FIELDS[2]);
        // Each trending element goes through item3FieldMapper and becomes one Item3.
        final List<ExploreTabQuery.Item3> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<ExploreTabQuery.Item3>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Item3>) r -> item3FieldMapper.map(r)));
        return new ExploreTabQuery.Trending(__typename, title, subtitle, items);
      }
    }
  }

  public static final class Item3 {
    /**
     * Item3 is the trending item, with the same two fields as Item and Item2.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final ExploreTabQuery.Item3.Fragments fragments;

    public Item3(String __typename, ExploreTabQuery.Item3.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public ExploreTabQuery.Item3.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item3> {
      final ExploreTabQuery.Item3.Fragments.Mapper fragmentsFieldMapper = new ExploreTabQuery.Item3.Fragments.Mapper();

      @Override
      public ExploreTabQuery.Item3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Read with the same reader as __typename, so the fragment covers this item's own fields.
        final ExploreTabQuery.Item3.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new ExploreTabQuery.Item3(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public Fragments(WorkoutFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
      }

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public static final class Mapper {
        final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        public ExploreTabQuery.Item3.Fragments map(ResponseReader reader, ResponseField field) {
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new ExploreTabQuery.Item3.Fragments(workoutFragment);
        }
      }
    }
  }

  public static final class Popular_collections {
    /**
     * popular_collections has no subtitle, so items is at index 2.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    public final List<ExploreTabQuery.Item4> items;

    public Popular_collections(String __typename, String title, List<ExploreTabQuery.Item4> items) {
      this.__typename = __typename;
      this.title = title;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public List<ExploreTabQuery.Item4> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Popular_collections> {
      final ExploreTabQuery.Item4.Mapper item4FieldMapper = new ExploreTabQuery.Item4.Mapper();

      @Override
      public ExploreTabQuery.Popular_collections map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Each element becomes an Item4 that wraps a CollectionFragment.
        final List<ExploreTabQuery.Item4> items = reader.readList(FIELDS[2], (ResponseReader.ListReader<ExploreTabQuery.Item4>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Item4>) r -> item4FieldMapper.map(r)));
        return new ExploreTabQuery.Popular_collections(__typename, title, items);
      }
    }
  }

  public static final class Item4 {
    /**
     * Item4 is a popular-collection entry: __typename and a collection fragment.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final ExploreTabQuery.Item4.Fragments fragments;

    public Item4(String __typename, ExploreTabQuery.Item4.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public ExploreTabQuery.Item4.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item4> {
      final ExploreTabQuery.Item4.Fragments.Mapper fragmentsFieldMapper = new ExploreTabQuery.Item4.Fragments.Mapper();

      @Override
      public ExploreTabQuery.Item4 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The collection fragment is read from this item's own object.
        final ExploreTabQuery.Item4.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new ExploreTabQuery.Item4(__typename, fragments);
      }
    }

    public static final class Fragments {
      /**
       * The popular collection's fields; the collectionFragment selection also brings its workouts
       * as workout fragments.
       */
      public final CollectionFragment collectionFragment;

      public Fragments(CollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
      }

      public CollectionFragment collectionFragment() {
        return this.collectionFragment;
      }

      public static final class Mapper {
        final CollectionFragment.Mapper collectionFragmentFieldMapper = new CollectionFragment.Mapper();

        public ExploreTabQuery.Item4.Fragments map(ResponseReader reader, ResponseField field) {
          final CollectionFragment collectionFragment = reader.readFragment(field, (ResponseReader.ObjectReader<CollectionFragment>) r -> collectionFragmentFieldMapper.map(r));
          return new ExploreTabQuery.Item4.Fragments(collectionFragment);
        }
      }
    }
  }

  public static final class Filter_group {
    /**
     * Filter groups select id and title directly rather than through a fragment, so they have no
     * Fragments class.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * The ID custom scalar, read through readCustomType and kept as a String.
     */
    public final String id;

    public final String title;

    /**
     * The filter options of this group; because the field is optional, this may be null.
     */
    public final List<ExploreTabQuery.Item5> items;

    public Filter_group(String __typename, String id, String title, List<ExploreTabQuery.Item5> items) {
      this.__typename = __typename;
      this.id = id;
      this.title = title;
      this.items = items;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public List<ExploreTabQuery.Item5> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Filter_group> {
      final ExploreTabQuery.Item5.Mapper item5FieldMapper = new ExploreTabQuery.Item5.Mapper();

      @Override
      public ExploreTabQuery.Filter_group map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast to CustomTypeField holds only because FIELDS[1] was made with forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        // Each element of items becomes one Item5 with its own id and title.
        final List<ExploreTabQuery.Item5> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<ExploreTabQuery.Item5>) item -> item.readObject((ResponseReader.ObjectReader<ExploreTabQuery.Item5>) r -> item5FieldMapper.map(r)));
        return new ExploreTabQuery.Filter_group(__typename, id, title, items);
      }
    }
  }

  public static final class Item5 {
    /**
     * A filter option: __typename, id and title, with no nested objects.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String id;

    public final String title;

    public Item5(String __typename, String id, String title) {
      this.__typename = __typename;
      this.id = id;
      this.title = title;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreTabQuery.Item5> {

      @Override
      public ExploreTabQuery.Item5 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The same custom ID read as in Filter_group, here from this item's FIELDS[1].
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        return new ExploreTabQuery.Item5(__typename, id, title);
      }
    }
  }
}
