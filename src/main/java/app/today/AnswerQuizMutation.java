/*
 * Describes one GraphQL mutation that sends a single answerId variable as the quizOptionId
 * argument of createUserQuizOption, then maps the reply into immutable value objects. The
 * constructor checks the id and wraps it in Variables, whose marshaller writes it into the request
 * body that OperationRequestBodyComposer builds. Replies go through the parse overloads into
 * SimpleOperationResponseParser, which uses responseFieldMapper: DataMapper reads the nullable
 * createUserQuizOption object through CreateUserQuizOptionReader, which yields a typename and an
 * optional message. Data and CreateUserQuizOption compute their hash codes and string forms on
 * first use and reuse them after that.
 */
package app.today;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnswerQuizMutation implements Mutation<AnswerQuizMutation.Data, AnswerQuizMutation.Data, Operation.Variables> {
    /**
     * Fixed operation name returned by name(); it matches the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "answerQuiz";
        }
    };
    /**
     * Minified once, when the class loads. The document declares answerId as a non-null String, so
     * the value Variables writes must never be null; the constructor enforces this.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation answerQuiz($answerId: String!) {\n" + "  createUserQuizOption(quizOptionId: $answerId) {\n" + "    __typename\n" + "    message\n" + "  }\n" + "}");

    @Override
    public final String operationId() {
        return "e06ae2a95db0d7d7b7822910c1f8ebe4a4920d0c32d666f96abfd96b4aecbaec";
    }
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Creates a new DataMapper on each call; the parser uses it to turn the response's data
        // object into a Data.
        return new Data.DataMapper();
    }
    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }
    @Override
    public final AnswerQuizMutation.Data wrapData(AnswerQuizMutation.Data data) {
        // Data is both the raw and the wrapped type, so the value passes through unchanged.
        return (Data) data;
    }
    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }
    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Set only by the constructor, and never null once it returns, because a null answerId throws
     * before this field is assigned.
     */
    public final Variables variables;

    /**
     * Value object for the createUserQuizOption result: a required __typename and a message the
     * server may leave out.
     */
    public static final class CreateUserQuizOption {
        /**
         * Readers index this array: __typename is read from slot 0 and message from slot 1. The
         * false and true flags mark __typename as required and message as optional.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList())};
        public final String message;

        public String message() {
          return this.message;
        }
        public final String typename;
        /**
         * These three fields cache the results of hashCode and toString. They are transient, so
         * they are not serialized, and volatile, so other threads see the written values. Because
         * typename and message are final, a thread that races and recomputes gets the same result.
         */
        public transient volatile boolean hashCodeComputed;
        public transient volatile int hashCode;
        public transient volatile String toStringValue;

        /**
         * Throws NullPointerException when typename is null, so equals and hashCode can call
         * methods on typename without a null check; message may be null.
         */
        public CreateUserQuizOption(String typename, String message) {
            if (typename != null) {
                this.typename = typename;
                this.message = message;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        public static final class CreateUserQuizOptionMapper implements ResponseFieldMapper<CreateUserQuizOption> {
            @Override
            public final CreateUserQuizOption map(ResponseReader responseReader) {
                // Reads __typename and then message by their FIELDS slots and passes both straight
                // to the constructor, so a missing __typename surfaces as a NullPointerException.
                return new CreateUserQuizOption(responseReader.readString(CreateUserQuizOption.FIELDS[0]), responseReader.readString(CreateUserQuizOption.FIELDS[1]));
            }
        }

        @Override
        public final String toString() {
            // Built on the first call and reused after that. For example, typename T with no
            // message gives CreateUserQuizOption{__typename=T, message=null}.
            if (toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("CreateUserQuizOption{__typename=");
                stringBuilder.append(typename);
                stringBuilder.append(", message=");
                toStringValue = stringBuilder.append(this.message).append("}").toString();
            }
            return toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CreateUserQuizOption)) {
                return false;
            }
            CreateUserQuizOption createUserQuizOption = (CreateUserQuizOption) obj;
            // typename is non-null in both objects because the constructor requires it. message is
            // compared null-safely, so two null messages count as equal.
            if (!(this.typename.equals(createUserQuizOption.typename) && (this.message == null ? createUserQuizOption.message == null : this.message.equals(createUserQuizOption.message)))) {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Mixes typename and then message using the multiplier 1000003, in int arithmetic
                // that wraps on overflow. A null message XORs in 0, which leaves
                // (typename.hashCode() ^ 1000003) * 1000003.
                int h = ((this.typename.hashCode() ^ 1000003) * 1000003);
                h ^= this.message == null ? 0 : this.message.hashCode();
                this.hashCode = h;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Top-level response data holding the single createUserQuizOption result, which is null when
     * the server returns none.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        public static final ResponseField[] FIELDS;
        public final CreateUserQuizOption createUserQuizOption;
        public transient volatile boolean hashCodeComputed;
        public transient volatile int hashCode;
        public transient volatile String toStringValue;

        static {
            // Builds the one response field once, when the class loads. The argument map binds
            // quizOptionId to the operation variable answerId (kind Variable) rather than to a
            // literal value, and the true flag marks the field as optional.
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
            arguments.put("quizOptionId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "answerId").build());
            fields[0] = ResponseField.forObject("createUserQuizOption", "createUserQuizOption", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final CreateUserQuizOption.CreateUserQuizOptionMapper createUserQuizOptionFieldMapper = new CreateUserQuizOption.CreateUserQuizOptionMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Reads the nested object through a CreateUserQuizOptionReader. readObject gives
                // null when the field is null, and Data stores that null as it is.
                return new Data((CreateUserQuizOption) responseReader.readObject(Data.FIELDS[0], new CreateUserQuizOptionReader(this)));
            }
        }

        public Data(CreateUserQuizOption createUserQuizOption) {
            this.createUserQuizOption = createUserQuizOption;
        }

        @Override
        public final String toString() {
            // Cached after the first call. The nested part comes from
            // CreateUserQuizOption.toString, for example Data{createUserQuizOption=null} when
            // there is no result.
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("Data{createUserQuizOption=");
                stringBuilder.append(this.createUserQuizOption);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            CreateUserQuizOption createUserQuizOption = this.createUserQuizOption;
            CreateUserQuizOption createUserQuizOption2 = data.createUserQuizOption;
            // Null-safe comparison: two Data with null results are equal, and a null result never
            // equals a non-null one.
            if (createUserQuizOption == null ? createUserQuizOption2 != null : !createUserQuizOption.equals(createUserQuizOption2)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                CreateUserQuizOption createUserQuizOption = this.createUserQuizOption;
                // A null result hashes as 0 ^ 1000003 = 1000003; otherwise the nested hash is
                // XORed with 1000003.
                this.hashCode = (createUserQuizOption == null ? 0 : createUserQuizOption.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Keeps answerId both as a field, which the marshaller reads, and in valueMap, which serves
     * lookups by variable name.
     */
    public static final class Variables extends Operation.Variables {
        public final String answerId;
        /**
         * Insertion-ordered and transient. It is filled only in the constructor and exposed only
         * through an unmodifiable view.
         */
        public final transient LinkedHashMap valueMap;

        public Variables(String answerId) {
            this.valueMap = new LinkedHashMap();
            this.answerId = answerId;
            this.valueMap.put("answerId", answerId);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the value as a plain GraphQL String named answerId, matching the
                    // $answerId: String! declaration in QUERY_DOCUMENT.
                    writer.writeString("answerId", Variables.this.answerId);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public AnswerQuizMutation(String answerId) {
        // Rejects null before building Variables, because the document declares answerId non-null
        // and Variables does no check of its own.
        if (answerId != null) {
            this.variables = new Variables(answerId);
            return;
        }
        throw new NullPointerException("answerId == null");
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON and maps its data object through
    // responseFieldMapper and wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can parse them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the default adapters, which is enough here because this operation uses only String
    // scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Includes the full query document and no persisted-query data.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
