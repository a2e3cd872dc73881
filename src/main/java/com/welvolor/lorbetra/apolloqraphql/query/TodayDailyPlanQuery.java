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

import com.welvolor.lorbetra.apolloqraphql.fragment.CollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert;
 * besides its Variables, every instance shares the static document and operation name.
 */
public final class TodayDailyPlanQuery implements Query<TodayDailyPlanQuery.Data, TodayDailyPlanQuery.Data, Operation.Variables> {
  /**
   * Minified GraphQL text returned by queryDocument and included in the request body when
   * withQueryDocument is true. It declares $dayPartId (ID!) and $limit (Int!), passes the first to
   * dailyReminderActions and the second to challengeByDaypart, and carries every fragment it
   * spreads, so the server can resolve ...dayPartAction, ...workoutFragment and the rest inside
   * this one document. Aliases such as quizOfTheDay, completedquizzes and featuredCollections
   * become the keys of the response JSON and must equal the responseName of the matching entry in
   * Data.FIELDS, because the mappers look values up by those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query TodayDailyPlan($dayPartId : ID!, $limit : Int!) {\n" +
          "  dailyPlan : dailyPlan {\n" +
          "    __typename\n" +
          "    dayPartsActions {\n" +
          "      __typename\n" +
          "      id\n" +
          "      name\n" +
          "      actions {\n" +
          "        __typename\n" +
          "        ...dayPartAction\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "  dailyReminderActions(dayPartId: $dayPartId) {\n" +
          "    __typename\n" +
          "    ...dayPartAction\n" +
          "  }\n" +
          "  quizOfTheDay: todayQuiz {\n" +
          "    __typename\n" +
          "    ...quizFragment\n" +
          "  }\n" +
          "  completedquizzes: userQuizOptions {\n" +
          "    __typename\n" +
          "    quizOptionId\n" +
          "  }\n" +
          "  dailyWorkout {\n" +
          "    __typename\n" +
          "    ...workoutFragment\n" +
          "  }\n" +
          "  dailyRecipe {\n" +
          "    __typename\n" +
          "    ...recipeFragment\n" +
          "  }\n" +
          "  featuredCollections: allFeaturedCollections {\n" +
          "    __typename\n" +
          "    ...collectionFragment\n" +
          "  }\n" +
          "  workoutOfTheDay {\n" +
          "    __typename\n" +
          "    ...workoutFragment\n" +
          "  }\n" +
          "  theLatestPublishedWorkouts: latestPublishedWorkouts {\n" +
          "    __typename\n" +
          "    ...workoutFragment\n" +
          "  }\n" +
          "  plank : plank {\n" +
          "    __typename\n" +
          "    id\n" +
          "    title\n" +
          "    picture\n" +
          "    completedToday\n" +
          "    record\n" +
          "    resourceType\n" +
          "  }\n" +
          "  plankHistory: plankHistory {\n" +
          "    __typename\n" +
          "    id\n" +
          "    time\n" +
          "    date\n" +
          "  }\n" +
          "  songHighlight {\n" +
          "    __typename\n" +
          "    description\n" +
          "    id\n" +
          "    title\n" +
          "    squaredPicture\n" +
          "    picture\n" +
          "    mp3\n" +
          "    resourceType\n" +
          "    name\n" +
          "  }\n" +
          "  challengeByDaypart(limit:$limit) {\n" +
          "    __typename\n" +
          "    id\n" +
          "    title\n" +
          "    subtitle\n" +
          "    description\n" +
          "    longDescription\n" +
          "    userChallengeCurrentDay\n" +
          "    image {\n" +
          "      __typename\n" +
          "      square\n" +
          "    }\n" +
          "    workouts {\n" +
          "      __typename\n" +
          "      ...workoutFragment\n" +
          "    }\n" +
          "  }\n" +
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
          "fragment collectionFragment on CollectionType {\n" +
          "  __typename\n" +
          "  id\n" +
          "  title\n" +
          "  description\n" +
          "  longDescription\n" +
          "  resourceType\n" +
          "  new\n" +
          "  workouts_count:workoutsCount\n" +
          "  facebookGroupId\n" +
          "  facebookGroupDescription\n" +
          "  facebookGroupTitle\n" +
          "  new\n" +
          "  trailer {\n" +
          "    __typename\n" +
          "    landscape\n" +
          "    portrait\n" +
          "  }\n" +
          "  image {\n" +
          "    __typename\n" +
          "    landscape\n" +
          "    square\n" +
          "  }\n" +
          "  workouts {\n" +
          "    __typename\n" +
          "    ...workoutFragment\n" +
          "  }\n" +
          "  listed\n" +
          "}");

  /**
   * Returned by name(); the string matches the operation name after the query keyword in
   * QUERY_DOCUMENT. Being static and final, one instance serves all query objects.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public final String name() {
      return "TodayDailyPlan";
    }
  };

  /**
   * Built once in the constructor and returned by variables(); it is the only per-instance state
   * of the query, so two queries differ only in dayPartId and limit.
   */
  public final Variables variables;

  /**
   * limit is a primitive int and cannot be null, so only dayPartId needs checking; both values go
   * straight into Variables, which is where the request body later reads them from.
   */
  public TodayDailyPlanQuery(String dayPartId, int limit) {
    // Failing here, before Variables is built, keeps a null id from ever reaching the ID scalar
    // write in the marshaller.
    if (dayPartId == null) throw new NullPointerException("dayPartId == null");
    this.variables = new TodayDailyPlanQuery.Variables(dayPartId, limit);
  }

  /**
   * Fixed identifier returned unchanged by every instance, whatever dayPartId and limit were
   * given; it does not depend on the variables.
   */
  @Override public final String operationId() {
    return "28437b3ab9f52729a67954044fa141d016fff4d6159c042a9c8f2078b62bf3c3";
  }

