/*
 * Models one workout record from a GraphQL response and builds it in
 * WorkoutDetailsFragmentMapper.map, which reads the static FIELDS array entry by index and passes
 * each value positionally to the constructor. Nested objects such as image, trailer, the two video
 * shapes and trainer, and the items of the binge-workout and collection lists, are parsed the same
 * way by their own classes' FIELDS and mappers. Every class is immutable after construction,
 * rejects a null typename, and caches toString and hashCode in volatile fields on first call.
 * Equality goes field by field and never crosses classes, even between identical layouts.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

public final class WorkoutDetailsFragment {

    /**
     * Filled from the binge_speech response key, FIELDS index 18. The constructor parameter keeps
     * that snake_case spelling, while this field and its accessor use camelCase.
     */
    public final java.lang.String bingeSpeech;

    public java.lang.String bingeSpeech() {
      return this.bingeSpeech;
    }
    /**
     * Holds the list read from binge_workouts, index 19, with each element built by
     * BingeWorkoutMapper. The constructor stores the reference it is given without copying it, so
     * toString and hashCode reflect the list's contents at their first call and keep that result
     * afterwards.
     */
    public final java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.BingeWorkout> bingeWorkouts;

    public java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.BingeWorkout> bingeWorkouts() {
      return this.bingeWorkouts;
    }
    /**
     * Boxed so the value can be null. equals treats two nulls as equal, and hashCode mixes in 0
     * for null.
     */
    public final java.lang.Boolean completed;

    public java.lang.Boolean completed() {
      return this.completed;
    }
    /**
     * List read from the collections key, index 20, with each element a CollectionItem carrying
     * its own Image2. Like bingeWorkouts, it is stored as passed and is not copied.
     */
    public final java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.CollectionItem> collections;

    public java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.CollectionItem> collections() {
      return this.collections;
    }
    public final java.lang.String description;

    public java.lang.String description() {
      return this.description;
    }
    /**
     * Read as the custom scalar CustomType.ID and cast to String by the mapper. It may be null,
     * because its FIELDS entry is marked optional.
     */
    public final java.lang.String id;

    public java.lang.String id() {
      return this.id;
    }
    /**
     * Boxed Integer from readInt, so the value can stay null instead of becoming 0.
     */
    public final java.lang.Integer duration;

    public java.lang.Integer duration() {
      return this.duration;
    }
    public final java.lang.String title;

    public java.lang.String title() {
      return this.title;
    }
    /**
     * Boxed Boolean read at index 6. A null here is kept apart from false by equals and hashCode.
     */
    public final java.lang.Boolean free;

    public java.lang.Boolean free() {
      return this.free;
    }
    public final java.lang.Integer intensity;

    public java.lang.Integer intensity() {
      return this.intensity;
    }
    public final java.lang.Boolean listed;

    public java.lang.Boolean listed() {
      return this.listed;
    }
    /**
     * Read at index 17 as the JSON custom scalar and cast to String. The mapper therefore expects
     * the reader's adapter for that type to yield a String.
     */
    public final java.lang.String metadata;

    public java.lang.String metadata() {
      return this.metadata;
    }
    public final java.lang.String benefit;

    public java.lang.String benefit() {
      return this.benefit;
    }
    /**
     * Read from the main_video response key at index 15 into the five-field MainVideo layout.
     * There is no accessor method for it, so outside code reads this public field directly.
     */
    public final com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.MainVideo mainVideo;
    public final java.util.List<java.lang.String> recommendedSongs;

    public java.util.List<java.lang.String> recommendedSongs() {
      return this.recommendedSongs;
    }
    /**
     * Plain string read at index 9. It is compared and hashed like the other nullable fields.
     */
    public final java.lang.String resourceType;

    public java.lang.String resourceType() {
      return this.resourceType;
    }
    /**
     * Holds the response field named new. Since new is a Java keyword it cannot serve as a name
     * here, so the constructor takes the value as new_, and both isNew() and new_() return this
     * same field.
     */
    public final java.lang.Boolean isNew;

    public java.lang.Boolean isNew() {
      return this.isNew;
    }

    public java.lang.Boolean new_() {
      return this.isNew;
    }
    public final com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Image image;

    public com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Image image() {
      return this.image;
    }
    /**
     * The only field the constructor refuses as null. equals and hashCode call methods on it
     * without a null check and depend on that rule.
     */
    public final java.lang.String typename;
    public final com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trainer trainer;

    public com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trainer trainer() {
      return this.trainer;
    }
    public final com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trailer trailer;

    public com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trailer trailer() {
      return this.trailer;
    }
    public final com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Video video;

    public com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Video video() {
      return this.video;
    }
    /**
     * Lazily built text for toString. transient keeps it out of Java serialization, and volatile
     * makes a value written by one thread visible to the others. If two threads build it at once,
     * the work is only repeated, because every field it reads is final.
     */
    public transient volatile java.lang.String $cachedToString;
    /**
     * Stored hash, meaningful only once $hashCodeMemoized is true. Until then it holds the int
     * default 0, and hashCode does not return it unchecked.
     */
    public transient volatile int $cachedHashCode;
    /**
     * Raised only after $cachedHashCode is written. Because both fields are volatile, a thread
     * that reads true also sees the stored hash.
     */
    public transient volatile boolean $hashCodeMemoized;
    /**
     * Lists each entry in mapper read order: response key, schema field name, no arguments (null),
     * whether the value may be missing (true for all entries except __typename), and no
     * conditions. The for* factory picks the kind of value: string, int, boolean, list, object or
     * custom scalar. map reads entries by fixed index 0 to 21, so inserting, removing or
     * reordering one means updating every index there. Otherwise values land in the wrong
     * constructor slot, or a cast to CustomTypeField fails.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("benefit", "benefit", null, true, Collections.emptyList()),
            ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.emptyList()),
            ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
            ResponseField.forInt("intensity", "intensity", null, true, Collections.emptyList()),
            ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList()),
            ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
            ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()),
            ResponseField.forList("recommendedSongs", "recommendedSongs", null, true, Collections.emptyList()),
            ResponseField.forBoolean("completed", "completed", null, true, Collections.emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
            ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()),
            ResponseField.forObject("main_video", "video", null, true, Collections.emptyList()),
            ResponseField.forObject("video", "video", null, true, Collections.emptyList()),
            ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON, Collections.emptyList()),
            ResponseField.forString("binge_speech", "bingeSpeech", null, true, Collections.emptyList()),
            ResponseField.forList("binge_workouts", "bingeWorkouts", null, true, Collections.emptyList()),
            ResponseField.forList("collections", "collections", null, true, Collections.emptyList()),
            ResponseField.forObject("trainer", "trainer", null, true, Collections.emptyList())
    };
    /**
     * Takes values in FIELDS order, which differs from the order the fields are declared above.
     * The mapper passes them positionally, so swapping two neighbours of the same type, such as
     * title and benefit, would compile without complaint. Only a null typename throws; every other
     * argument, the lists included, may be null and is stored as given.
     */
    public WorkoutDetailsFragment(java.lang.String typename,
                                  java.lang.String id,
                                  java.lang.String title,
                                  java.lang.String benefit,
                                  java.lang.Integer duration,
                                  java.lang.String description,
                                  java.lang.Boolean free,
                                  java.lang.Integer intensity,
                                  java.lang.Boolean listed,
                                  java.lang.String resourceType,
                                  java.lang.Boolean new_,
                                  java.util.List<java.lang.String> recommendedSongs,
                                  java.lang.Boolean completed,
                                  com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Image image,
                                  com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trailer trailer,
                                  com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.MainVideo main_video,
                                  com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Video video,
                                  java.lang.String metadata,
                                  java.lang.String binge_speech,
                                  java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.BingeWorkout> binge_workouts,
                                  java.util.List<com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.CollectionItem> collections,
                                  com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment.Trainer trainer) {
        super();
        // Enforces the invariant that equals and hashCode rely on. The message names the GraphQL
        // key rather than the Java parameter.
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.id = id;
        this.title = title;
        this.benefit = benefit;
        this.duration = duration;
        this.description = description;
        this.free = free;
        this.intensity = intensity;
        this.listed = listed;
        this.resourceType = resourceType;
        // The keyword-safe parameter new_ ends up in isNew.
        this.isNew = new_;
        this.recommendedSongs = recommendedSongs;
        this.completed = completed;
        this.image = image;
        this.trailer = trailer;
        mainVideo = main_video;
        this.video = video;
        this.metadata = metadata;
        bingeSpeech = binge_speech;
        bingeWorkouts = binge_workouts;
        this.collections = collections;
        this.trainer = trainer;
    }

    /**
     * Builds the text once and returns the cached string afterwards. Nested objects and lists
     * contribute through their own toString, which the nested classes here also cache. Labels use
     * the GraphQL spellings such as main_video, new_ and binge_speech rather than the Java field
     * names.
     */
    @Override
    public final java.lang.String toString() {
        if(this.$cachedToString == null) {
            this.$cachedToString = "WorkoutDetailsFragment{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", benefit=" + this.benefit + ", duration=" + this.duration + ", description=" + this.description + ", free=" + this.free + ", intensity=" + this.intensity + ", listed=" + this.listed + ", resourceType=" + this.resourceType + ", new_=" + this.isNew + ", recommendedSongs=" + this.recommendedSongs + ", completed=" + this.completed + ", image=" + this.image + ", trailer=" + this.trailer + ", main_video=" + this.mainVideo + ", video=" + this.video + ", metadata=" + this.metadata + ", binge_speech=" + this.bingeSpeech + ", binge_workouts=" + this.bingeWorkouts + ", collections=" + this.collections + ", trainer=" + this.trainer + "}";
        }
        return this.$cachedToString;
    }

    /**
     * Compares all 22 fields. typename is compared directly because it cannot be null, and every
     * other field uses a null-safe test in which two nulls are equal. Nested objects and lists
     * delegate to their own equals, so lists holding equal items in the same order make fragments
     * equal. Because the class is final, instanceof is a full type check.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof WorkoutDetailsFragment)) {
            return false;
        }
        WorkoutDetailsFragment fragment = (WorkoutDetailsFragment)o;
        return (this.typename.equals(fragment.typename))
                && ((this.id == null?fragment.id == null:this.id.equals(fragment.id)))
                && ((this.title == null?fragment.title == null:this.title.equals(fragment.title)))
                && ((this.benefit == null?fragment.benefit == null:this.benefit.equals(fragment.benefit)))
                && ((this.duration == null?fragment.duration == null:this.duration.equals(fragment.duration)))
                && ((this.description == null?fragment.description == null:this.description.equals(fragment.description)))
                && ((this.free == null?fragment.free == null:this.free.equals(fragment.free)))
                && ((this.intensity == null?fragment.intensity == null:this.intensity.equals(fragment.intensity)))
                && ((this.listed == null?fragment.listed == null:this.listed.equals(fragment.listed)))
                && ((this.resourceType == null?fragment.resourceType == null:this.resourceType.equals(fragment.resourceType)))
                && ((this.isNew == null?fragment.isNew == null:this.isNew.equals(fragment.isNew)))
                && ((this.recommendedSongs == null?fragment.recommendedSongs == null:this.recommendedSongs.equals(fragment.recommendedSongs)))
                && ((this.completed == null?fragment.completed == null:this.completed.equals(fragment.completed)))
                && ((this.image == null?fragment.image == null:this.image.equals(fragment.image)))
                && ((this.trailer == null?fragment.trailer == null:this.trailer.equals(fragment.trailer)))
                && ((this.mainVideo == null?fragment.mainVideo == null:this.mainVideo.equals(fragment.mainVideo)))
                && ((this.video == null?fragment.video == null:this.video.equals(fragment.video)))
                && ((this.metadata == null?fragment.metadata == null:this.metadata.equals(fragment.metadata)))
                && ((this.bingeSpeech == null?fragment.bingeSpeech == null:this.bingeSpeech.equals(fragment.bingeSpeech)))
                && ((this.bingeWorkouts == null?fragment.bingeWorkouts == null:this.bingeWorkouts.equals(fragment.bingeWorkouts)))
                && ((this.collections == null?fragment.collections == null:this.collections.equals(fragment.collections)))
                && ((this.trainer == null?fragment.trainer == null:this.trainer.equals(fragment.trainer)));
    }

    /**
     * Folds the same 22 fields as equals, in FIELDS order, so equal fragments hash alike. Each
     * step multiplies the running value by 1000003, then XORs in the next field's hash, or 0 for
     * null; int overflow simply wraps. For example, starting from h = 1 with typename "A" (hash
     * 65): 1 × 1000003 = 1000003, then 1000003 ^ 65 = 999938, before the next multiply.
     */
    @Override
    public final int hashCode() {
        if(!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            // A null field leaves h unchanged at its XOR, but the following multiplies still run,
            // so where a null sits still shapes the final result.
            h ^= this.id == null?0:this.id.hashCode();
            h *= 1000003;
            h ^= this.title == null?0:this.title.hashCode();
            h *= 1000003;
            h ^= this.benefit == null?0:this.benefit.hashCode();
            h *= 1000003;
            h ^= this.duration == null?0:this.duration.hashCode();
            h *= 1000003;
            h ^= this.description == null?0:this.description.hashCode();
            h *= 1000003;
            h ^= this.free == null?0:this.free.hashCode();
            h *= 1000003;
            h ^= this.intensity == null?0:this.intensity.hashCode();
            h *= 1000003;
            h ^= this.listed == null?0:this.listed.hashCode();
            h *= 1000003;
            h ^= this.resourceType == null?0:this.resourceType.hashCode();
            h *= 1000003;
            h ^= this.isNew == null?0:this.isNew.hashCode();
            h *= 1000003;
            h ^= this.recommendedSongs == null?0:this.recommendedSongs.hashCode();
            h *= 1000003;
            h ^= this.completed == null?0:this.completed.hashCode();
            h *= 1000003;
            h ^= this.image == null?0:this.image.hashCode();
            h *= 1000003;
            h ^= this.trailer == null?0:this.trailer.hashCode();
            h *= 1000003;
            h ^= this.mainVideo == null?0:this.mainVideo.hashCode();
            h *= 1000003;
            h ^= this.video == null?0:this.video.hashCode();
            h *= 1000003;
            h ^= this.metadata == null?0:this.metadata.hashCode();
            h *= 1000003;
            h ^= this.bingeSpeech == null?0:this.bingeSpeech.hashCode();
            h *= 1000003;
            h ^= this.bingeWorkouts == null?0:this.bingeWorkouts.hashCode();
            h *= 1000003;
            h ^= this.collections == null?0:this.collections.hashCode();
            h *= 1000003;
            h ^= this.trainer == null?0:this.trainer.hashCode();
            // The hash is stored before the flag is raised. In the opposite order, another thread
            // could see the flag set and return the default 0.
            this.$cachedHashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$cachedHashCode;
    }

    /**
     * Trailer media of a workout. Besides typename it holds two values that are read as the JSON
     * custom scalar, not as plain strings, and cast to String by TrailerMapper.
     */
    public static final class Trailer {

        public final java.lang.String portrait;

        public java.lang.String portrait() {
          return this.portrait;
        }
        public final java.lang.String landscape;

        public java.lang.String landscape() {
          return this.landscape;
        }
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String typename;
        /**
         * Read order is typename, landscape, portrait, and both TrailerMapper.read and the
         * constructor follow it, even though the accessors above list portrait first.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList()), ResponseField.forCustomType("portrait", "portrait", null, true, CustomType.JSON, Collections.emptyList())};
        /**
         * Accepts landscape before portrait, in FIELDS order, and throws NullPointerException only
         * for a null typename.
         */
        public Trailer(java.lang.String typename,
                       java.lang.String landscape,
                       java.lang.String portrait) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.landscape = landscape;
            this.portrait = portrait;
        }
        @Override
        public final java.lang.String toString() {
            if($cachedToString == null) {
                $cachedToString = "Trailer{__typename=" + this.typename + ", landscape=" + this.landscape + ", portrait=" + this.portrait + "}";
            }
            return this.$cachedToString;
        }
        /**
         * Null-safe on every field except typename. A Trailer never equals an object of any other
         * class, even one holding the same strings.
         */
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.Trailer)) {
                return false;
            }
            WorkoutDetailsFragment.Trailer trailer = (WorkoutDetailsFragment.Trailer)o;
            return (this.typename.equals(trailer.typename)) && ((this.landscape == null?trailer.landscape == null:this.landscape.equals(trailer.landscape))) && ((this.portrait == null?trailer.portrait == null:this.portrait.equals(trailer.portrait)));
        }
        /**
         * With typename hash t and both landscape and portrait null, the result is ((1000003 ^ t)
         * × 1000003) × 1000003, with int wraparound, because each null XORs in 0.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.landscape == null?0:this.landscape.hashCode();
                h *= 1000003;
                h ^= this.portrait == null?0:this.portrait.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Puts the parse in a static read, so an anonymous ObjectReader can call it without an
         * instance; map only forwards to it.
         */
        public static final class TrailerMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Trailer> {
            public TrailerMapper() {
                super();
            }
            /**
             * Reads the three entries by index. The casts to CustomTypeField require entries 1 and
             * 2 to stay built with forCustomType, and the String casts require the reader's JSON
             * adapter to yield a String. A null __typename from the reader makes the constructor
             * throw.
             */
            public static WorkoutDetailsFragment.Trailer read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Trailer.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String landscape = (java.lang.String)reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
                java.lang.String portrait = (java.lang.String)reader.readCustomType((ResponseField.CustomTypeField)fields[2]);
                return new WorkoutDetailsFragment.Trailer(typename, landscape, portrait);
            }

            @Override
            public final WorkoutDetailsFragment.Trailer map(ResponseReader reader) {
                return read(reader);
            }
        }
    }
    /**
     * Image variants attached to the top-level workout, all read as plain strings. Image1 and
     * Image2 share exactly this layout but are separate classes, so an Image never equals either
     * of them.
     */
    public static final class Image {
        public final java.lang.String square;

        public java.lang.String square() {
          return this.square;
        }
        public final java.lang.String portrait;

        public java.lang.String portrait() {
          return this.portrait;
        }
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String landscape;

        public java.lang.String landscape() {
          return this.landscape;
        }
        public final java.lang.String typename;
        public final java.lang.String thumb;

        public java.lang.String thumb() {
          return this.thumb;
        }
        /**
         * Order is typename, thumb, portrait, landscape, square, matched by ImageMapper.read and
         * by the constructor parameters.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList())};

        public Image(java.lang.String typename,
                     java.lang.String thumb,
                     java.lang.String portrait,
                     java.lang.String landscape,
                     java.lang.String square) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.thumb = thumb;
            this.portrait = portrait;
            this.landscape = landscape;
            this.square = square;
        }
        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                this.$cachedToString = "Image{__typename=" + this.typename + ", thumb=" + this.thumb + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ", square=" + this.square + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.Image)) {
                return false;
            }
            WorkoutDetailsFragment.Image image = (WorkoutDetailsFragment.Image)o;
            // Compares typename directly and the four URL-like strings null-safely. A thumb of
            // null equals only another null thumb.
            return (this.typename.equals(image.typename)) && ((this.thumb == null?image.thumb == null:this.thumb.equals(image.thumb))) && ((this.portrait == null?image.portrait == null:this.portrait.equals(image.portrait))) && ((this.landscape == null?image.landscape == null:this.landscape.equals(image.landscape))) && ((this.square == null?image.square == null:this.square.equals(image.square)));
        }
        /**
         * With typename hash t and the four other fields null, the result is (1000003 ^ t)
         * multiplied by 1000003 four more times, wrapping in int, since each null XORs in 0.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.thumb == null?0:this.thumb.hashCode();
                h *= 1000003;
                h ^= this.portrait == null?0:this.portrait.hashCode();
                h *= 1000003;
                h ^= this.landscape == null?0:this.landscape.hashCode();
                h *= 1000003;
                h ^= this.square == null?0:this.square.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Parses an Image. The top-level mapper uses the static read from inside an anonymous
         * ObjectReader, and map forwards to the same code.
         */
        public static final class ImageMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Image> {
            public ImageMapper() {
                super();
            }
            /**
             * Reads entries 0 to 4 in order and passes them straight to the constructor, so FIELDS
             * order, read order and parameter order must stay the same.
             */
            public static WorkoutDetailsFragment.Image read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Image.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String thumb = reader.readString(fields[1]);
                java.lang.String portrait = reader.readString(fields[2]);
                java.lang.String landscape = reader.readString(fields[3]);
                java.lang.String square = reader.readString(fields[4]);
                return new WorkoutDetailsFragment.Image(typename, thumb, portrait, landscape, square);
            }

            @Override
            public final WorkoutDetailsFragment.Image map(ResponseReader reader) {
                return read(reader);
            }
        }
    }
    /**
     * Video links of the workout, read from the response key video at top-level index 16. The
     * response keys are snake_case, and three schema field names in FIELDS are camelCase. The Java
     * fields keep the snake_case spelling, while playlistUrl uses camelCase.
     */
    public static final class Video {

        public final java.lang.String high_quality_mp4_url;

        public java.lang.String high_quality_mp4_url() {
          return this.high_quality_mp4_url;
        }
        public final java.lang.String low_quality_mp4_url;

        public java.lang.String low_quality_mp4_url() {
          return this.low_quality_mp4_url;
        }
        public final java.lang.String typename;
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Read order is typename, url, high quality mp4, low quality mp4, playlist.
         * VideoMapper.read takes indices 0 to 4 and hands them to the constructor in that order.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()), ResponseField.forString("high_quality_mp4_url", "highQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("low_quality_mp4_url", "lowQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("playlist_url", "playlistUrl", null, true, Collections.emptyList())};

        public final java.lang.String url;

        public java.lang.String url() {
          return this.url;
        }
        public final java.lang.String playlistUrl;

        public java.lang.String playlistUrl() {
          return this.playlistUrl;
        }

        /**
         * Parameters follow FIELDS order. The parameter playlist_url is stored in the camelCase
         * field playlistUrl, while the two mp4 parameters keep their names.
         */
        public Video(java.lang.String typename,
                     java.lang.String url,
                     java.lang.String high_quality_mp4_url,
                     java.lang.String low_quality_mp4_url,
                     java.lang.String playlist_url) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.url = url;
            this.high_quality_mp4_url = high_quality_mp4_url;
            this.low_quality_mp4_url = low_quality_mp4_url;
            playlistUrl = playlist_url;
        }
        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                this.$cachedToString = "Video{__typename=" + this.typename + ", url=" + this.url + ", high_quality_mp4_url=" + this.high_quality_mp4_url + ", low_quality_mp4_url=" + this.low_quality_mp4_url + ", playlist_url=" + this.playlistUrl + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            // Video resolves to this nested class. A MainVideo with identical values fails this
            // test, so it is never equal.
            if(!(o instanceof Video)) {
                return false;
            }
            Video video = (Video) o;
            return (this.typename.equals(video.typename)) && ((this.url == null?video.url == null:this.url.equals(video.url))) && ((this.high_quality_mp4_url == null?video.high_quality_mp4_url == null:this.high_quality_mp4_url.equals(video.high_quality_mp4_url))) && ((this.low_quality_mp4_url == null?video.low_quality_mp4_url == null:this.low_quality_mp4_url.equals(video.low_quality_mp4_url))) && ((this.playlistUrl == null?video.playlistUrl == null:this.playlistUrl.equals(video.playlistUrl)));
        }
        /**
         * Same multiply-then-XOR fold over the five fields. A null URL contributes 0 but still
         * shifts the result through the next multiply.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url == null?0:this.url.hashCode();
                h *= 1000003;
                h ^= this.high_quality_mp4_url == null?0:this.high_quality_mp4_url.hashCode();
                h *= 1000003;
                h ^= this.low_quality_mp4_url == null?0:this.low_quality_mp4_url.hashCode();
                h *= 1000003;
                h ^= this.playlistUrl == null?0:this.playlistUrl.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * A second accessor for the same field, named after the schema name in FIELDS; it returns
         * the same value as high_quality_mp4_url().
         */
        public java.lang.String highQualityMp4Url() {
            return this.high_quality_mp4_url;
        }

        /**
         * Mirrors lowQualityMp4Url in FIELDS and returns the same value as low_quality_mp4_url().
         */
        public java.lang.String lowQualityMp4Url() {
            return this.low_quality_mp4_url;
        }

        /**
         * Parses a Video through the static read, used by the top-level mapper at index 16, and
         * map forwards to it.
         */
        public static final class VideoMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Video> {
            public VideoMapper() {
                super();
            }
            public static WorkoutDetailsFragment.Video read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Video.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String url = reader.readString(fields[1]);
                java.lang.String highQualityMp4Url = reader.readString(fields[2]);
                java.lang.String lowQualityMp4Url = reader.readString(fields[3]);
                java.lang.String playlistUrl = reader.readString(fields[4]);
                return new WorkoutDetailsFragment.Video(typename, url, highQualityMp4Url, lowQualityMp4Url, playlistUrl);
            }

            @Override
            public final WorkoutDetailsFragment.Video map(ResponseReader reader) {
                return read(reader);
            }
        }
    }
    /**
     * Has the same five fields and the same FIELDS as Video, but is filled from the main_video key
     * at top-level index 15. It is a distinct class, so it never equals a Video, and its toString
     * labels it Main_video. Unlike Video, it has no camelCase accessors for the mp4 links.
     */
    public static final class MainVideo {

        public final java.lang.String high_quality_mp4_url;

        public java.lang.String high_quality_mp4_url() {
          return this.high_quality_mp4_url;
        }
        public final java.lang.String low_quality_mp4_url;

        public java.lang.String low_quality_mp4_url() {
          return this.low_quality_mp4_url;
        }
        public final java.lang.String typename;
        public final java.lang.String url;

        public java.lang.String url() {
          return this.url;
        }
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Identical entries to Video.FIELDS. MainVideoMapper.read depends on this index order just
         * as VideoMapper.read depends on its own.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()), ResponseField.forString("high_quality_mp4_url", "highQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("low_quality_mp4_url", "lowQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("playlist_url", "playlistUrl", null, true, Collections.emptyList())};

        public MainVideo(java.lang.String typename,
                     java.lang.String url,
                     java.lang.String high_quality_mp4_url,
                     java.lang.String low_quality_mp4_url,
                     java.lang.String playlist_url) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.url = url;
            this.high_quality_mp4_url = high_quality_mp4_url;
            this.low_quality_mp4_url = low_quality_mp4_url;
            playlistUrl = playlist_url;
        }

        /**
         * Declared after the constructor but still assigned there. Java lets a constructor set a
         * final field declared anywhere in the class, and leaving it unassigned would not compile.
         */
        public final java.lang.String playlistUrl;

        public java.lang.String playlistUrl() {
          return this.playlistUrl;
        }

        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                // The label is Main_video rather than the class name, so log output shows the
                // GraphQL key spelling.
                this.$cachedToString = "Main_video{__typename=" + this.typename + ", url=" + this.url + ", high_quality_mp4_url=" + this.high_quality_mp4_url + ", low_quality_mp4_url=" + this.low_quality_mp4_url + ", playlist_url=" + this.playlistUrl + "}";
            }
            return this.$cachedToString;
        }

        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof MainVideo)) {
                return false;
            }
            MainVideo mainVideo = (MainVideo) o;
            // Compares typename directly and the four links null-safely, so two nulls count as a
            // match.
            return (this.typename.equals(mainVideo.typename)) && ((this.url == null?mainVideo.url == null:this.url.equals(mainVideo.url))) && ((this.high_quality_mp4_url == null?mainVideo.high_quality_mp4_url == null:this.high_quality_mp4_url.equals(mainVideo.high_quality_mp4_url))) && ((this.low_quality_mp4_url == null?mainVideo.low_quality_mp4_url == null:this.low_quality_mp4_url.equals(mainVideo.low_quality_mp4_url))) && ((this.playlistUrl == null?mainVideo.playlistUrl == null:this.playlistUrl.equals(mainVideo.playlistUrl)));
        }
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url == null?0:this.url.hashCode();
                h *= 1000003;
                h ^= this.high_quality_mp4_url == null?0:this.high_quality_mp4_url.hashCode();
                h *= 1000003;
                h ^= this.low_quality_mp4_url == null?0:this.low_quality_mp4_url.hashCode();
                h *= 1000003;
                h ^= this.playlistUrl == null?0:this.playlistUrl.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }
        /**
         * Parses a MainVideo through the static read, which the top-level mapper calls for index
         * 15.
         */
        public static final class MainVideoMapper implements ResponseFieldMapper<WorkoutDetailsFragment.MainVideo> {
            public MainVideoMapper() {
                super();
            }
            /**
             * Reads entries 0 to 4 and passes them positionally, so reordering FIELDS must be
             * mirrored here.
             */
            public static WorkoutDetailsFragment.MainVideo read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.MainVideo.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String url = reader.readString(fields[1]);
                java.lang.String highQualityMp4Url = reader.readString(fields[2]);
                java.lang.String lowQualityMp4Url = reader.readString(fields[3]);
                java.lang.String playlistUrl = reader.readString(fields[4]);
                return new WorkoutDetailsFragment.MainVideo(typename, url, highQualityMp4Url, lowQualityMp4Url, playlistUrl);
            }

            @Override
            public final WorkoutDetailsFragment.MainVideo map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * One item of the binge_workouts list: a workout summary with its own Image1.
     * BingeWorkoutMapper does its work in map itself, with no static read, and the top-level
     * mapper calls that through an instance for each list element.
     */
    public static final class BingeWorkout {

        /**
         * Parameter order typename, id, image, duration, title, description matches FIELDS and the
         * map call. Only typename is checked for null.
         */
        public BingeWorkout(java.lang.String typename,
                            java.lang.String id,
                            WorkoutDetailsFragment.Image1 image,
                            java.lang.Integer duration,
                            java.lang.String title,
                            java.lang.String description) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.id = id;
            this.image = image;
            this.duration = duration;
            this.title = title;
            this.description = description;
        }

        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String typename;
        public final java.lang.String id;

        public java.lang.String id() {
          return this.id;
        }
        public final WorkoutDetailsFragment.Image1 image;

        public WorkoutDetailsFragment.Image1 image() {
          return this.image;
        }
        public final java.lang.Integer duration;

        public java.lang.Integer duration() {
          return this.duration;
        }
        public final java.lang.String title;

        public java.lang.String title() {
          return this.title;
        }
        public final java.lang.String description;

        public java.lang.String description() {
          return this.description;
        }
        /**
         * id uses CustomType.ID and image is an object entry. map needs entry 1 to be a
         * CustomTypeField and parses entry 2 with the Image1 layout.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList())};

        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                // Includes image through Image1.toString, which is cached on its own, and labels
                // the item Binge_workout.
                $cachedToString = "Binge_workout{__typename=" + this.typename + ", id=" + this.id + ", image=" + this.image + ", duration=" + this.duration + ", title=" + this.title + ", description=" + this.description + "}";
            }
            return this.$cachedToString;
        }

        @Override
        public final boolean equals(java.lang.Object o) {
                if(o == this) {
                return true;
                }
                if(!(o instanceof WorkoutDetailsFragment.BingeWorkout)) {
                return false;
                }
                WorkoutDetailsFragment.BingeWorkout bingeWorkout = (WorkoutDetailsFragment.BingeWorkout)o;
                // Six comparisons, with the nested image compared through Image1.equals. An item
                // whose image is null equals only another item whose image is null.
                return (this.typename.equals(bingeWorkout.typename)) && ((this.id == null?bingeWorkout.id == null:this.id.equals(bingeWorkout.id))) && (this.image == null?bingeWorkout.image == null:this.image.equals(bingeWorkout.image)) && (this.duration == null?bingeWorkout.duration == null:this.duration.equals(bingeWorkout.duration)) && (this.title == null?bingeWorkout.title == null:this.title.equals(bingeWorkout.title)) && (this.description == null?bingeWorkout.description == null:this.description.equals(bingeWorkout.description));
                }
        /**
         * The image term uses Image1's own memoized hashCode. For typename "A" and every other
         * field null, h goes 1 → 1000003 → 999938, then five more multiplies by 1000003 with 0
         * XORed in, wrapping in int.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id == null?0:this.id.hashCode();
                h *= 1000003;
                h ^= this.image == null?0:this.image.hashCode();
                h *= 1000003;
                h ^= this.duration == null?0:this.duration.hashCode();
                h *= 1000003;
                h ^= this.title == null?0:this.title.hashCode();
                h *= 1000003;
                h ^= this.description == null?0:this.description.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }
        public static final class BingeWorkoutMapper implements ResponseFieldMapper<WorkoutDetailsFragment.BingeWorkout> {
            public final WorkoutDetailsFragment.Image1.BingeWorkoutImageMapper imageMapper = new WorkoutDetailsFragment.Image1.BingeWorkoutImageMapper();

            public BingeWorkoutMapper() {
                super();
            }
            /**
             * Reads the six entries in FIELDS order. The image is parsed from a nested reader
             * handed to the anonymous ObjectReader, which calls the static Image1 parse; the
             * result comes back as Object and is cast to Image1.
             */
            @Override
            public final WorkoutDetailsFragment.BingeWorkout map(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.BingeWorkout.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String id = (java.lang.String)reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
                // If entry 2 were not an Image1 layout, the static read would still build an
                // Image1 from whatever thumb, portrait, landscape and square keys the nested
                // object has.
                WorkoutDetailsFragment.Image1 image = (Image1) reader.readObject(fields[2], new ResponseReader.ObjectReader() {
                    @Override
                    public final Object read(ResponseReader objectReader) {
                        return WorkoutDetailsFragment.Image1.BingeWorkoutImageMapper.read(objectReader);
                    }
                });
                java.lang.Integer duration = reader.readInt(fields[3]);
                java.lang.String title = reader.readString(fields[4]);
                java.lang.String description = reader.readString(fields[5]);
                return new WorkoutDetailsFragment.BingeWorkout(typename, id, image, duration, title, description);
            }
        }
    }

    /**
     * Image of a binge workout item. It has the same fields and FIELDS as Image but is its own
     * class, so equals never matches an Image or an Image2, and toString labels it Image1.
     */
    public static final class Image1 {

        public final java.lang.String square;

        public java.lang.String square() {
          return this.square;
        }
        public final java.lang.String portrait;

        public java.lang.String portrait() {
          return this.portrait;
        }
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String landscape;

        public java.lang.String landscape() {
          return this.landscape;
        }
        public final java.lang.String typename;
        public final java.lang.String thumb;

        public java.lang.String thumb() {
          return this.thumb;
        }
        /**
         * Order is typename, thumb, portrait, landscape, square, which
         * BingeWorkoutImageMapper.read reads by index 0 to 4.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList())};

        public Image1(java.lang.String typename,
                      java.lang.String thumb,
                      java.lang.String portrait,
                      java.lang.String landscape,
                      java.lang.String square) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.thumb = thumb;
            this.portrait = portrait;
            this.landscape = landscape;
            this.square = square;
        }
        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                $cachedToString = "Image1{__typename=" + this.typename + ", thumb=" + this.thumb + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ", square=" + this.square + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.Image1)) {
                return false;
            }
            WorkoutDetailsFragment.Image1 image = (WorkoutDetailsFragment.Image1)o;
            // Null-safe for the four strings. The typename comparison relies on the constructor
            // having rejected null.
            return (this.typename.equals(image.typename)) && ((this.thumb == null?image.thumb == null:this.thumb.equals(image.thumb))) && ((this.portrait == null?image.portrait == null:this.portrait.equals(image.portrait))) && ((this.landscape == null?image.landscape == null:this.landscape.equals(image.landscape))) && ((this.square == null?image.square == null:this.square.equals(image.square)));
        }
        /**
         * Same fold as Image, so equal field values give the same number in both classes, yet
         * equals still keeps them apart by class.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.thumb == null?0:this.thumb.hashCode();
                h *= 1000003;
                h ^= this.portrait == null?0:this.portrait.hashCode();
                h *= 1000003;
                h ^= this.landscape == null?0:this.landscape.hashCode();
                h *= 1000003;
                h ^= this.square == null?0:this.square.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Parses the Image1 under each binge workout. BingeWorkoutMapper.map reaches it through
         * the static read.
         */
        public static final class BingeWorkoutImageMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Image1> {
            public BingeWorkoutImageMapper() {
                super();
            }
            /**
             * Each readString maps one index to one constructor slot in the same order. A null
             * __typename from the reader makes the Image1 constructor throw.
             */
            public static WorkoutDetailsFragment.Image1 read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Image1.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String thumb = reader.readString(fields[1]);
                java.lang.String portrait = reader.readString(fields[2]);
                java.lang.String landscape = reader.readString(fields[3]);
                java.lang.String square = reader.readString(fields[4]);
                return new WorkoutDetailsFragment.Image1(typename, thumb, portrait, landscape, square);
            }

            @Override
            public final WorkoutDetailsFragment.Image1 map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * One item of the collections list, holding an id and an Image2. Its toString labels it
     * Collection.
     */
    public static final class CollectionItem {
        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String typename;
        public final java.lang.String id;

        public java.lang.String id() {
          return this.id;
        }
        public final WorkoutDetailsFragment.Image2 image;

        public WorkoutDetailsFragment.Image2 image() {
          return this.image;
        }
        /**
         * id is the CustomType.ID scalar and image an object entry. CollectionItemMapper.map reads
         * them at indices 1 and 2.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList())};

        public CollectionItem(java.lang.String typename,
                              java.lang.String id,
                              WorkoutDetailsFragment.Image2 image) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.id = id;
            this.image = image;
        }
        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                // Reads typename without this., which still refers to the same final field.
                this.$cachedToString = "Collection{__typename=" + typename + ", id=" + this.id + ", image=" + this.image + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.CollectionItem)) {
                return false;
            }
            WorkoutDetailsFragment.CollectionItem collection = (WorkoutDetailsFragment.CollectionItem)o;
            // Compares the image through Image2.equals, so items with equal image strings compare
            // equal even when they are separate Image2 objects.
            return (this.typename.equals(collection.typename)) && ((this.id == null?collection.id == null:this.id.equals(collection.id))) && ((this.image == null?collection.image == null:this.image.equals(collection.image)));
        }
        /**
         * For typename "A" with id and image null, h goes 1 → 1000003 → 999938, then two
         * multiplies by 1000003 with 0 XORed in, wrapping in int.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id == null?0:this.id.hashCode();
                h *= 1000003;
                h ^= this.image == null?0:this.image.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Builds each CollectionItem for the top-level mapper, which holds one instance and reuses
         * it for every list element.
         */
        public static final class CollectionItemMapper implements ResponseFieldMapper<WorkoutDetailsFragment.CollectionItem> {
            public final WorkoutDetailsFragment.Image2.CollectionImageMapper imageMapper = new WorkoutDetailsFragment.Image2.CollectionImageMapper();

            public CollectionItemMapper() {
                    super();
                }
                @Override
                public final WorkoutDetailsFragment.CollectionItem map(ResponseReader reader) {
                    ResponseField[] fields = WorkoutDetailsFragment.CollectionItem.FIELDS;
                    java.lang.String typename = reader.readString(fields[0]);
                    java.lang.String id = (java.lang.String)reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
                    WorkoutDetailsFragment.Image2 image = (Image2) reader.readObject(fields[2], new ResponseReader.ObjectReader() {
                        @Override
                        public final Object read(ResponseReader objectReader) {
                            return WorkoutDetailsFragment.Image2.CollectionImageMapper.read(objectReader);
                        }
                    });
                    return new WorkoutDetailsFragment.CollectionItem(typename, id, image);
            }
        }
    }

    /**
     * Image for a collection item, with the same layout as Image. It declares its constructor
     * before its fields, which Java allows because a final field only needs assigning by the time
     * the constructor ends.
     */
    public static final class Image2 {

        /**
         * Parameters follow FIELDS order, typename first. Only a null typename throws.
         */
        public Image2(java.lang.String typename,
                      java.lang.String thumb,
                      java.lang.String portrait,
                      java.lang.String landscape,
                      java.lang.String square) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.thumb = thumb;
            this.portrait = portrait;
            this.landscape = landscape;
            this.square = square;
        }
        public final java.lang.String square;

        public java.lang.String square() {
          return this.square;
        }
        public final java.lang.String portrait;

        public java.lang.String portrait() {
          return this.portrait;
        }

        public transient volatile java.lang.String $cachedToString;
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final java.lang.String landscape;

        public java.lang.String landscape() {
          return this.landscape;
        }
        public final java.lang.String typename;
        public final java.lang.String thumb;

        public java.lang.String thumb() {
          return this.thumb;
        }
        /**
         * Index order typename, thumb, portrait, landscape, square is what
         * CollectionImageMapper.read assumes.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList())};

        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                this.$cachedToString = "Image2{__typename=" + this.typename + ", thumb=" + this.thumb + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ", square=" + this.square + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.Image2)) {
                return false;
            }
            WorkoutDetailsFragment.Image2 image = (WorkoutDetailsFragment.Image2)o;
            return (this.typename.equals(image.typename)) && ((this.thumb == null?image.thumb == null:this.thumb.equals(image.thumb))) && ((this.portrait == null?image.portrait == null:this.portrait.equals(image.portrait))) && ((this.landscape == null?image.landscape == null:this.landscape.equals(image.landscape))) && ((this.square == null?image.square == null:this.square.equals(image.square)));
        }
        /**
         * Same fold as Image and Image1. The hash is cached in this instance's own fields.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.thumb == null?0:this.thumb.hashCode();
                h *= 1000003;
                h ^= this.portrait == null?0:this.portrait.hashCode();
                h *= 1000003;
                h ^= this.landscape == null?0:this.landscape.hashCode();
                h *= 1000003;
                h ^= this.square == null?0:this.square.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Parses the Image2 of a collection item. CollectionItemMapper.map reaches it through the
         * static read.
         */
        public static final class CollectionImageMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Image2> {
            public CollectionImageMapper() {
                super();
            }
            /**
             * Reads indices 0 to 4 and passes them in the same order to the Image2 constructor.
             */
            public static WorkoutDetailsFragment.Image2 read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Image2.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String thumb = reader.readString(fields[1]);
                java.lang.String portrait = reader.readString(fields[2]);
                java.lang.String landscape = reader.readString(fields[3]);
                java.lang.String square = reader.readString(fields[4]);
                return new WorkoutDetailsFragment.Image2(typename, thumb, portrait, landscape, square);
            }

            @Override
            public final WorkoutDetailsFragment.Image2 map(ResponseReader reader) {
                return read(reader);
            }
        }
    }
    /**
     * Trainer of the workout: a name and a profileImage, both plain strings, besides typename.
     */
    public static final class Trainer {
        public Trainer(java.lang.String typename,
                       java.lang.String name,
                       java.lang.String profileImage) {
            super();
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.name = name;
            this.profileImage = profileImage;
        }

        public final java.lang.String profileImage;

        public java.lang.String profileImage() {
          return this.profileImage;
        }
        public final java.lang.String name;

        public java.lang.String name() {
          return this.name;
        }
        public transient volatile int $cachedHashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile java.lang.String $cachedToString;
        public final java.lang.String typename;

        /**
         * Order is typename, name, profileImage, read by index in TrainerMapper.read.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList())};
        @Override
        public final java.lang.String toString() {
            if(this.$cachedToString == null) {
                this.$cachedToString = "Trainer{__typename=" + this.typename + ", name=" + this.name + ", profileImage=" + this.profileImage + "}";
            }
            return this.$cachedToString;
        }
        @Override
        public final boolean equals(java.lang.Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof WorkoutDetailsFragment.Trainer)) {
                return false;
            }
            WorkoutDetailsFragment.Trainer trainer = (WorkoutDetailsFragment.Trainer)o;
            // typename is compared first and directly. name and profileImage use null-safe tests,
            // so two nulls count as equal.
            return (this.typename.equals(trainer.typename)) && ((this.name == null?trainer.name == null:this.name.equals(trainer.name))) && ((this.profileImage == null?trainer.profileImage == null:this.profileImage.equals(trainer.profileImage)));
        }
        /**
         * With typename hash t and both other fields null, the result is ((1000003 ^ t) × 1000003)
         * × 1000003, wrapping in int.
         */
        @Override
        public final int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.name == null?0:this.name.hashCode();
                h *= 1000003;
                h ^= this.profileImage == null?0:this.profileImage.hashCode();
                this.$cachedHashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$cachedHashCode;
        }

        /**
         * Parses a Trainer through the static read, used by the top-level mapper for index 21; map
         * forwards to it.
         */
        public static final class TrainerMapper implements ResponseFieldMapper<WorkoutDetailsFragment.Trainer> {
            public TrainerMapper() {
                super();
            }
            /**
             * Reads indices 0 to 2 in order. A null __typename from the reader makes the
             * constructor throw NullPointerException.
             */
            public static WorkoutDetailsFragment.Trainer read(ResponseReader reader) {
                ResponseField[] fields = WorkoutDetailsFragment.Trainer.FIELDS;
                java.lang.String typename = reader.readString(fields[0]);
                java.lang.String name = reader.readString(fields[1]);
                java.lang.String profileImage = reader.readString(fields[2]);
                return new WorkoutDetailsFragment.Trainer(typename, name, profileImage);
            }

            @Override
            public final WorkoutDetailsFragment.Trainer map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Top-level entry point. map reads a whole workout from one ResponseReader in FIELDS order:
     * scalars through typed reader calls, nested objects through anonymous ObjectReaders that call
     * the nested static reads, and list items through the bingeWorkoutMapper and
     * collectionItemMapper instances held here. map keeps everything else in local variables, so
     * one instance can map several responses in turn.
     */
    public static final class WorkoutDetailsFragmentMapper implements ResponseFieldMapper<WorkoutDetailsFragment> {
        public final Image.ImageMapper imageMapper = new Image.ImageMapper();
        public final Trailer.TrailerMapper trailerMapper = new Trailer.TrailerMapper();
        public final MainVideo.MainVideoMapper mainVideoMapper = new MainVideo.MainVideoMapper();
        public final Video.VideoMapper videoMapper = new Video.VideoMapper();
        public final BingeWorkout.BingeWorkoutMapper bingeWorkoutMapper = new BingeWorkout.BingeWorkoutMapper();
        public final CollectionItem.CollectionItemMapper collectionItemMapper = new CollectionItem.CollectionItemMapper();
        public final Trainer.TrainerMapper trainerMapper = new Trainer.TrainerMapper();

        /**
         * Has no try or catch, so a failure in any nested read, or the constructor's
         * NullPointerException for a missing __typename, propagates to the caller.
         */
        @Override
        public final WorkoutDetailsFragment map(ResponseReader reader) {
            ResponseField[] fields = WorkoutDetailsFragment.FIELDS;
            java.lang.String typename = reader.readString(fields[0]);
            // Entries built with ResponseField.b are cast to ResponseField.c for reader.c. The same applies to
            // metadata at 17.
            java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
            java.lang.String title = reader.readString(fields[2]);
            java.lang.String benefit = reader.readString(fields[3]);
            // readInt yields a boxed Integer, so duration can carry null rather than 0. The same
            // holds for intensity at index 7.
            java.lang.Integer duration = reader.readInt(fields[4]);
            java.lang.String description = reader.readString(fields[5]);
            java.lang.Boolean free = reader.readBoolean(fields[6]);
            java.lang.Integer intensity = reader.readInt(fields[7]);
            java.lang.Boolean listed = reader.readBoolean(fields[8]);
            java.lang.String resourceType = reader.readString(fields[9]);
            // Index 10 is the GraphQL key new. Its value reaches the constructor as the parameter
            // new_.
            java.lang.Boolean isNew = reader.readBoolean(fields[10]);
            // StringListItemReader reads each element as a String. The raw List then fills the
            // constructor's List<String> parameter.
            List recommendedSongs = reader.readList(fields[11], new StringListItemReader());
            java.lang.Boolean completed = reader.readBoolean(fields[12]);
            // The anonymous ObjectReader receives a reader scoped to the image object, and
            // Image.ImageMapper.read walks Image.FIELDS on it. The Object it returns is cast back
            // to Image.
            Image image = (Image) reader.readObject(fields[13], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return Image.ImageMapper.read(objectReader);
                }
            });
            // Same nested pattern as image. TrailerMapper.read reads landscape and portrait as
            // JSON custom scalars.
            Trailer trailer = (Trailer) reader.readObject(fields[14], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return Trailer.TrailerMapper.read(objectReader);
                }
            });
            // Index 15 reads the response key main_video, and index 16 below reads the key video.
            // FIELDS gives both the schema field name video; they differ in response key and in
            // the class built, MainVideo here and Video next.
            MainVideo mainVideo = (MainVideo) reader.readObject(fields[15], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return MainVideo.MainVideoMapper.read(objectReader);
                }
            });
            Video video = (Video) reader.readObject(fields[16], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return Video.VideoMapper.read(objectReader);
                }
            });
            // The String cast throws ClassCastException if the reader's adapter for the JSON
            // custom type yields another class.
            java.lang.String metadata = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) fields[17]);
            java.lang.String bingeSpeech = reader.readString(fields[18]);
            // each list item is read as a nested object through its own reader
            List bingeWorkouts = reader.readList(fields[19], new ResponseReader.ListReader<BingeWorkout>() {
                @Override
                public final BingeWorkout read(ResponseReader.ListItemReader itemReader) {
                    // The cast on the lambda fixes the generic type of readObject to BingeWorkout.
                    // The same bingeWorkoutMapper field serves every element, instead of a new
                    // mapper per item.
                    return itemReader.readObject((ResponseReader.ObjectReader<BingeWorkout>) objectReader -> bingeWorkoutMapper.map(objectReader));
                }
            });
            // Same per-item pattern as binge workouts. collectionItemMapper builds each
            // CollectionItem along with its Image2.
            List collections = reader.readList(fields[20], new ResponseReader.ListReader<CollectionItem>() {
                @Override
                public final CollectionItem read(ResponseReader.ListItemReader itemReader) {
                    return itemReader.readObject((ResponseReader.ObjectReader<CollectionItem>) objectReader -> collectionItemMapper.map(objectReader));
                }
            });
            // Last entry, index 21. TrainerMapper.read builds the Trainer from the nested reader.
            Trainer trainer = (Trainer) reader.readObject(fields[21], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader objectReader) {
                    return Trainer.TrainerMapper.read(objectReader);
                }
            });
            // Arguments follow FIELDS order, which is also the constructor's parameter order. The
            // local isNew fills the parameter new_.
            return new WorkoutDetailsFragment(typename, id, title, benefit, duration, description, free, intensity, listed,
                    resourceType, isNew, recommendedSongs, completed, image, trailer, mainVideo, video, metadata,
                    bingeSpeech, bingeWorkouts, collections, trainer);
        }
    }
}
