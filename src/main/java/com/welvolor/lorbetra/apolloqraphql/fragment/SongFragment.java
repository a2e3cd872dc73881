/*
 * Holds one song object read from a GraphQL response as an immutable value, with nested dimension
 * entries that each wrap a DimensionFragment. SongFragmentMapper drives parsing: it reads each
 * top-level field through the ResponseField descriptor at the matching index of FIELDS, and hands
 * every element of the dimensions list to DimensionMapper. DimensionMapper reads the element's
 * __typename and then lets FragmentsMapper read the embedded fragment through
 * DimensionFragment.Mapper. All three value classes build toString() and hashCode() lazily on
 * first use and cache them in volatile fields, so later calls return the stored result. The
 * constructors reject null only for __typename and dimensionFragment.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

/**
 * Fields are public and final, and each has an accessor of the same name that returns it
 * unchanged; only the cache fields below change after construction.
 */
public final class SongFragment {
    public final String typename;
    public final String author;

    public String author() {
      return this.author;
    }
    public final String description;

    public String description() {
      return this.description;
    }
    public final String id;

    public String id() {
      return this.id;
    }
    public final String title;

    public String title() {
      return this.title;
    }
    /**
     * Boxed, so a duration absent from the response stays null instead of becoming 0.
     */
    public final Integer duration;

    public Integer duration() {
      return this.duration;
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
    public final String mp3;

    public String mp3() {
      return this.mp3;
    }
    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }
    public final String name;

    public String name() {
      return this.name;
    }
    /**
     * The list passed to the constructor is stored as is, so the cached toString and hashCode
     * reflect its contents at the time they were first computed.
     */
    public final List<Dimension> dimensions;

    public List<Dimension> dimensions() {
      return this.dimensions;
    }
    /**
     * Boxed like listed, so equals and hashCode treat null as a value distinct from false.
     */
    public final Boolean free;

    public Boolean free() {
      return this.free;
    }
    public final Boolean listed;

