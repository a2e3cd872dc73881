/*
 * Defines a keyword search that returns a mixed list of workouts, songs, recipes and collections,
 * each described by a preview fragment. A SearchQuery is built from the keyword. Its
 * SearchVariables holds that keyword and a page size of 300, and exposes them both as a read-only
 * map and through a marshaller that writes them into the request body. When a reply is parsed,
 * Data.Mapper reads the search list. For each element, SearchItemMapper reads __typename and then
 * Fragments.Mapper, which tries the four fragments in turn; each fragment entry carries a type
 * condition, so the reader fills only those matching the element's type and leaves the rest null.
 * Result objects are immutable and cache hashCode and toString on first use.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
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

import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewRecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewSongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewWorkoutFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchQuery implements Query<SearchQuery.Data, SearchQuery.Data, Operation.Variables> {
    /**
     * $keyword and $first are both declared non-null, and their names must stay in step with the
     * keys used in SearchVariables and in the argument maps of Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Search($keyword: String!, $first: Int!) {\n  search(query: $keyword, first: $first) {\n    __typename\n    ...previewWorkoutFragment\n    ...previewSongFragment\n    ...previewRecipeFragment\n    ...previewCollectionFragment\n  }\n}\nfragment previewWorkoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  duration\n  resourceType\n  image {\n    __typename\n    thumb\n    portrait\n    landscape\n    square\n  }\n  free\n}\nfragment previewSongFragment on SongType {\n  __typename\n  id\n  title\n  duration\n  resourceType\n  squaredPicture\n  portraitPicture\n  picture\n  free\n}\nfragment previewRecipeFragment on RecipeType {\n  __typename\n  id\n  title\n  free\n  duration\n  picture1x1\n}\nfragment previewCollectionFragment on CollectionType {\n  __typename\n  id\n  title\n  subtitle\n  resourceType\n  image {\n    __typename\n    landscape\n    square\n  }\n  workoutsCount\n  songsCount\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "Search";
        }
    };
    /**
     * Created once in the constructor. variables() returns this same instance, so the keyword
     * cannot change after construction.
     */
    public final SearchVariables variables;

    /**
     * A null keyword fails here, before any request is made. An empty keyword is accepted and sent
     * as it is.
     */
    public SearchQuery(String keyword) {
        if (keyword == null) {
            throw new NullPointerException("keyword == null");
        }
        this.variables = new SearchVariables(keyword);
    }

    @Override
    public final String operationId() {
        // A fixed string, passed to the composer as the persisted-query hash when
        // composeRequestBody is called with autoPersistQueries set.
        return "ee32bad13a970d1e710bdd59466130162e9f0960ac60f9c7d86b3d222b495878";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh Data.Mapper on each call, with its own item and fragment mappers.
        return new Data.Mapper();
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final SearchQuery.Data wrapData(SearchQuery.Data data) {
        // The raw and wrapped data types are the same class, so the cast returns the argument
        // unchanged.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // Returns the SearchVariables instance, whose marshaller writes keyword and first into the
        // request body.
        return this.variables;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The caller chooses whether to send the persisted-query hash, the full document, or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Set once in the static block below. It holds a single entry, the search list.
         */
        public static final ResponseField[] FIELDS;
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        /**
         * Required: the constructor rejects null, though an empty list is allowed.
         */
        public final List<SearchItem> search;

        public List<SearchItem> search() {
          return this.search;
        }

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(2);
            // An argument given as a map with kind Variable and a variableName refers to an
            // operation variable instead of a literal. Here the field's query argument is bound to
            // the keyword variable, as in search(query: $keyword, ...) in the document.
            arguments.put("query", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "keyword").build());
            // The first argument uses the same variable form. Its variableName, first, matches the
            // key that SearchVariables puts in its value map.
            UnmodifiableMapBuilder firstArgument = new UnmodifiableMapBuilder(2);
            firstArgument.put("kind", "Variable");
            firstArgument.put("variableName", "first");
            arguments.put("first", firstArgument.build());
            // false marks the search list as required, which matches the null check in the
            // constructor.
            fields[0] = ResponseField.forList("search", "search", arguments.build(), false, Collections.emptyList());
            FIELDS = fields;
        }

        public Data(List<SearchItem> search) {
            if (search == null) {
                throw new NullPointerException("search == null");
            }
            this.search = search;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                return this.search.equals(((Data) obj).search);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // An empty search list has the standard List hash of 1, which gives 1000003 ^ 1 =
                // 1000002.
                this.hashCode = 1000003 ^ this.search.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            // Built once and cached. It prints every element through that element's own toString.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{search=");
                sb.append(this.search);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * The item mapper is created with the data mapper and stays reachable through this
             * instance for the list reader.
             */
            public final SearchItem.SearchItemMapper searchItemMapper = new SearchItem.SearchItemMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // The search list is read through a SearchDataFetcher given this mapper. A null
                // list makes the Data constructor throw.
                List list = reader.readList(Data.FIELDS[0], new SearchDataFetcher(this));
                return new Data(list);
            }
        }
    }

    public static final class SearchItem {
        /**
         * Only index 0 is read, by SearchItemMapper. Both entries describe the same required
         * __typename.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final String typename;

        /**
         * The GraphQL type name of the element. This is the value the fragment type conditions are
         * checked against.
         */
        public String __typename() {
            return this.typename;
        }
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        /**
         * typename is required. fragments is stored unchecked, but equals and hashCode dereference
         * it, so callers pass a non-null holder.
         */
        public SearchItem(String typename, Fragments fragments) {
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
            if (obj instanceof SearchItem) {
                SearchItem searchItem = (SearchItem) obj;
                return this.typename.equals(searchItem.typename) && this.fragments.equals(searchItem.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // The text begins with Search{, the GraphQL field name, not the class name
                // SearchItem.
                this.$toString = "Search{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public static final class Fragments {
            public volatile transient String $toString;
            public volatile transient int hashCode;
            public volatile transient boolean hashCodeComputed;
            public final PreviewWorkoutFragment previewWorkoutFragment;

            public PreviewWorkoutFragment previewWorkoutFragment() {
              return this.previewWorkoutFragment;
            }
            public final PreviewSongFragment previewSongFragment;

            public PreviewSongFragment previewSongFragment() {
              return this.previewSongFragment;
            }
            public final PreviewRecipeFragment previewRecipeFragment;

            public PreviewRecipeFragment previewRecipeFragment() {
              return this.previewRecipeFragment;
            }
            public final PreviewCollectionFragment previewCollectionFragment;

            public PreviewCollectionFragment previewCollectionFragment() {
              return this.previewCollectionFragment;
            }

            /**
             * None of the four arguments is checked. Each one is null unless the reader matched
             * its type condition, so normally one is set for an element of a known type.
             */
            public Fragments(PreviewWorkoutFragment previewWorkoutFragment, PreviewSongFragment previewSongFragment, PreviewRecipeFragment previewRecipeFragment, PreviewCollectionFragment previewCollectionFragment) {
                this.previewWorkoutFragment = previewWorkoutFragment;
                this.previewSongFragment = previewSongFragment;
                this.previewRecipeFragment = previewRecipeFragment;
                this.previewCollectionFragment = previewCollectionFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments fragments = (Fragments) obj;
                    PreviewWorkoutFragment previewWorkoutFragment2 = this.previewWorkoutFragment;
                    // Compares the four fragments in declaration order, each null-aware, and stops
                    // at the first mismatch. Two holders with all four fragments null are equal.
                    if (previewWorkoutFragment2 != null ? previewWorkoutFragment2.equals(fragments.previewWorkoutFragment) : fragments.previewWorkoutFragment == null) {
                        PreviewSongFragment previewSongFragment2 = this.previewSongFragment;
                        if (previewSongFragment2 != null ? previewSongFragment2.equals(fragments.previewSongFragment) : fragments.previewSongFragment == null) {
                            PreviewRecipeFragment previewRecipeFragment2 = this.previewRecipeFragment;
                            if (previewRecipeFragment2 != null ? previewRecipeFragment2.equals(fragments.previewRecipeFragment) : fragments.previewRecipeFragment == null) {
                                PreviewCollectionFragment previewCollectionFragment2 = this.previewCollectionFragment;
                                PreviewCollectionFragment previewCollectionFragment3 = fragments.previewCollectionFragment;
                                return previewCollectionFragment2 == null ? previewCollectionFragment3 == null : previewCollectionFragment2.equals(previewCollectionFragment3);
                            }
                        }
                    }
                    return false;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    PreviewWorkoutFragment previewWorkoutFragment2 = this.previewWorkoutFragment;
                    // Folds the four hashes in declaration order, counting null as 0 and
                    // multiplying by 1000003 between steps. Because of this, the same fragment in
                    // a different slot gives a different hash.
                    int hashCode2 = ((previewWorkoutFragment2 == null ? 0 : previewWorkoutFragment2.hashCode()) ^ 1000003) * 1000003;
                    PreviewSongFragment previewSongFragment2 = this.previewSongFragment;
                    int hashCode3 = (hashCode2 ^ (previewSongFragment2 == null ? 0 : previewSongFragment2.hashCode())) * 1000003;
                    PreviewRecipeFragment previewRecipeFragment2 = this.previewRecipeFragment;
                    int hashCode4 = (hashCode3 ^ (previewRecipeFragment2 == null ? 0 : previewRecipeFragment2.hashCode())) * 1000003;
                    PreviewCollectionFragment previewCollectionFragment2 = this.previewCollectionFragment;
                    this.hashCode = hashCode4 ^ (previewCollectionFragment2 != null ? previewCollectionFragment2.hashCode() : 0);
                    this.hashCodeComputed = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{previewWorkoutFragment=");
                    l.append(this.previewWorkoutFragment);
                    l.append(", previewSongFragment=");
                    l.append(this.previewSongFragment);
                    l.append(", previewRecipeFragment=");
                    l.append(this.previewRecipeFragment);
                    l.append(", previewCollectionFragment=");
                    l.append(this.previewCollectionFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Each entry carries a type condition naming one GraphQL type. The reader yields
                 * null for an entry whose name differs from the element's __typename, so a
                 * WorkoutType element fills only the first slot.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"WorkoutType"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SongType"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"RecipeType"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"CollectionType"})}))};
                public final PreviewWorkoutFragment.Mapper previewWorkoutFragmentMapper = new PreviewWorkoutFragment.Mapper();
                public final PreviewSongFragment.Mapper previewSongFragmentMapper = new PreviewSongFragment.Mapper();
                public final PreviewRecipeFragment.Mapper previewRecipeFragmentMapper = new PreviewRecipeFragment.Mapper();
                public final PreviewCollectionFragment.Mapper previewCollectionFragmentMapper = new PreviewCollectionFragment.Mapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    ResponseField[] fields = Mapper.FIELDS;
                    // All four fragments are attempted on the same element in this fixed order.
                    // Workout and collection go through this instance's mappers, while song and
                    // recipe use static read methods on their Mapper classes.
                    PreviewWorkoutFragment workoutFragment = (PreviewWorkoutFragment) reader.readFragment(fields[0], new ResponseReader.ObjectReader() {
                        @Override
                        public final Object read(ResponseReader fragmentReader) {
                            return Mapper.this.previewWorkoutFragmentMapper.map(fragmentReader);
                        }
                    });
                    PreviewSongFragment songFragment = (PreviewSongFragment) reader.readFragment(fields[1], new ResponseReader.ObjectReader() {
                        @Override
                        public final Object read(ResponseReader fragmentReader) {
                            return PreviewSongFragment.Mapper.read(fragmentReader);
                        }
                    });
                    PreviewRecipeFragment recipeFragment = (PreviewRecipeFragment) reader.readFragment(fields[2], new ResponseReader.ObjectReader() {
                        @Override
                        public final Object read(ResponseReader fragmentReader) {
                            return PreviewRecipeFragment.Mapper.read(fragmentReader);
                        }
                    });
                    PreviewCollectionFragment collectionFragment = (PreviewCollectionFragment) reader.readFragment(fields[3], new ResponseReader.ObjectReader() {
                        @Override
                        public final Object read(ResponseReader fragmentReader) {
                            return Mapper.this.previewCollectionFragmentMapper.map(fragmentReader);
                        }
                    });
                    // The holder is built even when all four fragments came back null, for example
                    // for an element whose __typename matches none of the conditions.
                    return new Fragments(workoutFragment, songFragment, recipeFragment, collectionFragment);
                }
            }
        }

        public static final class SearchItemMapper implements ResponseFieldMapper<SearchItem> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final SearchItem map(ResponseReader reader) {
                // Reads __typename, then passes the same reader to the fragments mapper. The
                // fragment fields therefore come from this same JSON object, not from a nested
                // one.
                String typename = reader.readString(SearchItem.FIELDS[0]);
                // This cast requires the reader to also implement ResponseReader. Any other reader causes
                // ClassCastException.
                Fragments fragments = this.fragmentsFieldMapper.map((ResponseReader) reader);
                return new SearchItem(typename, fragments);
            }
        }
    }

    public static final class SearchVariables extends Operation.Variables {
        /**
         * Insertion-ordered, so valueMap() lists keyword before first. transient keeps the map out
         * of Java serialization.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();
        public final String keyword;
        // Page size is fixed; it is not taken from the caller.
        public final int first;

        public int first() {
          return this.first;
        }

        /**
         * keyword is not checked here; SearchQuery rejects null before calling this constructor.
         */
        public SearchVariables(String keyword) {
            this.keyword = keyword;
            // 300 is set both in the field and in the map so that the marshaller and valueMap
            // always report the same page size.
            this.first = 300;
            this.valueMap.put("keyword", keyword);
            this.valueMap.put("first", 300);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            // A new marshaller on each call. It writes keyword as a string and first as an int,
            // under the names the document declares.
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("keyword", SearchVariables.this.keyword);
                    writer.writeInt("first", SearchVariables.this.first);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // A read-only view over the live map, so callers cannot add, replace or remove
            // variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the whole JSON reply and uses responseFieldMapper() for the data. The three overloads
    // below all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so that the BufferedSource overload can consume them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when no adapters are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries are off and the full document is included, with the caller's scalar
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same request body as above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
