/*
 * Defines the TodayTabLunch GraphQL query, which fetches a quiz, two workout lists, workout
 * collections, health tips, songs and two recipe lists in one request, plus the immutable objects
 * its JSON result is turned into. A caller builds the query with no arguments, and the library
 * asks it for the minified document, the variables and a request body, then passes the response to
 * parse. Parsing reaches Data.DataMapper, which reads eight top-level fields by index from
 * Data.RESPONSE_FIELDS and hands each element to a per-type mapper. Each per-type mapper reads
 * __typename and then one shared fragment from the same JSON object. Every model class caches its
 * toString and hashCode after the first call and compares by value in equals.
 */
package app.today;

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

import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the library's Query contract with Data as both the raw and the wrapped result type,
 * so wrapData has nothing to convert. An instance holds only its Variables; QUERY_DOCUMENT and
 * OPERATION_NAME are set once in the static block at the end of the class and shared by every
 * instance.
 */
public final class TodayTabLunchQuery implements Query<TodayTabLunchQuery.Data, TodayTabLunchQuery.Data, Operation.Variables> {
    /**
     * Minified text of the query together with every fragment it spreads. It is assigned in the
     * closing static block, which runs during class initialization, so it is set before any
     * instance method can return it.
     */
    public static final String QUERY_DOCUMENT;
    /**
     * Anonymous OperationName whose name() returns TodayTabLunch, the same name that follows the
     * query keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME;
    public final Variables variables;

    /**
     * Takes no arguments because every variable value is fixed inside the Variables constructor,
     * so each instance of this query sends the same limits.
     */
    public TodayTabLunchQuery() {
        this.variables = new Variables();
    }

