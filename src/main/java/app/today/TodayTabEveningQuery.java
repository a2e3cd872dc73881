/*
 * Describes one GraphQL query to the Apollo runtime and turns its reply into typed objects: a
 * nullable quiz plus nine required lists covering workouts, health tips, collections, dinner
 * recipes, meditation songs and sleep songs. TodayTabEveningQuery supplies the minified document
 * text, a fixed operation id, fixed default Variables and the request body. The parse methods hand
 * the response source to Apollo's SimpleOperationResponseParser, which drives Data.Mapper.
 * Data.Mapper reads the ten top-level fields in Data.FIELDS order and passes each list item to a
 * per-field wrapper Mapper, which reads __typename and then one named fragment. Results are value
 * objects with final fields whose toString and hashCode are computed lazily and cached in volatile
 * fields.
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
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, so wrapData has
 * nothing to convert. The variables type is declared as the base Operation.Variables, which is why
 * variables() returns that type rather than the nested Variables class.
 */
public final class TodayTabEveningQuery implements Query<TodayTabEveningQuery.Data, TodayTabEveningQuery.Data, Operation.Variables> {
    /**
     * Minified once in the static block below and then shared by every instance; queryDocument()
     * returns it. The fragment names it defines must stay in step with the fragment classes that
     * the nested mappers cast their results to.
     */
    public static final String QUERY_DOCUMENT;
    /**
     * Single shared instance created in the static block and returned by name().
     */
    public static final OperationName OPERATION_NAME;
    /**
     * Set once in the constructor and never replaced, so all requests made with one instance carry
     * the same limits.
     */
    public final Variables variables;

