/*
 * Defines the updateDailyPlan GraphQL mutation as an Apollo operation. It carries one non-null
 * DailyPlan input, sent as the dailyPlan variable, and reads back an optional updateDailyPlan
 * object holding __typename and message. Variables feeds both the request body, through its
 * marshaller, and the argument map that Data.FIELDS refers to by variable name. On the response
 * side, parse hands the bytes to SimpleOperationResponseParser, which maps them through a fresh
 * Data.DataMapper; that mapper reads the single top-level field with UpdateDailyPlanFieldReader.
 * Data and UpdateDailyPlan are value types with final fields whose toString and hashCode are
 * computed once and then cached.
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

import com.welvolor.lorbetra.apolloqraphql.type.DailyPlan;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateDailyPlanMutation implements Mutation<UpdateDailyPlanMutation.Data, UpdateDailyPlanMutation.Data, Operation.Variables> {
    /**
     * Minified once at class load. queryDocument returns this same string for every instance, and
     * this string is what the body carries when the document is included.
     */
    public static final String document = QueryDocumentMinifier.minify("mutation updateDailyPlan($dailyPlan : DailyPlan!) {\n  updateDailyPlan(dailyPlan : $dailyPlan) {\n    __typename\n    message\n  }\n}");
    /**
     * One shared operation name, returned by name() for every instance. It matches the mutation
     * name written in the document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "updateDailyPlan";
        }
    };
    /**
     * Built once in the constructor and never replaced, so request composition always sees the
     * DailyPlan given at construction.
     */
    public final Variables variables;

    public UpdateDailyPlanMutation(DailyPlan dailyPlan) {
        // Rejects a missing input at construction. The document declares $dailyPlan as non-null
        // (DailyPlan!), and the marshaller would otherwise fail later when it dereferences the
        // value.
        if (dailyPlan == null) {
            throw new NullPointerException("dailyPlan == null");
        }
        this.variables = new Variables(dailyPlan);
    }

    @Override
    public final String operationId() {
        // Constant identifier of this operation, handed to the request composer for
        // persisted-query requests.
        return "dfec3e93ebe9016268da8d6b72e59132b0a2281f478d95a07e20fe1a679a6c70";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call. Each mapper holds its own UpdateDailyPlanMapper, so
        // parsing two responses shares no mapper instance.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        return document;
    }

    @Override
    public final UpdateDailyPlanMutation.Data wrapData(UpdateDailyPlanMutation.Data data) {
        // The response data and the wrapped data are the same type, so the parsed Data is returned
        // unchanged.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // autoPersistQueries and withQueryDocument decide whether operationId, the document, or
        // both go into the body; the variables come from variables().
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the mutation's only input. valueMap and marshaller describe the same single dailyPlan
     * entry: one for lookup by name, the other for writing the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered and transient. It is filled only in the constructor, so it holds
         * exactly the dailyPlan key.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final DailyPlan dailyPlan;

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    DailyPlan dailyPlan = Variables.this.dailyPlan;
                    // Dereferences the input, so a null DailyPlan throws a NullPointerException
                    // here instead of writing a null object.
                    dailyPlan.getClass();
                    // Writes the value as a nested input object under the name the document
                    // declares. The DailyPlan's own marshaller writes its inner fields.
                    inputFieldWriter.writeObject("dailyPlan", dailyPlan.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Read-only view over the backing map, so callers cannot add or remove variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public Variables(DailyPlan dailyPlan) {
            this.dailyPlan = dailyPlan;
            this.valueMap.put("dailyPlan", dailyPlan);
        }
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * The one entry describing the top-level updateDailyPlan field. It is built in the static
         * block because its argument map needs several builder calls.
         */
        public static final ResponseField[] FIELDS;
        /**
         * These three fields are lazy caches for toString and hashCode. They are volatile, so a
         * value stored by one thread is visible to others. A race at worst computes the same
         * result twice, because the payload field is final.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final UpdateDailyPlan updateDailyPlan;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder argumentsBuilder = new UnmodifiableMapBuilder(1);
            // The argument is a reference, not a literal. The entries kind=Variable and
            // variableName=dailyPlan tell Apollo to take the value from the operation's variables
            // under that key.
            argumentsBuilder.put("dailyPlan", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "dailyPlan").build());
            // Marked optional (true), so the response may hold null here and updateDailyPlan can
            // be null.
            fields[0] = ResponseField.forObject("updateDailyPlan", "updateDailyPlan", argumentsBuilder.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        @Override
        public final String toString() {
            // Built on the first call and reused afterwards. For a null payload it yields
            // "Data{updateDailyPlan=null}".
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("Data{updateDailyPlan=");
                builder.append(this.updateDailyPlan);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }

        public Data(UpdateDailyPlan updateDailyPlan) {
            this.updateDailyPlan = updateDailyPlan;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UpdateDailyPlan updateDailyPlan2 = this.updateDailyPlan;
                UpdateDailyPlan updateDailyPlan3 = data.updateDailyPlan;
                // Null-safe comparison: two Data objects with null payloads are equal, while a
                // null payload and a non-null payload are not.
                if (updateDailyPlan2 == null) {
                    if (updateDailyPlan3 == null) {
                        equal = true;
                    }
                } else {
                    equal = updateDailyPlan2.equals(updateDailyPlan3);
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                UpdateDailyPlan updateDailyPlan2 = this.updateDailyPlan;
                // Example: a null payload gives 1000003 ^ 0 = 1000003. Otherwise the payload's own
                // hash is XORed into 1000003.
                this.cachedHash = 1000003 ^ (updateDailyPlan2 == null ? 0 : updateDailyPlan2.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        /**
         * Used by responseFieldMapper. Its updateDailyPlanMapper field is the one that
         * UpdateDailyPlanFieldReader dereferences before it reads.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final UpdateDailyPlan.UpdateDailyPlanMapper updateDailyPlanMapper = new UpdateDailyPlan.UpdateDailyPlanMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // Reads the single top-level field as an object. UpdateDailyPlanFieldReader, built
                // around this mapper, reads the field's contents, and the cast turns its untyped
                // result into the payload type.
                return new Data((UpdateDailyPlan) reader.readObject(Data.FIELDS[0], new UpdateDailyPlanFieldReader(this)));
            }
        }
    }

    public static final class UpdateDailyPlan {
        /**
         * Order matters here. Index 0 is the required __typename and index 1 the optional message,
         * and both readers of this type access them by these indices.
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
                StringBuilder builder = new StringBuilder("UpdateDailyPlan{__typename=");
                builder.append(this.typename);
                builder.append(", message=");
                this.cachedString = builder.append(this.message).append("}").toString();
            }
            return this.cachedString;
        }

        public UpdateDailyPlan(String typename, String message) {
            // Enforces the non-optional __typename that FIELDS declares; message may be null.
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
            if (obj instanceof UpdateDailyPlan) {
                UpdateDailyPlan updateDailyPlan = (UpdateDailyPlan) obj;
                // Two payloads are equal only when their typenames match and their messages are
                // either both null or equal.
                if (this.typename.equals(updateDailyPlan.typename)) {
                    String ownMessage = this.message;
                    String otherMessage = updateDailyPlan.message;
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
                // Mixes the fields as (typename hash ^ 1000003) * 1000003, letting int
                // multiplication wrap around. It then XORs in the message hash, using 0 for a null
                // message.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String ownMessage = this.message;
                this.cachedHash = hashCode ^ (ownMessage == null ? 0 : ownMessage.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class UpdateDailyPlanMapper implements ResponseFieldMapper<UpdateDailyPlan> {
            @Override
            public final UpdateDailyPlan map(ResponseReader reader) {
                ResponseField[] fields = UpdateDailyPlan.FIELDS;
                // Reads __typename before message, in FIELDS order. A null __typename makes the
                // constructor throw.
                return new UpdateDailyPlan(reader.readString(fields[0]), reader.readString(fields[1]));
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the JSON from the source
    // and maps its data through this operation's responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they go through the BufferedSource path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters; the response fields read here are plain strings.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Convenience form that turns off automatic persisted queries and always includes the full
    // document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
