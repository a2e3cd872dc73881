/*
 * Defines one GraphQL query for Apollo's Java runtime. In a single request it asks for a quiz and
 * eight lists of songs, collections, workouts, tips and recipes, then turns the JSON reply into
 * immutable Java objects. On the way out, the query text in QUERY_DOCUMENT and the five fixed
 * integer limits in TodayQueryVariables go, with this query object, to Apollo's request body
 * composer. On the way back, the parse methods pass the bytes to Apollo's response parser, and
 * TodayDataMapper reads the nine top-level fields in the index order of TodayData.FIELDS. Each
 * list item becomes a small wrapper holding its __typename and a Fragments holder with one shared
 * fragment object, and every data class caches its toString and hashCode lazily.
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

/** Today tab query for the morning. */
public final class TodayTabMorningQuery implements Query<TodayTabMorningQuery.TodayData, TodayTabMorningQuery.TodayData, Operation.Variables> {

    /**
     * Minified once when the class loads, so layout whitespace is not sent. The five $ variable
     * names declared in it must match the keys in TodayQueryVariables.valueMap and the names its
     * marshaller writes. Each alias before a colon, such as quiz or focusSongs, must match a
     * response name in TodayData.FIELDS, or the reply fields will not be found. $collectionsLimit
     * is used by two fields, and the recipe field carries fixed argument values instead of
     * variables.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabMorning($songsLimit: Int!, $meditationSongsLimit: Int!, $workoutsLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!) {\n  quiz: todayQuiz {\n    __typename\n    ...quizFragment\n  }\n  meditationSongs: meditationByDaypart(limit: $meditationSongsLimit) {\n    __typename\n    ...songFragment\n  }\n  meditationCollection: meditationCollectionByDaypart(limit: $collectionsLimit) {\n    __typename\n    ...smallCollectionFragment\n  }\n  workouts: workoutsByDaypart(limit: $workoutsLimit) {\n    __typename\n    ...workoutFragment\n  }\n  newWorkouts: newWorkouts {\n    __typename\n    ...workoutFragment\n  }\n  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n    __typename\n    ...smallCollectionFragment\n  }\n  healthTips: healthTipByDaypart(limit: $healthTipsLimit) {\n    __typename\n    ...dayPartAction\n  }\n  focusSongs: focusMusicByDaypart(limit: $songsLimit) {\n    __typename\n    ...songFragment\n  }\n  recipeSetBreakfastSmoothies: recipesByDaypart(limit: 5, categories: [SMOOTHIES_AND_JUICES, BREAKFAST]) {\n    __typename\n    ...recipeFragment\n  }\n}\nfragment quizFragment on QuizType {\n  __typename\n  category {\n    __typename\n    ...quizCategory\n  }\n  explanation\n  explanationPicture\n  id\n  picture\n  question\n  quizOptions {\n    __typename\n    ...quizOptionFragment\n  }\n  resourceType\n  selectedOption {\n    __typename\n    ...quizOptionFragment\n  }\n}\nfragment quizCategory on QuizzesCategoryType {\n  __typename\n  id\n  name\n}\nfragment quizOptionFragment on QuizOptionType {\n  __typename\n  correct\n  id\n  name\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}\nfragment smallCollectionFragment on CollectionType {\n  __typename\n  id\n  title\n  subtitle\n  description\n  new\n  listed\n  featured\n  workoutsCount\n  resourceType\n  songsCount\n  resourceType\n  image {\n    __typename\n    landscape\n    square\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment dayPartAction on ActionType {\n  __typename\n  id\n  title\n  subtitle\n  goal\n  reason\n  image\n  tips\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  content {\n    __typename\n    ...actionContentFragment\n  }\n}\nfragment actionContentFragment on ActionContentType {\n  __typename\n  duration\n  id\n  image\n  subtitle\n  title\n  trailer {\n    __typename\n    portrait\n    landscape\n  }\n  free\n  favourite\n}\nfragment recipeFragment on RecipeType {\n  __typename\n  id\n  free\n  title\n  description\n  kcal\n  difficulty\n  duration\n  glutenFree\n  verticalPicture\n  horizontalPicture\n  ingredientsPicture\n  vegan\n  vegetarian\n  listed\n  category {\n    __typename\n    id\n    title\n  }\n  benefit {\n    __typename\n    title\n  }\n  signatureIngredient {\n    __typename\n    id\n    title\n    description\n    category\n    image\n  }\n  steps {\n    __typename\n    number\n    description\n  }\n  theme {\n    __typename\n    title\n  }\n  tooltips {\n    __typename\n    description\n    left\n    top\n  }\n}");

    /**
     * Anonymous OperationName whose name() returns the same word that follows query in
     * QUERY_DOCUMENT. If the operation is renamed in the document, this string must change with
     * it.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "TodayTabMorning";
        }
    };

    /**
     * Each query instance creates its own TodayQueryVariables. That class has only a no-argument
     * constructor, so every instance of this query sends the same five limits.
     */
    public final TodayQueryVariables variables = new TodayQueryVariables();

    @Override
    public final String operationId() {
        // Returns a fixed string. Nothing in this class derives it from QUERY_DOCUMENT, so it
        // stays the same when the document is edited.
        return "a363a8d67fea7adbc114f97a52d77ef0335f6518e4ed35136e4a03ca298faf27";
    }