    public Boolean listed() {
      return this.listed;
    }
    // Memoized results of toString() and hashCode()
    public transient volatile String toString;
    /**
     * Only meaningful once $hashCodeMemoized is true; until then it holds the default 0.
     */
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    /**
     * Descriptors in the exact order SongFragmentMapper reads them by index, so FIELDS[3] must
     * stay id, FIELDS[12] dimensions and so on; inserting or reordering entries shifts every
     * FIELDS[n] used in map. Only __typename passes false as the optional flag; id is declared
     * with CustomType.ID and dimensions as a list field.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("author", "author", null, true, Collections.emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
            ResponseField.forString("squaredPicture", "squaredPicture", null, true, Collections.emptyList()),
            ResponseField.forString("portraitPicture", "portraitPicture", null, true, Collections.emptyList()),
            ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
            ResponseField.forString("mp3", "mp3", null, true, Collections.emptyList()),
            ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.emptyList()),
            ResponseField.forList("dimensions", "dimensions", null, true, Collections.emptyList()),
            ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
            ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList())
    };

    public SongFragment(String typename, String author, String description, String id,
                    String title, Integer duration, String squaredPicture, String portraitPicture,
                    String picture, String mp3, String resourceType, String name,
                    List<Dimension> dimensions, Boolean free, Boolean listed) {
        // A null typename throws before any field is assigned, so no partly built object escapes.
        // Every other argument, null included, is stored as given.
        if(typename == null) {
            throw new NullPointerException("__typename == null");
        } else {
            this.typename = typename;
            this.author = author;
            this.description = description;
            this.id = id;
            this.title = title;
            this.duration = duration;
            this.squaredPicture = squaredPicture;
            this.portraitPicture = portraitPicture;
            this.picture = picture;
            this.mp3 = mp3;
            this.resourceType = resourceType;
            this.name = name;
            this.dimensions = dimensions;
            this.free = free;
            this.listed = listed;
        }
    }

    @Override
    public final String toString() {
        // Built only on the first call; if two threads race, both build equal strings from the
        // same final fields, so the second write is harmless. Null fields print as "null", and
        // dimensions prints through List.toString and so through Dimension.toString.
        if(this.toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("SongFragment{");
            builder.append("__typename=").append(this.typename).append(", ");
            builder.append("author=").append(this.author).append(", ");
            builder.append("description=").append(this.description).append(", ");
            builder.append("id=").append(this.id).append(", ");
            builder.append("title=").append(this.title).append(", ");
            builder.append("duration=").append(this.duration).append(", ");
            builder.append("squaredPicture=").append(this.squaredPicture).append(", ");
            builder.append("portraitPicture=").append(this.portraitPicture).append(", ");
            builder.append("picture=").append(this.picture).append(", ");
            builder.append("mp3=").append(this.mp3).append(", ");
            builder.append("resourceType=").append(this.resourceType).append(", ");
            builder.append("name=").append(this.name).append(", ");
            builder.append("dimensions=").append(this.dimensions).append(", ");
            builder.append("free=").append(this.free).append(", ");
            builder.append("listed=").append(this.listed);
            builder.append("}");
            this.toString = builder.toString();
        }

        return this.toString;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof SongFragment) {
            SongFragment fragment = (SongFragment)other;
            // Fields are compared pairwise in declaration order, with null equal only to null;
            // typename is dereferenced directly because the constructor forbids null. dimensions
            // uses List.equals, so element order and Dimension.equals both matter.
            return this.typename.equals(fragment.typename) && (this.author == null?fragment.author == null:this.author.equals(fragment.author)) && (this.description == null?fragment.description == null:this.description.equals(fragment.description)) && (this.id == null?fragment.id == null:this.id.equals(fragment.id)) && (this.title == null?fragment.title == null:this.title.equals(fragment.title)) && (this.duration == null?fragment.duration == null:this.duration.equals(fragment.duration)) && (this.squaredPicture == null?fragment.squaredPicture == null:this.squaredPicture.equals(fragment.squaredPicture)) && (this.portraitPicture == null?fragment.portraitPicture == null:this.portraitPicture.equals(fragment.portraitPicture)) && (this.picture == null?fragment.picture == null:this.picture.equals(fragment.picture)) && (this.mp3 == null?fragment.mp3 == null:this.mp3.equals(fragment.mp3)) && (this.resourceType == null?fragment.resourceType == null:this.resourceType.equals(fragment.resourceType)) && (this.name == null?fragment.name == null:this.name.equals(fragment.name)) && (this.dimensions == null?fragment.dimensions == null:this.dimensions.equals(fragment.dimensions)) && (this.free == null?fragment.free == null:this.free.equals(fragment.free)) && (this.listed == null?fragment.listed == null:this.listed.equals(fragment.listed));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines fields in the same order as equals, so equal objects give equal hashes: start
        // at 1, then for each field multiply by 1000003 and XOR in its hash, counting null as 0.
        // Int overflow in the multiplication wraps silently and is part of the result. The first
        // step gives 1 * 1000003 = 1000003, which is then XORed with typename.hashCode().
        if(!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.author == null?0:this.author.hashCode();
            h *= 1000003;
            h ^= this.description == null?0:this.description.hashCode();
            h *= 1000003;
            h ^= this.id == null?0:this.id.hashCode();
            h *= 1000003;
            h ^= this.title == null?0:this.title.hashCode();
            h *= 1000003;
            h ^= this.duration == null?0:this.duration.hashCode();
            h *= 1000003;
            h ^= this.squaredPicture == null?0:this.squaredPicture.hashCode();
            h *= 1000003;
            h ^= this.portraitPicture == null?0:this.portraitPicture.hashCode();
            h *= 1000003;
            h ^= this.picture == null?0:this.picture.hashCode();
            h *= 1000003;
            h ^= this.mp3 == null?0:this.mp3.hashCode();
            h *= 1000003;
            h ^= this.resourceType == null?0:this.resourceType.hashCode();
            h *= 1000003;
            h ^= this.name == null?0:this.name.hashCode();
            h *= 1000003;
            h ^= this.dimensions == null?0:this.dimensions.hashCode();
            h *= 1000003;
            h ^= this.free == null?0:this.free.hashCode();
            h *= 1000003;
            h ^= this.listed == null?0:this.listed.hashCode();
            // The hash is stored before the flag is raised; since both are volatile, a thread that
            // sees $hashCodeMemoized as true also sees the finished $hashCode, whereas the reverse
            // order could let it return the default 0.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * One element of the dimensions list: its __typename plus a Fragments holder with the
     * DimensionFragment parsed from that same response object.
     */
    public static final class Dimension {
        public final String typename;
        public final SongFragment.Dimension.Fragments fragments;

