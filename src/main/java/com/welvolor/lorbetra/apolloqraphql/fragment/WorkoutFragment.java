/*
 * Holds one workout object read from a GraphQL response as an immutable value, with nested value
 * types for its image, trailer, main video and video. WorkoutFragmentMapper reads the static
 * FIELDS descriptors in index order and passes the values to the constructor. Scalars are read
 * directly, the string list goes through WorkoutFragmentStringListReader, and each nested object
 * goes through that type's static read method. Every class here follows one pattern: a required
 * __typename checked in the constructor, nullable other fields, null-tolerant field-by-field
 * equals, and hashCode and toString results computed once and cached in volatile fields.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

/**
 * Only __typename is required. Every other descriptor in FIELDS passes true for the optional flag,
 * so any other field may be null after mapping.
 */
public final class WorkoutFragment {
    /**
     * Filled in the static block at the bottom with nineteen descriptors. The mapper reads them by
     * position, so entry i must describe the value passed as the i-th constructor argument.
     */
    public static final ResponseField[] FIELDS;
    /**
     * The constructor rejects null here, which is why equals and hashCode call methods on it
     * without a null check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }
    public final String benefit;

    public String benefit() {
      return this.benefit;
    }
    public final String bingeSpeech;

    /**
     * Alias of bingeSpeech(); both accessors return the same field.
     */
    public String binge_speech() {
      return this.bingeSpeech;
    }

    public String bingeSpeech() {
      return this.bingeSpeech;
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
    /**
     * Read from an ID custom-type descriptor and cast to String in the mapper.
     */
    public final String id;

    public String id() {
      return this.id;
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
     * The response field is named new, which cannot be a Java identifier; toString labels this
     * value new_.
     */
    public final Boolean isNew;

    public Boolean isNew() {
      return this.isNew;
    }
    public final Boolean listed;

    public Boolean listed() {
      return this.listed;
    }
    /**
     * Read from a JSON custom-type descriptor, fields[17], and cast to String in the mapper.
     */
    public final String metadata;

    public String metadata() {
      return this.metadata;
    }
    /**
     * Public final with no accessor method, so callers read the field directly. It still takes
     * part in equals, hashCode and toString.
     */
    public final MainVideo mainVideo;
    /**
     * Built by readList with WorkoutFragmentStringListReader, one string per element. The
     * constructor stores the reference it is given.
     */
    public final List<String> recommendedSongs;

    public List<String> recommendedSongs() {
      return this.recommendedSongs;
    }
    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }
    public final String title;

    public String title() {
      return this.title;
    }
    public final Trailer trailer;

    public Trailer trailer() {
      return this.trailer;
    }
    public final Video video;

    public Video video() {
      return this.video;
    }
    // Lazily computed toString and hashCode results
    public transient volatile String $toString;
    /**
     * Zero is both the default int value and a possible hash, so the flag below, not this value,
     * records whether the hash has been computed.
     */
    public transient volatile int $hashCode;
    /**
     * Set only after $hashCode is written, so a thread that reads true also sees the finished
     * hash.
     */
    public transient volatile boolean $hashCodeMemoized;

    /**
     * Image sub-object: a required __typename plus three optional strings, read by position from
     * its own FIELDS array.
     */
    public static final class Image {
        public static final ResponseField[] FIELDS;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String portrait;

        public String portrait() {
          return this.portrait;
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
         * read is static so that WorkoutFragmentMapper's anonymous ObjectReader can call it
         * without creating an ImageMapper; map only delegates to it.
         */
        public static final class ImageMapper implements ResponseFieldMapper<Image> {
            public static Image read(ResponseReader responseReader) {
                ResponseField[] fields = Image.FIELDS;
                // Values are read in FIELDS order __typename, thumb, portrait, square, which is
                // also the constructor's parameter order. Reordering one without the other would
                // put values into the wrong fields.
                return new Image(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]));
            }

            @Override
            public final Image map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            // The fourth forString argument is the optional flag. Only __typename passes false,
            // and the constructor's null check enforces the same rule for objects built directly.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList()), ResponseField.forString("square", "square", null, true, Collections.emptyList())};
        }

        /**
         * Throws NullPointerException for a null __typename before any field is assigned; thumb,
         * portrait and square may be null.
         */
        public Image(String __typename, String thumb, String portrait, String square) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.thumb = thumb;
            this.portrait = portrait;
            this.square = square;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Image) {
                Image image = (Image) obj;
                if (!this.__typename.equals(image.__typename)) {
                    return false;
                }
                String str = this.thumb;
                if (str == null) {
                    if (image.thumb != null) {
                        return false;
                    }
                } else if (!str.equals(image.thumb)) {
                    return false;
                }
                str = this.portrait;
                if (str == null) {
                    if (image.portrait != null) {
                        return false;
                    }
                } else if (!str.equals(image.portrait)) {
                    return false;
                }
                str = this.square;
                String str2 = image.square;
                if (str == null) {
                    if (str2 != null) {
                        return false;
                    }
                } else if (!str.equals(str2)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.thumb;
                // i holds the last field's hash and stays 0 when square is null.
                int i = 0;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.portrait;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.square;
                if (str != null) {
                    i = str.hashCode();
                }
                // The value is written before the flag, and both fields are volatile, so readers
                // never see the flag without the value. Concurrent first calls may each compute
                // the hash, but the fields are final, so they store the same number.
                this.$hashCode = hashCode ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            // Built on first call and cached. A race may build the text twice, but with final
            // String fields both copies are equal.
            if (this.$toString == null) {
                // A null field prints as the text null, because StringBuilder.append of a null
                // String appends those four characters.
                StringBuilder builder = new StringBuilder("Image{__typename=");
                builder.append(this.__typename);
                builder.append(", thumb=");
                builder.append(this.thumb);
                builder.append(", portrait=");
                builder.append(this.portrait);
                builder.append(", square=");
                this.$toString = builder.append(this.square).append("}").toString();
            }
            return this.$toString;
        }
    }

