/*
 * Defines the Today GraphQL query and turns its JSON response into a tree of immutable holder
 * objects. A caller hands a TodayQuery to the Apollo client, which sends QUERY_DOCUMENT (or its
 * operationId) and then parses the reply through responseFieldMapper. Data.Mapper reads the six
 * top-level sections and passes each one to the nested Mapper of that section's class, which in
 * turn hands every list element to a per-item Mapper. Workout and collection items are wrapped in
 * Fragments holders filled by the WorkoutFragment and ExploreCollectionFragment mappers, while
 * filter groups and their items are read field by field. Every class keeps its FIELDS array in the
 * order its Mapper indexes into it, and no holder can be changed after construction.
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
import com.welvolor.lorbetra.apolloqraphql.fragment.ExploreCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The light Today query: the Explore tab sections with the smaller exploreCollectionFragment for
 * collections, read by workoutlist.MappersLight.
 */
public final class TodayQuery implements Query<TodayQuery.Data, TodayQuery.Data, Operation.Variables> {
  /**
   * The GraphQL text sent to the server, collapsed once at class load by QueryDocumentMinifier.
   * Its selections fix the shape of the JSON the mappers below read. Every object requests
   * __typename because every FIELDS array reads it as a non-optional string. Aliases such as
   * main_video:video and high_quality_mp4_url:highQualityMp4Url mean the response carries the
   * alias names, not the schema names. Both fragment definitions follow the operation because the
   * spreads refer to them by name, so dropping one while its spread remains makes the document
   * invalid.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
      + "query Today {\n"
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
      + "      ...exploreCollectionFragment\n"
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
      + "      ...exploreCollectionFragment\n"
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
      + "fragment exploreCollectionFragment on CollectionType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  description\n"
      + "  workoutsCount\n"
      + "  new\n"
      + "  image {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "  }\n"
      + "}\n");

  /**
   * A single shared OperationName instance. The client writes its name into the request as
   * operationName, where it has to match the operation declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Today";
    }
  };

  /**
   * Used as the persisted-query hash when a body is composed with autoPersistQueries set. The
   * server pairs it with the query text, so it has to stay in step with QUERY_DOCUMENT whenever
   * the document is edited.
   */
  @Override
  public String operationId() {
    return "1bc5712aa563dc225b826632ba0f1c09d9a1c1cdfae0968f6e29b91488dbe5cb";
  }

  /**
   * Returns the constant built at class load, so repeated requests do no minifying work.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type parameter of Query, so the parsed value is
   * handed back unchanged.
   */
  @Override
  public TodayQuery.Data wrapData(TodayQuery.Data data) {
    return data;
  }

  /**
   * The Today operation declares no arguments, so the shared empty variables object is returned
   * and the request carries no variable values.
   */
  @Override
  public Operation.Variables variables() {
    return Operation.EMPTY_VARIABLES;
  }

