/*
 * Holds one challenge read from a GraphQL response, with nested image, trailer and workout-list
 * types, and builds that tree from a ResponseReader. ChallengeCollectionFragment.Mapper reads
 * FIELDS by index and passes the image and trailer objects to Image.Mapper and Trailer.Mapper. It
 * passes each list item to Workout1.Mapper, which reads a WorkoutFragment through the fragment
 * field of Workout1.Fragments.Mapper. Each value class keeps its fields final, requires a non-null
 * __typename and caches its toString text and hash code on first use. Those caches assume that
 * nothing the fields reference changes afterwards.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

public final class ChallengeCollectionFragment {
    /**
     * Mapper.map reads these entries by position, so their order must match the indexes used there
     * (0 is __typename and 10 is workouts). The boolean argument marks a field as optional, and
     * only __typename is marked required.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forBoolean("userChallengeCompleted", "userChallengeCompleted", null, true, Collections.emptyList()),
            ResponseField.forInt("userChallengeCurrentDay", "userChallengeCurrentDay", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forString("longDescription", "longDescription", null, true, Collections.emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
            ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()), ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList()),
            ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList())};
    /**
     * The only field guaranteed non-null, because the constructor rejects null and equals and
     * hashCode call it without a check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }
    /**
     * Read through the ID custom scalar and cast to String in Mapper.map.
     */
    public final String id;

    public String id() {
      return this.id;
    }
    /**
     * Reached only as a public field, since the class defines no accessor for it; it may be null
     * like the other optional fields.
     */
    public final Boolean userChallengeCompleted;
    public final Integer userChallengeCurrentDay;

    public Integer userChallengeCurrentDay() {
      return this.userChallengeCurrentDay;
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
    public final Image image;

    public Image image() {
      return this.image;
    }
    public final Trailer trailer;

    public Trailer trailer() {
      return this.trailer;
    }
    public final Integer workoutsCount;

    public Integer workoutsCount() {
      return this.workoutsCount;
    }
    /**
     * Each element is built by Workout1.Mapper in list order; the whole list may be null because
     * its field is optional.
     */
    public final List<Workout1> workouts;

    public List<Workout1> workouts() {
      return this.workouts;
    }
    /**
     * Lazy caches for toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a value written by one thread visible to others. Two threads may both compute
     * on first use, but they store equal results.
     */
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. All other arguments may be null and are stored as given,
     * including the workouts list reference.
     */
    public ChallengeCollectionFragment(String __typename, String id, Boolean userChallengeCompleted,
            Integer userChallengeCurrentDay, String title, String description, String longDescription,
            Image image, Trailer trailer, Integer workoutsCount, List<Workout1> workouts) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.id = id;
        this.userChallengeCompleted = userChallengeCompleted;
        this.userChallengeCurrentDay = userChallengeCurrentDay;
        this.title = title;
        this.description = description;
        this.longDescription = longDescription;
        this.image = image;
        this.trailer = trailer;
        this.workoutsCount = workoutsCount;
        this.workouts = workouts;
    }

    @Override
    public String toString() {
        // Built once on first call; if elements of the workouts list change later, the cached text
        // still shows the old contents.
        if (this.$toString == null) {
            this.$toString = "ChallengeCollectionFragment{" + "__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "userChallengeCompleted=" + this.userChallengeCompleted + ", " + "userChallengeCurrentDay=" + this.userChallengeCurrentDay + ", " + "title=" + this.title + ", " + "description=" + this.description + ", " + "longDescription=" + this.longDescription + ", " + "image=" + this.image + ", " + "trailer=" + this.trailer + ", " + "workoutsCount=" + this.workoutsCount + ", " + "workouts=" + this.workouts + "}";
        }

        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ChallengeCollectionFragment) {
            ChallengeCollectionFragment that = (ChallengeCollectionFragment) o;
            // Every field except __typename is compared null-safely, where two nulls count as
            // equal and a null against a non-null does not.
            return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this
                    .userChallengeCompleted == null ? that.userChallengeCompleted == null : this.userChallengeCompleted.equals(that.userChallengeCompleted)) && (this.userChallengeCurrentDay == null ? that.userChallengeCurrentDay == null : this
                    .userChallengeCurrentDay.equals(that.userChallengeCurrentDay)) && (this.title == null ? that.title == null : this.title.equals
                    (that.title)) && (this.description == null ? that.description == null : this.description.equals(that.description)) && (this
                    .longDescription == null ? that.longDescription == null : this.longDescription.equals(that.longDescription)) && (this.image ==
                    null ? that.image == null : this.image.equals(that.image)) && (this.trailer == null ? that.trailer == null : this.trailer
                    .equals(that.trailer)) && (this.workoutsCount == null ? that.workoutsCount == null : this.workoutsCount.equals(that.workoutsCount))
                    && (this.workouts == null ? that.workouts == null : this.workouts.equals(that.workouts));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, with 0 for null. The int arithmetic wraps on overflow.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id == null ? 0 : this.id.hashCode();
            h *= 1000003;
            h ^= this.userChallengeCompleted == null ? 0 : this.userChallengeCompleted.hashCode();
            h *= 1000003;
            h ^= this.userChallengeCurrentDay == null ? 0 : this.userChallengeCurrentDay.hashCode();
            h *= 1000003;
            h ^= this.title == null ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= this.description == null ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= this.longDescription == null ? 0 : this.longDescription.hashCode();
            h *= 1000003;
            h ^= this.image == null ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= this.trailer == null ? 0 : this.trailer.hashCode();
            h *= 1000003;
            h ^= this.workoutsCount == null ? 0 : this.workoutsCount.hashCode();
            h *= 1000003;
            h ^= this.workouts == null ? 0 : this.workouts.hashCode();
            // The hash is stored before the flag is set, so a thread that sees the volatile flag
            // as true also sees the finished hash.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * Image part of the challenge: two optional strings besides the type name.
     */
    public static final class Image {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList())};
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String square;

        public String square() {
          return this.square;
        }
        public final String thumb;

        public String thumb() {
          return this.thumb;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; square and thumb may be null.
         */
        public Image(String __typename, String square, String thumb) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.square = square;
            this.thumb = thumb;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Image{" + "__typename=" + this.__typename + ", " + "square=" + this.square + ", " + "thumb=" + this.thumb + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChallengeCollectionFragment.Image) {
                ChallengeCollectionFragment.Image that = (ChallengeCollectionFragment.Image) o;
                // __typename is compared directly since the constructor guarantees it; square and
                // thumb are compared null-safely.
                return this.__typename.equals(that.__typename) && (this.square == null ? that.square == null : this.square.equals(that.square)) && (this.thumb == null ? that.thumb == null : this.thumb.equals(that.thumb));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.square == null ? 0 : this.square.hashCode();
                h *= 1000003;
                h ^= this.thumb == null ? 0 : this.thumb.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ChallengeCollectionFragment.Image> {
            /**
             * Reads the three strings in FIELDS order: index 0 goes to __typename, 1 to square and
             * 2 to thumb. A null at index 0 makes the constructor throw.
             */
            public static ChallengeCollectionFragment.Image read(ResponseReader reader) {
                return new ChallengeCollectionFragment.Image(reader.readString(ChallengeCollectionFragment.Image.FIELDS[0]), reader.readString(ChallengeCollectionFragment.Image.FIELDS[1]), reader.readString(ChallengeCollectionFragment.Image.FIELDS[2]));
            }

            @Override
            public final ChallengeCollectionFragment.Image map(ResponseReader reader) {
                // Delegates to the static read, so mapping logic lives in one place.
                return read(reader);
            }
        }
    }

    /**
     * One item of the workouts list: its type name plus a Fragments wrapper around the
     * WorkoutFragment read for that item.
     */
    public static final class Workout1 {
        /**
         * Index 0 supplies the __typename that Workout1.Mapper reads.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final Workout1.Fragments fragments;

        public Workout1.Fragments fragments() {
          return this.fragments;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked here; Workout1.Mapper always passes a newly built Fragments.
         */
        public Workout1(String __typename, Workout1.Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Workout{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof ChallengeCollectionFragment.Workout1)) {
                return false;
            } else {
                ChallengeCollectionFragment.Workout1 that = (ChallengeCollectionFragment.Workout1) o;
                // The fragments comparison ends in WorkoutFragment.equals through
                // Fragments.equals.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public int hashCode() {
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
         * Wraps the WorkoutFragment read for a workout item; its constructor requires a non-null
         * fragment.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            /**
             * A fragment that comes back null from the reader surfaces here as
             * NullPointerException, so mapping of that item fails.
             */
            public Fragments(WorkoutFragment workoutFragment) {
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "workoutFragment=" + this.workoutFragment + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ChallengeCollectionFragment.Workout1.Fragments)) {
                    return false;
                } else {
                    ChallengeCollectionFragment.Workout1.Fragments that = (ChallengeCollectionFragment.Workout1.Fragments) o;
                    // Equality and hash rest entirely on the wrapped WorkoutFragment.
                    return this.workoutFragment.equals(that.workoutFragment);
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.workoutFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<ChallengeCollectionFragment.Workout1.Fragments> {
                /**
                 * Single fragment field keyed by __typename. It is static, so every mapper
                 * instance and Workout1.Mapper share the same entry.
                 */
                public static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                public Mapper() {
                }

                @Override
                public final ChallengeCollectionFragment.Workout1.Fragments map(ResponseReader reader) {
                    // The reader's result is cast to WorkoutFragment, so any other type returned
                    // through TrailerFieldReader throws ClassCastException here.
                    WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(ChallengeCollectionFragment.Workout1.Fragments.Mapper.$responseFields[0], new TrailerFieldReader(this));
                    return new ChallengeCollectionFragment.Workout1.Fragments(workoutFragment);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ChallengeCollectionFragment.Workout1> {
            /**
             * Created once per Workout1.Mapper and passed to the fragment reader for every item
             * this mapper handles.
             */
            public final ChallengeCollectionFragment.Workout1.Fragments.Mapper fragmentsFieldMapper = new ChallengeCollectionFragment.Workout1.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public final ChallengeCollectionFragment.Workout1 map(ResponseReader reader) {
                // Same steps as map below, but over an ResponseReader reader. Keep the two in step.
                String __typename = reader.readString(ChallengeCollectionFragment.Workout1.FIELDS[0]);
                // Reads __typename first and then the fragment through the shared $responseFields
                // entry, passing fragmentsFieldMapper to TrailerFieldReader rather than calling
                // its map.
                WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(ChallengeCollectionFragment.Workout1.Fragments.Mapper.$responseFields[0], new TrailerFieldReader(this.fragmentsFieldMapper));
                // Throws NullPointerException when the fragment read above is null, before
                // Workout1 is built.
                final ChallengeCollectionFragment.Workout1.Fragments fragments = new ChallengeCollectionFragment.Workout1.Fragments(workoutFragment);
                return new ChallengeCollectionFragment.Workout1(__typename, fragments);
            }
        }
    }

    /**
     * Trailer part of the challenge; its landscape value comes through the JSON custom scalar.
     */
    public static final class Trailer {
        /**
         * Index 1 must stay a custom-type field, because Trailer.Mapper casts it to
         * ResponseField.CustomTypeField.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList())};
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String landscape;

        public String landscape() {
          return this.landscape;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public Trailer(String __typename, String landscape) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.landscape = landscape;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Trailer{" + "__typename=" + this.__typename + ", " + "landscape=" + this.landscape + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChallengeCollectionFragment.Trailer) {
                ChallengeCollectionFragment.Trailer that = (ChallengeCollectionFragment.Trailer) o;
                return this.__typename.equals(that.__typename) && (this.landscape == null ? that.landscape == null : this.landscape.equals(that.landscape));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: __typename "A" (hash 65) and landscape null give h = 1000003, then 1000003
            // ^ 65 = 999938. Then 999938 * 1000003 wraps to -786380154, and XOR with 0 for null
            // leaves -786380154.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.landscape == null ? 0 : this.landscape.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ChallengeCollectionFragment.Trailer> {
            public Mapper() {
            }

            @Override
            public final ChallengeCollectionFragment.Trailer map(ResponseReader reader) {
                // The value returned for the JSON scalar must be a String, otherwise the cast
                // throws ClassCastException; a null __typename makes the constructor throw.
                return new ChallengeCollectionFragment.Trailer(reader.readString(ChallengeCollectionFragment.Trailer.FIELDS[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) ChallengeCollectionFragment.Trailer.FIELDS[1]));
            }
        }
    }

    /**
     * Entry point that turns a reader positioned on a challenge object into a
     * ChallengeCollectionFragment.
     */
    public static final class Mapper implements ResponseFieldMapper<ChallengeCollectionFragment> {
        /**
         * The nested mappers are created once per Mapper and reused for every object and list item
         * it reads.
         */
        public final ChallengeCollectionFragment.Image.Mapper imageFieldMapper = new ChallengeCollectionFragment.Image.Mapper();
        public final ChallengeCollectionFragment.Trailer.Mapper trailerFieldMapper = new ChallengeCollectionFragment.Trailer.Mapper();
        public final ChallengeCollectionFragment.Workout1.Mapper workout1FieldMapper = new ChallengeCollectionFragment.Workout1.Mapper();

        public Mapper() {
        }

        @Override
        public final ChallengeCollectionFragment map(ResponseReader reader) {
            // Read first; if it is null, the constructor call at the end throws
            // NullPointerException after all other fields have been read.
            String __typename = reader.readString(ChallengeCollectionFragment.FIELDS[0]);
            // The cast requires FIELDS[1] to be a ResponseField.c instance. Any other entry at that index
            // fails with ClassCastException.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) ChallengeCollectionFragment.FIELDS[1]);
            // Boxed results keep a missing or null value as null rather than false or 0.
            Boolean userChallengeCompleted = reader.readBoolean(ChallengeCollectionFragment.FIELDS[2]);
            Integer userChallengeCurrentDay = reader.readInt(ChallengeCollectionFragment.FIELDS[3]);
            String title = reader.readString(ChallengeCollectionFragment.FIELDS[4]);
            String description = reader.readString(ChallengeCollectionFragment.FIELDS[5]);
            String longDescription = reader.readString(ChallengeCollectionFragment.FIELDS[6]);
            // The anonymous reader hands the nested object's reader to imageFieldMapper; its
            // Object result is cast back to Image.
            ChallengeCollectionFragment.Image image = (ChallengeCollectionFragment.Image) reader.readObject(ChallengeCollectionFragment.FIELDS[7], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return imageFieldMapper.map(objectReader);
                }
            });
            // Same pattern as the image: the nested reader goes to trailerFieldMapper and the
            // result is cast to Trailer.
            ChallengeCollectionFragment.Trailer trailer = (ChallengeCollectionFragment.Trailer) reader.readObject(ChallengeCollectionFragment.FIELDS[8], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return trailerFieldMapper.map(objectReader);
                }
            });
            Integer workoutsCount = reader.readInt(ChallengeCollectionFragment.FIELDS[9]);
            // Each list item is read as an object and mapped by the shared workout1FieldMapper
            // through Mapper.this, so items come out in response order.
            List<ChallengeCollectionFragment.Workout1> workouts = reader.readList(ChallengeCollectionFragment.FIELDS[10], new ResponseReader.ListReader<ChallengeCollectionFragment.Workout1>() {
                @Override
                public final ChallengeCollectionFragment.Workout1 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject((ResponseReader.ObjectReader<ChallengeCollectionFragment.Workout1>) reader -> Mapper.this.workout1FieldMapper.map(reader));
                }
            });
            // Arguments follow the constructor's order, which differs from nothing in FIELDS
            // except that indexes 0 to 10 appear here in sequence.
            return new ChallengeCollectionFragment(__typename, id, userChallengeCompleted, userChallengeCurrentDay, title, description, longDescription, image, trailer, workoutsCount, workouts);
        }
    }
}