    /**
     * MainVideo sub-object: a required __typename and four optional strings. It has the same
     * layout as Video but is a separate type with its own equals.
     */
    public static final class MainVideo {
        public static final ResponseField[] FIELDS;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String highQualityMp4Url;

        public String highQualityMp4Url() {
          return this.highQualityMp4Url;
        }
        public final String lowQualityMp4Url;

        public String lowQualityMp4Url() {
          return this.lowQualityMp4Url;
        }
        public final String playlistUrl;

        public String playlistUrl() {
          return this.playlistUrl;
        }
        public final String url;

        public String url() {
          return this.url;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public static final class MainVideoMapper implements ResponseFieldMapper<MainVideo> {
            public static MainVideo read(ResponseReader responseReader) {
                ResponseField[] fields = MainVideo.FIELDS;
                // Five reads in FIELDS order: __typename, url, high, low, playlist. This must
                // match the constructor's parameter order.
                return new MainVideo(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]));
            }

            @Override
            public final MainVideo map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            // The first forString argument is the response name the reader looks up, here in
            // snake_case, and the second is the camelCase field name.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()), ResponseField.forString("high_quality_mp4_url", "highQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("low_quality_mp4_url", "lowQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("playlist_url", "playlistUrl", null, true, Collections.emptyList())};
        }