  /**
   * Returns a new Data.Mapper on each call. Its field initializers build the child mappers, so one
   * call creates the whole mapper tree used for one response.
   */
  @Override
  public ResponseFieldMapper<TodayQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path. SimpleOperationResponseParser reads the response envelope from source and
   * runs responseFieldMapper on its data object, using scalarTypeAdapters for custom scalars such
   * as the ID fields in Filter_group and Item5. The other three parse overloads all end up here.
   */
  @Override
  public Response<TodayQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so the source-based overload above can read them.
   */
  @Override
  public Response<TodayQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Override
  public Response<TodayQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Chains two overloads: first default adapters, then the Buffer copy, then the parser.
   */
  @Override
  public Response<TodayQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builds the POST body. autoPersistQueries adds operationId as a persisted-query hash, and
   * withQueryDocument decides whether the full QUERY_DOCUMENT text goes along with it.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Plain request: no persisted-query hash, and the full document is included.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same plain request as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Root of the parsed response, with one field per top-level selection. Every entry in FIELDS is
   * optional, so a parsed Data can hold null for any section and for filter_groups whenever the
   * server sends null there. Code reading it must check each section on its own.
   */
  public static final class Data implements Operation.Data {
    /**
     * Order matters here. Mapper.map reads FIELDS[0] through FIELDS[5] by position, so inserting
     * or reordering entries shifts every read. The first five entries are single objects read with
     * readObject, and filter_groups is the only list. Response name and field name match in each
     * entry because this level of the query uses no aliases, and the null argument map means no
     * arguments are sent.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("header", "header", null, true, Collections.emptyList()),
      ResponseField.forObject("featured_collection", "featured_collection", null, true, Collections.emptyList()),
      ResponseField.forObject("top_picks", "top_picks", null, true, Collections.emptyList()),
      ResponseField.forObject("trending", "trending", null, true, Collections.emptyList()),
      ResponseField.forObject("popular_collections", "popular_collections", null, true, Collections.emptyList()),
      ResponseField.forList("filter_groups", "filter_groups", null, true, Collections.emptyList())
    };

    public final TodayQuery.Header header;

    public final TodayQuery.Featured_collection featured_collection;

    public final TodayQuery.Top_picks top_picks;

    public final TodayQuery.Trending trending;

    public final TodayQuery.Popular_collections popular_collections;

    public final List<TodayQuery.Filter_group> filter_groups;

    /**
     * Stores the references as given, and the list is not copied. A caller that keeps the list it
     * passed in still shares it with this Data.
     */
    public Data(TodayQuery.Header header, TodayQuery.Featured_collection featured_collection, TodayQuery.Top_picks top_picks, TodayQuery.Trending trending, TodayQuery.Popular_collections popular_collections, List<TodayQuery.Filter_group> filter_groups) {
      this.header = header;
      this.featured_collection = featured_collection;
      this.top_picks = top_picks;
      this.trending = trending;
      this.popular_collections = popular_collections;
      this.filter_groups = filter_groups;
    }

    public TodayQuery.Header header() {
      return this.header;
    }

    public TodayQuery.Featured_collection featured_collection() {
      return this.featured_collection;
    }

    public TodayQuery.Top_picks top_picks() {
      return this.top_picks;
    }

    public TodayQuery.Trending trending() {
      return this.trending;
    }

    public TodayQuery.Popular_collections popular_collections() {
      return this.popular_collections;
    }

