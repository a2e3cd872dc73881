/*
 * Defines a GraphQL query that fetches one challenge by its id, together with its image, trailer
 * and list of workouts, and turns the JSON response into immutable Java objects. A caller builds
 * the query with an id, which Variables stores and writes into the request body through its
 * marshaller. Responses go through the parse overloads to SimpleOperationResponseParser, which
 * calls DataMapper; that mapper hands nested objects to ChallengeMapper, and from there to the
 * Image, Trailer and Workout mappers. Each Workout's fields are filled through WorkoutFragment's
 * mapper from the same JSON object. Every value class caches its toString and hashCode after the
 * first call.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses Data for both the parsed and the wrapped result type, so wrapData has nothing to convert
 * and returns its argument.
 */
public final class ChallengeDetailQuery implements Query<ChallengeDetailQuery.Data, ChallengeDetailQuery.Data, Operation.Variables> {
    /**
     * Minified once at class load. The document selects the challenge through the $id variable,
     * and each workout is selected only through the workoutFragment spread, so Workout itself
     * keeps only __typename and the parsed fragment.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ChallengeDetail($id: ID!) {\n  challenge(id:$id) {\n    __typename\n    id\n    title\n    description\n    userChallengeCurrentDay\n    longDescription\n    image {\n      __typename\n      square\n      thumb\n    }\n    trailer {\n      __typename\n      landscape\n    }\n    workouts {\n      __typename\n      ...workoutFragment\n    }\n    workoutsCount\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}");
    /**
     * A single shared instance whose name() always returns the same operation name, so every
     * ChallengeDetailQuery reports one name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "ChallengeDetail";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() always returns the same
     * object for a given query.
     */
    public final Variables variables;

    /**
     * Rejects a null id up front, so Variables never holds a null id and the marshaller always
     * writes a value.
     */
    public ChallengeDetailQuery(final String id) {
        if (id == null) throw new NullPointerException("id == null");
        variables = new Variables(id);
    }

    @Override
    public final String operationId() {
        // Fixed string returned unchanged for every instance; it does not depend on the id
        // variable.
        return "e09e17975fde3bafb08ea47f7d2196f17314249a1ac1119201f7c95d94c10f1a";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer, which decides from the two flags whether the body
        // carries the operation id, the query text, or both, and always includes the variables.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new DataMapper on each call, so nested mappers are not shared between separate
        // parses.
        return new Data.DataMapper();
    }

