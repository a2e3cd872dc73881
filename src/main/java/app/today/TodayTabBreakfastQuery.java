/*
 * Defines a GraphQL query that fetches a quiz together with lists of workouts, health tips, songs,
 * collections and recipes, and turns the JSON response into immutable Java objects. The query
 * class gives the Apollo runtime the minified query text, the operation name, an identifier and
 * five integer limit variables, and the runtime uses these to build the request body. Parsing
 * hands a ResponseReader to Data.DataMapper, which reads the nine top-level fields in the order of
 * Data.FIELDS and passes each object or list element to an item mapper. Each item mapper reads the
 * __typename string, then reads a named fragment from the same JSON object and wraps it in a
 * Fragments holder. Every response class caches its toString and hashCode results in volatile
 * fields after the first call.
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
 * The Data type serves as both the raw and the wrapped data type, so wrapData has nothing to
 * convert. Each instance owns one Variables object, which is built with fixed limits when the
 * query is constructed.
 */
public final class TodayTabBreakfastQuery implements Query<TodayTabBreakfastQuery.Data, TodayTabBreakfastQuery.Data, Operation.Variables> {

    /**
     * Holds the nine top-level results. Every list must be non-null, while quiz alone may be null;
     * this matches the optional flag, which is set only on FIELDS[0].
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Filled once by the static block below. The index order here must match the read order in
         * DataMapper.map and the parameter order of the constructor, so a new field has to take
         * the same position in all three places.
         */
        public static final ResponseField[] FIELDS;
        /**
         * Null when the response carries no quiz. For that reason, equals and hashCode test for
         * null before they call any method on this field.
         */
        public final Quiz quiz;

        public Quiz quiz() {
          return this.quiz;
        }
        /**
         * Never null once constructed, because the constructor rejects a null list.
         */
        public final List<Workout> workouts;

        public List<Workout> workouts() {
          return this.workouts;
        }
        /**
         * Unlike most fields, this one has no accessor method, so callers read the public field
         * directly.
         */
        public final List<NewWorkout> newWorkouts;
        /**
         * Holds at most healthTipsLimit elements as requested from the server; that limit defaults
         * to 2, the smallest of the five variables.
         */
        public final List<HealthTip> healthTips;

        public List<HealthTip> healthTips() {
          return this.healthTips;
        }
        /**
         * Filled from the aliased schema field focusMusicByDaypart and limited by the songsLimit
         * variable.
         */
        public final List<FocusSong> focusSongs;

        public List<FocusSong> focusSongs() {
          return this.focusSongs;
        }
        /**
         * Each element carries a SmallCollectionFragment, which is read through
         * WorkoutCollectionMapper.
         */
        public final List<WorkoutCollection> workoutCollections;

        public List<WorkoutCollection> workoutCollections() {
          return this.workoutCollections;
        }
        /**
         * Like newWorkouts, this field is exposed only as a public field. It is filled from
         * recipesByDaypart with the literal limit 5 and the single category BREAKFAST.
         */
        public final List<RecipeSetBreakfast> recipeSetBreakfast;
        /**
         * Uses the same schema field and category as recipeSetBreakfast, but takes its limit from
         * the recipesLimit variable instead of the fixed 5.
         */
        public final List<Recipe> recipes;

        public List<Recipe> recipes() {
          return this.recipes;
        }
        /**
         * The only recipe list here that asks for two categories at once.
         */
        public final List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies;

        public List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies() {
          return this.recipeSetBreakfastSmoothies;
        }
        /**
         * Null until the first toString call. The text is built only from final fields, so the
         * cached copy cannot go stale; if two threads race on the first call, each simply builds
         * the same string.
         */
        public transient volatile String $toString;
        /**
         * Meaningful only once $hashCodeMemoized is true. It is written before the flag, and
         * because both are volatile, a thread that sees the flag as true also sees this value.
         */
        public transient volatile int $hashCode;
        /**
         * A separate flag, rather than a test of $hashCode against 0, ensures that an object whose
         * real hash is 0 is not rehashed on every call.
         */
        public transient volatile boolean $hashCodeMemoized;

