/*
 * Fetches one song by its required ID and reads it through the shared songFragment fragment. The
 * constructor stores the id in a Variables object. That object exposes the id both as a map and
 * through a marshaller that writes it as the ID custom scalar when OperationRequestBodyComposer
 * builds the body. On parse, SimpleOperationResponseParser works with this operation,
 * Data.DataMapper reads the song object, and SongMapper reads the type name and then the fragment.
 * Every result object is immutable and caches its hash code and string form on first use.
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

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetSongQuery implements Query<GetSongQuery.Data, GetSongQuery.Data, Operation.Variables> {
    /**
     * Assigned once in the static block below and shared by every instance, whatever id the
     * instance carries.
     */
    public static final String queryDocument;

    static {
        // $id is declared as a non-null ID, which matches the constructor's null check.
        // songFragment spreads dimensionFragment, so both definitions must stay in the document.
        StringBuilder stringBuilder = new StringBuilder("query getSong($id: ID!) {\n");
        stringBuilder.append("  song(id: $id) {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    ... songFragment\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("}\n");
        stringBuilder.append("fragment songFragment on SongType {\n");
        stringBuilder.append("  __typename\n");
        stringBuilder.append("  author\n");
        stringBuilder.append("  description\n");
        stringBuilder.append("  id\n");
        stringBuilder.append("  title\n");
        stringBuilder.append("  duration\n");
        stringBuilder.append("  squaredPicture\n");
        stringBuilder.append("  portraitPicture\n");
        stringBuilder.append("  picture\n");
        stringBuilder.append("  mp3\n");
        stringBuilder.append("  resourceType\n");
        stringBuilder.append("  name\n");
        stringBuilder.append("  dimensions {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    ...dimensionFragment\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("  free\n");
        stringBuilder.append("  listed\n");
        stringBuilder.append("}\n");
        stringBuilder.append("fragment dimensionFragment on ResourceDimensionOptionsType {\n");
        stringBuilder.append("  __typename\n");
        stringBuilder.append("  name\n");
        stringBuilder.append("  value\n");
        stringBuilder.append("}");
        queryDocument = QueryDocumentMinifier.minify(stringBuilder.toString());
    }

    /**
     * The returned name matches the operation name getSong in the query text.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public final String name() {
            return "getSong";
        }
    };
    public final Variables variables;

    /**
     * Rejects a null id before building Variables, because the query declares the variable as
     * non-null.
     */
    public GetSongQuery(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        this.variables = new Variables(id);
    }

    @Override
    public final String operationId() {
        // A fixed string returned unchanged for every instance, whatever its id.
        return "1df490a5e310547ea0eef3941ca843d67407419236239f896e5e63e7cef8d052";
    }

    @Override
    public final Operation.Variables variables() {
        // Returns the Variables built in the constructor, so the composer sees the id passed at
        // construction.
        return this.variables;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    @Override
    public final String queryDocument() {
        return queryDocument;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public final GetSongQuery.Data wrapData(GetSongQuery.Data data) {
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        public static final ResponseField[] FIELDS;
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        /**
         * Required. The constructor rejects null, so a response without a song cannot produce a
         * Data object.
         */
        public final Song2 song;

        public Song2 song() {
          return this.song;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final Song2.SongMapper songMapper = new Song2.SongMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // The song object is read through a Song2Reader wrapping this mapper. A null
                // result throws NullPointerException in the constructor.
                return new Data((Song2) responseReader.readObject(Data.FIELDS[0], new Song2Reader(this)));
            }
        }

        public Data(Song2 song) {
            if (song == null) {
                throw new NullPointerException("song == null");
            }
            this.song = song;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("Data{song=");
                stringBuilder.append(this.song);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                return this.song.equals(((Data) obj).song);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: the cached value is song.hashCode() ^ 1000003, computed on the first
                // call.
                this.hashCodeValue = this.song.hashCode() ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        static {
            ResponseField[] fields = new ResponseField[1];
            // The "id" argument of the song field is taken from the "id" variable.
            UnmodifiableMapBuilder argumentsBuilder = new UnmodifiableMapBuilder(1);
            // The nested map marks the argument value as a reference to the variable named id
            // rather than a literal.
            argumentsBuilder.put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build());
            // Non-nullable object field with the argument map above and no conditions.
            fields[0] = ResponseField.forObject("song", "song", argumentsBuilder.build(), false, Collections.emptyList());
            FIELDS = fields;
        }
    }

    public static final class Song2 {
        /**
         * SongMapper reads the type name through FIELDS[0]. The fragment is read through
         * SongFragments.SongFragmentsMapper.FIELDS.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final SongFragments fragments;

        public SongFragments fragments() {
          return this.fragments;
        }
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final String typename;

        public static final class SongMapper implements ResponseFieldMapper<Song2> {
            public final SongFragments.SongFragmentsMapper fragmentsMapper = new SongFragments.SongFragmentsMapper();

            @Override
            public final Song2 map(ResponseReader responseReader) {
                String typename = responseReader.readString(Song2.FIELDS[0]);
                // The fragment reader wraps fragmentsMapper, and its result is cast to
                // SongFragment. A null result makes the SongFragments constructor throw
                // NullPointerException.
                SongFragment songFragment = (SongFragment) responseReader.readFragment(SongFragments.SongFragmentsMapper.FIELDS[0], new SongFragmentReader(this.fragmentsMapper));
                return new Song2(typename, new SongFragments(songFragment));
            }
        }

        /**
         * songFragments is not checked, but equals and hashCode call into it, so callers must pass
         * a non-null value.
         */
        public Song2(String typename, SongFragments songFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = songFragments;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("Song{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Song2) {
                Song2 song2 = (Song2) obj;
                if (!(this.typename.equals(song2.typename) && this.fragments.equals(song2.fragments))) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines the type name hash and the fragment hash as ((t ^ 1000003) * 1000003) ^
                // f, with int wraparound.
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Wraps the songFragment data read for the song. The constructor requires it to be
         * non-null.
         */
        public static final class SongFragments {
            public final SongFragment songFragment;

            public SongFragment songFragment() {
              return this.songFragment;
            }
            public transient volatile int hashCodeValue;
            public transient volatile boolean hashCodeComputed;
            public transient volatile String toStringValue;

            public static final class SongFragmentsMapper implements ResponseFieldMapper<SongFragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final SongFragments map(ResponseReader responseReader) {
                    // A standalone path that reads the fragment through a SongFragmentReader
                    // wrapping this mapper.
                    return new SongFragments((SongFragment) responseReader.readFragment(FIELDS[0], new SongFragmentReader(this)));
                }
            }

            public SongFragments(SongFragment songFragment) {
                if (songFragment == null) {
                    throw new NullPointerException("songFragment == null");
                }
                this.songFragment = songFragment;
            }

            @Override
            public final String toString() {
                if (this.toStringValue == null) {
                    StringBuilder stringBuilder = new StringBuilder("Fragments{songFragment=");
                    stringBuilder.append(this.songFragment);
                    stringBuilder.append("}");
                    this.toStringValue = stringBuilder.toString();
                }
                return this.toStringValue;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof SongFragments) {
                    return this.songFragment.equals(((SongFragments) obj).songFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.hashCodeValue = this.songFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeValue;
            }
        }
    }

    /**
     * Carries the single id variable in two forms: a field used by the marshaller and a map
     * returned by valueMap().
     */
    public static final class Variables extends Operation.Variables {
        public final String id;
        /**
         * LinkedHashMap keeps insertion order. The field is transient, so Java serialization skips
         * it.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();

        public Variables(String id) {
            this.id = id;
            // The same id is kept in the field and in the map. Both must be set here, because
            // marshaller() reads the field and valueMap() reads the map.
            this.valueMap.put("id", id);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot alter the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes the id under the name id using the adapter registered for
                    // CustomType.ID, not as a plain string.
                    inputFieldWriter.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The response is parsed with this operation, so its Data.DataMapper drives the read.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is wrapped in a fresh okio Buffer so that the BufferedSource overload can
    // read it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false disables automatic query persistence, and true includes the full query document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