    @Override
    public final ChallengeDetailQuery.Data wrapData(final ChallengeDetailQuery.Data data) {
        // Data is the wrapped type as well, so the cast never fails and the same instance comes
        // back.
        return (Data) data;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single id argument in two forms: a map for callers that read variables as key and
     * value, and a marshaller that writes the id into the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        public final String id;

        /**
         * Raw LinkedHashMap keeps insertion order; transient keeps it out of Java serialization of
         * the Variables object.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();

        public Variables(final String id) {
            this.id = id;
            // Uses the key "id" so it matches the $id variable name in QUERY_DOCUMENT; a different
            // key would leave the variable unset.
            valueMap.put("id", id);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Wraps the map in a read-only view, so callers can read the id entry but any put or
            // remove on the result throws UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Written as CustomType.ID, so the ID scalar adapter in the ScalarTypeAdapters
                    // passed to composeRequestBody decides how the string appears in the request.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Holds one entry, the challenge field, which DataMapper reads as FIELDS[0].
         */
        public static final ResponseField[] FIELDS;

        static {
            // Builds the argument description {"id": {"kind": "Variable", "variableName": "id"}},
            // which tells the reader that the challenge field's id argument comes from the
            // operation variable named id rather than from a literal value.
            UnmodifiableMapBuilder variableArgument = new UnmodifiableMapBuilder(2);
            variableArgument.put("kind", "Variable");
            variableArgument.put("variableName", "id");
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
            arguments.put("id", variableArgument.build());
            // The false flag marks challenge as required, matching the constructor, which throws
            // if the mapper produces null.
            FIELDS = new ResponseField[] {
                    ResponseField.forObject("challenge", "challenge", arguments.build(), false, Collections.emptyList())
            };
        }

        /**
         * Never null after construction, which is why equals and hashCode call its methods without
         * a null check.
         */
        public final Challenge challenge;

        public Challenge challenge() {
          return this.challenge;
        }

        /**
         * Lazily filled by toString; transient and volatile so it is skipped by serialization and
         * a value written by one thread is seen by others.
         */
        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        /**
         * Guards cachedHashCode, since 0 is a legal hash and cannot mark the value as not yet
         * computed. Two threads may both compute the hash; both store the same result because
         * challenge is final.
         */
        public transient volatile boolean hashCodeMemoized;

        public Data(final Challenge challenge) {
            // Enforces that a Data always has a challenge; a response whose challenge is null or
            // missing fails here with NullPointerException instead of producing an empty Data.
            if (challenge == null) {
                throw new NullPointerException("challenge == null");
            }
            this.challenge = challenge;
        }

        public static final class DataMapper implements ResponseFieldMapper<ChallengeDetailQuery.Data> {
            /**
             * One ChallengeMapper is created per DataMapper and reused for the object it reads.
             */
            public final ChallengeDetailQuery.Challenge.ChallengeMapper challengeFieldMapper = new ChallengeDetailQuery.Challenge.ChallengeMapper();

            @Override
            public ChallengeDetailQuery.Data map(ResponseReader reader) {
                // Reads the challenge object using FIELDS[0] and passes the nested reader to
                // ChallengeMapper; a null value in the JSON makes readObject return null, which
                // the Data constructor then rejects.
                ChallengeDetailQuery.Challenge challenge = reader.readObject(ChallengeDetailQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<ChallengeDetailQuery.Challenge>() {
                    @Override
                    public ChallengeDetailQuery.Challenge read(ResponseReader reader) {
                        return challengeFieldMapper.map(reader);
                    }
                });
                // Throws NullPointerException if challenge came back null.
                return new Data(challenge);
            }
        }

        @Override
        public String toString() {
            // Builds the string only once, then returns the cached copy; the nested challenge
            // contributes its own cached string.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "challenge=" + challenge
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChallengeDetailQuery.Data) {
                ChallengeDetailQuery.Data that = (Data) o;
                // Compares only challenge, so two Data objects are equal exactly when their
                // Challenge objects are equal.
                return this.challenge.equals(that.challenge);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // Same multiply-then-XOR scheme as the other classes: with one field, h is 1 *
                // 1000003 = 1000003, then XOR with challenge's hash; for a challenge hash of 5
                // that gives 1000006.
                int h = 1;
                h *= 1000003;
                h ^= challenge.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

    }

    public static final class Challenge {
        /**
         * The order of these entries must match the Challenge constructor's parameter order, since
         * ChallengeMapper reads FIELDS[0] to FIELDS[9] positionally into those parameters. Only
         * __typename is marked non-optional (false); all the rest may be null.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                ResponseField.forInt("userChallengeCurrentDay", "userChallengeCurrentDay", null, true, Collections.emptyList()),
                ResponseField.forString("longDescription", "longDescription", null, true, Collections.emptyList()),
                ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
                ResponseField.forObject("trailer", "trailer", null, true, Collections.emptyList()),
                ResponseField.forList("workouts", "workouts", null, true, Collections.emptyList()),
                ResponseField.forInt("workoutsCount", "workoutsCount", null, true, Collections.emptyList())
        };

        /**
         * The only field the constructor requires to be non-null; equals and hashCode rely on
         * that.
         */
        public final String typename;

        public final String id;

        public String id() {
          return this.id;
        }

        public final String title;

        public String title() {
          return this.title;
        }

        public final String description;

        public String description() {
          return this.description;
        }

        public final Integer userChallengeCurrentDay;

        public Integer userChallengeCurrentDay() {
          return this.userChallengeCurrentDay;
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

        public final List<Workout> workouts;

        public List<Workout> workouts() {
          return this.workouts;
        }

        public final Integer workoutsCount;

        public Integer workoutsCount() {
          return this.workoutsCount;
        }

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        /**
         * Accepts null for every field except typename, matching the optional flags in FIELDS;
         * image, trailer and workouts are stored as given without copying.
         */
        public Challenge(String typename, String id, String title, String description, Integer userChallengeCurrentDay, String longDescription, Image image, Trailer trailer, List<Workout> workouts, Integer workoutsCount) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.id = id;
            this.title = title;
            this.description = description;
            this.userChallengeCurrentDay = userChallengeCurrentDay;
            this.longDescription = longDescription;
            this.image = image;
            this.trailer = trailer;
            this.workouts = workouts;
            this.workoutsCount = workoutsCount;
        }

        public static final class ChallengeMapper implements ResponseFieldMapper<ChallengeDetailQuery.Challenge> {
            public final ChallengeDetailQuery.Image.ImageMapper imageFieldMapper = new ChallengeDetailQuery.Image.ImageMapper();

            public final ChallengeDetailQuery.Trailer.TrailerMapper trailerFieldMapper = new ChallengeDetailQuery.Trailer.TrailerMapper();

            public final ChallengeDetailQuery.Workout.WorkoutMapper workoutFieldMapper = new ChallengeDetailQuery.Workout.WorkoutMapper();

            @Override
            public ChallengeDetailQuery.Challenge map(ResponseReader reader) {
                // Arguments are evaluated left to right, so the fields are read in FIELDS order.
                // The id is read through the ID scalar adapter and cast to String, so that adapter
                // must yield a String. Absent or null values come back as null and are passed
                // through unchanged.
                return new Challenge(reader.readString(FIELDS[0]),
                        (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]),
                        reader.readString(FIELDS[2]), reader.readString(FIELDS[3]),
                        reader.readInt(FIELDS[4]), reader.readString(FIELDS[5]),
                        reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<ChallengeDetailQuery.Image>() {
                            @Override
                            public ChallengeDetailQuery.Image read(ResponseReader reader) {
                                // Calls ImageMapper's static read directly, so no ImageMapper
                                // instance is needed for this object.
                                return ChallengeDetailQuery.Image.ImageMapper.read(reader);
                            }
                        }),
                        reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<ChallengeDetailQuery.Trailer>() {
                            @Override
                            public ChallengeDetailQuery.Trailer read(ResponseReader reader) {
                                return trailerFieldMapper.map(reader);
                            }
                        }),
                        reader.readList(FIELDS[8], new ResponseReader.ListReader<ChallengeDetailQuery.Workout>() {
                            @Override
                            public ChallengeDetailQuery.Workout read(ResponseReader.ListItemReader listItemReader) {
                                // Each list element is read as an object and mapped by the shared
                                // workoutFieldMapper, so the resulting list keeps the same order
                                // and length as the JSON array; a null workouts array yields a
                                // null list.
                                return listItemReader.readObject((ResponseReader.ObjectReader<ChallengeDetailQuery.Workout>) r -> workoutFieldMapper.map(r));
                            }
                        }),
                        reader.readInt(FIELDS[9]));
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Built once from all ten fields, including the cached strings of image, trailer
                // and each workout, then reused.
                cachedToString = "Challenge{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "description=" + description + ", "
                        + "userChallengeCurrentDay=" + userChallengeCurrentDay + ", "
                        + "longDescription=" + longDescription + ", "
                        + "image=" + image + ", "
                        + "trailer=" + trailer + ", "
                        + "workouts=" + workouts + ", "
                        + "workoutsCount=" + workoutsCount
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChallengeDetailQuery.Challenge) {
                ChallengeDetailQuery.Challenge that = (ChallengeDetailQuery.Challenge) o;
                // typename is compared directly because the constructor forbids null; every other
                // field uses a null-aware comparison, so two null values count as equal.
                return this.typename.equals(that.typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                        && ((this.userChallengeCurrentDay == null) ? (that.userChallengeCurrentDay == null) : this.userChallengeCurrentDay.equals(that.userChallengeCurrentDay))
                        && ((this.longDescription == null) ? (that.longDescription == null) : this.longDescription.equals(that.longDescription))
                        && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                        && ((this.trailer == null) ? (that.trailer == null) : this.trailer.equals(that.trailer))
                        && ((this.workouts == null) ? (that.workouts == null) : this.workouts.equals(that.workouts))
                        && ((this.workoutsCount == null) ? (that.workoutsCount == null) : this.workoutsCount.equals(that.workoutsCount));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // Starts at 1 and, for each field in FIELDS order, multiplies by 1000003 and XORs
                // in the field's hash, with 0 for null; int overflow wraps silently, which is fine
                // for a hash.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                h ^= (userChallengeCurrentDay == null) ? 0 : userChallengeCurrentDay.hashCode();
                h *= 1000003;
                h ^= (longDescription == null) ? 0 : longDescription.hashCode();
                h *= 1000003;
                h ^= (image == null) ? 0 : image.hashCode();
                h *= 1000003;
                h ^= (trailer == null) ? 0 : trailer.hashCode();
                h *= 1000003;
                h ^= (workouts == null) ? 0 : workouts.hashCode();
                h *= 1000003;
                h ^= (workoutsCount == null) ? 0 : workoutsCount.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

    }

    public static final class Image {
        /**
         * Index order must match the Image constructor parameters: __typename is required, square
         * and thumb may be null.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("square", "square", null, true, Collections.emptyList()),
                ResponseField.forString("thumb", "thumb", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String square;

        public String square() {
          return this.square;
        }

        public final String thumb;

        public String thumb() {
          return this.thumb;
        }

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Image(String typename, String square, String thumb) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.square = square;
            this.thumb = thumb;
        }

        public static final class ImageMapper implements ResponseFieldMapper<ChallengeDetailQuery.Image> {
            /**
             * Static, so it can be called without an instance; it reads the three fields in FIELDS
             * order and throws NullPointerException via the constructor if __typename is null.
             */
            public static ChallengeDetailQuery.Image read(ResponseReader reader) {
                return new Image(reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]), reader.readString(FIELDS[2]));
            }

