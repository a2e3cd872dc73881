/*
 * Builds the request for one recipe looked up by its ID and turns the server's JSON reply into
 * immutable Java objects. The query object carries its ID variable, the minified query text, an
 * operation name and a fixed operation ID; the Apollo runtime sends these through
 * OperationRequestBodyComposer and parses the reply through SimpleOperationResponseParser. Parsing
 * starts at DataMapper, which reads the recipe with RecipeMapper, which reads each ingredient
 * list, the steps list and the benefit object with the nested types' readers. Each nested FIELDS
 * array, its mapper and its constructor share one field order and must change together. All value
 * types cache toString and hashCode after first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The response type and the wrapped type are both Data, because wrapData hands back its argument;
 * variables are exposed to callers only as the base Operation.Variables type.
 */
public final class RecipeLightQuery implements Query<RecipeLightQuery.Data, RecipeLightQuery.Data, Operation.Variables> {

    /**
     * Minified once, when the class loads, and reused by queryDocument(). The response names in
     * every FIELDS array below have to stay in step with the fields selected here, since the
     * readers look values up by those names. The single variable is declared ID!, which matches
     * the constructor's null check on id.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query RecipeLight($id: ID!) {\n"
                    + "  recipe(id: $id) {\n"
                    + "    __typename\n"
                    + "    description\n"
                    + "    duration\n"
                    + "    free\n"
                    + "    kcal\n"
                    + "    difficulty\n"
                    + "    vegan\n"
                    + "    vegetarian\n"
                    + "    glutenFree\n"
                    + "    veggies {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "      quantity\n"
                    + "      unit\n"
                    + "      formattedValue\n"
                    + "    }\n"
                    + "    fruits {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "      quantity\n"
                    + "      unit\n"
                    + "      formattedValue\n"
                    + "    }\n"
                    + "    proteins {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "      quantity\n"
                    + "      unit\n"
                    + "      formattedValue\n"
                    + "    }\n"
                    + "    others {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "      quantity\n"
                    + "      unit\n"
                    + "      formattedValue\n"
                    + "    }\n"
                    + "    condiments {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "      quantity\n"
                    + "      unit\n"
                    + "      formattedValue\n"
                    + "    }\n"
                    + "    horizontalPicture\n"
                    + "    id\n"
                    + "    ingredientsPicture\n"
                    + "    benefit {\n"
                    + "      __typename\n"
                    + "      title\n"
                    + "    }\n"
                    + "    steps {\n"
                    + "      __typename\n"
                    + "      description\n"
                    + "      number\n"
                    + "    }\n"
                    + "    title\n"
                    + "    verticalPicture\n"
                    + "    listed\n"
                    + "  }\n"
                    + "}");

    /**
     * One shared instance for all queries of this class; its name matches the operation name
     * RecipeLight declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME =
            new OperationName() {
                @Override
                public final String name() {
                    return "RecipeLight";
                }
            };

    /**
     * Built once in the constructor and handed out by variables(); it holds the only input of the
     * query, the recipe ID.
     */
    public final RecipeLightQuery.RecipeLightVariables variables;

    /**
     * The null check here comes before the variables object is built, because RecipeLightVariables
     * stores whatever id it is given, including null; without this check a null would only surface
     * later, when the variables are written.
     */
    public RecipeLightQuery(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        variables = new RecipeLightQuery.RecipeLightVariables(id);
    }

    /**
     * Returns the same constant on every call. Nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the query text leaves this value as it is.
     */
    @Override
    public final String operationId() {
        return "08787851fcbadb0ad2312b1ece048e7d1eb6a132e3bbfe1607aa8a115cb2c3e5";
    }

    /**
     * A new DataMapper is created on each call; it is the entry point that turns the response's
     * data object into a Data instance, and it reaches every nested type through the mappers it
     * holds.
     */
    @Override
    public final ResponseFieldMapper<RecipeLightQuery.Data> responseFieldMapper() {
        return new RecipeLightQuery.Data.DataMapper();
    }

    /**
     * Returns the text minified once at class load, so no minification work happens per call.
     */
    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final RecipeLightQuery.Data wrapData(RecipeLightQuery.Data data) {
        // Returns the same object cast to Data. Any other implementation of Operation.Data throws
        // ClassCastException.
        return (Data) data;
    }

    /**
     * Returns the RecipeLightVariables built in the constructor; its marshaller() and valueMap()
     * are what the runtime reads to serialize the id.
     */
    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    /**
     * Passes the caller's two flags, automatic persisted queries and whether to include the query
     * text, straight to the composer together with the scalar adapters used to encode the ID.
     */
    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Returns the shared OPERATION_NAME, so every instance reports the same name object.
     */
    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the parsed reply: wraps the single recipe object, which may not be null. Equality
     * and hashing depend only on that recipe, so two Data values built from equal recipes are
     * equal.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Holds one entry, the recipe field; it is filled in the static block below because its
         * argument map takes several statements to build.
         */
        public static final ResponseField[] FIELDS;

