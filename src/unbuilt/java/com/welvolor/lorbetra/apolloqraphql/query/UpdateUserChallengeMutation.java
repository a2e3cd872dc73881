/*
 * Defines the updateUserChallenge GraphQL mutation, which sends a collection ID and a day number
 * and reads back a typed object with a message. The mutation owns its Variables, created once in
 * the constructor. Apollo reads them through variables() and their marshaller to send the request
 * along with QUERY_DOCUMENT or OPERATION_ID. When a response arrives, responseFieldMapper()
 * supplies a Data.Mapper, which reads the top-level field and hands its contents to
 * UpdateUserChallenge.Mapper. The same ResponseField arrays drive both reading and writing of
 * responses, so their names and order must stay in step with the query text.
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

public final class UpdateUserChallengeMutation implements Mutation<UpdateUserChallengeMutation.Data, UpdateUserChallengeMutation.Data, UpdateUserChallengeMutation.Variables> {
  public static final String OPERATION_ID = "73b078994ad9ab6574f6da38e071162eb4378290323eb00e09bc320b775ec29b";

  /**
   * Both variables are declared Int!, matching the primitive int fields, which cannot be null. The
   * selection asks for __typename and message, the two fields UpdateUserChallenge reads.
   */
  public static final String QUERY_DOCUMENT = "mutation updateUserChallenge($collectionId : Int!, $dayNumber: Int!) {\n"
      + "  updateUserChallenge(collectionId : $collectionId, dayNumber: $dayNumber) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateUserChallenge";
    }
  };

  private final UpdateUserChallengeMutation.Variables variables;

  /**
   * Variables are fixed at construction and there is no setter, so changing a value means building
   * a new mutation.
   */
  public UpdateUserChallengeMutation(int collectionId, int dayNumber) {
    variables = new UpdateUserChallengeMutation.Variables(collectionId, dayNumber);
  }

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
   * The response data type and the wrapped type are the same, so wrapping returns its argument.
   */
  @Override
  public UpdateUserChallengeMutation.Data wrapData(UpdateUserChallengeMutation.Data data) {
    return data;
  }

  @Override
  public UpdateUserChallengeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserChallengeMutation.Data> responseFieldMapper() {
    return new UpdateUserChallengeMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unset fields keep the int default 0, so build() never fails, and a missing dayNumber is sent
   * as 0.
   */
  public static final class Builder {
    private int collectionId;

    private int dayNumber;

    Builder() {
    }

    public Builder collectionId(int collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    public Builder dayNumber(int dayNumber) {
      this.dayNumber = dayNumber;
      return this;
    }

    public UpdateUserChallengeMutation build() {
      return new UpdateUserChallengeMutation(collectionId, dayNumber);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int collectionId;

    private final int dayNumber;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists collectionId before dayNumber.
     * Being transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int collectionId, int dayNumber) {
      this.collectionId = collectionId;
      this.dayNumber = dayNumber;
      this.valueMap.put("collectionId", collectionId);
      this.valueMap.put("dayNumber", dayNumber);
    }

    public int collectionId() {
      return collectionId;
    }

    public int dayNumber() {
      return dayNumber;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to put into it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the same names as the $collectionId and $dayNumber variables in
          // QUERY_DOCUMENT.
          writer.writeInt("collectionId", collectionId);
          writer.writeInt("dayNumber", dayNumber);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its argument map binds each parameter to a variable
     * reference, for example collectionId to kind Variable with variableName collectionId. The
     * true flag marks the object as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateUserChallenge", "updateUserChallenge", new UnmodifiableMapBuilder<String, Object>(2)
        .put("collectionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "collectionId")
        .build())
        .put("dayNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dayNumber")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateUserChallengeMutation.UpdateUserChallenge updateUserChallenge;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateUserChallengeMutation.UpdateUserChallenge updateUserChallenge) {
      this.updateUserChallenge = updateUserChallenge;
    }

    public UpdateUserChallengeMutation.UpdateUserChallenge updateUserChallenge() {
      return this.updateUserChallenge;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null instead of asking a missing object for its
          // marshaller.
          writer.writeObject($responseFields[0], updateUserChallenge != null ? updateUserChallenge.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. The fields are final, so the cached string stays
      // accurate.
      if ($toString == null) {
        $toString = "Data{"
          + "updateUserChallenge=" + updateUserChallenge
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserChallengeMutation.Data) {
        UpdateUserChallengeMutation.Data that = (UpdateUserChallengeMutation.Data) o;
        // A null field equals only another null field.
        return ((this.updateUserChallenge == null) ? (that.updateUserChallenge == null) : this.updateUserChallenge.equals(that.updateUserChallenge));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        // A null field contributes 0, so Data(null) hashes to 1000003.
        h ^= (updateUserChallenge == null) ? 0 : updateUserChallenge.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserChallengeMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every response it maps.
       */
      final UpdateUserChallengeMutation.UpdateUserChallenge.Mapper updateUserChallengeFieldMapper = new UpdateUserChallengeMutation.UpdateUserChallenge.Mapper();

      @Override
      public UpdateUserChallengeMutation.Data map(ResponseReader reader) {
        // Reading of the nested object is delegated to the shared UpdateUserChallenge mapper.
        final UpdateUserChallengeMutation.UpdateUserChallenge updateUserChallenge = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateUserChallengeMutation.UpdateUserChallenge>() {
          @Override
          public UpdateUserChallengeMutation.UpdateUserChallenge read(ResponseReader reader) {
            return updateUserChallengeFieldMapper.map(reader);
          }
        });
        return new UpdateUserChallengeMutation.Data(updateUserChallenge);
      }
    }
  }

  public static class UpdateUserChallenge {
    /**
     * __typename is required (false) and message is optional (true). The Mapper and the marshaller
     * index this array, so index 0 must stay __typename and index 1 message.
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

    public UpdateUserChallenge(String __typename, String message) {
      // A response without __typename fails here with "__typename == null", while message may stay
      // null.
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
          // Fields are written in array order, the same order Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateUserChallenge{"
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
      if (o instanceof UpdateUserChallengeMutation.UpdateUserChallenge) {
        UpdateUserChallengeMutation.UpdateUserChallenge that = (UpdateUserChallengeMutation.UpdateUserChallenge) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // message is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // For __typename "T" (hash 84) and a null message: h = 999959, then 999959 * 1000003 with
        // int wrap, then XOR 0.
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserChallengeMutation.UpdateUserChallenge> {
      @Override
      public UpdateUserChallengeMutation.UpdateUserChallenge map(ResponseReader reader) {
        // Reads in the order of $responseFields, and the constructor then requires __typename to
        // be present.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new UpdateUserChallengeMutation.UpdateUserChallenge(__typename, message);
      }
    }
  }
}
