/*
 * Turns one recipe preview object from a GraphQL response into an immutable value object. FIELDS
 * lists the six response fields. Mapper.read takes each one from a ResponseReader by array index
 * and passes them, in that order, to the constructor. equals and hashCode compare all six values.
 * toString prints all six values, and it and hashCode keep their results in volatile fields after
 * the first call, which works because every data field is final once the constructor returns.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class PreviewRecipeFragment {
  /**
   * Mapper.read fetches FIELDS[0] to FIELDS[5] by position, so adding or reordering an entry
   * without changing read shifts every later value. The fourth argument is the optional flag, and
   * __typename is the only field marked required.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
    ResponseField.forString("picture1x1", "picture1x1", null, true, Collections.emptyList())
  };

  public final String __typename;

  public String __typename() {
    return this.__typename;
  }

  public final String id;

  public String id() {
    return this.id;
  }

  public final String title;

  public String title() {
    return this.title;
  }

  public final Boolean free;

  public Boolean free() {
    return this.free;
  }

  public final Integer duration;

  public Integer duration() {
    return this.duration;
  }

  public final String picture1x1;

  public String picture1x1() {
    return this.picture1x1;
  }

  public transient volatile String toStringCache;

  public transient volatile int hashCodeCache;

  /**
   * A separate flag tells "not yet computed" apart from a real hash of 0, which a zero check on
   * hashCodeCache alone could not do.
   */
  public transient volatile boolean hashCodeComputed;

  /**
   * Only __typename is checked: null there throws NullPointerException. Every other argument may
   * be null and is stored as given.
   */
  public PreviewRecipeFragment(String __typename, String id, String title,
      Boolean free, Integer duration, String picture1x1) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.free = free;
    this.duration = duration;
    this.picture1x1 = picture1x1;
  }

  @Override
  public String toString() {
    // Since all fields are final, the first string built stays correct. Two threads calling at
    // once may each build it, but they produce equal strings. Null fields print as the word null,
    // as in title=null.
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("PreviewRecipeFragment{");
      builder.append("__typename=");
      builder.append(this.__typename);
      builder.append(", ");
      builder.append("id=");
      builder.append(this.id);
      builder.append(", ");
      builder.append("title=");
      builder.append(this.title);
      builder.append(", ");
      builder.append("free=");
      builder.append(this.free);
      builder.append(", ");
      builder.append("duration=");
      builder.append(this.duration);
      builder.append(", ");
      builder.append("picture1x1=");
      builder.append(this.picture1x1);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PreviewRecipeFragment) {
      PreviewRecipeFragment that = (PreviewRecipeFragment) o;
      // __typename needs no null guard because the constructor rejects null. Any other field
      // counts as equal when both sides are null.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.free == null) ? (that.free == null) : this.free.equals(that.free))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.picture1x1 == null) ? (that.picture1x1 == null) : this.picture1x1.equals(that.picture1x1));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each step multiplies by 1000003, wrapping on int overflow, then XORs in one field's hash,
      // or 0 for null. The first step turns 1 into 1000003 before the __typename hash is mixed in.
      // Swapping the order of two fields changes the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (free == null) ? 0 : free.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (picture1x1 == null) ? 0 : picture1x1.hashCode();
      // The hash is stored before the flag is set, so a thread that reads hashCodeComputed as true
      // through the volatile read also sees the finished hash.
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public static final class Mapper implements ResponseFieldMapper<PreviewRecipeFragment> {
    public Mapper() {
    }

    public static PreviewRecipeFragment read(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The cast assumes the adapter registered for CustomType.ID gives back a String. Any other
      // type fails here with ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final Boolean free = reader.readBoolean(FIELDS[3]);
      final Integer duration = reader.readInt(FIELDS[4]);
      final String picture1x1 = reader.readString(FIELDS[5]);
      return new PreviewRecipeFragment(__typename, id, title, free, duration, picture1x1);
    }

    // Entry point used by the response parser
    @Override
    public final PreviewRecipeFragment map(ResponseReader reader) {
      // Parsing logic lives in the static read, so code that holds no Mapper instance can call
      // read directly.
      return read(reader);
    }
  }
}
