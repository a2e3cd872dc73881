/*
 * Describes one day's plan as a GraphQL input object: an ID plus an ordered list of
 * DayPartsActions, and each of those holds its own list of Actions. Marshalling walks this tree
 * from the top: it writes the id, then hands each day part to that part's own marshaller. The
 * builder requires both fields, and the constructor is package-private, so code outside the
 * package has to go through the builder.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class DailyPlan implements InputType {
  private final String id;

  private final List<DayPartsActions> dayPartsActions;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DailyPlan(String id, List<DayPartsActions> dayPartsActions) {
    this.id = id;
    this.dayPartsActions = dayPartsActions;
  }

  public String id() {
    return id;
  }

  public List<DayPartsActions> dayPartsActions() {
    return dayPartsActions;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeList("dayPartsActions", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in list order. A null element becomes a null object entry instead
            // of being skipped.
            for (DayPartsActions $item : dayPartsActions) {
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
    if (o instanceof DailyPlan) {
      DailyPlan that = (DailyPlan) o;
      // List equality compares elements pairwise in order, so two plans holding the same day parts
      // in a different order are not equal.
      return this.id.equals(that.id)
       && this.dayPartsActions.equals(that.dayPartsActions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1000003;
      // Built once, then cached: XOR in the id hash, multiply by 1000003, XOR in the list hash.
      // Int arithmetic wraps on overflow.
      h ^= id.hashCode();
      h *= 1000003;
      h ^= dayPartsActions.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private String id;

    private List<DayPartsActions> dayPartsActions;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder dayPartsActions(List<DayPartsActions> dayPartsActions) {
      this.dayPartsActions = dayPartsActions;
      return this;
    }

    public DailyPlan build() {
      Utils.checkNotNull(id, "id == null");
      // Both checks fail with the given message before any object is built, so a plan from build()
      // always has an id and a list.
      Utils.checkNotNull(dayPartsActions, "dayPartsActions == null");
      return new DailyPlan(id, dayPartsActions);
    }
  }
}
