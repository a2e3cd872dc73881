/*
 * Holds one parsed GraphQL collection record as an immutable value and builds it from an Apollo
 * ResponseReader. CollectionFragment.Mapper reads the top-level fields in the order of
 * CollectionFragment.FIELDS. It hands the trailer and image objects to Trailer.Mapper and
 * Image.Mapper, and each workouts list item to Workout.Mapper. Workout.Mapper reads the item's
 * __typename and then passes the same reader to Fragments.Mapper, which reads a WorkoutFragment
 * through a WorkoutFragmentsAdapter that calls back into that mapper's workoutFragmentFieldMapper.
 * Every value class caches its toString and hashCode in volatile transient fields on first use.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor; only __typename is required, and
 * every other field may be null.
 */
public final class CollectionFragment {
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * Filled from the response key "id", which FIELDS[1] declares as CustomType.ID and which is
     * exposed through id(). The Mapper casts the result of readCustomType to String, so a
     * non-String value there makes map throw ClassCastException.
     */
    public final String cyClassId;

    public String id() {
      return this.cyClassId;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String description;

    public String description() {
      return this.description;
    }

    public final String longDescription;

    public String longDescription() {
      return this.longDescription;
    }

    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }

    /**
     * Holds the response key "new", read through FIELDS[6].
     */
    public final Boolean new_;

    public Boolean new_() {
      return this.new_;
    }

    /**
     * Read through FIELDS[7], whose response name is "workouts_count" while the schema field name
     * is "workoutsCount". The value is whatever the server sends and is not checked against the
     * size of workouts.
     */
    public final Integer workouts_count;

    public Integer workouts_count() {
      return this.workouts_count;
    }

    /**
     * These three strings come from FIELDS[8] to FIELDS[10] and take part in equals, hashCode and
     * toString.
     */
    public final String facebookGroupId;

    public final String facebookGroupDescription;

    public final String facebookGroupTitle;

    /**
     * Built by Trailer.Mapper from the nested object at FIELDS[11]; may be null.
     */
    public final Trailer trailer;

    public Trailer trailer() {
      return this.trailer;
    }

    public final Image image;

    public Image image() {
      return this.image;
    }

    /**
     * The constructor keeps the reference returned by readList as is. Later changes to that list
     * show up in equals but not in a hash or string already cached.
     */
    public final List<Workout> workouts;

    public List<Workout> workouts() {
      return this.workouts;
    }

    public final Boolean listed;

    public Boolean listed() {
      return this.listed;
    }

    /**
     * Cache for toString: transient keeps it out of Java serialization, and volatile makes a value
     * written by one thread visible to others. Two threads may both build the string on first use,
     * which only repeats work because they build the same text.
     */
    public transient volatile String $toString;

