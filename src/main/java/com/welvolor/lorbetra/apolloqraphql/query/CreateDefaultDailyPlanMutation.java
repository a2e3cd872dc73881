/*
 * Builds a GraphQL mutation that takes no variables and asks for __typename and message from
 * createDefaultDailyPlan, then turns the server's reply into typed objects. Callers get an
 * instance from builder(), and the Apollo runtime reads QUERY_DOCUMENT, OPERATION_ID, name() and
 * variables() to compose the request body. On reply, parse hands the bytes to
 * SimpleOperationResponseParser, which drives Data.Mapper, and that mapper hands the nested object
 * to CreateDefaultDailyPlan.Mapper. The marshallers walk the same $responseFields arrays in the
 * other direction, so readers, writers and the selection in QUERY_DOCUMENT must stay aligned.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import java.io.IOException;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public final class CreateDefaultDailyPlanMutation implements Mutation<CreateDefaultDailyPlanMutation.Data, CreateDefaultDailyPlanMutation.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId() and passed to the request composer with the rest of
   * the operation.
   */
  public static final String OPERATION_ID = "f46f0db551eb4a9d37e2d30c6d41c7ee20abf1cbc71fb4cba22c9553a924023d";

  /**
   * GraphQL text sent when withQueryDocument is true; the field names here must match the names in
   * the $responseFields arrays below, or the mappers will not find their values.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateDefaultDailyPlan {\n"
      + "  createDefaultDailyPlan {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "CreateDefaultDailyPlan";
    }
  };

  /**
   * The mutation declares no variables, so variables() returns the shared empty instance and no
   * input is marshalled.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed and the wrapped type here, so the parsed data is passed through
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Returns a new mapper on each call; the runtime uses it to build Data from the parsed response.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has nothing to set because the operation takes no input; the package-private constructor means
   * callers reach it only through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public CreateDefaultDailyPlanMutation build() {
      return new CreateDefaultDailyPlanMutation();
    }
  }

  /**
   * Root of the response, holding the createDefaultDailyPlan object, which is null when the server
   * returns null for it.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry per selected root field; true marks the field as nullable, and the null argument
     * map means createDefaultDailyPlan is queried without arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createDefaultDailyPlan", "createDefaultDailyPlan", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateDefaultDailyPlan createDefaultDailyPlan;

    /**
     * Lazy caches for toString and hashCode, transient so they are left out of serialized state;
     * because the fields they come from are final, two threads racing here only compute the same
     * value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateDefaultDailyPlan createDefaultDailyPlan) {
      this.createDefaultDailyPlan = createDefaultDailyPlan;
    }

    public CreateDefaultDailyPlan createDefaultDailyPlan() {
      return this.createDefaultDailyPlan;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the nested value is absent, instead of calling marshaller()
          // on null.
          writer.writeObject($responseFields[0], createDefaultDailyPlan != null ? createDefaultDailyPlan.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "createDefaultDailyPlan=" + createDefaultDailyPlan
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createDefaultDailyPlan == null) ? (that.createDefaultDailyPlan == null) : this.createDefaultDailyPlan.equals(that.createDefaultDailyPlan));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with createDefaultDailyPlan null, h goes from 1 to 1000003 and stays 1000003
      // after XOR with 0, so every such Data hashes alike, as equals requires.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createDefaultDailyPlan == null) ? 0 : createDefaultDailyPlan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateDefaultDailyPlan.Mapper createDefaultDailyPlanFieldMapper = new CreateDefaultDailyPlan.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a null field the reader yields null here, so Data can hold a null
        // createDefaultDailyPlan.
        final CreateDefaultDailyPlan createDefaultDailyPlan = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDefaultDailyPlan>() {
          @Override
          public CreateDefaultDailyPlan read(ResponseReader reader) {
            return createDefaultDailyPlanFieldMapper.map(reader);
          }
        });
        return new Data(createDefaultDailyPlan);
      }
    }
  }

  public static class CreateDefaultDailyPlan {
    /**
     * __typename is declared non-nullable (false) and message nullable (true); the constructor
     * enforces the first.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateDefaultDailyPlan(String __typename, String message) {
      // A reply without __typename fails here, so no object is built without it and __typename()
      // never returns null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the order of $responseFields, index 0 and then index 1.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CreateDefaultDailyPlan{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDefaultDailyPlan) {
        CreateDefaultDailyPlan that = (CreateDefaultDailyPlan) o;
        // __typename is never null after construction, so it is compared directly; message may be
        // null and needs the guarded comparison.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines both fields with multiply-then-XOR steps in int arithmetic, which wraps on
      // overflow: h = ((1000003 ^ typenameHash) * 1000003) ^ messageHash, using 0 for a null
      // message.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDefaultDailyPlan> {
      @Override
      public CreateDefaultDailyPlan map(ResponseReader reader) {
        // Each read takes its descriptor by position in $responseFields, so reordering that array
        // changes which field each read gets.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new CreateDefaultDailyPlan(__typename, message);
      }
    }
  }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the reply with this operation's responseFieldMapper and the given scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries and withQueryDocument are passed through to OperationRequestBodyComposer,
    // which decides from them what the body contains.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Shorthand for a plain request: no persisted-query flag and the full query text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