        static {
            // Nine slots, one for each top-level alias in QUERY_DOCUMENT, in the same order as the
            // aliases appear there.
            ResponseField[] fields = new ResponseField[9];
            // Response key quiz is the alias and todayQuiz is the schema field. The true argument
            // marks the field optional, which is why the constructor accepts a null quiz.
            fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
            // Sized for the single argument named limit.
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(1);
            // An argument given as a map with kind Variable and a variableName points to an
            // operation variable by name instead of holding the number itself. The number, 10 by
            // default, comes from Variables.workoutsLimit.
            workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
            // The false flag marks the list as required, which matches the constructor's null
            // check on workouts.
            fields[1] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
            // newWorkouts takes no arguments, so its argument map is null and no variable limits
            // its size.
            fields[2] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
            UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
            healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
            // healthTipByDaypart is aliased to healthTips and limited by healthTipsLimit.
            fields[3] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder focusSongsArguments = new UnmodifiableMapBuilder(1);
            // songsLimit is the first variable declared in the query text, yet its field sits at
            // index 4 here; variable order and field order are independent.
            focusSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "songsLimit").build());
            fields[4] = ResponseField.forList("focusSongs", "focusMusicByDaypart", focusSongsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder collectionsArguments = new UnmodifiableMapBuilder(1);
            collectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            // Built into a local first and stored at index 5 a few lines later. The mapper depends
            // only on the slot index, not on the order of these statements.
            ResponseField workoutCollectionsField = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", collectionsArguments.build(), false, Collections.emptyList());
            // fixed limit of the two recipe sets
            Integer recipeSetLimit = 5;
            // Index 5 must stay the collections field, because DataMapper reads fields[5] with the
            // collections reader.
            fields[5] = workoutCollectionsField;
            // Sized for two entries, limit and categories, as in the matching call in the query
            // text.
            UnmodifiableMapBuilder recipeSetBreakfastArguments = new UnmodifiableMapBuilder(2);
            // Holds a literal value rather than a variable map, to match the 5 written into
            // QUERY_DOCUMENT. Changing one without the other would make these arguments differ
            // from the text that is sent.
            recipeSetBreakfastArguments.put("limit", recipeSetLimit);
            // The category list is stored as the text of its list literal, mirroring [BREAKFAST]
            // in the query.
            recipeSetBreakfastArguments.put("categories", "[BREAKFAST]");
            // Three entries share the schema field recipesByDaypart; they differ only in response
            // key and arguments. GraphQL requires a distinct alias for each whenever the arguments
            // differ, and that alias is the first argument here.
            fields[6] = ResponseField.forList("recipeSetBreakfast", "recipesByDaypart", recipeSetBreakfastArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder recipesArguments = new UnmodifiableMapBuilder(2);
            // Unlike the two recipe sets, this limit is a variable, recipesLimit, which defaults
            // to 10.
            recipesArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "recipesLimit").build());
            recipesArguments.put("categories", "[BREAKFAST]");
            // Same category as index 6, so the two lists may hold overlapping recipes; only the
            // limits differ, 10 against 5.
            fields[7] = ResponseField.forList("recipes", "recipesByDaypart", recipesArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder smoothiesArguments = new UnmodifiableMapBuilder(2);
            smoothiesArguments.put("limit", recipeSetLimit);
            // Two categories in one list literal, written in the same order as in the query text.
            smoothiesArguments.put("categories", "[SMOOTHIES_AND_JUICES, BREAKFAST]");
            // The last slot, index 8, which DataMapper passes as the final constructor argument.
            fields[8] = ResponseField.forList("recipeSetBreakfastSmoothies", "recipesByDaypart", smoothiesArguments.build(), false, Collections.emptyList());
            // Assigned only after all nine slots are set, so any code that reads FIELDS after
            // class initialization sees a full array.
            FIELDS = fields;
        }

        /**
         * Checks each list in parameter order and throws NullPointerException naming the first one
         * that is null; for example, if newWorkouts is null, the message reads "newWorkouts ==
         * null". The quiz is stored as given, null included, and the lists are stored as passed
         * rather than copied.
         */
        public Data(Quiz quiz, List<Workout> workouts, List<NewWorkout> newWorkouts, List<HealthTip> healthTips, List<FocusSong> focusSongs, List<WorkoutCollection> workoutCollections, List<RecipeSetBreakfast> recipeSetBreakfast, List<Recipe> recipes, List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies) {
            this.quiz = quiz;
            if (workouts == null) {
                throw new NullPointerException("workouts == null");
            }
            this.workouts = workouts;
            if (newWorkouts == null) {
                throw new NullPointerException("newWorkouts == null");
            }
            this.newWorkouts = newWorkouts;
            if (healthTips == null) {
                throw new NullPointerException("healthTips == null");
            }
            this.healthTips = healthTips;
            if (focusSongs == null) {
                throw new NullPointerException("focusSongs == null");
            }
            this.focusSongs = focusSongs;
            if (workoutCollections == null) {
                throw new NullPointerException("workoutCollections == null");
            }
            this.workoutCollections = workoutCollections;
            if (recipeSetBreakfast == null) {
                throw new NullPointerException("recipeSetBreakfast == null");
            }
            this.recipeSetBreakfast = recipeSetBreakfast;
            if (recipes == null) {
                throw new NullPointerException("recipes == null");
            }
            this.recipes = recipes;
            if (recipeSetBreakfastSmoothies == null) {
                throw new NullPointerException("recipeSetBreakfastSmoothies == null");
            }
            this.recipeSetBreakfastSmoothies = recipeSetBreakfastSmoothies;
        }

        /**
         * Builds the text once and then returns the cached string. A result without a quiz prints
         * quiz=null, because StringBuilder.append writes null as the text null.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder returnBuilder = new StringBuilder();
                returnBuilder.append("Data{");
                returnBuilder.append("quiz=").append(quiz).append(", ");
                returnBuilder.append("workouts=").append(workouts).append(", ");
                returnBuilder.append("newWorkouts=").append(newWorkouts).append(", ");
                returnBuilder.append("healthTips=").append(healthTips).append(", ");
                returnBuilder.append("focusSongs=").append(focusSongs).append(", ");
                returnBuilder.append("workoutCollections=").append(workoutCollections).append(", ");
                returnBuilder.append("recipeSetBreakfast=").append(recipeSetBreakfast).append(", ");
                returnBuilder.append("recipes=").append(recipes).append(", ");
                returnBuilder.append("recipeSetBreakfastSmoothies=").append(recipeSetBreakfastSmoothies);
                returnBuilder.append("}");
                this.$toString = returnBuilder.toString();
            }
            return this.$toString;
        }

        /**
         * Returns true for the same instance, and false for any object that is not a Data.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // The quiz uses a null-aware test because it alone may be null. The lists are
                // compared with their own equals, and they are known to be non-null from the
                // constructor.
                return ((this.quiz == null) ? (that.quiz == null) : this.quiz.equals(that.quiz)) && this.workouts.equals(that.workouts) && this.newWorkouts.equals(that.newWorkouts) && this.healthTips.equals(that.healthTips) && this.focusSongs.equals(that.focusSongs) && this.workoutCollections.equals(that.workoutCollections) && this.recipeSetBreakfast.equals(that.recipeSetBreakfast) && this.recipes.equals(that.recipes) && this.recipeSetBreakfastSmoothies.equals(that.recipeSetBreakfastSmoothies);
            }
            return false;
        }

        /**
         * Starting from 1, each step multiplies by 1000003 and XORs in one field's hash, and int
         * overflow wraps silently. With a null quiz, the first step gives 1 * 1000003 ^ 0 =
         * 1000003, and the next multiplication gives 1000006000009, which wraps to -721379959
         * before the workouts hash is mixed in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null quiz contributes 0, which keeps this consistent with equals, where two
                // null quizzes count as equal.
                h ^= (this.quiz == null) ? 0 : this.quiz.hashCode();
                h *= 1000003;
                h ^= this.workouts.hashCode();
                h *= 1000003;
                h ^= this.newWorkouts.hashCode();
                h *= 1000003;
                h ^= this.healthTips.hashCode();
                h *= 1000003;
                h ^= this.focusSongs.hashCode();
                h *= 1000003;
                h ^= this.workoutCollections.hashCode();
                h *= 1000003;
                h ^= this.recipeSetBreakfast.hashCode();
                h *= 1000003;
                h ^= this.recipes.hashCode();
                h *= 1000003;
                h ^= this.recipeSetBreakfastSmoothies.hashCode();
                // The hash is stored before the flag is set, so that no reader can see the flag
                // set while the hash is still unset.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds one item mapper for each top-level field. All of them are created together with
         * this mapper, so each responseFieldMapper call gets a fresh set.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Only its map method is used here; it builds the Quiz from the nested quiz object.
             */
            public final Quiz.QuizMapper quizFieldMapper = new Quiz.QuizMapper();

            public final Workout.WorkoutMapper workoutFieldMapper = new Workout.WorkoutMapper();

            public final NewWorkout.NewWorkoutMapper newWorkoutFieldMapper = new NewWorkout.NewWorkoutMapper();

            public final HealthTip.HealthTipMapper healthTipFieldMapper = new HealthTip.HealthTipMapper();

            public final FocusSong.FocusSongMapper focusSongFieldMapper = new FocusSong.FocusSongMapper();

            public final WorkoutCollection.WorkoutCollectionMapper workoutCollectionFieldMapper = new WorkoutCollection.WorkoutCollectionMapper();

            public final RecipeSetBreakfast.RecipeSetBreakfastMapper recipeSetBreakfastFieldMapper = new RecipeSetBreakfast.RecipeSetBreakfastMapper();

            public final Recipe.RecipeMapper recipeFieldMapper = new Recipe.RecipeMapper();

            public final RecipeSetBreakfastSmoothy.RecipeSetBreakfastSmoothyMapper recipeSetBreakfastSmoothyFieldMapper = new RecipeSetBreakfastSmoothy.RecipeSetBreakfastSmoothyMapper();

            @Override
            public final TodayTabBreakfastQuery.Data map(ResponseReader reader) {
                // Local alias for the shared static array. The indexes below must match the slots
                // filled in the static block.
                ResponseField[] fields = Data.FIELDS;
                // Reads the object under key quiz and hands the nested reader to QuizMapper.map;
                // the cast restores the Quiz type from the generic call.
                Quiz quiz = (Quiz) reader.readObject(fields[0], (ResponseReader.ObjectReader<Quiz>) quizReader -> quizFieldMapper.map(quizReader));
                // Lists at indexes 1 to 5 are read with separate reader classes, each constructed
                // with this mapper. The last three lists use inline lambdas instead.
                List workouts = reader.readList(fields[1], new SectionFieldReader(this));
                List newWorkouts = reader.readList(fields[2], new ExerciseFieldReader(this));
                List healthTips = reader.readList(fields[3], new DailyPlanFieldReader(this));
                List focusSongs = reader.readList(fields[4], new CategoryFieldReader(this));
                List workoutCollections = reader.readList(fields[5], new ProgressFieldReader(this));
                // Each list element is read as an object, and its nested reader is passed to the
                // matching item mapper. The raw List types reach the constructor's generic
                // parameters through unchecked conversion.
                List recipeSetBreakfast = reader.readList(fields[6], (ResponseReader.ListReader) listItemReader -> listItemReader.readObject((ResponseReader.ObjectReader) itemReader -> recipeSetBreakfastFieldMapper.map(itemReader)));
                // Same pattern as the line above, but for index 7, the variable-limited recipe
                // list.
                List recipes = reader.readList(fields[7], (ResponseReader.ListReader) listItemReader -> listItemReader.readObject((ResponseReader.ObjectReader) itemReader -> recipeFieldMapper.map(itemReader)));
                // The last list. After it, every slot of FIELDS has been read exactly once, in
                // index order.
                List recipeSetBreakfastSmoothies = reader.readList(fields[8], (ResponseReader.ListReader) listItemReader -> listItemReader.readObject((ResponseReader.ObjectReader) itemReader -> recipeSetBreakfastSmoothyFieldMapper.map(itemReader)));
                // Arguments follow FIELDS indexes 0 to 8, and the constructor throws if any list
                // came back null.
                return new TodayTabBreakfastQuery.Data(quiz, workouts, newWorkouts, healthTips, focusSongs, workoutCollections, recipeSetBreakfast, recipes, recipeSetBreakfastSmoothies);
            }

        }

    }

    /**
     * Wraps the single quiz object: its __typename and the fields parsed through QuizFragment.
     */
    public static final class Quiz {
        /**
         * Only index 0 is read by the mapper, as the __typename string at the start of the quiz
         * object.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        /**
         * The schema type name sent by the server. The constructor rejects null.
         */
        public final String typename;
        /**
         * The constructor does not check this for null, yet equals and hashCode call methods on
         * it, so a non-null value is required; QuizMapper supplies a new Fragments every time.
         */
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * The exception message names __typename, the JSON key, rather than the Java field
         * typename.
         */
        public Quiz(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        /**
         * Concatenated once. The fragments part comes from Fragments.toString, which has its own
         * cache.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Quiz{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Quiz) {
                Quiz that = (Quiz) o;
                // Both parts are compared by value, so two quizzes with the same typename but
                // different fragment data are not equal.
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Equal to (1000003 ^ typename hash) * 1000003 ^ fragments hash, with wrapping. For a
         * typename of "A", whose String hash is 65, the first step gives 1000003 ^ 65 = 999938.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the parsed QuizFragment. Its constructor requires the fragment, so every Quiz that
         * the mappers build carries one.
         */
        public static final class Fragments {
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            /**
             * Throws instead of storing null, so equals and hashCode below can call quizFragment
             * directly.
             */
            public Fragments(QuizFragment quizFragment) {
                if (quizFragment == null) {
                    throw new NullPointerException("quizFragment == null");
                }
                this.quizFragment = quizFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "quizFragment=" + quizFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Delegates to QuizFragment.equals, so fragment equality decides the result.
                    return this.quizFragment.equals(that.quizFragment);
                }
                return false;
            }

            /**
             * With one field, the hash is 1000003 ^ quizFragment.hashCode(); for example, a
             * fragment hash of 3 gives 1000000.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.quizFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the quiz fragment from the same object the reader is positioned on, rather
             * than from a nested key.
             */
            public static final class QuizFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry with the response key __typename and an empty condition list,
                 * so no type condition is attached. QuizMapper reuses FIELDS[0] of this array
                 * directly.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizFragment.QuizFragmentMapper quizFragmentFieldMapper = new QuizFragment.QuizFragmentMapper();

                @Override
                public final TodayTabBreakfastQuery.Quiz.Fragments map(ResponseReader reader) {
                    // The lambda passes the fragment reader to QuizFragmentMapper; the cast
                    // restores the type lost in the raw ObjectReader.
                    QuizFragment quizFragment = (QuizFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> quizFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(quizFragment);
                }
            }
        }

        /**
         * Turns the single quiz object into Quiz. Only this a(ResponseReader) entry exists, unlike the
         * list item mappers, which also have map(ResponseReader).
         */
        public static final class QuizMapper implements ResponseFieldMapper<Quiz> {
            /**
             * Only its inner quizFragmentFieldMapper field is used by map below.
             */
            public final Fragments.QuizFragmentsMapper quizFragmentsFieldMapper = new Fragments.QuizFragmentsMapper();

            @Override
            public final Quiz map(ResponseReader reader) {
                // FIELDS here is the enclosing Quiz array, reachable because this mapper is nested
                // in Quiz.
                String typename = reader.readString(FIELDS[0]);
                // Reads the fragment through QuizFragmentsMapper's field and inner mapper, then
                // builds Fragments here, doing the same work as that mapper's map method.
                QuizFragment quizFragment = (QuizFragment) reader.readFragment(Fragments.QuizFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> quizFragmentsFieldMapper.quizFragmentFieldMapper.map(fragmentReader));
                // A null typename makes the Quiz constructor throw. A null fragment result makes
                // the Fragments constructor throw first, since it is evaluated as an argument.
                return new Quiz(typename, new Fragments(quizFragment));
            }

        }
    }

    /**
     * One element of the workouts list. It has the same shape as Quiz, but carries a
     * WorkoutFragment.
     */
    public static final class Workout {
        /**
         * WorkoutMapper reads index 0 of this array as the element's __typename.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final String typename;
        /**
         * Expected to be non-null, because equals and hashCode use it directly; WorkoutMapper
         * always passes a new Fragments.
         */
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null typename with a message naming __typename; fragments is stored without a
         * check.
         */
        public Workout(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Workout{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Workout) {
                Workout that = (Workout) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Mixes typename first, then fragments. Swapping the two steps would change every stored
         * hash, though equality would stay the same.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holder for the WorkoutFragment, which is required by the constructor.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "workoutFragment=" + workoutFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            /**
             * A fragment hash of 1 gives 1000003 ^ 1 = 1000002.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads a WorkoutFragment from the current object through WorkoutFragmentMapper.
             */
            public static final class WorkoutFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Fragment entry keyed on __typename with no conditions; WorkoutMapper reads
                 * FIELDS[0] from here.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final TodayTabBreakfastQuery.Workout.Fragments map(ResponseReader reader) {
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> workoutFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(workoutFragment);
                }
            }
        }

        /**
         * The item mapper that DataMapper holds as workoutFieldMapper, for elements of the
         * workouts list.
         */
        public static final class WorkoutMapper implements ResponseFieldMapper<Workout> {
            public final Fragments.WorkoutFragmentsMapper workoutFragmentsFieldMapper = new Fragments.WorkoutFragmentsMapper();

            @Override
            public final Workout map(ResponseReader reader) {
                // Reads the type name through Workout.FIELDS[0] before the fragment; both come
                // from the same JSON object.
                String typename = reader.readString(FIELDS[0]);
                // Goes through the inner WorkoutFragmentMapper of WorkoutFragmentsMapper and
                // leaves that mapper's own map method aside.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.WorkoutFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> workoutFragmentsFieldMapper.workoutFragmentFieldMapper.map(fragmentReader));
                // The Fragments constructor throws if the fragment read returned null, before the
                // Workout is created.
                return new Workout(typename, new Fragments(workoutFragment));
            }
        }
    }

    /**
     * Element of the newWorkouts list. It is built from the same WorkoutFragment as Workout but is
     * a separate class, so Workout.equals returns false for a NewWorkout even when the data
     * matches.
     */
    public static final class NewWorkout {
        /**
         * NewWorkoutMapper reads index 0 for __typename.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Same checks as the Workout constructor: typename must be non-null, and fragments is
         * stored as given.
         */
        public NewWorkout(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "NewWorkout{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NewWorkout) {
                NewWorkout that = (NewWorkout) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same formula as Workout.hashCode, so a Workout and a NewWorkout with equal parts have
         * equal hashes, although equals still tells them apart by class.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the WorkoutFragment for one new workout; the constructor rejects null.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "workoutFragment=" + workoutFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            /**
             * A fragment hash of 2 gives 1000003 ^ 2 = 1000001.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Same reading as WorkoutFragmentsMapper, with its own WorkoutFragmentMapper instance.
             */
            public static final class NewWorkoutFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final TodayTabBreakfastQuery.NewWorkout.Fragments map(ResponseReader reader) {
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> workoutFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(workoutFragment);
                }
            }
        }

        public static final class NewWorkoutMapper implements ResponseFieldMapper<NewWorkout> {
            /**
             * Only its workoutFragmentFieldMapper is used, in map below.
             */
            public final NewWorkout.Fragments.NewWorkoutFragmentsMapper newWorkoutFragmentsFieldMapper = new NewWorkout.Fragments.NewWorkoutFragmentsMapper();

            @Override
            public final NewWorkout map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Reads the fragment with the field and the inner mapper of
                // NewWorkoutFragmentsMapper, then wraps it directly.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.NewWorkoutFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> newWorkoutFragmentsFieldMapper.workoutFragmentFieldMapper.map(fragmentReader));
                return new NewWorkout(typename, new Fragments(workoutFragment));
            }
        }
    }

    /**
     * One element of healthTips, carrying a DayPartAction fragment instead of a workout or recipe
     * fragment.
     */
    public static final class HealthTip {
        /**
         * HealthTipMapper reads only index 0, for the type name.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Throws NullPointerException("__typename == null") when typename is missing; fragments is
         * not checked.
         */
        public HealthTip(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "HealthTip{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HealthTip) {
                HealthTip that = (HealthTip) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Combines typename and fragments in the same two-step formula as the other list items.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the DayPartAction read from the tip object; it must not be null.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                }
                this.dayPartAction = dayPartAction;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "dayPartAction=" + dayPartAction +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.dayPartAction.equals(that.dayPartAction);
                }
                return false;
            }

            /**
             * A DayPartAction hash of 7 gives 1000003 ^ 7 = 1000004.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dayPartAction.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the DayPartAction fragment from the current object through
             * DayPartActionMapper.
             */
            public static final class HealthTipFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final DayPartAction.DayPartActionMapper dayPartActionFieldMapper = new DayPartAction.DayPartActionMapper();

                @Override
                public final TodayTabBreakfastQuery.HealthTip.Fragments map(ResponseReader reader) {
                    DayPartAction dayPartAction = (DayPartAction) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> dayPartActionFieldMapper.map(fragmentReader));
                    return new Fragments(dayPartAction);
                }
            }
        }

        public static final class HealthTipMapper implements ResponseFieldMapper<HealthTip> {
            /**
             * Only the inner dayPartActionFieldMapper of this field is used by map.
             */
            public final Fragments.HealthTipFragmentsMapper healthTipFragmentsFieldMapper = new Fragments.HealthTipFragmentsMapper();

            @Override
            public final HealthTip map(ResponseReader reader) {
                // HealthTip.FIELDS[0] supplies the key __typename.
                String typename = reader.readString(FIELDS[0]);
                // Reads the fragment directly with the helper's field and mapper, then wraps it in
                // Fragments below.
                DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.HealthTipFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> healthTipFragmentsFieldMapper.dayPartActionFieldMapper.map(fragmentReader));
                return new HealthTip(typename, new Fragments(dayPartAction));
            }
        }
    }

    /**
     * One element of focusSongs, carrying a SongFragment.
     */
    public static final class FocusSong {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Checks typename for null; the fragments argument is stored as given.
         */
        public FocusSong(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "FocusSong{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FocusSong) {
                FocusSong that = (FocusSong) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Two steps of multiply-then-XOR: typename first, then fragments.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the SongFragment for one song; the constructor rejects null.
         */
        public static final class Fragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "songFragment=" + songFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.songFragment.equals(that.songFragment);
                }
                return false;
            }

            /**
             * A SongFragment hash of 4 gives 1000003 ^ 4 = 1000007.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.songFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the SongFragment from the current object through SongFragmentMapper.
             */
            public static final class FocusSongFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final TodayTabBreakfastQuery.FocusSong.Fragments map(ResponseReader reader) {
                    SongFragment songFragment = (SongFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> songFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(songFragment);
                }
            }
        }

        public static final class FocusSongMapper implements ResponseFieldMapper<FocusSong> {
            public final Fragments.FocusSongFragmentsMapper focusSongFragmentsFieldMapper = new Fragments.FocusSongFragmentsMapper();

            @Override
            public final FocusSong map(ResponseReader reader) {
                // FocusSong.FIELDS[0] gives the __typename key.
                String typename = reader.readString(FIELDS[0]);
                // Uses the helper's field and inner mapper, then builds Fragments directly.
                SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.FocusSongFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> focusSongFragmentsFieldMapper.songFragmentFieldMapper.map(fragmentReader));
                return new FocusSong(typename, new Fragments(songFragment));
            }
        }
    }

    /**
     * One element of workoutCollections, carrying a SmallCollectionFragment.
     */
    public static final class WorkoutCollection {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Throws if typename is null; fragments is expected non-null, and the mapper below
         * supplies it.
         */
        public WorkoutCollection(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "WorkoutCollection{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof WorkoutCollection) {
                WorkoutCollection that = (WorkoutCollection) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same formula as the other items, applied to typename and then fragments.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the SmallCollectionFragment for one collection; a null fragment is rejected.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                }
                this.smallCollectionFragment = smallCollectionFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "smallCollectionFragment=" + smallCollectionFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.smallCollectionFragment.equals(that.smallCollectionFragment);
                }
                return false;
            }

            /**
             * A fragment hash of 64 gives 1000003 ^ 64 = 999939.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.smallCollectionFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the SmallCollectionFragment through SmallCollectionFragment.Mapper, whose name
             * differs from the other fragment mappers' pattern.
             */
            public static final class WorkoutCollectionFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SmallCollectionFragment.Mapper smallCollectionFragmentFieldMapper = new SmallCollectionFragment.Mapper();

                @Override
                public final TodayTabBreakfastQuery.WorkoutCollection.Fragments map(ResponseReader reader) {
                    SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> smallCollectionFragmentFieldMapper.map(fragmentReader));
                    // The fully qualified name refers to the same Fragments class as the short
                    // name used elsewhere.
                    return new TodayTabBreakfastQuery.WorkoutCollection.Fragments(smallCollectionFragment);
                }
            }
        }

        public static final class WorkoutCollectionMapper implements ResponseFieldMapper<WorkoutCollection> {
            /**
             * Declared through the short type name but built with the qualified one; both denote
             * the same class.
             */
            public final Fragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsFieldMapper = new WorkoutCollection.Fragments.WorkoutCollectionFragmentsMapper();

            @Override
            public final WorkoutCollection map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Reads the collection fragment with the helper's field and mapper, then wraps it
                // directly.
                SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(Fragments.WorkoutCollectionFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> workoutCollectionFragmentsFieldMapper.smallCollectionFragmentFieldMapper.map(fragmentReader));
                return new WorkoutCollection(typename, new Fragments(smallCollectionFragment));
            }
        }
    }

    /**
     * One element of recipeSetBreakfast, carrying a RecipeFragment. Recipe and
     * RecipeSetBreakfastSmoothy share this shape, but each is a separate class for equals.
     */
    public static final class RecipeSetBreakfast {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null typename; fragments is kept as passed.
         */
        public RecipeSetBreakfast(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RecipeSetBreakfast{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeSetBreakfast) {
                RecipeSetBreakfast that = (RecipeSetBreakfast) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Folds in typename, then fragments, using the shared multiply-then-XOR scheme.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the RecipeFragment for one recipe in the fixed-size set.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "recipeFragment=" + recipeFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the RecipeFragment from the current object through RecipeFragment.Mapper.
             */
            public static final class RecipeSetBreakfastFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                @Override
                public final TodayTabBreakfastQuery.RecipeSetBreakfast.Fragments map(ResponseReader reader) {
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(recipeFragment);
                }
            }
        }

        public static final class RecipeSetBreakfastMapper implements ResponseFieldMapper<RecipeSetBreakfast> {
            public final Fragments.RecipeSetBreakfastFragmentsMapper recipeSetBreakfastFragmentsFieldMapper = new Fragments.RecipeSetBreakfastFragmentsMapper();

            @Override
            public final RecipeSetBreakfast map(ResponseReader reader) {
                // RecipeSetBreakfast.FIELDS[0] supplies the key for the type name.
                String typename = reader.readString(FIELDS[0]);
                // Goes through the helper's field and inner mapper, the same path the helper's own
                // map takes.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeSetBreakfastFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeSetBreakfastFragmentsFieldMapper.recipeFragmentFieldMapper.map(fragmentReader));
                return new RecipeSetBreakfast(typename, new Fragments(recipeFragment));
            }
        }
    }

    /**
     * One element of recipes, the list limited by recipesLimit.
     */
    public static final class Recipe {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Throws if typename is null; fragments is not checked.
         */
        public Recipe(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;

        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Recipe{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Recipe) {
                Recipe that = (Recipe) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same formula as RecipeSetBreakfast, so equal parts give equal hashes, while equals still
         * separates the two classes.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the RecipeFragment for one recipe of the variable-limited list.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "recipeFragment=" + recipeFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Each of the three recipe item types has its own fragments mapper, and each holds a
             * separate RecipeFragment.Mapper instance.
             */
            public static final class RecipeFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                @Override
                public final TodayTabBreakfastQuery.Recipe.Fragments map(ResponseReader reader) {
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(recipeFragment);
                }
            }
        }

        public static final class RecipeMapper implements ResponseFieldMapper<Recipe> {
            public final Fragments.RecipeFragmentsMapper recipeFragmentsFieldMapper = new Fragments.RecipeFragmentsMapper();

            @Override
            public final Recipe map(ResponseReader reader) {
                // Reads Recipe.FIELDS[0] for the type name.
                String typename = reader.readString(FIELDS[0]);
                // Reads the recipe fragment through RecipeFragmentsMapper's field and mapper.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeFragmentsFieldMapper.recipeFragmentFieldMapper.map(fragmentReader));
                return new Recipe(typename, new Fragments(recipeFragment));
            }
        }
    }

    /**
     * One element of recipeSetBreakfastSmoothies, carrying a RecipeFragment.
     */
    public static final class RecipeSetBreakfastSmoothy {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null typename; fragments is stored without a check.
         */
        public RecipeSetBreakfastSmoothy(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RecipeSetBreakfastSmoothy{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecipeSetBreakfastSmoothy) {
                RecipeSetBreakfastSmoothy that = (RecipeSetBreakfastSmoothy) o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Typename first, then fragments, as in the other recipe item types.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Declared before Fragments, which Java allows for nested classes; it refers to the helper
         * class defined below.
         */
        public static final class RecipeSetBreakfastSmoothyMapper implements ResponseFieldMapper<RecipeSetBreakfastSmoothy> {
            public final Fragments.RecipeSetBreakfastSmoothyFragmentsMapper recipeSetBreakfastSmoothyFragmentsFieldMapper = new Fragments.RecipeSetBreakfastSmoothyFragmentsMapper();

            @Override
            public final RecipeSetBreakfastSmoothy map(ResponseReader reader) {
                // Reads RecipeSetBreakfastSmoothy.FIELDS[0] for __typename.
                String typename = reader.readString(FIELDS[0]);
                // Goes through the helper's field and mapper, then wraps the result in Fragments.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.RecipeSetBreakfastSmoothyFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeSetBreakfastSmoothyFragmentsFieldMapper.recipeFragmentFieldMapper.map(fragmentReader));
                return new RecipeSetBreakfastSmoothy(typename, new Fragments(recipeFragment));
            }
        }

        /**
         * Holds the RecipeFragment for one smoothie or juice recipe; the constructor rejects null.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "recipeFragment=" + recipeFragment +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads a RecipeFragment from the current object, like the other two recipe fragment
             * mappers.
             */
            public static final class RecipeSetBreakfastSmoothyFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

                @Override
                public final TodayTabBreakfastQuery.RecipeSetBreakfastSmoothy.Fragments map(ResponseReader reader) {
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) fragmentReader -> recipeFragmentFieldMapper.map(fragmentReader));
                    return new Fragments(recipeFragment);
                }
            }
        }
    }

    /**
     * Fixed values for the five query variables. The only constructor takes no arguments, so every
     * instance of this query sends the same numbers.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps this map out of Java serialization. A LinkedHashMap keeps insertion
         * order, so valueMap lists the variables in the order they are put below.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        public final int songsLimit;

        public final int workoutsLimit;

        public final int healthTipsLimit;

        public final int collectionsLimit;

        public final int recipesLimit;

        public Variables() {
            // songsLimit, workoutsLimit, collectionsLimit and recipesLimit are 10, and
            // healthTipsLimit is 2.
            this.songsLimit = 10;
            this.workoutsLimit = 10;
            this.healthTipsLimit = 2;
            this.collectionsLimit = 10;
            this.recipesLimit = 10;
            // The map is filled after the fields are set, so both views hold the same numbers;
            // each int is boxed into an Integer as it is put.
            this.valueMap.put("songsLimit", songsLimit);
            this.valueMap.put("workoutsLimit", workoutsLimit);
            this.valueMap.put("healthTipsLimit", healthTipsLimit);
            this.valueMap.put("collectionsLimit", collectionsLimit);
            this.valueMap.put("recipesLimit", recipesLimit);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view over the live map, so callers cannot change the variables
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            // Writes the same five values that valueMap holds, each as an Int, to match the Int!
            // declarations in QUERY_DOCUMENT.
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Written in the same order as the variables are declared in the query text:
                    // songs, workouts, health tips, collections, recipes.
                    writer.writeInt("songsLimit", Variables.this.songsLimit);
                    writer.writeInt("workoutsLimit", Variables.this.workoutsLimit);
                    writer.writeInt("healthTipsLimit", Variables.this.healthTipsLimit);
                    writer.writeInt("collectionsLimit", Variables.this.collectionsLimit);
                    writer.writeInt("recipesLimit", Variables.this.recipesLimit);
                }
            };
        }
    }

    /**
     * Fixed identifier for this operation, returned by operationId() and so available to the
     * request composer.
     */
    public static final String OPERATION_ID = "1b41dfd6120ef7848d5dae5404db83261ccdfc53285e98c4a3d22fc1af555bce";

    /**
     * Minified once when the class loads. Each ...name spread in the query has a fragment
     * definition further down, so the text is self-contained. The aliases before each colon become
     * the response keys in Data.FIELDS, and the two literal limits of 5 must stay equal to
     * recipeSetLimit.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabBreakfast($songsLimit: Int!, $workoutsLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!, $recipesLimit: Int!) {\n" +
            "  quiz: todayQuiz {\n" +
            "    __typename\n" +
            "    ...quizFragment\n" +
            "  }\n" +
            "  workouts: workoutsByDaypart(limit: $workoutsLimit) {\n" +
            "    __typename\n" +
            "    ...workoutFragment\n" +
            "  }\n" +
            "  newWorkouts: newWorkouts {\n" +
            "    __typename\n" +
            "    ...workoutFragment\n" +
            "  }\n" +
            "  healthTips: healthTipByDaypart(limit: $healthTipsLimit) {\n" +
            "    __typename\n" +
            "    ...dayPartAction\n" +
            "  }\n" +
            "  focusSongs: focusMusicByDaypart(limit: $songsLimit) {\n" +
            "    __typename\n" +
            "    ...songFragment\n" +
            "  }\n" +
            "  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n" +
            "    __typename\n" +
            "    ...smallCollectionFragment\n" +
            "  }\n" +
            "  recipeSetBreakfast: recipesByDaypart(limit: 5, categories: [BREAKFAST]) {\n" +
            "    __typename\n" +
            "    ...recipeFragment\n" +
            "  }\n" +
            "  recipes: recipesByDaypart(limit: $recipesLimit, categories: [BREAKFAST]) {\n" +
            "    __typename\n" +
            "    ...recipeFragment\n" +
            "  }\n" +
            "  recipeSetBreakfastSmoothies: recipesByDaypart(limit: 5, categories: [SMOOTHIES_AND_JUICES, BREAKFAST]) {\n" +
            "    __typename\n" +
            "    ...recipeFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment quizFragment on QuizType {\n" +
            "  __typename\n" +
            "  category {\n" +
            "    __typename\n" +
            "    ...quizCategory\n" +
            "  }\n" +
            "  explanation\n" +
            "  explanationPicture\n" +
            "  id\n" +
            "  picture\n" +
            "  question\n" +
            "  quizOptions {\n" +
            "    __typename\n" +
            "    ...quizOptionFragment\n" +
            "  }\n" +
            "  resourceType\n" +
            "  selectedOption {\n" +
            "    __typename\n" +
            "    ...quizOptionFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment quizCategory on QuizzesCategoryType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "}\n" +
            "fragment quizOptionFragment on QuizOptionType {\n" +
            "  __typename\n" +
            "  correct\n" +
            "  id\n" +
            "  name\n" +
            "}\n" +
            "fragment workoutFragment on WorkoutType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  benefit\n" +
            "  duration\n" +
            "  description\n" +
            "  free\n" +
            "  description\n" +
            "  intensity\n" +
            "  listed\n" +
            "  resourceType\n" +
            "  new\n" +
            "  completed\n" +
            "  recommendedSongs\n" +
            "  image {\n" +
            "    __typename\n" +
            "    thumb\n" +
            "    portrait\n" +
            "    square\n" +
            "  }\n" +
            "  trailer {\n" +
            "    __typename\n" +
            "    landscape\n" +
            "    portrait\n" +
            "  }\n" +
            "  main_video:video {\n" +
            "    __typename\n" +
            "    url\n" +
            "    high_quality_mp4_url:highQualityMp4Url\n" +
            "    low_quality_mp4_url:lowQualityMp4Url\n" +
            "    playlist_url:playlistUrl\n" +
            "  }\n" +
            "  video {\n" +
            "    __typename\n" +
            "    url\n" +
            "    high_quality_mp4_url:highQualityMp4Url\n" +
            "    low_quality_mp4_url:lowQualityMp4Url\n" +
            "    playlist_url:playlistUrl\n" +
            "  }\n" +
            "  metadata\n" +
            "  binge_speech:bingeSpeech\n" +
            "}\n" +
            "fragment dayPartAction on ActionType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  goal\n" +
            "  reason\n" +
            "  image\n" +
            "  tips\n" +
            "  dimensions {\n" +
            "    __typename\n" +
            "    ...dimensionFragment\n" +
            "  }\n" +
            "  content {\n" +
            "    __typename\n" +
            "    ...actionContentFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment dimensionFragment on ResourceDimensionOptionsType {\n" +
            "  __typename\n" +
            "  name\n" +
            "  value\n" +
            "}\n" +
            "fragment actionContentFragment on ActionContentType {\n" +
            "  __typename\n" +
            "  duration\n" +
            "  id\n" +
            "  image\n" +
            "  subtitle\n" +
            "  title\n" +
            "  trailer {\n" +
            "    __typename\n" +
            "    portrait\n" +
            "    landscape\n" +
            "  }\n" +
            "  free\n" +
            "  favourite\n" +
            "}\n" +
            "fragment songFragment on SongType {\n" +
            "  __typename\n" +
            "  author\n" +
            "  description\n" +
            "  id\n" +
            "  title\n" +
            "  duration\n" +
            "  squaredPicture\n" +
            "  portraitPicture\n" +
            "  picture\n" +
            "  mp3\n" +
            "  resourceType\n" +
            "  name\n" +
            "  dimensions {\n" +
            "    __typename\n" +
            "    ...dimensionFragment\n" +
            "  }\n" +
            "  free\n" +
            "  listed\n" +
            "}\n" +
            "fragment smallCollectionFragment on CollectionType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  description\n" +
            "  new\n" +
            "  listed\n" +
            "  featured\n" +
            "  workoutsCount\n" +
            "  resourceType\n" +
            "  songsCount\n" +
            "  resourceType\n" +
            "  image {\n" +
            "    __typename\n" +
            "    landscape\n" +
            "    square\n" +
            "  }\n" +
            "}\n" +
            "fragment recipeFragment on RecipeType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  free\n" +
            "  title\n" +
            "  description\n" +
            "  kcal\n" +
            "  difficulty\n" +
            "  duration\n" +
            "  glutenFree\n" +
            "  verticalPicture\n" +
            "  horizontalPicture\n" +
            "  ingredientsPicture\n" +
            "  vegan\n" +
            "  vegetarian\n" +
            "  listed\n" +
            "  category {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "  }\n" +
            "  benefit {\n" +
            "    __typename\n" +
            "    title\n" +
            "  }\n" +
            "  signatureIngredient {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "    description\n" +
            "    category\n" +
            "    image\n" +
            "  }\n" +
            "  steps {\n" +
            "    __typename\n" +
            "    number\n" +
            "    description\n" +
            "  }\n" +
            "  theme {\n" +
            "    __typename\n" +
            "    title\n" +
            "  }\n" +
            "  tooltips {\n" +
            "    __typename\n" +
            "    description\n" +
            "    left\n" +
            "    top\n" +
            "  }\n" +
            "}");

    /**
     * A single shared instance. Its name matches the name after the query keyword in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "TodayTabBreakfast";
        }
    };
    /**
     * Created in the constructor and never reassigned, since it is final.
     */
    public final Variables variables;

    /**
     * Every query gets a new Variables object with the default limits.
     */
    public TodayTabBreakfastQuery() {
        this.variables = new Variables();
    }

    @Override
    public final String operationId() {
        // Returns the fixed identifier, whatever the variable values are.
        return OPERATION_ID;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new DataMapper on each call, so no mapper state is shared between parses.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final TodayTabBreakfastQuery.Data wrapData(TodayTabBreakfastQuery.Data data) {
        // The data and wrapped types are the same class, so the same object is returned unchanged.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // Returns the object made in the constructor, typed as the base Operation.Variables.
        return this.variables;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The flags pass straight to Apollo's composer, which takes the variables and the query
        // text from this query object.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each of the other parse overloads ends up here. The response is read with this query's
    // DataMapper, obtained through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a new okio Buffer, so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, since this query declares only Int variables.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Combines the two defaults: the ByteString is wrapped in a Buffer, and the default adapters
    // are used.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no persisted-query mode, with the query text included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
