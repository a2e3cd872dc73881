/*
 * Turns one song preview object from a GraphQL response into an immutable value object with nine
 * fields. Mapper.read pulls the values from a ResponseReader by their index in FIELDS and passes
 * them to the constructor in the same order. equals and hashCode cover every field, so two
 * instances parsed from identical responses are interchangeable as map keys. toString and hashCode
 * store their results in volatile fields on first use, which works because every data field is
 * final once built.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class PreviewSongFragment {
  /**
   * Mapper.read depends on these positions: duration is FIELDS[3] and free is last at FIELDS[8].
   * Reordering entries here without changing read would hand values to the wrong constructor
   * parameter. In the fourth argument, the optional flag, only __typename is false, meaning it is
   * required.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
    ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
    ResponseField.forString("squaredPicture", "squaredPicture", null, true, Collections.emptyList()),
    ResponseField.forString("portraitPicture", "portraitPicture", null, true, Collections.emptyList()),
    ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
    ResponseField.forBoolean("free", "free", null, true, Collections.emptyList())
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

  public final Integer duration;

  public Integer duration() {
    return this.duration;
  }

  public final String resourceType;

  public String resourceType() {
    return this.resourceType;
  }

  public final String squaredPicture;

  public String squaredPicture() {
    return this.squaredPicture;
  }

  public final String portraitPicture;

  public String portraitPicture() {
    return this.portraitPicture;
  }

  public final String picture;

  public String picture() {
    return this.picture;
  }

  public final Boolean free;

  public Boolean free() {
    return this.free;
  }

  /**
   * This stays null until the first toString call fills it. After that, every call returns the
   * same string.
   */
  public transient volatile String toStringCache;

  public transient volatile int hashCodeCache;

  /**
   * hashCodeComputed exists because a real hash can be 0, so hashCodeCache == 0 cannot mean "not
   * computed".
   */
  public transient volatile boolean hashCodeComputed;

  /**
   * A null __typename throws NullPointerException. The other eight values are nullable and stored
   * unchanged. The parameter order matches FIELDS, which keeps the call in Mapper.read a straight
   * index-to-argument mapping.
   */
  public PreviewSongFragment(String __typename, String id, String title,
      Integer duration, String resourceType, String squaredPicture,
      String portraitPicture, String picture, Boolean free) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.duration = duration;
    this.resourceType = resourceType;
    this.squaredPicture = squaredPicture;
    this.portraitPicture = portraitPicture;
    this.picture = picture;
    this.free = free;
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string, and because the fields never change, both
    // results are equal. A null field prints as the word null, for example squaredPicture=null.
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("PreviewSongFragment{");
      builder.append("__typename=");
      builder.append(this.__typename);
      builder.append(", ");
      builder.append("id=");
      builder.append(this.id);
      builder.append(", ");
      builder.append("title=");
      builder.append(this.title);
      builder.append(", ");
      builder.append("duration=");
      builder.append(this.duration);
      builder.append(", ");
      builder.append("resourceType=");
      builder.append(this.resourceType);
      builder.append(", ");
      builder.append("squaredPicture=");
      builder.append(this.squaredPicture);
      builder.append(", ");
      builder.append("portraitPicture=");
      builder.append(this.portraitPicture);
      builder.append(", ");
      builder.append("picture=");
      builder.append(this.picture);
      builder.append(", ");
      builder.append("free=");
      builder.append(this.free);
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
    if (o instanceof PreviewSongFragment) {
      PreviewSongFragment that = (PreviewSongFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null. Each
      // nullable field matches when both sides are null or both are equal by equals.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType))
       && ((this.squaredPicture == null) ? (that.squaredPicture == null) : this.squaredPicture.equals(that.squaredPicture))
       && ((this.portraitPicture == null) ? (that.portraitPicture == null) : this.portraitPicture.equals(that.portraitPicture))
       && ((this.picture == null) ? (that.picture == null) : this.picture.equals(that.picture))
       && ((this.free == null) ? (that.free == null) : this.free.equals(that.free));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // The hash starts at 1. For each field in declaration order it multiplies by 1000003 and
      // then XORs in the field's hash, using 0 for null, with int overflow wrapping silently. For
      // example, after the first multiply h is 1000003, then the __typename hash is XORed in.
      // Adding a field means adding it here, in equals and in toString.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (resourceType == null) ? 0 : resourceType.hashCode();
      h *= 1000003;
      h ^= (squaredPicture == null) ? 0 : squaredPicture.hashCode();
      h *= 1000003;
      h ^= (portraitPicture == null) ? 0 : portraitPicture.hashCode();
      h *= 1000003;
      h ^= (picture == null) ? 0 : picture.hashCode();
      h *= 1000003;
      h ^= (free == null) ? 0 : free.hashCode();
      // The hash is written before the volatile flag is set, so a thread that sees
      // hashCodeComputed as true also sees the stored hash.
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public static final class Mapper implements ResponseFieldMapper<PreviewSongFragment> {
    public Mapper() {
    }

    public static PreviewSongFragment read(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The cast assumes the custom-type adapter for CustomType.ID gives a String. Any other type
      // throws ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final Integer duration = reader.readInt(FIELDS[3]);
      final String resourceType = reader.readString(FIELDS[4]);
      final String squaredPicture = reader.readString(FIELDS[5]);
      final String portraitPicture = reader.readString(FIELDS[6]);
      final String picture = reader.readString(FIELDS[7]);
      // free is read last, matching its place at the end of FIELDS rather than its position in the
      // recipe fragment.
      final Boolean free = reader.readBoolean(FIELDS[8]);
      return new PreviewSongFragment(__typename, id, title, duration, resourceType, squaredPicture, portraitPicture, picture, free);
    }

    // Entry point used by the response parser
    @Override
    public final PreviewSongFragment map(ResponseReader reader) {
      // All parsing happens in the static read, so it can also be called without creating a
      // Mapper.
      return read(reader);
    }
  }
}
