/*
 * Holds one collection read from a GraphQL response. Mapper reads the typename, id, title,
 * description, workout count, new flag and image from a ResponseReader, field by field in FIELDS
 * order, and builds an immutable instance. Image has its own FIELDS and Mapper, and the outer
 * Mapper calls them through readObject for the nested object.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.Collections;

/**
 * The exploreCollectionFragment spread: the few collection fields the light Today query reads.
 */
public final class ExploreCollectionFragment {
  /**
   * The mappers read these entries by index, so this order must match FIELDS[0] to FIELDS[6] in
   * Mapper.map. Only __typename is marked non-optional; every other field may be null.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.emptyList()),
    ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList()),
    ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.emptyList())
  };

  public final String __typename;

  public String __typename() {
    return this.__typename;
  }

  /**
   * An ID custom scalar, kept as a String.
   */
  public final String id;

  public final String title;

  public final String description;

  public final Integer workoutsCount;

  /**
   * Holds the GraphQL field new, which is renamed because new is a Java keyword.
   */
  public final Boolean new_;

  public final ExploreCollectionFragment.Image image;

  /**
   * Arguments come in FIELDS order, as Mapper.map passes them.
   */
  public ExploreCollectionFragment(String __typename, String id, String title, String description, Integer workoutsCount, Boolean new_, ExploreCollectionFragment.Image image) {
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.description = description;
    this.workoutsCount = workoutsCount;
    this.new_ = new_;
    this.image = image;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public String description() {
    return this.description;
  }

  public Integer workoutsCount() {
    return this.workoutsCount;
  }

  public Boolean new_() {
    return this.new_;
  }

  public ExploreCollectionFragment.Image image() {
    return this.image;
  }

  public static final class Mapper implements ResponseFieldMapper<ExploreCollectionFragment> {
    /**
     * Created once per Mapper and reused for every image it reads.
     */
    final ExploreCollectionFragment.Image.Mapper imageFieldMapper = new ExploreCollectionFragment.Image.Mapper();

    @Override
    public ExploreCollectionFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The cast holds only because FIELDS[1] was built with forCustomType; changing that entry's
      // factory would make this line throw ClassCastException.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String description = reader.readString(FIELDS[3]);
      final Integer workoutsCount = reader.readInt(FIELDS[4]);
      final Boolean new_ = reader.readBoolean(FIELDS[5]);
      // readObject passes a reader positioned on the nested image object to the image mapper.
      final ExploreCollectionFragment.Image image = reader.readObject(FIELDS[6], (ResponseReader.ObjectReader<ExploreCollectionFragment.Image>) r -> imageFieldMapper.map(r));
      return new ExploreCollectionFragment(__typename, id, title, description, workoutsCount, new_, image);
    }
  }

  public static final class Image {
    /**
     * Image.Mapper reads these in order: __typename, then landscape.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * The field is optional, so this may be null when the response has no landscape image.
     */
    public final String landscape;

    public Image(String __typename, String landscape) {
      this.__typename = __typename;
      this.landscape = landscape;
    }

    public String landscape() {
      return this.landscape;
    }

    public static final class Mapper implements ResponseFieldMapper<ExploreCollectionFragment.Image> {

      @Override
      public ExploreCollectionFragment.Image map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String landscape = reader.readString(FIELDS[1]);
        return new ExploreCollectionFragment.Image(__typename, landscape);
      }
    }
  }
}
