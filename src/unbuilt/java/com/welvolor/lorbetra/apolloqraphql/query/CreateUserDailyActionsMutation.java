/*
 * Sends a GraphQL mutation carrying an action ID, a day-part ID and a completion time, and maps
 * the server's reply of __typename and message into typed objects. The three inputs enter through
 * the constructor or through Builder, are checked for null, and are kept in Variables. Variables
 * offers them both as an ordered map and as a marshaller that writes them as ID and DATETIME
 * custom scalars. The root field descriptor in Data refers to those same variables by name, and
 * Data.Mapper hands the nested object to CreateUserDailyActions.Mapper. The variable names in
 * QUERY_DOCUMENT, in the argument maps and in Variables must therefore stay identical.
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
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateUserDailyActionsMutation implements Mutation<CreateUserDailyActionsMutation.Data, CreateUserDailyActionsMutation.Data, CreateUserDailyActionsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId().
   */
  public static final String OPERATION_ID = "0a76a8bef0489e9dab7026f5afd99c64d493affa1f4550801e066798dbe18f5b";

  /**
   * $actionId and $dayPartId are typed ID! and $completedAt is DateTime!, all required, which
   * matches the null checks on every path that builds the operation.
   */
  public static final String QUERY_DOCUMENT = "mutation createUserDailyActions($actionId : ID!, $dayPartId: ID!, $completedAt: DateTime!) {\n"
      + "  createUserDailyActions(actionId : $actionId, dayPartId: $dayPartId, completedAt: $completedAt) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "createUserDailyActions";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final CreateUserDailyActionsMutation.Variables variables;

  /**
   * The null checks run before Variables is built, so a rejected call leaves no partly built
   * mutation.
   */
  public CreateUserDailyActionsMutation(String actionId, String dayPartId,
      Date completedAt) {
    Utils.checkNotNull(actionId, "actionId == null");
    Utils.checkNotNull(dayPartId, "dayPartId == null");
    Utils.checkNotNull(completedAt, "completedAt == null");
    variables = new CreateUserDailyActionsMutation.Variables(actionId, dayPartId, completedAt);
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

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public CreateUserDailyActionsMutation.Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs in any order; they may stay null until build(), which checks them
   * and then calls the public constructor.
   */
  public static final class Builder {
    private String actionId;

    private String dayPartId;

    private Date completedAt;

    Builder() {
    }

    public Builder actionId(String actionId) {
      this.actionId = actionId;
      return this;
    }

    public Builder dayPartId(String dayPartId) {
      this.dayPartId = dayPartId;
      return this;
    }

    public Builder completedAt(Date completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    public CreateUserDailyActionsMutation build() {
      Utils.checkNotNull(actionId, "actionId == null");
      Utils.checkNotNull(dayPartId, "dayPartId == null");
      Utils.checkNotNull(completedAt, "completedAt == null");
      return new CreateUserDailyActionsMutation(actionId, dayPartId, completedAt);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument of createUserDailyActions is a map with kind Variable and the variable's name,
     * which points the argument at the operation variable of that name instead of a literal value;
     * each size passed to UnmodifiableMapBuilder equals its number of entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createUserDailyActions", "createUserDailyActions", new UnmodifiableMapBuilder<String, Object>(3)
        .put("actionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "actionId")
        .build())
        .put("dayPartId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dayPartId")
        .build())
        .put("completedAt", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "completedAt")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for this nullable root field.
     */
    final CreateUserDailyActions createUserDailyActions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateUserDailyActions createUserDailyActions) {
      this.createUserDailyActions = createUserDailyActions;
    }

    public CreateUserDailyActions createUserDailyActions() {
      return this.createUserDailyActions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when the nested object is absent.
          writer.writeObject($responseFields[0], createUserDailyActions != null ? createUserDailyActions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "createUserDailyActions=" + createUserDailyActions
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
        return ((this.createUserDailyActions == null) ? (that.createUserDailyActions == null) : this.createUserDailyActions.equals(that.createUserDailyActions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null createUserDailyActions gives (1 * 1000003) ^ 0 = 1000003 for every such
      // Data, as equals requires.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createUserDailyActions == null) ? 0 : createUserDailyActions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateUserDailyActions.Mapper createUserDailyActionsFieldMapper = new CreateUserDailyActions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper is created once per Data.Mapper and reused on each read.
        final CreateUserDailyActions createUserDailyActions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateUserDailyActions>() {
          @Override
          public CreateUserDailyActions read(ResponseReader reader) {
            return createUserDailyActionsFieldMapper.map(reader);
          }
        });
        return new Data(createUserDailyActions);
      }
    }
  }

  public static class CreateUserDailyActions {
    /**
     * __typename must be present (false), while message may be null (true).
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

    public CreateUserDailyActions(String __typename, String message) {
      // Rejects a reply without __typename, so __typename() never returns null.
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
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CreateUserDailyActions{"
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
      if (o instanceof CreateUserDailyActions) {
        CreateUserDailyActions that = (CreateUserDailyActions) o;
        // message may be null, hence the guarded comparison; __typename needs no guard.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a typename hash T and a message hash M, the result is ((1000003 ^ T) * 1000003) ^ M in
      // wrapping int arithmetic, with M = 0 for a null message; it is computed once and then
      // memoized.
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

    public static final class Mapper implements ResponseFieldMapper<CreateUserDailyActions> {
      @Override
      public CreateUserDailyActions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new CreateUserDailyActions(__typename, message);
      }
    }
  }

  /**
   * Holds the inputs twice: as typed fields for the accessors and the marshaller, and as a map for
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String actionId;

    private final String dayPartId;

    private final Date completedAt;

    /**
     * LinkedHashMap keeps the insertion order actionId, dayPartId, completedAt; it is transient,
     * so it is left out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String actionId, String dayPartId, Date completedAt) {
      this.actionId = actionId;
      this.dayPartId = dayPartId;
      this.completedAt = completedAt;
      // These keys must match the variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields.
      this.valueMap.put("actionId", actionId);
      this.valueMap.put("dayPartId", dayPartId);
      this.valueMap.put("completedAt", completedAt);
    }

    public String actionId() {
      return this.actionId;
    }

    public Date completedAt() {
      return this.completedAt;
    }

    public String dayPartId() {
      return this.dayPartId;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as custom scalars, so the ScalarTypeAdapters in use supply the conversion for
          // CustomType.ID and CustomType.DATETIME, including turning the Date into its wire form.
          writer.writeCustom("actionId", CustomType.ID, actionId);
          writer.writeCustom("dayPartId", CustomType.ID, dayPartId);
          writer.writeCustom("completedAt", CustomType.DATETIME, completedAt);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the stored inputs through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
