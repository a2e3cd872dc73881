/*
 * Defines one GraphQL query operation, TodayTabSleep, that fetches a quiz, two workout lists,
 * health tips, two collection lists and two song lists in a single request. A request is built by
 * composeRequestBody from QUERY_DOCUMENT, OPERATION_NAME and the fixed limits held in Variables. A
 * response goes through parse to SimpleOperationResponseParser, which uses responseFieldMapper and
 * so DataMapper to build a Data. DataMapper reads the eight root fields by their index in
 * Data.FIELDS, and each per-item mapper reads a __typename and then one fragment from the same
 * JSON object. The result classes are immutable after construction and cache their toString and
 * hashCode in volatile fields, so the cached values assume the nested lists are not changed
 * afterwards.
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
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both the response type and the wrapped data type are Data, so wrapData has nothing to convert;
 * the variables type is the base Operation.Variables, which the nested Variables extends.
 */
public final class TodayTabSleepQuery implements Query<TodayTabSleepQuery.Data, TodayTabSleepQuery.Data, Operation.Variables> {
  /**
   * Built once when the class is initialised. The query declares five required Int variables and
   * requests eight aliased root fields; the aliases (quiz, workouts, newWorkouts and so on) are
   * the JSON keys of the response and must match the response names in Data.FIELDS.
   * collectionsLimit feeds two fields, so workoutCollections and meditationCollection share one
   * limit, and workouts also passes the literal category EVENING. Every fragment that a selection
   * spreads is defined after the query, including the nested quizCategory, quizOptionFragment,
   * dimensionFragment and actionContentFragment, so removing a definition that is still spread
   * makes the document invalid.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabSleep($meditationSongsLimit: Int!, $workoutsLimit: Int!, $sleepSongsLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!) {\n"+
      "  quiz: todayQuiz {\n"+
      "    __typename\n"+
      "    ...quizFragment\n"+
      "  }\n"+
      "  workouts: workoutsByDaypart(limit: $workoutsLimit, categories: [EVENING]) {\n"+
      "    __typename\n"+
      "    ...workoutFragment\n"+
      "  }\n"+
      "  newWorkouts: newWorkouts {\n"+
      "    __typename\n"+
      "    ...workoutFragment\n"+
      "  }\n"+
      "  healthTips: healthTipByDaypart(limit: $healthTipsLimit) {\n"+
      "    __typename\n"+
      "    ...dayPartAction\n"+
      "  }\n"+
      "  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n"+
      "    __typename\n"+
      "    ...smallCollectionFragment\n"+
      "  }\n"+
      "  meditationSongs: meditationByDaypart(limit: $meditationSongsLimit) {\n"+
      "    __typename\n"+
      "    ...songFragment\n"+
      "  }\n"+
      "  meditationCollection: meditationCollectionByDaypart(limit: $collectionsLimit) {\n"+
      "    __typename\n"+
      "    ...smallCollectionFragment\n"+
      "  }\n"+
      "  sleepSongs: sleepByDaypart(limit: $sleepSongsLimit) {\n"+
      "    __typename\n"+
      "    ...songFragment\n"+
      "  }\n"+
      "}\n"+
      "fragment quizFragment on QuizType {\n"+
      "  __typename\n"+
      "  category {\n"+
      "    __typename\n"+
      "    ...quizCategory\n"+
      "  }\n"+
      "  explanation\n"+
      "  explanationPicture\n"+
      "  id\n"+
      "  picture\n"+
      "  question\n"+
      "  quizOptions {\n"+
      "    __typename\n"+
      "    ...quizOptionFragment\n"+
      "  }\n"+
      "  resourceType\n"+
      "  selectedOption {\n"+
      "    __typename\n"+
      "    ...quizOptionFragment\n"+
      "  }\n"+
      "}\n"+
      "fragment quizCategory on QuizzesCategoryType {\n"+
      "  __typename\n"+
      "  id\n"+
      "  name\n"+
      "}\n"+
      "fragment quizOptionFragment on QuizOptionType {\n"+
      "  __typename\n"+
      "  correct\n"+
      "  id\n"+
      "  name\n"+
      "}\n"+
      "fragment workoutFragment on WorkoutType {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  benefit\n"+
      "  duration\n"+
      "  description\n"+
      "  free\n"+
      "  description\n"+
      "  intensity\n"+
      "  listed\n"+
      "  resourceType\n"+
      "  new\n"+
      "  completed\n"+
      "  recommendedSongs\n"+
      "  image {\n"+
      "    __typename\n"+
      "    thumb\n"+
      "    portrait\n"+
      "    square\n"+
      "  }\n"+
      "  trailer {\n"+
      "    __typename\n"+
      "    landscape\n"+
      "    portrait\n"+
      "  }\n"+
      "  main_video:video {\n"+
      "    __typename\n"+
      "    url\n"+
      "    high_quality_mp4_url:highQualityMp4Url\n"+
      "    low_quality_mp4_url:lowQualityMp4Url\n"+
      "    playlist_url:playlistUrl\n"+
      "  }\n"+
      "  video {\n"+
      "    __typename\n"+
      "    url\n"+
      "    high_quality_mp4_url:highQualityMp4Url\n"+
      "    low_quality_mp4_url:lowQualityMp4Url\n"+
      "    playlist_url:playlistUrl\n"+
      "  }\n"+
      "  metadata\n"+
      "  binge_speech:bingeSpeech\n"+
      "}\n"+
      "fragment dayPartAction on ActionType {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subtitle\n"+
      "  goal\n"+
      "  reason\n"+
      "  image\n"+
      "  tips\n"+
      "  dimensions {\n"+
      "    __typename\n"+
      "    ...dimensionFragment\n"+
      "  }\n"+
      "  content {\n"+
      "    __typename\n"+
      "    ...actionContentFragment\n"+
      "  }\n"+
      "}\n"+
      "fragment dimensionFragment on ResourceDimensionOptionsType {\n"+
      "  __typename\n"+
      "  name\n"+
      "  value\n"+
      "}\n"+
      "fragment actionContentFragment on ActionContentType {\n"+
      "  __typename\n"+
      "  duration\n"+
      "  id\n"+
      "  image\n"+
      "  subtitle\n"+
      "  title\n"+
      "  trailer {\n"+
      "    __typename\n"+
      "    portrait\n"+
      "    landscape\n"+
      "  }\n"+
      "  free\n"+
      "  favourite\n"+
      "}\n"+
      "fragment smallCollectionFragment on CollectionType {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subtitle\n"+
      "  description\n"+
      "  new\n"+
      "  listed\n"+
      "  featured\n"+
      "  workoutsCount\n"+
      "  resourceType\n"+
      "  songsCount\n"+
      "  resourceType\n"+
      "  image {\n"+
      "    __typename\n"+
      "    landscape\n"+
      "    square\n"+
      "  }\n"+
      "}\n"+
      "fragment songFragment on SongType {\n"+
      "  __typename\n"+
      "  author\n"+
      "  description\n"+
      "  id\n"+
      "  title\n"+
      "  duration\n"+
      "  squaredPicture\n"+
      "  portraitPicture\n"+
      "  picture\n"+
      "  mp3\n"+
      "  resourceType\n"+
      "  name\n"+
      "  dimensions {\n"+
      "    __typename\n"+
      "    ...dimensionFragment\n"+
      "  }\n"+
      "  free\n"+
      "  listed\n"+
      "}");
  /**
   * Anonymous OperationName whose name matches the operation name written in QUERY_DOCUMENT;
   * name() returns this one shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "TodayTabSleep";
    }
  };
  /**
   * Set once in the constructor and never replaced, so every request made with a given instance
   * sends the same five limits.
   */
  public final Variables variables;
  /**
   * Takes no arguments: the limits come from the Variables defaults, and no constructor here
   * accepts other values.
   */
  public TodayTabSleepQuery() {
    variables = new Variables();
  }
  /**
   * Returns a fixed identifier that Apollo's persisted-query support can send in place of the full
   * document. It is tied to the document text, so editing QUERY_DOCUMENT without updating it
   * leaves the two out of step.
   */
  @Override public String operationId() {
    return "63d0976ccd8db642351834b611d4d88990367524e453b0fb714729bbd2f8fae8";
  }
  /**
   * Creates a new DataMapper on each call, so no mapper state is carried from one parsed response
   * to the next.
   */
  @Override public final ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }
  /**
   * Returns the minified form built at class initialisation, not the multi-line source written
   * above.
   */
  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  /**
   * Lets the caller choose both flags; the two shorter overloads at the end of the class fix them
   * to no persisted queries and a full document.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
     return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);

  }
  /**
   * Unchecked cast: any other Operation.Data implementation passed in throws ClassCastException.
   */
  @Override public TodayTabSleepQuery.Data wrapData(TodayTabSleepQuery.Data data) {
    return (Data) data;
  }
  /**
   * Returns the single Variables instance created by the constructor; its valueMap and its
   * marshaller both read from that instance.
   */
  @Override public Operation.Variables variables() {
    return variables;
  }
  /**
   * Returns the shared OPERATION_NAME rather than building a new OperationName per call.
   */
  @Override public OperationName name() {
    return OPERATION_NAME;
  }
  /**
   * Holds the five query limits twice: as int fields, which marshaller writes into the request
   * body, and as entries in variableValues, which valueMap exposes. The constructor fills both
   * from the same literals, so changing a default means editing both the assignment and the
   * matching put, or the request body and the value map would disagree.
   */
  public static final class Variables extends Operation.Variables {
    public final int meditationSongsLimit;
    public final int workoutsLimit;
    public final int sleepSongsLimit;
    public final int healthTipsLimit;
    public final int collectionsLimit;
    /**
     * Raw LinkedHashMap, so valueMap lists the variables in the order they are put below;
     * transient keeps it out of Java serialisation.
     */
    public final transient LinkedHashMap variableValues = new LinkedHashMap();
    public Variables() {
      // Fixed defaults: 10 meditation songs, 10 workouts, 2 sleep songs, 2 health tips and 10
      // items for each of the two collection fields.
      meditationSongsLimit = 10;
      workoutsLimit = 10;
      sleepSongsLimit = 2;
      healthTipsLimit = 2;
      collectionsLimit = 10;
      // The same numbers, boxed to Integer, under the exact variable names the query declares; a
      // misspelt key would match no $variable in QUERY_DOCUMENT.
      variableValues.put("meditationSongsLimit", 10);
      variableValues.put("workoutsLimit", 10);
      // sleepSongsLimit and healthTipsLimit are the two small limits, 2 each, against 10 for the
      // other three.
      variableValues.put("sleepSongsLimit", 2);
      variableValues.put("healthTipsLimit", 2);
      variableValues.put("collectionsLimit", 10);
    }
    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new anonymous marshaller on each call; it reads the final int fields of this
      // Variables, not variableValues.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the five values in the order the query declares them; each name must match a
          // $variable in QUERY_DOCUMENT or the server gets no value for that required Int.
          writer.writeInt("meditationSongsLimit", meditationSongsLimit);
          writer.writeInt("workoutsLimit", workoutsLimit);
          writer.writeInt("sleepSongsLimit", sleepSongsLimit);
          writer.writeInt("healthTipsLimit", healthTipsLimit);
          // collectionsLimit is written once even though two root fields use it; the server
          // applies the single value to both.
          writer.writeInt("collectionsLimit", collectionsLimit);
        }
      };
    }
    @Override
    public Map<String, Object> valueMap() {
      // Wraps the live map in a read-only view, so callers cannot add or change variables through
      // it; put on the returned map throws UnsupportedOperationException.
      return Collections.unmodifiableMap(variableValues);
    }
  }
  /**
   * Root result of the query: one optional quiz and seven required lists, in the same order as
   * FIELDS. The constructor rejects any null list, so once built every list field can be
   * dereferenced without a check.
   */
  public static final class Data implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      // Throws on every call, so nothing in this class turns a Data back into response fields.
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Describes the eight root fields in the order DataMapper.map reads them: FIELDS[i] must stay
     * paired with the i-th constructor argument, or values would land in the wrong field.
     */
    public static final ResponseField[] FIELDS;
    static {
      // Filled in a static block because several entries need argument maps built step by step
      // before they are stored.
      ResponseField[] fields = new ResponseField[8];
      // quiz is the only root field marked optional (true), which is why the Data constructor
      // accepts a null quiz; the first name is the alias used as the JSON key, the second the
      // schema field todayQuiz.
      fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
      UnmodifiableMapBuilder workoutsArguments = new UnmodifiableMapBuilder(2);
      // Each limit argument is a two-entry map with kind Variable and the variable's name, so
      // Apollo resolves the value from the operation's variables instead of a number stored here;
      // for workouts that resolves to 10.
      workoutsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
      // The category is stored as the plain string [EVENING], matching the literal enum list
      // written in the query text.
      workoutsArguments.put("categories", "[EVENING]");
      // Marked required (false); the Data constructor also throws if this list comes back null.
      fields[1] = ResponseField.forList("workouts", "workoutsByDaypart", workoutsArguments.build(), false, Collections.emptyList());
      // newWorkouts takes no arguments in the query, so null is passed for the argument map.
      fields[2] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
      // Each builder below gets capacity 1 because only limit is set; the nested variable map
      // always has two entries, kind and variableName.
      UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
      healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
      fields[3] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder workoutCollectionsArguments = new UnmodifiableMapBuilder(1);
      // Points at collectionsLimit, the same variable used by meditationCollection below, so both
      // collection lists are capped at 10 with the defaults.
      workoutCollectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
      fields[4] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", workoutCollectionsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder meditationSongsArguments = new UnmodifiableMapBuilder(1);
      meditationSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "meditationSongsLimit").build());
      // meditationSongs resolves meditationSongsLimit, 10 by default.
      fields[5] = ResponseField.forList("meditationSongs", "meditationByDaypart", meditationSongsArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder meditationCollectionArguments = new UnmodifiableMapBuilder(1);
      meditationCollectionArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
      fields[6] = ResponseField.forList("meditationCollection", "meditationCollectionByDaypart", meditationCollectionArguments.build(), false, Collections.emptyList());
      UnmodifiableMapBuilder sleepSongsArguments = new UnmodifiableMapBuilder(1);
      // sleepSongs resolves sleepSongsLimit, 2 by default.
      sleepSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sleepSongsLimit").build());
      fields[7] = ResponseField.forList("sleepSongs", "sleepByDaypart", sleepSongsArguments.build(), false, Collections.emptyList());
      // Assigned last, so FIELDS is set only after all eight entries exist.
      FIELDS = fields;
    }
    /**
     * Null when the server returns no quiz; every other root field is a non-null list.
     */
    public final Quiz2 quiz;

    public Quiz2 quiz() {
      return this.quiz;
    }
    /**
     * Each element is a Workout2 built by WorkoutMapper, one per JSON object in the workouts
     * array.
     */
    public final List<Workout2> workouts;

    public List<Workout2> workouts() {
      return this.workouts;
    }
    /**
     * Exposed as a public field with no accessor method; it uses the same fragment type as
     * workouts but its own element class NewWorkout.
     */
    public final List<NewWorkout> newWorkouts;
    public final List<HealthTip> healthTips;

    public List<HealthTip> healthTips() {
      return this.healthTips;
    }
    public final List<WorkoutCollection> workoutCollections;

    public List<WorkoutCollection> workoutCollections() {
      return this.workoutCollections;
    }
    public final List<MeditationSong> meditationSongs;

    public List<MeditationSong> meditationSongs() {
      return this.meditationSongs;
    }
    public final List<MeditationCollection> meditationCollection;

    public List<MeditationCollection> meditationCollection() {
      return this.meditationCollection;
    }
    public final List<SleepSong> sleepSongs;

    public List<SleepSong> sleepSongs() {
      return this.sleepSongs;
    }
    /**
     * Lazily built toString result; volatile so a string written by one thread is seen whole by
     * others. Two threads may each build it once, but they produce the same text from the same
     * final fields.
     */
    public transient volatile String stringCache;
    /**
     * Holds the hash once hashCodeComputed is true and is 0 before that; a separate flag is used
     * because a real hash can also be 0.
     */
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Checks the seven lists in parameter order and throws NullPointerException naming the first
     * null one. For example, a null healthTips after valid workouts and newWorkouts assigns those
     * two fields and then throws, so no Data is ever returned.
     */
    public Data(Quiz2 quiz, List<Workout2> workouts, List<NewWorkout> newWorkouts, List<HealthTip> healthTips, List<WorkoutCollection> workoutCollections, List<MeditationSong> meditationSongs, List<MeditationCollection> meditationCollection, List<SleepSong> sleepSongs) {
      // quiz is stored without a check because FIELDS marks it optional.
      this.quiz = quiz;
      if (workouts == null) {
        throw new NullPointerException("workouts == null");
      } else {
        this.workouts = workouts;
        if (newWorkouts == null) {
          throw new NullPointerException("newWorkouts == null");
        } else {
          this.newWorkouts = newWorkouts;
          if (healthTips == null) {
            throw new NullPointerException("healthTips == null");
          } else {
            this.healthTips = healthTips;
            if (workoutCollections == null) {
              throw new NullPointerException("workoutCollections == null");
            } else {
              this.workoutCollections = workoutCollections;
              if (meditationSongs == null) {
                throw new NullPointerException("meditationSongs == null");
              } else {
                this.meditationSongs = meditationSongs;
                if (meditationCollection == null) {
                  throw new NullPointerException("meditationCollection == null");
                } else {
                  this.meditationCollection = meditationCollection;
                  if (sleepSongs == null) {
                    throw new NullPointerException("sleepSongs == null");
                  } else {
                    this.sleepSongs = sleepSongs;
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    @Override public String toString() {
      // Built on first call and reused; later changes to the contained lists would not show up in
      // the cached text.
      if (stringCache == null) {
        stringCache = "Data{"
            +"quiz=" + quiz + ", "
            +"workouts=" + workouts + ", "
            +"newWorkouts=" + newWorkouts + ", "
            +"healthTips=" + healthTips + ", "
            +"workoutCollections=" + workoutCollections + ", "
            +"meditationSongs=" + meditationSongs + ", "
            +"meditationCollection=" + meditationCollection + ", "
            +"sleepSongs=" + sleepSongs
            +"}";
      }
      return stringCache;
    }
    /**
     * Two Data are equal when every field is equal; lists compare element by element in order, so
     * the same items in another order make the results unequal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // quiz is the only field that may be null, so it alone needs the null-safe comparison; the
        // lists are dereferenced directly because the constructor forbids null.
        return ((this.quiz == null) ? (that.quiz == null) : this.quiz.equals(that.quiz))
         && this.workouts.equals(that.workouts)
         && this.newWorkouts.equals(that.newWorkouts)
         && this.healthTips.equals(that.healthTips)
         && this.workoutCollections.equals(that.workoutCollections)
         && this.meditationSongs.equals(that.meditationSongs)
         && this.meditationCollection.equals(that.meditationCollection)
         && this.sleepSongs.equals(that.sleepSongs);
      }
      return false;
    }
    /**
     * Combines the eight field hashes by repeatedly multiplying by 1000003 and XOR-ing in the next
     * hash, with int overflow wrapping silently; equal Data give equal hashes because the same
     * fields feed it in the same order.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Start: h = 1 times 1000003 gives 1000003; a null quiz XORs in 0 and leaves 1000003,
        // which the next multiply then overflows and wraps.
        h *= 1000003;
        h ^= (quiz == null) ? 0 : quiz.hashCode();
        h *= 1000003;
        h ^= workouts.hashCode();
        h *= 1000003;
        h ^= newWorkouts.hashCode();
        h *= 1000003;
        h ^= healthTips.hashCode();
        h *= 1000003;
        h ^= workoutCollections.hashCode();
        h *= 1000003;
        h ^= meditationSongs.hashCode();
        h *= 1000003;
        h ^= meditationCollection.hashCode();
        h *= 1000003;
        h ^= sleepSongs.hashCode();
        // The hash is stored before the flag is set; since both are volatile, a thread that reads
        // hashCodeComputed as true also sees the stored hash, not the default 0.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads one Data from a response. The eight sub-mappers are created once per DataMapper and
     * reused for every element of their list, and responseFieldMapper makes a new DataMapper per
     * call.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final Quiz2.QuizMapper quizMapper = new Quiz2.QuizMapper();
      public final Workout2.WorkoutMapper workoutsMapper = new Workout2.WorkoutMapper();
      public final NewWorkout.NewWorkoutMapper newWorkoutsMapper = new NewWorkout.NewWorkoutMapper();
      public final HealthTip.HealthTipMapper healthTipsMapper = new HealthTip.HealthTipMapper();
      public final WorkoutCollection.WorkoutCollectionMapper workoutCollectionsMapper = new WorkoutCollection.WorkoutCollectionMapper();
      public final MeditationSong.MeditationSongMapper meditationSongsMapper = new MeditationSong.MeditationSongMapper();
      public final MeditationCollection.MeditationCollectionMapper meditationCollectionMapper = new MeditationCollection.MeditationCollectionMapper();
      public final SleepSong.SleepSongMapper sleepSongsMapper = new SleepSong.SleepSongMapper();
      @Override
      public Data map(ResponseReader reader) {
        // Reads FIELDS 0 to 7 in order and passes them positionally, so the constructor
        // parameters, FIELDS and these reads must agree. quiz is read as a single object; the
        // first four lists wrap each element in an inline lambda around the matching mapper, while
        // the last three hand reading to helper objects constructed with this mapper.
        return new Data(
          (Quiz2) reader.readObject(FIELDS[0], (ResponseReader.ObjectReader) r -> quizMapper.map(r)),
          reader.readList(FIELDS[1], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutsMapper.map(r))),
          reader.readList(FIELDS[2], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> newWorkoutsMapper.map(r))),
          reader.readList(FIELDS[3], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> healthTipsMapper.map(r))),
          reader.readList(FIELDS[4], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutCollectionsMapper.map(r))),
          reader.readList(FIELDS[5], new WorkoutFragmentReader(this)),
          reader.readList(FIELDS[6], new ExerciseFetcher(this)),
          reader.readList(FIELDS[7], new LessonFetcher(this))
         );
      }
    }
  }
  /**
   * Wrapper for the quiz object: its __typename plus the parsed quiz fragment. The constructor
   * requires the typename and stores fragments as given.
   */
  public static final class Quiz2 {
    /**
     * QuizMapper reads __typename through FIELDS[0], a required string field.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    /**
     * Copied from the response's __typename; the constructor guarantees it is non-null.
     */
    public final String typename;
    public final QuizFragments fragments;

    public QuizFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Throws when the typename is missing, using the GraphQL field name __typename in the message
     * rather than the Java field name.
     */
    public Quiz2(String typename, QuizFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    /**
     * Cached like Data.toString; the label prints as Quiz, not Quiz2.
     */
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "Quiz{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Quiz2) {
        Quiz2 that = (Quiz2) o;
        // typename is non-null by construction; both fields are dereferenced directly.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    /**
     * Two rounds of the same scheme as Data: for a typename "A" (hashCode 65), 1000003 XOR 65
     * clears the two shared bits and gives 999938, which is then multiplied by 1000003 before the
     * fragments hash is XORed in.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Builds one Quiz2 from the current JSON object in two steps: the typename, then the fragment
     * wrapper.
     */
    public static final class QuizMapper implements ResponseFieldMapper<Quiz2> {
      /**
       * Created once per QuizMapper and reused for every quiz this mapper reads.
       */
      public final QuizFragments.QuizFragmentsMapper quizFragmentsFieldMapper = new QuizFragments.QuizFragmentsMapper();
      @Override
      public Quiz2 map(ResponseReader reader) {
        // Reads __typename from the current JSON object first; the fragment mapper below reads
        // from the same reader, not from a nested object.
        String typename = reader.readString(FIELDS[0]);
        QuizFragments fragments = quizFragmentsFieldMapper.map(reader);
        return new Quiz2(typename, fragments);
      }
    }
    /**
     * Holds the one fragment the quiz selection spreads; unlike Quiz2, whose fragments may be
     * stored as given, this wrapper requires its fragment to be non-null.
     */
    public static final class QuizFragments {
      public final QuizFragment quizFragment;

      public QuizFragment quizFragment() {
        return this.quizFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      /**
       * Throws NullPointerException when the fragment could not be produced, so a QuizFragments
       * always holds a quiz fragment.
       */
      public QuizFragments(QuizFragment quizFragment) {
        if (quizFragment == null) {
          throw new NullPointerException("quizFragment == null");
        } else {
          this.quizFragment = quizFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"quizFragment=" + quizFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof QuizFragments) {
          QuizFragments that = (QuizFragments) o;
          return this.quizFragment.equals(that.quizFragment);
        }
        return false;
      }
      /**
       * One round only: with a fragment hash of 5, h = 1000003 XOR 5 = 1000006, because the low
       * bits 011 and 101 combine to 110.
       */
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= quizFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      /**
       * Turns the current JSON object into a QuizFragments through readFragment.
       */
      public static final class QuizFragmentsMapper implements ResponseFieldMapper<QuizFragments> {
        /**
         * A single fragment marker named __typename; readFragment uses it to read the spread
         * fragment from the current object.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        /**
         * Public, so code holding this mapper can reach the quiz fragment's own mapper.
         */
        public final QuizFragment.QuizFragmentMapper quizFragmentFieldMapper = new QuizFragment.QuizFragmentMapper();
        @Override
        public QuizFragments map(ResponseReader reader) {
          // Delegates to a helper built with this mapper; the result is cast to QuizFragment, so
          // any other returned type throws ClassCastException, and a null result makes the
          // QuizFragments constructor throw.
          return new QuizFragments((QuizFragment) reader.readFragment(FIELDS[0], new ProgressDetailFragmentAdapter(this)));
        }
      }
    }
  }
  /**
   * Element of the workouts list: typename plus a WorkoutFragments wrapper, built by WorkoutMapper
   * for each array item.
   */
  public static final class Workout2 {
    /**
     * WorkoutMapper reads the required __typename string through FIELDS[0].
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final WorkoutFragments fragments;

    public WorkoutFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public Workout2(String typename, WorkoutFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "Workout{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    /**
     * Equal only to another Workout2 with the same typename and fragments; a NewWorkout with
     * identical contents is not equal because the instanceof check fails.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Workout2) {
        Workout2 that = (Workout2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    /**
     * Same multiply-and-XOR scheme as Quiz2, over typename then fragments.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Same two-step read as QuizMapper: __typename from FIELDS[0], then the fragment from the same
     * reader.
     */
    public static final class WorkoutMapper implements ResponseFieldMapper<Workout2> {
      public final WorkoutFragments.WorkoutFragmentsMapper workoutFragmentsFieldMapper = new WorkoutFragments.WorkoutFragmentsMapper();
      @Override
      public Workout2 map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        Workout2.WorkoutFragments fragments = workoutFragmentsFieldMapper.map(reader);
        return new Workout2(typename, fragments);
      }
    }
    /**
     * Wraps a required WorkoutFragment; NewWorkoutFragments wraps the same fragment type for the
     * newWorkouts list.
     */
    public static final class WorkoutFragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      /**
       * A null fragment throws here, so each Workout2 built by WorkoutMapper carries a workout
       * fragment.
       */
      public WorkoutFragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        } else {
          this.workoutFragment = workoutFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"workoutFragment=" + workoutFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof WorkoutFragments) {
          WorkoutFragments that = (WorkoutFragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      /**
       * Reads the spread workout fragment from the current object through a single fragment
       * marker.
       */
      public static final class WorkoutFragmentsMapper implements ResponseFieldMapper<WorkoutFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();
        @Override
        public WorkoutFragments map(ResponseReader reader) {
          // Result is cast to WorkoutFragment; a wrong type throws ClassCastException and null is
          // rejected by the constructor.
          return new WorkoutFragments((WorkoutFragment) reader.readFragment(FIELDS[0],new ProfileDetailFragmentAdapter(this)));
        }
      }
    }
  }
  /**
   * Element of newWorkouts; built like Workout2 but a separate final type, so a Workout2 and a
   * NewWorkout with identical contents are never equal, since each equals checks its own type.
   */
  public static final class NewWorkout {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final NewWorkoutFragments fragments;

    public NewWorkoutFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public NewWorkout(String typename, NewWorkoutFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        // Labelled NewWorkout, while Workout2 prints as Workout, which tells the two lists apart
        // in logs.
        stringCache = "NewWorkout{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewWorkout) {
        NewWorkout that = (NewWorkout) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the workout fragment, from the same JSON object.
     */
    public static final class NewWorkoutMapper implements ResponseFieldMapper<NewWorkout> {
      public final NewWorkoutFragments.NewWorkoutFragmentsMapper newWorkoutFragmentsFieldMapper = new NewWorkoutFragments.NewWorkoutFragmentsMapper();
      @Override
      public NewWorkout map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        NewWorkoutFragments fragments = newWorkoutFragmentsFieldMapper.map(reader);
        return new NewWorkout(typename, fragments);
      }
    }
    /**
     * Holds the same WorkoutFragment type as WorkoutFragments, but the two wrappers are never
     * equal to each other.
     */
    public static final class NewWorkoutFragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      public NewWorkoutFragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        } else {
          this.workoutFragment = workoutFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"workoutFragment=" + workoutFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NewWorkoutFragments) {
          NewWorkoutFragments that = (NewWorkoutFragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class NewWorkoutFragmentsMapper implements ResponseFieldMapper<NewWorkoutFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();
        @Override
        public NewWorkoutFragments map(ResponseReader reader) {
          // Uses its own helper class rather than the one Workout2 uses, though both results are
          // cast to WorkoutFragment.
          return new NewWorkoutFragments((WorkoutFragment) reader.readFragment(FIELDS[0],new ExperimentListItemFragmentAdapter(this)));
        }
      }
    }
  }
  /**
   * Element of healthTips; the fragment is a DayPartAction read from the same JSON object as its
   * __typename.
   */
  public static final class HealthTip {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final HealthTipFragments fragments;

    public HealthTipFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public HealthTip(String typename, HealthTipFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "HealthTip{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HealthTip) {
        HealthTip that = (HealthTip) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the DayPartAction fragment, from the same JSON object.
     */
    public static final class HealthTipMapper implements ResponseFieldMapper<HealthTip> {
      public final HealthTipFragments.HealthTipFragmentsMapper healthTipFragmentsFieldMapper = new HealthTipFragments.HealthTipFragmentsMapper();
      @Override
      public HealthTip map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        HealthTipFragments fragments = healthTipFragmentsFieldMapper.map(reader);
        return new HealthTip(typename, fragments);
      }
    }
    /**
     * Holds the spread dayPartAction fragment; the constructor requires it to be non-null.
     */
    public static final class HealthTipFragments {
      public final DayPartAction dayPartAction;

      public DayPartAction dayPartAction() {
        return this.dayPartAction;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      /**
       * A null DayPartAction throws here, so each HealthTip built by the mapper carries one.
       */
      public HealthTipFragments(DayPartAction dayPartAction) {
        if (dayPartAction == null) {
          throw new NullPointerException("dayPartAction == null");
        } else {
          this.dayPartAction = dayPartAction;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"dayPartAction=" + dayPartAction
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof HealthTipFragments) {
          HealthTipFragments that = (HealthTipFragments) o;
          return this.dayPartAction.equals(that.dayPartAction);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dayPartAction.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class HealthTipFragmentsMapper implements ResponseFieldMapper<HealthTipFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final DayPartAction.DayPartActionMapper dayPartActionFieldMapper = new DayPartAction.DayPartActionMapper();
        @Override
        public HealthTipFragments map(ResponseReader reader) {
          // Result is cast to DayPartAction and then null-checked by the constructor.
          return new HealthTipFragments((DayPartAction) reader.readFragment(FIELDS[0],new ItemReader(this)));
        }
      }
    }
  }
  /**
   * Element of workoutCollections; wraps a SmallCollectionFragment, the same fragment type
   * MeditationCollection uses.
   */
  public static final class WorkoutCollection {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final WorkoutCollectionFragments fragments;

    public WorkoutCollectionFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public WorkoutCollection(String typename, WorkoutCollectionFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "WorkoutCollection{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WorkoutCollection) {
        WorkoutCollection that = (WorkoutCollection) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the collection fragment, from the same JSON object.
     */
    public static final class WorkoutCollectionMapper implements ResponseFieldMapper<WorkoutCollection> {
      public final WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsFieldMapper = new WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper();
      @Override
      public WorkoutCollection map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        WorkoutCollectionFragments fragments = workoutCollectionFragmentsFieldMapper.map(reader);
        return new WorkoutCollection(typename, fragments);
      }
    }
    /**
     * Holds the spread collection fragment, required non-null.
     */
    public static final class WorkoutCollectionFragments {
      public final SmallCollectionFragment smallCollectionFragment;

      public SmallCollectionFragment smallCollectionFragment() {
        return this.smallCollectionFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      public WorkoutCollectionFragments(SmallCollectionFragment smallCollectionFragment) {
        if (smallCollectionFragment == null) {
          throw new NullPointerException("smallCollectionFragment == null");
        } else {
          this.smallCollectionFragment = smallCollectionFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"smallCollectionFragment=" + smallCollectionFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof WorkoutCollectionFragments) {
          WorkoutCollectionFragments that = (WorkoutCollectionFragments) o;
          return this.smallCollectionFragment.equals(that.smallCollectionFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= smallCollectionFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class WorkoutCollectionFragmentsMapper implements ResponseFieldMapper<WorkoutCollectionFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        /**
         * The collection fragment's own mapper, kept on this mapper and reachable through it.
         */
        public final SmallCollectionFragment.Mapper smallCollectionFragmentFieldMapper = new SmallCollectionFragment.Mapper();
        @Override
        public WorkoutCollectionFragments map(ResponseReader reader) {
          // Result is cast to SmallCollectionFragment; a wrong type throws ClassCastException and
          // null is rejected by the constructor.
          return new WorkoutCollectionFragments((SmallCollectionFragment) reader.readFragment(FIELDS[0],new TrackFieldAdapter(this)));
        }
      }
    }
  }
  /**
   * Element of meditationSongs; wraps a SongFragment, the same fragment type SleepSong uses.
   */
  public static final class MeditationSong {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final MeditationSongFragments fragments;

    public MeditationSongFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public MeditationSong(String typename, MeditationSongFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "MeditationSong{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MeditationSong) {
        MeditationSong that = (MeditationSong) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the song fragment, from the same JSON object.
     */
    public static final class MeditationSongMapper implements ResponseFieldMapper<MeditationSong> {
      public final MeditationSongFragments.MeditationSongFragmentsMapper meditationSongFragmentsFieldMapper = new MeditationSongFragments.MeditationSongFragmentsMapper();
      @Override
      public MeditationSong map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        MeditationSongFragments fragments = meditationSongFragmentsFieldMapper.map(reader);
        return new MeditationSong(typename, fragments);
      }
    }
    /**
     * Holds the spread song fragment, required non-null.
     */
    public static final class MeditationSongFragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      public MeditationSongFragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        } else {
          this.songFragment = songFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"songFragment=" + songFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MeditationSongFragments) {
          MeditationSongFragments that = (MeditationSongFragments) o;
          return this.songFragment.equals(that.songFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= songFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class MeditationSongFragmentsMapper implements ResponseFieldMapper<MeditationSongFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();
        @Override
        public MeditationSongFragments map(ResponseReader reader) {
          // Result is cast to SongFragment and null-checked by the constructor.
          return new MeditationSongFragments((SongFragment) reader.readFragment(FIELDS[0],new ExperimentsDetailFragmentAdapter(this)));
        }
      }
    }
  }
  /**
   * Element of meditationCollection; built like WorkoutCollection but a separate type, so elements
   * of the two collection lists are never equal to each other.
   */
  public static final class MeditationCollection {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final MeditationCollectionFragments fragments;

    public MeditationCollectionFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public MeditationCollection(String typename, MeditationCollectionFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "MeditationCollection{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MeditationCollection) {
        MeditationCollection that = (MeditationCollection) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the collection fragment, from the same JSON object.
     */
    public static final class MeditationCollectionMapper implements ResponseFieldMapper<MeditationCollection> {
      public final MeditationCollectionFragments.MeditationCollectionFragmentsMapper meditationCollectionFragmentsFieldMapper = new MeditationCollectionFragments.MeditationCollectionFragmentsMapper();
      @Override
      public MeditationCollection map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        MeditationCollectionFragments fragments = meditationCollectionFragmentsFieldMapper.map(reader);
        return new MeditationCollection(typename, fragments);
      }
    }
    /**
     * Holds the spread collection fragment, required non-null.
     */
    public static final class MeditationCollectionFragments {
      public final SmallCollectionFragment smallCollectionFragment;

      public SmallCollectionFragment smallCollectionFragment() {
        return this.smallCollectionFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      public MeditationCollectionFragments(SmallCollectionFragment smallCollectionFragment) {
        if (smallCollectionFragment == null) {
          throw new NullPointerException("smallCollectionFragment == null");
        } else {
          this.smallCollectionFragment = smallCollectionFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"smallCollectionFragment=" + smallCollectionFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MeditationCollectionFragments) {
          MeditationCollectionFragments that = (MeditationCollectionFragments) o;
          return this.smallCollectionFragment.equals(that.smallCollectionFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= smallCollectionFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class MeditationCollectionFragmentsMapper implements ResponseFieldMapper<MeditationCollectionFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final SmallCollectionFragment.Mapper smallCollectionFragmentFieldMapper = new SmallCollectionFragment.Mapper();
        @Override
        public MeditationCollectionFragments map(ResponseReader reader) {
          // Uses a different helper class from WorkoutCollectionFragmentsMapper; the result is
          // still cast to SmallCollectionFragment.
          return new MeditationCollectionFragments((SmallCollectionFragment) reader.readFragment(FIELDS[0],new PoseReader(this)));
        }
      }
    }
  }
  /**
   * Element of sleepSongs; built like MeditationSong but a separate type, so songs from the two
   * lists never compare equal.
   */
  public static final class SleepSong {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    public final String typename;
    public final SleepSongFragments fragments;

    public SleepSongFragments fragments() {
      return this.fragments;
    }
    public transient volatile String stringCache;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Requires the typename; fragments is stored as given.
     */
    public SleepSong(String typename, SleepSongFragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      } else {
        this.typename = typename;
        this.fragments = fragments;
        return;
      }
    }
    @Override public String toString() {
      if (stringCache == null) {
        stringCache = "SleepSong{"
          +"__typename=" + typename + ", "
          +"fragments=" + fragments
          + "}";
      }
      return stringCache;
    }
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SleepSong) {
        SleepSong that = (SleepSong) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    /**
     * Reads __typename, then the song fragment, from the same JSON object.
     */
    public static final class SleepSongMapper implements ResponseFieldMapper<SleepSong> {
      public final SleepSongFragments.SleepSongFragmentsMapper sleepSongFragmentsFieldMapper = new SleepSongFragments.SleepSongFragmentsMapper();
      @Override
      public SleepSong map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        SleepSongFragments fragments = sleepSongFragmentsFieldMapper.map(reader);
        return new SleepSong(typename, fragments);
      }
    }
    /**
     * Holds the spread song fragment, required non-null.
     */
    public static final class SleepSongFragments {
      public final SongFragment songFragment;

      public SongFragment songFragment() {
        return this.songFragment;
      }
      public transient volatile String stringCache;
      public transient volatile int hashCodeCache;
      public transient volatile boolean hashCodeComputed;
      public SleepSongFragments(SongFragment songFragment) {
        if (songFragment == null) {
          throw new NullPointerException("songFragment == null");
        } else {
          this.songFragment = songFragment;
          return;
        }
      }
      @Override public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            +"songFragment=" + songFragment
            +"}";
        }
        return stringCache;
      }
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SleepSongFragments) {
          SleepSongFragments that = (SleepSongFragments) o;
          return this.songFragment.equals(that.songFragment);
        }
        return false;
      }
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= songFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      public static final class SleepSongFragmentsMapper implements ResponseFieldMapper<SleepSongFragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        public final SongFragment.SongFragmentMapper songFragmentFieldMapper = new SongFragment.SongFragmentMapper();
        @Override
        public SleepSongFragments map(ResponseReader reader) {
          // Result is cast to SongFragment and null-checked by the constructor.
          return new SleepSongFragments((SongFragment) reader.readFragment(FIELDS[0],new SessionDetailFragmentAdapter(this)));
        }
      }
    }
  }

  /**
   * Main parse entry: hands the source and this operation to SimpleOperationResponseParser, which
   * builds Data through responseFieldMapper and so DataMapper.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Override
  public Response parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Chains to the ByteString overload with default adapters, which then reaches the BufferedSource
   * overload.
   */
  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the full
   * QUERY_DOCUMENT.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
