/*
 * Describes a GraphQL read, with no variables, for the quizzes returned by
 * quizzesForNotifications, and turns the JSON reply into value objects. Apollo builds the request
 * from the query text, name and EMPTY_VARIABLES, and parse passes the reply to
 * SimpleOperationResponseParser with a new DataMapper. DataMapper reads the list, which may be
 * null, through NextQuizzesDataFetcher. For each quiz, QuizzesForNotificationMapper reads
 * __typename and FragmentsMapper then reads the quiz fragment from the same reader. toString and
 * hashCode results are cached per object after the first call.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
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

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class NextQuizzesQuery implements Query<NextQuizzesQuery.Data, NextQuizzesQuery.Data, Operation.Variables> {
    /**
     * Minified once at class load. quizFragment nests quizCategory for the category, and
     * quizOptionFragment is spread under both quizOptions and selectedOption, so both share one
     * set of option fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NextQuizzes {\n  quizzesForNotifications {\n    __typename\n    ...quizFragment\n  }\n}\nfragment quizFragment on QuizType {\n  __typename\n  category {\n    __typename\n    ...quizCategory\n  }\n  explanation\n  explanationPicture\n  id\n  picture\n  question\n  quizOptions {\n    __typename\n    ...quizOptionFragment\n  }\n  resourceType\n  selectedOption {\n    __typename\n    ...quizOptionFragment\n  }\n}\nfragment quizCategory on QuizzesCategoryType {\n  __typename\n  id\n  name\n}\nfragment quizOptionFragment on QuizOptionType {\n  __typename\n  correct\n  id\n  name\n}");
    /**
     * Assigned once in the static block near the end of the class and shared by all instances.
     */
    public static final OperationName OPERATION_NAME;

    /**
     * Root of the reply. Its one list may be null because the field is declared optional, and
     * equals and hashCode allow for that.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * One descriptor: the quizzesForNotifications list, optional (true), with no arguments or
         * conditions.
         */
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * With $hashCodeMemoized this caches the first hashCode() result; volatile makes the
         * stored value visible to other threads.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Built by the first toString() call and reused afterwards.
         */
        public transient volatile String $toString;
        /**
         * Read directly as a public final field; it may be null, since the constructor stores
         * whatever readList returned.
         */
        public final List<QuizzesForNotification> quizzesForNotifications;

        /**
         * Turns the top-level reply into Data; responseFieldMapper() creates a new one on each
         * call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final QuizzesForNotification.QuizzesForNotificationMapper quizzesForNotificationFieldMapper = new QuizzesForNotification.QuizzesForNotificationMapper();

            public DataMapper() {
            }

            @Override
            public final Data map(ResponseReader responseReader) {
                // Each element is read through NextQuizzesDataFetcher, which receives this mapper.
                // The raw List goes to Data without a type check.
                List list = responseReader.readList(Data.RESPONSE_FIELDS[0], new NextQuizzesDataFetcher(this));
                return new Data(list);
            }
        }

        static {
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forList("quizzesForNotifications", "quizzesForNotifications", null, true, Collections.emptyList())};
        }

        public Data(List<QuizzesForNotification> quizzesForNotifications) {
            this.quizzesForNotifications = quizzesForNotifications;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("Data{quizzesForNotifications=").append(this.quizzesForNotifications).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data data = (Data) o;
                // Null-safe: two null lists are equal, a single null is not, and otherwise
                // List.equals compares the elements in order.
                if (this.quizzesForNotifications == null) {
                    if (data.quizzesForNotifications != null) {
                        return false;
                    }
                } else if (!this.quizzesForNotifications.equals(data.quizzesForNotifications)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // A null list counts as 0, giving 1000003. A list with one element hashing to 0
                // has List.hashCode 31, and 1000003 ^ 31 = 1000028.
                this.$hashCode = (h * 1000003) ^ (this.quizzesForNotifications == null ? 0 : this.quizzesForNotifications.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One quiz in the list: its GraphQL __typename plus the quiz fragment read from the same JSON
     * object.
     */
    public static final class QuizzesForNotification {
        public static final ResponseField[] RESPONSE_FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        /**
         * Raw __typename string; the constructor rejects null.
         */
        public final String p_typename;

        /**
         * Builds one quiz from a reader positioned on it; DataMapper keeps one instance in its
         * field.
         */
        public static final class QuizzesForNotificationMapper implements ResponseFieldMapper<QuizzesForNotification> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final QuizzesForNotification map(ResponseReader responseReader) {
                // Left-to-right argument evaluation reads __typename before the fragment mapper
                // reads from the same reader.
                return new QuizzesForNotification(responseReader.readString(QuizzesForNotification.RESPONSE_FIELDS[0]), (Fragments) this.fragmentsFieldMapper.map(responseReader));
            }
        }

        static {
            // Both entries describe __typename, and map reads only the one at index 0.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public QuizzesForNotification(String p_typename, Fragments fragments) {
            // A quiz with no __typename fails here, with a message that names the GraphQL field.
            if (p_typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.p_typename = p_typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("QuizzesForNotification{__typename=").append(this.p_typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof QuizzesForNotification) {
                QuizzesForNotification quizzesForNotification = (QuizzesForNotification) o;
                // Equal only when the type names match and then the fragments match.
                return this.p_typename.equals(quizzesForNotification.p_typename) && this.fragments.equals(quizzesForNotification.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Folds in the type name, then the fragments, multiplying by 1000003 each time;
                // int overflow wraps, and the wrapped value is used as is.
                this.$hashCode = ((h * 1000003) ^ this.p_typename.hashCode()) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Wraps the quizFragment data of one quiz; the constructor requires it to be non-null.
         */
        public static final class Fragments {
            public volatile transient int $hashCode;
            public volatile transient boolean $hashCodeMemoized;
            public volatile transient String $toString;
            public final QuizFragment quizFragment;

            public QuizFragment quizFragment() {
              return this.quizFragment;
            }

            /**
             * Reads the quiz fragment for the current element; QuizzesForNotificationMapper calls
             * it after reading __typename.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS;
                public final QuizFragment.QuizFragmentMapper quizFragmentFieldMapper = new QuizFragment.QuizFragmentMapper();

                static {
                    // Fragment descriptor keyed on __typename with no conditions attached.
                    RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }

                public FragmentsMapper() {
                }

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // Casts what NextQuizzesItemMapper builds to QuizFragment; if that is null,
                    // the constructor below throws.
                    return new Fragments((QuizFragment) responseReader.readFragment(RESPONSE_FIELDS[0], new NextQuizzesItemMapper(this)));
                }
            }

            /**
             * Null fragment data throws here, so equals and hashCode can use quizFragment without
             * a check.
             */
            public Fragments(QuizFragment quizFragment) {
                if (quizFragment == null) {
                    throw new NullPointerException("quizFragment == null");
                }
                this.quizFragment = quizFragment;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = new StringBuilder("Fragments{quizFragment=").append(this.quizFragment).append("}").toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Delegates to QuizFragment.equals; anything that is not a Fragments, null
                    // included, compares unequal.
                    return this.quizFragment.equals(((Fragments) o).quizFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    // With h = 1 the mask is 1000003, so a fragment hashing to 1000003 gives 0,
                    // and one hashing to 0 gives 1000003.
                    this.$hashCode = this.quizFragment.hashCode() ^ (h * 1000003);
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }
    }

    static {
        OPERATION_NAME = new OperationName() {
            @Override
            public final String name() {
                // Matches the operation name written in QUERY_DOCUMENT.
                return "NextQuizzes";
            }
        };
    }

    @Override
    public final String operationId() {
        // A fixed string, the same for every instance; OperationRequestBodyComposer can use it
        // when persisted queries are requested.
        return "4c0ff8a96e685e9820686753e92f740abd6bc1f2314779e551442b37e3f1658b";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final Operation.Variables variables() {
        // The query declares no variables, so the shared Operation.EMPTY_VARIABLES is returned for every instance.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper on each call, so separate parses share no mapper objects.
        return new Data.DataMapper();
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final NextQuizzesQuery.Data wrapData(NextQuizzesQuery.Data data) {
        // Data is already the wrapped type, so the object is returned unchanged.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The caller picks both flags here; the overloads at the end of the class fix them to
        // false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here, handing this operation to the parser.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses Apollo's default scalar adapters when none are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries false and withQueryDocument true, so the body carries the full query
    // text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
