/*
 * Holds one GraphQL fragment result read from an Apollo response. The result is a set of optional
 * scalar fields plus a nested trailer object. ActionContentFragmentMapper reads each entry of
 * FIELDS by its index and passes the values to the constructor. It hands the nested object to a
 * Trailer.TrailerMapper through an ObjectReader. After construction the data fields never change,
 * and only the lazily filled caches for toString and hashCode are written.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class ActionContentFragment {
  public static final ResponseField[] FIELDS;

  static {
    // The order of this array is part of the contract, because map reads FIELDS[0] to FIELDS[8] by
    // position. Reordering entries without changing those indices would read each value with the
    // wrong field's descriptor. Only __typename passes false for the optional flag.
    FIELDS = new ResponseField[]{
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("duration", "duration", null, true, Collections
        .emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()),
        ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
        ResponseField.forBoolean("favourite", "favourite", null, true, Collections.emptyList())
    };
  }

  /**
   * Never null, because the constructor throws when it is. equals and hashCode therefore call
   * methods on it without a null check.
   */
  public final String typename;

  public final Integer duration;

  public Integer duration() {
    return this.duration;
  }

  public final String id;

  public String id() {
    return this.id;
  }

  public final String image;

  public String image() {
    return this.image;
  }

  public final String subtitle;

  public String subtitle() {
    return this.subtitle;
  }

  public final String title;

  public String title() {
    return this.title;
  }

  public final Trailer trailer;

  public Trailer trailer() {
    return this.trailer;
  }

  public final Boolean free;

  public Boolean free() {
    return this.free;
  }

  public final Boolean favourite;

  public Boolean favourite() {
    return this.favourite;
  }

  // Lazily computed caches for toString() and hashCode().
  public transient volatile String cachedString;

  /**
   * A stored hash of 0 cannot mean "not yet computed", because 0 is a valid hash, so
   * hashCodeComputed below tracks that separately.
   */
  public transient volatile int cachedHashCode;

  public transient volatile boolean hashCodeComputed;

  public ActionContentFragment(String __typename, Integer duration,
      String id, String image, String subtitle,
      String title, Trailer trailer, Boolean free,
      Boolean favourite) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = __typename;
    this.duration = duration;
    this.id = id;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.trailer = trailer;
    this.free = free;
    this.favourite = favourite;
  }

  @Override
  public String toString() {
    // Two threads may both find the cache empty and build the string. The fields are final, so
    // both build equal text and either write can stand.
    if (this.cachedString == null) {
      this.cachedString = "ActionContentFragment{"
          + "__typename=" + this.typename + ", "
          + "duration=" + this.duration + ", "
          + "id=" + this.id + ", "
          + "image=" + this.image + ", "
          + "subtitle=" + this.subtitle + ", "
          + "title=" + this.title + ", "
          + "trailer=" + this.trailer + ", "
          + "free=" + this.free + ", "
          + "favourite=" + this.favourite
          + "}";
    }
    return this.cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionContentFragment) {
      ActionContentFragment that = (ActionContentFragment) o;
      // Each optional field matches when both sides are null or both are equal. For example, a
      // duration of null against 30 makes the whole comparison false.
      return this.typename.equals(that.typename)
          && (this.duration == null ? that.duration == null
          : this.duration.equals(that.duration))
          && (this.id == null ? that.id == null : this.id.equals(that.id))
          && (this.image == null ? that.image == null : this.image.equals(that.image))
          && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
          && (this.title == null ? that.title == null : this.title.equals(that.title))
          && (this.trailer == null ? that.trailer == null : this.trailer.equals(that.trailer))
          && (this.free == null ? that.free == null : this.free.equals(that.free))
          && (
          this.favourite == null ? that.favourite == null : this.favourite.equals(that.favourite));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      // Each step multiplies the running value by 1000003, letting int overflow wrap, and then
      // XORs in one field's hash, with null counting as 0. Field order therefore affects the
      // result. For example, when every optional field is null, the later steps only multiply.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.duration == null) ? 0 : this.duration.hashCode();
      h *= 1000003;
      h ^= (this.id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (this.image == null) ? 0 : this.image.hashCode();
      h *= 1000003;
      h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.trailer == null) ? 0 : this.trailer.hashCode();
      h *= 1000003;
      h ^= (this.free == null) ? 0 : this.free.hashCode();
      h *= 1000003;
      h ^= (this.favourite == null) ? 0 : this.favourite.hashCode();
      this.cachedHashCode = h;
      // The flag is written after the value, so a thread that reads the volatile flag as true also
      // sees the stored hash.
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class ActionContentFragmentMapper
      implements ResponseFieldMapper<ActionContentFragment> {
    /**
     * One TrailerMapper is created per mapper and reused on every call to map.
     */
    public final Trailer.TrailerMapper trailerFieldMapper = new Trailer.TrailerMapper();

    @Override
    public ActionContentFragment map(ResponseReader reader) {
      // If the response gives a null __typename, the constructor throws NullPointerException
      // instead of building a fragment.
      final String __typename = reader.readString(FIELDS[0]);
      final Integer duration = reader.readInt(FIELDS[1]);
      // The cast assumes the value adapted for CustomType.ID is a String. Any other type fails
      // here with ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      final String image = reader.readString(FIELDS[3]);
      final String subtitle = reader.readString(FIELDS[4]);
      final String title = reader.readString(FIELDS[5]);
      // The anonymous reader routes the nested object's fields to trailerFieldMapper, which reads
      // them with Trailer.FIELDS rather than the outer FIELDS.
      final Trailer trailer = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Trailer>() {
        @Override
        public Trailer read(ResponseReader reader) {
            return trailerFieldMapper.map(reader);
        }
      });
      final Boolean free = reader.readBoolean(FIELDS[7]);
      final Boolean favourite = reader.readBoolean(FIELDS[8]);
      return new ActionContentFragment(__typename, duration, id, image, subtitle, title, trailer,
          free, favourite);
    }
  }

  /**
   * Holds the nested trailer object. portrait and landscape are declared as JSON custom types in
   * FIELDS but are held as Strings.
   */
  public static final class Trailer {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("portrait", "portrait", null, true, CustomType.JSON, Collections.emptyList()),
        ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList())
    };

    public final String typename;

    public final String portrait;

    public String portrait() {
      return this.portrait;
    }

    public final String landscape;

    public String landscape() {
      return this.landscape;
    }

    /**
     * Only __typename is required. portrait and landscape may be null, and equals and hashCode
     * handle that.
     */
    public Trailer(String __typename, String portrait,
        String landscape) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = __typename;
      this.portrait = portrait;
      this.landscape = landscape;
    }

    /**
     * Lazily filled cache, like the one in the outer class, so toString builds its text at most
     * once per thread race.
     */
    public transient volatile String cachedString;

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Trailer{"
            + "__typename=" + this.typename + ", "
            + "portrait=" + this.portrait + ", "
            + "landscape=" + this.landscape
            + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Trailer) {
        Trailer that = (Trailer) o;
        return this.typename.equals(that.typename)
            && (this.portrait == null ? that.portrait == null
            : this.portrait.equals(that.portrait))
            && (this.landscape == null ? that.landscape == null
            : this.landscape.equals(that.landscape));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This uses cachedHashCode and hashCodeComputed, which are declared further down. Java
      // allows instance fields to be used before their textual declaration inside methods.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.portrait == null) ? 0 : this.portrait.hashCode();
        h *= 1000003;
        h ^= (this.landscape == null) ? 0 : this.landscape.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public static final class TrailerMapper implements ResponseFieldMapper<Trailer> {

      @Override
      public Trailer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Both casts assume the adapter registered for CustomType.JSON yields a String. Any other
        // type fails here with ClassCastException.
        final String portrait = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String landscape = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Trailer(__typename, portrait, landscape);
      }
    }
  }
}
