/*
 * Holds an immutable model of a collection preview read from a GraphQL response. It covers
 * identity, text, resource type, an optional image and two optional counts. Mapper.map reads the
 * scalar fields by position in FIELDS and reads "image" as a nested Image2 object through
 * Image2.Mapper.read. Like the other response types, it caches toString and hashCode in transient
 * volatile fields, and only __typename must be non-null.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class PreviewCollectionFragment {
  /**
   * map() reads these descriptors by index, so entries 0 to 7 must stay aligned with the reads in
   * Mapper.map. Index 5 is the nested image object, and indexes 6 and 7 are the integer counts.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
      ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList()),
      ResponseField.forInt("songsCount", "songsCount", null, true, Collections.emptyList())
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

  public final String subtitle;

  public String subtitle() {
    return this.subtitle;
  }

  public final String resourceType;

  public String resourceType() {
    return this.resourceType;
  }

  /**
   * May be null when the response omits the image, since FIELDS[5] is optional.
   */
  public final Image2 image;

  public Image2 image() {
    return this.image;
  }

  /**
   * A boxed Integer, so a missing count stays null instead of becoming 0.
   */
  public final Integer workoutsCount;

  public Integer workoutsCount() {
    return this.workoutsCount;
  }

  public final Integer songsCount;

  public Integer songsCount() {
    return this.songsCount;
  }

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; the counts and image may be null.
   */
  public PreviewCollectionFragment(String __typename, String id, String title, String subtitle,
      String resourceType, Image2 image, Integer workoutsCount, Integer songsCount) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.resourceType = resourceType;
    this.image = image;
    this.workoutsCount = workoutsCount;
    this.songsCount = songsCount;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PreviewCollectionFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "resourceType=" + resourceType + ", "
        + "image=" + image + ", "
        + "workoutsCount=" + workoutsCount + ", "
        + "songsCount=" + songsCount
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PreviewCollectionFragment) {
      PreviewCollectionFragment that = (PreviewCollectionFragment) o;
      // __typename is compared directly because the constructor rejects null. Other fields match
      // when both are null or when both are equal.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
       && (this.resourceType == null ? that.resourceType == null : this.resourceType.equals(that.resourceType))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.workoutsCount == null ? that.workoutsCount == null : this.workoutsCount.equals(that.workoutsCount))
       && (this.songsCount == null ? that.songsCount == null : this.songsCount.equals(that.songsCount));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in declaration order, with null fields
    // contributing 0. The result is cached after the first call, and a racing first call just
    // recomputes the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (resourceType == null) ? 0 : this.resourceType.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : this.image.hashCode();
      h *= 1000003;
      h ^= (workoutsCount == null) ? 0 : this.workoutsCount.hashCode();
      h *= 1000003;
      h ^= (songsCount == null) ? 0 : this.songsCount.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested image object with two optional string variants, landscape and square. The typename is
   * required, as in the outer class.
   */
  public static final class Image2 {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
        ResponseField.forString("square", "square", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String landscape;

    public String landscape() {
      return this.landscape;
    }

    public final String square;

    public String square() {
      return this.square;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Image2(String __typename, String landscape, String square) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.landscape = landscape;
      this.square = square;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The output label is "Image", not the class name Image2.
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "landscape=" + landscape + ", "
          + "square=" + square
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        return this.__typename.equals(that.__typename)
         && (this.landscape == null ? that.landscape == null : this.landscape.equals(that.landscape))
         && (this.square == null ? that.square == null : this.square.equals(that.square));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (landscape == null) ? 0 : this.landscape.hashCode();
        h *= 1000003;
        h ^= (square == null) ? 0 : this.square.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image2> {
      /**
       * Static, so it can be called without a mapper instance, as the inline ObjectReader in
       * Mapper.map does. It reads FIELDS indexes 0, 1 and 2 in order.
       */
      public static Image2 read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String landscape = reader.readString(FIELDS[1]);
        final String square = reader.readString(FIELDS[2]);
        return new Image2(__typename, landscape, square);
      }

      @Override
      public Image2 map(ResponseReader reader) {
        return read(reader);
      }
    }
  }

  /**
   * image2FieldMapper is created but map() calls the static Image2.Mapper.read directly.
   */
  public static final class Mapper implements ResponseFieldMapper<PreviewCollectionFragment> {
    public final Image2.Mapper image2FieldMapper = new Image2.Mapper();

    @Override
    public PreviewCollectionFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // FIELDS[1] comes from forCustomType, so the cast to CustomTypeField is valid. The decoded
      // value is cast to String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String subtitle = reader.readString(FIELDS[3]);
      final String resourceType = reader.readString(FIELDS[4]);
      // readObject calls this reader only for the nested object, and then passes the nested reader
      // to Image2.Mapper.read.
      final Image2 image = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Image2>() {
        @Override
        public Image2 read(ResponseReader reader) {
          return Image2.Mapper.read(reader);
        }
      });
      // readInt returns a boxed Integer, which keeps the null of an absent count.
      final Integer workoutsCount = reader.readInt(FIELDS[6]);
      final Integer songsCount = reader.readInt(FIELDS[7]);
      return new PreviewCollectionFragment(__typename, id, title, subtitle, resourceType, image, workoutsCount, songsCount);
    }
  }
}
