/*
 * Defines the plankTime GraphQL mutation, which sends a plank id with start and end timestamps and
 * reads back an optional plankTimer object holding a __typename and an optional message. The
 * constructor checks all three inputs and stores them in PlankTimeVariables. When
 * composeRequestBody builds the request, that class's marshaller writes them through the custom
 * scalar adapters. On the response side, the parse overloads hand the body to
 * SimpleOperationResponseParser, which calls PlankTimeDataMapper. That mapper reads the plankTimer
 * field with a PlankTimerDataReader, which builds PlankTimer from the field list PlankTimer
 * declares.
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

public final class PlankTimeMutation implements Mutation<PlankTimeMutation.PlankTimeData, PlankTimeMutation.PlankTimeData, Operation.Variables> {
  /**
   * All three variables are declared non-null in the document, matching the constructor's checks;
   * the selection asks for __typename and message, the two fields that PlankTimer.RESPONSE_FIELDS
   * lists.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation plankTime($plankId : ID!, $startedAt: DateTime!, $endedAt : DateTime!) {\n"
      + "  plankTimer(plankId: $plankId, startedAt : $startedAt, endedAt : $endedAt) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "plankTime";
    }
  };

  public final PlankTimeVariables variables;

  /**
   * Checks run in the order plankId, startedAt, endedAt, so with several nulls the message names
   * the first one; the two dates are only checked for null.
   */
  public PlankTimeMutation(String plankId, Date startedAt,
      Date endedAt) {
    if (plankId == null) {
      throw new NullPointerException("plankId == null");
    }
    if (startedAt == null) {
      throw new NullPointerException("startedAt == null");
    }
    if (endedAt == null) {
      throw new NullPointerException("endedAt == null");
    }
    variables = new PlankTimeVariables(plankId, startedAt, endedAt);
  }

  @Override
  public String operationId() {
    return "5682d0fb741e494e9c35b61ccba40a828a66fbd0f474228705008c443f365e3f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PlankTimeMutation.PlankTimeData wrapData(PlankTimeMutation.PlankTimeData data) {
    return (PlankTimeData) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PlankTimeData> responseFieldMapper() {
    // Builds a new mapper on each call, each with its own PlankTimerMapper instance.
    return new PlankTimeData.PlankTimeDataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class PlankTimeVariables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it; entries go in the order plankId, startedAt,
     * endedAt, and valueMap() shows them in that order.
     */
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final String plankId;

    public final Date startedAt;

    public final Date endedAt;

    public PlankTimeVariables(String plankId, Date startedAt, Date endedAt) {
      this.plankId = plankId;
      this.startedAt = startedAt;
      this.endedAt = endedAt;
      // Values are stored by reference, so the map and the fields always point at the same Date
      // objects.
      valueMap.put("plankId", plankId);
      valueMap.put("startedAt", startedAt);
      valueMap.put("endedAt", endedAt);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each value goes through the scalar adapter registered for its custom type, so the wire
          // form of the dates depends on the DATETIME adapter in the ScalarTypeAdapters passed to
          // composeRequestBody.
          writer.writeCustom("plankId", CustomType.ID, plankId);
          writer.writeCustom("startedAt", CustomType.DATETIME, startedAt);
          writer.writeCustom("endedAt", CustomType.DATETIME, endedAt);
        }
      };
    }
  }

  public static final class PlankTimeData implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(3);
      // Each of the three arguments maps to the operation variable of the same name, in the same
      // shape {kind: Variable, variableName: name}, whether the map is built inline or step by
      // step.
      arguments.put("plankId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "plankId").build());
      UnmodifiableMapBuilder startedAtArgument = new UnmodifiableMapBuilder(2);
      startedAtArgument.put("kind", "Variable");
      startedAtArgument.put("variableName", "startedAt");
      arguments.put("startedAt", startedAtArgument.build());
      UnmodifiableMapBuilder endedAtArgument = new UnmodifiableMapBuilder(2);
      endedAtArgument.put("kind", "Variable");
      endedAtArgument.put("variableName", "endedAt");
      arguments.put("endedAt", endedAtArgument.build());
      // Marked optional, so PlankTimeData accepts a null plankTimer; the mapper reads this field
      // by index 0.
      fields[0] = ResponseField.forObject("plankTimer", "plankTimer", arguments.build(), true, Collections.emptyList());
      RESPONSE_FIELDS = fields;
    }

    public final PlankTimer plankTimer;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * No null check here, unlike PlankTimer, because the response field is optional.
     */
    public PlankTimeData(PlankTimer plankTimer) {
      this.plankTimer = plankTimer;
    }

    @Override
    public String toString() {
      // A null plankTimer prints as Data{plankTimer=null}.
      if (this.cachedToString == null) {
        this.cachedToString = new StringBuilder("Data{plankTimer=")
            .append(plankTimer).append("}").toString();
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlankTimeData) {
        PlankTimeData that = (PlankTimeData) o;
        // Two instances that both hold a null plankTimer are equal.
        return ((this.plankTimer == null) ? (that.plankTimer == null) : this.plankTimer.equals(that.plankTimer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null plankTimer the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the PlankTimer
      // hash is mixed in. The volatile flag is written after the value, so a thread that sees the
      // flag also sees the cached hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (plankTimer == null) ? 0 : plankTimer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PlankTimeDataMapper implements ResponseFieldMapper<PlankTimeData> {
      public final PlankTimer.PlankTimerMapper plankTimerMapper = new PlankTimer.PlankTimerMapper();

      @Override
      public PlankTimeData map(ResponseReader reader) {
        // Hands the nested object to PlankTimerDataReader and passes this mapper along; the cast
        // relies on that reader returning a PlankTimer.
        final PlankTimer plankTimer = (PlankTimer) reader.readObject(RESPONSE_FIELDS[0], new PlankTimerDataReader(this));
        return new PlankTimeData(plankTimer);
      }
    }
  }

  public static final class PlankTimer {
    /**
     * Index 0 is the required __typename and index 1 the optional message; PlankTimerMapper and
     * PlankTimerDataReader both read by these indices, so reordering the array changes what each
     * slot holds.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.emptyList())
    };

    public final String json__typename;

    public final String message;

    public String message() {
      return this.message;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * __typename must be present, while message may be null; the error message names the GraphQL
     * field rather than the Java field.
     */
    public PlankTimer(String json__typename, String message) {
      if (json__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.json__typename = json__typename;
      this.message = message;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = new StringBuilder("PlankTimer{__typename=").append(json__typename).append(", message=").append(message).append("}").toString();
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlankTimer) {
        PlankTimer that = (PlankTimer) o;
        return this.json__typename.equals(that.json__typename)
            && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the two fields in declaration order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // messageHash, where a null message contributes 0; int overflow simply wraps.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= json__typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PlankTimerMapper implements ResponseFieldMapper<PlankTimer> {
      @Override
      public PlankTimer map(ResponseReader reader) {
        // Reads __typename before message, following the array order.
        final String json__typename = reader.readString(RESPONSE_FIELDS[0]);
        final String message = reader.readString(RESPONSE_FIELDS[1]);
        return new PlankTimer(json__typename, message);
      }
    }
  }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here; ByteString input is first written into a new Buffer, and the
    // overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // These overloads always include the full document and never request persisted-query handling.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
