/*
 * Describes the TodayTabChallenges GraphQL query to the Apollo runtime and turns its JSON response
 * into immutable Java objects. composeRequestBody builds the request from this operation, and the
 * parse overloads hand the reply to SimpleOperationResponseParser, which uses the DataMapper from
 * responseFieldMapper. DataMapper reads the aliased challenges list, and each item becomes a
 * Challenge holding its __typename and a Fragments wrapper around a ChallengeCollectionFragment.
 * The static FIELDS tables have to mirror the document text, because values are read by those
 * response names. Data, Challenge and Fragments cache toString and hashCode after first use.
 */
package app.today;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;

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
import com.welvolor.lorbetra.apolloqraphql.fragment.ChallengeCollectionFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TodayTabChallengesQuery implements Query<TodayTabChallengesQuery.Data, TodayTabChallengesQuery.Data, Operation.Variables> {

    /**
     * Minified once at class load. It holds the operation plus the two fragments it spreads,
     * challengeCollectionFragment and workoutFragment. Aliases such as challenges:
     * challengeByDaypart and main_video:video rename fields, so the JSON keys follow the left-hand
     * names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TodayTabChallenges {\n" +
            "  challenges: challengeByDaypart(limit: 10) {\n" +
            "    __typename\n" +
            "    ...challengeCollectionFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment challengeCollectionFragment on ChallengeType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  userChallengeCompleted\n" +
            "  userChallengeCurrentDay\n" +
            "  title\n" +
            "  description\n" +
            "  longDescription\n" +
            "  image {\n" +
            "    __typename\n" +
            "    square\n" +
            "    thumb\n" +
            "  }\n" +
            "  trailer {\n" +
            "    __typename\n" +
            "    landscape\n" +
            "  }\n" +
            "  workoutsCount\n" +
            "  workouts {\n" +
            "    __typename\n" +
            "    ...workoutFragment\n" +
            "  }\n" +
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
            "}");
    /**
     * The returned string equals the operation name declared at the top of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "TodayTabChallenges";
        }
    };

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Passes the caller's flags to Apollo's composer; the no-flag overloads at the end of the
     * class fix them at autoPersistQueries false and withQueryDocument true.
     */
    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * A fresh DataMapper per call, so each parse gets its own mapper chain.
     */
    @Override
    public final ResponseFieldMapper<TodayTabChallengesQuery.Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Constant id string, returned unchanged on every call; it does not depend on variables
     * because the query has none.
     */
    @Override
    public final String operationId() {
        return "4fe3741f2ffb7611c525d89ee7d47705abda054f6bb19341ff3d847cc1511015";
    }

    /**
     * The query takes no variables: limit 10 is written both into QUERY_DOCUMENT and into
     * Data.FIELDS, and the two must agree.
     */
    @Override
    public final Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Data already is the wrapped type, so the parsed value passes through unchanged.
     */
    @Override
    public final TodayTabChallengesQuery.Data wrapData(TodayTabChallengesQuery.Data data) {
        return (Data) data;
    }

    /**
     * One element of the challenges list: the object's __typename plus the fragment data read from
     * the same JSON object.
     */
    public static final class Challenge {
        public static final ResponseField[] FIELDS;
        public final String typename;
        public final Challenge.Fragments fragments;

        public Challenge.Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is null-checked here; a missing fragment is rejected earlier, by the
         * Fragments constructor.
         */
        public Challenge(String typename, Challenge.Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            // Built on the first call and stored in a volatile field; later calls return the
            // stored string.
            if(this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Challenge{__typename=").append(this.typename).append(", fragments=").append(this.fragments)
                        .append("}").toString();
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = true;
            if(o == this) {
                return true;
            } else if(!(o instanceof Challenge)) {
                return false;
            } else {
                TodayTabChallengesQuery.Challenge challenge = (TodayTabChallengesQuery.Challenge)o;
                // Equal only when both __typename and fragments are equal; result is always true
                // at this point, so the ternary yields true or false.
                return this.typename.equals(challenge.typename) && this.fragments.equals(challenge.fragments)?result:false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Worked through: h starts at 1, becomes 1000003, is XORed with the typename hash,
                // multiplied by 1000003 again (wrapping on int overflow), then XORed with the
                // fragments hash. With both hashes 0 the result is 1000003 * 1000003 wrapped to
                // int, which is -721379959.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // cachedHashCode is written before the volatile flag, so a thread that sees
                // hashCodeComputed true also sees the stored value.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // Both entries describe __typename; ChallengeMapper reads only index 0.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Builds one Challenge from a reader positioned on a single list item.
         */
        public static final class ChallengeMapper implements ResponseFieldMapper<TodayTabChallengesQuery.Challenge> {
            public final Challenge.Fragments.Mapper fragmentsFieldMapper = new Challenge.Fragments.Mapper();

            public ChallengeMapper() {
            }

            @Override
            public TodayTabChallengesQuery.Challenge map(ResponseReader responseReader) {
                String __typename = responseReader.readString(TodayTabChallengesQuery.Challenge.FIELDS[0]);
                // Reads the fragment through a QuizOptionReader built around fragmentsFieldMapper,
                // using the fragment field from Fragments.Mapper.FIELDS, and casts the result to
                // ChallengeCollectionFragment.
                ChallengeCollectionFragment challengeCollectionFragment = (ChallengeCollectionFragment) responseReader.readFragment(Challenge.Fragments.Mapper.FIELDS[0], new QuizOptionReader(this.fragmentsFieldMapper));
                // A null fragment makes this constructor throw NullPointerException, so reading
                // the whole item fails.
                Challenge.Fragments fragments = new Challenge.Fragments(challengeCollectionFragment);
                return new TodayTabChallengesQuery.Challenge(__typename, fragments);
            }
        }

        /**
         * Holds the spread fragments of a Challenge, here only challengeCollectionFragment.
         */
        public static final class Fragments {
            public final ChallengeCollectionFragment challengeCollectionFragment;

            public ChallengeCollectionFragment challengeCollectionFragment() {
              return this.challengeCollectionFragment;
            }
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public Fragments(ChallengeCollectionFragment challengeCollectionFragment) {
                if (challengeCollectionFragment == null) {
                    throw new NullPointerException("challengeCollectionFragment == null");
                }
                this.challengeCollectionFragment = challengeCollectionFragment;
            }

            @Override
            public String toString() {
                if(this.cachedToString == null) {
                    this.cachedToString = new StringBuilder("Fragments{challengeCollectionFragment=").append(this.challengeCollectionFragment).append("}")
                            .toString();
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else if(!(o instanceof Challenge.Fragments)) {
                    return false;
                } else {
                    Challenge.Fragments fragments = (Challenge.Fragments)o;
                    // Equality rests on the fragment alone.
                    return this.challengeCollectionFragment.equals(fragments.challengeCollectionFragment);
                }
            }

            @Override
            public int hashCode() {
                // Same scheme as Challenge.hashCode with a single field: 1000003 XOR the fragment
                // hash, which gives 1000003 when the fragment hashes to 0.
                if(!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.challengeCollectionFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Challenge.Fragments> {
                /**
                 * A single fragment field named __typename; ChallengeMapper reads its fragment
                 * through this same entry.
                 */
                public static final ResponseField[] FIELDS  = new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Mapper for the fragment's own fields; QuizOptionReader receives this whole
                 * Mapper, so this field is reachable from there.
                 */
                public final ChallengeCollectionFragment.Mapper challengeCollectionFragmentFieldMapper = new ChallengeCollectionFragment.Mapper();

                public Mapper() {
                }

                @Override
                public Challenge.Fragments map(ResponseReader responseReader) {
                    // Performs the same fragment read as ChallengeMapper but yields only the
                    // Fragments, not a Challenge.
                    ChallengeCollectionFragment challengeCollectionFragment = (ChallengeCollectionFragment)responseReader.readFragment(FIELDS[0], new QuizOptionReader(this));
                    return new Challenge.Fragments(challengeCollectionFragment);
                }
            }
        }
    }

    /**
     * Root of the response: the challenges list found under the data key.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
            throw new UnsupportedOperationException("Data is read-only");
        }

        public static final ResponseField[] FIELDS;
        public final List<TodayTabChallengesQuery.Challenge> challenges;

        public List<TodayTabChallengesQuery.Challenge> challenges() {
          return this.challenges;
        }
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * A null list is refused; an empty list is accepted.
         */
        public Data(List<TodayTabChallengesQuery.Challenge> challenges) {
            if (challenges == null) {
                throw new NullPointerException("challenges == null");
            }
            this.challenges = challenges;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{challenges=").append(challenges).append("}").toString();
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof Data)) {
                return false;
            } else {
                Data data = (Data)o;
                // Compares list contents element by element through List.equals, so order matters.
                return this.challenges.equals(data.challenges);
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.challenges.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // Built at class load: one non-optional list field whose response name is challenges
            // and whose server field is challengeByDaypart, with the argument map {limit: 10}.
            ResponseField[] responseFieldArray = new ResponseField[1];

            // A one-entry argument map; its value must match the limit written in QUERY_DOCUMENT.
            UnmodifiableMapBuilder dataWrapper = new UnmodifiableMapBuilder(1);
            dataWrapper.put("limit", 10);

            responseFieldArray[0] = ResponseField.forList("challenges", "challengeByDaypart", dataWrapper.build(), false, Collections.emptyList());
            FIELDS = responseFieldArray;
        }

        /**
         * Entry mapper returned by responseFieldMapper(); it holds one ChallengeMapper that is
         * reused for every list item.
         */
        public static final class DataMapper implements ResponseFieldMapper<TodayTabChallengesQuery.Data> {
            public final Challenge.ChallengeMapper challengesFieldMapper = new TodayTabChallengesQuery.Challenge.ChallengeMapper();

            public DataMapper() {
            }

            @Override
            public TodayTabChallengesQuery.Data map(ResponseReader responseReader) {
                // Each list item goes to a DailyActionFetcher built around this DataMapper, which
                // makes challengesFieldMapper reachable from there.
                List challenges = responseReader.readList(TodayTabChallengesQuery.Data.FIELDS[0], new DailyActionFetcher(this));
                // If readList returns null, the Data constructor throws NullPointerException.
                return new TodayTabChallengesQuery.Data(challenges);
            }
        }
    }

  /**
   * Every parse overload ends here, where SimpleOperationResponseParser reads the JSON with this
   * operation's mappers.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Overloads without adapters use ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document and makes no persisted-query attempt.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
