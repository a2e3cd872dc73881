/*
 * Holds one workout entry read from a GraphQL response as an immutable value, with two optional
 * nested objects, Image and Trailer. Mapper.map reads FIELDS entries 0 to 14 inside a single
 * constructor call. It builds the Image inline in one ObjectReader and delegates the Trailer to
 * Trailer.Mapper.read in another. The JSON-typed values, metadata and both trailer fields, are
 * read as custom types and cast to String. Each of the three classes rejects a null __typename,
 * caches toString and hashCode in transient volatile fields, and compares fields null-safely in
 * equals.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class SmallWorkoutFragment {
    /**
     * Mapper.a indexes this array by position and passes the values to the constructor in the same
     * order. The entries at 1 (id) and 14 (metadata) must be ResponseField.c instances for the casts in
     * Mapper.a to succeed.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forBoolean("completed", "completed", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("benefit", "benefit", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()), ResponseField.forInt("intensity", "intensity", null, true, Collections.emptyList()), ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList()), ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()), ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()), ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON, Collections.emptyList())};
    /**
     * Non-null once constructed; equals and hashCode dereference it without a check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }
    public final String benefit;

    public String benefit() {
      return this.benefit;
    }
    public final Boolean completed;

    public Boolean completed() {
      return this.completed;
    }
    public final String description;

    public String description() {
      return this.description;
    }
    public final Integer duration;

    public Integer duration() {
      return this.duration;
    }
    public final Boolean free;

    public Boolean free() {
      return this.free;
    }
    public final Image image;

    public Image image() {
      return this.image;
    }
    public final Integer intensity;

    public Integer intensity() {
      return this.intensity;
    }
    /**
     * JSON custom-type value from FIELDS[14] held as a String; may be null.
     */
    public final String metadata;

    public String metadata() {
      return this.metadata;
    }
    /**
     * Holds the response field new (FIELDS[11]).
     */
    public final Boolean isNew;

    public Boolean isNew() {
      return this.isNew;
    }

    /**
     * Second accessor for the same isNew value, under the name toString uses for it.
     */
    public Boolean new_() {
      return this.isNew;
    }
    public final Boolean listed;

    public Boolean listed() {
      return this.listed;
    }
    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }
    public final Trailer trailer;

    public Trailer trailer() {
      return this.trailer;
    }
    public final String title;

    public String title() {
      return this.title;
    }
    /**
     * Hash cache, valid only once hashCodeMemoized is true; a real hash may be 0, so the flag
     * rather than this value marks it filled.
     */
    public transient volatile int $hashCode;
    /**
     * toString cache; null means not built yet.
     */
    public transient volatile String $toString;
    /**
     * Set after $hashCode is written, so a thread that reads true through this volatile also sees
     * the hash.
     */
    public transient volatile boolean hashCodeMemoized;
    /**
     * Read through the ID custom type (FIELDS[1]) and cast to String; may be null.
     */
    public final String id;

    public String id() {
      return this.id;
    }

    /**
     * Nested value for FIELDS[12]: a required __typename and an optional thumb string, at indexes
     * 0 and 1 in constructor order.
     */
    public static final class Image {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList())};
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String thumb;

        public String thumb() {
          return this.thumb;
        }
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Unlike Trailer.Mapper, this has no static read method, and the outer Mapper's
         * ObjectReader repeats the same two reads inline, so a change to how an Image is read has
         * to be made in both places.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            @Override
            public final Image map(ResponseReader responseReader) {
                // Reads FIELDS[0] then FIELDS[1]; a null __typename makes the constructor throw.
                return new Image(responseReader.readString(Image.FIELDS[0]), responseReader.readString(Image.FIELDS[1]));
            }
        }

        /**
         * thumb may be null.
         */
        public Image(String __typename, String thumb) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.thumb = thumb;
        }

        /**
         * Built on first call and reused; the fields are final, so the cached text stays accurate.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Image{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", thumb=");
                stringBuilder.append(this.thumb);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            // equal starts false. A different __typename, or a null thumb against a non-null one,
            // returns false; only two null thumbs set it true.
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Image) {
                Image image = (Image) obj;
                if (this.__typename.equals(image.__typename)) {
                    if (this.thumb == null) {
                        if (image.thumb == null) {
                            equal = true;
                        }
                        return equal;
                    }
                    equal = this.thumb.equals(image.thumb);
                }
                return equal;
            }
            return false;
        }

        /**
         * Seeds with (__typename hash ^ 1000003) * 1000003 and XORs in the thumb hash with no
         * final multiply. With a null thumb the result is just the seed, since 0 leaves it
         * unchanged.
         */
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                this.$hashCode = (this.thumb == null ? 0 : this.thumb.hashCode()) ^ hashCode;
                this.hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Reads all fifteen FIELDS entries into one constructor call; nothing carries over between
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<SmallWorkoutFragment> {
        public final Image.Mapper imageFieldMapper = new Image.Mapper();
        public final Trailer.Mapper trailerFieldMapper = new Trailer.Mapper();

        @Override
        public final SmallWorkoutFragment map(ResponseReader responseReader) {
            // Every read is a constructor argument, and Java evaluates arguments left to right, so
            // the reader sees FIELDS[0] to FIELDS[14] in index order. The argument order must stay
            // aligned with both FIELDS and the constructor's parameters. The nested Image and
            // Trailer each come from readObject with their own ObjectReader, and the results are
            // cast to the nested types.
            return new SmallWorkoutFragment(responseReader.readString(SmallWorkoutFragment.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) SmallWorkoutFragment.FIELDS[1]), responseReader.readBoolean(SmallWorkoutFragment.FIELDS[2]), responseReader.readString(SmallWorkoutFragment.FIELDS[3]), responseReader.readString(SmallWorkoutFragment.FIELDS[4]), responseReader.readInt(SmallWorkoutFragment.FIELDS[5]), responseReader.readString(SmallWorkoutFragment.FIELDS[6]), responseReader.readBoolean(SmallWorkoutFragment.FIELDS[7]), responseReader.readInt(SmallWorkoutFragment.FIELDS[8]), responseReader.readBoolean(SmallWorkoutFragment.FIELDS[9]), responseReader.readString(SmallWorkoutFragment.FIELDS[10]), responseReader.readBoolean(SmallWorkoutFragment.FIELDS[11]), (Image) responseReader.readObject(SmallWorkoutFragment.FIELDS[12], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader responseReader) {
                    // Same two reads as Image.Mapper.map, done inline.
                    return new Image(responseReader.readString(Image.FIELDS[0]), responseReader.readString(Image.FIELDS[1]));
                }
            }), (Trailer) responseReader.readObject(SmallWorkoutFragment.FIELDS[13], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader responseReader) {
                    // Delegates to the static Trailer.Mapper.read with the reader handed in for
                    // the trailer object.
                    return Trailer.Mapper.read(responseReader);
                }
            }), (String) responseReader.readCustomType((ResponseField.CustomTypeField) SmallWorkoutFragment.FIELDS[14]));
        }
    }

    /**
     * Nested value for FIELDS[13]: a required __typename and two JSON custom-type values held as
     * Strings.
     */
    public static final class Trailer {
        /**
         * Entries 1 and 2 are custom-type fields; Trailer.Mapper.read casts them to
         * ResponseField.CustomTypeField before reading.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList()), ResponseField.forCustomType("portrait", "portrait", null, true, CustomType.JSON, Collections.emptyList())};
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
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Trailer> {
            /**
             * Reads FIELDS[0] to [2] in order. Each JSON result is cast to String, so a reader
             * that yields another type for landscape or portrait fails here with
             * ClassCastException.
             */
            public static Trailer read(ResponseReader responseReader) {
                return new Trailer(responseReader.readString(Trailer.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Trailer.FIELDS[1]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Trailer.FIELDS[2]));
            }

            @Override
            public final Trailer map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Only __typename is checked; landscape and portrait may be null.
         */
        public Trailer(String __typename, String landscape, String portrait) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.landscape = landscape;
            this.portrait = portrait;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Trailer{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", landscape=");
                stringBuilder.append(this.landscape);
                stringBuilder.append(", portrait=");
                stringBuilder.append(this.portrait);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        /**
         * equal starts false, so it becomes true only when __typename and landscape match and
         * portrait is null on both sides or equal; for example, portrait null against portrait p
         * returns false.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Trailer) {
                Trailer trailer = (Trailer) obj;
                if (this.__typename.equals(trailer.__typename) && (this.landscape == null ? trailer.landscape == null : this.landscape.equals(trailer.landscape))) {
                    if (this.portrait == null) {
                        if (trailer.portrait == null) {
                            equal = true;
                        }
                        return equal;
                    }
                    equal = this.portrait.equals(trailer.portrait);
                }
                return equal;
            }
            return false;
        }

        /**
         * Folds __typename and landscape as h = (h ^ fieldHash) * 1000003, then XORs in the
         * portrait hash last, 0 when portrait is null. The swapped operand order at the end gives
         * the same result because XOR is commutative.
         */
        public int hashCode() {
            int i = 0;
            if (!this.hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                int hashCode2 = ((this.landscape == null ? 0 : this.landscape.hashCode()) ^ hashCode) * 1000003;
                if (this.portrait != null) {
                    i = this.portrait.hashCode();
                }
                this.$hashCode = hashCode2 ^ i;
                this.hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Parameter order follows FIELDS index order; Mapper.map passes values positionally, so moving
     * a parameter means moving the matching read.
     */
    public SmallWorkoutFragment(String __typename, String id, Boolean completed, String title, String benefit, Integer duration, String description, Boolean free, Integer intensity, Boolean listed, String resourceType, Boolean isNew, Image image, Trailer trailer, String metadata) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.id = id;
        this.completed = completed;
        this.title = title;
        this.benefit = benefit;
        this.duration = duration;
        this.description = description;
        this.free = free;
        this.intensity = intensity;
        this.listed = listed;
        this.resourceType = resourceType;
        this.isNew = isNew;
        this.image = image;
        this.trailer = trailer;
        this.metadata = metadata;
    }

    /**
     * Cached like the nested toString methods; isNew is labelled new_, and image and trailer print
     * through their own toString, or as null.
     */
    public String toString() {
        if (this.$toString == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SmallWorkoutFragment{__typename=");
            stringBuilder.append(this.__typename);
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
            stringBuilder.append(", completed=");
            stringBuilder.append(this.completed);
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
            stringBuilder.append(", benefit=");
            stringBuilder.append(this.benefit);
            stringBuilder.append(", duration=");
            stringBuilder.append(this.duration);
            stringBuilder.append(", description=");
            stringBuilder.append(this.description);
            stringBuilder.append(", free=");
            stringBuilder.append(this.free);
            stringBuilder.append(", intensity=");
            stringBuilder.append(this.intensity);
            stringBuilder.append(", listed=");
            stringBuilder.append(this.listed);
            stringBuilder.append(", resourceType=");
            stringBuilder.append(this.resourceType);
            stringBuilder.append(", new_=");
            stringBuilder.append(this.isNew);
            stringBuilder.append(", image=");
            stringBuilder.append(this.image);
            stringBuilder.append(", trailer=");
            stringBuilder.append(this.trailer);
            stringBuilder.append(", metadata=");
            stringBuilder.append(this.metadata);
            stringBuilder.append("}");
            this.$toString = stringBuilder.toString();
        }
        return this.$toString;
    }

    /**
     * The first fourteen values must all match null-safely, with image and trailer compared
     * through their own equals; metadata then decides, and two null metadata values count as
     * equal. Any object of another type gives false.
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == this) {
            return true;
        }
        if (obj instanceof SmallWorkoutFragment) {
            SmallWorkoutFragment smallWorkoutFragment = (SmallWorkoutFragment) obj;
            if (this.__typename.equals(smallWorkoutFragment.__typename) && (this.id == null ? smallWorkoutFragment.id == null : this.id.equals(smallWorkoutFragment.id)) && (this.completed == null ? smallWorkoutFragment.completed == null : this.completed.equals(smallWorkoutFragment.completed)) && (this.title == null ? smallWorkoutFragment.title == null : this.title.equals(smallWorkoutFragment.title)) && (this.benefit == null ? smallWorkoutFragment.benefit == null : this.benefit.equals(smallWorkoutFragment.benefit)) && (this.duration == null ? smallWorkoutFragment.duration == null : this.duration.equals(smallWorkoutFragment.duration)) && (this.description == null ? smallWorkoutFragment.description == null : this.description.equals(smallWorkoutFragment.description)) && (this.free == null ? smallWorkoutFragment.free == null : this.free.equals(smallWorkoutFragment.free)) && (this.intensity == null ? smallWorkoutFragment.intensity == null : this.intensity.equals(smallWorkoutFragment.intensity)) && (this.listed == null ? smallWorkoutFragment.listed == null : this.listed.equals(smallWorkoutFragment.listed)) && (this.resourceType == null ? smallWorkoutFragment.resourceType == null : this.resourceType.equals(smallWorkoutFragment.resourceType)) && (this.isNew == null ? smallWorkoutFragment.isNew == null : this.isNew.equals(smallWorkoutFragment.isNew)) && (this.image == null ? smallWorkoutFragment.image == null : this.image.equals(smallWorkoutFragment.image)) && (this.trailer == null ? smallWorkoutFragment.trailer == null : this.trailer.equals(smallWorkoutFragment.trailer))) {
                if (this.metadata == null) {
                    if (smallWorkoutFragment.metadata == null) {
                        equal = true;
                    }
                    return equal;
                }
                equal = this.metadata.equals(smallWorkoutFragment.metadata);
            }
            return equal;
        }
        return false;
    }

    /**
     * Same fold over fifteen values in FIELDS order with metadata XORed last; the nested image and
     * trailer contribute their own cached hashes.
     */
    public int hashCode() {
        int i = 0;
        if (!this.hashCodeMemoized) {
            int hashCode = (((((((((((((((((((((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.completed == null ? 0 : this.completed.hashCode())) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.benefit == null ? 0 : this.benefit.hashCode())) * 1000003) ^ (this.duration == null ? 0 : this.duration.hashCode())) * 1000003) ^ (this.description == null ? 0 : this.description.hashCode())) * 1000003) ^ (this.free == null ? 0 : this.free.hashCode())) * 1000003) ^ (this.intensity == null ? 0 : this.intensity.hashCode())) * 1000003) ^ (this.listed == null ? 0 : this.listed.hashCode())) * 1000003) ^ (this.resourceType == null ? 0 : this.resourceType.hashCode())) * 1000003) ^ (this.isNew == null ? 0 : this.isNew.hashCode())) * 1000003) ^ (this.image == null ? 0 : this.image.hashCode())) * 1000003) ^ (this.trailer == null ? 0 : this.trailer.hashCode())) * 1000003;
            if (this.metadata != null) {
                i = this.metadata.hashCode();
            }
            // i remains 0 when metadata is null.
            this.$hashCode = hashCode ^ i;
            this.hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
