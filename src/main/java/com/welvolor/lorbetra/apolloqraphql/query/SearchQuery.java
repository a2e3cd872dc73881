package com.welvolor.lorbetra.apolloqraphql.query;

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

/**
 * Search operation over workouts, songs, recipes and collections. It passes a keyword and a page
 * size of 300 as variables.
 */
public final class SearchQuery implements q3.o_2 {
    public static final String QUERY_DOCUMENT = p.g_2.x("query Search($keyword: String!, $first: Int!) {\n  search(query: $keyword, first: $first) {\n    __typename\n    ...previewWorkoutFragment\n    ...previewSongFragment\n    ...previewRecipeFragment\n    ...previewCollectionFragment\n  }\n}\nfragment previewWorkoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  duration\n  resourceType\n  image {\n    __typename\n    thumb\n    portrait\n    landscape\n    square\n  }\n  free\n}\nfragment previewSongFragment on SongType {\n  __typename\n  id\n  title\n  duration\n  resourceType\n  squaredPicture\n  portraitPicture\n  picture\n  free\n}\nfragment previewRecipeFragment on RecipeType {\n  __typename\n  id\n  title\n  free\n  duration\n  picture1x1\n}\nfragment previewCollectionFragment on CollectionType {\n  __typename\n  id\n  title\n  subtitle\n  resourceType\n  image {\n    __typename\n    landscape\n    square\n  }\n  workoutsCount\n  songsCount\n}");
    public static final q3.n OPERATION_NAME = new q3.n() {
        @Override
        public final String name() {
            return "Search";
        }
    };
    public final SearchVariables variables;

    /**
     * Only null is rejected. An empty or blank keyword is passed on unchanged.
     */
    public SearchQuery(String str) {
        if (str == null) {
            throw new NullPointerException("keyword == null");
        }
        // Variables are fixed at construction, so another keyword needs a new query object.
        this.variables = new SearchVariables(str);
    }

    @Override
    public final String a() {
        return "ee32bad13a970d1e710bdd59466130162e9f0960ac60f9c7d86b3d222b495878";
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
        return (Data) data;
    }

    @Override
    public final q3.m_2.b_2 e() {
        // Each instance carries its own keyword, so its own variables object is returned.
        return this.variables;
    }

    @Override
    public final kk.g_2 f(boolean autoPersistQueries, boolean withQueryDocument, q3.r_2 scalarTypeAdapters) throws IOException {
        return re.b_2.o(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument);
    }

    @Override
    public final q3.n name() {
        return OPERATION_NAME;
    }

    /**
     * Result of one search. The list itself is required; its items are mapped by SearchItemMapper.
     */
    public static final class Data implements q3.m_2.a_2 {
        public static final q3.p_2[] FIELDS;
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final List<SearchItem> search;