        public SongFragment.Dimension.Fragments fragments() {
          return this.fragments;
        }
        // Memoized results of toString() and hashCode()
        public transient volatile String toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * DimensionMapper reads only FIELDS[0] from this array; the fragment itself is read
         * through FragmentsMapper's own FIELDS.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public Dimension(String typename, SongFragment.Dimension.Fragments fragments) {
            // fragments is not checked here; DimensionMapper always passes the object
            // FragmentsMapper constructs, which is either built or has already thrown.
            if(typename == null) {
                throw new NullPointerException("__typename == null");
            } else {
                this.typename = typename;
                this.fragments = fragments;
            }
        }

        @Override
        public final String toString() {
            // Cached the same way as SongFragment.toString; fragments prints through
            // Fragments.toString.
            if(this.toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Dimension{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.toString = builder.toString();
            }

            return this.toString;
        }

        @Override
        public final boolean equals(Object other) {
            if(other == this) {
                return true;
            } else if(other instanceof SongFragment.Dimension) {
                SongFragment.Dimension fragment = (SongFragment.Dimension)other;
                // Equality of fragments goes through Fragments.equals down to
                // DimensionFragment.equals.
                return this.typename.equals(fragment.typename) && this.fragments.equals(fragment.fragments);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                // Same scheme as SongFragment.hashCode with two fields: ((1 * 1000003) ^
                // typenameHash) * 1000003 ^ fragmentsHash.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holder for the fragment spread into a dimension; it carries just the DimensionFragment,
         * which the constructor requires.
         */
        public static final class Fragments {
            public final DimensionFragment dimensionFragment;

            public DimensionFragment dimensionFragment() {
              return this.dimensionFragment;
            }
            // Memoized results of toString() and hashCode()
            public transient volatile String toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(DimensionFragment dimensionFragment) {
                if(dimensionFragment == null) {
                    throw new NullPointerException("dimensionFragment == null");
                } else {
                    this.dimensionFragment = dimensionFragment;
                }
            }

            @Override
            public final String toString() {
                if(this.toString == null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Fragments{");
                    builder.append("dimensionFragment=").append(this.dimensionFragment);
                    builder.append("}");
                    this.toString = builder.toString();
                }

                return this.toString;
            }

            @Override
            public final boolean equals(Object other) {
                if(other == this) {
                    return true;
                } else if(other instanceof SongFragment.Dimension.Fragments) {
                    SongFragment.Dimension.Fragments fragment = (SongFragment.Dimension.Fragments)other;
                    // dimensionFragment is non-null by construction, so it is dereferenced without
                    // a check.
                    return this.dimensionFragment.equals(fragment.dimensionFragment);
                } else {
                    return false;
                }
            }

            @Override
            public final int hashCode() {
                if(!this.$hashCodeMemoized) {
                    // With a dimensionFragment hash of 5 this gives 1000003 ^ 5 = 1000006, since
                    // the low bits 011 XOR 101 yield 110.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dimensionFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Reads the DimensionFragment from the same object the Dimension comes from, using a
             * fragment descriptor keyed on __typename.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<SongFragment.Dimension.Fragments> {
                /**
                 * Created once per FragmentsMapper and reused for every element it maps.
                 */
                public final DimensionFragment.Mapper dimensionFragmentFieldMapper = new DimensionFragment.Mapper();
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public FragmentsMapper() {
                }

                @Override
                public final SongFragment.Dimension.Fragments map(ResponseReader reader) {
                    // readFragment is given the descriptor and a callback; the callback forwards
                    // its reader to the shared DimensionFragment.Mapper through the outer
                    // instance. If the result is null, the Fragments constructor throws
                    // NullPointerException.
                    DimensionFragment dimensionFragment = (DimensionFragment)reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DimensionFragment>() {
                        @Override
                        public DimensionFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.dimensionFragmentFieldMapper.map(reader);
                        }
                    });
                    return new SongFragment.Dimension.Fragments(dimensionFragment);
                }
            }
        }

        /**
         * Maps one list element: __typename first, then the fragment holder from the same reader.
         */
        public static final class DimensionMapper implements ResponseFieldMapper<SongFragment.Dimension> {
            public final SongFragment.Dimension.Fragments.FragmentsMapper fragmentsFieldMapper = new SongFragment.Dimension.Fragments.FragmentsMapper();

            public DimensionMapper() {
            }

            @Override
            public final SongFragment.Dimension map(ResponseReader reader) {
                // A missing typename here reaches the Dimension constructor as null and makes it
                // throw.
                String __typename = reader.readString(SongFragment.Dimension.FIELDS[0]);
                SongFragment.Dimension.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new SongFragment.Dimension(__typename, fragments);
            }
        }
    }

    /**
     * Turns one response object into a SongFragment; a single DimensionMapper is created with the
     * mapper and reused for every list element.
     */
    public static final class SongFragmentMapper implements ResponseFieldMapper<SongFragment> {
        public final SongFragment.Dimension.DimensionMapper dimensionFieldMapper = new SongFragment.Dimension.DimensionMapper();

        public SongFragmentMapper() {
        }

        @Override
        public final SongFragment map(ResponseReader reader) {
            // Each value is read through its FIELDS index, so these indices must match the FIELDS
            // array order exactly.
            String __typename = reader.readString(SongFragment.FIELDS[0]);
            String author = reader.readString(SongFragment.FIELDS[1]);
            String description = reader.readString(SongFragment.FIELDS[2]);
            // id is a custom scalar, so it is read through readCustomType, which needs the
            // CustomTypeField subtype that forCustomType produced at index 3; the result is then
            // cast to String.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)SongFragment.FIELDS[3]);
            String title = reader.readString(SongFragment.FIELDS[4]);
            Integer duration = reader.readInt(SongFragment.FIELDS[5]);
            String squaredPicture = reader.readString(SongFragment.FIELDS[6]);
            String portraitPicture = reader.readString(SongFragment.FIELDS[7]);
            String picture = reader.readString(SongFragment.FIELDS[8]);
            String mp3 = reader.readString(SongFragment.FIELDS[9]);
            String resourceType = reader.readString(SongFragment.FIELDS[10]);
            String name = reader.readString(SongFragment.FIELDS[11]);
            // Uses a ListReader whose callback reads each item as an object and hands it to the
            // shared DimensionMapper; the raw List it returns goes straight to the constructor.
            List dimensions = reader.readList(SongFragment.FIELDS[12], new ResponseReader.ListReader<SongFragment.Dimension>() {
                @Override
                public SongFragment.Dimension read(final ResponseReader.ListItemReader listItemReader) {
                    return (SongFragment.Dimension)listItemReader.readObject(new ResponseReader.ObjectReader<SongFragment.Dimension>() {
                        @Override
                        public SongFragment.Dimension read(ResponseReader reader) {
                            return SongFragment.SongFragmentMapper.this.dimensionFieldMapper.map(reader);
                        }
                    });
                }
            });
            Boolean free = reader.readBoolean(SongFragment.FIELDS[13]);
            Boolean listed = reader.readBoolean(SongFragment.FIELDS[14]);
            // Arguments must follow the constructor's parameter order; many neighbouring
            // parameters are Strings, so a swap would still compile but would store values in the
            // wrong fields.
            return new SongFragment(__typename, author, description, id, title, duration, squaredPicture, portraitPicture, picture, mp3, resourceType, name, dimensions, free, listed);
        }
    }

}