    /**
     * $hashCode only counts once $hashCodeMemoized is true. An object whose real hash is 0 still
     * caches correctly, because the flag, not the value, marks the cache as filled.
     */
    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Mapper.map reads FIELDS[0] through FIELDS[14] by index, so inserting, removing or reordering
     * an entry changes which value lands in which constructor argument. Only __typename has
     * optional set to false. The first two string arguments are response name and schema field
     * name, which differ only for workouts_count.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forString("longDescription", "longDescription", null, true, Collections.emptyList()), ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()), ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()), ResponseField.forInt("workouts_count", "workoutsCount", null, true, Collections.emptyList()), ResponseField.forString("facebookGroupId", "facebookGroupId", null, true, Collections.emptyList()), ResponseField.forString("facebookGroupDescription", "facebookGroupDescription", null, true, Collections.emptyList()), ResponseField.forString("facebookGroupTitle", "facebookGroupTitle", null, true, Collections.emptyList()), ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList()), ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList())};

    /**
     * Only __typename is null-checked, matching the one non-optional entry in FIELDS; a null there
     * throws NullPointerException before any field is assigned.
     */
    public CollectionFragment(String __typename, String cyClassId, String title, String description,
                              String longDescription, String resourceType, Boolean new_,
                              Integer workouts_count, String facebookGroupId,
                              String facebookGroupDescription, String facebookGroupTitle,
                              Trailer trailer, Image image, List<Workout> workouts, Boolean listed) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.cyClassId = cyClassId;
        this.title = title;
        this.description = description;
        this.longDescription = longDescription;
        this.resourceType = resourceType;
        this.new_ = new_;
        this.workouts_count = workouts_count;
        this.facebookGroupId = facebookGroupId;
        this.facebookGroupDescription = facebookGroupDescription;
        this.facebookGroupTitle = facebookGroupTitle;
        this.trailer = trailer;
        this.image = image;
        this.workouts = workouts;
        this.listed = listed;
    }

    @Override
    public String toString() {
        // Built on the first call and then returned from $toString. Nested Trailer, Image and
        // Workout values contribute their own cached strings, and null fields print as "null".
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionFragment{");
            sb.append("__typename=");
            sb.append(this.__typename);
            sb.append(", ");
            sb.append("id=");
            sb.append(this.cyClassId);
            sb.append(", ");
            sb.append("title=");
            sb.append(this.title);
            sb.append(", ");
            sb.append("description=");
            sb.append(this.description);
            sb.append(", ");
            sb.append("longDescription=");
            sb.append(this.longDescription);
            sb.append(", ");
            sb.append("resourceType=");
            sb.append(this.resourceType);
            sb.append(", ");
            sb.append("new_=");
            sb.append(this.new_);
            sb.append(", ");
            sb.append("workouts_count=");
            sb.append(this.workouts_count);
            sb.append(", ");
            sb.append("facebookGroupId=");
            sb.append(this.facebookGroupId);
            sb.append(", ");
            sb.append("facebookGroupDescription=");
            sb.append(this.facebookGroupDescription);
            sb.append(", ");
            sb.append("facebookGroupTitle=");
            sb.append(this.facebookGroupTitle);
            sb.append(", ");
            sb.append("trailer=");
            sb.append(this.trailer);
            sb.append(", ");
            sb.append("image=");
            sb.append(this.image);
            sb.append(", ");
            sb.append("workouts=");
            sb.append(this.workouts);
            sb.append(", ");
            sb.append("listed=");
            sb.append(this.listed);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof CollectionFragment) {
            CollectionFragment that = (CollectionFragment)o;
            // __typename is compared without a null guard because the constructor rejects null
            // there. Every other field uses the null-safe pattern: two nulls are equal, and null
            // never equals a value. workouts is compared with List.equals, so the same workouts in
            // a different order are not equal.
            return (this.__typename.equals(that.__typename) && ((this.cyClassId == null) ? (that.cyClassId == null) : this.cyClassId.equals(that.cyClassId)) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)) && ((this.longDescription == null) ? (that.longDescription == null) : this.longDescription.equals(that.longDescription)) && ((this.resourceType == null) ? (that.resourceType == null) : this.resourceType.equals(that.resourceType)) && ((this.new_ == null) ? (that.new_ == null) : this.new_.equals(that.new_)) && ((this.workouts_count == null) ? (that.workouts_count == null) : this.workouts_count.equals(that.workouts_count)) && ((this.facebookGroupId == null) ? (that.facebookGroupId == null) : this.facebookGroupId.equals(that.facebookGroupId)) && ((this.facebookGroupDescription == null) ? (that.facebookGroupDescription == null) : this.facebookGroupDescription.equals(that.facebookGroupDescription)) && ((this.facebookGroupTitle == null) ? (that.facebookGroupTitle == null) : this.facebookGroupTitle.equals(that.facebookGroupTitle)) && ((this.trailer == null) ? (that.trailer == null) : this.trailer.equals(that.trailer)) && ((this.image == null) ? (that.image == null) : this.image.equals(that.image)) && ((this.workouts == null) ? (that.workouts == null) : this.workouts.equals(that.workouts)) && ((this.listed == null) ? (that.listed == null) : this.listed.equals(that.listed)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // the field's hash, using 0 for null; int overflow just wraps. For example, if every field
        // but __typename is null and the typename hash is t, h is (1000003 ^ t) multiplied by
        // 1000003 fourteen more times. Equal objects hash equally because the same fields and null
        // rules as equals are used.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.cyClassId == null) ? 0 : this.cyClassId.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.longDescription == null) ? 0 : this.longDescription.hashCode();
            h *= 1000003;
            h ^= (this.resourceType == null) ? 0 : this.resourceType.hashCode();
            h *= 1000003;
            h ^= (this.new_ == null) ? 0 : this.new_.hashCode();
            h *= 1000003;
            h ^= (this.workouts_count == null) ? 0 : this.workouts_count.hashCode();
            h *= 1000003;
            h ^= (this.facebookGroupId == null) ? 0 : this.facebookGroupId.hashCode();
            h *= 1000003;
            h ^= (this.facebookGroupDescription == null) ? 0 : this.facebookGroupDescription.hashCode();
            h *= 1000003;
            h ^= (this.facebookGroupTitle == null) ? 0 : this.facebookGroupTitle.hashCode();
            h *= 1000003;
            h ^= (this.trailer == null) ? 0 : this.trailer.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.workouts == null) ? 0 : this.workouts.hashCode();
            h *= 1000003;
            h ^= (this.listed == null) ? 0 : this.listed.hashCode();
            // The hash is written before the flag. Since both are volatile, a thread that sees
            // $hashCodeMemoized true also sees the stored hash; swapping these two lines would let
            // another thread return the default 0.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Holds the nested trailer object's typename plus its landscape and portrait values;
     * Trailer.Mapper fills it from the object at CollectionFragment.FIELDS[11].
     */
    public static final class Trailer {
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        public final String landscape;

        public String landscape() {
          return this.landscape;
        }

        public final String portrait;

        public String portrait() {
          return this.portrait;
        }

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * landscape and portrait are declared as CustomType.JSON but kept as String.
         * Trailer.Mapper casts the custom-type result, so a non-String value from the reader
         * throws ClassCastException.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList()), ResponseField.forCustomType("portrait", "portrait", null, true, CustomType.JSON, Collections.emptyList())};

        /**
         * Only __typename may not be null; landscape and portrait accept null.
         */
        public Trailer(String __typename, String landscape, String portrait) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.landscape = landscape;
            this.portrait = portrait;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Trailer{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("landscape=");
                sb.append(this.landscape);
                sb.append(", ");
                sb.append("portrait=");
                sb.append(this.portrait);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Trailer) {
                Trailer that = (Trailer)o;
                return (this.__typename.equals(that.__typename) && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape)) && ((this.portrait == null) ? (that.portrait == null) : this.portrait.equals(that.portrait)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as CollectionFragment.hashCode over three fields: with typename hash t
            // and both media values null, h is (1000003 ^ t) * 1000003 * 1000003, with int
            // wrap-around.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.landscape == null) ? 0 : this.landscape.hashCode();
                h *= 1000003;
                h ^= (this.portrait == null) ? 0 : this.portrait.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CollectionFragment.Trailer> {
            @Override
            public CollectionFragment.Trailer map(ResponseReader reader) {
                // Reads in FIELDS order: index 0 is the plain-string typename, and indices 1 and 2
                // are the custom-type fields, cast to CustomTypeField as readCustomType requires.
                String __typename = reader.readString(CollectionFragment.Trailer.FIELDS[0]);
                String landscape = (String)reader.readCustomType((ResponseField.CustomTypeField)CollectionFragment.Trailer.FIELDS[1]);
                String portrait = (String)reader.readCustomType((ResponseField.CustomTypeField)CollectionFragment.Trailer.FIELDS[2]);
                return new CollectionFragment.Trailer(__typename, landscape, portrait);
            }
        }
    }

    /**
     * Mirrors Trailer, but its landscape and square are plain GraphQL strings, read with
     * readString rather than readCustomType.
     */
    public static final class Image {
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

        /**
         * Image.Mapper relies on this index order: 0 typename, 1 landscape, 2 square.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList())};

        public Image(String __typename, String landscape, String square) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.landscape = landscape;
            this.square = square;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Image{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("landscape=");
                sb.append(this.landscape);
                sb.append(", ");
                sb.append("square=");
                sb.append(this.square);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Image) {
                Image that = (Image)o;
                return (this.__typename.equals(that.__typename) && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape)) && ((this.square == null) ? (that.square == null) : this.square.equals(that.square)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.landscape == null) ? 0 : this.landscape.hashCode();
                h *= 1000003;
                h ^= (this.square == null) ? 0 : this.square.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CollectionFragment.Image> {
            @Override
            public CollectionFragment.Image map(ResponseReader reader) {
                // Reads the three strings by index; a null typename from the response makes the
                // constructor throw NullPointerException.
                String __typename = reader.readString(CollectionFragment.Image.FIELDS[0]);
                String landscape = reader.readString(CollectionFragment.Image.FIELDS[1]);
                String square = reader.readString(CollectionFragment.Image.FIELDS[2]);
                return new CollectionFragment.Image(__typename, landscape, square);
            }
        }
    }

    /**
     * One element of the workouts list: its own typename plus a Fragments holder carrying the
     * WorkoutFragment parsed from the same response object.
     */
    public static final class Workout {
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
         * Workout.Mapper reads the typename through FIELDS[0]; the fragment itself is read through
         * Fragments.Mapper.FIELDS, not through this array.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        public Workout(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Workout{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Workout) {
                Workout that = (Workout)o;
                // Equality delegates to Fragments.equals, which compares the wrapped
                // WorkoutFragment values.
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme with two fields: h is ((1000003 ^ typename hash) * 1000003) ^ fragments
            // hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Wraps the single WorkoutFragment spread into a workout item. The constructor requires it
         * to be non-null, so equals and hashCode here call workoutFragment directly.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{");
                    sb.append("workoutFragment=");
                    sb.append(this.workoutFragment);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, h is 1000003 ^ workoutFragment.hashCode(); a fragment hash
                    // of 0 gives 1000003.
                    h ^= this.workoutFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<CollectionFragment.Workout.Fragments> {
                /**
                 * A single fragment descriptor keyed on __typename, which readFragment uses to
                 * read the WorkoutFragment from the object the reader is already on.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                /**
                 * WorkoutFragmentsAdapter reaches this mapper through the public field by name, so
                 * the field must keep its name and stay initialised. One WorkoutFragmentMapper
                 * instance serves every item this Mapper reads.
                 */
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public CollectionFragment.Workout.Fragments map(ResponseReader reader) {
                    // The cast holds because WorkoutFragmentsAdapter returns
                    // WorkoutFragment.WorkoutFragmentMapper output. A null result fails in the Fragments
                    // constructor.
                    WorkoutFragment workoutFragment = (WorkoutFragment)reader.readFragment(CollectionFragment.Workout.Fragments.Mapper.FIELDS[0], new WorkoutFragmentsAdapter(this));
                    return new CollectionFragment.Workout.Fragments(workoutFragment);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CollectionFragment.Workout> {
            /**
             * Created once per Workout.Mapper and reused for every list item.
             */
            public final CollectionFragment.Workout.Fragments.Mapper fragmentsFieldMapper = new CollectionFragment.Workout.Fragments.Mapper();

            @Override
            public CollectionFragment.Workout map(ResponseReader reader) {
                // The typename is read first, then the same reader goes to fragmentsFieldMapper,
                // so the WorkoutFragment fields come from this list item itself, not from a nested
                // object.
                String __typename = reader.readString(CollectionFragment.Workout.FIELDS[0]);
                CollectionFragment.Workout.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new CollectionFragment.Workout(__typename, fragments);
            }
        }
    }

    /**
     * Top-level mapper. Its three nested mappers are created once with the Mapper and reused for
     * every call to map, including every element of the workouts list.
     */
    public static final class Mapper implements ResponseFieldMapper<CollectionFragment> {
        public final CollectionFragment.Trailer.Mapper trailerFieldMapper = new CollectionFragment.Trailer.Mapper();

        public final CollectionFragment.Image.Mapper imageFieldMapper = new CollectionFragment.Image.Mapper();

        public final CollectionFragment.Workout.Mapper workoutFieldMapper = new CollectionFragment.Workout.Mapper();

        @Override
        public CollectionFragment map(ResponseReader reader) {
            // Each read uses the FIELDS entry at the same index as the constructor argument order,
            // so the fifteen reads run from FIELDS[0] to FIELDS[14] without gaps.
            String __typename = reader.readString(CollectionFragment.FIELDS[0]);
            // readCustomType needs a CustomTypeField, hence the downcast of FIELDS[1]; its Object
            // result is then cast to String for the id.
            String cyClassId = (String)reader.readCustomType((ResponseField.CustomTypeField)CollectionFragment.FIELDS[1]);
            String title = reader.readString(CollectionFragment.FIELDS[2]);
            String description = reader.readString(CollectionFragment.FIELDS[3]);
            String longDescription = reader.readString(CollectionFragment.FIELDS[4]);
            String resourceType = reader.readString(CollectionFragment.FIELDS[5]);
            Boolean new_ = reader.readBoolean(CollectionFragment.FIELDS[6]);
            Integer workouts_count = reader.readInt(CollectionFragment.FIELDS[7]);
            String facebookGroupId = reader.readString(CollectionFragment.FIELDS[8]);
            String facebookGroupDescription = reader.readString(CollectionFragment.FIELDS[9]);
            String facebookGroupTitle = reader.readString(CollectionFragment.FIELDS[10]);
            // The anonymous reader forwards to trailerFieldMapper, using the reader handed in for
            // the nested trailer object rather than the outer one; image follows the same pattern.
            CollectionFragment.Trailer trailer = (CollectionFragment.Trailer)reader.readObject(CollectionFragment.FIELDS[11], new ResponseReader.ObjectReader<CollectionFragment.Trailer>() {
                @Override
                public CollectionFragment.Trailer read(ResponseReader reader) {
                    return CollectionFragment.Mapper.this.trailerFieldMapper.map(reader);
                }
            });
            CollectionFragment.Image image = (CollectionFragment.Image)reader.readObject(CollectionFragment.FIELDS[12], new ResponseReader.ObjectReader<CollectionFragment.Image>() {
                @Override
                public CollectionFragment.Image read(ResponseReader reader) {
                    return CollectionFragment.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // Inside the callback, "reader" is this map's parameter. It is cast to
            // ResponseReader, so any other ResponseReader implementation throws
            // ClassCastException on the first item.
            List<CollectionFragment.Workout> workouts = reader.readList(CollectionFragment.FIELDS[13], new ResponseReader.ListReader<CollectionFragment.Workout>() {
                @Override
                public CollectionFragment.Workout read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject((ResponseReader.ObjectReader<CollectionFragment.Workout>) reader -> CollectionFragment.Mapper.this.workoutFieldMapper.map(reader));
                }
            });
            // listed is read last, after the list, matching its position at FIELDS[14].
            Boolean listed = reader.readBoolean(CollectionFragment.FIELDS[14]);
            // All fifteen values go to the constructor by position; a null __typename from the
            // reader makes the constructor throw NullPointerException here.
            return new CollectionFragment(__typename, cyClassId, title, description, longDescription, resourceType, new_, workouts_count, facebookGroupId, facebookGroupDescription, facebookGroupTitle, trailer, image, workouts, listed);
        }
    }
}