    @Override
    public String operationId() {
        // Fixed id string returned for this operation. The library can send it in place of or
        // beside the document text when persisted queries are in use, so it belongs to this exact
        // document and should change whenever QUERY_DOCUMENT changes.
        return "54ebce7dbf52dfe19168dc4ff1150da2c9320a498cc3d5586afc4d7323e01615";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public TodayTabLunchQuery.Data wrapData(TodayTabLunchQuery.Data data) {
        // The argument is already Data, so the cast does nothing and the caller gets back the very
        // same object.
        return (Data)data;
    }

    @Override
    public Operation.Variables variables() {
        // Returns the one Variables instance built in the constructor, not a new one per call.
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh DataMapper per call; its field initializers build a whole tree of nested
        // mappers, so callers that parse often pay for that allocation each time.
        return new Data.DataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries,
                    boolean withQueryDocument,
                    ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates body building to the library; autoPersistQueries selects persisted-query mode
        // and withQueryDocument decides whether the document text is included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        // Every instance returns the same static OperationName object.
        return OPERATION_NAME;
    }

    /**
     * Root of the parsed result: one nullable quiz and seven non-null lists, one per aliased
     * top-level field in QUERY_DOCUMENT.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Holds eight entries in exactly the order DataMapper.map reads them by index; inserting
         * or reordering an entry without changing the mapper would read the wrong JSON key into
         * the wrong list.
         */
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * May be null, matching the optional flag on its response field; the seven lists, by
         * contrast, are checked for null in the constructor.
         */
        public final Quiz2 quiz;

        public Quiz2 quiz() {
          return this.quiz;
        }
        public final List<Workout2> workouts;

        public List<Workout2> workouts() {
          return this.workouts;
        }
        /**
         * Read, printed, compared and hashed like the other lists, but it has no accessor method,
         * so outside code reads the public field directly.
         */
        public final List<NewWorkout> newWorkouts;
        public final List<WorkoutCollection> workoutCollections;

        public List<WorkoutCollection> workoutCollections() {
          return this.workoutCollections;
        }
        public final List<HealthTip> healthTips;

        public List<HealthTip> healthTips() {
          return this.healthTips;
        }
        public final List<FocusSong> focusSongs;

        public List<FocusSong> focusSongs() {
          return this.focusSongs;
        }
        public final List<Recipe> recipes;

        public List<Recipe> recipes() {
          return this.recipes;
        }
        public final List<RecipeSetRiceQuinoa> recipeSetRiceQuinoa;

        public List<RecipeSetRiceQuinoa> recipeSetRiceQuinoa() {
          return this.recipeSetRiceQuinoa;
        }
        /**
         * Caches for toString and hashCode. They are transient so they are left out of
         * serialization, and volatile so a value stored by one thread is seen by the others; a
         * race between threads only makes both compute the same value.
         */
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        static {
            // Each entry pairs the response name, which is the JSON key and the alias in the
            // query, with the schema field name; for example the key quiz is read from the field
            // todayQuiz.
            ResponseField[] fields = new ResponseField[8];
            // The true flag marks quiz as optional, so a JSON null is accepted and ends up as a
            // null Quiz2.
            fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(1);
            // An argument of kind Variable names an operation variable instead of holding a value;
            // here limit points at workoutsLimit, which Variables fixes at 10.
            workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
            fields[1] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
            // newWorkouts is queried with no arguments, so its argument map is null and the server
            // alone decides how many elements come back.
            fields[2] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
            UnmodifiableMapBuilder collectionsArguments = new UnmodifiableMapBuilder(1);
            collectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[3] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", collectionsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
            healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
            fields[4] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder songsArguments = new UnmodifiableMapBuilder(1);
            songsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "songsLimit").build());
            fields[5] = ResponseField.forList("focusSongs", "focusMusicByDaypart", songsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder recipesArguments = new UnmodifiableMapBuilder(2);
            recipesArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "recipesLimit").build());
            // categories is stored as the literal text [LUNCH], the same enum list written into
            // the recipes selection of QUERY_DOCUMENT.
            recipesArguments.put("categories", "[LUNCH]");
            fields[6] = ResponseField.forList("recipes", "recipesByDaypart", recipesArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder recipeSetArguments = new UnmodifiableMapBuilder(2);
            // Unlike the recipes entry, limit is the literal 5 and not a variable reference, so
            // recipesLimit does not affect this list. Both entries name recipesByDaypart; only
            // their aliases, recipes and recipeSetRiceQuinoa, keep them apart in the JSON.
            recipeSetArguments.put("limit", 5);
            recipeSetArguments.put("categories", "[RICE, QUINOA, SALADS, VEGAN, VEGGI, GLUTEN_FREE]");
            fields[7] = ResponseField.forList("recipeSetRiceQuinoa", "recipesByDaypart", recipeSetArguments.build(), false, Collections.emptyList());
            // Published only after all eight slots are filled.
            RESPONSE_FIELDS = fields;
        }

        /**
         * Parameter order follows RESPONSE_FIELDS. The first null list, checked in field order,
         * throws NullPointerException naming that field, while a null quiz is stored as given.
         */
        public Data(Quiz2 quiz, List<Workout2> workouts, List<NewWorkout> newWorkouts, List<WorkoutCollection> workoutCollections, List<HealthTip> healthTips, List<FocusSong> focusSongs, List<Recipe> recipes, List<RecipeSetRiceQuinoa> recipeSetRiceQuinoa) {
            this.quiz = quiz;
            if (workouts == null) {
                throw new NullPointerException("workouts == null");
            }
            this.workouts = workouts;
            if (newWorkouts == null) {
                throw new NullPointerException("newWorkouts == null");
            }
            this.newWorkouts = newWorkouts;
            if (workoutCollections == null) {
                throw new NullPointerException("workoutCollections == null");
            }
            this.workoutCollections = workoutCollections;
            if (healthTips == null) {
                throw new NullPointerException("healthTips == null");
            }
            this.healthTips = healthTips;
            if (focusSongs == null) {
                throw new NullPointerException("focusSongs == null");
            }
            this.focusSongs = focusSongs;
            if (recipes == null) {
                throw new NullPointerException("recipes == null");
            }
            this.recipes = recipes;
            if (recipeSetRiceQuinoa == null) {
                throw new NullPointerException("recipeSetRiceQuinoa == null");
            }
            this.recipeSetRiceQuinoa = recipeSetRiceQuinoa;
        }

        @Override
        public String toString() {
            // Built once from the field values; later calls return the cached String, so a list
            // changed after construction would not show up in it.
            if (this.memoizedToString == null) {
                this.memoizedToString = "Data{quiz=" + this.quiz + ", workouts=" + this.workouts + ", newWorkouts=" + this.newWorkouts + ", workoutCollections=" + this.workoutCollections + ", healthTips=" + this.healthTips + ", focusSongs=" + this.focusSongs + ", recipes=" + this.recipes + ", recipeSetRiceQuinoa=" + this.recipeSetRiceQuinoa + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            // The labeled blocks stand in for early returns: breaking out of decided keeps the
            // value just set, while breaking out of quizDiffers lands on the assignment of false
            // just after that block.
            boolean equal;
            decided:
            {
                if (o == this) {
                    equal = true;
                } else {
                    Data that;
                    Quiz2 ownQuiz;
                    quizDiffers:
                    {
                        // An argument that is not a Data skips the whole inner block and reaches
                        // the first equal = false.
                        if (o instanceof Data) {
                            that = (Data) o;
                            ownQuiz = this.quiz;
                            // quiz may be null on either side; two nulls count as equal, a single
                            // null does not.
                            if (ownQuiz == null) {
                                if (that.quiz != null) {
                                    break quizDiffers;
                                }
                            } else if (!ownQuiz.equals(that.quiz)) {
                                break quizDiffers;
                            }

                            // Uses List.equals, so two results are equal only if every list has
                            // the same elements in the same order, each compared with its own
                            // equals.
                            if (this.workouts.equals(that.workouts) && this.newWorkouts.equals(that.newWorkouts) && this.workoutCollections.equals(that.workoutCollections) && this.healthTips.equals(that.healthTips) && this.focusSongs.equals(that.focusSongs) && this.recipes.equals(that.recipes) && this.recipeSetRiceQuinoa.equals(that.recipeSetRiceQuinoa)) {
                                equal = true;
                                break decided;
                            }
                        }

                        // Reached for an argument that is not a Data or when any of the seven
                        // lists differ.
                        equal = false;
                        break decided;
                    }

                    // Reached only through the quizDiffers break, that is, when the quizzes
                    // differ.
                    equal = false;
                }
            }

            return equal;
        }

        @Override
        public int hashCode() {
            // Computed once. hashCodeComputed is written after memoizedHashCode, so a thread that
            // reads the volatile flag as true also sees the stored hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                // Each step multiplies by 1000003 and XORs in the next field's hash, and int
                // overflow wraps silently. With a null quiz the first XOR leaves 1000003, and the
                // next multiply gives 1000006000009, which wraps to -721379959 before the workouts
                // hash is mixed in.
                h *= 1000003;
                Quiz2 ownQuiz = this.quiz;
                // A null quiz contributes 0, consistent with equals treating two null quizzes as
                // equal.
                h ^= ownQuiz == null ? 0 : ownQuiz.hashCode();
                h *= 1000003;
                h ^= this.workouts.hashCode();
                h *= 1000003;
                h ^= this.newWorkouts.hashCode();
                h *= 1000003;
                h ^= this.workoutCollections.hashCode();
                h *= 1000003;
                h ^= this.healthTips.hashCode();
                h *= 1000003;
                h ^= this.focusSongs.hashCode();
                h *= 1000003;
                h ^= this.recipes.hashCode();
                h *= 1000003;
                h ^= this.recipeSetRiceQuinoa.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Holds one mapper per top-level field, created together with the DataMapper and reused
         * for every element of the lists it reads.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final Quiz2.QuizMapper quizFieldMapper = new Quiz2.QuizMapper();
            public final Workout2.WorkoutMapper workoutsFieldMapper = new Workout2.WorkoutMapper();
            public final NewWorkout.NewWorkoutMapper newWorkoutsFieldMapper = new NewWorkout.NewWorkoutMapper();
            public final WorkoutCollection.WorkoutCollectionMapper workoutCollectionsFieldMapper = new WorkoutCollection.WorkoutCollectionMapper();
            public final HealthTip.HealthTipMapper healthTipsFieldMapper = new HealthTip.HealthTipMapper();
            public final FocusSong.FocusSongMapper focusSongsFieldMapper = new FocusSong.FocusSongMapper();
            public final Recipe.RecipeMapper recipesFieldMapper = new Recipe.RecipeMapper();
            public final RecipeSetRiceQuinoa.RecipeSetRiceQuinoaMapper recipeSetRiceQuinoaFieldMapper = new RecipeSetRiceQuinoa.RecipeSetRiceQuinoaMapper();

            public DataMapper() {
            }

            @Override
            public Data map(ResponseReader reader) {
                // Reads each field by its fixed index, which must match the slot filled in Data's
                // static block.
                ResponseField[] fields = Data.RESPONSE_FIELDS;
                // The quiz is read with readObject and may come back null because its field is
                // optional; the object reader passed in is built around this DataMapper.
                Quiz2 quiz = (Quiz2) reader.readObject(fields[0], new QuizFieldMapper(this));
                // The workouts and newWorkouts lists are read through list readers that are also
                // built around this DataMapper.
                List workouts = reader.readList(fields[1], new QuizSectionFieldReader(this));
                List newWorkouts = reader.readList(fields[2], new QuizChoiceFieldReader(this));
                // For each remaining list, every element is read as an object and handed to the
                // matching mapper field of this DataMapper, so one mapper instance serves every
                // element of that list.
                List workoutCollections = reader.readList(fields[3], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutCollectionsFieldMapper.map(r)));
                List healthTips = reader.readList(fields[4], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> healthTipsFieldMapper.map(r)));
                List focusSongs = reader.readList(fields[5], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> focusSongsFieldMapper.map(r)));
                List recipes = reader.readList(fields[6], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> recipesFieldMapper.map(r)));
                List recipeSetRiceQuinoa = reader.readList(fields[7], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> recipeSetRiceQuinoaFieldMapper.map(r)));
                // The raw lists go straight into the constructor, which throws
                // NullPointerException if any of them came back null.
                return new Data(quiz, workouts, newWorkouts, workoutCollections, healthTips, focusSongs, recipes, recipeSetRiceQuinoa);
            }
        }
    }

    /**
     * Carries the five Int variables declared at the top of QUERY_DOCUMENT. Their values are fixed
     * in the constructor, and each is kept twice, as an int field that the marshaller writes and
     * as an entry in values for valueMap, so both copies must change together.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Keeps insertion order, so valueMap lists the variables in the order the constructor puts
         * them in; transient so it is left out of serialization.
         */
        public final transient LinkedHashMap values = new LinkedHashMap();
        public final int songsLimit;
        public final int workoutsLimit;
        public final int healthTipsLimit;
        public final int recipesLimit;
        public final int collectionsLimit;

        public Variables() {
            // These names and numbers match the $ variables in QUERY_DOCUMENT and the variableName
            // entries in Data.RESPONSE_FIELDS: songs 10, workouts 10, health tips 2, recipes 15,
            // collections 10.
            this.songsLimit = 10;
            this.workoutsLimit = 10;
            this.healthTipsLimit = 2;
            this.recipesLimit = 15;
            this.collectionsLimit = 10;
            // The keys repeat the names of the int fields above; a misspelled key would make
            // valueMap disagree with what the marshaller writes.
            this.values.put("songsLimit", 10);
            this.values.put("workoutsLimit", 10);
            this.values.put("healthTipsLimit", 2);
            this.values.put("recipesLimit", 15);
            this.values.put("collectionsLimit", 10);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Returns a new marshaller on each call; it reads the enclosing Variables' int fields
            // only when marshal runs.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes all five variables as Int values by name, in an order that differs
                    // from the map; variables are matched by name, so this order does not matter.
                    writer.writeInt("songsLimit", Variables.this.songsLimit);
                    writer.writeInt("workoutsLimit", Variables.this.workoutsLimit);
                    writer.writeInt("healthTipsLimit", Variables.this.healthTipsLimit);
                    writer.writeInt("recipesLimit", Variables.this.recipesLimit);
                    writer.writeInt("collectionsLimit", Variables.this.collectionsLimit);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over values, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(this.values);
        }
    }

    /**
     * One element of the recipeSetRiceQuinoa list: its __typename plus the recipe fields, read
     * through the shared recipeFragment from the same JSON object.
     */
    public static final class RecipeSetRiceQuinoa {
        /**
         * The mapper reads only slot 0, to get the __typename string.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Requires a typename, since the mapper reads one from every element; a null stops
         * construction with NullPointerException.
         */
        public RecipeSetRiceQuinoa(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            // Cached like the other toString methods; the text embeds the toString of the nested
            // Fragments.
            if (this.memoizedToString == null) {
                this.memoizedToString = "RecipeSetRiceQuinoa{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof RecipeSetRiceQuinoa) {
                    RecipeSetRiceQuinoa that = (RecipeSetRiceQuinoa) o;
                    // Equal only when both the typename and the wrapped Fragments match; the
                    // fragments comparison runs only if the typenames already agree.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Same mixing as Data.hashCode with two inputs, giving ((1000003 ^ typename hash)
                // * 1000003) ^ fragments hash, with overflow wrapping.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one JSON list element into a RecipeSetRiceQuinoa by reading __typename and then
         * the recipe fragment fields from the same object.
         */
        public static final class RecipeSetRiceQuinoaMapper implements ResponseFieldMapper<RecipeSetRiceQuinoa> {
            /**
             * map below borrows this object's recipeFragmentMapper instead of calling its map, so
             * both paths share one RecipeFragment.Mapper.
             */
            public final Fragments.RecipeSetRiceQuinoaFragmentsMapper fragmentsMapper = new Fragments.RecipeSetRiceQuinoaFragmentsMapper();

            public RecipeSetRiceQuinoaMapper() {
            }

            @Override
            public RecipeSetRiceQuinoa map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // The fragment field carries no type conditions, so the recipe fields are read
                // from the same object whatever its __typename; a null result makes the Fragments
                // constructor throw.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeSetRiceQuinoaFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.recipeFragmentMapper.map(r));
                return new RecipeSetRiceQuinoa(typename, new Fragments(recipeFragment));
            }

            public RecipeSetRiceQuinoa b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeSetRiceQuinoaFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.recipeFragmentMapper.map(r));
                return new RecipeSetRiceQuinoa(typename, new Fragments(recipeFragment));
            }
        }

        /**
         * Holds the one fragment spread by this selection.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * A null fragment, for example one returned by readFragment, makes the whole element
             * fail with NullPointerException instead of producing a half-filled object.
             */
            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to RecipeFragment.equals, so two wrappers around equal
                        // fragments are equal even when they are different objects.
                        equal = this.recipeFragment.equals(that.recipeFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Single-input form, giving 1000003 ^ fragment hash; a fragment hash of 0
                    // gives 1000003, a hash of 1 gives 1000002.
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader straight to Fragments; its RESPONSE_FIELDS slot 0 is also the field
             * the outer mapper passes to readFragment.
             */
            public static final class RecipeSetRiceQuinoaFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Response name __typename with an empty condition list, so the fragment is read
                 * from the current object without filtering by type.
                 */
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                public RecipeSetRiceQuinoaFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Uses the same recipeFragmentMapper the outer mapper borrows, then wraps the
                    // result, which must not be null.
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> recipeFragmentMapper.map(r));
                    return new Fragments(recipeFragment);
                }
            }
        }
    }

    /**
     * One element of the recipes list, which QUERY_DOCUMENT limits to recipesLimit (15) entries in
     * the LUNCH category. Its shape matches RecipeSetRiceQuinoa, but it is a separate type, so
     * instances of the two never compare equal.
     */
    public static final class Recipe {
        /**
         * Slot 0 supplies __typename to RecipeMapper, which reads no other slot.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename stops construction with NullPointerException; fragments is stored as
         * given.
         */
        public Recipe(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Labeled Recipe in the text, followed by the nested Fragments text.
                this.memoizedToString = "Recipe{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof Recipe) {
                    Recipe that = (Recipe) o;
                    // Short-circuits, so the fragments are compared only when the typenames match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Typename is mixed in before fragments; swapping the two steps would change the
                // hash value, while equal objects would still share a hash.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Reads one recipes element: __typename first, then the recipe fragment from the same
         * object, then builds the wrapper.
         */
        public static final class RecipeMapper implements ResponseFieldMapper<Recipe> {
            /**
             * Created once per RecipeMapper and so once per DataMapper; its recipeFragmentMapper
             * is reused for every element of the recipes list.
             */
            public final Fragments.RecipeFragmentsMapper fragmentsMapper = new Fragments.RecipeFragmentsMapper();

            public RecipeMapper() {
            }

            @Override
            public Recipe map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Passes the fragment field of RecipeFragmentsMapper so that the key and
                // conditions for the fragment are defined in one place.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.recipeFragmentMapper.map(r));
                return new Recipe(typename, new Fragments(recipeFragment));
            }

            public Recipe b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.recipeFragmentMapper.map(r));
                return new Recipe(typename, new Fragments(recipeFragment));
            }
        }

        /**
         * Wrapper for the one recipe fragment of a recipes element; it has the same members as
         * RecipeSetRiceQuinoa.Fragments but is its own class.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Rejects null here, which is where a fragment that could not be read surfaces during
             * parsing.
             */
            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    // Cached after the first call; the wrapped fragment's own toString decides
                    // most of the text.
                    this.memoizedToString = "Fragments{recipeFragment=" + this.recipeFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates entirely to the wrapped fragment's equals.
                        equal = this.recipeFragment.equals(that.recipeFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ recipeFragment hash; two wrappers around equal fragments
                    // share a hash because RecipeFragment's hashCode agrees with its equals.
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Reads a Fragments for a recipes element; its slot 0 is the field RecipeMapper passes
             * to readFragment.
             */
            public static final class RecipeFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                public RecipeFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads the fragment from the current object through the shared mapper field
                    // and wraps it, throwing if the result is null.
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> recipeFragmentMapper.map(r));
                    return new Fragments(recipeFragment);
                }
            }
        }
    }

    /**
     * One element of focusSongs, read from focusMusicByDaypart limited by songsLimit (10),
     * wrapping a single SongFragment.
     */
    public static final class FocusSong {
        /**
         * RESPONSE_FIELDS slot 0 gives FocusSongMapper the __typename string.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException naming __typename; fragments is stored as
         * given.
         */
        public FocusSong(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Cached once; the nested Fragments text is included as well.
                this.memoizedToString = "FocusSong{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof FocusSong) {
                    FocusSong that = (FocusSong) o;
                    // Equal only when the typename and the song fragment both match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash, computed
                // once and then cached.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one focusSongs element into a FocusSong, reading __typename and then the song
         * fragment from the same object.
         */
        public static final class FocusSongMapper implements ResponseFieldMapper<FocusSong> {
            /**
             * One per FocusSongMapper; map borrows its songFragmentMapper for every element.
             */
            public final Fragments.FocusSongFragmentsMapper fragmentsMapper = new Fragments.FocusSongFragmentsMapper();

            public FocusSongMapper() {
            }

            @Override
            public FocusSong map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the song fragment with the unconditioned field from
                // FocusSongFragmentsMapper; a null result makes the Fragments constructor throw.
                SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.FocusSongFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.songFragmentMapper.map(r));
                return new FocusSong(typename, new Fragments(songFragment));
            }

            public FocusSong b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.FocusSongFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.songFragmentMapper.map(r));
                return new FocusSong(typename, new Fragments(songFragment));
            }
        }

        /**
         * Wrapper for the one song fragment spread in the focusSongs selection.
         */
        public static final class Fragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a FocusSong built by the mapper always carries a song fragment.
             */
            public Fragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{songFragment=" + this.songFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to SongFragment.equals.
                        equal = this.songFragment.equals(that.songFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ songFragment hash, cached after the first call.
                    h *= 1000003;
                    h ^= this.songFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader straight to Fragments; its slot 0 is shared with FocusSongMapper.
             */
            public static final class FocusSongFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type conditions, so the song fields are read from the current object whatever
                 * its __typename.
                 */
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                public FocusSongFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads the fragment through the shared mapper field and wraps it, throwing if
                    // it is null.
                    SongFragment songFragment = (SongFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> songFragmentMapper.map(r));
                    return new Fragments(songFragment);
                }
            }
        }
    }

    /**
     * One element of healthTips, read from healthTipByDaypart limited by healthTipsLimit (2),
     * wrapping a single DayPartAction fragment.
     */
    public static final class HealthTip {
        /**
         * Only slot 0 is read, for __typename.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException; fragments is stored as given.
         */
        public HealthTip(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Cached after the first call; the text embeds the nested Fragments text.
                this.memoizedToString = "HealthTip{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof HealthTip) {
                    HealthTip that = (HealthTip) o;
                    // Equal only when the typename and the DayPartAction wrapper both match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one healthTips element into a HealthTip from its __typename and its dayPartAction
         * fragment.
         */
        public static final class HealthTipMapper implements ResponseFieldMapper<HealthTip> {
            /**
             * One per HealthTipMapper; map borrows its dayPartActionMapper for every element.
             */
            public final Fragments.HealthTipFragmentsMapper fragmentsMapper = new Fragments.HealthTipFragmentsMapper();

            public HealthTipMapper() {
            }

            @Override
            public HealthTip map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the fragment with the unconditioned field from HealthTipFragmentsMapper; a
                // null result makes the Fragments constructor throw.
                DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.HealthTipFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.dayPartActionMapper.map(r));
                return new HealthTip(typename, new Fragments(dayPartAction));
            }

            public HealthTip b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.HealthTipFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.dayPartActionMapper.map(r));
                return new HealthTip(typename, new Fragments(dayPartAction));
            }
        }

        /**
         * Wrapper for the one DayPartAction fragment of a health tip.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a mapped HealthTip always has its action data.
             */
            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                }
                this.dayPartAction = dayPartAction;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{dayPartAction=" + this.dayPartAction + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to DayPartAction.equals.
                        equal = this.dayPartAction.equals(that.dayPartAction);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ dayPartAction hash, computed once.
                    h *= 1000003;
                    h ^= this.dayPartAction.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader straight to Fragments; slot 0 is shared with HealthTipMapper.
             */
            public static final class HealthTipFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Empty condition list, so the action fields are read from the current object
                 * without a type check.
                 */
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                public HealthTipFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through the shared dayPartActionMapper and wraps the result, throwing
                    // if it is null.
                    DayPartAction dayPartAction = (DayPartAction) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> dayPartActionMapper.map(r));
                    return new Fragments(dayPartAction);
                }
            }
        }
    }

    /**
     * One element of workoutCollections, read from workoutCollectionByDaypart limited by
     * collectionsLimit (10), wrapping a single SmallCollectionFragment.
     */
    public static final class WorkoutCollection {
        /**
         * Slot 0 gives the mapper the __typename string.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException; fragments is stored as given.
         */
        public WorkoutCollection(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Cached once; the nested Fragments text is included.
                this.memoizedToString = "WorkoutCollection{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof WorkoutCollection) {
                    WorkoutCollection that = (WorkoutCollection) o;
                    // Equal only when the typename and the collection fragment both match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one workoutCollections element into a WorkoutCollection, reading __typename and
         * then the collection fragment.
         */
        public static final class WorkoutCollectionMapper implements ResponseFieldMapper<WorkoutCollection> {
            /**
             * Created once per mapper; it is handed to the fragment reader below for every
             * element.
             */
            public final Fragments.WorkoutCollectionFragmentsMapper fragmentsMapper = new Fragments.WorkoutCollectionFragmentsMapper();

            public WorkoutCollectionMapper() {
            }

            @Override
            public WorkoutCollection map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Unlike the other element mappers, the fragment is read through a reader object
                // built around fragmentsMapper instead of a lambda; a null result makes the
                // Fragments constructor throw.
                SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(Fragments.WorkoutCollectionFragmentsMapper.RESPONSE_FIELDS[0], new ObjectFieldReader(this.fragmentsMapper));
                return new WorkoutCollection(typename, new Fragments(smallCollectionFragment));
            }

            public WorkoutCollection b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(Fragments.WorkoutCollectionFragmentsMapper.RESPONSE_FIELDS[0], new ObjectFieldReader(this.fragmentsMapper));
                return new WorkoutCollection(typename, new Fragments(smallCollectionFragment));
            }
        }

        /**
         * Wrapper for the one SmallCollectionFragment of a collection element.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a mapped collection always carries its fragment.
             */
            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                }
                this.smallCollectionFragment = smallCollectionFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{smallCollectionFragment=" + this.smallCollectionFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to SmallCollectionFragment.equals.
                        equal = this.smallCollectionFragment.equals(that.smallCollectionFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ fragment hash, computed once.
                    h *= 1000003;
                    h ^= this.smallCollectionFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader to Fragments; its slot 0 is also the field WorkoutCollectionMapper
             * passes to readFragment.
             */
            public static final class WorkoutCollectionFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Mapper for the collection fragment fields, held by this Fragments mapper.
                 */
                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                public WorkoutCollectionFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through a reader object built around this mapper and wraps the result,
                    // throwing if it is null.
                    SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(RESPONSE_FIELDS[0], new ObjectFieldReader(this));
                    return new Fragments(smallCollectionFragment);
                }
            }
        }
    }

    /**
     * One element of newWorkouts. The field takes no arguments, so no limit applies; it wraps the
     * same WorkoutFragment as Workout2 but is a separate type, so a NewWorkout never equals a
     * Workout2.
     */
    public static final class NewWorkout {
        /**
         * Only slot 0 is read, for __typename.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException; fragments is stored as given.
         */
        public NewWorkout(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Cached after the first call; the text is labeled NewWorkout.
                this.memoizedToString = "NewWorkout{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof NewWorkout) {
                    NewWorkout that = (NewWorkout) o;
                    // Equal only when the typename and the workout fragment both match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one newWorkouts element into a NewWorkout from its __typename and workout
         * fragment.
         */
        public static final class NewWorkoutMapper implements ResponseFieldMapper<NewWorkout> {
            /**
             * One per mapper; map borrows its workoutFragmentMapper for every element.
             */
            public final Fragments.NewWorkoutFragmentsMapper fragmentsMapper = new Fragments.NewWorkoutFragmentsMapper();

            public NewWorkoutMapper() {
            }

            @Override
            public NewWorkout map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the workout fields with the unconditioned fragment field; a null result
                // makes the Fragments constructor throw.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.NewWorkoutFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.workoutFragmentMapper.map(r));
                return new NewWorkout(typename, new Fragments(workoutFragment));
            }

            public NewWorkout b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.NewWorkoutFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.workoutFragmentMapper.map(r));
                return new NewWorkout(typename, new Fragments(workoutFragment));
            }
        }

        /**
         * Wrapper for the workout fragment of a newWorkouts element; it is a different class from
         * Workout2.Fragments despite the same members.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a mapped NewWorkout always has its workout data.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{workoutFragment=" + this.workoutFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to WorkoutFragment.equals.
                        equal = this.workoutFragment.equals(that.workoutFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ workoutFragment hash, computed once.
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader to Fragments; slot 0 is shared with NewWorkoutMapper.
             */
            public static final class NewWorkoutFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Holds a WorkoutFragment mapper of its own, separate from the one in Workout2's
                 * mapper.
                 */
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                public NewWorkoutFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through the shared mapper field and wraps the result, throwing if it
                    // is null.
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentMapper.map(r));
                    return new Fragments(workoutFragment);
                }
            }
        }
    }

    /**
     * One element of workouts, read from workoutsByDaypart limited by workoutsLimit (10), wrapping
     * a single WorkoutFragment.
     */
    public static final class Workout2 {
        /**
         * Slot 0 gives WorkoutMapper the __typename string.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException; fragments is stored as given.
         */
        public Workout2(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // The text is labeled Workout, not Workout2, so log output shows that label.
                this.memoizedToString = "Workout{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof Workout2) {
                    Workout2 that = (Workout2) o;
                    // Equal only when the typename and the workout fragment both match; a
                    // NewWorkout with the same data is not equal, since it is not a Workout2.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns one workouts element into a Workout2 from its __typename and workout fragment.
         */
        public static final class WorkoutMapper implements ResponseFieldMapper<Workout2> {
            /**
             * One per WorkoutMapper; map borrows its workoutFragmentMapper for every element.
             */
            public final Fragments.WorkoutFragmentsMapper fragmentsMapper = new Fragments.WorkoutFragmentsMapper();

            public WorkoutMapper() {
            }

            @Override
            public Workout2 map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the workout fields with the unconditioned fragment field; a null result
                // makes the Fragments constructor throw.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.WorkoutFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.workoutFragmentMapper.map(r));
                return new Workout2(typename, new Fragments(workoutFragment));
            }

            public Workout2 b(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.WorkoutFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.workoutFragmentMapper.map(r));
                return new Workout2(typename, new Fragments(workoutFragment));
            }
        }

        /**
         * Wrapper for the one workout fragment of a workouts element.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a mapped Workout2 always has its workout data.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{workoutFragment=" + this.workoutFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to WorkoutFragment.equals.
                        equal = this.workoutFragment.equals(that.workoutFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ workoutFragment hash, computed once.
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader to Fragments; slot 0 is shared with WorkoutMapper.
             */
            public static final class WorkoutFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                public WorkoutFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through the shared mapper field and wraps the result, throwing if it
                    // is null.
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentMapper.map(r));
                    return new Fragments(workoutFragment);
                }
            }
        }
    }

    /**
     * The single quiz object read from todayQuiz. The field itself may be absent, which leaves
     * Data.quiz null, but a present quiz must have a typename and a quiz fragment.
     */
    public static final class Quiz2 {
        /**
         * Only slot 0 is read, for __typename.
         */
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String memoizedToString;
        public transient volatile int memoizedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null typename throws NullPointerException; fragments is stored as given.
         */
        public Quiz2(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // The text is labeled Quiz, not Quiz2.
                this.memoizedToString = "Quiz{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.memoizedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean equal;
                if (o instanceof Quiz2) {
                    Quiz2 that = (Quiz2) o;
                    // Equal only when the typename and the quiz fragment both match.
                    equal = this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two-input mix: ((1000003 ^ typename hash) * 1000003) ^ fragments hash;
                // Data.hashCode uses this value, or 0 when there is no quiz.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.memoizedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.memoizedHashCode;
        }

        /**
         * Turns the quiz object into a Quiz2, reading __typename and then the quiz fragment from
         * the same object.
         */
        public static final class QuizMapper implements ResponseFieldMapper<Quiz2> {
            /**
             * Created with the QuizMapper; map borrows its quizFragmentMapper.
             */
            public final Fragments.QuizFragmentsMapper fragmentsMapper = new Fragments.QuizFragmentsMapper();

            public QuizMapper() {
            }

            @Override
            public Quiz2 map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the quiz fields with the unconditioned fragment field; a null result makes
                // the Fragments constructor throw.
                QuizFragment quizFragment = (QuizFragment) reader.readFragment(Fragments.QuizFragmentsMapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> this.fragmentsMapper.quizFragmentMapper.map(r));
                return new Quiz2(typename, new Fragments(quizFragment));
            }
        }

        /**
         * Wrapper for the one quiz fragment spread in the quiz selection.
         */
        public static final class Fragments {
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }
            public transient volatile String memoizedToString;
            public transient volatile int memoizedHashCode;
            public transient volatile boolean hashCodeComputed;

            /**
             * Null is rejected, so a mapped Quiz2 always has its quiz data.
             */
            public Fragments(QuizFragment quizFragment) {
                if (quizFragment == null) {
                    throw new NullPointerException("quizFragment == null");
                }
                this.quizFragment = quizFragment;
            }

            @Override
            public String toString() {
                if (this.memoizedToString == null) {
                    this.memoizedToString = "Fragments{quizFragment=" + this.quizFragment + "}";
                }

                return this.memoizedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean equal;
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Delegates to QuizFragment.equals.
                        equal = this.quizFragment.equals(that.quizFragment);
                    } else {
                        equal = false;
                    }

                    return equal;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // Yields 1000003 ^ quizFragment hash, computed once.
                    h *= 1000003;
                    h ^= this.quizFragment.hashCode();
                    this.memoizedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.memoizedHashCode;
            }

            /**
             * Maps a reader to Fragments; slot 0 is shared with QuizMapper.
             */
            public static final class QuizFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizFragment.QuizFragmentMapper quizFragmentMapper = new QuizFragment.QuizFragmentMapper();

                public QuizFragmentsMapper() {
                }

                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through the shared quizFragmentMapper and wraps the result, throwing
                    // if it is null.
                    QuizFragment quizFragment = (QuizFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> quizFragmentMapper.map(r));
                    return new Fragments(quizFragment);
                }
            }
        }
    }

    static {
        // Runs once during class initialization, so OPERATION_NAME and QUERY_DOCUMENT are set
        // before any instance exists.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "TodayTabLunch";
            }
        };
        // QueryDocumentMinifier collapses the readable text, so the minified form is what gets
        // sent. The aliases in the query must match the response names in Data.RESPONSE_FIELDS,
        // the variable names must match Variables, and every fragment it spreads is defined in
        // this same string.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabLunch($songsLimit: Int!, $workoutsLimit: Int!, $healthTipsLimit: Int!, $recipesLimit: Int!, $collectionsLimit: Int!) {\n  quiz: todayQuiz {\n    __typename\n    ...quizFragment\n  }\n  workouts: workoutsByDaypart(limit: $workoutsLimit) {\n    __typename\n    ...workoutFragment\n  }\n  newWorkouts: newWorkouts {\n    __typename\n    ...workoutFragment\n  }\n  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n    __typename\n    ...smallCollectionFragment\n  }\n  healthTips: healthTipByDaypart(limit: $healthTipsLimit) {\n    __typename\n    ...dayPartAction\n  }\n  focusSongs: focusMusicByDaypart(limit: $songsLimit) {\n    __typename\n    ...songFragment\n  }\n  recipes: recipesByDaypart(limit: $recipesLimit, categories: [LUNCH]) {\n    __typename\n    ...recipeFragment\n  }\n  recipeSetRiceQuinoa: recipesByDaypart(limit: 5, categories: [RICE, QUINOA, SALADS, VEGAN, VEGGI, GLUTEN_FREE]) {\n    __typename\n    ...recipeFragment\n  }\n}\nfragment quizFragment on QuizType {\n  __typename\n  category {\n    __typename\n    ...quizCategory\n  }\n  explanation\n  explanationPicture\n  id\n  picture\n  question\n  quizOptions {\n    __typename\n    ...quizOptionFragment\n  }\n  resourceType\n  selectedOption {\n    __typename\n    ...quizOptionFragment\n  }\n}\nfragment quizCategory on QuizzesCategoryType {\n  __typename\n  id\n  name\n}\nfragment quizOptionFragment on QuizOptionType {\n  __typename\n  correct\n  id\n  name\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment smallCollectionFragment on CollectionType {\n  __typename\n  id\n  title\n  subtitle\n  description\n  new\n  listed\n  featured\n  workoutsCount\n  resourceType\n  songsCount\n  resourceType\n  image {\n    __typename\n    landscape\n    square\n  }\n}\nfragment dayPartAction on ActionType {\n  __typename\n  id\n  title\n  subtitle\n  goal\n  reason\n  image\n  tips\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  content {\n    __typename\n    ...actionContentFragment\n  }\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}\nfragment actionContentFragment on ActionContentType {\n  __typename\n  duration\n  id\n  image\n  subtitle\n  title\n  trailer {\n    __typename\n    portrait\n    landscape\n  }\n  free\n  favourite\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment recipeFragment on RecipeType {\n  __typename\n  id\n  free\n  title\n  description\n  kcal\n  difficulty\n  duration\n  glutenFree\n  verticalPicture\n  horizontalPicture\n  ingredientsPicture\n  vegan\n  vegetarian\n  listed\n  category {\n    __typename\n    id\n    title\n  }\n  benefit {\n    __typename\n    title\n  }\n  signatureIngredient {\n    __typename\n    id\n    title\n    description\n    category\n    image\n  }\n  steps {\n    __typename\n    number\n    description\n  }\n  theme {\n    __typename\n    title\n  }\n  tooltips {\n    __typename\n    description\n    left\n    top\n  }\n}");
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Hands the stream to the library parser, which calls back into responseFieldMapper to build
    // Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so byte input takes the same stream path as the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters, which is enough here because the variables are
    // plain Int values.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Byte input with default adapters; it goes through the ByteString overload and then the
    // stream parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: persisted-query mode off and the full document text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same request body as above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
