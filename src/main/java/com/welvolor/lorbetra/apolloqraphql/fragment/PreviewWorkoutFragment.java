/*
 * Turns one workout preview object from a GraphQL response, including a nested image object, into
 * immutable value objects. Mapper.map reads the top-level scalars from a ResponseReader by FIELDS
 * index. For the image entry it hands a nested reader to Image.Mapper, which builds an Image from
 * Image.FIELDS. equals, hashCode and toString on the outer class include the image by calling the
 * same methods on Image. Both classes store their toString and hashCode results in volatile
 * fields, which relies on every data field being final.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class PreviewWorkoutFragment {
  /**
   * Mapper.map reads these entries by index, with image at FIELDS[5] and free at FIELDS[6].
   * Reordering entries without changing map sends values to the wrong parameter. Unlike the other
   * entries, image is declared with forObject, so its value comes back through an ObjectReader
   * callback instead of a direct scalar read. The fourth argument is the optional flag, and only
   * __typename is required.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
    ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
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

  /**
   * This holds the parsed nested object. It may be null because its FIELDS entry is optional.
   */
  public final Image image;

  public Image image() {
    return this.image;
  }

  public final Boolean free;

  public Boolean free() {
    return this.free;
  }

  public transient volatile String toStringCache;

  public transient volatile int hashCodeCache;

  /**
   * The flag separates "not yet computed" from a real hash of 0.
   */
  public transient volatile boolean hashCodeComputed;

  /**
   * Only __typename is null-checked and throws NullPointerException. image and the scalar values
   * may all be null.
   */
  public PreviewWorkoutFragment(String __typename, String id,
      String title, Integer duration, String resourceType,
      Image image, Boolean free) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.duration = duration;
    this.resourceType = resourceType;
    this.image = image;
    this.free = free;
  }

  @Override
  public String toString() {
    // Appending image calls Image.toString, which is cached separately, so the output nests like
    // image=Image{__typename=..., thumb=null, ...}. A null image prints as image=null.
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("PreviewWorkoutFragment{");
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
      builder.append("image=");
      builder.append(this.image);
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
    if (o instanceof PreviewWorkoutFragment) {
      PreviewWorkoutFragment that = (PreviewWorkoutFragment) o;
      // __typename is compared without a guard because the constructor rejects null. image is
      // compared through Image.equals, so two workouts with separately parsed but identical images
      // are equal.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.free == null) ? (that.free == null) : this.free.equals(that.free));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each step multiplies by 1000003, with int overflow wrapping, then XORs one field's hash,
      // or 0 for null. For example, the first step makes h equal 1000003 before the __typename
      // hash is mixed in. The image step calls Image.hashCode, which computes its own value once
      // and then returns it from its own cache.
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
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (free == null) ? 0 : free.hashCode();
      // The hash is stored before the volatile flag is set, so any thread that reads the flag as
      // true also sees the finished hash.
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public static final class Mapper implements ResponseFieldMapper<PreviewWorkoutFragment> {
    /**
     * One Image.Mapper is created per Mapper and reused for every image this mapper parses.
     */
    public final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public final PreviewWorkoutFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The cast assumes the adapter for CustomType.ID gives a String. Any other type throws
      // ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final Integer duration = reader.readInt(FIELDS[3]);
      final String resourceType = reader.readString(FIELDS[4]);
      // readObject gives the callback a reader positioned on the nested image object. The callback
      // passes it to imageFieldMapper, which reads Image.FIELDS rather than this class's FIELDS.
      final Image image = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // free is read after image, matching its last position at FIELDS[6].
      final Boolean free = reader.readBoolean(FIELDS[6]);
      return new PreviewWorkoutFragment(__typename, id, title, duration, resourceType, image, free);
    }
  }

  public static final class Image {
    /**
     * This array belongs to Image alone. Inside Image and its Mapper, the name FIELDS refers to
     * this array and shadows the outer one, so Image's index 1 means thumb, not id.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList()),
      ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList()),
      ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
      ResponseField.forString("square", "square", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String thumb;

    public String thumb() {
      return this.thumb;
    }

    public final String portrait;

    public String portrait() {
      return this.portrait;
    }

    public final String landscape;

    public String landscape() {
      return this.landscape;
    }

    public final String square;

    public String square() {
      return this.square;
    }

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * A null __typename throws NullPointerException. The four image fields are optional strings
     * and are stored even when null.
     */
    public Image(String __typename, String thumb, String portrait,
        String landscape, String square) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.thumb = thumb;
      this.portrait = portrait;
      this.landscape = landscape;
      this.square = square;
    }

    @Override
    public String toString() {
      // The string is built once from final fields. Threads that race on the first call build
      // equal strings.
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Image{");
        builder.append("__typename=");
        builder.append(this.__typename);
        builder.append(", ");
        builder.append("thumb=");
        builder.append(this.thumb);
        builder.append(", ");
        builder.append("portrait=");
        builder.append(this.portrait);
        builder.append(", ");
        builder.append("landscape=");
        builder.append(this.landscape);
        builder.append(", ");
        builder.append("square=");
        builder.append(this.square);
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // __typename cannot be null here because the constructor enforces it. Each optional field
        // matches when both sides are null or both are equal by equals.
        return this.__typename.equals(that.__typename)
         && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
         && ((this.portrait == null) ? (that.portrait == null) : this.portrait.equals(that.portrait))
         && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
         && ((this.square == null) ? (that.square == null) : this.square.equals(that.square));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The hash uses the same multiply-then-XOR sequence as the outer class, in field order
        // from __typename to square, with 0 for null fields.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (thumb == null) ? 0 : thumb.hashCode();
        h *= 1000003;
        h ^= (portrait == null) ? 0 : portrait.hashCode();
        h *= 1000003;
        h ^= (landscape == null) ? 0 : landscape.hashCode();
        h *= 1000003;
        h ^= (square == null) ? 0 : square.hashCode();
        // The hash is written before the flag so that readers who see the flag as true also see
        // the value.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      public Mapper() {
      }

      /**
       * The values are read in Image.FIELDS order and passed straight to the constructor. A new
       * field must be added to the array, to this read sequence and to the constructor together.
       */
      public static Image read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String thumb = reader.readString(FIELDS[1]);
        final String portrait = reader.readString(FIELDS[2]);
        final String landscape = reader.readString(FIELDS[3]);
        final String square = reader.readString(FIELDS[4]);
        return new Image(__typename, thumb, portrait, landscape, square);
      }

      // Entry point used by the response parser
      @Override
      public final Image map(ResponseReader reader) {
        // This delegates to the static read, so the method stays callable without a Mapper
        // instance.
        return read(reader);
      }
    }
  }
}
