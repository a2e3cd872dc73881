/*
 * Defines the getExperiments GraphQL query for the Apollo runtime. The constructor wraps a
 * required ExperimentAttributes input in ExperimentsVariables, and composeRequestBody turns the
 * operation and those variables into a request body. The parse overloads feed a response through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build ExperimentsData. The
 * result holds one non-null string, read from the experiments field as the JSON custom scalar.
 * ExperimentsData and its mapper share the static RESPONSE_FIELDS array, so the field list and the
 * mapper's index must change together.
 */
package app.today;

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

import com.welvolor.lorbetra.apolloqraphql.type.ExperimentAttributes;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExperimentsQuery implements Query<ExperimentsQuery.ExperimentsData, ExperimentsQuery.ExperimentsData, Operation.Variables> {
  /**
   * Minified once at class load; the document declares the attributes variable as non-null, which
   * the constructor's null check mirrors on the client side.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getExperiments($attributes : ExperimentAttributes!) {\n"
      + "  experiments(attributes: $attributes)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getExperiments";
    }
  };

  public final ExperimentsQuery.ExperimentsVariables variables;

  /**
   * Rejects a null input with NullPointerException before any variables object exists, so every
   * instance carries a non-null attributes value.
   */
  public ExperimentsQuery(ExperimentAttributes attributes) {
    if (attributes == null) {
      throw new NullPointerException("attributes == null");
    }
    variables = new ExperimentsQuery.ExperimentsVariables(attributes);
  }

  @Override
  public String operationId() {
    // Fixed identifier the runtime reads for this operation alongside the document; it is returned
    // as is and not computed here.
    return "d089ebf76d9c5d6d9cc3d12f52d79c9d1b842539d9ad89521e0eec92139d3da3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExperimentsQuery.ExperimentsData wrapData(ExperimentsQuery.ExperimentsData data) {
    return (ExperimentsQuery.ExperimentsData) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExperimentsQuery.ExperimentsData> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds no state, so instances are
    // interchangeable.
    return new ExperimentsQuery.ExperimentsData.ExperimentsDataMapper();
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

  public static final class ExperimentsVariables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it; insertion order keeps the key order of the
     * GraphQL variables, here only attributes.
     */
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final ExperimentAttributes attributes;

    public ExperimentsVariables(ExperimentAttributes attributes) {
      this.attributes = attributes;
      valueMap.put("attributes", attributes);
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
          // Writes attributes as a nested input object, leaving its field layout to the marshaller
          // that ExperimentAttributes provides.
          writer.writeObject("attributes", attributes.marshaller());
        }
      };
    }
  }

  public static final class ExperimentsData implements Operation.Data {
    // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
    @Override
    public ResponseFieldMarshaller marshaller() {
      throw new UnsupportedOperationException("Data is read-only");
    }

    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
      // Binds the field's attributes argument to the operation variable of the same name rather
      // than to a literal value.
      arguments.put("attributes", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "attributes").build());
      Map argumentMap = arguments.build();
      // Marked non-optional and typed as the JSON custom scalar; the mapper depends on this field
      // being at index 0.
      fields[0] = ResponseField.forCustomType("experiments", "experiments", argumentMap, false, CustomType.JSON, Collections.emptyList());
      RESPONSE_FIELDS = fields;
    }

    public final String experiments;

    public String experiments() {
      return this.experiments;
    }

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Throws on null so that equals and hashCode can call methods on experiments without null
     * checks.
     */
    public ExperimentsData(String experiments) {
      if (experiments == null) {
        throw new NullPointerException("experiments == null");
      }
      this.experiments = experiments;
    }

    @Override
    public String toString() {
      // Built lazily and cached; two threads racing here may both build it, but they produce equal
      // strings, so the last write does no harm.
      if (this.cachedToString == null) {
        this.cachedToString = new StringBuilder("Data{experiments=").append(experiments).append("}").toString();
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExperimentsQuery.ExperimentsData) {
        ExperimentsQuery.ExperimentsData that = (ExperimentsQuery.ExperimentsData) o;
        return this.experiments.equals(that.experiments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Caches a one-field mix of the string's hash: for experiments "ab", whose hash is 3105, h =
      // 1 * 1000003 ^ 3105 = 1003106. The value is stored before the volatile flag is set, so a
      // thread that sees the flag also sees the hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= experiments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ExperimentsDataMapper implements ResponseFieldMapper<ExperimentsQuery.ExperimentsData> {
      @Override
      public ExperimentsQuery.ExperimentsData map(ResponseReader reader) {
        // The cast assumes the scalar adapter for the JSON custom type yields a String; any other
        // type fails here with ClassCastException.
        final String experiments = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[0]);
        return new ExperimentsQuery.ExperimentsData(experiments);
      }
    }
  }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each parse overload ends here: ByteString input is first copied into a Buffer, and the
    // overloads without adapters use ScalarTypeAdapters.DEFAULT.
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
    // The overloads with fewer arguments always send the full document and never ask for
    // persisted-query handling.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
