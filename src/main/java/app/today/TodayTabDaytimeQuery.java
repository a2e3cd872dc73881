/*
 * Describes one GraphQL query for the Apollo client: it supplies the query document, operation
 * name and identifier, a fixed set of integer limits, and the mappers that turn a JSON response
 * into immutable value objects. A request body is composed from QUERY_DOCUMENT and Variables, and
 * a response is parsed by SimpleOperationResponseParser, which obtains Data.Mapper through
 * responseFieldMapper(). Data.Mapper reads eight top-level fields in the order of
 * Data.$responseFields. Each element class (Quiz2, MeditationSong, Workout2 and the rest) reads
 * its __typename and then a single fragment through its own Fragments.Mapper. The response names
 * in QUERY_DOCUMENT, the ResponseField tables and the Variables keys are matched by name, so a
 * change to one has to be made in all of them. Data, every element class and every Fragments
 * holder cache their toString and hashCode in volatile fields after first use.
 */
package app.today;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped data type, so wrapData has nothing to convert. Each
 * query object owns its own Variables instance, but every instance sends the same limits, because
 * those limits are constants.
 */
public final class TodayTabDaytimeQuery implements Query<TodayTabDaytimeQuery.Data, TodayTabDaytimeQuery.Data, TodayTabDaytimeQuery.Variables> {
  /**
   * Opaque identifier that operationId() returns unchanged. Nothing in this class computes it from
   * QUERY_DOCUMENT, so editing the document does not change this value.
   */
  public static final String OPERATION_ID = "15f6045807eb31862a283d69237634c8ae53652753dade124b06106b6abe8d92";

  /**
   * Built once when the class loads, and minify collapses the layout whitespace before the text is
   * sent. Each alias before a colon (quiz, meditationSongs, workouts and so on) is the response
   * name that Data's static block passes as the first argument of its ResponseField. Each
   * $variable is a key of Variables. A rename here must be repeated in both places, or the field
   * or argument no longer matches. Every fragment spread, including nested ones such as
   * quizCategory, quizOptionFragment and dimensionFragment, is defined inside this same string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabDaytime($songsLimit: Int!, $meditationSongsLimit: Int!, $workoutsLimit: Int!, $smoothiesRecipesLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!) {\n" +
      "  quiz: todayQuiz {\n" +
      "    __typename\n" +
      "    ...quizFragment\n" +
      "  }\n" +
      "  meditationSongs: meditationByDaypart(limit: $meditationSongsLimit) {\n" +
      "    __typename\n" +
      "    ...songFragment\n" +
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
      "  recipesSmoothies: recipesByDaypart(limit: $smoothiesRecipesLimit, categories: [SMOOTHIES_AND_JUICES]) {\n" +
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
      "fragment dimensionFragment on ResourceDimensionOptionsType {\n" +
      "  __typename\n" +
      "  name\n" +
      "  value\n" +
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
      "}");

  /**
   * A single static instance, so every query object reports the same OperationName. The name
   * equals the operation name declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TodayTabDaytime";
    }
  };

  /**
   * Created once per query object. variables() returns this same instance, and its limits are
   * final fields, so they cannot be changed after construction.
   */
  public final Variables variables = new Variables();

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on every call. Its constructor builds the eight element mappers,
    // so no mapper instance is shared between two calls.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                             ScalarTypeAdapters scalarTypeAdapters) {
    // Hands this operation to Apollo's composer. The two flags decide whether the operation
    // identifier for persisted queries and the full QUERY_DOCUMENT go into the body, and the
    // variables are written through Variables.marshaller().
    return OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public TodayTabDaytimeQuery.Data wrapData(TodayTabDaytimeQuery.Data data) {
    // Identity: the argument is already a Data, so the cast changes nothing and the same object
    // comes back.
    return (Data) data;
  }

  /**
   * Holds the six limits sent with the query. Every limit is a constant initializer, and the class
   * has no setter and no constructor argument, so each request carries the values below.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Raw LinkedHashMap filled by the instance initializer. Insertion order makes valueMap()
     * iterate in the same order that marshaller() writes. The request body is produced by
     * marshaller(), not read from this map.
     */
    public final  transient LinkedHashMap variableValues;

    /**
     * Fills $songsLimit, which QUERY_DOCUMENT passes to focusMusicByDaypart (the focusSongs list),
     * not to the meditation list. One item is requested.
     */
    public final   int songsLimit = 1;

