/*
 * Carries one ID value as a GraphQL input object and writes it as the "id" field through Apollo's
 * input marshalling, with value equality and a cached hash. Instances come either from the public
 * constructor or from the builder, which rejects a missing id.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class Actions implements InputType {
  private final String id;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public Actions(String id) {
    this.id = id;
  }

  public String id() {
    return id;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id goes out as a custom scalar tagged with CustomType.ID, not as a plain string
        // write.
        writer.writeCustom("id", CustomType.ID, id);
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
    if (o instanceof Actions) {
      Actions that = (Actions) o;
      return this.id.equals(that.id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Computed on the first call and cached. For id "a" (hash 97), 1000003 ^ 97 gives 999970.
      int h = 1000003;
      h ^= id.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Actions build() {
      Utils.checkNotNull(id, "id == null");
      return new Actions(id);
    }
  }
}