            @Override
            public ChallengeDetailQuery.Image map(ResponseReader reader) {
                // Delegates to the static read so both ways of mapping an Image produce the same
                // result.
                return read(reader);
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Image{"
                        + "__typename=" + typename + ", "
                        + "square=" + square + ", "
                        + "thumb=" + thumb
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChallengeDetailQuery.Image) {
                ChallengeDetailQuery.Image that = (ChallengeDetailQuery.Image) o;
                // Requires typename to match and treats square and thumb as equal when both are
                // null.
                return this.typename.equals(that.typename)
                        && ((this.square == null) ? (that.square == null) : this.square.equals(that.square))
                        && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // For example, with square and thumb both null, h is ((1000003 ^ typenameHash) *
                // 1000003 ^ 0) * 1000003 ^ 0, so it depends only on typename.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (square == null) ? 0 : square.hashCode();
                h *= 1000003;
                h ^= (thumb == null) ? 0 : thumb.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

    }

    public static final class Trailer {
        /**
         * landscape is read as the JSON custom scalar, so how it is decoded depends on the JSON
         * adapter in the ScalarTypeAdapters used for parsing.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("landscape", "landscape", null, true, CustomType.JSON, Collections.emptyList())
        };

        public final String typename;

        public final String landscape;

        public String landscape() {
          return this.landscape;
        }

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Trailer(String typename, String landscape) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.landscape = landscape;
        }

        public static final class TrailerMapper implements ResponseFieldMapper<ChallengeDetailQuery.Trailer> {
            @Override
            public ChallengeDetailQuery.Trailer map(ResponseReader reader) {
                // The cast requires the JSON scalar adapter to return a String; any other type
                // fails here with ClassCastException.
                return new Trailer(reader.readString(FIELDS[0]),
                        (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]));
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Trailer{"
                        + "__typename=" + typename + ", "
                        + "landscape=" + landscape
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChallengeDetailQuery.Trailer) {
                ChallengeDetailQuery.Trailer that = (ChallengeDetailQuery.Trailer) o;
                // Equal when typenames match and landscape values are equal or both null.
                return this.typename.equals(that.typename)
                        && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // Two-field version of the same scheme: typename's hash, then landscape's hash, or
                // 0 when landscape is null.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (landscape == null) ? 0 : landscape.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

    }

    public static final class Workout {
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        /**
         * Holds the workout's data parsed through the fragment; the constructor does not check it
         * for null.
         */
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Workout(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        public static final class WorkoutMapper implements ResponseFieldMapper<ChallengeDetailQuery.Workout> {
            public final ChallengeDetailQuery.Workout.Fragments.FragmentsMapper fragmentsFieldMapper = new ChallengeDetailQuery.Workout.Fragments.FragmentsMapper();

            @Override
            public ChallengeDetailQuery.Workout map(ResponseReader reader) {
                // Reads __typename first, then passes the same reader to the fragments mapper, so
                // both read from the same JSON object for this workout.
                String typename = reader.readString(FIELDS[0]);
                // Never returns null here, because the Fragments constructor throws if the
                // fragment could not be read.
                ChallengeDetailQuery.Workout.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Workout(typename, fragments);
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Workout{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChallengeDetailQuery.Workout) {
                ChallengeDetailQuery.Workout that = (ChallengeDetailQuery.Workout) o;
                // Compares typename and the parsed fragment; fragments is used without a null
                // check.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Wraps the fragment-based view of a workout; here it carries exactly one WorkoutFragment.
         */
        public static final class Fragments {
            public final WorkoutFragment workoutFragment;

            public WorkoutFragment workoutFragment() {
              return this.workoutFragment;
            }

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeMemoized;

            public Fragments(WorkoutFragment workoutFragment) {
                // Guarantees workoutFragment is non-null, which equals and hashCode below rely on.
                if (workoutFragment == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<ChallengeDetailQuery.Workout.Fragments> {
                /**
                 * Declared as a fragment field keyed on __typename with an empty condition list,
                 * so readFragment reads the fragment from the current object.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per FragmentsMapper and reused for each workout that mapper reads.
                 */
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                @Override
                public ChallengeDetailQuery.Workout.Fragments map(ResponseReader reader) {
                    // Maps the fragment's fields from the same object reader the Workout was read
                    // from; if this yields null, the Fragments constructor throws
                    // NullPointerException.
                    final WorkoutFragment workoutFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<WorkoutFragment>() {
                        @Override
                        public WorkoutFragment read(ResponseReader reader) {
                            return workoutFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(workoutFragment);
                }
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    // Cached after the first call and built from WorkoutFragment's own toString.
                    cachedToString = "Fragments{"
                            + "workoutFragment=" + workoutFragment
                            + "}";
                }
                return cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ChallengeDetailQuery.Workout.Fragments) {
                    ChallengeDetailQuery.Workout.Fragments that = (ChallengeDetailQuery.Workout.Fragments) o;
                    // Equality is fully decided by WorkoutFragment.equals.
                    return this.workoutFragment.equals(that.workoutFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeMemoized) {
                    // One-field scheme: 1000003 XOR the fragment's hash, stored once.
                    int h = 1;
                    h *= 1000003;
                    h ^= workoutFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeMemoized = true;
                }
                return cachedHashCode;
            }

        }

    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each parse overload ends here; SimpleOperationResponseParser reads the JSON and uses
    // responseFieldMapper, and so DataMapper, to build Data, with custom scalars decoded by the
    // given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can parse them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, which only covers built-in scalar handling; callers needing
    // specific ID or JSON adapters must use the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    // Combines the ByteString path with the default adapters by delegating to the two overloads
    // above.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false and true, so the body is composed with the query text included and
    // persisted-query mode off.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the one-argument overload, but with ScalarTypeAdapters.DEFAULT for writing the id
    // variable.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
