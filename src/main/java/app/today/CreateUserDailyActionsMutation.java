/*
 * Describes a GraphQL mutation that records a completed daily action. It sends actionId, dayPartId
 * and completedAt as variables to createUserDailyActions and maps the reply's typename and
 * optional message. The constructor checks all three values and wraps them in
 * DailyActionsVariables, whose marshaller writes them as ID and DateTime custom scalars through
 * the given ScalarTypeAdapters. Replies go through the parse overloads into
 * SimpleOperationResponseParser, which builds the result with DailyActionsDataMapper and
 * DailyActionResultReader. DailyActionsData and DailyActionResult are immutable and cache their
 * hash codes and string forms.
 */
package app.today;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateUserDailyActionsMutation implements Mutation<CreateUserDailyActionsMutation.DailyActionsData, CreateUserDailyActionsMutation.DailyActionsData, Operation.Variables> {
    /**
     * Fixed name returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "createUserDailyActions";
        }
    };

    @Override
    public final String operationId() {
        return "2d36a3f9046384e3d18f516a4485688f335e61da0b80fe3e8b5f159daf9fd961";
    }
    @Override
    public final ResponseFieldMapper<DailyActionsData> responseFieldMapper() {
        // Creates a new mapper on each call; the parser uses it to read the data object.
        return new DailyActionsData.DailyActionsDataMapper();
    }
    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }
    @Override
    public final CreateUserDailyActionsMutation.DailyActionsData wrapData(CreateUserDailyActionsMutation.DailyActionsData data) {
        // The data type and the wrapped type are the same, so the value passes through unchanged.
        return (DailyActionsData) data;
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
     * Declares all three variables non-null, which the constructor enforces. actionId and
     * dayPartId are ID scalars and completedAt is a DateTime scalar, matching the custom types the
     * marshaller writes.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createUserDailyActions($actionId : ID!, $dayPartId: ID!, $completedAt: DateTime!) {\n" + "  createUserDailyActions(actionId : $actionId, dayPartId: $dayPartId, completedAt: $completedAt) {\n" + "    __typename\n" + "    message\n" + "  }\n" + "}");

    /**
     * Value object for the createUserDailyActions result: a required __typename and an optional
     * message.
     */
    public static final class DailyActionResult {
        /**
         * Slot 0 holds the required __typename and slot 1 the optional message;
         * DailyActionResultMapper and DailyActionResultReader both read by these indices.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList())};
        public final String message;

        public String message() {
          return this.message;
        }
        public final String typename;
        /**
         * Lazily filled caches for hashCode and toString. They are volatile so other threads see
         * the values, and because the source fields are final, any thread that recomputes gets the
         * same result.
         */
        public transient volatile boolean hashCodeComputed;
        public transient volatile int hashCode;
        public transient volatile String toStringValue;

        /**
         * Rejects a null typename so that equals and hashCode can dereference it; message may be
         * null.
         */
        public DailyActionResult(String typename, String message) {
            if (typename != null) {
                this.typename = typename;
                this.message = message;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        public static final class DailyActionResultMapper implements ResponseFieldMapper<DailyActionResult> {
            @Override
            public final DailyActionResult map(ResponseReader responseReader) {
                return new DailyActionResult(responseReader.readString(DailyActionResult.FIELDS[0]), responseReader.readString(DailyActionResult.FIELDS[1]));
            }
        }

        @Override
        public final String toString() {
            if (toStringValue == null) {
                // The label says CreateUserDailyActions rather than the class name. For example,
                // typename T and message ok give CreateUserDailyActions{__typename=T, message=ok}.
                StringBuilder stringBuilder = new StringBuilder("CreateUserDailyActions{__typename=");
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
            if (!(obj instanceof DailyActionResult)) {
                return false;
            }
            DailyActionResult dailyActionResult = (DailyActionResult) obj;
            // typename is non-null by construction; message is compared null-safely, so two null
            // messages are equal.
            if (!(this.typename.equals(dailyActionResult.typename) && (this.message == null ? dailyActionResult.message == null : this.message.equals(dailyActionResult.message)))) {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines typename and message using the multiplier 1000003, in int arithmetic
                // that wraps on overflow. A null message XORs in 0, so the result is just the
                // typename part.
                int h = ((this.typename.hashCode() ^ 1000003) * 1000003);
                h ^= this.message == null ? 0 : this.message.hashCode();
                this.hashCode = h;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Top-level data holding the createUserDailyActions result, which may be null.
     */
    public static final class DailyActionsData implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * The array is allocated by this initializer, and the static block further down fills slot
         * 0. This works because initializers run in textual order and this declaration comes
         * first.
         */
        public static final ResponseField[] FIELDS = new ResponseField[1];
        public final DailyActionResult dailyActions;
        public transient volatile boolean hashCodeComputed;
        public transient volatile int hashCode;
        public transient volatile String toStringValue;

        public static final class DailyActionsDataMapper implements ResponseFieldMapper<DailyActionsData> {
            public final DailyActionResult.DailyActionResultMapper dailyActionResultFieldMapper = new DailyActionResult.DailyActionResultMapper();

            @Override
            public final DailyActionsData map(ResponseReader responseReader) {
                // Reads the single object field through DailyActionResultReader; a null field
                // leaves dailyActions null.
                return new DailyActionsData((DailyActionResult) responseReader.readObject(DailyActionsData.FIELDS[0], new DailyActionResultReader(this)));
            }
        }

        static {
            // Each argument maps to a kind Variable entry that names the operation variable it is
            // bound to, so the three arguments take the variables' values rather than literal
            // values. The builder variable is reassigned for completedAt only after dayPartId's
            // map has been built.
            ResponseField[] fields = FIELDS;
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(3);
            arguments.put("actionId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "actionId").build());
            UnmodifiableMapBuilder variableArgument = new UnmodifiableMapBuilder(2);
            variableArgument.put("kind", "Variable");
            variableArgument.put("variableName", "dayPartId");
            arguments.put("dayPartId", variableArgument.build());
            variableArgument = new UnmodifiableMapBuilder(2);
            variableArgument.put("kind", "Variable");
            variableArgument.put("variableName", "completedAt");
            arguments.put("completedAt", variableArgument.build());
            fields[0] = ResponseField.forObject("createUserDailyActions", "createUserDailyActions", arguments.build(), true, Collections.emptyList());
        }

        public DailyActionsData(DailyActionResult dailyActionResult) {
            this.dailyActions = dailyActionResult;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                // Cached after the first call, for example Data{createUserDailyActions=null} when
                // the result is null.
                StringBuilder stringBuilder = new StringBuilder("Data{createUserDailyActions=");
                stringBuilder.append(this.dailyActions);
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
            if (!(obj instanceof DailyActionsData)) {
                return false;
            }
            DailyActionsData dailyActionsData = (DailyActionsData) obj;
            DailyActionResult dailyActionResult = this.dailyActions;
            DailyActionResult dailyActionResult2 = dailyActionsData.dailyActions;
            // Null-safe comparison: two instances with null results are equal.
            if (dailyActionResult == null ? dailyActionResult2 != null : !dailyActionResult.equals(dailyActionResult2)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                DailyActionResult dailyActionResult = this.dailyActions;
                // A null result gives 0 ^ 1000003 = 1000003.
                this.hashCode = (dailyActionResult == null ? 0 : dailyActionResult.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Holds the three mutation variables as fields for the marshaller and in an insertion-ordered
     * map for valueMap().
     */
    public static final class DailyActionsVariables extends Operation.Variables {
        public final String actionId;
        public final Date completedAt;
        public final String dayPartId;
        public final transient LinkedHashMap valueMap;

        /**
         * The parameter order is actionId, completedAt, dayPartId, but the map and the marshaller
         * use actionId, dayPartId, completedAt. Both ids are Strings, so swapped arguments still
         * compile; callers must follow the parameter order. There are no null checks here; the
         * mutation constructor does them.
         */
        public DailyActionsVariables(String actionId, Date completedAt, String dayPartId) {
            this.valueMap = new LinkedHashMap();
            this.actionId = actionId;
            this.dayPartId = dayPartId;
            this.completedAt = completedAt;
            this.valueMap.put("actionId", actionId);
            this.valueMap.put("dayPartId", dayPartId);
            this.valueMap.put("completedAt", completedAt);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // actionId and dayPartId both go out as the ID custom type and completedAt as
                    // DATETIME. Each value is converted by the adapter that the ScalarTypeAdapters
                    // in use supplies for its type.
                    CustomType customType = CustomType.ID;
                    writer.writeCustom("actionId", customType, DailyActionsVariables.this.actionId);
                    writer.writeCustom("dayPartId", customType, DailyActionsVariables.this.dayPartId);
                    writer.writeCustom("completedAt", CustomType.DATETIME, DailyActionsVariables.this.completedAt);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Read-only view of the map filled in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Non-null after construction, because the constructor throws before assigning if any input is
     * null.
     */
    public final DailyActionsVariables variables;

    public CreateUserDailyActionsMutation(String actionId, Date completedAt, String dayPartId) {
        // The checks run in the order actionId, dayPartId, completedAt, so only the first null is
        // reported. For example, when dayPartId and completedAt are both null, the message is
        // dayPartId == null.
        if (actionId == null) {
            throw new NullPointerException("actionId == null");
        } else if (dayPartId == null) {
            throw new NullPointerException("dayPartId == null");
        } else if (completedAt != null) {
            this.variables = new DailyActionsVariables(actionId, completedAt, dayPartId);
        } else {
            throw new NullPointerException("completedAt == null");
        }
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser maps the data object with responseFieldMapper and
    // wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload can parse them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the default adapters, which is enough for parsing because the reply has only String
    // fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Includes the full document and no persisted-query data, writing the ID and DateTime
    // variables with the given adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
