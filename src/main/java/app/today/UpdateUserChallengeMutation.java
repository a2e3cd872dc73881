/*
 * Defines the updateUserChallenge GraphQL mutation as an Apollo operation. It takes two non-null
 * Int inputs, collectionId and dayNumber, and reads back an optional updateUserChallenge object
 * with __typename and message. Variables carries the two ints both as a name-to-value map and as a
 * marshaller that writes them into the request body. Data.FIELDS refers to them by variable name.
 * parse sends response bytes through SimpleOperationResponseParser, which maps them with a fresh
 * Data.DataMapper; that mapper reads the payload through UpdateUserChallengeFieldReader. Data and
 * UpdateUserChallenge keep final fields and cache their toString and hashCode after the first
 * call.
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

public final class UpdateUserChallengeMutation implements Mutation<UpdateUserChallengeMutation.Data, UpdateUserChallengeMutation.Data, Operation.Variables> {
    /**
     * Minified once at class load and shared by all instances. Both variables are declared Int!,
     * so the server requires a value for each.
     */
    public static final String document = QueryDocumentMinifier.minify("mutation updateUserChallenge($collectionId : Int!, $dayNumber: Int!) {\n  updateUserChallenge(collectionId : $collectionId, dayNumber: $dayNumber) {\n    __typename\n    message\n  }\n}");
    /**
     * Shared operation name, returned by name(). It matches the mutation name in the document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "updateUserChallenge";
        }
    };
    /**
     * Set once in the constructor. The request body and the argument lookup both read from this
     * object.
     */
    public final Variables variables;

    /**
     * No null check is needed because both inputs are primitive ints. Any int value, including 0
     * or a negative one, is passed on unchanged.
     */
    public UpdateUserChallengeMutation(int collectionId, int dayNumber) {
        this.variables = new Variables(collectionId, dayNumber);
    }

    @Override
    public final String operationId() {
        // Constant identifier of this operation, handed to the request composer for
        // persisted-query requests.
        return "ad5ad7fb6704704f768ad950c67e6bd6c9d0efa75063f25afda978881123a762";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper per call, each with its own UpdateUserChallengeMapper, so separate
        // responses never share a mapper.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        return document;
    }

    @Override
    public final UpdateUserChallengeMutation.Data wrapData(UpdateUserChallengeMutation.Data data) {
        // The data and wrapped types are identical, so the parsed Data is returned as is.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The two flags choose whether operationId, the full document, or both are written; the
        // variables come from variables().
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the two inputs in two forms: valueMap for lookup by name, and marshaller for writing
     * JSON. Both forms use the same two keys.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered and transient. After construction it holds collectionId first and then
         * dayNumber.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final int collectionId;
        public final int dayNumber;

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes collectionId before dayNumber, with names that must match the
                    // variable names declared in the document.
                    inputFieldWriter.writeInt("collectionId", Variables.this.collectionId);
                    inputFieldWriter.writeInt("dayNumber", Variables.this.dayNumber);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Read-only view over the backing map; callers cannot change the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public Variables(int collectionId, int dayNumber) {
            this.collectionId = collectionId;
            this.dayNumber = dayNumber;
            // The ints are boxed because the map stores Objects. For example, new Variables(12, 3)
            // yields {collectionId=12, dayNumber=3}.
            this.valueMap.put("collectionId", Integer.valueOf(collectionId));
            this.valueMap.put("dayNumber", Integer.valueOf(dayNumber));
        }
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Single entry for the top-level updateUserChallenge field. It is built in the static
         * block because its argument map is nested.
         */
        public static final ResponseField[] FIELDS;
        /**
         * These three fields are lazy caches for toString and hashCode, made volatile so other
         * threads see stored values. Concurrent first calls just compute the same value again,
         * since the payload is final.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final UpdateUserChallenge updateUserChallenge;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder argumentsBuilder = new UnmodifiableMapBuilder(2);
            // Each argument is a variable reference rather than a literal. Apollo resolves
            // kind=Variable, variableName=collectionId against the operation's variables.
            argumentsBuilder.put("collectionId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "collectionId").build());
            // Built in separate steps but the same shape as the collectionId entry: a two-entry
            // map naming the dayNumber variable.
            UnmodifiableMapBuilder dayNumberBuilder = new UnmodifiableMapBuilder(2);
            dayNumberBuilder.put("kind", "Variable");
            dayNumberBuilder.put("variableName", "dayNumber");
            argumentsBuilder.put("dayNumber", dayNumberBuilder.build());
            // Optional (true), so the response may carry null and updateUserChallenge can be null.
            fields[0] = ResponseField.forObject("updateUserChallenge", "updateUserChallenge", argumentsBuilder.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        @Override
        public final String toString() {
            // Built on the first call and then reused. With a null payload it yields
            // "Data{updateUserChallenge=null}".
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("Data{updateUserChallenge=");
                builder.append(this.updateUserChallenge);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }

        public Data(UpdateUserChallenge updateUserChallenge) {
            this.updateUserChallenge = updateUserChallenge;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UpdateUserChallenge updateUserChallenge2 = this.updateUserChallenge;
                UpdateUserChallenge updateUserChallenge3 = data.updateUserChallenge;
                // Null-safe: two Data objects with null payloads are equal, while a null payload
                // never equals a non-null one.
                if (updateUserChallenge2 == null) {
                    if (updateUserChallenge3 == null) {
                        equal = true;
                    }
                } else {
                    equal = updateUserChallenge2.equals(updateUserChallenge3);
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                UpdateUserChallenge updateUserChallenge2 = this.updateUserChallenge;
                // Example: a null payload gives 1000003 ^ 0 = 1000003. Otherwise the payload's
                // hash is XORed into 1000003.
                this.cachedHash = 1000003 ^ (updateUserChallenge2 == null ? 0 : updateUserChallenge2.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        /**
         * Used by responseFieldMapper. It passes itself to UpdateUserChallengeFieldReader, which
         * gets access to updateUserChallengeMapper that way.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final UpdateUserChallenge.UpdateUserChallengeMapper updateUserChallengeMapper = new UpdateUserChallenge.UpdateUserChallengeMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // Reads the top-level field as an object through UpdateUserChallengeFieldReader
                // and casts the untyped result to the payload type.
                return new Data((UpdateUserChallenge) reader.readObject(Data.FIELDS[0], new UpdateUserChallengeFieldReader(this)));
            }
        }
    }

    public static final class UpdateUserChallenge {
        /**
         * Index 0 is the required __typename and index 1 the optional message.
         * UpdateUserChallengeMapper reads them by these positions.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList())};
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final String message;

        public String message() {
          return this.message;
        }
        public final String typename;

        @Override
        public final String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("UpdateUserChallenge{__typename=");
                builder.append(this.typename);
                builder.append(", message=");
                this.cachedString = builder.append(this.message).append("}").toString();
            }
            return this.cachedString;
        }

        public UpdateUserChallenge(String typename, String message) {
            // Enforces the non-optional __typename from FIELDS; message is allowed to be null.
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.message = message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdateUserChallenge) {
                UpdateUserChallenge updateUserChallenge = (UpdateUserChallenge) obj;
                // Equal only when the typenames match and the messages are both null or equal.
                if (this.typename.equals(updateUserChallenge.typename)) {
                    String ownMessage = this.message;
                    String otherMessage = updateUserChallenge.message;
                    if (ownMessage != null ? ownMessage.equals(otherMessage) : otherMessage == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                // Combines the fields as (typename hash ^ 1000003) * 1000003, with int overflow
                // wrapping as usual. It then XORs in the message hash, or 0 when message is null.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String ownMessage = this.message;
                this.cachedHash = hashCode ^ (ownMessage == null ? 0 : ownMessage.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class UpdateUserChallengeMapper implements ResponseFieldMapper<UpdateUserChallenge> {
            @Override
            public final UpdateUserChallenge map(ResponseReader reader) {
                ResponseField[] fields = UpdateUserChallenge.FIELDS;
                // Reads __typename before message, in FIELDS order. A null __typename makes the
                // constructor throw a NullPointerException.
                return new UpdateUserChallenge(reader.readString(fields[0]), reader.readString(fields[1]));
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload arrives here. The parser reads the JSON and maps its data with this
    // operation's responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they reuse the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, which are enough because the response holds only strings.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Turns off automatic persisted queries and always sends the full document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