        /**
         * Never null once constructed, because the constructor rejects null.
         */
        public final Recipe recipe;

        static {
            // The local array is filled completely before it is assigned to FIELDS, so the static
            // final field is set exactly once, with its entry in place.
            ResponseField[] fields = new ResponseField[1];
            // Inner map describing the id argument: kind Variable with variableName id marks it as
            // a reference to the operation variable named id, to be resolved from the query's
            // variables rather than taken as a literal map value.
            UnmodifiableMapBuilder variableBuilder = new UnmodifiableMapBuilder(2);
            variableBuilder.put("kind", "Variable");
            variableBuilder.put("variableName", "id");
            // Outer map keyed by the argument name used in recipe(id: $id); its only value is the
            // variable reference built just above.
            UnmodifiableMapBuilder argumentsBuilder = new UnmodifiableMapBuilder(1);
            argumentsBuilder.put("id", variableBuilder.build());
            // The false argument declares the recipe field non-nullable, in line with the Data
            // constructor's refusal of a null recipe; the argument map is attached so the field
            // carries the id it was queried with.
            fields[0] = ResponseField.forObject("recipe", "recipe", argumentsBuilder.build(), false, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * If the reader hands back null for the recipe field, mapping ends here with a
         * NullPointerException instead of producing a Data with no recipe.
         */
        public Data(Recipe recipe) {
            if (recipe == null) {
                throw new NullPointerException("recipe == null");
            }
            this.recipe = recipe;
        }

        /**
         * Cached result of toString. It is transient, so Java serialization leaves it out, and
         * volatile, so a string built by one thread is seen whole by others. Two threads may both
         * build it at once, but they build equal strings, so that race only costs repeated work.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            // Built on the first call only; the nested Recipe.toString is cached in the same way,
            // so later calls do no string work at all.
            if ($toString == null) {
                $toString = "Data{"
                        + "recipe=" + recipe
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares only the recipe. this.recipe needs no null guard, because the constructor
         * guarantees it is set, and that.recipe is set for the same reason.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                RecipeLightQuery.Data that = (RecipeLightQuery.Data) o;
                return this.recipe.equals(that.recipe);
            }
            return false;
        }

        /**
         * The cached hash; it is only trusted after $hashCodeMemoized has been seen as true.
         */
        public transient volatile int $hashCode;
        /**
         * A separate flag is needed because 0 is a valid hash result and cannot itself mean "not
         * computed yet". Both fields are volatile, so a thread that sees the flag true also sees
         * the hash written before it.
         */
        public transient volatile boolean $hashCodeMemoized;

        @Override
        public final int hashCode() {
            // Same multiply-then-xor scheme as the nested types, with a single field: the result
            // is (1 * 1000003) ^ recipe.hashCode(). For example, a recipe hash of 5 gives 1000003
            // ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= recipe.hashCode();
                // The value is stored before the flag is set; in the reverse order another thread
                // could see the flag true and read a $hashCode still at 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The runtime calls map with a reader positioned on the response's data object; this is
         * the top of the mapper chain.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every map call; RecipeMapper holds only
             * final mapper fields, so reuse carries no state from one parse to the next.
             */
            public final Recipe.RecipeMapper recipeFieldMapper = new Recipe.RecipeMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // The untyped ObjectReader returns Object, hence the cast to Recipe. The callback
                // gets a reader scoped to the recipe object, and RecipeMapper reads all 22 recipe
                // fields from it.
                final Recipe recipe = (Recipe) reader.readObject(FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override
                    public final Object read(ResponseReader objectReader) {
                        return recipeFieldMapper.map(objectReader);
                    }
                });
                return new Data(recipe);
            }
        }
    }

    /**
     * The recipe object itself: nullable scalars, five ingredient lists of the same shape, an
     * optional benefit and a list of steps. Every field except __typename may be null, matching
     * the true nullable flags in FIELDS.
     */
    public static final class Recipe {
        /**
         * Index order here is the order in which RecipeMapper reads values and passes them to the
         * constructor: 0 is __typename, 9 to 13 the ingredient lists, 15 the ID custom type, 17
         * benefit, 18 steps, 21 listed. Inserting a field shifts every later index used in
         * RecipeMapper.
         */
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                        ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
                        ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
                        ResponseField.forInt("kcal", "kcal", null, true, Collections.emptyList()),
                        ResponseField.forString("difficulty", "difficulty", null, true, Collections.emptyList()),
                        ResponseField.forBoolean("vegan", "vegan", null, true, Collections.emptyList()),
                        ResponseField.forBoolean("vegetarian", "vegetarian", null, true, Collections.emptyList()),
                        ResponseField.forBoolean("glutenFree", "glutenFree", null, true, Collections.emptyList()),
                        ResponseField.forList("veggies", "veggies", null, true, Collections.emptyList()),
                        ResponseField.forList("fruits", "fruits", null, true, Collections.emptyList()),
                        ResponseField.forList("proteins", "proteins", null, true, Collections.emptyList()),
                        ResponseField.forList("others", "others", null, true, Collections.emptyList()),
                        ResponseField.forList("condiments", "condiments", null, true, Collections.emptyList()),
                        ResponseField.forString("horizontalPicture", "horizontalPicture", null, true, Collections.emptyList()),
                        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                        ResponseField.forString("ingredientsPicture", "ingredientsPicture", null, true, Collections.emptyList()),
                        ResponseField.forObject("benefit", "benefit", null, true, Collections.emptyList()),
                        ResponseField.forList("steps", "steps", null, true, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forString("verticalPicture", "verticalPicture", null, true, Collections.emptyList()),
                        ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList())
                };

        /**
         * The only field that is never null: it is marked non-nullable in FIELDS and checked in
         * the constructor, which is why equals and hashCode use it without a null guard.
         */
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String description;

        public String description() {
          return this.description;
        }

        /**
         * Boxed so that a missing or null duration stays null instead of turning into 0.
         */
        public final Integer duration;

        public Integer duration() {
          return this.duration;
        }

        /**
         * Boxed Boolean: null means the reply carried no value, which is distinct from false.
         */
        public final Boolean free;

        public Boolean free() {
          return this.free;
        }

        /**
         * kcal, difficulty, the diet flags, the ingredient lists, ingredientsPicture, steps and
         * verticalPicture have no accessor methods; callers read these public final fields
         * directly.
         */
        public final Integer kcal;

        public final String difficulty;

        public final Boolean vegan;

        public final Boolean vegetarian;

        public final Boolean glutenFree;

        /**
         * The list is stored as the constructor receives it; final protects only the reference.
         * Treat it as read-only, because hashCode and toString are cached on first use and would
         * not reflect later changes to the list.
         */
        public final List<Veggy> veggies;

        public final List<Fruit> fruits;

        public final List<Protein> proteins;

        public final List<Other> others;

        public final List<Condiment> condiments;

        public final String horizontalPicture;

        public String horizontalPicture() {
          return this.horizontalPicture;
        }

        /**
         * Read through the ID custom scalar rather than as a plain string, then cast to String in
         * RecipeMapper.
         */
        public final String id;

        public String id() {
          return this.id;
        }

        public final String ingredientsPicture;

        /**
         * Optional single object; RecipeMapper builds it inline from Benefit.FIELDS.
         */
        public final Benefit benefit;

        public Benefit benefit() {
          return this.benefit;
        }

        /**
         * Steps keep the order of the JSON array; the number field is carried as sent and nothing
         * here sorts by it.
         */
        public final List<Step> steps;

        public final String title;

        public String title() {
          return this.title;
        }

        public final String verticalPicture;

        public final Boolean listed;

        public Boolean listed() {
          return this.listed;
        }

        /**
         * Only __typename is checked; every other argument may be null, lists included, and is
         * stored without copying.
         */
        public Recipe(String __typename, String description, Integer duration, Boolean free, Integer kcal, String difficulty, Boolean vegan, Boolean vegetarian, Boolean glutenFree, List<Veggy> veggies, List<Fruit> fruits, List<Protein> proteins, List<Other> others, List<Condiment> condiments, String horizontalPicture, String id, String ingredientsPicture, Benefit benefit, List<Step> steps, String title, String verticalPicture, Boolean listed) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.description = description;
            this.duration = duration;
            this.free = free;
            this.kcal = kcal;
            this.difficulty = difficulty;
            this.vegan = vegan;
            this.vegetarian = vegetarian;
            this.glutenFree = glutenFree;
            this.veggies = veggies;
            this.fruits = fruits;
            this.proteins = proteins;
            this.others = others;
            this.condiments = condiments;
            this.horizontalPicture = horizontalPicture;
            this.id = id;
            this.ingredientsPicture = ingredientsPicture;
            this.benefit = benefit;
            this.steps = steps;
            this.title = title;
            this.verticalPicture = verticalPicture;
            this.listed = listed;
        }

        /**
         * Cached result of toString, with the same transient and volatile rules as in Data. The
         * first call also calls toString on every list and on benefit, whose results are cached in
         * turn.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Recipe{"
                        + "__typename=" + __typename + ", "
                        + "description=" + description + ", "
                        + "duration=" + duration + ", "
                        + "free=" + free + ", "
                        + "kcal=" + kcal + ", "
                        + "difficulty=" + difficulty + ", "
                        + "vegan=" + vegan + ", "
                        + "vegetarian=" + vegetarian + ", "
                        + "glutenFree=" + glutenFree + ", "
                        + "veggies=" + veggies + ", "
                        + "fruits=" + fruits + ", "
                        + "proteins=" + proteins + ", "
                        + "others=" + others + ", "
                        + "condiments=" + condiments + ", "
                        + "horizontalPicture=" + horizontalPicture + ", "
                        + "id=" + id + ", "
                        + "ingredientsPicture=" + ingredientsPicture + ", "
                        + "benefit=" + benefit + ", "
                        + "steps=" + steps + ", "
                        + "title=" + title + ", "
                        + "verticalPicture=" + verticalPicture + ", "
                        + "listed=" + listed
                        + "}";
            }
            return $toString;
        }

        /**
         * Field-by-field comparison in FIELDS order. __typename is compared without a null guard,
         * since the constructor forbids null; every other field counts two nulls as equal. Lists
         * compare with List.equals, so element order matters and each element uses its own equals.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Recipe) {
                RecipeLightQuery.Recipe that = (RecipeLightQuery.Recipe) o;
                return this.__typename.equals(that.__typename)
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                        && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
                        && ((this.free == null) ? (that.free == null) : this.free.equals(that.free))
                        && ((this.kcal == null) ? (that.kcal == null) : this.kcal.equals(that.kcal))
                        && ((this.difficulty == null) ? (that.difficulty == null) : this.difficulty.equals(that.difficulty))
                        && ((this.vegan == null) ? (that.vegan == null) : this.vegan.equals(that.vegan))
                        && ((this.vegetarian == null) ? (that.vegetarian == null) : this.vegetarian.equals(that.vegetarian))
                        && ((this.glutenFree == null) ? (that.glutenFree == null) : this.glutenFree.equals(that.glutenFree))
                        && ((this.veggies == null) ? (that.veggies == null) : this.veggies.equals(that.veggies))
                        && ((this.fruits == null) ? (that.fruits == null) : this.fruits.equals(that.fruits))
                        && ((this.proteins == null) ? (that.proteins == null) : this.proteins.equals(that.proteins))
                        && ((this.others == null) ? (that.others == null) : this.others.equals(that.others))
                        && ((this.condiments == null) ? (that.condiments == null) : this.condiments.equals(that.condiments))
                        && ((this.horizontalPicture == null) ? (that.horizontalPicture == null) : this.horizontalPicture.equals(that.horizontalPicture))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.ingredientsPicture == null) ? (that.ingredientsPicture == null) : this.ingredientsPicture.equals(that.ingredientsPicture))
                        && ((this.benefit == null) ? (that.benefit == null) : this.benefit.equals(that.benefit))
                        && ((this.steps == null) ? (that.steps == null) : this.steps.equals(that.steps))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.verticalPicture == null) ? (that.verticalPicture == null) : this.verticalPicture.equals(that.verticalPicture))
                        && ((this.listed == null) ? (that.listed == null) : this.listed.equals(that.listed));
            }
            return false;
        }

        /**
         * Cached hash and its memo flag, with the same write order and visibility rules as in
         * Data.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Folds all 22 fields in FIELDS order: each step multiplies the running value by 1000003
         * and xors in the field's hash, using 0 for null, so the same values in a different order
         * hash differently. Overflow wraps silently in int arithmetic.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                // With every nullable field null, the result is (1000003 ^ t) multiplied by
                // 1000003 twenty-one more times in wrapping int arithmetic, where t is
                // __typename's hash, since each xor with 0 leaves the value unchanged.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                h ^= (duration == null) ? 0 : duration.hashCode();
                h *= 1000003;
                h ^= (free == null) ? 0 : free.hashCode();
                h *= 1000003;
                h ^= (kcal == null) ? 0 : kcal.hashCode();
                h *= 1000003;
                h ^= (difficulty == null) ? 0 : difficulty.hashCode();
                h *= 1000003;
                h ^= (vegan == null) ? 0 : vegan.hashCode();
                h *= 1000003;
                h ^= (vegetarian == null) ? 0 : vegetarian.hashCode();
                h *= 1000003;
                h ^= (glutenFree == null) ? 0 : glutenFree.hashCode();
                h *= 1000003;
                h ^= (veggies == null) ? 0 : veggies.hashCode();
                h *= 1000003;
                h ^= (fruits == null) ? 0 : fruits.hashCode();
                h *= 1000003;
                h ^= (proteins == null) ? 0 : proteins.hashCode();
                h *= 1000003;
                h ^= (others == null) ? 0 : others.hashCode();
                h *= 1000003;
                h ^= (condiments == null) ? 0 : condiments.hashCode();
                h *= 1000003;
                h ^= (horizontalPicture == null) ? 0 : horizontalPicture.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (ingredientsPicture == null) ? 0 : ingredientsPicture.hashCode();
                h *= 1000003;
                h ^= (benefit == null) ? 0 : benefit.hashCode();
                h *= 1000003;
                h ^= (steps == null) ? 0 : steps.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (verticalPicture == null) ? 0 : verticalPicture.hashCode();
                h *= 1000003;
                h ^= (listed == null) ? 0 : listed.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the recipe fields and passes them by position to the Recipe constructor. The
         * compiler checks that order only by type, so swapping two String or two Boolean arguments
         * would still compile while putting values into the wrong fields.
         */
        public static final class RecipeMapper implements ResponseFieldMapper<Recipe> {
            public final Veggy.VeggyMapper veggyFieldMapper = new Veggy.VeggyMapper();

            public final Fruit.FruitMapper fruitFieldMapper = new Fruit.FruitMapper();

            public final Protein.ProteinMapper proteinFieldMapper = new Protein.ProteinMapper();

            public final Other.OtherMapper otherFieldMapper = new Other.OtherMapper();

            public final Condiment.CondimentMapper condimentFieldMapper = new Condiment.CondimentMapper();

            public final Benefit.BenefitMapper benefitFieldMapper = new Benefit.BenefitMapper();

            public final Step.StepMapper stepFieldMapper = new Step.StepMapper();

            @Override
            public final Recipe map(ResponseReader reader) {
                // Java evaluates the arguments left to right, so the reader is asked for the
                // fields in FIELDS index order, from 0 through 21.
                return new Recipe(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readInt(FIELDS[2]),
                        reader.readBoolean(FIELDS[3]),
                        reader.readInt(FIELDS[4]),
                        reader.readString(FIELDS[5]),
                        reader.readBoolean(FIELDS[6]),
                        reader.readBoolean(FIELDS[7]),
                        reader.readBoolean(FIELDS[8]),
                        reader.readList(FIELDS[9], new ResponseReader.ListReader<Veggy>() {
                            @Override
                            public final Veggy read(ResponseReader.ListItemReader listItemReader) {
                                // reads the list item as an object, notifying the parent reader's delegate around it
                                return listItemReader.readObject((ResponseReader.ObjectReader<Veggy>) itemReader -> Veggy.VeggyMapper.read(itemReader));
                            }
                        }),
                        reader.readList(FIELDS[10], new ResponseReader.ListReader<Fruit>() {
                            // Same shape as the veggies callback: each list element is read as an
                            // object and handed to the static FruitMapper.read.
                            @Override
                            public final Fruit read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject((ResponseReader.ObjectReader<Fruit>) itemReader -> Fruit.FruitMapper.read(itemReader));
                            }
                        }),
                        reader.readList(FIELDS[11], new ResponseReader.ListReader<Protein>() {
                            // Each proteins element is read as an object and built by the static
                            // ProteinMapper.read, as for the other ingredient lists.
                            @Override
                            public final Protein read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject((ResponseReader.ObjectReader<Protein>) itemReader -> Protein.ProteinMapper.read(itemReader));
                            }
                        }),
                        reader.readList(FIELDS[12], new ResponseReader.ListReader<Other>() {
                            // Each others element is read as an object and built by the static
                            // OtherMapper.read.
                            @Override
                            public final Other read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject((ResponseReader.ObjectReader<Other>) itemReader -> Other.OtherMapper.read(itemReader));
                            }
                        }),
                        reader.readList(FIELDS[13], new ResponseReader.ListReader<Condiment>() {
                            // Each condiments element is read as an object and built by the static
                            // CondimentMapper.read.
                            @Override
                            public final Condiment read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject((ResponseReader.ObjectReader<Condiment>) itemReader -> Condiment.CondimentMapper.read(itemReader));
                            }
                        }),
                        reader.readString(FIELDS[14]),
                        (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[15]),
                        reader.readString(FIELDS[16]),
                        (Benefit) reader.readObject(FIELDS[17], new ResponseReader.ObjectReader() {
                            // Builds the Benefit directly from Benefit.FIELDS; the result equals
                            // what BenefitMapper.map returns for the same reader. The untyped
                            // callback returns Object, which is why the call is cast to Benefit.
                            @Override
                            public final Object read(ResponseReader objectReader) {
                                return new Benefit(
                                        objectReader.readString(Benefit.FIELDS[0]),
                                        objectReader.readString(Benefit.FIELDS[1])
                                );
                            }
                        }),
                        reader.readList(FIELDS[18], new ResponseReader.ListReader<Step>() {
                            // Each steps element is read as an object and built by the static
                            // StepMapper.read, keeping the array order.
                            @Override
                            public final Step read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject((ResponseReader.ObjectReader<Step>) itemReader -> Step.StepMapper.read(itemReader));
                            }
                        }),
                        reader.readString(FIELDS[19]),
                        reader.readString(FIELDS[20]),
                        reader.readBoolean(FIELDS[21])
                );
            }
        }
    }

    /**
     * One ingredient entry: a name, an optional numeric quantity, its unit and a display string.
     * Fruit, Protein, Other and Condiment repeat this shape and field order but are separate
     * types, so a change to the ingredient selection in QUERY_DOCUMENT needs the same edit in each
     * of them.
     */
    public static final class Veggy {
        /**
         * Index 2, quantity, is the only non-string field and is declared as a double; index 0 is
         * the only non-nullable one.
         */
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forDouble(
                                "quantity", "quantity", null, true, Collections.emptyList()),
                        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                        ResponseField.forString("formattedValue", "formattedValue", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Double.equals compares bit patterns, so in equals() a NaN quantity matches another NaN
         * while 0.0 and -0.0 differ, which is consistent with Double.hashCode.
         */
        public final Double quantity;

        public final String unit;

        public final String formattedValue;

        /**
         * Only __typename is required; an entry with no title, quantity, unit or formatted value
         * is still accepted.
         */
        public Veggy(String __typename, String title, Double quantity, String unit, String formattedValue) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
            this.quantity = quantity;
            this.unit = unit;
            this.formattedValue = formattedValue;
        }

        /**
         * Cached toString, with the same transient and volatile rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Veggy{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "quantity=" + quantity + ", "
                        + "unit=" + unit + ", "
                        + "formattedValue=" + formattedValue
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly because the constructor forbids null; the other four
         * fields count two nulls as equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Veggy) {
                RecipeLightQuery.Veggy that = (RecipeLightQuery.Veggy) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && ((this.formattedValue == null) ? (that.formattedValue == null) : this.formattedValue.equals(that.formattedValue));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Five fields folded in FIELDS order. With all four nullable fields null, the result is
         * (1000003 ^ t) multiplied by 1000003 four more times in wrapping int arithmetic, where t
         * is __typename's hash.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (quantity == null) ? 0 : quantity.hashCode();
                h *= 1000003;
                h ^= (unit == null) ? 0 : unit.hashCode();
                h *= 1000003;
                h ^= (formattedValue == null) ? 0 : formattedValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class VeggyMapper implements ResponseFieldMapper<Veggy> {
            /**
             * read is static and takes an ResponseReader, so the list callbacks in RecipeMapper can call
             * it with an item reader; a() below routes through it as well. quantity is read with
             * reader.a, as a Double.
             */
            public static Veggy read(ResponseReader reader) {
                // Reads the five fields in FIELDS index order and passes them positionally to the
                // constructor, so FIELDS, this call and the constructor's parameters must share
                // one order.
                return new Veggy(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readDouble(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4])
                );
            }

            /**
             * Forwards to the static read, so an instance mapper and the list callback in
             * RecipeMapper build identical objects.
             */
            @Override
            public final Veggy map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Same five-field ingredient shape as Veggy, held in a separate type for the fruits list.
     */
    public static final class Fruit {
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forDouble(
                                "quantity", "quantity", null, true, Collections.emptyList()),
                        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                        ResponseField.forString("formattedValue", "formattedValue", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Boxed Double: null when the reply has no quantity, and compared by bit pattern in
         * equals, as in Veggy.
         */
        public final Double quantity;

        public final String unit;

        public final String formattedValue;

        public Fruit(String __typename, String title, Double quantity, String unit, String formattedValue) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
            this.quantity = quantity;
            this.unit = unit;
            this.formattedValue = formattedValue;
        }

        /**
         * Cached toString, with the same transient and volatile rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Fruit{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "quantity=" + quantity + ", "
                        + "unit=" + unit + ", "
                        + "formattedValue=" + formattedValue
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Two nulls count as equal for each nullable field; __typename needs no guard.
            if (o instanceof RecipeLightQuery.Fruit) {
                RecipeLightQuery.Fruit that = (RecipeLightQuery.Fruit) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && ((this.formattedValue == null) ? (that.formattedValue == null) : this.formattedValue.equals(that.formattedValue));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Same multiply-then-xor fold over the five fields as in Veggy, so equal field values give
         * equal hashes across instances.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (quantity == null) ? 0 : quantity.hashCode();
                h *= 1000003;
                h ^= (unit == null) ? 0 : unit.hashCode();
                h *= 1000003;
                h ^= (formattedValue == null) ? 0 : formattedValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The static read lets the fruits callback in RecipeMapper build entries without a mapper
         * instance; map forwards to it.
         */
        public static final class FruitMapper implements ResponseFieldMapper<Fruit> {
            public static Fruit read(ResponseReader reader) {
                return new Fruit(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readDouble(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4])
                );
            }

            @Override
            public final Fruit map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Same five-field ingredient shape as Veggy, held in a separate type for the proteins list.
     */
    public static final class Protein {
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forDouble(
                                "quantity", "quantity", null, true, Collections.emptyList()),
                        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                        ResponseField.forString("formattedValue", "formattedValue", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Boxed Double; null when absent, and compared by bit pattern in equals.
         */
        public final Double quantity;

        public final String unit;

        public final String formattedValue;

        public Protein(String __typename, String title, Double quantity, String unit, String formattedValue) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
            this.quantity = quantity;
            this.unit = unit;
            this.formattedValue = formattedValue;
        }

        /**
         * Cached toString, with the same rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Protein{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "quantity=" + quantity + ", "
                        + "unit=" + unit + ", "
                        + "formattedValue=" + formattedValue
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Protein) {
                RecipeLightQuery.Protein that = (RecipeLightQuery.Protein) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && ((this.formattedValue == null) ? (that.formattedValue == null) : this.formattedValue.equals(that.formattedValue));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Five-field fold in FIELDS order, as in Veggy.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (quantity == null) ? 0 : quantity.hashCode();
                h *= 1000003;
                h ^= (unit == null) ? 0 : unit.hashCode();
                h *= 1000003;
                h ^= (formattedValue == null) ? 0 : formattedValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The static read serves the proteins callback in RecipeMapper; map forwards to it.
         */
        public static final class ProteinMapper implements ResponseFieldMapper<Protein> {
            public static Protein read(ResponseReader reader) {
                return new Protein(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readDouble(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4])
                );
            }

            @Override
            public final Protein map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Same five-field ingredient shape as Veggy, held in a separate type for the others list.
     */
    public static final class Other {
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forDouble(
                                "quantity", "quantity", null, true, Collections.emptyList()),
                        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                        ResponseField.forString("formattedValue", "formattedValue", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Boxed Double; null when absent, and compared by bit pattern in equals.
         */
        public final Double quantity;

        public final String unit;

        public final String formattedValue;

        public Other(String __typename, String title, Double quantity, String unit, String formattedValue) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
            this.quantity = quantity;
            this.unit = unit;
            this.formattedValue = formattedValue;
        }

        /**
         * Cached toString, with the same rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Other{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "quantity=" + quantity + ", "
                        + "unit=" + unit + ", "
                        + "formattedValue=" + formattedValue
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Other) {
                RecipeLightQuery.Other that = (RecipeLightQuery.Other) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && ((this.formattedValue == null) ? (that.formattedValue == null) : this.formattedValue.equals(that.formattedValue));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Five-field fold in FIELDS order, as in Veggy.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (quantity == null) ? 0 : quantity.hashCode();
                h *= 1000003;
                h ^= (unit == null) ? 0 : unit.hashCode();
                h *= 1000003;
                h ^= (formattedValue == null) ? 0 : formattedValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The static read serves the others callback in RecipeMapper; map forwards to it.
         */
        public static final class OtherMapper implements ResponseFieldMapper<Other> {
            public static Other read(ResponseReader reader) {
                return new Other(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readDouble(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4])
                );
            }

            @Override
            public final Other map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Same five-field ingredient shape as Veggy, held in a separate type for the condiments list.
     */
    public static final class Condiment {
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                        ResponseField.forDouble(
                                "quantity", "quantity", null, true, Collections.emptyList()),
                        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                        ResponseField.forString("formattedValue", "formattedValue", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Boxed Double; null when absent, and compared by bit pattern in equals.
         */
        public final Double quantity;

        public final String unit;

        public final String formattedValue;

        public Condiment(String __typename, String title, Double quantity, String unit, String formattedValue) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
            this.quantity = quantity;
            this.unit = unit;
            this.formattedValue = formattedValue;
        }

        /**
         * Cached toString, with the same rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Condiment{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "quantity=" + quantity + ", "
                        + "unit=" + unit + ", "
                        + "formattedValue=" + formattedValue
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Condiment) {
                RecipeLightQuery.Condiment that = (RecipeLightQuery.Condiment) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && ((this.formattedValue == null) ? (that.formattedValue == null) : this.formattedValue.equals(that.formattedValue));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Five-field fold in FIELDS order, as in Veggy.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (quantity == null) ? 0 : quantity.hashCode();
                h *= 1000003;
                h ^= (unit == null) ? 0 : unit.hashCode();
                h *= 1000003;
                h ^= (formattedValue == null) ? 0 : formattedValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The static read serves the condiments callback in RecipeMapper; map forwards to it.
         */
        public static final class CondimentMapper implements ResponseFieldMapper<Condiment> {
            public static Condiment read(ResponseReader reader) {
                return new Condiment(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readDouble(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4])
                );
            }

            @Override
            public final Condiment map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Optional single object with a title. Unlike the list entries it has no static read method;
     * RecipeMapper builds it inline from these FIELDS.
     */
    public static final class Benefit {
        /**
         * Index 0 is __typename and index 1 is title, the order both the inline reader in
         * RecipeMapper and BenefitMapper rely on.
         */
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("title", "title", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        /**
         * Only __typename is required; a null title is kept as null.
         */
        public Benefit(String __typename, String title) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.title = title;
        }

        /**
         * Cached toString, with the same rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Benefit{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Benefit) {
                RecipeLightQuery.Benefit that = (RecipeLightQuery.Benefit) o;
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Two fields: ((1000003 ^ t) * 1000003) ^ titleHash. For example, t = 5 and a null title
         * give 1000006 * 1000003 = 1000009000018, which wraps in int to -718379950.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds the same Benefit as the inline reader in RecipeMapper, reading the two fields in
         * the same order.
         */
        public static final class BenefitMapper implements ResponseFieldMapper<Benefit> {
            @Override
            public final Benefit map(ResponseReader reader) {
                return new Benefit(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }
        }
    }

    /**
     * One instruction step: its description text and its number as sent by the server.
     */
    public static final class Step {
        public static final ResponseField[] FIELDS =
                new ResponseField[] {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                        ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                        ResponseField.forInt("number", "number", null, true, Collections.emptyList())
                };

        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String description;

        public String description() {
          return this.description;
        }

        /**
         * Boxed Integer, so an absent number stays null rather than becoming 0.
         */
        public final Integer number;

        /**
         * Only __typename is required; description and number may both be null.
         */
        public Step(String __typename, String description, Integer number) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.description = description;
            this.number = number;
        }

        /**
         * Cached toString, with the same rules as in Data.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if ($toString == null) {
                $toString = "Step{"
                        + "__typename=" + __typename + ", "
                        + "description=" + description + ", "
                        + "number=" + number
                        + "}";
            }
            return $toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeLightQuery.Step) {
                RecipeLightQuery.Step that = (RecipeLightQuery.Step) o;
                return this.__typename.equals(that.__typename)
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                        && ((this.number == null) ? (that.number == null) : this.number.equals(that.number));
            }
            return false;
        }

        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Three fields folded in order; for example, with a null description and number 3 the last
         * step xors in Integer.hashCode(3), which is 3.
         */
        @Override
        public final int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                h ^= (number == null) ? 0 : number.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The static read serves the steps callback in RecipeMapper; map forwards to it.
         */
        public static final class StepMapper implements ResponseFieldMapper<Step> {
            public static Step read(ResponseReader reader) {
                return new Step(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readInt(FIELDS[2])
                );
            }

            @Override
            public final Step map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Holds the single id variable in two forms: valueMap for callers that read the variables as a
     * map, and marshaller() for writing them into the request body.
     */
    public static final class RecipeLightVariables extends Operation.Variables {
        public final String id;

        public String id() {
          return this.id;
        }

        /**
         * Insertion-ordered and transient; it is filled in the constructor with the single key id
         * and is shared with the view that valueMap() returns.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Stores id as given, with no null check; the outer query constructor is what rejects
         * null.
         */
        public RecipeLightVariables(String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Written through the custom-type path with CustomType.ID, so the adapter
                    // registered for the ID scalar decides its JSON form rather than a plain
                    // string write.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view over the same map, not a copy.
            return Collections.unmodifiableMap(valueMap);
        }
    }

  /**
   * Parses a complete reply body for this query, with the given adapters decoding custom scalars
   * such as the recipe ID; the Data comes from the mapper returned by responseFieldMapper().
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Same default adapters as above, reached through the ByteString overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument overload with automatic persisted queries off and the query text
    // included, so the full document goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // As above, with ScalarTypeAdapters.DEFAULT encoding the ID variable.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
