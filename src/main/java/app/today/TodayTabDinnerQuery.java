/*
 * Sends one GraphQL query for a quiz and nine lists of workouts, collections, health tips,
 * meditation songs and recipes, and turns the JSON reply into immutable value objects. The request
 * is built by composeRequestBody from QUERY_DOCUMENT and the constant limits held in Variables. A
 * reply goes through parse to the library parser, which is given this operation and its
 * Data.Mapper. Data.Mapper reads the ten aliased root fields in Data.FIELDS order and gives each
 * element to a nested wrapper Mapper, which reads __typename and then the spread fragment. Every
 * value class caches its hashCode and toString in transient volatile fields after the first call.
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

public final class TodayTabDinnerQuery implements Query<TodayTabDinnerQuery.Data, TodayTabDinnerQuery.Data, Operation.Variables> {
    /**
     * Minified once at class load and returned unchanged by queryDocument(). Each alias here must
     * match a response name in Data.FIELDS. workoutsLow and workoutSet both call
     * workoutsByDaypart, and recipesDinner and recipeSet both call recipesByDaypart, so only the
     * aliases keep their results apart in one reply. The limit of 5 on workoutSet and recipeSet is
     * a literal that Data.FIELDS repeats as fixedLimit. $collectionsLimit feeds two fields. Every
     * fragment that a spread needs, including nested ones such as quizCategory and
     * dimensionFragment, is defined inside this same string.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabDinner($meditationSongsLimit: Int!, $workoutsLimit: Int!, $dinnerRecipesLimit: Int!, $healthTipsLimit: Int!, $collectionsLimit: Int!) {\n  quiz: todayQuiz {\n    __typename\n    ...quizFragment\n  }\n  workoutsLow: workoutsByDaypart(limit: $workoutsLimit, categories: [LOW_INTENSITY]) {\n    __typename\n    ...workoutFragment\n  }\n  workoutSet: workoutsByDaypart(limit: 5, categories: [EVENING]) {\n    __typename\n    ...workoutFragment\n  }\n  newWorkouts: newWorkouts {\n    __typename\n    ...workoutFragment\n  }\n  workoutCollections: workoutCollectionByDaypart(limit: $collectionsLimit) {\n    __typename\n    ...smallCollectionFragment\n  }\n  healthTips: healthTipByDaypart(limit: $healthTipsLimit) {\n    __typename\n    ...dayPartAction\n  }\n  meditationSongs: meditationByDaypart(limit: $meditationSongsLimit) {\n    __typename\n    ...songFragment\n  }\n  meditationCollection: meditationCollectionByDaypart(limit: $collectionsLimit) {\n    __typename\n    ...smallCollectionFragment\n  }\n  recipesDinner: recipesByDaypart(limit: $dinnerRecipesLimit, categories: [DINNER]) {\n    __typename\n    ...recipeFragment\n  }\n  recipeSet: recipesByDaypart(limit: 5) {\n    __typename\n    ...recipeFragment\n  }\n}\nfragment quizFragment on QuizType {\n  __typename\n  category {\n    __typename\n    ...quizCategory\n  }\n  explanation\n  explanationPicture\n  id\n  picture\n  question\n  quizOptions {\n    __typename\n    ...quizOptionFragment\n  }\n  resourceType\n  selectedOption {\n    __typename\n    ...quizOptionFragment\n  }\n}\nfragment quizCategory on QuizzesCategoryType {\n  __typename\n  id\n  name\n}\nfragment quizOptionFragment on QuizOptionType {\n  __typename\n  correct\n  id\n  name\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}\nfragment smallCollectionFragment on CollectionType {\n  __typename\n  id\n  title\n  subtitle\n  description\n  new\n  listed\n  featured\n  workoutsCount\n  resourceType\n  songsCount\n  resourceType\n  image {\n    __typename\n    landscape\n    square\n  }\n}\nfragment dayPartAction on ActionType {\n  __typename\n  id\n  title\n  subtitle\n  goal\n  reason\n  image\n  tips\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  content {\n    __typename\n    ...actionContentFragment\n  }\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}\nfragment actionContentFragment on ActionContentType {\n  __typename\n  duration\n  id\n  image\n  subtitle\n  title\n  trailer {\n    __typename\n    portrait\n    landscape\n  }\n  free\n  favourite\n}\nfragment songFragment on SongType {\n  __typename\n  author\n  description\n  id\n  title\n  duration\n  squaredPicture\n  portraitPicture\n  picture\n  mp3\n  resourceType\n  name\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  free\n  listed\n}\nfragment recipeFragment on RecipeType {\n  __typename\n  id\n  free\n  title\n  description\n  kcal\n  difficulty\n  duration\n  glutenFree\n  verticalPicture\n  horizontalPicture\n  ingredientsPicture\n  vegan\n  vegetarian\n  listed\n  category {\n    __typename\n    id\n    title\n  }\n  benefit {\n    __typename\n    title\n  }\n  signatureIngredient {\n    __typename\n    id\n    title\n    description\n    category\n    image\n  }\n  steps {\n    __typename\n    number\n    description\n  }\n  theme {\n    __typename\n    title\n  }\n  tooltips {\n    __typename\n    description\n    left\n    top\n  }\n}");
    /**
     * A single shared instance; the string it returns is the same name that follows the query
     * keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "TodayTabDinner";
        }
    };
    /**
     * Each query instance owns one Variables built with the constant limits. variables() and the
     * request body both read this object, and this class takes no limits from its caller.
     */
    public final Variables variables = new Variables();

    /**
     * Returns a constant identifier that does not depend on Variables, so every instance reports
     * the same string.
     */
    @Override
    public final String operationId() {
        return "8c2445d9438ba3b94650f48d460743b7961f22bbfa560920c5ba853b3c20a709";
    }

    /**
     * Hands back a new Data.Mapper on each call, so each call also builds a new set of per-field
     * mappers.
     */
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data serves as both the raw and the wrapped result type, so wrapping returns the same
     * object.
     */
    @Override
    public final TodayTabDinnerQuery.Data wrapData(TodayTabDinnerQuery.Data data) {
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    /**
     * Passes the caller's flags straight to the library composer. The shorter overloads at the end
     * of the class always pass false for autoPersistQueries and true for withQueryDocument.
     */
    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * One element of Data.healthTips, read from healthTipByDaypart with $healthTipsLimit, which
     * Variables sets to 2. It pairs the reply's __typename with a Fragments holder, and both come
     * from the same JSON object because a fragment spread adds fields to its parent object instead
     * of nesting them.
     */
    public static final class HealthTip {
        /**
         * Both entries describe the non-null __typename string; Mapper.map reads only entry 0.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        /**
         * These three fields cache toString and hashCode. transient keeps them out of Java
         * serialization, and volatile lets a value stored by one thread be seen by the others.
         */
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        /**
         * Stored by the constructor exactly as passed; equals, hashCode and toString all read it.
         */
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the DayPartAction read from the same JSON object as its HealthTip. Equality and
         * hashing depend on that fragment alone.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * FIELDS[0] is a fragment field named __typename with an empty condition list. One
             * DayPartAction.DayPartActionMapper is created per Fragments.Mapper and is reachable
             * by other code as a public field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                /**
                 * Gives this mapper to a new ExperimentsFragmentAdapter, reads the fragment with
                 * it, and casts the result to DayPartAction. A null result makes the Fragments
                 * constructor throw.
                 */
                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((DayPartAction) reader.readFragment(FIELDS[0], new ExperimentsFragmentAdapter(this)));
                }
            }

            /**
             * Rejects a null fragment, so every Fragments that exists holds a DayPartAction;
             * equals, hashCode and toString depend on that.
             */
            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                }
                this.dayPartAction = dayPartAction;
            }

            /**
             * Compares only the fragment, because the holder carries nothing else. The Fragments
             * classes of other wrappers are distinct types, so an instance of one never equals an
             * instance of this one.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dayPartAction.equals(((Fragments) obj).dayPartAction);
                }
                return false;
            }

            /**
             * Computed on the first call as the fragment's hash XOR 1000003 and then cached. For
             * example, a fragment hash of 5 gives 5 ^ 1000003 = 1000006. The flag is written after
             * the value, so a thread that reads the flag as true also sees the stored hash; two
             * threads may both compute it, and they get the same result.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.dayPartAction.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            /**
             * A null $toString marks the "not built yet" state. This works because a string built
             * by StringBuilder is never null.
             */
            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{dayPartAction=");
                    sb.append(this.dayPartAction);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }
        }

        /**
         * Reads one healthTips element for Data.Mapper. It keeps one shared Fragments.Mapper but
         * does the fragment read itself instead of calling that mapper's map.
         */
        public static final class Mapper implements ResponseFieldMapper<HealthTip> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Reads __typename first, then the DayPartAction from the same reader, and wraps the
             * fragment in a new Fragments. Arguments are evaluated before a constructor body runs.
             * So if both values are null, the Fragments constructor throws before HealthTip's own
             * __typename check runs.
             */
            @Override
            public final HealthTip map(ResponseReader reader) {
                String __typename = reader.readString(HealthTip.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                DayPartAction action = (DayPartAction) reader.readFragment(Fragments.Mapper.FIELDS[0], new ExperimentsFragmentAdapter(mapper));
                return new HealthTip(__typename, new Fragments(action));
            }
        }

        /**
         * Only __typename is checked for null; fragments is stored as passed.
         */
        public HealthTip(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        /**
         * Two HealthTips are equal when both __typename and fragments match by equals. The equal
         * flag starts true and is cleared when either part differs.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof HealthTip) {
                HealthTip healthTip = (HealthTip) obj;
                if (!this.__typename.equals(healthTip.__typename) || !this.fragments.equals(healthTip.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        /**
         * Mixes the two parts as ((typename hash ^ 1000003) * 1000003) ^ fragments hash, and int
         * overflow wraps. For example, a typename hash of 1 gives 1000002 * 1000003 =
         * 1000005000006. That wraps to -722379962 before the XOR with the fragments hash. The
         * value is cached with the same flag order as Fragments.hashCode.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        /**
         * Embeds the Fragments string, so the first call here also builds and caches that string.
         */
        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("HealthTip{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.newWorkouts, read from the argument-free newWorkouts root field. It has
     * the same layout as HealthTip, but the fragment is a WorkoutFragment read with
     * SessionFragmentAdapter.
     */
    public static final class NewWorkout {
        /**
         * Only entry 0 is read by Mapper.map, for the element's __typename.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the WorkoutFragment that shares its JSON object with the NewWorkout. WorkoutSet
         * and WorkoutsLow use the same fragment type, but each has its own Fragments class, so
         * holders from different lists never compare equal.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            /**
             * Keeps one WorkoutFragment.WorkoutFragmentMapper per instance and gives itself to
             * SessionFragmentAdapter for the fragment read.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((WorkoutFragment) reader.readFragment(FIELDS[0], new SessionFragmentAdapter(this)));
                }
            }

            /**
             * The null check here is what makes a NewWorkout built by Mapper always carry a
             * workout fragment.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) obj).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // Caches workoutFragment's hash XOR 1000003. The value is stored before the flag
                // is set.
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.workoutFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    // Starts the builder with the label, so only the fragment and the closing
                    // brace are appended.
                    StringBuilder l = new StringBuilder("Fragments{workoutFragment=");
                    l.append(this.workoutFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        /**
         * Used by Data.Mapper for each element of Data.FIELDS[3]. It reads __typename through
         * NewWorkout.FIELDS[0] and the fragment through Fragments.Mapper.FIELDS[0].
         */
        public static final class Mapper implements ResponseFieldMapper<NewWorkout> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final NewWorkout map(ResponseReader reader) {
                // __typename is read before the fragment, and both are read from the reader for
                // this one list element.
                String __typename = reader.readString(NewWorkout.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                // A new SessionFragmentAdapter is created for each element, around the one shared
                // Fragments.Mapper.
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new SessionFragmentAdapter(mapper));
                return new NewWorkout(__typename, new Fragments(fragment));
            }
        }

        /**
         * Rejects a null __typename; the Fragments passed in is not checked.
         */
        public NewWorkout(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            // Only another NewWorkout can be equal; a WorkoutSet or WorkoutsLow with identical
            // contents is still unequal because of the instanceof test.
            if (obj instanceof NewWorkout) {
                NewWorkout newWorkout = (NewWorkout) obj;
                if (!this.__typename.equals(newWorkout.__typename) || !this.fragments.equals(newWorkout.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Uses the same mixing formula as the other wrappers, so the cast-free type
                // difference does not change the hash: a NewWorkout and a WorkoutSet with equal
                // parts have equal hashes while still being unequal.
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("NewWorkout{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.workoutSet, read from workoutsByDaypart with the literal limit 5 and
     * category EVENING. Because the limit is a literal, this list's request does not use Variables
     * at all.
     */
    public static final class WorkoutSet {
        /**
         * Mapper.map reads entry 0 only.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds this element's WorkoutFragment. It is structured exactly like
         * NewWorkout.Fragments, but it is read with ChallengeSectionAdapter.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            /**
             * Gives itself to ChallengeSectionAdapter; its workoutFragmentMapper is a separate
             * instance from the ones in the other workout wrappers.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((WorkoutFragment) reader.readFragment(FIELDS[0], new ChallengeSectionAdapter(this)));
                }
            }

            /**
             * Throws for a null fragment, so a null fragment read fails while this list element is
             * being built.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) obj).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // Caches workoutFragment's hash XOR 1000003 on the first call.
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.workoutFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{workoutFragment=");
                    l.append(this.workoutFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        /**
         * Called by Data.Mapper through an inline lambda for each element of Data.FIELDS[2].
         */
        public static final class Mapper implements ResponseFieldMapper<WorkoutSet> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final WorkoutSet map(ResponseReader reader) {
                // Reads __typename, then the fragment with a new ChallengeSectionAdapter, and then
                // builds Fragments before WorkoutSet.
                String __typename = reader.readString(WorkoutSet.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ChallengeSectionAdapter(mapper));
                return new WorkoutSet(__typename, new Fragments(fragment));
            }
        }

        /**
         * Only __typename is checked.
         */
        public WorkoutSet(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof WorkoutSet) {
                WorkoutSet workoutSet = (WorkoutSet) obj;
                if (!this.__typename.equals(workoutSet.__typename) || !this.fragments.equals(workoutSet.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same mixing as the other wrappers; the overflow wraps silently.
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("WorkoutSet{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.workoutsLow, read from workoutsByDaypart with $workoutsLimit (10 in
     * Variables) and category LOW_INTENSITY. It uses the same fragment type as WorkoutSet and
     * NewWorkout.
     */
    public static final class WorkoutsLow {
        /**
         * Mapper.map uses entry 0 only.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the WorkoutFragment for a low-intensity element. It is read with
         * ChallengeItemFieldAdapter.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            /**
             * Gives itself to ChallengeItemFieldAdapter; the public workoutFragmentMapper belongs
             * to this instance.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((WorkoutFragment) reader.readFragment(FIELDS[0], new ChallengeItemFieldAdapter(this)));
                }
            }

            /**
             * A null fragment throws here, which aborts the whole Data build because Data.Mapper
             * does not catch the exception.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) obj).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.workoutFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{workoutFragment=");
                    l.append(this.workoutFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        /**
         * Called for each element of Data.FIELDS[1] by the lambda in Data.Mapper.map.
         */
        public static final class Mapper implements ResponseFieldMapper<WorkoutsLow> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final WorkoutsLow map(ResponseReader reader) {
                // Reads __typename and then the fragment, with a new ChallengeItemFieldAdapter for
                // each element.
                String __typename = reader.readString(WorkoutsLow.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ChallengeItemFieldAdapter(mapper));
                return new WorkoutsLow(__typename, new Fragments(fragment));
            }
        }

        /**
         * Rejects a null __typename only.
         */
        public WorkoutsLow(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof WorkoutsLow) {
                WorkoutsLow workoutsLow = (WorkoutsLow) obj;
                if (!this.__typename.equals(workoutsLow.__typename) || !this.fragments.equals(workoutsLow.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("WorkoutsLow{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The single quiz object, not a list element. Data may hold it as null. Unlike the other
     * wrappers, its Mapper has only a() and no map(ResponseReader).
     */
    public static final class Quiz2 {
        /**
         * Entry 0 gives the quiz object's __typename. The object itself is reached through
         * Data.FIELDS[0] with readObject, not readList, so there is exactly one Quiz2 or none per
         * reply.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the QuizFragment read from the quiz object; the quiz's options and category are
         * reached through that fragment.
         */
        public static final class Fragments {
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Gives itself to ProfileFragmentAdapter and keeps one QuizFragment.QuizFragmentMapper
             * as a public field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizFragment.QuizFragmentMapper quizFragmentMapper = new QuizFragment.QuizFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((QuizFragment) reader.readFragment(FIELDS[0], new ProfileFragmentAdapter(this)));
                }
            }

            /**
             * Non-null quizFragment is required even though the quiz itself may be null in Data.
             */
            public Fragments(QuizFragment quizFragment) {
                if (quizFragment == null) {
                    throw new NullPointerException("quizFragment == null");
                }
                this.quizFragment = quizFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.quizFragment.equals(((Fragments) obj).quizFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.quizFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{quizFragment=");
                    l.append(this.quizFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Quiz2> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Reads __typename, then the QuizFragment with a new ProfileFragmentAdapter, and wraps
             * it. Data.Mapper reaches this code through the readObject callback for the quiz
             * field.
             */
            @Override
            public final Quiz2 map(ResponseReader reader) {
                String __typename = reader.readString(Quiz2.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                QuizFragment fragment = (QuizFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ProfileFragmentAdapter(mapper));
                return new Quiz2(__typename, new Fragments(fragment));
            }
        }

        /**
         * Checks __typename only; fragments is stored as given.
         */
        public Quiz2(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Quiz2) {
                Quiz2 quiz2 = (Quiz2) obj;
                if (!this.__typename.equals(quiz2.__typename) || !this.fragments.equals(quiz2.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        /**
         * Prints the label Quiz, which is the alias, not the class name Quiz2.
         */
        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Quiz{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Carries the five limits in two forms. The int fields are written into the request by
     * marshaller, and the boxed values in valueMap are exposed by valueMap(). The constructor
     * fills both from the same literals, so a change to any limit has to be made in both places.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists the variables in constructor
         * order. transient keeps the map out of Java serialization.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();
        public final int meditationSongsLimit;
        public final int workoutsLimit;
        public final int dinnerRecipesLimit;
        public final int healthTipsLimit;
        public final int collectionsLimit;

        /**
         * Collections.unmodifiableMap returns a read-only view of the live map, not a copy, so
         * callers cannot change the limits through it.
         */
        @Override
        public final Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Each call returns a new marshaller that reads the int fields, not valueMap.
         */
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes the five limits, boxed, in the order they are declared in
                    // QUERY_DOCUMENT. All five are declared Int!, so each must be supplied.
                    inputFieldWriter.writeInt("meditationSongsLimit", Integer.valueOf(Variables.this.meditationSongsLimit));
                    inputFieldWriter.writeInt("workoutsLimit", Integer.valueOf(Variables.this.workoutsLimit));
                    inputFieldWriter.writeInt("dinnerRecipesLimit", Integer.valueOf(Variables.this.dinnerRecipesLimit));
                    inputFieldWriter.writeInt("healthTipsLimit", Integer.valueOf(Variables.this.healthTipsLimit));
                    inputFieldWriter.writeInt("collectionsLimit", Integer.valueOf(Variables.this.collectionsLimit));
                }
            };
        }

        // The limits are fixed; the query is always sent with these values.
        public Variables() {
            // One boxed 10 is reused for the three keys whose limit is 10. dinnerRecipesLimit (13)
            // and healthTipsLimit (2) get their own values.
            Integer defaultLimit = 10;
            this.meditationSongsLimit = 10;
            this.workoutsLimit = 10;
            // These two limits differ from the common 10. Each must be repeated in the matching
            // valueMap.put below.
            this.dinnerRecipesLimit = 13;
            this.healthTipsLimit = 2;
            this.collectionsLimit = 10;
            // The insertion order here is the order valueMap() reports: meditationSongsLimit,
            // workoutsLimit, dinnerRecipesLimit, healthTipsLimit, collectionsLimit.
            this.valueMap.put("meditationSongsLimit", defaultLimit);
            this.valueMap.put("workoutsLimit", defaultLimit);
            this.valueMap.put("dinnerRecipesLimit", 13);
            this.valueMap.put("healthTipsLimit", 2);
            this.valueMap.put("collectionsLimit", defaultLimit);
        }
    }

    /**
     * One element of Data.recipeSet, read from recipesByDaypart with the literal limit 5 and no
     * category argument. Data has no accessor method for this list; callers read the public
     * recipeSet field.
     */
    public static final class RecipeSet {
        /**
         * Mapper.map reads entry 0 only.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the RecipeFragment for one recipeSet element. RecipesDinner uses the same fragment
         * type, but in its own holder class.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Gives itself to SectionFieldAdapter and keeps one RecipeFragment.Mapper as a public
             * field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((RecipeFragment) reader.readFragment(FIELDS[0], new SectionFieldAdapter(this)));
                }
            }

            /**
             * A null recipe fragment throws here and stops the whole Data build.
             */
            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.recipeFragment.equals(((Fragments) obj).recipeFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.recipeFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{recipeFragment=");
                    l.append(this.recipeFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        /**
         * Called for each element of Data.FIELDS[9] through an inline lambda in Data.Mapper.map.
         */
        public static final class Mapper implements ResponseFieldMapper<RecipeSet> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final RecipeSet map(ResponseReader reader) {
                // Reads __typename, then the RecipeFragment with a new SectionFieldAdapter for
                // each element.
                String __typename = reader.readString(RecipeSet.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                RecipeFragment fragment = (RecipeFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new SectionFieldAdapter(mapper));
                return new RecipeSet(__typename, new Fragments(fragment));
            }
        }

        /**
         * Only __typename is null-checked.
         */
        public RecipeSet(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof RecipeSet) {
                RecipeSet recipeSet = (RecipeSet) obj;
                if (!this.__typename.equals(recipeSet.__typename) || !this.fragments.equals(recipeSet.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("RecipeSet{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.recipesDinner, read from recipesByDaypart with $dinnerRecipesLimit (13
     * in Variables) and category DINNER. Data.Mapper reads this list through ModuleFetcher instead
     * of an inline lambda.
     */
    public static final class RecipesDinner {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the RecipeFragment for a dinner recipe. It is read with LessonFieldAdapter.
         */
        public static final class Fragments {
            public final RecipeFragment recipeFragment;

            public RecipeFragment recipeFragment() {
              return this.recipeFragment;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Gives itself to LessonFieldAdapter and keeps one RecipeFragment.Mapper as a public
             * field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final RecipeFragment.Mapper recipeFragmentMapper = new RecipeFragment.Mapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((RecipeFragment) reader.readFragment(FIELDS[0], new LessonFieldAdapter(this)));
                }
            }

            public Fragments(RecipeFragment recipeFragment) {
                if (recipeFragment == null) {
                    throw new NullPointerException("recipeFragment == null");
                }
                this.recipeFragment = recipeFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.recipeFragment.equals(((Fragments) obj).recipeFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.recipeFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{recipeFragment=");
                    l.append(this.recipeFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RecipesDinner> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final RecipesDinner map(ResponseReader reader) {
                // Reads __typename, then the RecipeFragment with a new LessonFieldAdapter, and
                // wraps it before building RecipesDinner.
                String __typename = reader.readString(RecipesDinner.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                RecipeFragment fragment = (RecipeFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new LessonFieldAdapter(mapper));
                return new RecipesDinner(__typename, new Fragments(fragment));
            }
        }

        /**
         * Rejects a null __typename only.
         */
        public RecipesDinner(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof RecipesDinner) {
                RecipesDinner recipesDinner = (RecipesDinner) obj;
                if (!this.__typename.equals(recipesDinner.__typename) || !this.fragments.equals(recipesDinner.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("RecipesDinner{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.workoutCollections, read from workoutCollectionByDaypart with
     * $collectionsLimit (10 in Variables). Data.Mapper reads this list through
     * ChallengeFragmentReader, which is given the whole Data.Mapper.
     */
    public static final class WorkoutCollection {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the SmallCollectionFragment for a workout collection. MeditationCollection holds
         * the same fragment type in its own class.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Gives itself to ProgramSectionAdapter and keeps one SmallCollectionFragment.Mapper
             * as a public field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((SmallCollectionFragment) reader.readFragment(FIELDS[0], new ProgramSectionAdapter(this)));
                }
            }

            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                }
                this.smallCollectionFragment = smallCollectionFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.smallCollectionFragment.equals(((Fragments) obj).smallCollectionFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.smallCollectionFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{smallCollectionFragment=");
                    l.append(this.smallCollectionFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<WorkoutCollection> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final WorkoutCollection map(ResponseReader reader) {
                // Reads __typename, then the SmallCollectionFragment with a new
                // ProgramSectionAdapter.
                String __typename = reader.readString(WorkoutCollection.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                SmallCollectionFragment fragment = (SmallCollectionFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ProgramSectionAdapter(mapper));
                return new WorkoutCollection(__typename, new Fragments(fragment));
            }
        }

        /**
         * Checks __typename; fragments is stored as passed.
         */
        public WorkoutCollection(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof WorkoutCollection) {
                WorkoutCollection workoutCollection = (WorkoutCollection) obj;
                if (!this.__typename.equals(workoutCollection.__typename) || !this.fragments.equals(workoutCollection.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("WorkoutCollection{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The root result: one nullable quiz and nine non-null lists, one for each aliased root field.
     * Apart from its cached hashCode and toString, it is immutable once built. Data.Mapper builds
     * it from a ResponseReader.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Index order is a contract. Entry i is read by Data.Mapper.map() and becomes constructor
         * argument i. It also follows the order of the aliases in QUERY_DOCUMENT. Adding, removing
         * or reordering an entry means changing all three places.
         */
        public static final ResponseField[] FIELDS;
        /**
         * These fields cache hashCode and toString. Neither cache is ever cleared.
         */
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        /**
         * Elements are HealthTip wrappers; the list object is stored as the reader built it.
         */
        public final List<HealthTip> healthTips;

        public List<HealthTip> healthTips() {
          return this.healthTips;
        }
        public final List<MeditationCollection> meditationCollection;

        public List<MeditationCollection> meditationCollection() {
          return this.meditationCollection;
        }
        public final List<MeditationSong> meditationSongs;

        public List<MeditationSong> meditationSongs() {
          return this.meditationSongs;
        }
        /**
         * newWorkouts and recipeSet have no accessor methods; code reads them through their public
         * final fields.
         */
        public final List<NewWorkout> newWorkouts;
        /**
         * The only nullable member. Data.FIELDS[0] marks it optional and the constructor stores it
         * without a check, so callers of quiz() must handle null.
         */
        public final Quiz2 quiz;

        public Quiz2 quiz() {
          return this.quiz;
        }
        public final List<RecipeSet> recipeSet;
        public final List<RecipesDinner> recipesDinner;

        public List<RecipesDinner> recipesDinner() {
          return this.recipesDinner;
        }
        public final List<WorkoutCollection> workoutCollections;

        public List<WorkoutCollection> workoutCollections() {
          return this.workoutCollections;
        }
        public final List<WorkoutsLow> workoutsLow;

        public List<WorkoutsLow> workoutsLow() {
          return this.workoutsLow;
        }
        public final List<WorkoutSet> workoutSet;

        public List<WorkoutSet> workoutSet() {
          return this.workoutSet;
        }

        static {
            // Builds FIELDS once at class load. A variable argument is stored as a map whose kind
            // is Variable and whose variableName names the Variables key. A literal such as
            // fixedLimit is stored as the plain value, and category lists are stored as the
            // strings shown.
            ResponseField[] fields = new ResponseField[10];
            // An object field, not a list, and the only entry whose optional flag is true; this is
            // what lets a reply carry a null quiz.
            fields[0] = ResponseField.forObject("quiz", "todayQuiz", null, true, Collections.emptyList());
            UnmodifiableMapBuilder workoutsLowArguments = new UnmodifiableMapBuilder(2);
            // limit refers to $workoutsLimit, so this list's size request follows Variables.
            workoutsLowArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "workoutsLimit").build());
            workoutsLowArguments.put("categories", "[LOW_INTENSITY]");
            fields[1] = ResponseField.forList("workoutsLow", "workoutsByDaypart", workoutsLowArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder workoutSetArguments = new UnmodifiableMapBuilder(2);
            // One boxed 5 is shared by workoutSet and recipeSet, to match the literal limit: 5 in
            // both QUERY_DOCUMENT selections. Changing only one side makes the field arguments
            // disagree with the query that is sent.
            Integer fixedLimit = 5;
            workoutSetArguments.put("limit", fixedLimit);
            workoutSetArguments.put("categories", "[EVENING]");
            fields[2] = ResponseField.forList("workoutSet", "workoutsByDaypart", workoutSetArguments.build(), false, Collections.emptyList());
            // newWorkouts takes no arguments, so its argument map is null.
            fields[3] = ResponseField.forList("newWorkouts", "newWorkouts", null, false, Collections.emptyList());
            UnmodifiableMapBuilder workoutCollectionsArguments = new UnmodifiableMapBuilder(1);
            // collectionsLimit is also used at index 7 for meditationCollection, so both
            // collection lists share the value 10.
            workoutCollectionsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[4] = ResponseField.forList("workoutCollections", "workoutCollectionByDaypart", workoutCollectionsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder healthTipsArguments = new UnmodifiableMapBuilder(1);
            // healthTipsLimit is 2 in Variables, the smallest of the five limits.
            healthTipsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "healthTipsLimit").build());
            fields[5] = ResponseField.forList("healthTips", "healthTipByDaypart", healthTipsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder meditationSongsArguments = new UnmodifiableMapBuilder(1);
            // meditationSongsLimit is 10 in Variables.
            meditationSongsArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "meditationSongsLimit").build());
            fields[6] = ResponseField.forList("meditationSongs", "meditationByDaypart", meditationSongsArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder meditationCollectionArguments = new UnmodifiableMapBuilder(1);
            meditationCollectionArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionsLimit").build());
            fields[7] = ResponseField.forList("meditationCollection", "meditationCollectionByDaypart", meditationCollectionArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder recipesDinnerArguments = new UnmodifiableMapBuilder(2);
            // dinnerRecipesLimit is 13, and the DINNER category keeps this list apart from
            // recipeSet on the same server field.
            recipesDinnerArguments.put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "dinnerRecipesLimit").build());
            recipesDinnerArguments.put("categories", "[DINNER]");
            fields[8] = ResponseField.forList("recipesDinner", "recipesByDaypart", recipesDinnerArguments.build(), false, Collections.emptyList());
            UnmodifiableMapBuilder recipeSetArguments = new UnmodifiableMapBuilder(1);
            recipeSetArguments.put("limit", fixedLimit);
            // recipeSet sends only the shared literal limit, with no categories.
            fields[9] = ResponseField.forList("recipeSet", "recipesByDaypart", recipeSetArguments.build(), false, Collections.emptyList());
            // FIELDS is assigned only after all ten entries are set.
            FIELDS = fields;
        }

        /**
         * Holds one mapper per root field, created with the Data.Mapper and reused for every
         * element of its list. Fields 1, 2, 3 and 9 are read with inline lambdas. Fields 4 to 8
         * use named list readers, each given this Data.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final HealthTip.Mapper healthTipsFieldMapper = new HealthTip.Mapper();
            public final MeditationCollection.Mapper meditationCollectionFieldMapper = new MeditationCollection.Mapper();
            public final MeditationSong.Mapper meditationSongsFieldMapper = new MeditationSong.Mapper();
            public final NewWorkout.Mapper newWorkoutsFieldMapper = new NewWorkout.Mapper();
            public final Quiz2.Mapper quizFieldMapper = new Quiz2.Mapper();
            public final RecipeSet.Mapper recipeSetFieldMapper = new RecipeSet.Mapper();
            public final RecipesDinner.Mapper recipesDinnerFieldMapper = new RecipesDinner.Mapper();
            public final WorkoutCollection.Mapper workoutCollectionsFieldMapper = new WorkoutCollection.Mapper();
            public final WorkoutSet.Mapper workoutSetFieldMapper = new WorkoutSet.Mapper();
            public final WorkoutsLow.Mapper workoutsLowFieldMapper = new WorkoutsLow.Mapper();

            @Override
            public final Data map(ResponseReader reader) {
                // readObject gives the nested quiz reader to quizFieldMapper.map. The constructor
                // accepts whatever comes back, including null.
                Quiz2 quiz = (Quiz2) reader.readObject(Data.FIELDS[0], (ResponseReader.ObjectReader) r -> quizFieldMapper.map(r));
                // Each list item is read as an object and mapped by workoutsLowFieldMapper.
                // Indexes 2, 3 and 9 follow the same pattern with their own mappers.
                List workoutsLow = reader.readList(Data.FIELDS[1], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutsLowFieldMapper.map(r)));
                List workoutSet = reader.readList(Data.FIELDS[2], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> workoutSetFieldMapper.map(r)));
                List newWorkouts = reader.readList(Data.FIELDS[3], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> newWorkoutsFieldMapper.map(r)));
                // The named readers receive this Data.Mapper, whose per-field mappers are public
                // fields.
                List workoutCollections = reader.readList(Data.FIELDS[4], new ChallengeFragmentReader(this));
                List healthTips = reader.readList(Data.FIELDS[5], new QuizAnswerFetcher(this));
                List meditationSongs = reader.readList(Data.FIELDS[6], new PartFetcher(this));
                List meditationCollection = reader.readList(Data.FIELDS[7], new QuestionFetcher(this));
                List recipesDinner = reader.readList(Data.FIELDS[8], new ModuleFetcher(this));
                List recipeSet = reader.readList(Data.FIELDS[9], (ResponseReader.ListReader) li -> li.readObject((ResponseReader.ObjectReader) r -> recipeSetFieldMapper.map(r)));
                // A null list makes the constructor throw a NullPointerException that names it;
                // quiz alone may be null.
                return new Data(quiz, workoutsLow, workoutSet, newWorkouts, workoutCollections, healthTips, meditationSongs, meditationCollection, recipesDinner, recipeSet);
            }
        }

        /**
         * Checks the nine lists in parameter order, so when several are null, the exception names
         * the first one in that order. List contents are not checked.
         */
        public Data(Quiz2 quiz, List<WorkoutsLow> workoutsLow, List<WorkoutSet> workoutSet, List<NewWorkout> newWorkouts, List<WorkoutCollection> workoutCollections, List<HealthTip> healthTips, List<MeditationSong> meditationSongs, List<MeditationCollection> meditationCollection, List<RecipesDinner> recipesDinner, List<RecipeSet> recipeSet) {
            this.quiz = quiz;
            if (workoutsLow == null) {
                throw new NullPointerException("workoutsLow == null");
            }
            this.workoutsLow = workoutsLow;
            if (workoutSet == null) {
                throw new NullPointerException("workoutSet == null");
            }
            this.workoutSet = workoutSet;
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
            if (meditationSongs == null) {
                throw new NullPointerException("meditationSongs == null");
            }
            this.meditationSongs = meditationSongs;
            if (meditationCollection == null) {
                throw new NullPointerException("meditationCollection == null");
            }
            this.meditationCollection = meditationCollection;
            if (recipesDinner == null) {
                throw new NullPointerException("recipesDinner == null");
            }
            this.recipesDinner = recipesDinner;
            if (recipeSet == null) {
                throw new NullPointerException("recipeSet == null");
            }
            this.recipeSet = recipeSet;
        }

        /**
         * Compares quiz null-safely, then the nine lists with List.equals, which compares elements
         * pairwise in order using each wrapper's equals. The && chain stops at the first mismatch.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                Quiz2 quiz2 = this.quiz;
                if (((quiz2 == null ? data.quiz == null : quiz2.equals(data.quiz)) && this.workoutsLow.equals(data.workoutsLow) && this.workoutSet.equals(data.workoutSet) && this.newWorkouts.equals(data.newWorkouts) && this.workoutCollections.equals(data.workoutCollections) && this.healthTips.equals(data.healthTips) && this.meditationSongs.equals(data.meditationSongs) && this.meditationCollection.equals(data.meditationCollection) && this.recipesDinner.equals(data.recipesDinner) && this.recipeSet.equals(data.recipeSet)) == false) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        /**
         * Folds the ten members from left to right, using the XOR 1000003 then multiply by 1000003
         * step of the wrappers, and int overflow wraps. A null quiz counts as 0. The chain then
         * starts from (0 ^ 1000003) * 1000003 = 1000006000009, which wraps to -721379959 before
         * the workoutsLow hash is XORed in.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                Quiz2 quiz2 = this.quiz;
                this.hashCode = (((((((((((((((((((quiz2 == null ? 0 : quiz2.hashCode()) ^ 1000003) * 1000003) ^ this.workoutsLow.hashCode()) * 1000003) ^ this.workoutSet.hashCode()) * 1000003) ^ this.newWorkouts.hashCode()) * 1000003) ^ this.workoutCollections.hashCode()) * 1000003) ^ this.healthTips.hashCode()) * 1000003) ^ this.meditationSongs.hashCode()) * 1000003) ^ this.meditationCollection.hashCode()) * 1000003) ^ this.recipesDinner.hashCode()) * 1000003) ^ this.recipeSet.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        /**
         * Builds one string from all ten members on the first call and caches it. Building it also
         * builds and caches every nested wrapper's string.
         */
        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder l = new StringBuilder("Data{quiz=");
                l.append(this.quiz);
                l.append(", workoutsLow=");
                l.append(this.workoutsLow);
                l.append(", workoutSet=");
                l.append(this.workoutSet);
                l.append(", newWorkouts=");
                l.append(this.newWorkouts);
                l.append(", workoutCollections=");
                l.append(this.workoutCollections);
                l.append(", healthTips=");
                l.append(this.healthTips);
                l.append(", meditationSongs=");
                l.append(this.meditationSongs);
                l.append(", meditationCollection=");
                l.append(this.meditationCollection);
                l.append(", recipesDinner=");
                l.append(this.recipesDinner);
                l.append(", recipeSet=");
                l.append(this.recipeSet);
                l.append("}");
                this.$toString = l.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.meditationCollection, read from meditationCollectionByDaypart with
     * $collectionsLimit (10 in Variables). Data.Mapper reads this list through QuestionFetcher.
     */
    public static final class MeditationCollection {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds a SmallCollectionFragment, the same type as WorkoutCollection.Fragments, but it is
         * read with ExperimentListFragmentAdapter.
         */
        public static final class Fragments {
            public final SmallCollectionFragment smallCollectionFragment;

            public SmallCollectionFragment smallCollectionFragment() {
              return this.smallCollectionFragment;
            }
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Gives itself to ExperimentListFragmentAdapter and keeps its own
             * SmallCollectionFragment.Mapper.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SmallCollectionFragment.Mapper smallCollectionFragmentMapper = new SmallCollectionFragment.Mapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((SmallCollectionFragment) reader.readFragment(FIELDS[0], new ExperimentListFragmentAdapter(this)));
                }
            }

            public Fragments(SmallCollectionFragment smallCollectionFragment) {
                if (smallCollectionFragment == null) {
                    throw new NullPointerException("smallCollectionFragment == null");
                }
                this.smallCollectionFragment = smallCollectionFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.smallCollectionFragment.equals(((Fragments) obj).smallCollectionFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.smallCollectionFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{smallCollectionFragment=");
                    l.append(this.smallCollectionFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<MeditationCollection> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final MeditationCollection map(ResponseReader reader) {
                // Reads __typename, then the fragment with a new ExperimentListFragmentAdapter for
                // each element.
                String __typename = reader.readString(MeditationCollection.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                SmallCollectionFragment fragment = (SmallCollectionFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ExperimentListFragmentAdapter(mapper));
                return new MeditationCollection(__typename, new Fragments(fragment));
            }
        }

        /**
         * Rejects a null __typename; fragments is not checked.
         */
        public MeditationCollection(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof MeditationCollection) {
                MeditationCollection meditationCollection = (MeditationCollection) obj;
                if (!this.__typename.equals(meditationCollection.__typename) || !this.fragments.equals(meditationCollection.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("MeditationCollection{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One element of Data.meditationSongs, read from meditationByDaypart with
     * $meditationSongsLimit (10 in Variables). Data.Mapper reads this list through PartFetcher.
     */
    public static final class MeditationSong {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeMemoized;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        /**
         * Holds the SongFragment for one meditation song. It is read with ProgressFragmentAdapter.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeMemoized;
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }

            /**
             * Gives itself to ProgressFragmentAdapter and keeps one
             * SongFragment.SongFragmentMapper as a public field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    return new Fragments((SongFragment) reader.readFragment(FIELDS[0], new ProgressFragmentAdapter(this)));
                }
            }

            public Fragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.songFragment.equals(((Fragments) obj).songFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCode = this.songFragment.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder l = new StringBuilder("Fragments{songFragment=");
                    l.append(this.songFragment);
                    l.append("}");
                    this.$toString = l.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<MeditationSong> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final MeditationSong map(ResponseReader reader) {
                // Reads __typename, then the SongFragment with a new ProgressFragmentAdapter, and
                // wraps it before building MeditationSong.
                String __typename = reader.readString(MeditationSong.FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                SongFragment fragment = (SongFragment) reader.readFragment(Fragments.Mapper.FIELDS[0], new ProgressFragmentAdapter(mapper));
                return new MeditationSong(__typename, new Fragments(fragment));
            }
        }

        /**
         * Only __typename is checked for null.
         */
        public MeditationSong(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof MeditationSong) {
                MeditationSong meditationSong = (MeditationSong) obj;
                if (!this.__typename.equals(meditationSong.__typename) || !this.fragments.equals(meditationSong.fragments)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("MeditationSong{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

  /**
   * Every parse overload ends here. The reply stream, this operation and the adapters go to
   * SimpleOperationResponseParser.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
   */
  @Override
  public Response parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Always sends the full query text and never asks for a persisted query. The no-argument
   * overload below uses the same two flags.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
