/*
 * Holds one collection entry read from a GraphQL response as an immutable value, with an optional
 * nested Image object. Mapper.map pulls each value from a ResponseReader in the index order of
 * FIELDS and passes them straight to the constructor. It hands the image sub-object to
 * Image.Mapper.read through an ObjectReader callback. Both constructors reject a null __typename
 * and accept null for every other value. toString and hashCode build their result on first call
 * and store it in transient volatile fields, which holds because every data field is final.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class SmallCollectionFragment {
    /**
     * Mapper.map reads this array by index, 0 through 11, and the constructor takes its values in
     * the same order, so inserting, removing or reordering an entry means changing both places.
     * The fourth argument marks a field as optional; only __typename passes false, which matches
     * the constructor throwing on a null __typename. Entry 5 is the response field named new, held
     * in isNew because new is a Java keyword, and entry 11 is read as a nested object rather than
     * a scalar.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()), ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList()), ResponseField.forBoolean("featured", "featured", null, true, Collections.emptyList()), ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList()), ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()), ResponseField.forInt("songsCount", "songsCount", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList())};
    /**
     * Never null once constructed; equals and hashCode call methods on it without a null check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }
    public final String description;

    public String description() {
      return this.description;
    }
    public final Boolean featured;

    public Boolean featured() {
      return this.featured;
    }
    /**
     * Read through the ID custom type and cast to String in Mapper.map; may be null.
     */
    public final String id;

    public String id() {
      return this.id;
    }
    public final Image image;

    public Image image() {
      return this.image;
    }
    /**
     * Holds the response field new (FIELDS[5]); toString labels it new_.
     */
    public final Boolean isNew;

    public Boolean isNew() {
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
    public final Integer songsCount;

    public Integer songsCount() {
      return this.songsCount;
    }
    public final String subtitle;

    public String subtitle() {
      return this.subtitle;
    }
    public final String title;

    public String title() {
      return this.title;
    }
    public final Integer workoutsCount;

    public Integer workoutsCount() {
      return this.workoutsCount;
    }
    /**
     * Hash cache, meaningful only once hashCodeMemoized is true; a computed hash can itself be 0,
     * so the flag, not this value, tells whether it has been filled.
     */
    public transient volatile int $hashCode;
    /**
     * toString cache; null means not yet built. Transient keeps both caches out of Java
     * serialization, and volatile makes a value written by one thread visible to others.
     */
    public transient volatile String $toString;
    /**
     * Written after $hashCode in hashCode, so under volatile ordering a thread that reads true
     * here also sees the stored hash; two threads racing may both compute it, but they store the
     * same value.
     */
    public transient volatile boolean hashCodeMemoized;

    /**
     * Nested value for FIELDS[11]: a required __typename and two optional strings, read by index 0
     * to 2 in constructor order.
     */
    public static final class Image {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
                ResponseField.forString("square", "square", null, true, Collections.emptyList())};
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
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Image> {
            /**
             * Static so the anonymous ObjectReader in the outer Mapper can call it without an
             * instance. If the reader yields null for __typename, the constructor call throws
             * NullPointerException.
             */
            public static Image read(ResponseReader responseReader) {
                return new Image(responseReader.readString(Image.FIELDS[0]), responseReader.readString(Image.FIELDS[1]), responseReader.readString(Image.FIELDS[2]));
            }

            @Override
            public final Image map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Only __typename is checked; landscape and square may be null.
         */
        public Image(String __typename, String landscape, String square) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.landscape = landscape;
            this.square = square;
        }

        /**
         * Built once and reused. For example, typename Image, landscape null and square s gives
         * Image{__typename=Image, landscape=null, square=s}, since StringBuilder writes a null
         * value as null.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Image{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", landscape=");
                stringBuilder.append(this.landscape);
                stringBuilder.append(", square=");
                stringBuilder.append(this.square);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        /**
         * equal starts true and is only cleared: a mismatch on __typename or landscape gives
         * false, otherwise square alone decides. A null field matches only a null field, so
         * landscape null against landscape x gives false; any object that is not an Image,
         * including null, also gives false.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Image) {
                Image image = (Image) obj;
                if (!(this.__typename.equals(image.__typename) && (this.landscape != null ? this.landscape.equals(image.landscape) : image.landscape == null))) {
                    equal = false;
                } else if (this.square != null) {
                    equal = this.square.equals(image.square);
                } else if (image.square != null) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        /**
         * Folds each field into a running int as h = (h ^ fieldHash) * 1000003, seeded from
         * __typename, with a null field contributing 0 and the last field XORed without a final
         * multiply. For a __typename whose hash is 65, the seed step is 65 ^ 1000003 = 999938,
         * then multiplied by 1000003 with int overflow wrapping.
         */
        public int hashCode() {
            int i = 0;
            // i stays 0 when square is null, so a null square adds nothing to the final XOR.
            if (!this.hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                int hashCode2;
                if (this.landscape == null) {
                    hashCode2 = 0;
                } else {
                    hashCode2 = this.landscape.hashCode();
                }
                hashCode = (hashCode2 ^ hashCode) * 1000003;
                if (this.square != null) {
                    i = this.square.hashCode();
                }
                this.$hashCode = i ^ hashCode;
                this.hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Builds a SmallCollectionFragment by reading every FIELDS entry through the reader; nothing
     * carries over between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<SmallCollectionFragment> {
        public final Image.Mapper imageFieldMapper = new Image.Mapper();

        @Override
        public final SmallCollectionFragment map(ResponseReader responseReader) {
            // Reads run in FIELDS index order, starting at 0; if __typename comes back null, the
            // constructor call below throws NullPointerException.
            String __typename = responseReader.readString(SmallCollectionFragment.FIELDS[0]);
            // The cast needs FIELDS[1] to be a ResponseField.c instance and the value read to be a String or
            // null. Anything else throws ClassCastException at this point.
            String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) SmallCollectionFragment.FIELDS[1]);
            String title = responseReader.readString(SmallCollectionFragment.FIELDS[2]);
            String subtitle = responseReader.readString(SmallCollectionFragment.FIELDS[3]);
            String description = responseReader.readString(SmallCollectionFragment.FIELDS[4]);
            Boolean new_ = responseReader.readBoolean(SmallCollectionFragment.FIELDS[5]);
            Boolean listed = responseReader.readBoolean(SmallCollectionFragment.FIELDS[6]);
            Boolean featured = responseReader.readBoolean(SmallCollectionFragment.FIELDS[7]);
            // The last four values are read inline as constructor arguments; Java evaluates
            // arguments left to right, so the reads still follow FIELDS order 8, 9, 10 and 11. The
            // image comes from readObject with an ObjectReader, and its result is cast to Image.
            return new SmallCollectionFragment(__typename, id, title, subtitle, description, new_, listed, featured, responseReader.readInt(SmallCollectionFragment.FIELDS[8]), responseReader.readString(SmallCollectionFragment.FIELDS[9]), responseReader.readInt(SmallCollectionFragment.FIELDS[10]), (Image) responseReader.readObject(SmallCollectionFragment.FIELDS[11], new ResponseReader.ObjectReader() {
                @Override
                public final Object read(ResponseReader responseReader) {
                    // Delegates to the static Image.Mapper.read with the reader handed in for the
                    // image object.
                    return Image.Mapper.read(responseReader);
                }
            }));
        }
    }

    /**
     * Parameter order matches FIELDS index order, not the order the fields are declared in;
     * Mapper.map passes values positionally and relies on this.
     */
    public SmallCollectionFragment(String __typename, String id, String title, String subtitle, String description, Boolean isNew, Boolean listed, Boolean featured, Integer workoutsCount, String resourceType, Integer songsCount, Image image) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.isNew = isNew;
        this.listed = listed;
        this.featured = featured;
        this.workoutsCount = workoutsCount;
        this.resourceType = resourceType;
        this.songsCount = songsCount;
        this.image = image;
    }

    /**
     * Cached like Image.toString; isNew is labelled new_, and image prints through Image.toString,
     * or as null when absent.
     */
    public String toString() {
        if (this.$toString == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SmallCollectionFragment{__typename=");
            stringBuilder.append(this.__typename);
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
            stringBuilder.append(", subtitle=");
            stringBuilder.append(this.subtitle);
            stringBuilder.append(", description=");
            stringBuilder.append(this.description);
            stringBuilder.append(", new_=");
            stringBuilder.append(this.isNew);
            stringBuilder.append(", listed=");
            stringBuilder.append(this.listed);
            stringBuilder.append(", featured=");
            stringBuilder.append(this.featured);
            stringBuilder.append(", workoutsCount=");
            stringBuilder.append(this.workoutsCount);
            stringBuilder.append(", resourceType=");
            stringBuilder.append(this.resourceType);
            stringBuilder.append(", songsCount=");
            stringBuilder.append(this.songsCount);
            stringBuilder.append(", image=");
            stringBuilder.append(this.image);
            stringBuilder.append("}");
            this.$toString = stringBuilder.toString();
        }
        return this.$toString;
    }

    /**
     * The first eleven values are compared in one null-safe condition, and any mismatch returns
     * false at once. image is compared last through Image.equals, so two fragments whose distinct
     * Image objects hold equal values are equal.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof SmallCollectionFragment) {
            SmallCollectionFragment smallCollectionFragment = (SmallCollectionFragment) obj;
            if (!(this.__typename.equals(smallCollectionFragment.__typename) && (this.id != null ? this.id.equals(smallCollectionFragment.id) : smallCollectionFragment.id == null) && (this.title != null ? this.title.equals(smallCollectionFragment.title) : smallCollectionFragment.title == null) && (this.subtitle != null ? this.subtitle.equals(smallCollectionFragment.subtitle) : smallCollectionFragment.subtitle == null) && (this.description != null ? this.description.equals(smallCollectionFragment.description) : smallCollectionFragment.description == null) && (this.isNew != null ? this.isNew.equals(smallCollectionFragment.isNew) : smallCollectionFragment.isNew == null) && (this.listed != null ? this.listed.equals(smallCollectionFragment.listed) : smallCollectionFragment.listed == null) && (this.featured != null ? this.featured.equals(smallCollectionFragment.featured) : smallCollectionFragment.featured == null) && (this.workoutsCount != null ? this.workoutsCount.equals(smallCollectionFragment.workoutsCount) : smallCollectionFragment.workoutsCount == null) && (this.resourceType != null ? this.resourceType.equals(smallCollectionFragment.resourceType) : smallCollectionFragment.resourceType == null) && (this.songsCount != null ? this.songsCount.equals(smallCollectionFragment.songsCount) : smallCollectionFragment.songsCount == null))) {
                return false;
            }
            if (this.image != null) {
                equal = this.image.equals(smallCollectionFragment.image);
            } else if (smallCollectionFragment.image != null) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    /**
     * Same fold as Image.hashCode over twelve values in FIELDS order, with image hashed last
     * through Image.hashCode, which is itself cached.
     */
    public int hashCode() {
        int i = 0;
        if (!this.hashCodeMemoized) {
            int hashCode = (((((((((((((((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 1000003) ^ (this.description == null ? 0 : this.description.hashCode())) * 1000003) ^ (this.isNew == null ? 0 : this.isNew.hashCode())) * 1000003) ^ (this.listed == null ? 0 : this.listed.hashCode())) * 1000003) ^ (this.featured == null ? 0 : this.featured.hashCode())) * 1000003) ^ (this.workoutsCount == null ? 0 : this.workoutsCount.hashCode())) * 1000003) ^ (this.resourceType == null ? 0 : this.resourceType.hashCode())) * 1000003) ^ (this.songsCount == null ? 0 : this.songsCount.hashCode())) * 1000003;
            if (this.image != null) {
                i = this.image.hashCode();
            }
            this.$hashCode = i ^ hashCode;
            this.hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
