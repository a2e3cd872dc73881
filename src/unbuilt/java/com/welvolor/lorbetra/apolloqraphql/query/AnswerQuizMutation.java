/*
 * Sends one GraphQL mutation that submits a quiz option id and reads back the server's
 * confirmation object. The caller builds the operation with the constructor or the Builder, and
 * both reject a null id before a Variables instance is made. Variables exposes that id as a
 * read-only map and through an InputFieldMarshaller that writes it under "answerId". On the
 * response side, responseFieldMapper supplies Data.Mapper, which reads the createUserQuizOption
 * object through CreateUserQuizOption.Mapper, and wrapData returns the parsed Data unchanged. Data
 * and CreateUserQuizOption can be written back out through marshallers that use the same field
 * descriptors as the mappers.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnswerQuizMutation implements Mutation<AnswerQuizMutation.Data, AnswerQuizMutation.Data, AnswerQuizMutation.Variables> {
  public static final String OPERATION_ID =
      "fd90de1f0110f3339dd3e3e2d35bddf33c5fe207e78024c85a8bf92e8572554e";

  /**
   * The variable name "$answerId" must match the key written by Variables.marshaller and the
   * "variableName" entry in Data.$responseFields; otherwise the required String argument reaches
   * the server without a value.
   */
  public static final String QUERY_DOCUMENT = "mutation answerQuiz($answerId: String!) {\n"
      + "  createUserQuizOption(quizOptionId: $answerId) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "answerQuiz";
    }
  };

  private final AnswerQuizMutation.Variables variables;

  /**
   * The null check runs here as well as in Builder.build, so constructing the mutation directly
   * can never produce Variables that hold a null id.
   */
  public AnswerQuizMutation(String answerId) {
    Utils.checkNotNull(answerId, "answerId == null");
    variables = new AnswerQuizMutation.Variables(answerId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AnswerQuizMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AnswerQuizMutation.Data> responseFieldMapper() {
    return new AnswerQuizMutation.Data.Mapper();
  }

  /**
   * The data type and the wrapped type are the same class, so the parsed value passes through as
   * is.
   */
  @Override
  public AnswerQuizMutation.Data wrapData(AnswerQuizMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String answerId;

    Builder() {
    }

    /**
     * Any value, null included, is accepted here; it is checked only when build is called.
     */
    public AnswerQuizMutation.Builder answerId(String answerId) {
      this.answerId = answerId;
      return this;
    }

    public AnswerQuizMutation build() {
      Utils.checkNotNull(answerId, "answerId == null");
      return new AnswerQuizMutation(answerId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and transient, it holds the single "answerId" entry put in by the
     * constructor. It is exposed only through the unmodifiable view returned by valueMap.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String answerId;

    Variables(String answerId) {
      this.answerId = answerId;
      this.valueMap.put("answerId", answerId);
    }

    public String answerId() {
      return answerId;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same key that QUERY_DOCUMENT declares as its variable.
          writer.writeString("answerId", answerId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * This is a single descriptor whose response key and field name are both
     * "createUserQuizOption". Its quizOptionId argument is bound to the operation variable
     * answerId. The true flag marks the object as optional, so Data may hold a null
     * createUserQuizOption.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createUserQuizOption", "createUserQuizOption", new UnmodifiableMapBuilder<String, Object>(1)
        .put("quizOptionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "answerId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AnswerQuizMutation.CreateUserQuizOption createUserQuizOption;

    /**
     * These three fields cache toString and hashCode. All value fields are final, so the cached
     * results never go stale. A race between threads only means the same value is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AnswerQuizMutation.CreateUserQuizOption createUserQuizOption) {
      this.createUserQuizOption = createUserQuizOption;
    }

    public AnswerQuizMutation.CreateUserQuizOption createUserQuizOption() {
      return this.createUserQuizOption;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written out as a null object rather than skipped.
          writer.writeObject($responseFields[0], createUserQuizOption != null ? createUserQuizOption.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createUserQuizOption=" + createUserQuizOption
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AnswerQuizMutation.Data) {
        AnswerQuizMutation.Data that = (AnswerQuizMutation.Data) o;
        return ((this.createUserQuizOption == null) ? (that.createUserQuizOption == null) : this.createUserQuizOption.equals(that.createUserQuizOption));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, is multiplied by 1000003, then XORed with the child's hash. A null
        // child adds 0, so Data(null) hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createUserQuizOption == null) ? 0 : createUserQuizOption.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AnswerQuizMutation.Data> {
      /**
       * Created once per Mapper and reused on every map call.
       */
      final AnswerQuizMutation.CreateUserQuizOption.Mapper createUserQuizOptionFieldMapper = new AnswerQuizMutation.CreateUserQuizOption.Mapper();

      @Override
      public AnswerQuizMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader, positioned on the
        // createUserQuizOption object, to the shared child mapper.
        final AnswerQuizMutation.CreateUserQuizOption createUserQuizOption = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AnswerQuizMutation.CreateUserQuizOption>() {
          @Override
          public AnswerQuizMutation.CreateUserQuizOption read(ResponseReader reader) {
            return createUserQuizOptionFieldMapper.map(reader);
          }
        });
        return new AnswerQuizMutation.Data(createUserQuizOption);
      }
    }
  }

  public static class CreateUserQuizOption {
    /**
     * __typename is marked non-optional and message optional. This matches the constructor, which
     * rejects a null __typename but accepts a null message.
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

    public CreateUserQuizOption(String __typename, String message) {
      // A null __typename fails here, which is why equals and hashCode call methods on __typename
      // without a null guard.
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
          // Fields are written in descriptor order: index 0 is __typename and index 1 is message.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateUserQuizOption{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AnswerQuizMutation.CreateUserQuizOption) {
        AnswerQuizMutation.CreateUserQuizOption that = (AnswerQuizMutation.CreateUserQuizOption) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For each field the hash is multiplied by 1000003 and then XORed with that field's hash.
        // A null message contributes 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AnswerQuizMutation.CreateUserQuizOption> {
      @Override
      public AnswerQuizMutation.CreateUserQuizOption map(ResponseReader reader) {
        // Reads follow the same descriptor order as the marshaller writes. If readString yields
        // null for __typename, the constructor throws.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new AnswerQuizMutation.CreateUserQuizOption(__typename, message);
      }
    }
  }
}
