/*
 * Defines a GraphQL mutation that sends a DailyPlan input object and reads back an optional result
 * object with its __typename and a nullable message. A DailyPlan passed to the constructor or
 * Builder is kept in Variables, which serialises it by delegating to the DailyPlan's own
 * marshaller. On the response side, Data.Mapper reads the updateDailyPlan object and hands the
 * nested reader to UpdateDailyPlan.Mapper. Parsing therefore flows top-down through the two
 * mappers, and marshalling follows the same nesting through the two marshaller methods.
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
import com.welvolor.lorbetra.apolloqraphql.type.DailyPlan;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateDailyPlanMutation implements Mutation<UpdateDailyPlanMutation.Data, UpdateDailyPlanMutation.Data, UpdateDailyPlanMutation.Variables> {
  public static final String OPERATION_ID = "8f8f2d0003986af9d3736539350e78e4d7b26f8743b3502faa7c53eb83298ec9";

  /**
   * __typename is requested alongside message; it is the field UpdateDailyPlan requires to be
   * non-null.
   */
  public static final String QUERY_DOCUMENT = "mutation updateDailyPlan($dailyPlan : DailyPlan!) {\n"
      + "  updateDailyPlan(dailyPlan : $dailyPlan) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateDailyPlan";
    }
  };

  private final UpdateDailyPlanMutation.Variables variables;

  /**
   * Null is rejected here, so the marshaller in Variables can call dailyPlan.marshaller() without
   * a guard.
   */
  public UpdateDailyPlanMutation(DailyPlan dailyPlan) {
    Utils.checkNotNull(dailyPlan, "dailyPlan == null");
    variables = new UpdateDailyPlanMutation.Variables(dailyPlan);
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
  public UpdateDailyPlanMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateDailyPlanMutation.Data> responseFieldMapper() {
    return new UpdateDailyPlanMutation.Data.Mapper();
  }

  @Override
  public UpdateDailyPlanMutation.Data wrapData(UpdateDailyPlanMutation.Data data) {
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
    private DailyPlan dailyPlan;

    Builder() {
    }

    public Builder dailyPlan(DailyPlan dailyPlan) {
      this.dailyPlan = dailyPlan;
      return this;
    }

    public UpdateDailyPlanMutation build() {
      Utils.checkNotNull(dailyPlan, "dailyPlan == null");
      return new UpdateDailyPlanMutation(dailyPlan);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DailyPlan dailyPlan;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DailyPlan dailyPlan) {
      this.dailyPlan = dailyPlan;
      // The map holds the DailyPlan object under its variable name, e.g. {dailyPlan=P}. Only
      // marshaller() produces the serialised form.
      this.valueMap.put("dailyPlan", dailyPlan);
    }

    public DailyPlan dailyPlan() {
      return dailyPlan;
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
          // Writes the input as a nested object and leaves its field output to DailyPlan's own
          // marshaller.
          writer.writeObject("dailyPlan", dailyPlan.marshaller());
        }
      };
    }
  }

  public static class UpdateDailyPlan {
    /**
     * Index 0 is __typename, marked non-optional; index 1 is message, marked optional (true).
     * Mapper and marshaller rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String message;

    public UpdateDailyPlan(String __typename, String message) {
      // A missing __typename fails here through Utils.checkNotNull, while message may be null,
      // matching the optional flags in $responseFields.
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
          // Writes by the same indices that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateDailyPlan{"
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
      if (o instanceof UpdateDailyPlan) {
        UpdateDailyPlan that = (UpdateDailyPlan) o;
        // __typename can be compared directly because the constructor guarantees it is non-null;
        // message needs the null-aware branch.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as Data, with a null message contributing 0. So
      // UpdateDailyPlan(t, null) hashes to ((1*1000003) ^ t.hashCode()) * 1000003.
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

    public static final class Mapper implements ResponseFieldMapper<UpdateDailyPlan> {
      @Override
      public UpdateDailyPlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new UpdateDailyPlan(__typename, message);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field is an optional (true) object whose dailyPlan argument refers to the
     * variable of the same name rather than a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateDailyPlan", "updateDailyPlan", new UnmodifiableMapBuilder<String, Object>(1)
        .put("dailyPlan", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dailyPlan")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final UpdateDailyPlan updateDailyPlan;

    /**
     * updateDailyPlan may be null when the response has no object; the marshaller, toString,
     * equals and hashCode all handle that case.
     */
    public Data(UpdateDailyPlan updateDailyPlan) {
      this.updateDailyPlan = updateDailyPlan;
    }

    public UpdateDailyPlan updateDailyPlan() {
      return this.updateDailyPlan;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null rather than calling marshaller() on a missing object.
          writer.writeObject($responseFields[0], updateDailyPlan != null ? updateDailyPlan.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the nested object's own toString, e.g.
        // Data{updateDailyPlan=UpdateDailyPlan{__typename=T, message=null}}.
        $toString = "Data{"
          + "updateDailyPlan=" + updateDailyPlan
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.updateDailyPlan == null) ? (that.updateDailyPlan == null) : this.updateDailyPlan.equals(that.updateDailyPlan);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateDailyPlan == null) ? 0 : updateDailyPlan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every read.
       */
      final UpdateDailyPlan.Mapper updateDailyPlanFieldMapper = new UpdateDailyPlan.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader for the nested object and delegates to the nested mapper,
        // which reads __typename and message.
        final UpdateDailyPlan updateDailyPlan = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateDailyPlan>() {
          @Override
          public UpdateDailyPlan read(ResponseReader reader) {
            return updateDailyPlanFieldMapper.map(reader);
          }
        });
        return new Data(updateDailyPlan);
      }
    }
  }
}
