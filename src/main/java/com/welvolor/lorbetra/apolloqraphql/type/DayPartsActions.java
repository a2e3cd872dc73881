/*
 * Represents a day part as a GraphQL input object: an ID with an ordered list of Actions, nested
 * between DailyPlan and Actions in the plan structure. Marshalling writes the id as an ID scalar,
 * then passes each action to its own marshaller inside the "actions" list. Unlike DailyPlan, the
 * constructor is public, so instances can be made directly as well as through the builder.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class DayPartsActions implements InputType {
  private final String id;

  private final List<Actions> actions;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public DayPartsActions(String id, List<Actions> actions) {
    this.id = id;
    this.actions = actions;
  }

  public String id() {
    return id;
  }

  public List<Actions> actions() {
    return actions;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeList("actions", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (Actions $item : actions) {
              // A null action is written as a null list entry, and the other items keep their
              // order.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DayPartsActions) {
      DayPartsActions that = (DayPartsActions) o;
      // The id is compared first, then the actions list element by element in order.
      return this.id.equals(that.id)
       && this.actions.equals(that.actions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Take id "a" with an empty list, which hashes to 1: h = 999970, then 999970 * 1000003 with
      // int wrap, then XOR 1.
      int h = 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= actions.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private String id;

    private List<Actions> actions;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder actions(List<Actions> actions) {
      this.actions = actions;
      return this;
    }

    public DayPartsActions build() {
      Utils.checkNotNull(id, "id == null");
      // The builder requires both the id and the list; each missing one fails with its own
      // message.
      Utils.checkNotNull(actions, "actions == null");
      return new DayPartsActions(id, actions);
    }
  }
}