    /**
     * Limit of one for meditationByDaypart, the meditationSongs list.
     */
    public final   int meditationSongsLimit = 1;

    /**
     * Limit for workoutsByDaypart only. newWorkouts takes no argument, so this value does not
     * bound that list.
     */
    public final   int workoutsLimit = 10;

    /**
     * Limit for recipesByDaypart, which the query also narrows to the SMOOTHIES_AND_JUICES
     * category.
     */
    public final   int smoothiesRecipesLimit = 10;

    /**
     * Limit of two for healthTipByDaypart, the healthTips list.
     */
    public final   int healthTipsLimit = 2;

    /**
     * Limit for workoutCollectionByDaypart, the workoutCollections list.
     */
    public final   int collectionsLimit = 10;

    {
      // Java runs instance initializers in textual order, and the limit fields are declared above
      // this block, so each limit already holds its value when it is boxed into the map. The six
      // keys must equal the $ names in QUERY_DOCUMENT and the variableName entries in Data's
      // static block.
      variableValues = new LinkedHashMap();
      variableValues.put("songsLimit", songsLimit);
      variableValues.put("meditationSongsLimit", meditationSongsLimit);
      variableValues.put("workoutsLimit", workoutsLimit);
      variableValues.put("smoothiesRecipesLimit", smoothiesRecipesLimit);
      variableValues.put("healthTipsLimit", healthTipsLimit);
      variableValues.put("collectionsLimit", collectionsLimit);
    }