    public List<TodayQuery.Filter_group> filter_groups() {
      return this.filter_groups;
    }

    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Holds one child mapper per section. Each child mapper is created once with this mapper and
     * reused for every object and list element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Data> {
      final TodayQuery.Header.Mapper headerFieldMapper = new TodayQuery.Header.Mapper();
      final TodayQuery.Featured_collection.Mapper featured_collectionFieldMapper = new TodayQuery.Featured_collection.Mapper();
      final TodayQuery.Top_picks.Mapper top_picksFieldMapper = new TodayQuery.Top_picks.Mapper();
      final TodayQuery.Trending.Mapper trendingFieldMapper = new TodayQuery.Trending.Mapper();
      final TodayQuery.Popular_collections.Mapper popular_collectionsFieldMapper = new TodayQuery.Popular_collections.Mapper();
      final TodayQuery.Filter_group.Mapper filter_groupFieldMapper = new TodayQuery.Filter_group.Mapper();

      @Override
      public TodayQuery.Data map(ResponseReader reader) {
        // readObject runs the lambda on a reader scoped to the nested JSON object. A null section
        // comes back as null without the child mapper being called.
        final TodayQuery.Header header = reader.readObject(FIELDS[0], (ResponseReader.ObjectReader<TodayQuery.Header>) r -> headerFieldMapper.map(r));
        final TodayQuery.Featured_collection featured_collection = reader.readObject(FIELDS[1], (ResponseReader.ObjectReader<TodayQuery.Featured_collection>) r -> featured_collectionFieldMapper.map(r));
        final TodayQuery.Top_picks top_picks = reader.readObject(FIELDS[2], (ResponseReader.ObjectReader<TodayQuery.Top_picks>) r -> top_picksFieldMapper.map(r));
        final TodayQuery.Trending trending = reader.readObject(FIELDS[3], (ResponseReader.ObjectReader<TodayQuery.Trending>) r -> trendingFieldMapper.map(r));
        final TodayQuery.Popular_collections popular_collections = reader.readObject(FIELDS[4], (ResponseReader.ObjectReader<TodayQuery.Popular_collections>) r -> popular_collectionsFieldMapper.map(r));
        // readList calls the ListReader once per element, and each element is read as an object
        // through the same filter_groupFieldMapper. For example, a response with three groups
        // gives a three-element list built by three calls to map, in the server's order.
        final List<TodayQuery.Filter_group> filter_groups = reader.readList(FIELDS[5], (ResponseReader.ListReader<TodayQuery.Filter_group>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Filter_group>) r -> filter_groupFieldMapper.map(r)));
        return new TodayQuery.Data(header, featured_collection, top_picks, trending, popular_collections, filter_groups);
      }
    }
  }

  /**
   * The header section: a title and a list of workout entries, each wrapped as Item.
   */
  public static final class Header {
    /**
     * Only __typename is non-optional, so title and items may be null. Mapper.map reads these
     * entries by index 0, 1 and 2.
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

    public final List<TodayQuery.Item> items;

    public Header(String __typename, String title, List<TodayQuery.Item> items) {
      this.__typename = __typename;
      this.title = title;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public List<TodayQuery.Item> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Header> {
      /**
       * One Item.Mapper serves every element of one header list.
       */
      final TodayQuery.Item.Mapper itemFieldMapper = new TodayQuery.Item.Mapper();

      @Override
      public TodayQuery.Header map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Each element becomes an Item through itemFieldMapper. A null items field yields a null
        // list rather than an empty one.
        final List<TodayQuery.Item> items = reader.readList(FIELDS[2], (ResponseReader.ListReader<TodayQuery.Item>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Item>) r -> itemFieldMapper.map(r)));
        return new TodayQuery.Header(__typename, title, items);
      }
    }
  }

  /**
   * One workout entry in the header list. The query selects its data only through the
   * workoutFragment spread, so the values live in fragments.workoutFragment and not in fields of
   * Item itself.
   */
  public static final class Item {
    /**
     * The second entry is a fragment marker, not a separate JSON key, which is why it reuses the
     * name __typename. readFragment uses it to run the fragment mapper over the same object Item
     * is reading. It lists no conditions, so nothing here restricts which type names are read.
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
     * Filled by Fragments.Mapper and reached as fragments().workoutFragment() to get the workout
     * values.
     */
    public final TodayQuery.Item.Fragments fragments;

    public Item(String __typename, TodayQuery.Item.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public TodayQuery.Item.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item> {
      final TodayQuery.Item.Fragments.Mapper fragmentsFieldMapper = new TodayQuery.Item.Fragments.Mapper();

      @Override
      public TodayQuery.Item map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Passes this same reader and the marker field to Fragments.Mapper, so WorkoutFragment is
        // built from the very object whose __typename was just read.
        final TodayQuery.Item.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new TodayQuery.Item(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on this selection. The query spreads only workoutFragment here,
     * so it has a single member.
     */
    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public Fragments(WorkoutFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
      }

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      /**
       * Not a ResponseFieldMapper, because its map also needs the marker field. Item.Mapper calls
       * it directly.
       */
      public static final class Mapper {
        final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        public TodayQuery.Item.Fragments map(ResponseReader reader, ResponseField field) {
          // readFragment hands the lambda a reader over the item's own fields, and
          // WorkoutFragmentMapper reads the workout values from there.
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new TodayQuery.Item.Fragments(workoutFragment);
        }
      }
    }
  }

  /**
   * The featured collection section. Unlike the other sections it holds one item rather than a
   * list, so FIELDS[2] is built with forObject and read with readObject.
   */
  public static final class Featured_collection {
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

    public final TodayQuery.Item1 item;

    public Featured_collection(String __typename, String title, TodayQuery.Item1 item) {
      this.__typename = __typename;
      this.title = title;
      this.item = item;
    }

    public String title() {
      return this.title;
    }

    public TodayQuery.Item1 item() {
      return this.item;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Featured_collection> {
      final TodayQuery.Item1.Mapper item1FieldMapper = new TodayQuery.Item1.Mapper();

      @Override
      public TodayQuery.Featured_collection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // A null item leaves item null. Otherwise Item1.Mapper wraps the collection values in an
        // ExploreCollectionFragment.
        final TodayQuery.Item1 item = reader.readObject(FIELDS[2], (ResponseReader.ObjectReader<TodayQuery.Item1>) r -> item1FieldMapper.map(r));
        return new TodayQuery.Featured_collection(__typename, title, item);
      }
    }
  }

  /**
   * Same shape as Item, but its Fragments holds an ExploreCollectionFragment, matching the
   * exploreCollectionFragment spread under featured_collection.item.
   */
  public static final class Item1 {
    /**
     * Marker entry with the same role as in Item: index 1 is passed to Fragments.Mapper, not read
     * as a value.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final TodayQuery.Item1.Fragments fragments;

    public Item1(String __typename, TodayQuery.Item1.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public TodayQuery.Item1.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item1> {
      final TodayQuery.Item1.Fragments.Mapper fragmentsFieldMapper = new TodayQuery.Item1.Fragments.Mapper();

      @Override
      public TodayQuery.Item1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reuses the reader of this object, so the collection fragment sees the same fields as the
        // __typename read above.
        final TodayQuery.Item1.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new TodayQuery.Item1(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final ExploreCollectionFragment exploreCollectionFragment;

      public Fragments(ExploreCollectionFragment exploreCollectionFragment) {
        this.exploreCollectionFragment = exploreCollectionFragment;
      }

      public ExploreCollectionFragment exploreCollectionFragment() {
        return this.exploreCollectionFragment;
      }

      /**
       * Called directly by Item1.Mapper with the marker field, in the same way as
       * Item.Fragments.Mapper.
       */
      public static final class Mapper {
        final ExploreCollectionFragment.Mapper exploreCollectionFragmentFieldMapper = new ExploreCollectionFragment.Mapper();

        public TodayQuery.Item1.Fragments map(ResponseReader reader, ResponseField field) {
          // The lambda's reader covers this item's fields, which ExploreCollectionFragment.Mapper
          // reads (id, title, description, workoutsCount, new, image in the query).
          final ExploreCollectionFragment exploreCollectionFragment = reader.readFragment(field, (ResponseReader.ObjectReader<ExploreCollectionFragment>) r -> exploreCollectionFragmentFieldMapper.map(r));
          return new TodayQuery.Item1.Fragments(exploreCollectionFragment);
        }
      }
    }
  }

  /**
   * The top picks section: like Header, plus an optional subtitle, with workout entries wrapped as
   * Item2.
   */
  public static final class Top_picks {
    /**
     * Four entries read by index 0 to 3. subtitle sits at index 2, between title and items, so
     * adding a field here means updating the indexes in Mapper.map.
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

    public final List<TodayQuery.Item2> items;

    public Top_picks(String __typename, String title, String subtitle, List<TodayQuery.Item2> items) {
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

    public List<TodayQuery.Item2> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Top_picks> {
      final TodayQuery.Item2.Mapper item2FieldMapper = new TodayQuery.Item2.Mapper();

      @Override
      public TodayQuery.Top_picks map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String subtitle = reader.readString(FIELDS[2]);
        // Same element-by-element read as in Header, but each element goes through
        // item2FieldMapper into an Item2.
        final List<TodayQuery.Item2> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<TodayQuery.Item2>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Item2>) r -> item2FieldMapper.map(r)));
        return new TodayQuery.Top_picks(__typename, title, subtitle, items);
      }
    }
  }

  /**
   * Structurally identical to Item and Item3, but the three are unrelated Java types. Code that
   * handles workout entries from several sections therefore has to go through
   * fragments().workoutFragment() instead of sharing one element type.
   */
  public static final class Item2 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final TodayQuery.Item2.Fragments fragments;

    public Item2(String __typename, TodayQuery.Item2.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public TodayQuery.Item2.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item2> {
      final TodayQuery.Item2.Fragments.Mapper fragmentsFieldMapper = new TodayQuery.Item2.Fragments.Mapper();

      @Override
      public TodayQuery.Item2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same marker handoff as in Item.Mapper, with FIELDS[1] naming the fragment slot.
        final TodayQuery.Item2.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new TodayQuery.Item2(__typename, fragments);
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

        public TodayQuery.Item2.Fragments map(ResponseReader reader, ResponseField field) {
          // Builds the WorkoutFragment from the item's own fields through the reader readFragment
          // supplies.
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new TodayQuery.Item2.Fragments(workoutFragment);
        }
      }
    }
  }

  /**
   * The trending section, with the same layout and reading order as Top_picks, but its items are
   * typed as Item3.
   */
  public static final class Trending {
    /**
     * Indexes 0 to 3 match the reads in Mapper.map in the order __typename, title, subtitle,
     * items.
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

    public final List<TodayQuery.Item3> items;

    public Trending(String __typename, String title, String subtitle, List<TodayQuery.Item3> items) {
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

    public List<TodayQuery.Item3> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Trending> {
      final TodayQuery.Item3.Mapper item3FieldMapper = new TodayQuery.Item3.Mapper();

      @Override
      public TodayQuery.Trending map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String subtitle = reader.readString(FIELDS[2]);
        // Each trending element is read as an object and passed to item3FieldMapper. A null list
        // field stays null.
        final List<TodayQuery.Item3> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<TodayQuery.Item3>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Item3>) r -> item3FieldMapper.map(r)));
        return new TodayQuery.Trending(__typename, title, subtitle, items);
      }
    }
  }

  /**
   * Workout entry for the trending list, another separate type with the same shape as Item and
   * Item2.
   */
  public static final class Item3 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final TodayQuery.Item3.Fragments fragments;

    public Item3(String __typename, TodayQuery.Item3.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public TodayQuery.Item3.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item3> {
      final TodayQuery.Item3.Fragments.Mapper fragmentsFieldMapper = new TodayQuery.Item3.Fragments.Mapper();

      @Override
      public TodayQuery.Item3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Hands the same reader to the fragment mapper so the workout fragment is read from this
        // element.
        final TodayQuery.Item3.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new TodayQuery.Item3(__typename, fragments);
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

        public TodayQuery.Item3.Fragments map(ResponseReader reader, ResponseField field) {
          // readFragment runs WorkoutFragmentMapper over the element's fields and stores the
          // result in a new Fragments.
          final WorkoutFragment workoutFragment = reader.readFragment(field, (ResponseReader.ObjectReader<WorkoutFragment>) r -> workoutFragmentFieldMapper.map(r));
          return new TodayQuery.Item3.Fragments(workoutFragment);
        }
      }
    }
  }

  /**
   * The popular collections section: a title and a list of collections, each wrapped as Item4. It
   * is the list counterpart of Featured_collection's single item.
   */
  public static final class Popular_collections {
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

    public final List<TodayQuery.Item4> items;

    public Popular_collections(String __typename, String title, List<TodayQuery.Item4> items) {
      this.__typename = __typename;
      this.title = title;
      this.items = items;
    }

    public String title() {
      return this.title;
    }

    public List<TodayQuery.Item4> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Popular_collections> {
      final TodayQuery.Item4.Mapper item4FieldMapper = new TodayQuery.Item4.Mapper();

      @Override
      public TodayQuery.Popular_collections map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Every element goes through the shared item4FieldMapper, and the list keeps the server's
        // order.
        final List<TodayQuery.Item4> items = reader.readList(FIELDS[2], (ResponseReader.ListReader<TodayQuery.Item4>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Item4>) r -> item4FieldMapper.map(r)));
        return new TodayQuery.Popular_collections(__typename, title, items);
      }
    }
  }

  /**
   * Collection entry for the popular list. It matches Item1 in shape but is a distinct type, so
   * the collection values are reached through fragments().exploreCollectionFragment().
   */
  public static final class Item4 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final TodayQuery.Item4.Fragments fragments;

    public Item4(String __typename, TodayQuery.Item4.Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public TodayQuery.Item4.Fragments fragments() {
      return this.fragments;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item4> {
      final TodayQuery.Item4.Fragments.Mapper fragmentsFieldMapper = new TodayQuery.Item4.Fragments.Mapper();

      @Override
      public TodayQuery.Item4 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Passes the marker at FIELDS[1] together with the current reader, so the fragment is read
        // from this same collection object.
        final TodayQuery.Item4.Fragments fragments = fragmentsFieldMapper.map(reader, FIELDS[1]);
        return new TodayQuery.Item4(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final ExploreCollectionFragment exploreCollectionFragment;

      public Fragments(ExploreCollectionFragment exploreCollectionFragment) {
        this.exploreCollectionFragment = exploreCollectionFragment;
      }

      public ExploreCollectionFragment exploreCollectionFragment() {
        return this.exploreCollectionFragment;
      }

      public static final class Mapper {
        final ExploreCollectionFragment.Mapper exploreCollectionFragmentFieldMapper = new ExploreCollectionFragment.Mapper();

        public TodayQuery.Item4.Fragments map(ResponseReader reader, ResponseField field) {
          // Builds the ExploreCollectionFragment from the element's own fields and wraps it in a
          // new Fragments.
          final ExploreCollectionFragment exploreCollectionFragment = reader.readFragment(field, (ResponseReader.ObjectReader<ExploreCollectionFragment>) r -> exploreCollectionFragmentFieldMapper.map(r));
          return new TodayQuery.Item4.Fragments(exploreCollectionFragment);
        }
      }
    }
  }

  /**
   * A filter group with an id, a title and a list of plain Item5 entries. No fragments are
   * involved, so this class's Mapper reads every value directly.
   */
  public static final class Filter_group {
    /**
     * id is declared as a custom scalar with CustomType.ID. It is therefore read with
     * readCustomType and converted by the ScalarTypeAdapters given to parse, rather than read with
     * readString.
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
     * Holds the ID scalar after conversion by the reader, stored as a String.
     */
    public final String id;

    public final String title;

    public final List<TodayQuery.Item5> items;

    public Filter_group(String __typename, String id, String title, List<TodayQuery.Item5> items) {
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

    public List<TodayQuery.Item5> items() {
      return this.items;
    }

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Filter_group> {
      final TodayQuery.Item5.Mapper item5FieldMapper = new TodayQuery.Item5.Mapper();

      @Override
      public TodayQuery.Filter_group map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast works only because forCustomType created the entry at index 1. Moving it to
        // another index without changing this line makes the cast fail at run time.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        // Filter items are plain objects, so each element goes straight to item5FieldMapper
        // without a fragment step.
        final List<TodayQuery.Item5> items = reader.readList(FIELDS[3], (ResponseReader.ListReader<TodayQuery.Item5>) item -> item.readObject((ResponseReader.ObjectReader<TodayQuery.Item5>) r -> item5FieldMapper.map(r)));
        return new TodayQuery.Filter_group(__typename, id, title, items);
      }
    }
  }

  /**
   * Leaf of the filter tree, with only id and title. It has no nested objects, so its Mapper holds
   * no child mapper.
   */
  public static final class Item5 {
    /**
     * Mirrors Filter_group's first three entries: a non-optional __typename, then id as a custom
     * ID scalar, then an optional title.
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

    public static final class Mapper implements ResponseFieldMapper<TodayQuery.Item5> {

      @Override
      public TodayQuery.Item5 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same custom-scalar read as in Filter_group.Mapper. It depends on FIELDS[1] being the
        // forCustomType entry.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        return new TodayQuery.Item5(__typename, id, title);
      }
    }
  }
}