    static {
        // QueryDocumentMinifier collapses the line breaks and indentation of this text into a
        // compact document before it is stored. All seven declared variables are non-null Int.
        // $collectionsLimit is used twice, by workoutCollections and by meditationCollection, so
        // one value bounds both lists. Each top-level alias here must match the response name
        // given to the same field in Data.FIELDS, or the reader will look under the wrong key.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabEvening($songsLimit: Int!, $meditationSongsLimit: Int!, $workoutsLimit: Int!, $eveningWorkoutsLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!, $recipesLimit: Int!) {\n" +
            "  quiz: todayQuiz {\n" +
            "    __typename\n" +
            "    ...quizFragment\n" +
            "  }\n" +
            "  workoutsEvening: workoutsByDaypart(limit: $eveningWorkoutsLimit, categories: [EVENING]) {\n" +
            "    __typename\n" +
            "    ...workoutFragment\n" +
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
            "  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n" +
            "    __typename\n" +
            "    ...smallCollectionFragment\n" +
            "  }\n" +
            "  recipes: recipesByDaypart(limit: $recipesLimit, categories: [DINNER]) {\n" +
            "    __typename\n" +
            "    ...recipeFragment\n" +
            "  }\n" +
            "  meditationSongs: meditationByDaypart(limit: $meditationSongsLimit) {\n" +
            "    __typename\n" +
            "    ...songFragment\n" +
            "  }\n" +
            "  meditationCollection: meditationCollectionByDaypart(limit: $collectionsLimit) {\n" +
            "    __typename\n" +
            "    ...smallCollectionFragment\n" +
            "  }\n" +
            "  sleepSongs: sleepByDaypart(limit: $songsLimit) {\n" +
            "    __typename\n" +
            "    ...songFragment\n" +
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
            "}");
        // The returned name matches the operation name written in the document text,
        // TodayTabEvening; keep the two identical if either is renamed.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "TodayTabEvening";
            }
        };
    }

    /**
     * Builds the default Variables. There is no constructor that takes limits, so every instance
     * of this query requests the same list sizes.
     */
    public TodayTabEveningQuery() {
        variables = new Variables();
    }

    @Override
    public String operationId() {
        // A fixed literal that is not derived from QUERY_DOCUMENT at run time, so editing the
        // document text leaves this id unchanged unless it is updated by hand as well.
        return "eb8bae15c4f131e6186731524e157cfbcf81800e17a973752256938cf602fb36";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh Data.Mapper on each call. Its construction allocates one child mapper
        // per top-level field and, through those, one Fragments.Mapper and one fragment mapper
        // each.
        return new Data.Mapper();
    }

    @Override
    public String queryDocument() {
        // Returns the minified text built once in the static block, not the readable source above.
        return QUERY_DOCUMENT;
    }

    @Override
    public TodayTabEveningQuery.Data wrapData(TodayTabEveningQuery.Data data) {
        // Data is both the raw and the wrapped type, so this hands back the very object it
        // receives; the cast changes nothing at run time.
        return (Data) data;
    }

    @Override
    public Operation.Variables variables() {
        // Always the instance built in the constructor, holding the default limits.
        return variables;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer and passes this query, so the composer can take its
        // document, id and variables. The two flags choose whether the body is set up for
        // automatic persisted queries and whether the document text is included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME rather than building a new object per call.
        return OPERATION_NAME;
    }

    /**
     * Fixed limits for the seven query variables, kept twice: as int fields, which marshaller()
     * writes into the request, and as entries in values, which valueMap() exposes. Changing a
     * default means changing both the field assignment and the matching put in the constructor.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Bounds sleepSongs through $songsLimit in the document.
         */
        public final int songsLimit;

        /**
         * Bounds meditationSongs through $meditationSongsLimit.
         */
        public final int meditationSongsLimit;

        /**
         * Bounds workouts, the workoutsByDaypart call without a category filter. Its default of 13
         * and healthTipsLimit's 2 are the only defaults other than 10.
         */
        public final int workoutsLimit;

        /**
         * Bounds workoutsEvening, the workoutsByDaypart call filtered to the EVENING category.
         */
        public final int eveningWorkoutsLimit;

        /**
         * Bounds healthTips; the default of 2 keeps that list far shorter than the others.
         */
        public final int healthTipsLimit;

        /**
         * Shared by workoutCollections and meditationCollection, so raising it to 20 would let
         * both collection lists return up to 20 entries each.
         */
        public final int collectionsLimit;

        /**
         * Bounds recipes, which the document also filters to the DINNER category.
         */
        public final int recipesLimit;

        /**
         * Raw LinkedHashMap, so iteration follows insertion order, which is the same order in
         * which marshaller() writes the variables. It is transient, and the literals put into it
         * are autoboxed to Integer.
         */
        public final transient LinkedHashMap values;

        /**
         * Fills the fields and the map with the same literals. Nothing ties the two together at
         * compile time, so a value changed in one place only would make valueMap() disagree with
         * the request body.
         */
        public Variables() {
            this.values = new LinkedHashMap();
            this.songsLimit = 10;
            this.meditationSongsLimit = 10;
            this.workoutsLimit = 13;
            this.eveningWorkoutsLimit = 10;
            this.healthTipsLimit = 2;
            this.collectionsLimit = 10;
            this.recipesLimit = 10;
            // Keys must spell the variable names exactly as declared in QUERY_DOCUMENT, because
            // the variable argument maps in Data.FIELDS refer to them by these names.
            values.put("songsLimit", 10);
            values.put("meditationSongsLimit", 10);
            values.put("workoutsLimit", 13);
            values.put("eveningWorkoutsLimit", 10);
            values.put("healthTipsLimit", 2);
            values.put("collectionsLimit", 10);
            values.put("recipesLimit", 10);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // A new marshaller on every call. It reads the final int fields directly and does not
            // consult the values map.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // All seven are written as plain ints, matching the Int! declarations; the
                    // order follows the document's variable list.
                    writer.writeInt("songsLimit", songsLimit);
                    writer.writeInt("meditationSongsLimit", meditationSongsLimit);
                    writer.writeInt("workoutsLimit", workoutsLimit);
                    writer.writeInt("eveningWorkoutsLimit", eveningWorkoutsLimit);
                    writer.writeInt("healthTipsLimit", healthTipsLimit);
                    writer.writeInt("collectionsLimit", collectionsLimit);
                    writer.writeInt("recipesLimit", recipesLimit);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps values in an unmodifiable view on each call. Callers cannot change it through
            // this map, but the map is a view of the live map rather than a copy.
            return Collections.unmodifiableMap(values);
        }
    }

    /**
     * Root result of the query: one nullable quiz and nine non-null lists, one per top-level
     * alias. Fields are final, and the three transient caches only memoize toString and hashCode.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Ten entries that the Mapper reads by index: 0 is quiz, then the nine lists in document
         * order. Inserting or reordering an entry needs the same change to the constructor
         * arguments passed in map().
         */
        public static final ResponseField[] FIELDS;

        /**
         * The only field allowed to be null, matching the optional flag true on FIELDS[0]; equals
         * and hashCode handle a null quiz explicitly.
         */
        public final Quiz2 quiz;

        public Quiz2 quiz() {
          return this.quiz;
        }

        /**
         * Has no accessor method, unlike most of the lists here, so callers read the public field
         * directly.
         */
        public final List<WorkoutsEvening> workoutsEvening;

        /**
         * Items of the unfiltered workoutsByDaypart call, capped by workoutsLimit.
         */
        public final List<Workout2> workouts;

        public List<Workout2> workouts() {
          return this.workouts;
        }

        /**
         * Like workoutsEvening it has no accessor. It is read from newWorkouts, which takes no
         * arguments, so no variable limits its size.
         */
        public final List<NewWorkout> newWorkouts;

        /**
         * Read from healthTipByDaypart and capped by healthTipsLimit.
         */
        public final List<HealthTip> healthTips;

        public List<HealthTip> healthTips() {
          return this.healthTips;
        }

        /**
         * Read from workoutCollectionByDaypart; shares collectionsLimit with meditationCollection.
         */
        public final List<WorkoutCollection> workoutCollections;

        public List<WorkoutCollection> workoutCollections() {
          return this.workoutCollections;
        }

        /**
         * Dinner recipes from recipesByDaypart, capped by recipesLimit.
         */
        public final List<Recipe> recipes;

        public List<Recipe> recipes() {
          return this.recipes;
        }

        /**
         * Read from meditationByDaypart and capped by meditationSongsLimit.
         */
        public final List<MeditationSong> meditationSongs;

        public List<MeditationSong> meditationSongs() {
          return this.meditationSongs;
        }

        /**
         * Read with smallCollectionFragment, the same fragment that workoutCollections uses, from
         * meditationCollectionByDaypart.
         */
        public final List<MeditationCollection> meditationCollection;

        public List<MeditationCollection> meditationCollection() {
          return this.meditationCollection;
        }

        /**
         * Read from sleepByDaypart and capped by songsLimit.
         */
        public final List<SleepSong> sleepSongs;

        public List<SleepSong> sleepSongs() {
          return this.sleepSongs;
        }

        /**
         * Built lazily by toString(). It is volatile, so another thread sees a complete string;
         * two threads racing may each build it, but both produce equal text from the same final
         * fields.
         */
        public transient volatile String cachedString;

        /**
         * Meaningful only once hashCodeComputed is true; before that it holds the default 0.
         */
        public transient volatile int cachedHashCode;

        /**
         * Written after cachedHashCode. Because both are volatile, a thread that reads true here
         * also sees the stored hash.
         */
        public transient volatile boolean hashCodeComputed;

        static {
            // Built in a static block because each argument map needs several statements to
            // assemble.
            ResponseField[] fields = new ResponseField[10];
            // forObject with optional true, so the reader may return null for quiz, which the
            // constructor accepts. todayQuiz takes no arguments, so the argument map is null.
            fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
            // Capacity 2 for two arguments: limit as a variable reference and categories as a
            // fixed value.
            UnmodifiableMapBuilder workoutsEveningArguments = new UnmodifiableMapBuilder(2);
            // A limit bound to a variable is described as a small map of kind Variable plus
            // variableName. Apollo resolves it against valueMap() when it needs the argument's
            // value, for instance when building cache keys.
            workoutsEveningArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "eveningWorkoutsLimit").build());
            // The category filter is recorded as the literal string [EVENING], not as a list
            // object.
            workoutsEveningArguments.put("categories", "[EVENING]");
            // Response name workoutsEvening with field name workoutsByDaypart. The alias lets two
            // calls to the same field sit side by side in one response without clashing; optional
            // false marks the list as required.
            fields[1] = ResponseField.forList("workoutsEvening", "workoutsByDaypart", workoutsEveningArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(1);
            // Second call to workoutsByDaypart, with only a limit and no categories, so its
            // argument map has a single entry.
            workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
            fields[2] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
            // newWorkouts takes no arguments, so the argument map is null, as for quiz.
            fields[3] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
            UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
            // healthTipsLimit is the only variable bound here, with the response name healthTips
            // for the field healthTipByDaypart.
            healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
            fields[4] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder workoutCollectionsArguments = new UnmodifiableMapBuilder(1);
            // First of two uses of collectionsLimit; the second is meditationCollection at index
            // 8.
            workoutCollectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[5] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", workoutCollectionsArguments.build(), false, Collections.emptyList());
            // Two arguments again: recipesLimit by variable and the fixed DINNER category.
            UnmodifiableMapBuilder recipesArguments = new UnmodifiableMapBuilder(2);
            recipesArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "recipesLimit").build());
            // Like EVENING above, DINNER is stored as the literal string [DINNER].
            recipesArguments.put("categories", "[DINNER]");
            fields[6] = ResponseField.forList("recipes", "recipesByDaypart", recipesArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder meditationSongsArguments = new UnmodifiableMapBuilder(1);
            // meditationByDaypart is read under the alias meditationSongs.
            meditationSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "meditationSongsLimit").build());
            fields[7] = ResponseField.forList("meditationSongs", "meditationByDaypart", meditationSongsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder meditationCollectionArguments = new UnmodifiableMapBuilder(1);
            // Same collectionsLimit variable as workoutCollections, so the two lists always share
            // one cap.
            meditationCollectionArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[8] = ResponseField.forList("meditationCollection", "meditationCollectionByDaypart", meditationCollectionArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder sleepSongsArguments = new UnmodifiableMapBuilder(1);
            // songsLimit bounds the sleepByDaypart call, aliased sleepSongs.
            sleepSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "songsLimit").build());
            fields[9] = ResponseField.forList("sleepSongs", "sleepByDaypart", sleepSongsArguments.build(), false, Collections.emptyList());
            // Assigned only after all ten slots are filled, so FIELDS holds no null entries once
            // class initialization finishes.
            FIELDS = fields;
        }

        /**
         * Argument order follows FIELDS. quiz is stored without a check; each list is checked in
         * turn, and the first null one throws NullPointerException naming it before any later
         * field is assigned. Lists are stored as given, without copying.
         */
        public Data(Quiz2 quiz, List<WorkoutsEvening> workoutsEvening, List<Workout2> workouts, List<NewWorkout> newWorkouts, List<HealthTip> healthTips, List<WorkoutCollection> workoutCollections, List<Recipe> recipes, List<MeditationSong> meditationSongs, List<MeditationCollection> meditationCollection, List<SleepSong> sleepSongs) {
            this.quiz = quiz;
            if (workoutsEvening == null)
                throw new NullPointerException("workoutsEvening == null");
            this.workoutsEvening = workoutsEvening;
            if (workouts == null)
                throw new NullPointerException("workouts == null");
            this.workouts = workouts;
            if (newWorkouts == null)
                throw new NullPointerException("newWorkouts == null");
            this.newWorkouts = newWorkouts;
            if (healthTips == null)
                throw new NullPointerException("healthTips == null");
            this.healthTips = healthTips;
            if (workoutCollections == null)
                throw new NullPointerException("workoutCollections == null");
            this.workoutCollections = workoutCollections;
            if (recipes == null)
                throw new NullPointerException("recipes == null");
            this.recipes = recipes;
            if (meditationSongs == null)
                throw new NullPointerException("meditationSongs == null");
            this.meditationSongs = meditationSongs;
            if (meditationCollection == null)
                throw new NullPointerException("meditationCollection == null");
            this.meditationCollection = meditationCollection;
            if (sleepSongs == null)
                throw new NullPointerException("sleepSongs == null");
            this.sleepSongs = sleepSongs;
        }

        @Override
        public String toString() {
            // Built once by joining each field's own toString and cached for later calls; the
            // nested items cache their own text the same way, so a second call costs nothing.
            if (cachedString == null)
                cachedString = new StringBuilder("Data{quiz=").append(quiz)
                        .append(", workoutsEvening=").append(workoutsEvening).append(", workouts=").append(workouts)
                        .append(", newWorkouts=").append(newWorkouts).append(", healthTips=").append(healthTips)
                        .append(", workoutCollections=").append(workoutCollections).append(", recipes=")
                        .append(recipes).append(", meditationSongs=").append(meditationSongs)
                        .append(", meditationCollection=").append(meditationCollection).append(", sleepSongs=").append(sleepSongs).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut; an object is equal to itself without comparing ten fields.
            if (obj == this)
                return true;
            if (obj instanceof Data) {
                Data that = (Data) obj;
                // Compares all ten fields in FIELDS order, treating two null quizzes as equal.
                // List equality defers to each list's equals and so to the item classes' equals
                // below.
                return ((this.quiz == null) ? (that.quiz == null) : this.quiz.equals(that.quiz)) && this.workoutsEvening
                        .equals(that.workoutsEvening) && this.workouts.equals(that.workouts) && this.newWorkouts
                        .equals(that.newWorkouts) && this.healthTips.equals(that.healthTips) && this.workoutCollections
                        .equals(that.workoutCollections) && this.recipes.equals(that.recipes) && this.meditationSongs
                        .equals(that.meditationSongs) && this.meditationCollection.equals(that.meditationCollection) && this.sleepSongs
                        .equals(that.sleepSongs);
            }
            // Objects of any other type, and null, are unequal.
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Folds the fields in the order equals compares them: start from 1000003, XOR in a
                // field's hash, multiply by 1000003, and repeat, with int overflow wrapping
                // silently. A null quiz contributes 0, so the first step gives 1000003 ^ 0 =
                // 1000003, which is multiplied by 1000003 before workoutsEvening's hash is XORed
                // in.
                cachedHashCode = ((((((((((((((((((1000003 ^ ((quiz == null) ? 0 : quiz.hashCode())) * 1000003) ^ workoutsEvening
                        .hashCode()) * 1000003) ^ workouts.hashCode()) * 1000003) ^ newWorkouts.hashCode()) * 1000003) ^ healthTips
                        .hashCode()) * 1000003) ^ workoutCollections.hashCode()) * 1000003) ^ recipes.hashCode()) * 1000003) ^ meditationSongs
                        .hashCode()) * 1000003) ^ meditationCollection.hashCode()) * 1000003) ^ sleepSongs.hashCode();
                // Set only after the hash is stored, so no thread can see the flag true alongside
                // a stale 0.
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds one child mapper per top-level field, created along with this Mapper and reused
         * for every item of its list.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Used for the single optional quiz object at FIELDS[0].
             */
            public final Quiz2.Mapper quizMapper = new Quiz2.Mapper();

            public final WorkoutsEvening.Mapper workoutsEveningMapper = new WorkoutsEvening.Mapper();

            public final Workout2.Mapper workoutsMapper = new Workout2.Mapper();

            public final NewWorkout.Mapper newWorkoutsMapper = new NewWorkout.Mapper();

            public final HealthTip.Mapper healthTipsMapper = new HealthTip.Mapper();

            public final WorkoutCollection.Mapper workoutCollectionsMapper = new WorkoutCollection.Mapper();

            public final Recipe.Mapper recipesMapper = new Recipe.Mapper();

            public final MeditationSong.Mapper meditationSongsMapper = new MeditationSong.Mapper();

            public final MeditationCollection.Mapper meditationCollectionMapper = new MeditationCollection.Mapper();

            public final SleepSong.Mapper sleepSongsMapper = new SleepSong.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Arguments are evaluated left to right, reading FIELDS[0] through FIELDS[9] in
                // order. readObject passes the quiz object's reader to quizMapper, while each
                // readList lambda runs once per element and reads that element as an object
                // through the matching child mapper. The lambdas are cast to the raw reader types,
                // so results come back untyped, hence the cast to Quiz2.
                return new Data((Quiz2)reader
                        .readObject(FIELDS[0], (ResponseReader.ObjectReader) r -> quizMapper.map(r)),
                        reader.readList(FIELDS[1], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutsEveningMapper.map(r))),
                        reader.readList(FIELDS[2], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutsMapper.map(r))),
                        reader.readList(FIELDS[3], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> newWorkoutsMapper.map(r))),
                        reader.readList(FIELDS[4], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> healthTipsMapper.map(r))),
                        reader.readList(FIELDS[5], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutCollectionsMapper.map(r))),
                        reader.readList(FIELDS[6], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> recipesMapper.map(r))),
                        reader.readList(FIELDS[7], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> meditationSongsMapper.map(r))),
                        reader.readList(FIELDS[8], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> meditationCollectionMapper.map(r))),
                        reader.readList(FIELDS[9], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> sleepSongsMapper.map(r))));
            }
        }
    }

    /**
     * One element of sleepSongs: its __typename plus a Fragments holder with the songFragment
     * data. The nine other wrapper classes below follow the same layout and differ only in
     * fragment type and in the reader adapter their mappers pass to readFragment.
     */
    public static final class SleepSong {
        /**
         * Two descriptors for __typename as a required string; the mapper reads FIELDS[0].
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        /**
         * The GraphQL __typename of the element, required by the constructor.
         */
        public final String typename;

        /**
         * Not checked for null in the constructor; Mapper.map always passes a newly built
         * Fragments.
         */
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Checks typename only and reports a null one under its GraphQL name __typename.
         */
        public SleepSong(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            // Caches the first rendering; later calls return the same String instance.
            if (cachedString == null)
                cachedString = new StringBuilder("SleepSong{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut before the field comparison.
            if (obj == this)
                return true;
            if (obj instanceof SleepSong) {
                SleepSong that = (SleepSong)obj;
                // Both parts must match. The instanceof check means a MeditationSong with
                // identical contents is not equal to a SleepSong.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Because * binds tighter than ^, this is ((1000003 ^ typename hash) * 1000003) ^
                // fragments hash, with int multiplication wrapping on overflow.
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the one named fragment selected for a sleep song; songFragment is required.
         */
        public static final class Fragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(SongFragment songFragment) {
                // A missing fragment fails here, at construction, instead of surfacing later as a
                // null from songFragment().
                if (songFragment == null)
                    throw new NullPointerException("songFragment == null");
                this.songFragment = songFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{songFragment=")
                            .append(songFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.songFragment.equals(that.songFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // XOR of the seed with the fragment's hash. For a fragment hash of 1 the
                    // result is 1000002, since 1000003 is odd and XOR with 1 clears its lowest
                    // bit.
                    cachedHashCode = 1000003 ^ songFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            /**
             * Maps a response object straight to a Fragments by reading the single fragment
             * descriptor in FIELDS.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment descriptor keyed on __typename with an empty condition list.
                 */
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * Public and final; map does not use it directly, since it passes the whole
                 * Fragments.Mapper to the adapter instead.
                 */
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes the descriptor and a new ExperimentListSubFragmentAdapter built
                    // around this mapper to readFragment; the untyped result is cast to
                    // SongFragment, and a null result makes the Fragments constructor throw.
                    return new Fragments((SongFragment)
                            reader.readFragment(FIELDS[0], new ExperimentListSubFragmentAdapter(this)));
                }
            }
        }

        /**
         * Builds a SleepSong without calling Fragments.Mapper.map: it reads __typename and the
         * fragment itself, using the fragment descriptor and a fresh adapter around
         * fragmentsMapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SleepSong> {
            public final SleepSong.Fragments.Mapper fragmentsMapper = new SleepSong.Fragments.Mapper();

            @Override
            public SleepSong map(ResponseReader reader) {
                // Read first so the typename comes from the same object before the fragment is
                // read.
                String typename = reader.readString(SleepSong.FIELDS[0]);
                // Same descriptor and adapter type as Fragments.Mapper.map, so both paths read the
                // fragment identically.
                SongFragment fragment = (SongFragment) reader.readFragment(SleepSong.Fragments.Mapper.FIELDS[0],
                        new ExperimentListSubFragmentAdapter(fragmentsMapper));
                // Wrapping fails with NullPointerException if the fragment came back null, before
                // any SleepSong exists.
                SleepSong.Fragments fragments = new SleepSong.Fragments(fragment);
                return new SleepSong(typename, fragments);
            }
        }
    }

    /**
     * One element of meditationCollection, carrying smallCollectionFragment data with the same
     * layout as SleepSong; its mappers use FragmentReader as the adapter.
     */
    public static final class MeditationCollection {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * As with every wrapper here, only typename is checked; fragments comes from the mapper.
         */
        public MeditationCollection(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("MeditationCollection{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof MeditationCollection) {
                MeditationCollection that = (MeditationCollection)obj;
                // Requires the same class, so a WorkoutCollection holding an equal fragment never
                // equals this.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same seed and multiplier as the other wrappers; equal typename and fragments
                // give equal hashes, as equals requires.
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the smallCollectionFragment for one meditation collection; the fragment is
         * required.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null)
                    throw new NullPointerException("smallCollectionFragment == null");
                this.smallCollectionFragment = smallCollectionFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{smallCollectionFragment=")
                            .append(smallCollectionFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.smallCollectionFragment.equals(that.smallCollectionFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // The seed XORed with the fragment hash, computed once and cached.
                    cachedHashCode = 1000003 ^ smallCollectionFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * SmallCollectionFragment's mapper is named Mapper, unlike the song, workout, quiz
                 * and action fragments, whose mappers carry the fragment's name.
                 */
                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a FragmentReader built around this mapper, where the song wrappers
                    // pass other adapter types.
                    return new Fragments((SmallCollectionFragment)
                            reader.readFragment(FIELDS[0], new FragmentReader(this)));
                }
            }
        }

        /**
         * Reads __typename, then the fragment through a fresh FragmentReader around
         * fragmentsMapper, then wraps both.
         */
        public static final class Mapper implements ResponseFieldMapper<MeditationCollection> {
            public final MeditationCollection.Fragments.Mapper fragmentsMapper = new MeditationCollection.Fragments.Mapper();

            @Override
            public MeditationCollection map(ResponseReader reader) {
                String typename = reader.readString(MeditationCollection.FIELDS[0]);
                // The cast assumes the adapter yields a SmallCollectionFragment; any other type
                // fails here with ClassCastException.
                SmallCollectionFragment fragment = (SmallCollectionFragment) reader.readFragment(
                        MeditationCollection.Fragments.Mapper.FIELDS[0], new FragmentReader(fragmentsMapper));
                MeditationCollection.Fragments fragments = new MeditationCollection.Fragments(fragment);
                return new MeditationCollection(typename, fragments);
            }
        }
    }

    /**
     * One element of meditationSongs. It holds songFragment like SleepSong, but its mappers build
     * a ChoiceReader adapter instead.
     */
    public static final class MeditationSong {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public MeditationSong(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("MeditationSong{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof MeditationSong) {
                MeditationSong that = (MeditationSong)obj;
                // Equality needs matching typename and fragments, both compared with equals.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Same content type as SleepSong.Fragments but a separate class, so instances of the two
         * are never equal to each other.
         */
        public static final class Fragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(SongFragment songFragment) {
                if (songFragment == null)
                    throw new NullPointerException("songFragment == null");
                this.songFragment = songFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{songFragment=")
                            .append(songFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.songFragment.equals(that.songFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ songFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * Public and final; map passes the whole Fragments.Mapper to ChoiceReader rather
                 * than this field.
                 */
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a ChoiceReader built around this Fragments.Mapper to readFragment and
                    // casts the result to SongFragment.
                    return new Fragments((SongFragment)
                            reader.readFragment(FIELDS[0], new ChoiceReader(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<MeditationSong> {
            public final MeditationSong.Fragments.Mapper fragmentsMapper = new MeditationSong.Fragments.Mapper();

            @Override
            public MeditationSong map(ResponseReader reader) {
                // Typename first, then the fragment via a fresh ChoiceReader around
                // fragmentsMapper.
                String typename = reader.readString(MeditationSong.FIELDS[0]);
                SongFragment fragment = (SongFragment) reader.readFragment(MeditationSong.Fragments.Mapper.FIELDS[0],
                        new ChoiceReader(fragmentsMapper));
                MeditationSong.Fragments fragments = new MeditationSong.Fragments(fragment);
                return new MeditationSong(typename, fragments);
            }
        }
    }

    /**
     * One element of the dinner recipes list, wrapping recipeFragment; its mappers use
     * ExperimentsSubFragmentAdapter.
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

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Null typename throws with the message __typename == null.
         */
        public Recipe(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("Recipe{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof Recipe) {
                Recipe that = (Recipe)obj;
                // Both typename and the wrapped recipe fragment must be equal.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the recipeFragment for one dinner recipe; construction fails if it is null.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null)
                    throw new NullPointerException("recipeFragment == null");
                this.recipeFragment = recipeFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{recipeFragment=")
                            .append(recipeFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ recipeFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * RecipeFragment's mapper type is Mapper, as for SmallCollectionFragment.
                 */
                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes an ExperimentsSubFragmentAdapter built around this mapper and casts
                    // the result to RecipeFragment.
                    return new Fragments((RecipeFragment)
                            reader.readFragment(FIELDS[0], new ExperimentsSubFragmentAdapter(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Recipe> {
            public final Recipe.Fragments.Mapper fragmentsMapper = new Recipe.Fragments.Mapper();

            @Override
            public Recipe map(ResponseReader reader) {
                // Typename first, then the fragment via a new ExperimentsSubFragmentAdapter around
                // fragmentsMapper.
                String typename = reader.readString(Recipe.FIELDS[0]);
                RecipeFragment fragment = (RecipeFragment) reader.readFragment(Recipe.Fragments.Mapper.FIELDS[0],
                        new ExperimentsSubFragmentAdapter(fragmentsMapper));
                Recipe.Fragments fragments = new Recipe.Fragments(fragment);
                return new Recipe(typename, fragments);
            }
        }
    }

    /**
     * One element of workoutCollections. It has the same fragment type as MeditationCollection but
     * is read through SessionSubFragmentAdapter, so a change to one collection wrapper's reading
     * does not carry over to the other.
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

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public WorkoutCollection(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("WorkoutCollection{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof WorkoutCollection) {
                WorkoutCollection that = (WorkoutCollection)obj;
                // A MeditationCollection with the same typename and fragment is still unequal
                // because of the instanceof check.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the smallCollectionFragment for one workout collection.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null)
                    throw new NullPointerException("smallCollectionFragment == null");
                this.smallCollectionFragment = smallCollectionFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{smallCollectionFragment=")
                            .append(smallCollectionFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.smallCollectionFragment.equals(that.smallCollectionFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ smallCollectionFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a SessionSubFragmentAdapter built around this mapper and casts the
                    // result to SmallCollectionFragment.
                    return new Fragments((SmallCollectionFragment)
                            reader.readFragment(FIELDS[0], new SessionSubFragmentAdapter(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<WorkoutCollection> {
            public final WorkoutCollection.Fragments.Mapper fragmentsMapper = new WorkoutCollection.Fragments.Mapper();

            @Override
            public WorkoutCollection map(ResponseReader reader) {
                // Reads typename, then the fragment with a fresh SessionSubFragmentAdapter around
                // fragmentsMapper.
                String typename = reader.readString(WorkoutCollection.FIELDS[0]);
                SmallCollectionFragment fragment = (SmallCollectionFragment) reader.readFragment(
                        WorkoutCollection.Fragments.Mapper.FIELDS[0], new SessionSubFragmentAdapter(fragmentsMapper));
                WorkoutCollection.Fragments fragments = new WorkoutCollection.Fragments(fragment);
                return new WorkoutCollection(typename, fragments);
            }
        }
    }

    /**
     * One element of healthTips, wrapping a DayPartAction fragment read through
     * HealthTipFragmentReader.
     */
    public static final class HealthTip {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public HealthTip(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("HealthTip{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof HealthTip) {
                HealthTip that = (HealthTip)obj;
                // Matching typename and action fragment are both needed for equality.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the DayPartAction fragment for one health tip; it must be non-null.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null)
                    throw new NullPointerException("dayPartAction == null");
                this.dayPartAction = dayPartAction;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{dayPartAction=")
                            .append(dayPartAction).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.dayPartAction.equals(that.dayPartAction);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ dayPartAction.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * The action fragment's mapper is named DayPartActionMapper.
                 */
                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a HealthTipFragmentReader built around this mapper and casts the
                    // result to DayPartAction.
                    return new Fragments((DayPartAction)
                            reader.readFragment(FIELDS[0], new HealthTipFragmentReader(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<HealthTip> {
            public final HealthTip.Fragments.Mapper fragmentsMapper = new HealthTip.Fragments.Mapper();

            @Override
            public HealthTip map(ResponseReader reader) {
                String typename = reader.readString(HealthTip.FIELDS[0]);
                // Named action rather than fragment, but read in the same order as in every other
                // wrapper: typename first, then the fragment.
                DayPartAction action = (DayPartAction) reader.readFragment(HealthTip.Fragments.Mapper.FIELDS[0],
                        new HealthTipFragmentReader(fragmentsMapper));
                HealthTip.Fragments fragments = new HealthTip.Fragments(action);
                return new HealthTip(typename, fragments);
            }
        }
    }

    /**
     * One element of newWorkouts, wrapping WorkoutFragment; its mappers use OptionReader.
     */
    public static final class NewWorkout {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public NewWorkout(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("NewWorkout{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof NewWorkout) {
                NewWorkout that = (NewWorkout)obj;
                // WorkoutFragment content equal to a Workout2's still does not make the two equal,
                // since the classes differ.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the WorkoutFragment for one new workout.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null)
                    throw new NullPointerException("workoutFragment == null");
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{workoutFragment=").append(workoutFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ workoutFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes an OptionReader built around this mapper and casts the result to
                    // WorkoutFragment.
                    return new Fragments((WorkoutFragment)
                            reader.readFragment(FIELDS[0], new OptionReader(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<NewWorkout> {
            public final NewWorkout.Fragments.Mapper fragmentsMapper = new NewWorkout.Fragments.Mapper();

            @Override
            public NewWorkout map(ResponseReader reader) {
                // Typename, then the fragment through a new OptionReader around fragmentsMapper.
                String typename = reader.readString(NewWorkout.FIELDS[0]);
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(NewWorkout.Fragments.Mapper.FIELDS[0],
                        new OptionReader(fragmentsMapper));
                NewWorkout.Fragments fragments = new NewWorkout.Fragments(fragment);
                return new NewWorkout(typename, fragments);
            }
        }
    }

    /**
     * One element of workouts, the unfiltered workout list; its mappers use
     * ProgressSubFragmentAdapter.
     */
    public static final class Workout2 {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Workout2(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            // The text starts with Workout, not Workout2, so log output does not spell the class
            // name exactly.
            if (cachedString == null)
                cachedString = new StringBuilder("Workout{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof Workout2) {
                Workout2 that = (Workout2)obj;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Same WorkoutFragment content as the other two workout wrappers, held in a distinct
         * Fragments class.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null)
                    throw new NullPointerException("workoutFragment == null");
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{workoutFragment=").append(workoutFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ workoutFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a ProgressSubFragmentAdapter built around this mapper and casts the
                    // result to WorkoutFragment.
                    return new Fragments((WorkoutFragment)
                            reader.readFragment(FIELDS[0], new ProgressSubFragmentAdapter(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Workout2> {
            public final Workout2.Fragments.Mapper fragmentsMapper = new Workout2.Fragments.Mapper();

            @Override
            public Workout2 map(ResponseReader reader) {
                // Reads typename, then the fragment with a fresh ProgressSubFragmentAdapter around
                // fragmentsMapper.
                String typename = reader.readString(Workout2.FIELDS[0]);
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(Workout2.Fragments.Mapper.FIELDS[0],
                        new ProgressSubFragmentAdapter(fragmentsMapper));
                Workout2.Fragments fragments = new Workout2.Fragments(fragment);
                return new Workout2(typename, fragments);
            }
        }
    }

    /**
     * One element of workoutsEvening, read through ProfileSubFragmentAdapter. The three workout
     * wrappers hold the same fragment type but are distinct classes, so equals never matches
     * across them, even for the same workout.
     */
    public static final class WorkoutsEvening {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public WorkoutsEvening(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null)
                cachedString = new StringBuilder("WorkoutsEvening{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof WorkoutsEvening) {
                WorkoutsEvening that = (WorkoutsEvening)obj;
                // Requires the same class as well as equal typename and fragments.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null)
                    throw new NullPointerException("workoutFragment == null");
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{workoutFragment=").append(workoutFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ workoutFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a ProfileSubFragmentAdapter built around this mapper and casts the
                    // result to WorkoutFragment.
                    return new Fragments((WorkoutFragment)
                            reader.readFragment(FIELDS[0], new ProfileSubFragmentAdapter(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<WorkoutsEvening> {
            public final WorkoutsEvening.Fragments.Mapper fragmentsMapper = new WorkoutsEvening.Fragments.Mapper();

            @Override
            public WorkoutsEvening map(ResponseReader reader) {
                String typename = reader.readString(WorkoutsEvening.FIELDS[0]);
                // Typename, then the fragment with a fresh ProfileSubFragmentAdapter around
                // fragmentsMapper.
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(WorkoutsEvening.Fragments.Mapper.FIELDS[0],
                        new ProfileSubFragmentAdapter(fragmentsMapper));
                WorkoutsEvening.Fragments fragments = new WorkoutsEvening.Fragments(fragment);
                return new WorkoutsEvening(typename, fragments);
            }
        }
    }

    /**
     * The quiz object. Data may hold null in place of a Quiz2, but a Quiz2 that exists always has
     * a typename and, through its mapper, a non-null quizFragment.
     */
    public static final class Quiz2 {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Quiz2(String typename, Fragments fragments) {
            if (typename == null)
                throw new NullPointerException("__typename == null");
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            // The text starts with Quiz, not Quiz2.
            if (cachedString == null)
                cachedString = new StringBuilder("Quiz{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            return cachedString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof Quiz2) {
                Quiz2 that = (Quiz2)obj;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                cachedHashCode = (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the quizFragment for the quiz; construction rejects null.
         */
        public static final class Fragments {
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }

            public transient volatile String cachedString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public Fragments(QuizFragment quizFragment) {
                if (quizFragment == null)
                    throw new NullPointerException("quizFragment == null");
                this.quizFragment = quizFragment;
            }

            @Override
            public String toString() {
                if (cachedString == null)
                    cachedString = new StringBuilder("Fragments{quizFragment=")
                            .append(quizFragment).append("}").toString();
                return cachedString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments)obj;
                    return this.quizFragment.equals(that.quizFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    cachedHashCode = 1000003 ^ quizFragment.hashCode();
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                /**
                 * The quiz fragment's mapper is named QuizFragmentMapper.
                 */
                public final QuizFragment.QuizFragmentMapper quizFragmentMapper = new QuizFragment.QuizFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Passes a SectionReader built around this mapper and casts the result to
                    // QuizFragment.
                    return new Fragments((QuizFragment)
                            reader.readFragment(FIELDS[0], new SectionReader(this)));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Quiz2> {
            public final Quiz2.Fragments.Mapper fragmentsMapper = new Quiz2.Fragments.Mapper();

            @Override
            public Quiz2 map(ResponseReader reader) {
                // Typename, then the fragment through a new SectionReader around fragmentsMapper.
                String typename = reader.readString(Quiz2.FIELDS[0]);
                QuizFragment fragment = (QuizFragment) reader.readFragment(Quiz2.Fragments.Mapper.FIELDS[0],
                        new SectionReader(fragmentsMapper));
                Quiz2.Fragments fragments = new Quiz2.Fragments(fragment);
                return new Quiz2(typename, fragments);
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to Apollo's SimpleOperationResponseParser with this query, so the response data is
    // mapped through responseFieldMapper(); read failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload does the work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Same default adapters, reached through the ByteString overload and then the Buffer path.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: no persisted-query mode, and the full document text included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