        static {
            q3.p_2[] responseFieldArr = new q3.p_2[1];
            w2.a0 arguments = new w2.a0(2);
            arguments.k("query", a9.k0_2.n(2, "kind", "Variable", "variableName", "keyword"));
            // first is described as a reference to the variable named first, matching first:
            // $first in QUERY_DOCUMENT. Renaming that variable means changing this map too.
            w2.a0 firstArgument = new w2.a0(2);
            firstArgument.k("kind", "Variable");
            firstArgument.k("variableName", "first");
            arguments.k("first", firstArgument.i());
            responseFieldArr[0] = q3.p_2.f("search", "search", arguments.i(), false, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        public Data(List<SearchItem> list) {
            // A null list fails construction. An empty list is a valid result with no matches.
            if (list == null) {
                throw new NullPointerException("search == null");
            }
            this.search = list;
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
                // Example: an empty result list hashes to 1000003 ^ 1 = 1000002.
                this.hashCode = 1000003 ^ this.search.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{search=");
                sb.append(this.search);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public static final class Mapper implements s3.i_2<Data> {
            public final SearchItem.SearchItemMapper searchItemMapper = new SearchItem.SearchItemMapper();

            @Override
            public final Object a(f4.a_2 reader) {
                List list = reader.h(Data.FIELDS[0], new SearchListReader(this));
                return new Data(list);
            }
        }
    }

    /**
     * One search result. Any of its four preview fragments may be null.
     */
    public static final class SearchItem {
        public static final q3.p_2[] FIELDS = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.h("__typename", "__typename", false, Collections.emptyList())};
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public SearchItem(String str, Fragments fragments2) {
            if (str == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = str;
            this.fragments = fragments2;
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
                // The label reads "Search", not the class name, which matters when searching logs.
                this.$toString = "Search{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * All four fields may be null. equals treats null as its own value, and hashCode counts it
         * as 0.
         */
        public static final class Fragments {
            public volatile transient String $toString;
            public volatile transient int hashCode;
            public volatile transient boolean hashCodeComputed;
            public final PreviewWorkoutFragment previewWorkoutFragment;
            public final PreviewSongFragment previewSongFragment;
            public final PreviewRecipeFragment previewRecipeFragment;
            public final PreviewCollectionFragment previewCollectionFragment;

            public Fragments(PreviewWorkoutFragment previewWorkoutFragment2, PreviewSongFragment previewSongFragment2, PreviewRecipeFragment previewRecipeFragment2, PreviewCollectionFragment previewCollectionFragment2) {
                this.previewWorkoutFragment = previewWorkoutFragment2;
                this.previewSongFragment = previewSongFragment2;
                this.previewRecipeFragment = previewRecipeFragment2;
                this.previewCollectionFragment = previewCollectionFragment2;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments fragments = (Fragments) obj;
                    PreviewWorkoutFragment previewWorkoutFragment2 = this.previewWorkoutFragment;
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
                    // Fields are folded in a fixed order (workout, song, recipe, collection),
                    // multiplying by 1000003 between steps. The same fragment placed in a
                    // different slot therefore gives a different hash.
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

            public static final class Mapper implements s3.i_2<Fragments> {
                /**
                 * Each entry carries one type condition. Index order 0 to 3 must match the order
                 * a() reads them and the order of the Fragments constructor arguments.
                 */
                public static final q3.p_2[] FIELDS = {q3.p_2.d(Arrays.asList(new q3.p_2.b_2[]{q3.p_2.b_2.a(new String[]{"WorkoutType"})})),
                        q3.p_2.d(Arrays.asList(new q3.p_2.b_2[]{q3.p_2.b_2.a(new String[]{"SongType"})})),
                        q3.p_2.d(Arrays.asList(new q3.p_2.b_2[]{q3.p_2.b_2.a(new String[]{"RecipeType"})})),
                        q3.p_2.d(Arrays.asList(new q3.p_2.b_2[]{q3.p_2.b_2.a(new String[]{"CollectionType"})}))};
                public final PreviewWorkoutFragment.WorkoutMapper previewWorkoutFragmentMapper = new PreviewWorkoutFragment.WorkoutMapper();
                public final PreviewSongFragment.SongMapper previewSongFragmentMapper = new PreviewSongFragment.SongMapper();
                public final PreviewRecipeFragment.RecipeMapper previewRecipeFragmentMapper = new PreviewRecipeFragment.RecipeMapper();
                public final PreviewCollectionFragment.PreviewCollectionFragmentMapper previewCollectionFragmentMapper = new PreviewCollectionFragment.PreviewCollectionFragmentMapper();

                @Override
                public final Fragments a(s3.j_2 reader) {
                    q3.p_2[] fields = Mapper.FIELDS;
                    // Workout and collection fragments go through this mapper's instances; song
                    // and recipe use static map methods.
                    PreviewWorkoutFragment workoutFragment = reader.d(fields[0], new s3.j_2.b_2() {
                        @Override
                        public final Object a(s3.j_2 fragmentReader) {
                            return Mapper.this.previewWorkoutFragmentMapper.a(fragmentReader);
                        }
                    });
                    PreviewSongFragment songFragment = reader.d(fields[1], new s3.j_2.b_2() {
                        @Override
                        public final Object a(s3.j_2 fragmentReader) {
                            return PreviewSongFragment.SongMapper.map(fragmentReader);
                        }
                    });
                    PreviewRecipeFragment recipeFragment = reader.d(fields[2], new s3.j_2.b_2() {
                        @Override
                        public final Object a(s3.j_2 fragmentReader) {
                            return PreviewRecipeFragment.RecipeMapper.map(fragmentReader);
                        }
                    });
                    PreviewCollectionFragment collectionFragment = reader.d(fields[3], new s3.j_2.b_2() {
                        @Override
                        public final Object a(s3.j_2 fragmentReader) {
                            return Mapper.this.previewCollectionFragmentMapper.a(fragmentReader);
                        }
                    });
                    return new Fragments(workoutFragment, songFragment, recipeFragment, collectionFragment);
                }
            }
        }

        public static final class SearchItemMapper implements s3.i_2<SearchItem> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final Object a(f4.a_2 reader) {
                String typename = reader.b(SearchItem.FIELDS[0]);
                // This cast requires the reader to also implement s3.j_2. Any other reader causes
                // ClassCastException.
                Fragments fragments = this.fragmentsFieldMapper.a((s3.j_2) reader);
                return new SearchItem(typename, fragments);
            }
        }
    }

    /**
     * Variables for one search. valueMap and the writer below must list the same names and values.
     */
    public static final class SearchVariables extends q3.m_2.b_2 {
        /**
         * LinkedHashMap keeps keyword before first, the same order in which the writer emits them.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();
        public final String keyword;
        // Page size is fixed; it is not taken from the caller.
        public final int first;

        public SearchVariables(String str) {
            this.keyword = str;
            // Kept equal to the value put into valueMap below.
            this.first = 300;
            this.valueMap.put("keyword", str);
            this.valueMap.put("first", 300);
        }

        @Override
        public final s3.d_2 b() {
            return new s3.d_2() {
                @Override
                public final void a(s3.e_2 writer) throws IOException {
                    writer.a("keyword", SearchVariables.this.keyword);
                    writer.b("first", SearchVariables.this.first);
                }
            };
        }

        @Override
        public final Map<String, Object> c() {
            // Callers get a read-only view of valueMap itself, which is filled only in the
            // constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