  @Override public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Because the raw and wrapped result types are both Data, the cast changes nothing and the same
   * object is handed back.
   */
  @Override public final TodayDailyPlanQuery.Data wrapData(TodayDailyPlanQuery.Data data) {
    return (Data) data;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and that mapper creates its thirteen nested mappers,
   * so mapper instances are not reused from one call to the next.
   */
  @Override public final ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public final OperationName name() {
    return OPERATION_NAME;
  }

  @Override public final Operation.Variables variables() {
    return variables;
  }

  /**
   * Passes both flags through unchanged: autoPersistQueries and withQueryDocument decide inside
   * OperationRequestBodyComposer what the body carries, and scalarTypeAdapters supplies the
   * adapter that writes the ID-typed dayPartId.
   */
  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the two operation variables in two forms: typed final fields read by the marshaller and
   * a name-keyed map returned by valueMap(). The keys must equal the $-names in QUERY_DOCUMENT and
   * the variableName entries in Data.FIELDS, or the variable references there point at nothing.
   */
  public static final class Variables extends Operation.Variables {

    /**
     * Transient, so Java serialization skips it; it is filled only by the constructor, and being a
     * LinkedHashMap it iterates dayPartId before limit.
     */
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final String dayPartId;
    public final int limit;

    /**
     * Performs no null check of its own; the query constructor rejects a null dayPartId before
     * calling this, so that check has to be done by any other code that builds Variables directly.
     */
    public Variables(String dayPartId, int limit) {
      this.dayPartId = dayPartId;
      this.limit = limit;
      // Insertion order fixes the map's iteration order; limit is autoboxed here, e.g. a limit of
      // 5 is stored as Integer 5 under the key limit.
      valueMap.put("dayPartId", dayPartId);
      valueMap.put("limit", limit);
    }

    @Override
    public final Map<String, Object> valueMap() {
      // Collections.unmodifiableMap returns a read-only view, not a copy, so callers cannot change
      // the variables through it while still seeing the field's contents.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public final InputFieldMarshaller marshaller() {
      // A new marshaller is made on each call; it reads the final fields rather than valueMap, so
      // the written values are always the ones passed to the constructor.
      return new InputFieldMarshaller() {
        @Override
        public final void marshal(InputFieldWriter writer) throws IOException {
          // dayPartId goes through the adapter registered for CustomType.ID in the
          // ScalarTypeAdapters used for the body, while limit is written as a plain JSON number,
          // e.g. 5.
          writer.writeCustom("dayPartId", CustomType.ID, dayPartId);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  /**
   * Root of the response model with one field per top-level selection. Five fields are required,
   * namely dailyWorkout, dailyRecipe, featuredCollections, plankHistory and challengeByDaypart:
   * their FIELDS entries are non-optional, the constructor rejects null for them, and equals and
   * hashCode call them without null checks. The other eight may be null.
   */
  public static final class Data implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    /**
     * Descriptors for the thirteen top-level fields, filled by the static block below; each
     * entry's index is the position Data.Mapper.map reads it from, so reordering the array needs
     * the same change in map and in the constructor call there.
     */
    public static final ResponseField[] FIELDS;

    /**
     * Optional in FIELDS and unchecked by the constructor, so null whenever the response holds
     * null for dailyPlan.
     */
    public final DailyPlan dailyPlan;

    public final List<DailyReminderAction> dailyReminderActions;

    public List<DailyReminderAction> dailyReminderActions() {
      return this.dailyReminderActions;
    }

    public final QuizOfTheDay quizOfTheDay;

    public QuizOfTheDay quizOfTheDay() {
      return this.quizOfTheDay;
    }

    /**
     * Read from the server field userQuizOptions under the alias completedquizzes; optional, so it
     * may be null.
     */
    public final List<Completedquiz> completedquizzes;

    /**
     * Required: its descriptor is non-optional and the constructor throws when it is null.
     */
    public final DailyWorkout dailyWorkout;

    public final DailyRecipe dailyRecipe;

    public DailyRecipe dailyRecipe() {
      return this.dailyRecipe;
    }

    public final List<FeaturedCollection> featuredCollections;

    public List<FeaturedCollection> featuredCollections() {
      return this.featuredCollections;
    }

    public final WorkoutOfTheDay workoutOfTheDay;

    public WorkoutOfTheDay workoutOfTheDay() {
      return this.workoutOfTheDay;
    }

    /**
     * Read from latestPublishedWorkouts under its alias; optional, so it may be null.
     */
    public final List<TheLatestPublishedWorkout> theLatestPublishedWorkouts;

    public final Plank plank;

    public Plank plank() {
      return this.plank;
    }

    public final List<PlankHistory> plankHistory;

    public List<PlankHistory> plankHistory() {
      return this.plankHistory;
    }

    public final SongHighlight songHighlight;

    /**
     * Required list, requested with the limit variable as its argument.
     */
    public final List<ChallengeByDaypart> challengeByDaypart;

    /**
     * Lazily built result of toString; transient so serialization skips it, volatile so a string
     * built by one thread is visible to others.
     */
    public transient volatile String cachedToString;

    /**
     * Meaningful only once hashCodeComputed is true; hashCode writes this value first and the flag
     * second.
     */
    public transient volatile int cachedHashCode;

    /**
     * Raised after cachedHashCode is stored, so by the volatile write order a thread reading true
     * also sees the stored hash.
     */
    public transient volatile boolean hashCodeComputed;

    static {
      // Size 13 matches the thirteen selections of the query and the thirteen constructor
      // parameters; every slot is filled before FIELDS is assigned.
      ResponseField[] fields = new ResponseField[13];
      // Arguments are the response key, the server field name, the argument map (null when the
      // field takes none), the optional flag and the conditions (none here). Being optional,
      // dailyPlan may be null in the response.
      fields[0] = ResponseField.forObject("dailyPlan", "dailyPlan", null, true, Collections.emptyList());
      // Builds the map {dayPartId: {kind: Variable, variableName: dayPartId}}, which describes the
      // argument as a reference to the operation variable of that name rather than a literal
      // value.
      UnmodifiableMapBuilder reminderArguments = new UnmodifiableMapBuilder(1);
      reminderArguments.put("dayPartId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "dayPartId").build());
      fields[1] = ResponseField.forList("dailyReminderActions", "dailyReminderActions", reminderArguments.build(), true, Collections.emptyList());
      // The response key quizOfTheDay differs from the server field todayQuiz because of the alias
      // in QUERY_DOCUMENT; the key, not the field name, is what appears in the response JSON.
      fields[2] = ResponseField.forObject("quizOfTheDay", "todayQuiz", null, true, Collections.emptyList());
      fields[3] = ResponseField.forList("completedquizzes", "userQuizOptions", null, true, Collections.emptyList());
      // optional is false here, matching the constructor's null check on dailyWorkout; the same
      // pairing holds for the entries at indexes 5, 6, 10 and 12.
      fields[4] = ResponseField.forObject("dailyWorkout", "dailyWorkout", null, false, Collections.emptyList());
      fields[5] = ResponseField.forObject("dailyRecipe", "dailyRecipe", null, false, Collections.emptyList());
      fields[6] = ResponseField.forList("featuredCollections", "allFeaturedCollections", null, false, Collections.emptyList());
      fields[7] = ResponseField.forObject("workoutOfTheDay", "workoutOfTheDay", null, true, Collections.emptyList());
      fields[8] = ResponseField.forList("theLatestPublishedWorkouts", "latestPublishedWorkouts", null, true, Collections.emptyList());
      fields[9] = ResponseField.forObject("plank", "plank", null, true, Collections.emptyList());
      fields[10] = ResponseField.forList("plankHistory", "plankHistory", null, false, Collections.emptyList());
      fields[11] = ResponseField.forObject("songHighlight", "songHighlight", null, true, Collections.emptyList());
      UnmodifiableMapBuilder challengeArguments = new UnmodifiableMapBuilder(1);
      // Same shape as the dayPartId argument, pointing at the limit variable; a query built with
      // limit 3 is described as challengeByDaypart(limit: $limit) with 3 supplied under limit in
      // the variables.
      challengeArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build());
      fields[12] = ResponseField.forList("challengeByDaypart", "challengeByDaypart", challengeArguments.build(), false, Collections.emptyList());
      // Assigned only after all thirteen slots are set, so FIELDS never refers to a partly filled
      // array.
      FIELDS = fields;
    }

    /**
     * Parameter order equals the FIELDS order and the order in which Data.Mapper.map reads values.
     * The lists are stored as given, not copied.
     */
    public Data(DailyPlan dailyPlan, List<DailyReminderAction> dailyReminderActions,
        QuizOfTheDay quizOfTheDay, List<Completedquiz> completedquizzes, DailyWorkout dailyWorkout,
        DailyRecipe dailyRecipe, List<FeaturedCollection> featuredCollections,
        WorkoutOfTheDay workoutOfTheDay,
        List<TheLatestPublishedWorkout> theLatestPublishedWorkouts, Plank plank,
        List<PlankHistory> plankHistory, SongHighlight songHighlight, List<ChallengeByDaypart> challengeByDaypart) {
      this.dailyPlan = dailyPlan;
      this.dailyReminderActions = dailyReminderActions;
      this.quizOfTheDay = quizOfTheDay;
      this.completedquizzes = completedquizzes;
      // Each required value is checked just before its assignment, so construction stops at the
      // first null one: with dailyRecipe null and everything else present, the message is
      // dailyRecipe == null.
      if (dailyWorkout == null) {
        throw new NullPointerException("dailyWorkout == null");
      }
      this.dailyWorkout = dailyWorkout;
      if (dailyRecipe == null) {
        throw new NullPointerException("dailyRecipe == null");
      }
      this.dailyRecipe = dailyRecipe;
      if (featuredCollections == null) {
        throw new NullPointerException("featuredCollections == null");
      }
      this.featuredCollections = featuredCollections;
      this.workoutOfTheDay = workoutOfTheDay;
      this.theLatestPublishedWorkouts = theLatestPublishedWorkouts;
      this.plank = plank;
      if (plankHistory == null) {
        throw new NullPointerException("plankHistory == null");
      }
      this.plankHistory = plankHistory;
      this.songHighlight = songHighlight;
      if (challengeByDaypart == null) {
        throw new NullPointerException("challengeByDaypart == null");
      }
      this.challengeByDaypart = challengeByDaypart;
    }

    @Override
    public final String toString() {
      // Built on the first call and reused; nested objects cache their own strings too, so later
      // calls only read a field. Two threads may both build it at once, producing equal strings.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "dailyPlan=" + dailyPlan + ", "
            + "dailyReminderActions=" + dailyReminderActions + ", "
            + "quizOfTheDay=" + quizOfTheDay + ", "
            + "completedquizzes=" + completedquizzes + ", "
            + "dailyWorkout=" + dailyWorkout + ", "
            + "dailyRecipe=" + dailyRecipe + ", "
            + "featuredCollections=" + featuredCollections + ", "
            + "workoutOfTheDay=" + workoutOfTheDay + ", "
            + "theLatestPublishedWorkouts=" + theLatestPublishedWorkouts + ", "
            + "plank=" + plank + ", "
            + "plankHistory=" + plankHistory + ", "
            + "songHighlight=" + songHighlight + ", "
            + "challengeByDaypart=" + challengeByDaypart
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      // Identity short-cut that skips the thirteen field comparisons.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Optional fields use a null-aware comparison, while required ones call equals directly,
        // which the constructor's null checks permit. Lists compare element by element, so two
        // Data objects holding different list instances with equal contents are equal.
        return ((this.dailyPlan == null) ? (that.dailyPlan == null) : this.dailyPlan.equals(that.dailyPlan))
            && ((this.dailyReminderActions == null) ? (that.dailyReminderActions == null) : this.dailyReminderActions.equals(that.dailyReminderActions))
            && ((this.quizOfTheDay == null) ? (that.quizOfTheDay == null) : this.quizOfTheDay.equals(that.quizOfTheDay))
            && ((this.completedquizzes == null) ? (that.completedquizzes == null) : this.completedquizzes.equals(that.completedquizzes))
            && this.dailyWorkout.equals(that.dailyWorkout)
            && this.dailyRecipe.equals(that.dailyRecipe)
            && this.featuredCollections.equals(that.featuredCollections)
            && ((this.workoutOfTheDay == null) ? (that.workoutOfTheDay == null) : this.workoutOfTheDay.equals(that.workoutOfTheDay))
            && ((this.theLatestPublishedWorkouts == null) ? (that.theLatestPublishedWorkouts == null) : this.theLatestPublishedWorkouts.equals(that.theLatestPublishedWorkouts))
            && ((this.plank == null) ? (that.plank == null) : this.plank.equals(that.plank))
            && this.plankHistory.equals(that.plankHistory)
            && ((this.songHighlight == null) ? (that.songHighlight == null) : this.songHighlight.equals(that.songHighlight))
            && this.challengeByDaypart.equals(that.challengeByDaypart);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Computed once; later calls return cachedHashCode without reading the fields again, so the
      // result reflects the lists as they were at the first call.
      if (!hashCodeComputed) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null
        // counting as 0. With dailyPlan and dailyReminderActions null: 1 times 1000003 gives
        // 1000003, XOR 0 leaves 1000003, then 1000003 times 1000003 is 1000006000009, which wraps
        // in int arithmetic to -721379959 before the next XOR.
        h *= 1000003;
        h ^= (dailyPlan == null) ? 0 : dailyPlan.hashCode();
        h *= 1000003;
        h ^= (dailyReminderActions == null) ? 0 : dailyReminderActions.hashCode();
        h *= 1000003;
        h ^= (quizOfTheDay == null) ? 0 : quizOfTheDay.hashCode();
        h *= 1000003;
        h ^= (completedquizzes == null) ? 0 : completedquizzes.hashCode();
        h *= 1000003;
        h ^= dailyWorkout.hashCode();
        h *= 1000003;
        h ^= dailyRecipe.hashCode();
        h *= 1000003;
        h ^= featuredCollections.hashCode();
        h *= 1000003;
        h ^= (workoutOfTheDay == null) ? 0 : workoutOfTheDay.hashCode();
        h *= 1000003;
        h ^= (theLatestPublishedWorkouts == null) ? 0 : theLatestPublishedWorkouts.hashCode();
        h *= 1000003;
        h ^= (plank == null) ? 0 : plank.hashCode();
        h *= 1000003;
        h ^= plankHistory.hashCode();
        h *= 1000003;
        h ^= (songHighlight == null) ? 0 : songHighlight.hashCode();
        h *= 1000003;
        h ^= challengeByDaypart.hashCode();
        // Stored before the flag is raised, so any thread that sees hashCodeComputed true finds
        // the value already in place.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Turns one response object into Data by reading the thirteen fields in FIELDS order; a new
     * instance comes from each responseFieldMapper() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {

      /**
       * Per-type mappers created with this Data.Mapper; map passes the mapper itself into each
       * helper reader, which gives every helper access to these fields.
       */
      public final DailyPlan.Mapper dailyPlanFieldMapper = new DailyPlan.Mapper();

      public final DailyReminderAction.Mapper dailyReminderActionFieldMapper = new DailyReminderAction.Mapper();

      public final QuizOfTheDay.Mapper quizOfTheDayFieldMapper = new QuizOfTheDay.Mapper();

      public final Completedquiz.Mapper completedquizFieldMapper = new Completedquiz.Mapper();

      public final DailyWorkout.Mapper dailyWorkoutFieldMapper = new DailyWorkout.Mapper();

      public final DailyRecipe.Mapper dailyRecipeFieldMapper = new DailyRecipe.Mapper();

      public final FeaturedCollection.Mapper featuredCollectionFieldMapper = new FeaturedCollection.Mapper();

      public final WorkoutOfTheDay.Mapper workoutOfTheDayFieldMapper = new WorkoutOfTheDay.Mapper();

      public final TheLatestPublishedWorkout.Mapper theLatestPublishedWorkoutFieldMapper = new TheLatestPublishedWorkout.Mapper();

      public final Plank.Mapper plankFieldMapper = new Plank.Mapper();

      public final PlankHistory.Mapper plankHistoryFieldMapper = new PlankHistory.Mapper();

      public final SongHighlight.Mapper songHighlightFieldMapper = new SongHighlight.Mapper();

      public final ChallengeByDaypart.Mapper challengeByDaypartFieldMapper = new ChallengeByDaypart.Mapper();

      @Override
      public final Data map(ResponseReader reader) {
        // Local alias for the static descriptors; indexes 0 to 12 below must line up with the
        // static block.
        ResponseField[] fields = Data.FIELDS;
        // Reads the nested dailyPlan object through a DailyPlanReader built around this mapper;
        // the result is cast to DailyPlan, and null is accepted because the field is optional.
        final DailyPlan dailyPlan = (DailyPlan) reader.readObject(fields[0], new DailyPlanReader(this));
        // readList applies the helper to each element of dailyReminderActions in order; the local
        // is a raw List and takes its element type from the constructor parameter.
        final List dailyReminderActions = reader.readList(fields[1], new DailyReminderActionContextReader(this));
        final QuizOfTheDay quizOfTheDay = (QuizOfTheDay) reader.readObject(fields[2], new QuizOfTheDayReader(this));
        final List completedquizzes = reader.readList(fields[3], new CompletedQuizContextReader(this));
        // dailyWorkout is required; a null here makes the Data constructor below throw.
        final DailyWorkout dailyWorkout = (DailyWorkout) reader.readObject(fields[4], new DailyWorkoutReader(this));
        // The recipe helper is built on this mapper like the others; the cast yields DailyRecipe,
        // a required field.
        final DailyRecipe dailyRecipe = (DailyRecipe) reader.readObject(fields[5], new TodayDailyPlanRecipeMapper(this));
        // Read from the server field allFeaturedCollections; required, as are plankHistory at
        // index 10 and challengeByDaypart at index 12.
        final List featuredCollections = reader.readList(fields[6], new TodayDailyPlanFetcher(this));
        final WorkoutOfTheDay workoutOfTheDay = (WorkoutOfTheDay) reader.readObject(fields[7], new TodayDailyPlanWorkoutMapper(this));
        final List theLatestPublishedWorkouts = reader.readList(fields[8], new TodayDailyPlanNestedFetcher(this));
        final Plank plank = (Plank) reader.readObject(fields[9], new PlankReader(this));
        final List plankHistory = reader.readList(fields[10], new PlankHistoryContextReader(this));
        final SongHighlight songHighlight = (SongHighlight) reader.readObject(fields[11], new SongHighlightReader(this));
        // The limit argument is part of fields[12]; what is read here is just the list the server
        // returned for it.
        final List challengeByDaypart = reader.readList(fields[12], new ChallengeByDaypartContextReader(this));
        // Arguments follow the constructor's parameter order; a null required value throws
        // NullPointerException here, after every field has already been read.
        return new Data(dailyPlan, dailyReminderActions, quizOfTheDay, completedquizzes, dailyWorkout, dailyRecipe, featuredCollections, workoutOfTheDay, theLatestPublishedWorkouts, plank, plankHistory, songHighlight, challengeByDaypart);
      }
    }
  }

  /**
   * Model of the dailyPlan object: its __typename plus an optional list of day parts, each
   * carrying its own actions.
   */
  public static final class DailyPlan {
    /**
     * Index 0 is the required __typename and index 1 the optional dayPartsActions list; Mapper
     * reads them by these indexes.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("dayPartsActions", "dayPartsActions", null, true, Collections.emptyList())
    };

    public final String typename;

    public final List<DayPartsAction> dayPartsActions;

    public List<DayPartsAction> dayPartsActions() {
      return this.dayPartsActions;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is required; the message uses the GraphQL name __typename rather than the
     * Java field name.
     */
    public DailyPlan(String typename, List<DayPartsAction> dayPartsActions) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.dayPartsActions = dayPartsActions;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "DailyPlan{"
            + "__typename=" + typename + ", "
            + "dayPartsActions=" + dayPartsActions
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyPlan) {
        DailyPlan that = (DailyPlan) o;
        // typename is compared directly because the constructor guarantees it, dayPartsActions
        // with a null-aware check.
        return this.typename.equals(that.typename)
            && ((this.dayPartsActions == null) ? (that.dayPartsActions == null) : this.dayPartsActions.equals(that.dayPartsActions));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Same scheme as in Data over two fields: with dayPartsActions null the result is (1000003
      // XOR the typename hash) multiplied by 1000003, wrapped to int.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (dayPartsActions == null) ? 0 : dayPartsActions.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds a DayPartsAction.Mapper for the list elements, created together with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<DailyPlan> {

      public final DayPartsAction.Mapper dayPartsActionFieldMapper = new DayPartsAction.Mapper();

      @Override
      public final DailyPlan map(ResponseReader reader) {
        ResponseField[] fields = DailyPlan.FIELDS;
        final String __typename = reader.readString(fields[0]);
        // DayPartsActionReader receives this mapper and is applied to each element of
        // dayPartsActions; null is accepted since the list is optional.
        final List dayPartsActions = reader.readList(fields[1], new DayPartsActionReader(this));
        return new DailyPlan(__typename, dayPartsActions);
      }
    }
  }

  /**
   * One day part of the daily plan: an ID-scalar id, a name and the list of its actions, each
   * wrapping the dayPartAction fragment.
   */
  public static final class DayPartsAction {
    /**
     * id is a custom-type field for CustomType.ID, which is why Mapper casts fields[1] to
     * ResponseField.CustomTypeField; index 3 is the actions list.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forList("actions", "actions", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public String id() {
      return this.id;
    }

    public final String name;

    public String name() {
      return this.name;
    }

    public final List<Action> actions;

    public List<Action> actions() {
      return this.actions;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; id, name and actions may be null, as their FIELDS entries are
     * optional.
     */
    public DayPartsAction(String typename, String id, String name, List<Action> actions) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.id = id;
      this.name = name;
      this.actions = actions;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "DayPartsAction{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "name=" + name + ", "
            + "actions=" + actions
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DayPartsAction) {
        DayPartsAction that = (DayPartsAction) o;
        return this.typename.equals(that.typename)
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
            && ((this.actions == null) ? (that.actions == null) : this.actions.equals(that.actions));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (actions == null) ? 0 : actions.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DayPartsAction> {

      public final Action.Mapper actionFieldMapper = new Action.Mapper();

      @Override
      public final DayPartsAction map(ResponseReader reader) {
        ResponseField[] fields = DayPartsAction.FIELDS;
        final String __typename = reader.readString(fields[0]);
        // The CustomTypeField cast works because fields[1] was built with forCustomType; the
        // String cast means the adapter for CustomType.ID must produce a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String name = reader.readString(fields[2]);
        // Anonymous ListReader: for each list item it opens the item as an object and hands that
        // object to actionFieldMapper.read.
        final List actions = reader.readList(fields[3], new ResponseReader.ListReader<Action>() {
          @Override
          public final Action read(ResponseReader.ListItemReader itemReader) {
            // Action.Mapper.read performs the same steps as Action.Mapper.map, so each element
            // becomes an Action holding its dayPartAction fragment.
            return itemReader.readObject((ResponseReader.ObjectReader<Action>) r -> actionFieldMapper.read(r));
          }
        });
        return new DayPartsAction(__typename, id, name, actions);
      }
    }
  }

  /**
   * One action of a day part: its __typename plus a Fragments holder whose single member is the
   * dayPartAction fragment model.
   */
  public static final class Action {
    /**
     * Mapper reads only index 0 for __typename; the fragment goes through the descriptor in
     * Fragments.Mapper.FIELDS instead.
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

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked here; a null dayPartAction is rejected earlier, inside the
     * Fragments constructor.
     */
    public Action(String typename, Action.Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Action{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Action) {
        Action that = (Action) o;
        // fragments is dereferenced without a null check; both Mapper paths construct a non-null
        // Fragments, so objects built by Mapper meet this.
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Wraps the dayPartAction fragment spread in the query; once a holder exists, its fragment is
     * non-null.
     */
    public static final class Fragments {
      public final DayPartAction dayPartAction;

      public DayPartAction dayPartAction() {
        return this.dayPartAction;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      /**
       * Throws when the fragment reader returned null, so an Action produced by Mapper always
       * carries its fragment.
       */
      public Fragments(DayPartAction dayPartAction) {
        if (dayPartAction == null) {
          throw new NullPointerException("dayPartAction == null");
        }
        this.dayPartAction = dayPartAction;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "dayPartAction=" + dayPartAction
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.dayPartAction.equals(that.dayPartAction);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dayPartAction.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor with response and field name __typename and no conditions;
         * readFragment uses it to read the fragment's fields from the current object rather than
         * from a nested one.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        /**
         * Created together with this holder mapper; the helper reader that receives this can reach
         * it.
         */
        public final DayPartAction.DayPartActionMapper dayPartActionFieldMapper = new DayPartAction.DayPartActionMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // ActionFragmentReader receives this Fragments.Mapper; the read result is cast to
          // DayPartAction before being wrapped.
          final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(FIELDS[0], new ActionFragmentReader(this));
          return new Fragments(dayPartAction);
        }
      }
    }

    /**
     * map and read have identical bodies; map satisfies ResponseFieldMapper, and
     * DayPartsAction.Mapper calls read through a lambda for each list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Action> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final Action map(ResponseReader reader) {
        // __typename is read first, so the Action constructor's check runs on a value taken
        // straight from the response.
        final String __typename = reader.readString(Action.FIELDS[0]);
        // Reads the fragment with the descriptor from Fragments.Mapper and a reader built on
        // fragmentsFieldMapper, doing what Fragments.Mapper.map does without calling it.
        final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.FIELDS[0], new ActionFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(dayPartAction);
        return new Action(__typename, fragments);
      }

      /**
       * Same steps as map; DayPartsAction.Mapper reaches this through actionFieldMapper.read.
       */
      public final Action read(ResponseReader reader) {
        final String __typename = reader.readString(Action.FIELDS[0]);
        final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.FIELDS[0], new ActionFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(dayPartAction);
        return new Action(__typename, fragments);
      }
    }
  }

  /**
   * Image of a challenge, carrying only the square picture string; referenced by
   * ChallengeByDaypart.
   */
  public static final class Image {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("square", "square", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String square;

    public String square() {
      return this.square;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * square may be null, matching its optional FIELDS entry.
     */
    public Image(String typename, String square) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.square = square;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Image{"
            + "__typename=" + typename + ", "
            + "square=" + square
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.typename.equals(that.typename)
            && ((this.square == null) ? (that.square == null) : this.square.equals(that.square));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (square == null) ? 0 : square.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads __typename and square in FIELDS order; ChallengeByDaypart.Mapper performs the same two
     * reads in an inline reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public final Image map(ResponseReader reader) {
        ResponseField[] fields = Image.FIELDS;
        final String __typename = reader.readString(fields[0]);
        final String square = reader.readString(fields[1]);
        return new Image(__typename, square);
      }
    }
  }

  /**
   * Quiz returned by the server field todayQuiz, modelled as __typename plus the quizFragment
   * fragment; Data treats the whole object as optional.
   */
  public static final class QuizOfTheDay {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public QuizOfTheDay(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "QuizOfTheDay{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuizOfTheDay) {
        QuizOfTheDay that = (QuizOfTheDay) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final QuizFragment quizFragment;

      public QuizFragment quizFragment() {
        return this.quizFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      /**
       * A null quizFragment throws here, so a QuizOfTheDay read by Mapper carries its fragment.
       */
      public Fragments(QuizFragment quizFragment) {
        if (quizFragment == null) {
          throw new NullPointerException("quizFragment == null");
        }
        this.quizFragment = quizFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "quizFragment=" + quizFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.quizFragment.equals(that.quizFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= quizFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final QuizFragment.QuizFragmentMapper quizFragmentFieldMapper = new QuizFragment.QuizFragmentMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // TodayDailyPlanExerciseMapper receives this mapper; the result is cast to QuizFragment
          // before being wrapped.
          final QuizFragment quizFragment = (QuizFragment) reader.readFragment(FIELDS[0], new TodayDailyPlanExerciseMapper(this));
          return new Fragments(quizFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<QuizOfTheDay> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final QuizOfTheDay map(ResponseReader reader) {
        final String __typename = reader.readString(QuizOfTheDay.FIELDS[0]);
        // Same reader type as in Fragments.Mapper.map, built on fragmentsFieldMapper, so both
        // paths read the quiz fragment from the same object.
        final QuizFragment quizFragment = (QuizFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanExerciseMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(quizFragment);
        return new QuizOfTheDay(__typename, fragments);
      }
    }
  }

  /**
   * One entry of userQuizOptions, read under the alias completedquizzes, holding only a quiz
   * option id as an ID-scalar string.
   */
  public static final class Completedquiz {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("quizOptionId", "quizOptionId", null, true, CustomType.ID, Collections.emptyList())
    };

    public final String typename;

    /**
     * Optional, so null when the response omits the id.
     */
    public final String quizOptionId;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Completedquiz(String typename, String quizOptionId) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.quizOptionId = quizOptionId;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Completedquiz{"
            + "__typename=" + typename + ", "
            + "quizOptionId=" + quizOptionId
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Completedquiz) {
        Completedquiz that = (Completedquiz) o;
        return this.typename.equals(that.typename)
            && ((this.quizOptionId == null) ? (that.quizOptionId == null) : this.quizOptionId.equals(that.quizOptionId));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (quizOptionId == null) ? 0 : quizOptionId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Offers a static read and the instance map with the same body; the static form needs no
     * Mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Completedquiz> {
      public static Completedquiz read(ResponseReader reader) {
        ResponseField[] fields = Completedquiz.FIELDS;
        final String __typename = reader.readString(fields[0]);
        // fields[1] must stay a forCustomType descriptor, otherwise this cast fails at run time.
        final String quizOptionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new Completedquiz(__typename, quizOptionId);
      }

      @Override
      public final Completedquiz map(ResponseReader reader) {
        ResponseField[] fields = Completedquiz.FIELDS;
        final String __typename = reader.readString(fields[0]);
        // Same cast rule as in read: the adapter for CustomType.ID has to yield a String.
        final String quizOptionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new Completedquiz(__typename, quizOptionId);
      }
    }
  }

  /**
   * The required dailyWorkout object, wrapping the workoutFragment model; Data refuses to be built
   * without one.
   */
  public static final class DailyWorkout {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public DailyWorkout(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "DailyWorkout{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyWorkout) {
        DailyWorkout that = (DailyWorkout) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      /**
       * A null workoutFragment throws here, so a DailyWorkout built by Mapper carries its
       * fragment.
       */
      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "workoutFragment=" + workoutFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // WorkoutFragmentReader receives this mapper; the result is cast to WorkoutFragment.
          final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new WorkoutFragmentReader(this));
          return new Fragments(workoutFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DailyWorkout> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final DailyWorkout map(ResponseReader reader) {
        final String __typename = reader.readString(DailyWorkout.FIELDS[0]);
        // Builds Fragments inline from the fragment read here instead of calling
        // fragmentsFieldMapper.map, yielding the same holder for the same object.
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new WorkoutFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new DailyWorkout(__typename, fragments);
      }
    }
  }

  /**
   * Optional workoutOfTheDay object, read with the same workoutFragment fragment as DailyWorkout
   * but through TodayDailyPlanSessionMapper.
   */
  public static final class WorkoutOfTheDay {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public WorkoutOfTheDay(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "WorkoutOfTheDay{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WorkoutOfTheDay) {
        WorkoutOfTheDay that = (WorkoutOfTheDay) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "workoutFragment=" + workoutFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // TodayDailyPlanSessionMapper receives this mapper; the cast yields the WorkoutFragment
          // model.
          final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new TodayDailyPlanSessionMapper(this));
          return new Fragments(workoutFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<WorkoutOfTheDay> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final WorkoutOfTheDay map(ResponseReader reader) {
        final String __typename = reader.readString(WorkoutOfTheDay.FIELDS[0]);
        // Reader built on fragmentsFieldMapper, as in Fragments.Mapper.map, so both paths agree.
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanSessionMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new WorkoutOfTheDay(__typename, fragments);
      }
    }
  }

  /**
   * Plank summary read from plain scalar fields with no fragment: id, title, picture, today's
   * completion flag, a record and a resource type. All fields but __typename may be null.
   */
  public static final class Plank {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
        ResponseField.forBoolean("completedToday", "completedToday", null, true, Collections.emptyList()),
        ResponseField.forInt("record", "record", null, true, Collections.emptyList()),
        ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public String id() {
      return this.id;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String picture;

    public String picture() {
      return this.picture;
    }

    /**
     * Boxed Boolean so an absent value stays null rather than defaulting to false.
     */
    public final Boolean completedToday;

    /**
     * Boxed Integer; null when the response carries no record.
     */
    public final Integer record;

    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Checks only typename; the six other values are stored as given.
     */
    public Plank(String typename, String id, String title, String picture, Boolean completedToday,
        Integer record, String resourceType) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.id = id;
      this.title = title;
      this.picture = picture;
      this.completedToday = completedToday;
      this.record = record;
      this.resourceType = resourceType;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Plank{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "picture=" + picture + ", "
            + "completedToday=" + completedToday + ", "
            + "record=" + record + ", "
            + "resourceType=" + resourceType
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Plank) {
        Plank that = (Plank) o;
        return this.typename.equals(that.typename)
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
            && ((this.picture == null) ? (that.picture == null) : this.picture.equals(that.picture))
            && ((this.completedToday == null) ? (that.completedToday == null) : this.completedToday.equals(that.completedToday))
            && ((this.record == null) ? (that.record == null) : this.record.equals(that.record))
            && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (picture == null) ? 0 : picture.hashCode();
        h *= 1000003;
        h ^= (completedToday == null) ? 0 : completedToday.hashCode();
        h *= 1000003;
        h ^= (record == null) ? 0 : record.hashCode();
        h *= 1000003;
        h ^= (resourceType == null) ? 0 : resourceType.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * The static read holds the real body, and a() forwards to it. This compiles because the
     * ResponseReader reader is accepted where ResponseReader is expected.
     */
    public static final class Mapper implements ResponseFieldMapper<Plank> {
      /**
       * Reads the seven fields by index in FIELDS order; id needs fields[1] to be a
       * CustomTypeField and the ID adapter to return a String.
       */
      public static Plank read(ResponseReader reader) {
        ResponseField[] fields = Plank.FIELDS;
        final String __typename = reader.readString(fields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String title = reader.readString(fields[2]);
        final String picture = reader.readString(fields[3]);
        // readBoolean and readInt return boxed values, which may be null because these fields are
        // optional.
        final Boolean completedToday = reader.readBoolean(fields[4]);
        final Integer record = reader.readInt(fields[5]);
        final String resourceType = reader.readString(fields[6]);
        return new Plank(__typename, id, title, picture, completedToday, record, resourceType);
      }

      @Override
      public final Plank map(ResponseReader reader) {
        return read(reader);
      }
    }
  }

  /**
   * One past plank entry: an id, a time as Integer and a date as java.util.Date; Data holds a
   * required list of these.
   */
  public static final class PlankHistory {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forInt("time", "time", null, true, Collections.emptyList()),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public String id() {
      return this.id;
    }

    public final Integer time;

    public Integer time() {
      return this.time;
    }

    /**
     * Produced by the CustomType.DATE adapter; Mapper casts that adapter's output to Date.
     */
    public final Date date;

    public Date date() {
      return this.date;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public PlankHistory(String typename, String id, Integer time, Date date) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.id = id;
      this.time = time;
      this.date = date;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "PlankHistory{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "time=" + time + ", "
            + "date=" + date
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlankHistory) {
        PlankHistory that = (PlankHistory) o;
        return this.typename.equals(that.typename)
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.time == null) ? (that.time == null) : this.time.equals(that.time))
            && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PlankHistory> {
      public static PlankHistory read(ResponseReader reader) {
        ResponseField[] fields = PlankHistory.FIELDS;
        final String __typename = reader.readString(fields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final Integer time = reader.readInt(fields[2]);
        // The ScalarTypeAdapters used for parsing must turn CustomType.DATE into a java.util.Date,
        // otherwise this cast throws ClassCastException.
        final Date date = (Date) reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        return new PlankHistory(__typename, id, time, date);
      }

      @Override
      public final PlankHistory map(ResponseReader reader) {
        // Delegates to the static read, so both entry points run the same steps.
        return read(reader);
      }
    }
  }

  /**
   * Song highlight read from nine scalar fields, with id as an ID scalar and the rest plain
   * strings; only __typename is required.
   */
  public static final class SongHighlight {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("squaredPicture", "squaredPicture", null, true, Collections.emptyList()),
        ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
        ResponseField.forString("mp3", "mp3", null, true, Collections.emptyList()),
        ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String description;

    public String description() {
      return this.description;
    }

    public final String id;

    public String id() {
      return this.id;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String squaredPicture;

    public String squaredPicture() {
      return this.squaredPicture;
    }

    public final String picture;

    public String picture() {
      return this.picture;
    }

    public final String mp3;

    public String mp3() {
      return this.mp3;
    }

    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }

    public final String name;

    public String name() {
      return this.name;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public SongHighlight(String typename, String description, String id, String title,
        String squaredPicture, String picture, String mp3, String resourceType, String name) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.description = description;
      this.id = id;
      this.title = title;
      this.squaredPicture = squaredPicture;
      this.picture = picture;
      this.mp3 = mp3;
      this.resourceType = resourceType;
      this.name = name;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "SongHighlight{"
            + "__typename=" + typename + ", "
            + "description=" + description + ", "
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "squaredPicture=" + squaredPicture + ", "
            + "picture=" + picture + ", "
            + "mp3=" + mp3 + ", "
            + "resourceType=" + resourceType + ", "
            + "name=" + name
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SongHighlight) {
        SongHighlight that = (SongHighlight) o;
        return this.typename.equals(that.typename)
            && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
            && ((this.squaredPicture == null) ? (that.squaredPicture == null) : this.squaredPicture.equals(that.squaredPicture))
            && ((this.picture == null) ? (that.picture == null) : this.picture.equals(that.picture))
            && ((this.mp3 == null) ? (that.mp3 == null) : this.mp3.equals(that.mp3))
            && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (squaredPicture == null) ? 0 : squaredPicture.hashCode();
        h *= 1000003;
        h ^= (picture == null) ? 0 : picture.hashCode();
        h *= 1000003;
        h ^= (mp3 == null) ? 0 : mp3.hashCode();
        h *= 1000003;
        h ^= (resourceType == null) ? 0 : resourceType.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SongHighlight> {
      /**
       * Reads indexes 0 to 8 in order; index 2 is the ID custom type, so it alone needs the
       * CustomTypeField cast.
       */
      public static SongHighlight read(ResponseReader reader) {
        ResponseField[] fields = SongHighlight.FIELDS;
        final String __typename = reader.readString(fields[0]);
        final String description = reader.readString(fields[1]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        final String title = reader.readString(fields[3]);
        final String squaredPicture = reader.readString(fields[4]);
        final String picture = reader.readString(fields[5]);
        final String mp3 = reader.readString(fields[6]);
        final String resourceType = reader.readString(fields[7]);
        final String name = reader.readString(fields[8]);
        return new SongHighlight(__typename, description, id, title, squaredPicture, picture, mp3, resourceType, name);
      }

      @Override
      public final SongHighlight map(ResponseReader reader) {
        // Delegates to the static read above.
        return read(reader);
      }
    }
  }

  /**
   * Element of ChallengeByDaypart.workouts, wrapping the workoutFragment model read through
   * TodayDailyPlanLinkMapper.
   */
  public static final class Workout {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Workout(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Workout{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Workout) {
        Workout that = (Workout) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "workoutFragment=" + workoutFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // TodayDailyPlanLinkMapper receives this mapper; the cast yields WorkoutFragment.
          final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new TodayDailyPlanLinkMapper(this));
          return new Fragments(workoutFragment);
        }
      }
    }

    /**
     * map and read have the same body; ChallengeByDaypart.Mapper calls read from inside its list
     * reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Workout> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final Workout map(ResponseReader reader) {
        final String __typename = reader.readString(Workout.FIELDS[0]);
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanLinkMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new Workout(__typename, fragments);
      }

      /**
       * Called through workoutFieldMapper.read for each item of a challenge's workouts list.
       */
      public final Workout read(ResponseReader reader) {
        final String __typename = reader.readString(Workout.FIELDS[0]);
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanLinkMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new Workout(__typename, fragments);
      }
    }
  }

  /**
   * Element of the required featuredCollections list, wrapping the collectionFragment model.
   */
  public static final class FeaturedCollection {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public FeaturedCollection(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "FeaturedCollection{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeaturedCollection) {
        FeaturedCollection that = (FeaturedCollection) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final CollectionFragment collectionFragment;

      public CollectionFragment collectionFragment() {
        return this.collectionFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(CollectionFragment collectionFragment) {
        if (collectionFragment == null) {
          throw new NullPointerException("collectionFragment == null");
        }
        this.collectionFragment = collectionFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "collectionFragment=" + collectionFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.collectionFragment.equals(that.collectionFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= collectionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        /**
         * Created together with this holder; TodayDailyPlanSectionMapper receives the whole
         * Fragments.Mapper and so can reach it.
         */
        public final CollectionFragment.Mapper collectionFragmentFieldMapper = new CollectionFragment.Mapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // The result is cast to CollectionFragment; a null makes the Fragments constructor
          // throw.
          final CollectionFragment collectionFragment = (CollectionFragment) reader.readFragment(FIELDS[0], new TodayDailyPlanSectionMapper(this));
          return new Fragments(collectionFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FeaturedCollection> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final FeaturedCollection map(ResponseReader reader) {
        final String __typename = reader.readString(FeaturedCollection.FIELDS[0]);
        // Reads the collection fragment as Fragments.Mapper.map does, with the reader built on
        // fragmentsFieldMapper.
        final CollectionFragment collectionFragment = (CollectionFragment) reader.readFragment(Fragments.Mapper.FIELDS[0],
            new TodayDailyPlanSectionMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(collectionFragment);
        return new FeaturedCollection(__typename, fragments);
      }

      /**
       * Same steps as map, offered as a plain method.
       */
      public final FeaturedCollection read(ResponseReader reader) {
        final String __typename = reader.readString(FeaturedCollection.FIELDS[0]);
        final CollectionFragment collectionFragment = (CollectionFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanSectionMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(collectionFragment);
        return new FeaturedCollection(__typename, fragments);
      }
    }
  }

  /**
   * Challenge returned for the limit argument: text fields, the user's current challenge day, a
   * nested Image and a list of Workout items. Only __typename is required here, though Data
   * requires the list that holds these objects.
   */
  public static final class ChallengeByDaypart {
    /**
     * Index 7 is an object field and index 8 a list field; Mapper reads them with an inline
     * ObjectReader and an inline ListReader.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        ResponseField.forString("longDescription", "longDescription", null, true, Collections.emptyList()),
        ResponseField.forInt("userChallengeCurrentDay", "userChallengeCurrentDay", null, true, Collections.emptyList()),
        ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
        ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public String id() {
      return this.id;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String subtitle;

    public String subtitle() {
      return this.subtitle;
    }

    public final String description;

    public String description() {
      return this.description;
    }

    public final String longDescription;

    public String longDescription() {
      return this.longDescription;
    }

    /**
     * Boxed Integer read with readInt; null when the response carries no value.
     */
    public final Integer userChallengeCurrentDay;

    public Integer userChallengeCurrentDay() {
      return this.userChallengeCurrentDay;
    }

    public final Image image;

    public Image image() {
      return this.image;
    }

    public final List<Workout> workouts;

    public List<Workout> workouts() {
      return this.workouts;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Stores image and workouts as given; both may be null, matching their optional descriptors.
     */
    public ChallengeByDaypart(String typename, String id, String title, String subtitle,
        String description, String longDescription, Integer userChallengeCurrentDay, Image image,
        List<Workout> workouts) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.longDescription = longDescription;
      this.userChallengeCurrentDay = userChallengeCurrentDay;
      this.image = image;
      this.workouts = workouts;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "ChallengeByDaypart{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "subtitle=" + subtitle + ", "
            + "description=" + description + ", "
            + "longDescription=" + longDescription + ", "
            + "userChallengeCurrentDay=" + userChallengeCurrentDay + ", "
            + "image=" + image + ", "
            + "workouts=" + workouts
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChallengeByDaypart) {
        ChallengeByDaypart that = (ChallengeByDaypart) o;
        return this.typename.equals(that.typename)
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
            && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
            && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
            && ((this.longDescription == null) ? (that.longDescription == null) : this.longDescription.equals(that.longDescription))
            && ((this.userChallengeCurrentDay == null) ? (that.userChallengeCurrentDay == null) : this.userChallengeCurrentDay.equals(that.userChallengeCurrentDay))
            && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
            && ((this.workouts == null) ? (that.workouts == null) : this.workouts.equals(that.workouts));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (longDescription == null) ? 0 : longDescription.hashCode();
        h *= 1000003;
        h ^= (userChallengeCurrentDay == null) ? 0 : userChallengeCurrentDay.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (workouts == null) ? 0 : workouts.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChallengeByDaypart> {

      /**
       * Held alongside workoutFieldMapper; map reads the image with an inline reader that performs
       * the same two reads as Image.Mapper.
       */
      public final Image.Mapper imageFieldMapper = new Image.Mapper();

      /**
       * Its read method is called for each element of workouts.
       */
      public final Workout.Mapper workoutFieldMapper = new Workout.Mapper();

      @Override
      public final ChallengeByDaypart map(ResponseReader reader) {
        ResponseField[] fields = ChallengeByDaypart.FIELDS;
        final String __typename = reader.readString(fields[0]);
        // Same ID rule as elsewhere: the cast needs a forCustomType descriptor and a
        // String-producing adapter.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String title = reader.readString(fields[2]);
        final String subtitle = reader.readString(fields[3]);
        final String description = reader.readString(fields[4]);
        final String longDescription = reader.readString(fields[5]);
        final Integer userChallengeCurrentDay = reader.readInt(fields[6]);
        // Anonymous ObjectReader given a reader for the image object; it reads __typename then
        // square by Image.FIELDS indexes and builds the Image, and null is accepted since image is
        // optional.
        final Image image = (Image) reader.readObject(fields[7], new ResponseReader.ObjectReader() {
          @Override
          public final Object read(ResponseReader imageReader) {
            ResponseField[] imageFields = Image.FIELDS;
            String imageTypename = imageReader.readString(imageFields[0]);
            String square = imageReader.readString(imageFields[1]);
            return new Image(imageTypename, square);
          }
        });
        // Each list item is opened as an object and handed to workoutFieldMapper.read; the raw
        // result list then goes to the constructor.
        final List workouts = reader.readList(fields[8], new ResponseReader.ListReader<Workout>() {
          @Override
          public final Workout read(ResponseReader.ListItemReader itemReader) {
            return itemReader.readObject((ResponseReader.ObjectReader<Workout>) r -> workoutFieldMapper.read(r));
          }
        });
        // Arguments follow the constructor order; only a null __typename makes it throw.
        return new ChallengeByDaypart(__typename, id, title, subtitle, description, longDescription, userChallengeCurrentDay, image, workouts);
      }
    }
  }

  /**
   * Element of the optional theLatestPublishedWorkouts list, read from the server field
   * latestPublishedWorkouts and wrapping the workoutFragment model.
   */
  public static final class TheLatestPublishedWorkout {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public TheLatestPublishedWorkout(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "TheLatestPublishedWorkout{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TheLatestPublishedWorkout) {
        TheLatestPublishedWorkout that = (TheLatestPublishedWorkout) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final WorkoutFragment workoutFragment;

      public WorkoutFragment workoutFragment() {
        return this.workoutFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(WorkoutFragment workoutFragment) {
        if (workoutFragment == null) {
          throw new NullPointerException("workoutFragment == null");
        }
        this.workoutFragment = workoutFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "workoutFragment=" + workoutFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.workoutFragment.equals(that.workoutFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= workoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // TodayDailyPlanNestedMapper receives this mapper; the cast yields WorkoutFragment.
          final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(FIELDS[0], new TodayDailyPlanNestedMapper(this));
          return new Fragments(workoutFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TheLatestPublishedWorkout> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final TheLatestPublishedWorkout map(ResponseReader reader) {
        final String __typename = reader.readString(TheLatestPublishedWorkout.FIELDS[0]);
        // Reader built on fragmentsFieldMapper, matching Fragments.Mapper.map.
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanNestedMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new TheLatestPublishedWorkout(__typename, fragments);
      }

      /**
       * Same steps as map, offered as a plain method.
       */
      public final TheLatestPublishedWorkout read(ResponseReader reader) {
        final String __typename = reader.readString(TheLatestPublishedWorkout.FIELDS[0]);
        final WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new TodayDailyPlanNestedMapper(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(workoutFragment);
        return new TheLatestPublishedWorkout(__typename, fragments);
      }
    }
  }

  /**
   * The required dailyRecipe object, wrapping the recipeFragment model read through
   * DailyPlanFragmentReader.
   */
  public static final class DailyRecipe {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public DailyRecipe(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "DailyRecipe{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyRecipe) {
        DailyRecipe that = (DailyRecipe) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final RecipeFragment recipeFragment;

      public RecipeFragment recipeFragment() {
        return this.recipeFragment;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(RecipeFragment recipeFragment) {
        if (recipeFragment == null) {
          throw new NullPointerException("recipeFragment == null");
        }
        this.recipeFragment = recipeFragment;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "recipeFragment=" + recipeFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.recipeFragment.equals(that.recipeFragment);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= recipeFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final RecipeFragment.Mapper recipeFragmentFieldMapper = new RecipeFragment.Mapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // DailyPlanFragmentReader receives this mapper; the result is cast to RecipeFragment.
          final RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(FIELDS[0], new DailyPlanFragmentReader(this));
          return new Fragments(recipeFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DailyRecipe> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final DailyRecipe map(ResponseReader reader) {
        final String __typename = reader.readString(DailyRecipe.FIELDS[0]);
        // Same reader type built on fragmentsFieldMapper, so both paths read the same fragment.
        final RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new DailyPlanFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(recipeFragment);
        return new DailyRecipe(__typename, fragments);
      }
    }
  }

  /**
   * Element of dailyReminderActions, the list requested with the dayPartId variable; it wraps the
   * same dayPartAction fragment as Action but is read through ActivityFragmentReader.
   */
  public static final class DailyReminderAction {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public DailyReminderAction(String typename, Fragments fragments) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.fragments = fragments;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "DailyReminderAction{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }

      return cachedToString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyReminderAction) {
        DailyReminderAction that = (DailyReminderAction) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Fragments {
      public final DayPartAction dayPartAction;

      public DayPartAction dayPartAction() {
        return this.dayPartAction;
      }

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(DayPartAction dayPartAction) {
        if (dayPartAction == null) {
          throw new NullPointerException("dayPartAction == null");
        }
        this.dayPartAction = dayPartAction;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "dayPartAction=" + dayPartAction
              + "}";
        }
        return cachedToString;
      }

      @Override
      public final boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.dayPartAction.equals(that.dayPartAction);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dayPartAction.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public final DayPartAction.DayPartActionMapper dayPartActionFieldMapper = new DayPartAction.DayPartActionMapper();

        @Override
        public final Fragments map(ResponseReader reader) {
          // ActivityFragmentReader receives this mapper; the cast yields DayPartAction.
          final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(FIELDS[0], new ActivityFragmentReader(this));
          return new Fragments(dayPartAction);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DailyReminderAction> {

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public final DailyReminderAction map(ResponseReader reader) {
        final String __typename = reader.readString(DailyReminderAction.FIELDS[0]);
        // Reads the fragment as Fragments.Mapper.map does, then wraps it; a null fragment throws
        // in the Fragments constructor.
        final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.FIELDS[0], new ActivityFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(dayPartAction);
        return new DailyReminderAction(__typename, fragments);
      }

      /**
       * Same steps as map, offered as a plain method.
       */
      public final DailyReminderAction read(ResponseReader reader) {
        final String __typename = reader.readString(DailyReminderAction.FIELDS[0]);
        final DayPartAction dayPartAction = (DayPartAction) reader.readFragment(Fragments.Mapper.FIELDS[0], new ActivityFragmentReader(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(dayPartAction);
        return new DailyReminderAction(__typename, fragments);
      }
    }
  }

  /**
   * Hands the source and this operation to SimpleOperationResponseParser, which obtains
   * Data.Mapper from responseFieldMapper(); IOException from reading the source propagates to the
   * caller.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new okio Buffer so it can be read as a BufferedSource, then
    // uses the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // With ScalarTypeAdapters.DEFAULT, the Date cast in PlankHistory.Mapper works only if those
    // adapters produce a Date for CustomType.DATE.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Same default adapters, reached through the ByteString overload and its Buffer copy.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags, autoPersistQueries false and withQueryDocument true, so the body carries the
    // whole QUERY_DOCUMENT along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as above, with ScalarTypeAdapters.DEFAULT writing the ID-typed dayPartId.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