    @Override
    public final String queryDocument() {
        // Returns the minified text built at class load, not the indented literal.
        return QUERY_DOCUMENT;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final TodayTabMorningQuery.TodayData wrapData(TodayTabMorningQuery.TodayData data) {
        // Raw data and wrapped data are both TodayData here, so this is an identity step. The cast
        // cannot fail for a TodayData, and a null argument comes back as null.
        return (TodayData) data;
    }

    @Override
    public final Operation.Variables variables() {
        // Returns the instance field under its base type Operation.Variables. Callers reach the
        // limits through valueMap() and marshaller() rather than the int fields.
        return variables;
    }

    @Override
    public final ResponseFieldMapper<TodayData> responseFieldMapper() {
        // A fresh TodayDataMapper per call. Its child mappers are created once with it and reused
        // for every list item in the reply it maps.
        return new TodayData.TodayDataMapper();
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this query to Apollo's composer, which reads its name, document, id and
        // variables. The two flags decide whether persisted-query data and the full document text
        // go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Carries the five Int! variables twice, as final ints and as a name-to-value map. The
     * constructor fills both from the same values, so the two views agree as long as nothing else
     * writes to the map.
     */
    public static final class TodayQueryVariables extends Operation.Variables {
        public final int songsLimit;
        public final int meditationSongsLimit;
        public final int workoutsLimit;
        public final int healthTipsLimit;
        public final int collectionsLimit;
        /**
         * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order,
         * so valueMap() yields songsLimit, meditationSongsLimit, workoutsLimit, healthTipsLimit
         * and collectionsLimit in that order, which is also the order the marshaller writes them.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public TodayQueryVariables() {
            // Fixed values sent with every request: songsLimit 10 goes to focusMusicByDaypart,
            // meditationSongsLimit 1 to meditationByDaypart, workoutsLimit 10 to
            // workoutsByDaypart, healthTipsLimit 2 to healthTipByDaypart, and collectionsLimit 10
            // to both collection fields. newWorkouts and the recipe field use none of them.
            this.songsLimit = 10;
            this.meditationSongsLimit = 1;
            this.workoutsLimit = 10;
            this.healthTipsLimit = 2;
            this.collectionsLimit = 10;
            // Filled after the fields, so each entry copies the value just assigned. Each int is
            // boxed to an Integer in the map.
            this.valueMap.put("songsLimit", songsLimit);
            this.valueMap.put("meditationSongsLimit", meditationSongsLimit);
            this.valueMap.put("workoutsLimit", workoutsLimit);
            this.valueMap.put("healthTipsLimit", healthTipsLimit);
            this.valueMap.put("collectionsLimit", collectionsLimit);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view of the live map rather than a copy. A put through the view
            // throws UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            // Builds a new anonymous marshaller on each call. It reads the final int fields, not
            // valueMap, so the two views match only because the constructor sets both from the
            // same numbers.
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Writes each value as an int under the variable name declared as Int! in
                    // QUERY_DOCUMENT. A name added, removed or renamed here must be changed in the
                    // document and in valueMap too.
                    writer.writeInt("songsLimit", songsLimit);
                    writer.writeInt("meditationSongsLimit", meditationSongsLimit);
                    writer.writeInt("workoutsLimit", workoutsLimit);
                    writer.writeInt("healthTipsLimit", healthTipsLimit);
                    writer.writeInt("collectionsLimit", collectionsLimit);
                }
            };
        }
    }

    /**
     * Immutable top-level result: one optional quiz and eight required lists. TodayDataMapper
     * builds it in the index order of FIELDS.
     */
    public static final class TodayData implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          // Any caller that asks this data for a marshaller gets this exception. A TodayData
          // therefore cannot be written back through Apollo's marshalling path.
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Nine field descriptors for the top-level reply. Index i here, the i-th constructor
         * parameter and the i-th read in TodayDataMapper.map all refer to the same field, so
         * reordering one means reordering all three.
         */
        public static final ResponseField[] FIELDS;

        static {
            // Each descriptor takes the response name first and the schema field name second. The
            // response name is the JSON key, which is the alias from the document; for index 0
            // that is quiz, and the schema name is todayQuiz.
            ResponseField[] fields = new ResponseField[9];
            // The only optional top-level entry (true), matching the constructor, which lets quiz
            // be null. It has no arguments, hence null.
            fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
            UnmodifiableMapBuilder meditationSongsArguments = new UnmodifiableMapBuilder(1);
            // A variable argument is stored as a two-entry map with kind Variable and the
            // variable's name, so the value comes from the operation variables rather than being
            // fixed here. For this field that is meditationSongsLimit, which is 1.
            meditationSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "meditationSongsLimit").build());
            // List entries are marked non-optional (false). The constructor enforces the same rule
            // by throwing on a null list.
            fields[1] = ResponseField.forList("meditationSongs", "meditationByDaypart", meditationSongsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder meditationCollectionArguments = new UnmodifiableMapBuilder(1);
            // Shares collectionsLimit with workoutCollections at index 5, so one value, 10 by
            // default, limits both collection lists.
            meditationCollectionArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[2] = ResponseField.forList("meditationCollection", "meditationCollectionByDaypart", meditationCollectionArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(1);
            workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
            fields[3] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
            // No arguments, matching newWorkouts in the document, so no variable bounds this list.
            fields[4] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
            UnmodifiableMapBuilder workoutCollectionsArguments = new UnmodifiableMapBuilder(1);
            workoutCollectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[5] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", workoutCollectionsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
            healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
            fields[6] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder focusSongsArguments = new UnmodifiableMapBuilder(1);
            focusSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "songsLimit").build());
            fields[7] = ResponseField.forList("focusSongs", "focusMusicByDaypart", focusSongsArguments.build(), false, Collections.emptyList());
            // Literal arguments, not variable maps. Limit 5 and the category list are the same
            // fixed values written into QUERY_DOCUMENT, so changing them means editing both
            // places.
            UnmodifiableMapBuilder recipeArguments = new UnmodifiableMapBuilder(2);
            recipeArguments.put("limit", 5);
            recipeArguments.put("categories", "[SMOOTHIES_AND_JUICES, BREAKFAST]");
            fields[8] = ResponseField.forList("recipeSetBreakfastSmoothies", "recipesByDaypart", recipeArguments.build(), false, Collections.emptyList());
            // Published only after all nine slots are set.
            FIELDS = fields;
        }

        /**
         * May be null. The constructor stores it unchecked, and equals, hashCode and toString each
         * handle the null case.
         */
        public final Quiz2 quiz;

        public Quiz2 quiz() {
          return this.quiz;
        }
        public final List<MeditationSong> meditationSongs;

        /**
         * Accessors return the stored list itself, with no copy or read-only wrapper. Any change a
         * caller makes to it is seen by this object too, while its cached toString and hashCode
         * keep their old values.
         */
        public List<MeditationSong> meditationSongs() {
          return this.meditationSongs;
        }
        public final List<MeditationCollection> meditationCollection;

        public List<MeditationCollection> meditationCollection() {
          return this.meditationCollection;
        }
        public final List<Workout2> workouts;

        public List<Workout2> workouts() {
          return this.workouts;
        }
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
        public final List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies;

        public List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies() {
          return this.recipeSetBreakfastSmoothies;
        }
        /**
         * Lazy caches for toString and hashCode. transient keeps them out of serialized form, and
         * volatile makes a value stored by one thread visible to others. Two threads may both
         * compute a value on first use; each stores the same result while the fields and lists are
         * unchanged.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Checks the eight lists in parameter order and throws NullPointerException naming the
         * first null one. For example, if both workouts and healthTips are null, the message is
         * workouts == null and no object is returned. quiz alone may be null, and lists are kept
         * as passed, not copied.
         */
        public TodayData(Quiz2 quiz, List<MeditationSong> meditationSongs, List<MeditationCollection> meditationCollection, List<Workout2> workouts, List<NewWorkout> newWorkouts, List<WorkoutCollection> workoutCollections, List<HealthTip> healthTips, List<FocusSong> focusSongs, List<RecipeSetBreakfastSmoothy> recipeSetBreakfastSmoothies) {
            this.quiz = quiz;
            if (meditationSongs == null) {
                throw new NullPointerException("meditationSongs == null");
            } else {
                this.meditationSongs = meditationSongs;
                if (meditationCollection == null) {
                    throw new NullPointerException("meditationCollection == null");
                } else {
                    this.meditationCollection = meditationCollection;
                    if (workouts == null) {
                        throw new NullPointerException("workouts == null");
                    } else {
                        this.workouts = workouts;
                        if (newWorkouts == null) {
                            throw new NullPointerException("newWorkouts == null");
                        } else {
                            this.newWorkouts = newWorkouts;
                            if (workoutCollections == null) {
                                throw new NullPointerException("workoutCollections == null");
                            } else {
                                this.workoutCollections = workoutCollections;
                                if (healthTips == null) {
                                    throw new NullPointerException("healthTips == null");
                                } else {
                                    this.healthTips = healthTips;
                                    if (focusSongs == null) {
                                        throw new NullPointerException("focusSongs == null");
                                    } else {
                                        this.focusSongs = focusSongs;
                                        if (recipeSetBreakfastSmoothies == null) {
                                            throw new NullPointerException("recipeSetBreakfastSmoothies == null");
                                        } else {
                                            this.recipeSetBreakfastSmoothies = recipeSetBreakfastSmoothies;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final String toString() {
            // Built on first call and reused. The text embeds each nested object's own toString,
            // so the first call walks the entire reply. A null quiz prints as quiz=null.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("Data{").append("quiz=").append(this.quiz).append(", ")
                        .append("meditationSongs=").append(this.meditationSongs).append(", ")
                        .append("meditationCollection=").append(this.meditationCollection).append(", ")
                        .append("workouts=").append(this.workouts).append(", ")
                        .append("newWorkouts=").append(this.newWorkouts).append(", ")
                        .append("workoutCollections=").append(this.workoutCollections).append(", ")
                        .append("healthTips=").append(this.healthTips).append(", ")
                        .append("focusSongs=").append(this.focusSongs).append(", ")
                        .append("recipeSetBreakfastSmoothies=").append(this.recipeSetBreakfastSmoothies).append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof TodayData)) {
                return false;
            } else {
                TodayData that = (TodayData) o;
                // quiz is compared null-safely and the lists by List.equals. List.equals compares
                // element by element in order, so the same items in a different order are not
                // equal.
                return (this.quiz == null ? that.quiz == null : this.quiz.equals(that.quiz)) &&
                        this.meditationSongs.equals(that.meditationSongs) &&
                        this.meditationCollection.equals(that.meditationCollection) &&
                        this.workouts.equals(that.workouts) &&
                        this.newWorkouts.equals(that.newWorkouts) &&
                        this.workoutCollections.equals(that.workoutCollections) &&
                        this.healthTips.equals(that.healthTips) &&
                        this.focusSongs.equals(that.focusSongs) &&
                        this.recipeSetBreakfastSmoothies.equals(that.recipeSetBreakfastSmoothies);
            }
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the
            // field's hash, with int overflow wrapping. Trace: h starts at 1 and becomes 1000003,
            // and a null quiz XORs in 0. The next multiply wraps 1000003 * 1000003 to -721379959
            // before the meditationSongs hash is XORed in.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.quiz == null ? 0 : this.quiz.hashCode();
                h *= 1000003;
                h ^= this.meditationSongs.hashCode();
                h *= 1000003;
                h ^= this.meditationCollection.hashCode();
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
                h ^= this.recipeSetBreakfastSmoothies.hashCode();
                // The hash is stored before the volatile flag is set, so any thread that sees
                // hashCodeComputed as true also sees the stored hash. With the two writes swapped,
                // a thread could see the flag first and return the default 0.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owns one child mapper per top-level field. In map, each reader object is built with this
         * mapper instance as its constructor argument.
         */
        public static final class TodayDataMapper implements ResponseFieldMapper<TodayData> {
            public final Quiz2.QuizMapper quizMapper = new Quiz2.QuizMapper();
            public final MeditationSong.MeditationSongMapper meditationSongsMapper = new MeditationSong.MeditationSongMapper();
            public final MeditationCollection.MeditationCollectionMapper meditationCollectionMapper = new MeditationCollection.MeditationCollectionMapper();
            public final Workout2.WorkoutMapper workoutsMapper = new Workout2.WorkoutMapper();
            public final NewWorkout.NewWorkoutMapper newWorkoutsMapper = new NewWorkout.NewWorkoutMapper();
            public final WorkoutCollection.WorkoutCollectionMapper workoutCollectionsMapper = new WorkoutCollection.WorkoutCollectionMapper();
            public final HealthTip.HealthTipMapper healthTipsMapper = new HealthTip.HealthTipMapper();
            public final FocusSong.FocusSongMapper focusSongsMapper = new FocusSong.FocusSongMapper();
            public final RecipeSetBreakfastSmoothy.RecipeSetBreakfastSmoothyMapper recipeSetBreakfastSmoothiesMapper = new RecipeSetBreakfastSmoothy.RecipeSetBreakfastSmoothyMapper();

            @Override
            public final TodayData map(ResponseReader reader) {
                // Reads the nine fields strictly in FIELDS order and passes each result straight
                // to the constructor, so a null list from the reader surfaces as that list's
                // NullPointerException. The value read for quiz is cast to Quiz2, so its reader
                // must yield a Quiz2 or null; any other type throws ClassCastException.
                return new TodayData(((Quiz2) reader.readObject(FIELDS[0], new QuizFragmentReader(this)))
                        , reader.readList(FIELDS[1], new ChapterFetcher(this))
                        , reader.readList(FIELDS[2], new StepFetcher(this))
                        , reader.readList(FIELDS[3], new ExperimentsDetailReader(this))
                        , reader.readList(FIELDS[4], new ExperimentListItemReader(this))
                        , reader.readList(FIELDS[5], new ProgressDetailReader(this))
                        , reader.readList(FIELDS[6], new SessionDetailReader(this))
                        , reader.readList(FIELDS[7], new ProfileDetailReader(this))
                        , reader.readList(FIELDS[8], new TrackFieldReader(this))
                );
            }
        }
    }

    /**
     * Wrapper for the quiz object. It keeps the reply's __typename next to a QuizFragments holder,
     * whose single QuizFragment carries the quiz data itself.
     */
    public static final class Quiz2 {
        /**
         * map reads only index 0, a required __typename string.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final QuizFragments fragments;

        public QuizFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked; fragments is stored as given. The message uses __typename, the
         * JSON key, rather than the Java parameter name.
         */
        public Quiz2(String typename, QuizFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            // Labelled Quiz, not Quiz2. For a reply whose __typename is QuizType, the text starts
            // Quiz{__typename=QuizType, fragments=Fragments{quizFragment= and continues with the
            // fragment's own text.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("Quiz{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Quiz2)) {
                return false;
            } else {
                Quiz2 that = (Quiz2) o;
                // Equal only when both __typename and the fragment holder match. The typename
                // strings are compared first, and a mismatch skips the holder comparison.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            // Same fold as TodayData over two fields: h = ((1 * 1000003) ^ typename hash) *
            // 1000003 ^ fragments hash, with int wraparound. Objects that are equal by equals get
            // the same value here, since both methods use the same two fields.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as quizMapper. It builds the holder itself instead of calling
         * QuizFragmentsMapper.map, borrowing that mapper's FIELDS[0] descriptor and its
         * QuizFragment mapper.
         */
        public static final class QuizMapper implements ResponseFieldMapper<Quiz2> {
            public final QuizFragments.QuizFragmentsMapper fragmentsMapper = new QuizFragments.QuizFragmentsMapper();

            @Override
            public final Quiz2 map(ResponseReader reader) {
                // __typename is read first, as it comes before ...quizFragment in the quiz
                // selection of the document.
                String typename = reader.readString(FIELDS[0]);
                // readFragment gets the fragment descriptor named __typename and a lambda that
                // passes the nested reader to QuizFragment's own mapper. If that yields null, the
                // QuizFragments constructor on the next line throws NullPointerException.
                QuizFragment quizFragment = (QuizFragment) reader.readFragment(QuizFragments.QuizFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.quizFragmentMapper.map(r));
                QuizFragments fragments = new QuizFragments(quizFragment);
                return new Quiz2(typename, fragments);
            }
        }

        /**
         * Holder for the single fragment spread in the quiz selection. Unlike Quiz2, which accepts
         * any holder, it rejects a null fragment.
         */
        public static final class QuizFragments {
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public QuizFragments(QuizFragment quizFragment) {
                if (quizFragment == null) {
                    throw new NullPointerException("quizFragment == null");
                } else {
                    this.quizFragment = quizFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("quizFragment=").append(this.quizFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof QuizFragments)) {
                    return false;
                } else {
                    QuizFragments that = (QuizFragments) o;
                    return this.quizFragment.equals(that.quizFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the fold is just 1000003 ^ fragment hash. For a fragment
                    // hash of 3 that gives 1000000: the low two bits of 1000003 are both set, and
                    // XOR with 3 clears them.
                    h ^= this.quizFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Mapper for the holder on its own. forFragment marks its one descriptor as fragment
             * data read from the object the reader is already on, under the name __typename,
             * rather than as a nested JSON object.
             */
            public static final class QuizFragmentsMapper implements ResponseFieldMapper<QuizFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final QuizFragment.QuizFragmentMapper quizFragmentMapper = new QuizFragment.QuizFragmentMapper();

                @Override
                public final QuizFragments map(ResponseReader reader) {
                    // Reads the fragment from the current object and wraps it. A null fragment
                    // makes the QuizFragments constructor throw.
                    QuizFragment quizFragment = (QuizFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> quizFragmentMapper.map(r));
                    return new QuizFragments(quizFragment);
                }
            }
        }
    }

    /**
     * Item type of the workouts list, shaped like Quiz2: the reply's __typename plus a holder with
     * one WorkoutFragment.
     */
    public static final class Workout2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final WorkoutFragments fragments;

        public WorkoutFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * As in Quiz2, a null typename throws with the __typename message, while fragments is
         * taken unchecked.
         */
        public Workout2(String typename, WorkoutFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            // Labelled Workout, so the 2 in the class name does not appear in logs.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("Workout{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Workout2)) {
                return false;
            } else {
                Workout2 that = (Workout2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            // Trace with a typename hash of 5: h becomes 1000003, then 1000003 ^ 5 = 1000006. Then
            // 1000006 * 1000003 wraps to -718379950, and the fragments hash is XORed into that
            // value.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as workoutsMapper. It reads __typename, then the
         * WorkoutFragment through the nested mapper's workoutFragmentMapper, without calling
         * WorkoutFragmentsMapper.map.
         */
        public static final class WorkoutMapper implements ResponseFieldMapper<Workout2> {
            public final WorkoutFragments.WorkoutFragmentsMapper fragmentsMapper = new WorkoutFragments.WorkoutFragmentsMapper();

            @Override
            public final Workout2 map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(WorkoutFragments.WorkoutFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.workoutFragmentMapper.map(r));
                WorkoutFragments fragments = new WorkoutFragments(workoutFragment);
                return new Workout2(typename, fragments);
            }
        }

        /**
         * Non-null holder for one WorkoutFragment. newWorkouts items carry the same fragment type
         * but use their own holder class, NewWorkoutFragments.
         */
        public static final class WorkoutFragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public WorkoutFragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                } else {
                    this.workoutFragment = workoutFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("workoutFragment=").append(this.workoutFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof WorkoutFragments)) {
                    return false;
                } else {
                    WorkoutFragments that = (WorkoutFragments) o;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Holds a WorkoutFragment mapper created with it, which WorkoutMapper reaches
             * directly. Its own map does the same fragment read as WorkoutMapper, without the
             * typename.
             */
            public static final class WorkoutFragmentsMapper implements ResponseFieldMapper<WorkoutFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final WorkoutFragments map(ResponseReader reader) {
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentMapper.map(r));
                    return new WorkoutFragments(workoutFragment);
                }
            }
        }
    }

    /**
     * Item type of the newWorkouts list. Its shape matches Workout2, but equals checks instanceof
     * NewWorkout, so a NewWorkout never equals a Workout2.
     */
    public static final class NewWorkout {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final NewWorkoutFragments fragments;

        public NewWorkoutFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public NewWorkout(String typename, NewWorkoutFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                // Labelled NewWorkout, which tells its items apart from workouts items in logs.
                this.cachedToString = new StringBuilder()
                        .append("NewWorkout{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof NewWorkout)) {
                return false;
            } else {
                NewWorkout that = (NewWorkout) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as newWorkoutsMapper. It does the same reads as WorkoutMapper,
         * but uses the separate fragment mapper instance held by NewWorkoutFragmentsMapper.
         */
        public static final class NewWorkoutMapper implements ResponseFieldMapper<NewWorkout> {
            public final NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentsMapper = new NewWorkoutFragments.NewWorkoutFragmentsMapper();

            @Override
            public final NewWorkout map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(NewWorkoutFragments.NewWorkoutFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.workoutFragmentMapper.map(r));
                NewWorkoutFragments fragments = new NewWorkoutFragments(workoutFragment);
                return new NewWorkout(typename, fragments);
            }
        }

        /**
         * Holds one WorkoutFragment for a newWorkouts item and throws on null. equals and hashCode
         * consider only that fragment.
         */
        public static final class NewWorkoutFragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public NewWorkoutFragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                } else {
                    this.workoutFragment = workoutFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("workoutFragment=").append(this.workoutFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof NewWorkoutFragments)) {
                    return false;
                } else {
                    NewWorkoutFragments that = (NewWorkoutFragments) o;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Has its own fragment descriptor and WorkoutFragment mapper, built independently of
             * the ones under Workout2.
             */
            public static final class NewWorkoutFragmentsMapper implements ResponseFieldMapper<NewWorkoutFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final NewWorkoutFragments map(ResponseReader reader) {
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentMapper.map(r));
                    return new NewWorkoutFragments(workoutFragment);
                }
            }
        }
    }

    /**
     * Item type of the workoutCollections list, holding a SmallCollectionFragment.
     * MeditationCollection wraps the same fragment type for the other collection field, and since
     * each equals checks its own class, items of the two never compare equal.
     */
    public static final class WorkoutCollection {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final WorkoutCollectionFragments fragments;

        public WorkoutCollectionFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public WorkoutCollection(String typename, WorkoutCollectionFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("WorkoutCollection{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof WorkoutCollection)) {
                return false;
            } else {
                WorkoutCollection that = (WorkoutCollection) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as workoutCollectionsMapper. It reads __typename, then the
         * fragment through a lambda that calls the SmallCollectionFragment.Mapper held by the
         * nested mapper.
         */
        public static final class WorkoutCollectionMapper implements ResponseFieldMapper<WorkoutCollection> {
            public final WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper fragmentsMapper = new WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper();

            @Override
            public final WorkoutCollection map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.smallCollectionFragmentMapper.map(r));
                WorkoutCollectionFragments fragments = new WorkoutCollectionFragments(smallCollectionFragment);
                return new WorkoutCollection(typename, fragments);
            }
        }

        /**
         * Requires a non-null SmallCollectionFragment. toString, equals and hashCode all delegate
         * to it, so what counts as equal depends on that fragment's equals.
         */
        public static final class WorkoutCollectionFragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public WorkoutCollectionFragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                } else {
                    this.smallCollectionFragment = smallCollectionFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("smallCollectionFragment=").append(this.smallCollectionFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof WorkoutCollectionFragments)) {
                    return false;
                } else {
                    WorkoutCollectionFragments that = (WorkoutCollectionFragments) o;
                    return this.smallCollectionFragment.equals(that.smallCollectionFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.smallCollectionFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class WorkoutCollectionFragmentsMapper implements ResponseFieldMapper<WorkoutCollectionFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public final WorkoutCollectionFragments map(ResponseReader reader) {
                    // Reads from the current object through the same Mapper, then wraps the
                    // result, throwing if it is null.
                    SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> smallCollectionFragmentMapper.map(r));
                    return new WorkoutCollectionFragments(smallCollectionFragment);
                }
            }
        }
    }

    /**
     * Item type of the healthTips list. Its fragment is a DayPartAction, the fragment spread on
     * ActionType in QUERY_DOCUMENT, and the field is requested with healthTipsLimit, 2 by default.
     */
    public static final class HealthTip {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final HealthTipFragments fragments;

        public HealthTipFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public HealthTip(String typename, HealthTipFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("HealthTip{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof HealthTip)) {
                return false;
            } else {
                HealthTip that = (HealthTip) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as healthTipsMapper.
         */
        public static final class HealthTipMapper implements ResponseFieldMapper<HealthTip> {
            public final HealthTipFragments.HealthTipFragmentsMapper fragmentsMapper = new HealthTipFragments.HealthTipFragmentsMapper();

            @Override
            public final HealthTip map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Unlike the lambda readers above, the fragment is read through a
                // TrackSectionAdapter built around the nested fragments mapper. Whatever it yields
                // is cast to DayPartAction, so any other type fails with ClassCastException, and
                // null makes the holder constructor throw.
                DayPartAction dayPartAction = (DayPartAction) reader.readFragment(HealthTipFragments.HealthTipFragmentsMapper.FIELDS[0], new TrackSectionAdapter(fragmentsMapper));
                HealthTipFragments fragments = new HealthTipFragments(dayPartAction);
                return new HealthTip(typename, fragments);
            }
        }

        /**
         * Non-null holder for the DayPartAction. Equality, hash and text come only from that
         * fragment.
         */
        public static final class HealthTipFragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public HealthTipFragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                } else {
                    this.dayPartAction = dayPartAction;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("dayPartAction=").append(this.dayPartAction)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof HealthTipFragments)) {
                    return false;
                } else {
                    HealthTipFragments that = (HealthTipFragments) o;
                    return this.dayPartAction.equals(that.dayPartAction);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dayPartAction.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Keeps a DayPartAction mapper created with it. The adapter built in map is given this
             * mapper.
             */
            public static final class HealthTipFragmentsMapper implements ResponseFieldMapper<HealthTipFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                @Override
                public final HealthTipFragments map(ResponseReader reader) {
                    // Passes itself, rather than its dayPartActionMapper, to the adapter.
                    // HealthTipMapper passes the same kind of object, so both paths build the
                    // adapter from a HealthTipFragmentsMapper.
                    DayPartAction dayPartAction = (DayPartAction) reader.readFragment(FIELDS[0], new TrackSectionAdapter(this));
                    return new HealthTipFragments(dayPartAction);
                }
            }
        }
    }

    /**
     * Item type of the meditationSongs list, holding a SongFragment. FocusSong wraps the same
     * fragment type in a separate class, so items from the two lists never compare equal.
     */
    public static final class MeditationSong {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final MeditationSongFragments fragments;

        public MeditationSongFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public MeditationSong(String typename, MeditationSongFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("MeditationSong{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MeditationSong)) {
                return false;
            } else {
                MeditationSong that = (MeditationSong) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Owned by TodayDataMapper as meditationSongsMapper. It reads __typename, then the
         * SongFragment through a lambda calling the nested mapper's songFragmentMapper.
         */
        public static final class MeditationSongMapper implements ResponseFieldMapper<MeditationSong> {
            public final MeditationSongFragments.MeditationSongFragmentsMapper fragmentsMapper = new MeditationSongFragments.MeditationSongFragmentsMapper();

            @Override
            public final MeditationSong map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                SongFragment songFragment = (SongFragment) reader.readFragment(MeditationSongFragments.MeditationSongFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.songFragmentMapper.map(r));
                MeditationSongFragments fragments = new MeditationSongFragments(songFragment);
                return new MeditationSong(typename, fragments);
            }
        }

        /**
         * Non-null holder for one SongFragment. Its toString prints Fragments{songFragment=
         * followed by the fragment's own text.
         */
        public static final class MeditationSongFragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public MeditationSongFragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                } else {
                    this.songFragment = songFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("songFragment=").append(this.songFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof MeditationSongFragments)) {
                    return false;
                } else {
                    MeditationSongFragments that = (MeditationSongFragments) o;
                    return this.songFragment.equals(that.songFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.songFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Holds its own SongFragment mapper; FocusSongFragmentsMapper keeps another, separate
             * instance.
             */
            public static final class MeditationSongFragmentsMapper implements ResponseFieldMapper<MeditationSongFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final MeditationSongFragments map(ResponseReader reader) {
                    SongFragment songFragment = (SongFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> songFragmentMapper.map(r));
                    return new MeditationSongFragments(songFragment);
                }
            }
        }
    }

    /**
     * Item type of the meditationCollection list, which the document limits with collectionsLimit,
     * 10 by default.
     */
    public static final class MeditationCollection {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final MeditationCollectionFragments fragments;

        public MeditationCollectionFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public MeditationCollection(String typename, MeditationCollectionFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("MeditationCollection{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MeditationCollection)) {
                return false;
            } else {
                MeditationCollection that = (MeditationCollection) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class MeditationCollectionMapper implements ResponseFieldMapper<MeditationCollection> {
            public final MeditationCollectionFragments.MeditationCollectionFragmentsMapper fragmentsMapper = new MeditationCollectionFragments.MeditationCollectionFragmentsMapper();

            @Override
            public final MeditationCollection map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // The fragment is read through a ChallengeItemAdapter built around the nested
                // fragments mapper, then cast to SmallCollectionFragment. A result of another type
                // throws ClassCastException, and null makes the holder constructor throw.
                SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(MeditationCollectionFragments.MeditationCollectionFragmentsMapper.FIELDS[0], new ChallengeItemAdapter(fragmentsMapper));
                MeditationCollectionFragments fragments = new MeditationCollectionFragments(smallCollectionFragment);
                return new MeditationCollection(typename, fragments);
            }
        }

        /**
         * Same contract as WorkoutCollectionFragments: one non-null SmallCollectionFragment
         * decides equality, hash and text.
         */
        public static final class MeditationCollectionFragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public MeditationCollectionFragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                } else {
                    this.smallCollectionFragment = smallCollectionFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("smallCollectionFragment=").append(this.smallCollectionFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof MeditationCollectionFragments)) {
                    return false;
                } else {
                    MeditationCollectionFragments that = (MeditationCollectionFragments) o;
                    return this.smallCollectionFragment.equals(that.smallCollectionFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.smallCollectionFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class MeditationCollectionFragmentsMapper implements ResponseFieldMapper<MeditationCollectionFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public final MeditationCollectionFragments map(ResponseReader reader) {
                    // Passes itself to the adapter, the same kind of object
                    // MeditationCollectionMapper passes. Both paths therefore give the adapter a
                    // MeditationCollectionFragmentsMapper.
                    SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(FIELDS[0], new ChallengeItemAdapter(this));
                    return new MeditationCollectionFragments(smallCollectionFragment);
                }
            }
        }
    }

    /**
     * Item type of the focusSongs list, requested from focusMusicByDaypart with songsLimit, 10 by
     * default.
     */
    public static final class FocusSong {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final FocusSongFragments fragments;

        public FocusSongFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public FocusSong(String typename, FocusSongFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("FocusSong{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FocusSong)) {
                return false;
            } else {
                FocusSong that = (FocusSong) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class FocusSongMapper implements ResponseFieldMapper<FocusSong> {
            public final FocusSongFragments.FocusSongFragmentsMapper fragmentsMapper = new FocusSongFragments.FocusSongFragmentsMapper();

            @Override
            public final FocusSong map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Read through a ProgramFieldAdapter built around the nested mapper, then cast to
                // SongFragment. Another type throws ClassCastException, and null makes
                // FocusSongFragments throw.
                SongFragment songFragment = (SongFragment) reader.readFragment(FocusSongFragments.FocusSongFragmentsMapper.FIELDS[0], new ProgramFieldAdapter(fragmentsMapper));
                FocusSongFragments fragments = new FocusSongFragments(songFragment);
                return new FocusSong(typename, fragments);
            }
        }

        /**
         * Non-null SongFragment holder for focus songs. It is a separate class from
         * MeditationSongFragments, so equal fragments in the two holders still do not make the
         * holders equal.
         */
        public static final class FocusSongFragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public FocusSongFragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                } else {
                    this.songFragment = songFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("songFragment=").append(this.songFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof FocusSongFragments)) {
                    return false;
                } else {
                    FocusSongFragments that = (FocusSongFragments) o;
                    return this.songFragment.equals(that.songFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.songFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class FocusSongFragmentsMapper implements ResponseFieldMapper<FocusSongFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final FocusSongFragments map(ResponseReader reader) {
                    // Gives the adapter this mapper, matching what FocusSongMapper passes.
                    SongFragment songFragment = (SongFragment) reader.readFragment(FIELDS[0], new ProgramFieldAdapter(this));
                    return new FocusSongFragments(songFragment);
                }
            }
        }
    }

    /**
     * Item type of the recipeSetBreakfastSmoothies list, whose limit of 5 is fixed in the document
     * rather than taken from the variables.
     */
    public static final class RecipeSetBreakfastSmoothy {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final RecipeSetFragments fragments;

        public RecipeSetFragments fragments() {
          return this.fragments;
        }
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public RecipeSetBreakfastSmoothy(String typename, RecipeSetFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("RecipeSetBreakfastSmoothy{").append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof RecipeSetBreakfastSmoothy)) {
                return false;
            } else {
                RecipeSetBreakfastSmoothy that = (RecipeSetBreakfastSmoothy) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class RecipeSetBreakfastSmoothyMapper implements ResponseFieldMapper<RecipeSetBreakfastSmoothy> {
            public final RecipeSetFragments.RecipeSetFragmentsMapper fragmentsMapper = new RecipeSetFragments.RecipeSetFragmentsMapper();

            @Override
            public final RecipeSetBreakfastSmoothy map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Reads the RecipeFragment through a lambda calling the RecipeFragment.Mapper held
                // by the nested mapper. A null result makes the holder constructor throw.
                RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(RecipeSetFragments.RecipeSetFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.recipeFragmentMapper.map(r));
                RecipeSetFragments fragments = new RecipeSetFragments(recipeFragment);
                return new RecipeSetBreakfastSmoothy(typename, fragments);
            }
        }

        /**
         * Non-null holder for one RecipeFragment. toString, equals and hashCode all pass through
         * to that fragment.
         */
        public static final class RecipeSetFragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public RecipeSetFragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                } else {
                    this.recipeFragment = recipeFragment;
                }
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder()
                            .append("Fragments{").append("recipeFragment=").append(this.recipeFragment)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof RecipeSetFragments)) {
                    return false;
                } else {
                    RecipeSetFragments that = (RecipeSetFragments) o;
                    return this.recipeFragment.equals(that.recipeFragment);
                }
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.recipeFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Holds its own RecipeFragment.Mapper, used both by its own map and, through the
             * lambda, by RecipeSetBreakfastSmoothyMapper.
             */
            public static final class RecipeSetFragmentsMapper implements ResponseFieldMapper<RecipeSetFragments> {
                public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                @Override
                public final RecipeSetFragments map(ResponseReader reader) {
                    RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(FIELDS[0], (ResponseReader.ObjectReader) r -> recipeFragmentMapper.map(r));
                    return new RecipeSetFragments(recipeFragment);
                }
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The source and this query go to Apollo's response parser,
    // which uses the query to map the reply data, and the Response it builds is returned.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the ByteString form follows the same
    // source-based path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // The call chain runs parse(ByteString), then parse(ByteString, DEFAULT), then parse(Buffer,
    // DEFAULT), then the response parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: persisted-query data off and the full document on. These two overloads
    // therefore ask the composer to include QUERY_DOCUMENT in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
