/*
 * Defines a GraphQL query that takes no arguments and asks for all recipe benefits and all recipe
 * categories, each with its recipes, plus three lists of recipes filtered by diet type. It also
 * turns the response into immutable value objects and writes those objects back out.
 * responseFieldMapper() returns a Data.Mapper, which reads the five top-level lists in order and
 * hands each element to the Mapper of its nested type. Every recipe-bearing type then reads
 * __typename and makes a conditional read that delegates to RecipeFragment.Mapper. Each
 * marshaller() walks the same path in reverse, using the same static $responseFields entries in
 * the same index order as the mappers. Every nested data class computes its hashCode and toString
 * once and caches them in transient volatile fields.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Apollo operation for the AllRecipeFilters query. It fetches all recipe benefits and categories
 * with their recipes, plus the recipes for three diet types. Every recipe is filled through
 * RecipeFragment.
 */
public final class AllRecipeFiltersQuery
implements Query<AllRecipeFiltersQuery.Data, AllRecipeFiltersQuery.Data, Operation.Variables> {
    /**
     * Returned unchanged by operationId(). It is not derived from QUERY_DOCUMENT here, so changing
     * one does not update the other.
     */
    public static final String OPERATION_ID = "ff147f81b4481a9162eae0633bee2d81807285110a293825bb313a3fb6ddce7e";
    /**
     * The selections here and the recipeFragment definition must agree with the $responseFields
     * arrays and mappers below. Every key they read is a response name requested here. Each
     * "__typename" selection backs the required __typename entry at index 0 of the nested types.
     * The diet types are literals in the text rather than variables.
     */
    public static final String QUERY_DOCUMENT = "query AllRecipeFilters {\n"
            + "  allRecipeBenefits {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "    recipes {\n"
            + "      __typename\n"
            + "      ...recipeFragment\n"
            + "    }\n"
            + "  }\n"
            + "  allRecipeCategories {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "    recipes {\n"
            + "      __typename\n"
            + "      ...recipeFragment\n"
            + "    }\n"
            + "  }\n"
            + "  veganDiet:recipesByDiet(type: \"vegan\") {\n"
            + "    __typename\n"
            + "    ...recipeFragment\n"
            + "  }\n"
            + "  vegetarianDiet:recipesByDiet(type: \"vegetarian\") {\n"
            + "    __typename\n"
            + "    ...recipeFragment\n"
            + "  }\n"
            + "  glutenFreeDiet:recipesByDiet(type: \"gluten_free\") {\n"
            + "    __typename\n"
            + "    ...recipeFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment recipeFragment on RecipeType {\n"
            + "  __typename\n"
            + "  id\n"
            + "  free\n"
            + "  title\n"
            + "  description\n"
            + "  duration\n"
            + "  glutenFree\n"
            + "  verticalPicture\n"
            + "  horizontalPicture\n"
            + "  ingredientsPicture\n"
            + "  vegan\n"
            + "  vegetarian\n"
            + "  listed\n"
            + "  category {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "  }\n"
            + "  benefit {\n"
            + "    __typename\n"
            + "    title\n"
            + "  }\n"
            + "  signatureIngredient {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "    description\n"
            + "    category\n"
            + "    image\n"
            + "  }\n"
            + "  steps {\n"
            + "    __typename\n"
            + "    number\n"
            + "    description\n"
            + "  }\n"
            + "  theme {\n"
            + "    __typename\n"
            + "    title\n"
            + "  }\n"
            + "  tooltips {\n"
            + "    __typename\n"
            + "    description\n"
            + "    left\n"
            + "    top\n"
            + "  }\n"
            + "}";
    /**
     * Matches the name written after "query" in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        // Implements the one method of OperationName with a constant string, so every call returns
        // the same name.
        @Override
        public String name() {
            return "AllRecipeFilters";
        }
    };

    /**
     * The query takes no arguments, so variables are always the shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Returns a fresh Builder on every call. The Builder holds no settings, so builder().build()
     * gives a query that behaves like any other instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the one shared OperationName object, the same for every instance of this query.
     */
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns the static constant as it stands, so every instance reports the same identifier
     * whatever its variables.
     */
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * The returned text holds both the operation and the recipeFragment definition it spreads, so
     * sending this string alone gives the server every selection it needs.
     */
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns a new mapper on each call. That mapper creates its nested mappers once and reuses
     * them for every item of one response.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new Data.Mapper builds its five element mappers in field initializers, and those build
        // their own nested mappers, so this call constructs the whole mapper tree for the
        // response.
        return new Data.Mapper();
    }

    /**
     * Returns the EMPTY_VARIABLES instance assigned when the query was built. No method replaces
     * it, so it is the same for the life of the object.
     */
    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Data is both the response type and the wrapped type in the Query type parameters, so the
     * data is returned as it is.
     */
    @Override
    public Data wrapData(Data data) {
        // No copy is made, so the caller gets the very Data object the mapper built.
        return data;
    }

    /**
     * One element of the glutenFreeDiet list, that is, of recipesByDiet with type "gluten_free".
     * It holds only the type name and the recipe fragment, both required.
     */
    public static class GlutenFreeDiet {
        /**
         * Filled by the static block below. Entry 0 reads __typename as a required string, and
         * entry 1 is a fragment field whose condition list holds only RecipeType.
         */
        static final ResponseField[] $responseFields;
        /**
         * The cached hash. transient keeps it out of Java serialization, and volatile makes a
         * value stored by one thread visible to others.
         */
        private transient volatile int $hashCode;
        /**
         * Records whether $hashCode holds a computed value, because the int alone cannot mark that
         * state.
         */
        private transient volatile boolean $hashCodeMemoized;
        /**
         * The cached toString text, null until the first call to toString.
         */
        private transient volatile String $toString;
        /**
         * Package-private so the mapper and the marshaller can read it. It is never null after
         * construction.
         */
        final String __typename;
        private final Fragments fragments;

        /**
         * Both arguments go through Utils.checkNotNull, which throws with the given message on
         * null, so a GlutenFreeDiet always holds both its type name and its fragment.
         */
        public GlutenFreeDiet(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                // Equal only to another GlutenFreeDiet with the same type name and fragment. A
                // VeganDiet or VegetarianDiet with identical contents is not equal.
                if (o instanceof GlutenFreeDiet) {
                    final GlutenFreeDiet that = (GlutenFreeDiet)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments) ? res : false;
                }
                return false;
            } else {
                return true;
            }
        }

        /**
         * Callers reach the recipe data through fragments().recipeFragment(). The returned holder
         * is never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        @Override
        public int hashCode() {
            // A separate flag is used because 0 is a valid hash and could not itself mean "not yet
            // computed". Both inputs are final, so two threads racing here only compute the same
            // value twice.
            if (!this.$hashCodeMemoized) {
                // Java binds * tighter than ^, so this is ((typename hash ^ 1000003) * 1000003) ^
                // fragments hash, and the int product wraps on overflow. With both hashes 0 the
                // product is 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                // The flag is set after the hash is stored. A thread that sees true through the
                // volatile read therefore also sees the stored hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Each call returns a new marshaller. It reads this object's fields only when marshal
         * runs, so it always writes the values fixed at construction.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename is written first, then the fragment's fields into the same
                    // writer. The fragment entry at index 1 is not written on its own here.
                    writer.writeString(GlutenFreeDiet.$responseFields[0], GlutenFreeDiet.this.__typename);
                    GlutenFreeDiet.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and cached; later calls return the same text.
            if (this.$toString == null) {
                this.$toString = "GlutenFreeDiet{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        static {
            // Both entries use the response key __typename. Entry 1 serves only the conditional
            // read in Mapper.map and is never passed to a writer.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("RecipeType"))
            };
        }

        /**
         * Maps one object of the glutenFreeDiet list. Data.Mapper holds a single instance and
         * calls it for every element.
         */
        public static final class Mapper implements ResponseFieldMapper<GlutenFreeDiet> {
            /**
             * Created together with this mapper. All elements it maps therefore share one
             * Fragments.Mapper and, through it, one RecipeFragment.Mapper.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public GlutenFreeDiet map(ResponseReader reader) {
                // A null type name read here reaches the constructor, which throws, so a response
                // element without __typename stops the whole mapping.
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read returns whatever the callback builds. A null result makes
                // the constructor throw, so every element must carry the recipe fragment.
                final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        // Delegates to the shared Fragments.Mapper, which reads the recipe fields
                        // from the reader passed to this callback.
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // Both values are checked for null in the constructor, so this either yields a
                // complete element or throws.
                return new GlutenFreeDiet(__typename, fragments);
            }
        }

        /**
         * Wraps the single RecipeFragment spread into this selection. equals and hashCode look
         * only at that fragment.
         */
        public static class Fragments {
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;
            /**
             * Final and package-private. The constructor ensures it is non-null, so equals,
             * hashCode and toString dereference it without guards.
             */
            final RecipeFragment recipeFragment;

            /**
             * Rejects null through checkNotNull, so every Fragments wraps a real RecipeFragment.
             */
            public Fragments(RecipeFragment recipeFragment) {
                this.recipeFragment = Utils.checkNotNull(recipeFragment, "recipeFragment == null");
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // The unqualified Fragments resolves to GlutenFreeDiet.Fragments. A
                // VeganDiet.Fragments or Recipe.Fragments is a different class and fails this
                // check.
                if (o instanceof Fragments) {
                    final Fragments that = (Fragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Same memoization pattern as the outer class. A separate flag is needed because
                // the XOR can produce 0.
                if (!$hashCodeMemoized) {
                    // A recipeFragment hash of 0 gives 1000003, and a hash of 1 gives 1000002.
                    $hashCode = 1000003 ^ recipeFragment.hashCode();
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * The fragment's marshaller writes into the same writer as the enclosing object, so
             * its fields sit beside __typename rather than under a nested key.
             */
            public ResponseFieldMarshaller marshaller() {
                // Builds a new marshaller each call, and it delegates to the RecipeFragment
                // marshaller when marshal runs.
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final RecipeFragment $recipeFragment = Fragments.this.recipeFragment;
                        if ($recipeFragment != null) {
                            $recipeFragment.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public RecipeFragment recipeFragment() {
                return this.recipeFragment;
            }

            @Override
            public String toString() {
                // Built once and cached. The text embeds RecipeFragment.toString as it was at the
                // first call.
                if (this.$toString == null) {
                    this.$toString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }
                return this.$toString;
            }

            /**
             * Adapts RecipeFragment.Mapper to the two-argument map form that the conditional-read
             * callback in the outer Mapper calls.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * Created once per Fragments.Mapper and reused for every fragment it maps.
                 */
                final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader, String conditionalType) {
                    // Reads the recipe fields from the reader of the enclosing element, because
                    // the fragment's fields sit at the same level as __typename.
                    final RecipeFragment recipeFragment = this.recipeFragmentFieldMapper.map(reader);
                    // A null from the fragment mapper is rejected here with a message naming
                    // recipeFragment, before the Fragments constructor would reject it too.
                    return new Fragments(Utils.checkNotNull(recipeFragment, "recipeFragment == null"));
                }
            }

        }

    }

    /**
     * One element of the vegetarianDiet list, that is, of recipesByDiet with type "vegetarian".
     * Type name and recipe fragment are both required.
     */
    public static class VegetarianDiet {
        /**
         * Set by the static block below to the same two entries as the other diet elements: a
         * required __typename and a fragment limited to RecipeType.
         */
        static final ResponseField[] $responseFields;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        private final Fragments fragments;

        /**
         * Null for either argument is rejected, so every VegetarianDiet holds both values.
         */
        public VegetarianDiet(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                // Only another VegetarianDiet can be equal. A VeganDiet or GlutenFreeDiet wrapping
                // an equal recipe is a different class and returns false.
                if (o instanceof VegetarianDiet) {
                    final VegetarianDiet that = (VegetarianDiet)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments) ? res : false;
                }
                return false;
            } else {
                return true;
            }
        }

        public Fragments fragments() {
            return this.fragments;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same formula as GlutenFreeDiet: ((typename hash ^ 1000003) * 1000003) ^
                // fragments hash, with the int product wrapping on overflow.
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes __typename through entry 0 and then lets the fragment write its own
                    // fields into this same writer, so they sit beside the type name.
                    writer.writeString(VegetarianDiet.$responseFields[0], VegetarianDiet.this.__typename);
                    VegetarianDiet.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The text includes Fragments.toString and so the whole recipe, which makes the
                // first call as costly as printing the recipe.
                this.$toString = "VegetarianDiet{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        static {
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("RecipeType"))
            };
        }

        /**
         * Data.Mapper creates one of these and uses it for every element of the vegetarianDiet
         * list.
         */
        public static final class Mapper implements ResponseFieldMapper<VegetarianDiet> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public VegetarianDiet map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read passes this callback the type name and a reader. The
                // callback returns a Fragments built by the shared mapper, and a null result would
                // make the constructor throw.
                final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new VegetarianDiet(__typename, fragments);
            }
        }

        /**
         * Holds the RecipeFragment of one vegetarian recipe. It is equal only to another
         * VegetarianDiet.Fragments.
         */
        public static class Fragments {
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;
            final RecipeFragment recipeFragment;

            public Fragments(RecipeFragment recipeFragment) {
                this.recipeFragment = Utils.checkNotNull(recipeFragment, "recipeFragment == null");
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // The unqualified Fragments here means VegetarianDiet.Fragments, so a holder from
                // another nested class never matches.
                if (o instanceof Fragments) {
                    final Fragments that = (Fragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // If the recipeFragment hash were 1000003, the XOR would give 0, a valid
                    // result. That is why the memo flag, not the value, marks the cache as filled.
                    $hashCode = 1000003 ^ recipeFragment.hashCode();
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Returns a fresh marshaller each call, and it writes the recipe fields inline into
             * the caller's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final RecipeFragment $recipeFragment = Fragments.this.recipeFragment;
                        if ($recipeFragment != null) {
                            $recipeFragment.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public RecipeFragment recipeFragment() {
                return this.recipeFragment;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }
                return this.$toString;
            }

            /**
             * Holds one RecipeFragment.Mapper, reused for every vegetarian element mapped by the
             * enclosing VegetarianDiet.Mapper.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader, String conditionalType) {
                    final RecipeFragment recipeFragment = this.recipeFragmentFieldMapper.map(reader);
                    return new Fragments(Utils.checkNotNull(recipeFragment, "recipeFragment == null"));
                }
            }

        }

    }

    /**
     * One element of the veganDiet list, that is, of recipesByDiet with type "vegan". Type name
     * and recipe fragment are both required.
     */
    public static class VeganDiet {
        /**
         * Filled in the static block below with the same two entries as the other diet element
         * types.
         */
        static final ResponseField[] $responseFields;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        private final Fragments fragments;

        /**
         * checkNotNull rejects null for either argument, so every VeganDiet holds a type name and
         * a fragment holder.
         */
        public VeganDiet(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof VeganDiet) {
                    final VeganDiet that = (VeganDiet) o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Overrides Object.hashCode and uses the same two fields as equals, so equal VeganDiet
         * objects always get equal hashes.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The new marshaller writes entry 0 and then the fragment's fields into the same writer,
         * mirroring the read order in Mapper.map.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(VeganDiet.$responseFields[0], VeganDiet.this.__typename);
                    VeganDiet.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "VeganDiet{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        static {
            // Entry 1 reuses the key __typename because the fragment condition is judged from the
            // object's type name, with RecipeType as the only accepted type.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("RecipeType"))};
        }

        /**
         * Maps one object of the veganDiet list. Data.Mapper keeps a single instance for the whole
         * list.
         */
        public static final class Mapper implements ResponseFieldMapper<VeganDiet> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Explicit no-argument constructor. The field initializer above still runs before its
             * empty body.
             */
            public Mapper() {
            }

            public VeganDiet map(ResponseReader reader) {
                // Reads entry 0 of VeganDiet's own array. That array has the same content as the
                // other diet arrays but is a separate object.
                final String __typename = reader.readString(VeganDiet.$responseFields[0]);
                final VeganDiet.Fragments fragments = reader.readConditional(VeganDiet.$responseFields[1], new ResponseReader.ConditionalTypeReader<VeganDiet.Fragments>() {
                    public VeganDiet.Fragments read(String conditionalType, ResponseReader reader) {
                        // Mapper.this selects the enclosing mapper's shared fragmentsFieldMapper
                        // from inside the anonymous callback.
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new VeganDiet(__typename, fragments);
            }
        }

        /**
         * Holds the RecipeFragment of one vegan recipe. Its constructor rejects null.
         */
        public static class Fragments {
            final RecipeFragment recipeFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                this.recipeFragment = Utils.checkNotNull(recipeFragment, "recipeFragment == null");
            }

            public RecipeFragment recipeFragment() {
                return this.recipeFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // The check names VeganDiet.Fragments, so the Fragments of another diet type
                // wrapping an equal fragment does not compare equal.
                if (o instanceof VeganDiet.Fragments) {
                    final VeganDiet.Fragments that = (VeganDiet.Fragments)o;
                    return this.recipeFragment.equals(that.recipeFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // A recipeFragment hash of 1 gives 1000003 ^ 1 = 1000002, because 1000003 is
                    // odd and the XOR clears its lowest bit.
                    this.$hashCode = 1000003 ^ this.recipeFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Each call creates a new marshaller, which writes the wrapped fragment's fields
             * inline.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final RecipeFragment $recipeFragment = Fragments.this.recipeFragment;
                        if ($recipeFragment != null) {
                            $recipeFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }

                return this.$toString;
            }

            /**
             * Wraps one RecipeFragment.Mapper, created with this mapper and reused for every vegan
             * recipe.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<VeganDiet.Fragments> {
                final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                public Mapper() {
                }

                public VeganDiet.Fragments map(ResponseReader reader, String conditionalType) {
                    final RecipeFragment recipeFragment = this.recipeFragmentFieldMapper.map(reader);

                    // The explicit null check gives a message naming recipeFragment if the
                    // fragment mapper returns null.
                    return new VeganDiet.Fragments(Utils.checkNotNull(recipeFragment, "recipeFragment == null"));
                }
            }
        }
    }

    /**
     * Element type of AllRecipeCategory.recipes. It has the same fields as Recipe, which serves
     * AllRecipeBenefit, but it is a separate class. Because equals checks instanceof Recipe1, a
     * Recipe1 never equals a Recipe with the same contents.
     */
    public static class Recipe1 {
        /**
         * Initialized inline, so the entries exist before any Recipe1 is mapped or marshalled. The
         * content matches Recipe's array.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("RecipeType"))};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, and a null one throws with the given message.
         */
        public Recipe1(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof Recipe1) {
                    final Recipe1 that = (Recipe1) o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same formula as the diet element types. A Recipe1 and a Recipe with
                // equal contents hash alike, which the equals and hashCode contract allows for
                // unequal objects.
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the type name first and then the fragment fields, the same order in
                    // which Mapper.map reads them.
                    writer.writeString(Recipe1.$responseFields[0], Recipe1.this.__typename);
                    Recipe1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Recipe1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * AllRecipeCategory.Mapper owns one instance and uses it for every recipe in every
         * category.
         */
        public static final class Mapper implements ResponseFieldMapper<Recipe1> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Mapper() {
            }

            public Recipe1 map(ResponseReader reader) {
                final String __typename = reader.readString(Recipe1.$responseFields[0]);
                // The callback returns the Fragments built by the shared mapper. A null result
                // would make the Recipe1 constructor throw.
                final Fragments fragments = reader.readConditional(Recipe1.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new Recipe1(__typename, fragments);
            }
        }

        /**
         * Holds the RecipeFragment of one category recipe.
         */
        public static class Fragments {
            final RecipeFragment recipeFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                this.recipeFragment = Utils.checkNotNull(recipeFragment, "recipeFragment == null");
            }

            public RecipeFragment recipeFragment() {
                return this.recipeFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Qualified as Recipe1.Fragments, so a Recipe.Fragments wrapping the same fragment
                // is not equal.
                if (o instanceof Recipe1.Fragments) {
                    final Recipe1.Fragments that = (Recipe1.Fragments)o;
                    return this.recipeFragment.equals(that.recipeFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.recipeFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final RecipeFragment $recipeFragment = Fragments.this.recipeFragment;
                        if ($recipeFragment != null) {
                            $recipeFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }

                return this.$toString;
            }

            /**
             * One RecipeFragment.Mapper serves every recipe mapped under every category.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Recipe1.Fragments> {
                final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                public Mapper() {
                }

                public Recipe1.Fragments map(ResponseReader reader, String conditionalType) {
                    final RecipeFragment recipeFragment = this.recipeFragmentFieldMapper.map(reader);

                    // Rejects a null fragment with a message before construction.
                    return new Recipe1.Fragments(Utils.checkNotNull(recipeFragment, "recipeFragment == null"));
                }
            }
        }
    }

    /**
     * Element of allRecipeCategories: a category with optional id, title and recipe list. Each
     * recipe is a Recipe1.
     */
    public static class AllRecipeCategory {
        /**
         * Entries 0 to 3 are shared by Mapper.map and the marshaller. Only __typename is declared
         * required (false). id is declared through the ID custom type, and id, title and recipes
         * are nullable (true).
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forList("recipes", "recipes", null, true, Collections.emptyList())};
        /**
         * Non-null by construction. It is the only field of AllRecipeCategory that equals and
         * hashCode compare without a null check.
         */
        final String __typename;
        final String id;
        final String title;
        /**
         * May be null. When present, writeList in the marshaller casts each element to Recipe1.
         */
        final List<Recipe1> recipes;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. id, title and recipes are stored as given, null included,
         * and the list is kept by reference.
         */
        public AllRecipeCategory(String typename, String id, String title, List<Recipe1> recipes) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.title = title;
            this.recipes = recipes;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * May be null when the response had no id for this category.
         */
        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        /**
         * Returns the stored reference, not a copy. It may be null.
         */
        public List<Recipe1> recipes() {
            return this.recipes;
        }

        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof AllRecipeCategory) {
                    final AllRecipeCategory that = (AllRecipeCategory) o;
                    // id, title and recipes are nullable, so two nulls compare equal. __typename
                    // is non-null by construction and is compared directly.
                    return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.recipes == null ? that.recipes == null : this.recipes.equals(that.recipes)) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starting from 1, each field multiplies the running value by 1000003 and XORs in
                // its own hash, in field order. Null optional fields contribute 0. After the first
                // multiply h is 1000003, before __typename is mixed in.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.recipes == null ? 0 : this.recipes.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AllRecipeCategory.$responseFields[0], AllRecipeCategory.this.__typename);
                    // writeCustom takes a CustomTypeField, and entry 1 is built with
                    // forCustomType, so this cast holds. Reordering the array would break it.
                    writer.writeCustom((ResponseField.CustomTypeField)AllRecipeCategory.$responseFields[1], AllRecipeCategory.this.id);
                    writer.writeString(AllRecipeCategory.$responseFields[2], AllRecipeCategory.this.title);
                    // Each element is written through its own Recipe1 marshaller, in list order.
                    // The raw list is cast per element, so every item must be a Recipe1.
                    writer.writeList(AllRecipeCategory.$responseFields[3], AllRecipeCategory.this.recipes, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final Recipe1 item = (Recipe1)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        /**
         * Null fields appear as the text null, because string concatenation converts null that
         * way.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AllRecipeCategory{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", recipes=" + this.recipes + "}";
            }
            return this.$toString;
        }

        /**
         * Data.Mapper holds one of these and reuses it for every category in the list.
         */
        public static final class Mapper implements ResponseFieldMapper<AllRecipeCategory> {
            final AllRecipeFiltersQuery.Recipe1.Mapper recipe1FieldMapper = new AllRecipeFiltersQuery.Recipe1.Mapper();

            public Mapper() {
            }

            public AllRecipeFiltersQuery.AllRecipeCategory map(ResponseReader reader) {
                final String __typename = reader.readString(AllRecipeFiltersQuery.AllRecipeCategory.$responseFields[0]);
                // The value produced for the ID custom type is cast to String. A value of any
                // other type fails here with a ClassCastException, while null passes through.
                final String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AllRecipeFiltersQuery.AllRecipeCategory.$responseFields[1]);
                final String title = reader.readString(AllRecipeFiltersQuery.AllRecipeCategory.$responseFields[2]);
                // Every element of recipes is read as an object by the single Recipe1 mapper held
                // by this Mapper.
                final List<Recipe1> recipes = reader.readList(AllRecipeFiltersQuery.AllRecipeCategory.$responseFields[3], new ResponseReader.ListReader<Recipe1>() {
                    public Recipe1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Recipe1>() {
                            public Recipe1 read(ResponseReader reader) {
                                return Mapper.this.recipe1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // id, title and recipes may be null here. Only a null __typename makes
                // construction fail.
                return new AllRecipeFiltersQuery.AllRecipeCategory(__typename, id, title, recipes);
            }
        }
    }

    /**
     * Element type of AllRecipeBenefit.recipes. It holds the type name and the recipe fragment,
     * and is equal only to another Recipe.
     */
    public static class Recipe {
        /**
         * Initialized inline with the same two entries as Recipe1: a required __typename and a
         * fragment limited to RecipeType.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("RecipeType"))};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for either argument, so equals and hashCode can use both fields directly.
         */
        public Recipe(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof Recipe) {
                    final Recipe that = (Recipe)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same formula as the other recipe types: the type name hash XOR 1000003, times
                // 1000003, XOR the fragments hash.
                $hashCode = (__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the type name and then the fragment's fields into one writer, so the
                    // output is flat rather than nested under a fragment key.
                    writer.writeString(Recipe.$responseFields[0], Recipe.this.__typename);
                    Recipe.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Recipe{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return $toString;
        }

        /**
         * One instance lives in AllRecipeBenefit.Mapper and maps every recipe of every benefit.
         */
        public static final class Mapper implements ResponseFieldMapper<Recipe> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Mapper() {
            }

            public Recipe map(ResponseReader reader) {
                final String __typename = reader.readString(Recipe.$responseFields[0]);
                final Fragments fragments = reader.readConditional(Recipe.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // The constructor's null checks are the only validation of the two values read
                // above.
                return new Recipe(__typename, fragments);
            }
        }

        /**
         * Holds the RecipeFragment of one benefit recipe.
         */
        public static class Fragments {
            final RecipeFragment recipeFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                this.recipeFragment = Utils.checkNotNull(recipeFragment, "recipeFragment == null");
            }

            public RecipeFragment recipeFragment() {
                return this.recipeFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Qualified as Recipe.Fragments, so holders from Recipe1 or the diet types never
                // compare equal.
                if (o instanceof Recipe.Fragments) {
                    final Recipe.Fragments that = (Recipe.Fragments)o;
                    return this.recipeFragment.equals(that.recipeFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.recipeFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final RecipeFragment $recipeFragment = Fragments.this.recipeFragment;
                        if ($recipeFragment != null) {
                            $recipeFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }

                return this.$toString;
            }

            /**
             * Adapts RecipeFragment.Mapper to the two-argument map form called by the
             * conditional-read callback.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Recipe.Fragments> {
                final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                public Mapper() {
                }

                public Recipe.Fragments map(ResponseReader reader, String conditionalType) {
                    final RecipeFragment recipeFragment = this.recipeFragmentFieldMapper.map(reader);

                    return new Recipe.Fragments(Utils.checkNotNull(recipeFragment, "recipeFragment == null"));
                }
            }
        }
    }

    /**
     * Element of allRecipeBenefits: a benefit with optional id, title and recipe list. Each recipe
     * is a Recipe.
     */
    public static class AllRecipeBenefit {
        /**
         * Same four entries as AllRecipeCategory's array, in the same order. Indexes 0 to 3 are
         * shared by the marshaller and Mapper.map, so both must change together.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forList("recipes", "recipes", null, true, Collections.emptyList())
        };
        final String __typename;
        final String id;
        final String title;
        final List<Recipe> recipes;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required. id, title and recipes are stored as given, null included,
         * and the list is kept by reference.
         */
        public AllRecipeBenefit(String typename, String id, String title, List<Recipe> recipes) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.title = title;
            this.recipes = recipes;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public List<Recipe> recipes() {
            return this.recipes;
        }

        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof AllRecipeBenefit) {
                    final AllRecipeBenefit that = (AllRecipeBenefit) o;
                    // Same null-tolerant comparison as AllRecipeCategory: two null ids, titles or
                    // recipe lists count as equal.
                    return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.recipes == null ? that.recipes == null : this.recipes.equals(that.recipes)) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With id, title and recipes all null, only the __typename hash is mixed in, and
                // each later step multiplies by 1000003 and XORs with 0.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.recipes == null ? 0 : this.recipes.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Fields are written in $responseFields order, the same order Mapper.map reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[0], AllRecipeBenefit.this.__typename);
                    // The cast holds because entry 1 is built with forCustomType. Reordering the
                    // array would break it.
                    writer.writeCustom((ResponseField.CustomTypeField)AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[1], AllRecipeBenefit.this.id);
                    writer.writeString(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[2], AllRecipeBenefit.this.title);
                    // Each element is cast to Recipe and written through its own marshaller in
                    // list order. An element of any other class would throw ClassCastException
                    // here.
                    writer.writeList(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[3], AllRecipeBenefit.this.recipes, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final Recipe item = (Recipe)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Null fields appear as the text null, and the recipe list prints each element's
                // cached toString.
                this.$toString = "AllRecipeBenefit{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", recipes=" + this.recipes + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<AllRecipeBenefit> {
            /**
             * One Recipe.Mapper per benefit mapper, shared by all benefits and all their recipes.
             */
            final AllRecipeFiltersQuery.Recipe.Mapper recipeFieldMapper = new AllRecipeFiltersQuery.Recipe.Mapper();

            public Mapper() {
            }

            public AllRecipeFiltersQuery.AllRecipeBenefit map(ResponseReader reader) {
                final String __typename = reader.readString(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[0]);
                // As in AllRecipeCategory, the ID value must arrive as a String or null, or the
                // cast fails.
                final String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[1]);
                final String title = reader.readString(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[2]);
                // Each list item is read as a nested object and mapped by the shared
                // Recipe.Mapper, and the results keep the response order.
                final List<Recipe> recipes = reader.readList(AllRecipeFiltersQuery.AllRecipeBenefit.$responseFields[3], new ResponseReader.ListReader<Recipe>() {
                    public Recipe read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Recipe>() {
                            public Recipe read(ResponseReader reader) {
                                return Mapper.this.recipeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // id, title and recipes may be null. Only a null __typename makes construction
                // fail.
                return new AllRecipeFiltersQuery.AllRecipeBenefit(__typename, id, title, recipes);
            }
        }
    }

    /**
     * Root object of the response. It holds the five requested lists, each element being one of
     * the nested types above. Data.Mapper builds it, and its marshaller writes it back in the same
     * order.
     */
    public static class Data implements Operation.Data {
        /**
         * The first argument of each entry is the key the reader and writer use in the response.
         * The second is the schema field that is queried. The three diet entries all query
         * recipesByDiet and differ only in the "type" argument. Their alias keys veganDiet,
         * vegetarianDiet and glutenFreeDiet are what keep the three results apart, so they must
         * match the aliases in QUERY_DOCUMENT. Mapper.map and the marshaller refer to these
         * entries by index 0 to 4. Inserting or reordering an entry means updating both. All five
         * are declared non-null (false).
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forList("allRecipeBenefits", "allRecipeBenefits", null, false, Collections.emptyList()),
                ResponseField.forList("allRecipeCategories", "allRecipeCategories", null, false, Collections.emptyList()),
                ResponseField.forList("veganDiet", "recipesByDiet", new UnmodifiableMapBuilder<String, Object>(1).put("type", "vegan").build(), false, Collections.emptyList()),
                ResponseField.forList("vegetarianDiet", "recipesByDiet", new UnmodifiableMapBuilder<String, Object>(1).put("type", "vegetarian").build(), false, Collections.emptyList()),
                ResponseField.forList("glutenFreeDiet", "recipesByDiet", new UnmodifiableMapBuilder<String, Object>(1).put("type", "gluten_free").build(), false, Collections.emptyList())
        };
        /**
         * Each of the five lists is non-null after construction. Their elements are not checked
         * here.
         */
        final List<AllRecipeBenefit> allRecipeBenefits;
        final List<AllRecipeCategory> allRecipeCategories;
        final List<VeganDiet> veganDiet;
        final List<VegetarianDiet> vegetarianDiet;
        final List<GlutenFreeDiet> glutenFreeDiet;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All five lists are required, and a null one stops construction with the given message.
         * The lists are stored by reference. Because hashCode and toString cache their first
         * result, changing a list afterwards leaves those cached values stale.
         */
        public Data(List<AllRecipeBenefit> allRecipeBenefits, List<AllRecipeCategory> allRecipeCategories, List<VeganDiet> veganDiet, List<VegetarianDiet> vegetarianDiet, List<GlutenFreeDiet> glutenFreeDiet) {
            this.allRecipeBenefits = Utils.checkNotNull(allRecipeBenefits, "allRecipeBenefits == null");
            this.allRecipeCategories = Utils.checkNotNull(allRecipeCategories, "allRecipeCategories == null");
            this.veganDiet = Utils.checkNotNull(veganDiet, "veganDiet == null");
            this.vegetarianDiet = Utils.checkNotNull(vegetarianDiet, "vegetarianDiet == null");
            this.glutenFreeDiet = Utils.checkNotNull(glutenFreeDiet, "glutenFreeDiet == null");
        }

        /**
         * Returns the stored list reference itself, not a copy.
         */
        public List<AllRecipeBenefit> allRecipeBenefits() {
            return this.allRecipeBenefits;
        }

        public List<AllRecipeCategory> allRecipeCategories() {
            return this.allRecipeCategories;
        }

        public List<VeganDiet> veganDiet() {
            return this.veganDiet;
        }

        public List<VegetarianDiet> vegetarianDiet() {
            return this.vegetarianDiet;
        }

        public List<GlutenFreeDiet> glutenFreeDiet() {
            return this.glutenFreeDiet;
        }

        /**
         * List.equals compares element by element in order. Two responses holding the same recipes
         * in a different order are not equal.
         */
        public boolean equals(Object o) {
            boolean res = true;
            if (o != this) {
                if (o instanceof Data) {
                    final Data that = (Data) o;
                    // The lists are compared in declaration order, and && stops at the first list
                    // that differs.
                    return this.allRecipeBenefits.equals(that.allRecipeBenefits) && this.allRecipeCategories.equals(that.allRecipeCategories) && this.veganDiet.equals(that.veganDiet) && this.vegetarianDiet.equals(that.vegetarianDiet) && this.glutenFreeDiet.equals(that.glutenFreeDiet) ? res : false;
                }
                return false;
            }
            else {
                return true;
            }
        }

        /**
         * Same scheme as the nested types: start at 1, multiply by 1000003 and XOR in each list's
         * hash in field order. The lists are never null, so there is no null guard. An empty
         * allRecipeBenefits has List hash 1, so the first step gives 1000003 ^ 1 = 1000002. The
         * result depends on every element down to each RecipeFragment, so the first call walks the
         * whole response.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.allRecipeBenefits.hashCode();
                h *= 1000003;
                h ^= this.allRecipeCategories.hashCode();
                h *= 1000003;
                h ^= this.veganDiet.hashCode();
                h *= 1000003;
                h ^= this.vegetarianDiet.hashCode();
                h *= 1000003;
                h ^= this.glutenFreeDiet.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Each call returns a fresh marshaller, which reads the five lists only when marshal runs.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each top-level list is written item by item through the element's own
                    // marshaller, in the order the mapper reads the lists.
                    writer.writeList(AllRecipeFiltersQuery.Data.$responseFields[0], AllRecipeFiltersQuery.Data.this.allRecipeBenefits, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final AllRecipeBenefit item = (AllRecipeBenefit)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                    // Categories follow benefits, matching entry 1 of $responseFields and the
                    // mapper's read order.
                    writer.writeList(AllRecipeFiltersQuery.Data.$responseFields[1], AllRecipeFiltersQuery.Data.this.allRecipeCategories, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final AllRecipeCategory item = (AllRecipeCategory)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                    // Entries 2 to 4 all describe recipesByDiet. The alias in each ResponseField
                    // writes each list under its own key instead of one shared field name.
                    writer.writeList(AllRecipeFiltersQuery.Data.$responseFields[2], AllRecipeFiltersQuery.Data.this.veganDiet, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final VeganDiet item = (VeganDiet)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                    // Vegetarian elements are written through entry 3, under the vegetarianDiet
                    // alias.
                    writer.writeList(AllRecipeFiltersQuery.Data.$responseFields[3], AllRecipeFiltersQuery.Data.this.vegetarianDiet, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final VegetarianDiet item = (VegetarianDiet)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                    // Gluten-free elements are written last, through entry 4, under the
                    // glutenFreeDiet alias.
                    writer.writeList(AllRecipeFiltersQuery.Data.$responseFields[4], AllRecipeFiltersQuery.Data.this.glutenFreeDiet, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            final Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                final GlutenFreeDiet item = (GlutenFreeDiet)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Builds the text from every nested toString, so the first call walks the whole
                // response. Later calls reuse the cached string.
                this.$toString = "Data{allRecipeBenefits=" + this.allRecipeBenefits + ", allRecipeCategories=" + this.allRecipeCategories + ", veganDiet=" + this.veganDiet + ", vegetarianDiet=" + this.vegetarianDiet + ", glutenFreeDiet=" + this.glutenFreeDiet + "}";
            }
            return this.$toString;
        }

        /**
         * Creates all five element mappers once, as fields. One Data.Mapper therefore carries the
         * whole mapper tree and reuses it for every element it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final AllRecipeFiltersQuery.AllRecipeBenefit.Mapper allRecipeBenefitFieldMapper = new AllRecipeFiltersQuery.AllRecipeBenefit.Mapper();
            final AllRecipeFiltersQuery.AllRecipeCategory.Mapper allRecipeCategoryFieldMapper = new AllRecipeFiltersQuery.AllRecipeCategory.Mapper();
            final AllRecipeFiltersQuery.VeganDiet.Mapper veganDietFieldMapper = new AllRecipeFiltersQuery.VeganDiet.Mapper();
            final AllRecipeFiltersQuery.VegetarianDiet.Mapper vegetarianDietFieldMapper = new AllRecipeFiltersQuery.VegetarianDiet.Mapper();
            final AllRecipeFiltersQuery.GlutenFreeDiet.Mapper glutenFreeDietFieldMapper = new AllRecipeFiltersQuery.GlutenFreeDiet.Mapper();

            public Mapper() {
            }

            /**
             * Fields are read in $responseFields order. A null list for any of the five makes the
             * Data constructor throw, so a response lacking one of these fields never yields a
             * Data.
             */
            public AllRecipeFiltersQuery.Data map(ResponseReader reader) {
                // Each list item is read as an object and passed to the one nested mapper held by
                // this Mapper, which is reused for every item.
                final List<AllRecipeBenefit> allRecipeBenefits = reader.readList(AllRecipeFiltersQuery.Data.$responseFields[0], new ResponseReader.ListReader<AllRecipeBenefit>() {
                    public AllRecipeBenefit read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<AllRecipeBenefit>() {
                            public AllRecipeBenefit read(ResponseReader reader) {
                                return Mapper.this.allRecipeBenefitFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Read second, after benefits, with each category mapped by the shared
                // AllRecipeCategory.Mapper.
                final List<AllRecipeCategory> allRecipeCategories = reader.readList(AllRecipeFiltersQuery.Data.$responseFields[1], new ResponseReader.ListReader<AllRecipeCategory>() {
                    public AllRecipeCategory read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<AllRecipeCategory>() {
                            public AllRecipeCategory read(ResponseReader reader) {
                                return Mapper.this.allRecipeCategoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The diet lists are read by alias, so each gets only the recipes for its own type
                // argument even though all three share one schema field.
                final List<VeganDiet> veganDiet = reader.readList(AllRecipeFiltersQuery.Data.$responseFields[2], new ResponseReader.ListReader<VeganDiet>() {
                    public VeganDiet read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<VeganDiet>() {
                            public VeganDiet read(ResponseReader reader) {
                                return Mapper.this.veganDietFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final List<VegetarianDiet> vegetarianDiet = reader.readList(AllRecipeFiltersQuery.Data.$responseFields[3], new ResponseReader.ListReader<VegetarianDiet>() {
                    public VegetarianDiet read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<VegetarianDiet>() {
                            public VegetarianDiet read(ResponseReader reader) {
                                return Mapper.this.vegetarianDietFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final List<GlutenFreeDiet> glutenFreeDiet = reader.readList(AllRecipeFiltersQuery.Data.$responseFields[4], new ResponseReader.ListReader<GlutenFreeDiet>() {
                    public GlutenFreeDiet read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GlutenFreeDiet>() {
                            public GlutenFreeDiet read(ResponseReader reader) {
                                return Mapper.this.glutenFreeDietFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Here a missing list is caught: the constructor's checkNotNull throws with the
                // name of the null list.
                return new AllRecipeFiltersQuery.Data(allRecipeBenefits, allRecipeCategories, veganDiet, vegetarianDiet, glutenFreeDiet);
            }
        }
    }

    /**
     * Nothing can be configured. build() always returns a new query with empty variables.
     */
    public static final class Builder {
        /**
         * Package-private; instances are obtained through AllRecipeFiltersQuery.builder().
         */
        Builder() {
        }

        /**
         * Returns a new query on each call. All instances share the same static constants and
         * empty variables.
         */
        public AllRecipeFiltersQuery build() {
            return new AllRecipeFiltersQuery();
        }
    }
}
