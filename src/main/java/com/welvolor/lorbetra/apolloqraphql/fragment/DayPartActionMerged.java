/*
 * Defines an immutable model for one GraphQL response object, plus mappers that build it from an
 * Apollo ResponseReader. DayPartActionMergedMapper reads the scalar fields by position in FIELDS.
 * It reads "dimensions" as a list of Dimension objects and "content" as a single Content object.
 * Each nested type reads its __typename and then a fragment through a merged adapter, and wraps
 * the result in its own Fragments holder. Each class caches its toString text and hash code in
 * transient volatile fields on first use.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;


import java.util.Collections;
import java.util.List;

public final class DayPartActionMerged {
  /**
   * Mappers read these descriptors by array index, so the order here must match the FIELDS[n]
   * indexes used in map(). The false optional flag makes __typename the only required field, which
   * matches the constructor's null check.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forString("goal", "goal", null, true, Collections.emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.emptyList()),
      ResponseField.forBoolean("selected", "selected", null, true, Collections.emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.emptyList()),
      ResponseField.forString("tips", "tips", null, true, Collections.emptyList()),
      ResponseField.forList("dimensions", "dimensions", null, true, Collections.emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.emptyList())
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

  public final String goal;

  public String goal() {
    return this.goal;
  }

  public final String reason;

  public String reason() {
    return this.reason;
  }

  public final Boolean selected;

  public Boolean selected() {
    return this.selected;
  }

  public final String image;

  public String image() {
    return this.image;
  }

  public final String tips;

  public String tips() {
    return this.tips;
  }

  public final List<Dimension> dimensions;

  public List<Dimension> dimensions() {
    return this.dimensions;
  }

  public final Content content;

  public Content content() {
    return this.content;
  }

  /**
   * Filled lazily by toString(). Since every field is final, the cached text stays valid for the
   * object's life.
   */
  public transient volatile String $toString;

  /**
   * Holds the memoized hash; it is meaningful only once $hashCodeMemoized is true.
   */
  public transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written. Two threads racing on the first call may both
   * compute the hash, but they store the same value.
   */
  public transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; every other argument may be null, mirroring the optional flags in
   * FIELDS.
   */
  public DayPartActionMerged(String __typename, String id, String title, String subtitle,
      String goal, String reason, Boolean selected, String image, String tips,
      List<Dimension> dimensions, Content content) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.goal = goal;
    this.reason = reason;
    this.selected = selected;
    this.image = image;
    this.tips = tips;
    this.dimensions = dimensions;
    this.content = content;
  }

  @Override
  public String toString() {
    // A null cache means toString() has not been called yet; later calls return the stored string
    // without rebuilding it.
    if ($toString == null) {
      $toString = "DayPartActionMerged{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "goal=" + goal + ", "
        + "reason=" + reason + ", "
        + "selected=" + selected + ", "
        + "image=" + image + ", "
        + "tips=" + tips + ", "
        + "dimensions=" + dimensions + ", "
        + "content=" + content
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DayPartActionMerged) {
      DayPartActionMerged that = (DayPartActionMerged) o;
      // __typename is dereferenced directly because the constructor guarantees it is non-null.
      // Every other field uses a null-safe test, so two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
       && (this.goal == null ? that.goal == null : this.goal.equals(that.goal))
       && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
       && (this.selected == null ? that.selected == null : this.selected.equals(that.selected))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.tips == null ? that.tips == null : this.tips.equals(that.tips))
       && (this.dimensions == null ? that.dimensions == null : this.dimensions.equals(that.dimensions))
       && (this.content == null ? that.content == null : this.content.equals(that.content));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // null fields contributing 0. The int arithmetic wraps on overflow, and field order changes
    // the result.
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
      h ^= (goal == null) ? 0 : this.goal.hashCode();
      h *= 1000003;
      h ^= (reason == null) ? 0 : this.reason.hashCode();
      h *= 1000003;
      h ^= (selected == null) ? 0 : this.selected.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : this.image.hashCode();
      h *= 1000003;
      h ^= (tips == null) ? 0 : this.tips.hashCode();
      h *= 1000003;
      h ^= (dimensions == null) ? 0 : this.dimensions.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : this.content.hashCode();
      // The hash is stored before the flag is set, so a reader that sees the flag true also sees
      // the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wraps the "content" object. It keeps the object's __typename and a Fragments holder for the
   * fragment data read from the same object.
   */
  public static final class Content {
    /**
     * map() reads only index 0. Both entries describe the same __typename field.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * fragments is not null-checked here, unlike __typename.
     */
    public Content(String __typename, Fragments fragments) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Content{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        // fragments is compared without a null check, so this relies on fragments being set, as it
        // is when a mapper builds the object.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one Fragments.Mapper instance across calls and hands it to the merged adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Content> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Content map(ResponseReader reader) {
        // The typename is read first, then the fragment is read through the single forFragment
        // descriptor held by Fragments.Mapper. The adapter's result is cast to
        // ActionContentFragment, so it must produce that type.
        final String __typename = reader.readString(FIELDS[0]);
        final ActionContentFragment actionContentFragment = (ActionContentFragment) reader.readFragment(Fragments.Mapper.FIELDS[0],
            new MergedContentFragmentsAdapter(fragmentsFieldMapper));
        // The Fragments constructor throws NullPointerException if readFragment returned null.
        final Fragments fragments = new Fragments(actionContentFragment);
        return new Content(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data that the mappers read from the same content object. Its one field is
     * required and non-null.
     */
    public static final class Fragments {
      public final ActionContentFragment actionContentFragment;

      public ActionContentFragment actionContentFragment() {
        return this.actionContentFragment;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Rejecting null here lets equals and hashCode dereference the field without checks.
       */
      public Fragments(ActionContentFragment actionContentFragment) {
        if (actionContentFragment == null) {
          throw new NullPointerException("actionContentFragment == null");
        }
        this.actionContentFragment = actionContentFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "actionContentFragment=" + actionContentFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.actionContentFragment.equals(that.actionContentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          // Worked example: if actionContentFragment.hashCode() is 5, h becomes 1000003, then
          // 1000003 ^ 5 = 1000006.
          h *= 1000003;
          h ^= this.actionContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor keyed on __typename. It is shared by Content.Mapper and the
         * inline content reader in DayPartActionMergedMapper.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final ActionContentFragment.ActionContentFragmentMapper actionContentFragmentFieldMapper = new ActionContentFragment.ActionContentFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Passes this mapper itself into the merged adapter, instead of a separate field mapper
          // as Content.Mapper does.
          final ActionContentFragment actionContentFragment = (ActionContentFragment) reader.readFragment(FIELDS[0],
              new MergedContentFragmentsAdapter(this));
          return new Fragments(actionContentFragment);
        }
      }
    }
  }

  /**
   * One element of the "dimensions" list. It has the same shape as Content, but its Fragments
   * holder carries a DimensionFragment.
   */
  public static final class Dimension {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final Fragments fragments;

    public Fragments fragments() {
      return this.fragments;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Dimension(String __typename, Fragments fragments) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Dimension{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Dimension) {
        Dimension that = (Dimension) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a Dimension from one list item. It reads the typename from Dimension.FIELDS[0] and
     * then the DimensionFragment through the shared forFragment descriptor.
     */
    public static final class Mapper implements ResponseFieldMapper<Dimension> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Dimension map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast requires MergedDimensionFragmentsAdapter to yield a DimensionFragment. A null
        // result makes the Fragments constructor throw.
        final DimensionFragment dimensionFragment = (DimensionFragment) reader.readFragment(Fragments.Mapper.FIELDS[0],
            new MergedDimensionFragmentsAdapter(fragmentsFieldMapper));
        final Fragments fragments = new Fragments(dimensionFragment);
        return new Dimension(__typename, fragments);
      }
    }

    public static final class Fragments {
      public final DimensionFragment dimensionFragment;

      public DimensionFragment dimensionFragment() {
        return this.dimensionFragment;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(DimensionFragment dimensionFragment) {
        if (dimensionFragment == null) {
          throw new NullPointerException("dimensionFragment == null");
        }
        this.dimensionFragment = dimensionFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dimensionFragment=" + dimensionFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.dimensionFragment.equals(that.dimensionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dimensionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final DimensionFragment.Mapper dimensionFragmentFieldMapper = new DimensionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Hands this mapper to the adapter, which is the same pattern as
          // Content.Fragments.Mapper.
          final DimensionFragment dimensionFragment = (DimensionFragment) reader.readFragment(FIELDS[0], new MergedDimensionFragmentsAdapter(this));
          return new Fragments(dimensionFragment);
        }
      }
    }
  }

  /**
   * Top-level mapper. It keeps one Dimension.Mapper and one Content.Mapper so that every list item
   * and content object reuses the same instances.
   */
  public static final class DayPartActionMergedMapper implements ResponseFieldMapper<DayPartActionMerged> {
    public final Dimension.Mapper dimensionFieldMapper = new Dimension.Mapper();

    public final Content.Mapper contentFieldMapper = new Content.Mapper();

    @Override
    public DayPartActionMerged map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // FIELDS[1] was built with forCustomType, so it is cast to CustomTypeField to reach
      // readCustomType. The decoded ID is then cast to String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String subtitle = reader.readString(FIELDS[3]);
      final String goal = reader.readString(FIELDS[4]);
      final String reason = reader.readString(FIELDS[5]);
      final Boolean selected = reader.readBoolean(FIELDS[6]);
      final String image = reader.readString(FIELDS[7]);
      final String tips = reader.readString(FIELDS[8]);
      // Each list element is read as an object and delegated to dimensionFieldMapper.map, so every
      // element yields a Dimension or the mapping fails.
      final List<Dimension> dimensions = reader.readList(FIELDS[9], new ResponseReader.ListReader<Dimension>() {
        @Override
        public Dimension read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject((ResponseReader.ObjectReader<Dimension>) reader -> dimensionFieldMapper.map(reader));
        }
      });
      // Takes the same steps as Content.Mapper.map, inline: it reads the typename and the
      // fragment, and wraps them in Content.Fragments. It borrows only fragmentsFieldMapper from
      // contentFieldMapper.
      final Content content = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Content>() {
        @Override
        public Content read(ResponseReader reader) {
          Content.Mapper mapper = contentFieldMapper;
          String contentTypename = reader.readString(Content.FIELDS[0]);
          ActionContentFragment actionContentFragment = (ActionContentFragment) reader.readFragment(Content.Fragments.Mapper.FIELDS[0],
              new MergedContentFragmentsAdapter(mapper.fragmentsFieldMapper));
          Content.Fragments fragments = new Content.Fragments(actionContentFragment);
          return new Content(contentTypename, fragments);
        }
      });
      // The constructor argument order must match the field order; only __typename is required to
      // be non-null.
      return new DayPartActionMerged(__typename, id, title, subtitle, goal, reason, selected, image, tips, dimensions, content);
    }
  }
}