    /**
     * All state comes from the field initializers and the initializer block, which Java runs
     * before this empty body.
     */
    public Variables() {
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, not a copy. Writing through the returned map throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each limit as a GraphQL Int under its variable name, in the same order as
      // variableValues. A new variable must be added to the fields, the map, this method and
      // QUERY_DOCUMENT together.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("songsLimit", songsLimit);
          writer.writeInt("meditationSongsLimit", meditationSongsLimit);
          writer.writeInt("workoutsLimit", workoutsLimit);
          writer.writeInt("smoothiesRecipesLimit", smoothiesRecipesLimit);
          writer.writeInt("healthTipsLimit", healthTipsLimit);
          writer.writeInt("collectionsLimit", collectionsLimit);
        }
      };
    }
  }

  /**
   * Immutable result of the query: one optional quiz and seven required lists. The constructor and
   * Mapper.map take the fields in the order of $responseFields.
   */
  public static final class Data implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Eight entries, indexed 0 to 7 in the order Mapper.map reads them: quiz, meditationSongs,
     * workouts, newWorkouts, healthTips, focusSongs, workoutCollections, recipesSmoothies. The
     * static block at the end of this class fills them.
     */
    public static final ResponseField[] $responseFields;
    /**
     * Caches for toString and hashCode. They are volatile so that a value written by one thread is
     * seen by another, and they play no part in equals.
     */
    public transient volatile  String $toString;
    public transient volatile  int $hashCode;
    public transient volatile  boolean $hashCodeMemoized;
    /**
     * May be null. Its ResponseField is declared optional, and the constructor does not check it,
     * unlike every list below.
     */
    public final  Quiz2 quiz;

    public  Quiz2 quiz() {
      return this.quiz;
    }
    public final  List<MeditationSong> meditationSongs;

    public  List<MeditationSong> meditationSongs() {
      return this.meditationSongs;
    }
    public final  List<Workout2> workouts;

    public  List<Workout2> workouts() {
      return this.workouts;
    }
    /**
     * Unlike the other fields, this one has no accessor method, so callers read the public field
     * directly.
     */
    public final  List<NewWorkout> newWorkouts;
    public final  List<HealthTip> healthTips;

    public  List<HealthTip> healthTips() {
      return this.healthTips;
    }
    public final  List<FocusSong> focusSongs;

    public  List<FocusSong> focusSongs() {
      return this.focusSongs;
    }
    public final  List<WorkoutCollection> workoutCollections;

    public  List<WorkoutCollection> workoutCollections() {
      return this.workoutCollections;
    }
    public final  List<RecipesSmoothy> recipesSmoothies;

    public  List<RecipesSmoothy> recipesSmoothies() {
      return this.recipesSmoothies;
    }

    /**
     * Takes the values in the same order in which Mapper.map reads them from the response.
     */
    public Data(Quiz2 quiz, List<MeditationSong> meditationSongs, List<Workout2> workouts,
                List<NewWorkout> newWorkouts, List<HealthTip> healthTips,
                List<FocusSong> focusSongs, List<WorkoutCollection> workoutCollections,
                List<RecipesSmoothy> recipesSmoothies) {
      this.quiz = quiz;
      // Each list is checked before it is assigned. A null list from the response therefore fails
      // here, with a NullPointerException that names the field. Because of these checks, equals
      // and hashCode can call the lists without null tests.
      if (meditationSongs == null) {
        throw new NullPointerException("meditationSongs == null");
      }
      this.meditationSongs = meditationSongs;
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
      if (recipesSmoothies == null) {
        throw new NullPointerException("recipesSmoothies == null");
      }
      this.recipesSmoothies = recipesSmoothies;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Two threads racing here may both build the
      // string, which only repeats the same work. StringBuilder.append prints a null quiz as
      // "null", for example Data{quiz=null, meditationSongs=[...], ...}.
      if ($toString == null) {
        $toString = new StringBuilder("Data{quiz=").append(quiz)
          .append(", meditationSongs=").append(meditationSongs)
          .append(", workouts=").append(workouts)
          .append(", newWorkouts=").append(newWorkouts)
          .append(", healthTips=").append(healthTips)
          .append(", focusSongs=").append(focusSongs)
          .append(", workoutCollections=").append(workoutCollections)
          .append(", recipesSmoothies=").append(recipesSmoothies).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares all eight fields. Only quiz needs the null-safe form, because the constructor
        // has already rejected null lists.
        return ((this.quiz == null) ? (that.quiz == null) : this.quiz.equals(that.quiz))
         && this.meditationSongs.equals(that.meditationSongs)
         && this.workouts.equals(that.workouts)
         && this.newWorkouts.equals(that.newWorkouts)
         && this.healthTips.equals(that.healthTips)
         && this.focusSongs.equals(that.focusSongs)
         && this.workoutCollections.equals(that.workoutCollections)
         && this.recipesSmoothies.equals(that.recipesSmoothies);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies then xors over the eight fields, starting from 1, and int overflow wraps
      // silently. With a null quiz: 1 * 1000003 = 1000003, and xor 0 leaves 1000003. The next
      // multiply gives 1000006000009, which wraps to -721379959 before meditationSongs is mixed
      // in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (quiz == null) ? 0 : quiz.hashCode();
        h *= 1000003;
        h ^= meditationSongs.hashCode();
        h *= 1000003;
        h ^= workouts.hashCode();
        h *= 1000003;
        h ^= newWorkouts.hashCode();
        h *= 1000003;
        h ^= healthTips.hashCode();
        h *= 1000003;
        h ^= focusSongs.hashCode();
        h *= 1000003;
        h ^= workoutCollections.hashCode();
        h *= 1000003;
        h ^= recipesSmoothies.hashCode();
        // The hash is stored before the flag is set. Both fields are volatile, so a thread that
        // reads the flag as true also sees the stored hash. Swapping these two lines could let
        // such a thread return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root object of the response into Data, reading the eight fields in the fixed order
     * of $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper per element type, built when this Mapper is created. map passes this Mapper to
       * the reader it creates for each field.
       */
      public final   Quiz2.Mapper quizFieldMapper = new Quiz2.Mapper();

      public final   MeditationSong.Mapper meditationSongFieldMapper = new MeditationSong.Mapper();

      public final   Workout2.Mapper workoutFieldMapper = new Workout2.Mapper();

      public final   NewWorkout.Mapper newWorkoutFieldMapper = new NewWorkout.Mapper();

      public final   HealthTip.Mapper healthTipFieldMapper = new HealthTip.Mapper();

      public final   FocusSong.Mapper focusSongFieldMapper = new FocusSong.Mapper();

      public final   WorkoutCollection.Mapper workoutCollectionFieldMapper = new WorkoutCollection.Mapper();

      public final   RecipesSmoothy.Mapper recipesSmoothyFieldMapper = new RecipesSmoothy.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject reads the quiz object through a QuizReader constructed with this Mapper. The
        // result is cast to Quiz2 and stays null when the response holds null for quiz.
        final Quiz2 quiz = (Quiz2) reader.readObject($responseFields[0], new QuizReader(this));
        // Each readList call uses the ResponseField at the matching index, whose argument map
        // records which variable set the limit. The supplied reader, given this Mapper, is applied
        // to the items of that list.
        final List<MeditationSong> meditationSongs = reader.readList($responseFields[1], new ExperimentsFieldReader(this));
        final List<Workout2> workouts = reader.readList($responseFields[2], new ExperimentListReader(this));
        final List<NewWorkout> newWorkouts = reader.readList($responseFields[3], new ProgressReader(this));
        final List<HealthTip> healthTips = reader.readList($responseFields[4], new SessionReader(this));
        final List<FocusSong> focusSongs = reader.readList($responseFields[5], new ProfileReader(this));
        final List<WorkoutCollection> workoutCollections = reader.readList($responseFields[6], new ItemFieldReader(this));
        final List<RecipesSmoothy> recipesSmoothies = reader.readList($responseFields[7], new LessonFieldReader(this));
        // Any list read as null makes this constructor throw. Mapping then fails as a whole,
        // rather than producing a partly filled Data.
        return new Data(quiz, meditationSongs, workouts, newWorkouts, healthTips, focusSongs, workoutCollections, recipesSmoothies);

      }
    }

    static {
      // Runs once when Data is initialized, before any Mapper can read $responseFields. Each
      // forList call takes, in order, the response name (the alias in QUERY_DOCUMENT), the server
      // field name, an argument map, the optional flag, and an empty condition list.
      ResponseField[] fields = new ResponseField[8];
      // quiz is the one field marked optional (true), and it takes no arguments.
      fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
      UnmodifiableMapBuilder meditationSongsArguments = new UnmodifiableMapBuilder(1);
      // An argument written as a map with kind Variable and a variableName refers to a Variables
      // key instead of a literal value. Here limit resolves to meditationSongsLimit, which is 1.
      meditationSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "meditationSongsLimit").build());
      fields[1] = ResponseField.forList("meditationSongs", "meditationByDaypart", meditationSongsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(1);
      workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
      fields[2] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
      // newWorkouts takes no arguments, so its argument map is null, and workoutsLimit does not
      // apply to it.
      fields[3] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
      UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
      healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
      fields[4] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder focusSongsArguments = new UnmodifiableMapBuilder(1);
      // focusSongs takes songsLimit, the same name that QUERY_DOCUMENT passes to
      // focusMusicByDaypart.
      focusSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "songsLimit").build());
      fields[5] = ResponseField.forList("focusSongs", "focusMusicByDaypart", focusSongsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder workoutCollectionsArguments = new UnmodifiableMapBuilder(1);
      workoutCollectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
      fields[6] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", workoutCollectionsArguments.build(), false, Collections.emptyList());
      // Sized for two arguments: the variable limit and the fixed categories value.
      UnmodifiableMapBuilder recipesSmoothiesArguments = new UnmodifiableMapBuilder(2);
      recipesSmoothiesArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "smoothiesRecipesLimit").build());
      // Stored as the plain string shown, not as a variable reference. It matches the literal list
      // written in QUERY_DOCUMENT.
      recipesSmoothiesArguments.put("categories", "[SMOOTHIES_AND_JUICES]");
      fields[7] = ResponseField.forList("recipesSmoothies", "recipesByDaypart", recipesSmoothiesArguments.build(), false, Collections.emptyList());
      $responseFields = fields;
    }
  }

  /**
   * One quiz object: its __typename plus a Fragments holder, whose QuizFragment carries the quiz
   * content.
   */
  public static final class Quiz2 {
    /**
     * Mapper.map reads only index 0, the required __typename string. A null typename makes the
     * constructor throw.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked. fragments is stored exactly as given.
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
      // Cached after the first call. The result has the form Quiz{__typename=...,
      // fragments=Fragments{quizFragment=...}}, labelled Quiz.
      if (this.toString == null) {
        this.toString = "Quiz{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Quiz2) {
        Quiz2 that = (Quiz2) o;
        // Two quizzes are equal when both typename and the fragment holder are equal. The cached
        // fields are ignored.
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as Data.hashCode over two fields. For typename "A"
      // (hash 65): 1 * 1000003 = 1000003, and 1000003 xor 65 = 999938. The second multiply then
      // mixes in the fragments hash.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        // Stores the hash before setting the flag, for the same visibility reason as in
        // Data.hashCode.
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one quiz object. Its Fragments.Mapper, and the QuizFragment mapper inside that, are
     * created once per Quiz2.Mapper and reused on each call.
     */
    public static final class Mapper implements ResponseFieldMapper<Quiz2> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public Quiz2 map(ResponseReader reader) {
        // __typename is read first, through index 0 of this class's table.
        String __typename = reader.readString(Quiz2.RESPONSE_FIELDS[0]);
        // The fragment field of Fragments.Mapper has no type conditions. The lambda therefore runs
        // on the same object and delegates to the QuizFragment mapper held by the nested
        // Fragments.Mapper. The raw ObjectReader cast leaves the result untyped, hence the
        // QuizFragment cast.
        QuizFragment quizFragment = (QuizFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.quizFragmentFieldMapper.map(r));
        // Wraps the fragment before Quiz2 is built. A null fragment makes the Fragments
        // constructor throw.
        return new Quiz2( __typename, new Fragments(quizFragment));
      }
    }

    /**
     * Holder for the quizFragment spread. Unlike the holder reference inside Quiz2, the fragment
     * it carries is required.
     */
    public static final class Fragments {
      public final QuizFragment quizFragment;

      public QuizFragment quizFragment() {
        return this.quizFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejecting null here lets equals and hashCode call the fragment without checks.
       */
      public Fragments(QuizFragment quizFragment) {
        if (quizFragment == null) {
          throw new NullPointerException("quizFragment == null");
        }
        this.quizFragment = quizFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "quizFragment=" + this.quizFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.quizFragment.equals(that.quizFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.quizFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Maps a Fragments value on its own. Quiz2.Mapper does not call this method; it uses the
       * field mapper below directly.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename with no conditions. Quiz2.Mapper reads this
         * same entry.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Built with this Mapper and reused for every quiz read through it.
         */
        public final QuizFragment.QuizFragmentMapper quizFragmentFieldMapper = new QuizFragment.QuizFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          QuizFragment quizFragment = (QuizFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> quizFragmentFieldMapper.map(r));
          return new Fragments( quizFragment);
        }
      }
    }
  }

  /**
   * One item of meditationByDaypart, requested with meditationSongsLimit. It consists of
   * __typename plus the songFragment data.
   */
  public static final class MeditationSong {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is checked. fragments is stored as given.
     */
    public MeditationSong(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        // Cached after the first call, in the form MeditationSong{__typename=..., fragments=...}.
        this.toString = "MeditationSong{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof MeditationSong) {
        MeditationSong that = (MeditationSong) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Combines typename and the holder with the factor 1000003, caches the result, and writes
      // the flag last.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one song. The fragment is read through a ChallengeSectionFieldAdapter built on the
     * nested Fragments.Mapper, not through a lambda as Quiz2 does.
     */
    public static final class Mapper implements ResponseFieldMapper<MeditationSong> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public MeditationSong map(ResponseReader reader) {
        String __typename = reader.readString(MeditationSong.RESPONSE_FIELDS[0]);
        // Each element gets a new ChallengeSectionFieldAdapter, which wraps the same
        // Fragments.Mapper every time.
        SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ChallengeSectionFieldAdapter(mapper));
        return new MeditationSong( __typename, new Fragments(songFragment));
      }

      /**
       * Gives the same result as map by the same two reads. It is not part of ResponseFieldMapper.
       */
      public MeditationSong read(ResponseReader reader) {
        String __typename = reader.readString(MeditationSong.RESPONSE_FIELDS[0]);
        SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ChallengeSectionFieldAdapter(mapper));
        return new MeditationSong(__typename, new Fragments(songFragment));
      }
    }

    /**
     * Holder for the songFragment spread of a meditation song.
     */
    public static final class Fragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejecting null here lets equals and hashCode call the fragment directly.
       */
      public Fragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        }
        this.songFragment = songFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "songFragment=" + this.songFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.songFragment.equals(that.songFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.songFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Maps a Fragments value directly. Here the adapter receives this Mapper itself, the same
       * type that MeditationSong.Mapper passes.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * SongFragment mapper created once for each Fragments.Mapper instance.
         */
        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          SongFragment songFragment = (SongFragment) reader.readFragment(RESPONSE_FIELDS[0], new ChallengeSectionFieldAdapter(this));
          return new Fragments( songFragment);
        }
      }
    }
  }

  /**
   * One item of workoutsByDaypart, requested with workoutsLimit and read through the
   * workoutFragment spread.
   */
  public static final class Workout2 {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Requires a typename. A null holder is accepted here but not inside the holder.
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
      if (this.toString == null) {
        // Cached string labelled Workout, in the form Workout{__typename=..., fragments=...}.
        this.toString = "Workout{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Workout2) {
        Workout2 that = (Workout2) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Two-field multiply-then-xor hash, cached with the flag written after the value.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one workout. The lambda delegates to the WorkoutFragment mapper held by this Mapper's
     * Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Workout2> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public Workout2 map(ResponseReader reader) {
        String __typename = reader.readString(Workout2.RESPONSE_FIELDS[0]);
        // Reads __typename first and then the fragment on the same object. The Workout2
        // constructor needs the typename.
        WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.workoutFragmentFieldMapper.map(r));
        return new Workout2( __typename, new Fragments(workoutFragment));
      }

      /**
       * Same steps and same result as map.
       */
      public Workout2 read(ResponseReader reader) {
        String __typename = reader.readString(Workout2.RESPONSE_FIELDS[0]);
        WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.workoutFragmentFieldMapper.map(r));
        return new Workout2(__typename, new Fragments(workoutFragment));
      }
    }

    /**
     * Holder for workoutFragment. NewWorkout uses the same fragment type, but its holder is a
     * separate class, so holders of the two kinds are never equal.
     */
    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment, so equals and hashCode need no null checks.
       */
      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "workoutFragment=" + this.workoutFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.workoutFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Direct mapper for the holder. It reads through its own WorkoutFragment mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Built once per Fragments.Mapper. Workout2.Mapper reaches it through its mapper field.
         */
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentFieldMapper.map(r));
          return new Fragments( workoutFragment);
        }
      }
    }
  }

  /**
   * One item of newWorkouts, which QUERY_DOCUMENT requests without a limit. Its shape matches
   * Workout2, but equals tests for NewWorkout, so a NewWorkout is never equal to a Workout2.
   */
  public static final class NewWorkout {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked.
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
      if (this.toString == null) {
        // Cached after the first call, labelled NewWorkout.
        this.toString = "NewWorkout{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof NewWorkout) {
        NewWorkout that = (NewWorkout) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Same two-field hash as the other element classes, stored before its flag.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one item of newWorkouts through its own Fragments.Mapper. No instance is shared with
     * Workout2.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<NewWorkout> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public NewWorkout map(ResponseReader reader) {
        String __typename = reader.readString(NewWorkout.RESPONSE_FIELDS[0]);
        // Uses the same WorkoutFragment mapper type as Workout2, through this class's own
        // instance.
        WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.workoutFragmentFieldMapper.map(r));
        return new NewWorkout( __typename, new Fragments(workoutFragment));
      }

      /**
       * Same steps and same result as map.
       */
      public NewWorkout read(ResponseReader reader) {
        String __typename = reader.readString(NewWorkout.RESPONSE_FIELDS[0]);
        WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.workoutFragmentFieldMapper.map(r));
        return new NewWorkout(__typename, new Fragments(workoutFragment));
      }
    }

    /**
     * Holder for the workoutFragment of a new workout. Its equals accepts only this holder class.
     */
    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment.
       */
      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "workoutFragment=" + this.workoutFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.workoutFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Direct holder mapper using its own WorkoutFragment mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> workoutFragmentFieldMapper.map(r));
          return new Fragments( workoutFragment);
        }
      }
    }
  }

  /**
   * One item of healthTipByDaypart, requested with healthTipsLimit. It carries the dayPartAction
   * fragment.
   */
  public static final class HealthTip {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked.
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
      if (this.toString == null) {
        // Cached after the first call, labelled HealthTip.
        this.toString = "HealthTip{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof HealthTip) {
        HealthTip that = (HealthTip) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached with the flag written last.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one tip. The fragment goes through a ChallengeFieldAdapter built on this Mapper's
     * Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<HealthTip> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public HealthTip map(ResponseReader reader) {
        String __typename = reader.readString(HealthTip.RESPONSE_FIELDS[0]);
        // Each element gets a new ChallengeFieldAdapter, wrapping the same Fragments.Mapper every
        // time.
        DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ChallengeFieldAdapter(mapper));
        return new HealthTip( __typename, new Fragments(dayPartAction));
      }

      /**
       * Same steps and same result as map.
       */
      public HealthTip read(ResponseReader reader) {
        String __typename = reader.readString(HealthTip.RESPONSE_FIELDS[0]);
        DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ChallengeFieldAdapter(mapper));
        return new HealthTip(__typename, new Fragments(dayPartAction));
      }
    }

    /**
     * Holder for the dayPartAction spread of a tip.
     */
    public static final class Fragments {
      public final DayPartAction dayPartAction;

      public DayPartAction dayPartAction() {
        return this.dayPartAction;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment, so equals and hashCode can call it directly.
       */
      public Fragments(DayPartAction dayPartAction) {
        if (dayPartAction == null) {
          throw new NullPointerException("dayPartAction == null");
        }
        this.dayPartAction = dayPartAction;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "dayPartAction=" + this.dayPartAction
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.dayPartAction.equals(that.dayPartAction);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dayPartAction.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Direct holder mapper. The adapter here receives this Mapper itself.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * DayPartAction mapper built once with this Fragments.Mapper. The adapter is given the
         * whole Fragments.Mapper, not this field alone.
         */
        public final DayPartAction.DayPartActionMapper dayPartActionFieldMapper = new DayPartAction.DayPartActionMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          DayPartAction dayPartAction = (DayPartAction) reader.readFragment(RESPONSE_FIELDS[0], new ChallengeFieldAdapter(this));
          return new Fragments( dayPartAction);
        }
      }
    }
  }

  /**
   * One item of focusMusicByDaypart, limited by songsLimit. It shares the SongFragment type with
   * MeditationSong but reads it through an ExerciseFieldAdapter.
   */
  public static final class FocusSong {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked.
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
      if (this.toString == null) {
        // Cached after the first call, labelled FocusSong.
        this.toString = "FocusSong{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof FocusSong) {
        FocusSong that = (FocusSong) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached with the flag written last.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    /**
     * Reads one focus song through its own Fragments.Mapper and a new ExerciseFieldAdapter per
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<FocusSong> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public FocusSong map(ResponseReader reader) {
        String __typename = reader.readString(FocusSong.RESPONSE_FIELDS[0]);
        // The adapter wraps the nested Fragments.Mapper. It does not wrap this Mapper.
        SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ExerciseFieldAdapter(mapper));
        return new FocusSong( __typename, new Fragments(songFragment));
      }

      /**
       * Same steps and same result as map.
       */
      public FocusSong read(ResponseReader reader) {
        String __typename = reader.readString(FocusSong.RESPONSE_FIELDS[0]);
        SongFragment songFragment = (SongFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new ExerciseFieldAdapter(mapper));
        return new FocusSong(__typename, new Fragments(songFragment));
      }
    }

    /**
     * Holder for the songFragment of a focus song. It is never equal to a MeditationSong holder,
     * because that is a different class.
     */
    public static final class Fragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment.
       */
      public Fragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        }
        this.songFragment = songFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "songFragment=" + this.songFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.songFragment.equals(that.songFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.songFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      /**
       * Direct holder mapper. The adapter receives this Mapper itself.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * SongFragment mapper created once for each Fragments.Mapper instance.
         */
        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          SongFragment songFragment = (SongFragment) reader.readFragment(RESPONSE_FIELDS[0], new ExerciseFieldAdapter(this));
          return new Fragments( songFragment);
        }
      }
    }
  }

  /**
   * One item of workoutCollectionByDaypart, requested with collectionsLimit and read through the
   * smallCollectionFragment spread.
   */
  public static final class WorkoutCollection {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked.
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
      if (this.toString == null) {
        // Cached after the first call, labelled WorkoutCollection.
        this.toString = "WorkoutCollection{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof WorkoutCollection) {
        WorkoutCollection that = (WorkoutCollection) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached with the flag written last.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WorkoutCollection> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public WorkoutCollection map(ResponseReader reader) {
        String __typename = reader.readString(WorkoutCollection.RESPONSE_FIELDS[0]);
        // The lambda delegates to the SmallCollectionFragment mapper held by the nested
        // Fragments.Mapper.
        SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.smallCollectionFragmentFieldMapper.map(r));
        return new WorkoutCollection( __typename, new Fragments(smallCollectionFragment));
      }

      /**
       * Same steps and same result as map.
       */
      public WorkoutCollection read(ResponseReader reader) {
        String __typename = reader.readString(WorkoutCollection.RESPONSE_FIELDS[0]);
        SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.smallCollectionFragmentFieldMapper.map(r));
        return new WorkoutCollection(__typename, new Fragments(smallCollectionFragment));
      }
    }

    public static final class Fragments {
      public final SmallCollectionFragment smallCollectionFragment;

      public SmallCollectionFragment smallCollectionFragment() {
        return this.smallCollectionFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment.
       */
      public Fragments(SmallCollectionFragment smallCollectionFragment) {
        if (smallCollectionFragment == null) {
          throw new NullPointerException("smallCollectionFragment == null");
        }
        this.smallCollectionFragment = smallCollectionFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "smallCollectionFragment=" + this.smallCollectionFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.smallCollectionFragment.equals(that.smallCollectionFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.smallCollectionFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Built once per Fragments.Mapper. The SmallCollectionFragment mapper class is named
         * Mapper, unlike the song and workout fragment mappers.
         */
        public final SmallCollectionFragment.Mapper smallCollectionFragmentFieldMapper = new SmallCollectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> smallCollectionFragmentFieldMapper.map(r));
          return new Fragments( smallCollectionFragment);
        }
      }
    }
  }

  /**
   * One item of recipesByDaypart, limited by smoothiesRecipesLimit and filtered to
   * SMOOTHIES_AND_JUICES. It is read through the recipeFragment spread.
   */
  public static final class RecipesSmoothy {
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final   String typename;

    public final   Fragments fragments;

    public   Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String toString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeMemoized;

    /**
     * Only typename is null-checked.
     */
    public RecipesSmoothy(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        // Cached after the first call, labelled RecipesSmoothy.
        this.toString = "RecipesSmoothy{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }

      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof RecipesSmoothy) {
        RecipesSmoothy that = (RecipesSmoothy) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached with the flag written last.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }

      return this.hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RecipesSmoothy> {
      public final Fragments.Mapper mapper = new Fragments.Mapper();

      @Override
      public RecipesSmoothy map(ResponseReader reader) {
        String __typename = reader.readString(RecipesSmoothy.RESPONSE_FIELDS[0]);
        // The lambda delegates to the RecipeFragment mapper held by the nested Fragments.Mapper.
        RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.recipeFragmentFieldMapper.map(r));
        return new RecipesSmoothy( __typename, new Fragments(recipeFragment));
      }

      /**
       * Same steps and same result as map.
       */
      public RecipesSmoothy read(ResponseReader reader) {
        String __typename = reader.readString(RecipesSmoothy.RESPONSE_FIELDS[0]);
        RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> mapper.recipeFragmentFieldMapper.map(r));
        return new RecipesSmoothy(__typename, new Fragments(recipeFragment));
      }
    }

    public static final class Fragments {
      public final RecipeFragment recipeFragment;

      public RecipeFragment recipeFragment() {
        return this.recipeFragment;
      }

      public transient volatile String toString;

      public transient volatile int hashCode;

      public transient volatile boolean hashCodeMemoized;

      /**
       * Rejects a null fragment.
       */
      public Fragments(RecipeFragment recipeFragment) {
        if (recipeFragment == null) {
          throw new NullPointerException("recipeFragment == null");
        }
        this.recipeFragment = recipeFragment;
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
                  + "recipeFragment=" + this.recipeFragment
                  + "}";
        }

        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.recipeFragment.equals(that.recipeFragment);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.recipeFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }

        return this.hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * RecipeFragment mapper built once with this Fragments.Mapper and reused for each recipe.
         */
        public final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> recipeFragmentFieldMapper.map(r));
          return new Fragments( recipeFragment);
        }
      }
    }
  }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the JSON and maps the
    // data through responseFieldMapper(), which means through a new Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer. A Buffer is a BufferedSource, so the call resolves
    // to the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses Apollo's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Passes through the ByteString overload and then the source overload, with the default
    // adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses fixed flags: no automatic persisted query, and the full QUERY_DOCUMENT in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