        /**
         * Only __typename is checked for null; the four URL strings are stored as given.
         */
        public MainVideo(String __typename, String url, String highQualityMp4Url, String lowQualityMp4Url, String playlistUrl) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.url = url;
            this.highQualityMp4Url = highQualityMp4Url;
            this.lowQualityMp4Url = lowQualityMp4Url;
            this.playlistUrl = playlistUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MainVideo) {
                MainVideo mainVideo = (MainVideo) obj;
                if (!this.__typename.equals(mainVideo.__typename)) {
                    return false;
                }
                String str = this.url;
                if (str == null) {
                    if (mainVideo.url != null) {
                        return false;
                    }
                } else if (!str.equals(mainVideo.url)) {
                    return false;
                }
                str = this.highQualityMp4Url;
                if (str == null) {
                    if (mainVideo.highQualityMp4Url != null) {
                        return false;
                    }
                } else if (!str.equals(mainVideo.highQualityMp4Url)) {
                    return false;
                }
                str = this.lowQualityMp4Url;
                if (str == null) {
                    if (mainVideo.lowQualityMp4Url != null) {
                        return false;
                    }
                } else if (!str.equals(mainVideo.lowQualityMp4Url)) {
                    return false;
                }
                str = this.playlistUrl;
                String str2 = mainVideo.playlistUrl;
                if (str == null) {
                    if (str2 != null) {
                        return false;
                    }
                } else if (!str.equals(str2)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.url;
                int i = 0;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.highQualityMp4Url;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.lowQualityMp4Url;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.playlistUrl;
                if (str != null) {
                    i = str.hashCode();
                }
                this.$hashCode = hashCode ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // The prefix Main_video differs from the class name, and the labels use the
                // snake_case response names.
                StringBuilder builder = new StringBuilder("Main_video{__typename=");
                builder.append(this.__typename);
                builder.append(", url=");
                builder.append(this.url);
                builder.append(", high_quality_mp4_url=");
                builder.append(this.highQualityMp4Url);
                builder.append(", low_quality_mp4_url=");
                builder.append(this.lowQualityMp4Url);
                builder.append(", playlist_url=");
                this.$toString = builder.append(this.playlistUrl).append("}").toString();
            }
            return this.$toString;
        }
    }

    /**
     * Trailer sub-object whose landscape and portrait come from JSON custom-type descriptors.
     * Unlike the other nested types, its FIELDS array is initialised at its declaration rather
     * than in a static block.
     */
    public static final class Trailer {
        /**
         * Entries 1 and 2 are built with forCustomType, so TrailerMapper can cast them to
         * ResponseField.CustomTypeField. A forString entry in those slots would make that cast
         * throw ClassCastException.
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
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public static final class TrailerMapper implements ResponseFieldMapper<Trailer> {
            public static Trailer read(ResponseReader responseReader) {
                ResponseField[] fields = Trailer.FIELDS;
                // readCustomType returns Object, and the String cast holds only when the JSON
                // custom type is decoded to a String.
                return new Trailer(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[2]));
            }

            @Override
            public final Trailer map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Throws for a null __typename; landscape and portrait may be null.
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
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Trailer) {
                Trailer trailer = (Trailer) obj;
                if (!this.__typename.equals(trailer.__typename)) {
                    return false;
                }
                String str = this.landscape;
                if (str == null) {
                    if (trailer.landscape != null) {
                        return false;
                    }
                } else if (!str.equals(trailer.landscape)) {
                    return false;
                }
                str = this.portrait;
                String str2 = trailer.portrait;
                if (str == null) {
                    if (str2 != null) {
                        return false;
                    }
                } else if (!str.equals(str2)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.landscape;
                int i = 0;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.portrait;
                if (str != null) {
                    i = str.hashCode();
                }
                this.$hashCode = hashCode ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            // Cached after the first call; the labels landscape and portrait match the field
            // names.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Trailer{__typename=");
                builder.append(this.__typename);
                builder.append(", landscape=");
                builder.append(this.landscape);
                builder.append(", portrait=");
                this.$toString = builder.append(this.portrait).append("}").toString();
            }
            return this.$toString;
        }
    }

    /**
     * Video sub-object with the same descriptors, constructor and logic as MainVideo, plus
     * snake_case alias accessors. equals requires instanceof Video, so a Video never equals a
     * MainVideo with the same values.
     */
    public static final class Video {
        public static final ResponseField[] FIELDS;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final String highQualityMp4Url;

        public String highQualityMp4Url() {
          return this.highQualityMp4Url;
        }
        public final String lowQualityMp4Url;

        public String lowQualityMp4Url() {
          return this.lowQualityMp4Url;
        }
        public final String playlistUrl;

        public String playlistUrl() {
          return this.playlistUrl;
        }
        public final String url;

        public String url() {
          return this.url;
        }
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Alias of highQualityMp4Url(), named after the response field high_quality_mp4_url.
         */
        public String high_quality_mp4_url() {
          return this.highQualityMp4Url;
        }

        /**
         * Alias of lowQualityMp4Url(); returns the same field.
         */
        public String low_quality_mp4_url() {
          return this.lowQualityMp4Url;
        }

        /**
         * Alias of playlistUrl(); returns the same field.
         */
        public String playlist_url() {
          return this.playlistUrl;
        }

        public static final class VideoMapper implements ResponseFieldMapper<Video> {
            public static Video read(ResponseReader responseReader) {
                ResponseField[] fields = Video.FIELDS;
                // Reads the five values in FIELDS order; index 0 must stay __typename, because the
                // constructor throws when that value is null.
                return new Video(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]));
            }

            @Override
            public final Video map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            // Same response names and field names as MainVideo.FIELDS. Changing one array does not
            // change the other.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()), ResponseField.forString("high_quality_mp4_url", "highQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("low_quality_mp4_url", "lowQualityMp4Url", null, true, Collections.emptyList()), ResponseField.forString("playlist_url", "playlistUrl", null, true, Collections.emptyList())};
        }

        /**
         * Rejects a null __typename; the URL strings may be null.
         */
        public Video(String __typename, String url, String highQualityMp4Url, String lowQualityMp4Url, String playlistUrl) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.url = url;
            this.highQualityMp4Url = highQualityMp4Url;
            this.lowQualityMp4Url = lowQualityMp4Url;
            this.playlistUrl = playlistUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Video) {
                Video video = (Video) obj;
                if (!this.__typename.equals(video.__typename)) {
                    return false;
                }
                String str = this.url;
                if (str == null) {
                    if (video.url != null) {
                        return false;
                    }
                } else if (!str.equals(video.url)) {
                    return false;
                }
                str = this.highQualityMp4Url;
                if (str == null) {
                    if (video.highQualityMp4Url != null) {
                        return false;
                    }
                } else if (!str.equals(video.highQualityMp4Url)) {
                    return false;
                }
                str = this.lowQualityMp4Url;
                if (str == null) {
                    if (video.lowQualityMp4Url != null) {
                        return false;
                    }
                } else if (!str.equals(video.lowQualityMp4Url)) {
                    return false;
                }
                str = this.playlistUrl;
                String str2 = video.playlistUrl;
                if (str == null) {
                    if (str2 != null) {
                        return false;
                    }
                } else if (!str.equals(str2)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.url;
                int i = 0;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.highQualityMp4Url;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.lowQualityMp4Url;
                hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                str = this.playlistUrl;
                if (str != null) {
                    i = str.hashCode();
                }
                this.$hashCode = hashCode ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // Builds and caches text with the prefix Video and snake_case labels.
                StringBuilder builder = new StringBuilder("Video{__typename=");
                builder.append(this.__typename);
                builder.append(", url=");
                builder.append(this.url);
                builder.append(", high_quality_mp4_url=");
                builder.append(this.highQualityMp4Url);
                builder.append(", low_quality_mp4_url=");
                builder.append(this.lowQualityMp4Url);
                builder.append(", playlist_url=");
                this.$toString = builder.append(this.playlistUrl).append("}").toString();
            }
            return this.$toString;
        }
    }

    /**
     * map builds a new WorkoutFragment on each call. Nested objects are read through anonymous
     * ObjectReaders that call each nested type's static read.
     */
    public static final class WorkoutFragmentMapper implements ResponseFieldMapper<WorkoutFragment> {
        public final Image.ImageMapper imageFieldMapper = new Image.ImageMapper();
        public final MainVideo.MainVideoMapper mainVideoFieldMapper = new MainVideo.MainVideoMapper();
        public final Trailer.TrailerMapper trailerFieldMapper = new Trailer.TrailerMapper();
        public final Video.VideoMapper videoFieldMapper = new Video.VideoMapper();

        @Override
        public final WorkoutFragment map(ResponseReader responseReader) {
            // Arguments are read in FIELDS order 0 to 18, matching the constructor's parameters.
            // fields[1] and fields[17] are custom-type descriptors cast to CustomTypeField, then
            // to String. readInt and readBoolean return boxed values that may be null.
            ResponseField[] fields = WorkoutFragment.FIELDS;
            // Each readObject gives its ObjectReader a reader over the nested object. Image,
            // Trailer, MainVideo and Video are therefore parsed with their own FIELDS before the
            // outer constructor runs.
            return new WorkoutFragment(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readInt(fields[4]), responseReader.readString(fields[5]), responseReader.readBoolean(fields[6]), responseReader.readInt(fields[7]), responseReader.readBoolean(fields[8]), responseReader.readString(fields[9]), responseReader.readBoolean(fields[10]), responseReader.readBoolean(fields[11]), responseReader.readList(fields[12], new WorkoutFragmentStringListReader()), responseReader.readObject(fields[13], new ResponseReader.ObjectReader<Image>() {
                @Override
                public final Image read(ResponseReader reader) {
                    // Reuses ImageMapper's static read, so the image layout is defined in one
                    // place.
                    return Image.ImageMapper.read(reader);
                }
            }), responseReader.readObject(fields[14], new ResponseReader.ObjectReader<Trailer>() {
                @Override
                public final Trailer read(ResponseReader reader) {
                    return Trailer.TrailerMapper.read(reader);
                }
            }), responseReader.readObject(fields[15], new ResponseReader.ObjectReader<MainVideo>() {
                @Override
                public final MainVideo read(ResponseReader reader) {
                    return MainVideo.MainVideoMapper.read(reader);
                }
            }), responseReader.readObject(fields[16], new ResponseReader.ObjectReader<Video>() {
                @Override
                public final Video read(ResponseReader reader) {
                    return Video.VideoMapper.read(reader);
                }
            }), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[17]), responseReader.readString(fields[18]));
        }
    }

    static {
        // Array order is the contract with the mapper. fields[10] is the response field new,
        // stored as isNew. fields[15] and fields[16] are object fields passed to mainVideo and
        // video respectively.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("benefit", "benefit", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()), ResponseField.forInt("intensity", "intensity", null, true, Collections.emptyList()), ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList()), ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()), ResponseField.forBoolean("new", "new", null, true, Collections.emptyList()), ResponseField.forBoolean("completed", "completed", null, true, Collections.emptyList()), ResponseField.forList("recommendedSongs", "recommendedSongs", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()), ResponseField.forObject("main_video", "video", null, true, Collections.emptyList()), ResponseField.forObject("video", "video", null, true, Collections.emptyList()), ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON, Collections.emptyList()), ResponseField.forString("binge_speech", "bingeSpeech", null, true, Collections.emptyList())};
    }

    /**
     * Only __typename is checked. The list and nested objects are stored by reference exactly as
     * passed.
     */
    public WorkoutFragment(String __typename, String id, String title, String benefit, Integer duration, String description, Boolean free, Integer intensity, Boolean listed, String resourceType, Boolean isNew, Boolean completed, List<String> recommendedSongs, Image image, Trailer trailer, MainVideo mainVideo, Video video, String metadata, String bingeSpeech) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.id = id;
        this.title = title;
        this.benefit = benefit;
        this.duration = duration;
        this.description = description;
        this.free = free;
        this.intensity = intensity;
        this.listed = listed;
        this.resourceType = resourceType;
        this.isNew = isNew;
        this.completed = completed;
        this.recommendedSongs = recommendedSongs;
        this.image = image;
        this.trailer = trailer;
        this.mainVideo = mainVideo;
        this.video = video;
        this.metadata = metadata;
        this.bingeSpeech = bingeSpeech;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WorkoutFragment) {
            WorkoutFragment workoutFragment = (WorkoutFragment) obj;
            if (this.__typename.equals(workoutFragment.__typename) && (this.id == null ? workoutFragment.id == null : this.id.equals(workoutFragment.id)) && (this.title == null ? workoutFragment.title == null : this.title.equals(workoutFragment.title)) && (this.benefit == null ? workoutFragment.benefit == null : this.benefit.equals(workoutFragment.benefit)) && (this.duration == null ? workoutFragment.duration == null : this.duration.equals(workoutFragment.duration)) && (this.description == null ? workoutFragment.description == null : this.description.equals(workoutFragment.description)) && (this.free == null ? workoutFragment.free == null : this.free.equals(workoutFragment.free)) && (this.intensity == null ? workoutFragment.intensity == null : this.intensity.equals(workoutFragment.intensity)) && (this.listed == null ? workoutFragment.listed == null : this.listed.equals(workoutFragment.listed)) && (this.resourceType == null ? workoutFragment.resourceType == null : this.resourceType.equals(workoutFragment.resourceType)) && (this.isNew == null ? workoutFragment.isNew == null : this.isNew.equals(workoutFragment.isNew)) && (this.completed == null ? workoutFragment.completed == null : this.completed.equals(workoutFragment.completed)) && (this.recommendedSongs == null ? workoutFragment.recommendedSongs == null : this.recommendedSongs.equals(workoutFragment.recommendedSongs)) && (this.image == null ? workoutFragment.image == null : this.image.equals(workoutFragment.image)) && (this.trailer == null ? workoutFragment.trailer == null : this.trailer.equals(workoutFragment.trailer)) && (this.mainVideo == null ? workoutFragment.mainVideo == null : this.mainVideo.equals(workoutFragment.mainVideo)) && (this.video == null ? workoutFragment.video == null : this.video.equals(workoutFragment.video)) && (this.metadata == null ? workoutFragment.metadata == null : this.metadata.equals(workoutFragment.metadata))) {
                // bingeSpeech is compared last, outside the && chain, and its result is returned
                // directly.
                String str2 = this.bingeSpeech;
                String str = workoutFragment.bingeSpeech;
                return str2 == null ? str == null : str2.equals(str);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // i is reused for each field's hash and set to 0 for null. The final bingeSpeech term
            // uses i3 and is XORed without the trailing multiply.
            int i;
            int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
            String str = this.id;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.title;
            int i3 = 0;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.benefit;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            // Boxed values hash by their class rules: an Integer yields its int value, so a
            // duration of 30 contributes 30. A Boolean yields 1231 for true and 1237 for false.
            Integer num = this.duration;
            if (num == null) {
                i = 0;
            } else {
                i = num.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.description;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            Boolean bool = this.free;
            if (bool == null) {
                i = 0;
            } else {
                i = bool.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            Integer num2 = this.intensity;
            if (num2 == null) {
                i = 0;
            } else {
                i = num2.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            Boolean bool2 = this.listed;
            if (bool2 == null) {
                i = 0;
            } else {
                i = bool2.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.resourceType;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            bool = this.isNew;
            if (bool == null) {
                i = 0;
            } else {
                i = bool.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            bool = this.completed;
            if (bool == null) {
                i = 0;
            } else {
                i = bool.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            // List.hashCode combines element hashes in order, so the same songs in a different
            // order give a different hash.
            List<String> list = this.recommendedSongs;
            if (list == null) {
                i = 0;
            } else {
                i = list.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            // Calling a nested hashCode fills that object's own cache on first use.
            Image image = this.image;
            if (image == null) {
                i = 0;
            } else {
                i = image.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            Trailer trailer = this.trailer;
            if (trailer == null) {
                i = 0;
            } else {
                i = trailer.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            MainVideo mainVideo = this.mainVideo;
            if (mainVideo == null) {
                i = 0;
            } else {
                i = mainVideo.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            Video video = this.video;
            if (video == null) {
                i = 0;
            } else {
                i = video.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.metadata;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            hashCode = (hashCode ^ i) * 1000003;
            str = this.bingeSpeech;
            if (str != null) {
                i3 = str.hashCode();
            }
            // The last field is XORed without a multiply, as in the nested types; with bingeSpeech
            // null, i3 stays 0 and the hash equals the running value.
            this.$hashCode = hashCode ^ i3;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("WorkoutFragment{__typename=");
            builder.append(this.__typename);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", benefit=");
            builder.append(this.benefit);
            builder.append(", duration=");
            builder.append(this.duration);
            builder.append(", description=");
            builder.append(this.description);
            builder.append(", free=");
            builder.append(this.free);
            builder.append(", intensity=");
            builder.append(this.intensity);
            builder.append(", listed=");
            builder.append(this.listed);
            builder.append(", resourceType=");
            builder.append(this.resourceType);
            builder.append(", new_=");
            builder.append(this.isNew);
            builder.append(", completed=");
            builder.append(this.completed);
            builder.append(", recommendedSongs=");
            builder.append(this.recommendedSongs);
            builder.append(", image=");
            builder.append(this.image);
            builder.append(", trailer=");
            builder.append(this.trailer);
            builder.append(", main_video=");
            builder.append(this.mainVideo);
            builder.append(", video=");
            builder.append(this.video);
            builder.append(", metadata=");
            builder.append(this.metadata);
            builder.append(", binge_speech=");
            this.$toString = builder.append(this.bingeSpeech).append("}").toString();
        }
        return this.$toString;
    }
}
