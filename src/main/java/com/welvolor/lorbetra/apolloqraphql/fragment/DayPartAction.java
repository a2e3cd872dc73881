/*
 * Holds one day-part action taken from a GraphQL response as an immutable value with nested
 * dimension and content objects. DayPartActionMapper walks a ResponseReader through the FIELDS
 * entries by index, and hands each dimensions element and the content object to nested mappers.
 * Those mappers read __typename and then fill a Fragments holder from the same reader. Each class
 * caches its toString and hashCode in transient volatile fields on first use. equals and hashCode
 * cover the same fields, so equal instances hash alike.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

public final class DayPartAction {
    /**
     * Response keys, in the order the mapper reads them by index, so inserting or reordering an
     * entry shifts every later read. Only __typename is marked non-optional (false); the rest are
     * optional and may read back as null. Each entry has no arguments and an empty condition list.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
            ResponseField.forString("goal", "goal", null, true, Collections.emptyList()),
            ResponseField.forString("reason", "reason", null, true, Collections.emptyList()),
            ResponseField.forString("image", "image", null, true, Collections.emptyList()),
            ResponseField.forString("tips", "tips", null, true, Collections.emptyList()),
            ResponseField.forList("dimensions", "dimensions", null, true, Collections.emptyList()),
            ResponseField.forObject("content", "content", null, true, Collections.emptyList())
    };

    /**
     * The only field the constructor rejects as null, so equals and hashCode dereference it
     * without a check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * Read through the CustomType.ID custom-type entry rather than as a plain string, but kept as
     * a String.
     */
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

    public final String image;

    public String image() {
      return this.image;
    }

    public final String tips;

    public String tips() {
      return this.tips;
    }

    /**
     * Null when the response omits the field. Comparison uses List.equals, so element order
     * matters.
     */
    public final List<Dimension> dimensions;

    public List<Dimension> dimensions() {
      return this.dimensions;
    }

    public final Content content;

    public Content content() {
      return this.content;
    }

    /**
     * Built once by toString and then reused. Being transient, it is not serialized, so a
     * deserialized copy rebuilds it; two racing threads at worst both build it.
     */
    public transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true; a real hash of 0 would otherwise be
     * indistinguishable from "not yet computed".
     */
    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public DayPartAction(String __typename, String id, String title,
                         String subtitle, String goal, String reason, String image,
                         String tips, List<Dimension> dimensions, Content content) {
        // The check runs before any assignment, so a null __typename leaves no partially built
        // object.
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.goal = goal;
        this.reason = reason;
        this.image = image;
        this.tips = tips;
        this.dimensions = dimensions;
        this.content = content;
    }

    /**
     * The cached text reflects the nested objects as they print on the first call; later calls
     * return that same string.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "DayPartAction{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "title=" + title + ", "
                    + "subtitle=" + subtitle + ", "
                    + "goal=" + goal + ", "
                    + "reason=" + reason + ", "
                    + "image=" + image + ", "
                    + "tips=" + tips + ", "
                    + "dimensions=" + dimensions + ", "
                    + "content=" + content
                    + "}";
        }
        return $toString;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DayPartAction) {
            DayPartAction that = (DayPartAction) o;
            // Each optional field is equal when both sides are null or when equals holds.
            // __typename needs no null guard because the constructor forbids null.
            return this.__typename.equals(that.__typename)
                    && (this.id == null ? that.id == null : this.id.equals(that.id))
                    && (this.title == null ? that.title == null : this.title.equals(that.title))
                    && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
                    && (this.goal == null ? that.goal == null : this.goal.equals(that.goal))
                    && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
                    && (this.image == null ? that.image == null : this.image.equals(that.image))
                    && (this.tips == null ? that.tips == null : this.tips.equals(that.tips))
                    && (this.dimensions == null ? that.dimensions == null : this.dimensions.equals(that.dimensions))
                    && (this.content == null ? that.content == null : this.content.equals(that.content));
        }
        return false;
    }

    @Override public int hashCode() {
        if (!$hashCodeMemoized) {
            // For each field in order, multiply by 1000003 and then XOR in the field's hash, with
            // null counting as 0. For example, __typename "A" (hash 65) gives 1 * 1000003 =
            // 1000003, and 1000003 ^ 65 = 999938 before the id step. Int overflow wraps silently.
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (id == null) ? 0 : id.hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (subtitle == null) ? 0 : subtitle.hashCode();
            h *= 1000003;
            h ^= (goal == null) ? 0 : goal.hashCode();
            h *= 1000003;
            h ^= (reason == null) ? 0 : reason.hashCode();
            h *= 1000003;
            h ^= (image == null) ? 0 : image.hashCode();
            h *= 1000003;
            h ^= (tips == null) ? 0 : tips.hashCode();
            h *= 1000003;
            h ^= (dimensions == null) ? 0 : dimensions.hashCode();
            h *= 1000003;
            h ^= (content == null) ? 0 : content.hashCode();
            // The hash is stored before the flag is set, so a thread that sees the volatile flag
            // as true also sees the finished value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One element of the dimensions list: the element's __typename plus the fragment data read
     * from the same JSON object.
     */
    public static final class Dimension {
        /**
         * Dimension.Mapper reads only index 0; the fragment fields are read separately by
         * Fragments.Mapper on the same reader.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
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
         * Unlike __typename, fragments is not null-checked here, but equals and hashCode
         * dereference it directly. Dimension.Mapper always passes the non-null value that
         * Fragments.Mapper constructs.
         */
        public Dimension(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Dimension{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Dimension) {
                Dimension that = (Dimension) o;
                // The __typename and fragments are compared in that order; the two are joined with
                // && and hashCode combines the same pair, keeping equals and hashCode consistent.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Wraps the DimensionFragment parsed from the dimension's own fields. The constructor
         * requires it to be non-null.
         */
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

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "dimensionFragment=" + dimensionFragment
                            + "}";
                }
                return $toString;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.dimensionFragment.equals(that.dimensionFragment);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= dimensionFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The single fragment entry handed to readFragment; its condition list is empty.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per mapper and reused for every element it maps.
                 */
                public final DimensionFragment.Mapper dimensionFragmentMapper = new DimensionFragment.Mapper();

                @Override public Fragments map(ResponseReader reader) {
                    // The ObjectReader receives a reader for the same object and delegates to the
                    // DimensionFragment mapper. If the result is null, the Fragments constructor
                    // below throws NullPointerException.
                    final DimensionFragment dimensionFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DimensionFragment>() {
                        @Override public DimensionFragment read(ResponseReader reader) {
                            return dimensionFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(dimensionFragment);
                }
            }
        }

        /**
         * Builds one Dimension. __typename is read first, then the same reader is passed on to
         * parse the fragment fields that sit beside it.
         */
        public static final class Mapper implements ResponseFieldMapper<Dimension> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public Dimension map(ResponseReader reader) {
                final String __typename = reader.readString(Dimension.FIELDS[0]);
                // No nested object is opened here; the fragment mapper reads from the reader this
                // method was given.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Dimension(__typename, fragments);
            }
        }
    }

    /**
     * Same shape as Dimension, but its fragment data is an ActionContentFragment. It backs the
     * single optional content object.
     */
    public static final class Content {
        /**
         * Content.Mapper reads only index 0. The fragment is read through Fragments.Mapper with
         * its own FIELDS.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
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
         * As in Dimension, fragments is stored without a null check, but equals and hashCode
         * dereference it. Content.Mapper always supplies a constructed Fragments.
         */
        public Content(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Content{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Content) {
                Content that = (Content) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Wraps the ActionContentFragment read from the content object's own fields. The
         * constructor enforces a non-null value.
         */
        public static final class Fragments {
            public final ActionContentFragment actionContentFragment;

            public ActionContentFragment actionContentFragment() {
              return this.actionContentFragment;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(ActionContentFragment actionContentFragment) {
                if (actionContentFragment == null) {
                    throw new NullPointerException("actionContentFragment == null");
                }
                this.actionContentFragment = actionContentFragment;
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "actionContentFragment=" + actionContentFragment
                            + "}";
                }
                return $toString;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.actionContentFragment.equals(that.actionContentFragment);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= actionContentFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The single fragment entry passed to readFragment for the content object.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * ActionContentFragment's nested mapper type is ActionContentFragmentMapper, not
                 * Mapper as in DimensionFragment. It is created once per Fragments.Mapper.
                 */
                public final ActionContentFragment.ActionContentFragmentMapper actionContentFragmentFieldMapper = new ActionContentFragment.ActionContentFragmentMapper();

                @Override public Fragments map(ResponseReader reader) {
                    // The callback delegates to the ActionContentFragment mapper with the reader
                    // it is handed. A null result is rejected by the Fragments constructor.
                    final ActionContentFragment actionContentFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ActionContentFragment>() {
                        @Override public ActionContentFragment read(ResponseReader reader) {
                            return actionContentFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(actionContentFragment);
                }
            }
        }

        /**
         * Reads the content's __typename and then fills Fragments from the same reader, mirroring
         * Dimension.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Content> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public Content map(ResponseReader reader) {
                // __typename is declared non-optional. A null read still reaches the Content
                // constructor, which throws NullPointerException.
                final String __typename = reader.readString(Content.FIELDS[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Content(__typename, fragments);
            }
        }
    }

    /**
     * Entry point for parsing a DayPartAction. It reads each FIELDS index from 0 to 9 once, in
     * order, and then builds the value. The two child mappers are created with this mapper and
     * reused on every call.
     */
    public static final class DayPartActionMapper implements ResponseFieldMapper<DayPartAction> {
        /**
         * Used once per element of the dimensions list.
         */
        public final Dimension.Mapper dimensionFieldMapper = new Dimension.Mapper();

        public final Content.Mapper contentFieldMapper = new Content.Mapper();

        @Override public DayPartAction map(ResponseReader reader) {
            // If the response lacks __typename, this reads null and the DayPartAction constructor
            // throws NullPointerException.
            final String __typename = reader.readString(DayPartAction.FIELDS[0]);
            // The cast depends on index 1 staying the CustomType.ID entry built with ResponseField.b. Any
            // other entry at that index fails the cast at runtime.
            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DayPartAction.FIELDS[1]);
            // Indices 2 to 7 are optional strings, so any of them may be null and is stored as is.
            final String title = reader.readString(DayPartAction.FIELDS[2]);
            final String subtitle = reader.readString(DayPartAction.FIELDS[3]);
            final String goal = reader.readString(DayPartAction.FIELDS[4]);
            final String reason = reader.readString(DayPartAction.FIELDS[5]);
            final String image = reader.readString(DayPartAction.FIELDS[6]);
            final String tips = reader.readString(DayPartAction.FIELDS[7]);
            // Each list element is read as a nested object and mapped to a Dimension by
            // dimensionFieldMapper. The list itself is null when the field is absent.
            final List<Dimension> dimensions = reader.readList(DayPartAction.FIELDS[8], new ResponseReader.ListReader<Dimension>() {
                @Override public Dimension read(ResponseReader.ListItemReader item) {
                    return item.readObject((ResponseReader.ObjectReader<Dimension>) reader -> dimensionFieldMapper.map(reader));
                }
            });
            // Content is optional, so it may be null; the constructor accepts that. When present,
            // contentFieldMapper builds it from the nested object's reader.
            final Content content = reader.readObject(DayPartAction.FIELDS[9], new ResponseReader.ObjectReader<Content>() {
                @Override public Content read(ResponseReader reader) {
                    return contentFieldMapper.map(reader);
                }
            });
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two of the six adjacent String values would compile but store them in the
            // wrong fields.
            return new DayPartAction(__typename, id, title, subtitle, goal, reason, image, tips, dimensions, content);
        }
    }
}
