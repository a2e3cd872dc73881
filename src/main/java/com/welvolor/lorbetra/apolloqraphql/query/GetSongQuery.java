package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import maps.ToStringHelper;
import type.CustomType;
import app.util.CoreUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches one song by id and maps it into Data, which holds a Song2 built from SongFragment.
 */
public final class GetSongQuery implements q3.o_2 {
    public static final String queryDocument;

    static {
        // $id is declared ID!, matching the null check in the constructor and the ID type that
        // Variables writes. dimensionFragment is defined below because songFragment spreads it.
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
        queryDocument = CoreUtils.collapseWhitespace(stringBuilder.toString());
    }

    public static final q3.n operationName = new q3.n() {
        @Override
        public final String name() {
            // Must match the operation name getSong declared in queryDocument.
            return "getSong";
        }
    };
    public final Variables variables;

    /**
     * id is checked here because Variables does not check it itself.
     */
    public GetSongQuery(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        this.variables = new Variables(id);
    }

    @Override
    public final String a() {
        return "1df490a5e310547ea0eef3941ca843d67407419236239f896e5e63e7cef8d052";
    }

    @Override
    public final q3.m_2.b_2 e() {
        // Each query carries its own variables, unlike queries without arguments.
        return this.variables;
    }

    @Override
    public final q3.n name() {
        return operationName;
    }

    @Override
    public final String c() {
        return queryDocument;
    }

    @Override
    public final s3.i_2<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public final Object d(q3.m_2.a_2 data) {
        return (Data) data;
    }

    @Override
    public final kk.g_2 f(boolean autoPersistQueries, boolean withQueryDocument, q3.r_2 scalarTypeAdapters) throws IOException {
        return re.b_2.o(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument);
    }

    public static final class Data implements q3.m_2.a_2 {
        public static final q3.p_2[] FIELDS;
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final Song2 song;

        public static final class DataMapper implements s3.i_2<Data> {
            public final Song2.SongMapper songMapper = new Song2.SongMapper();

            @Override
            public final Object a(f4.a_2 responseReader) {
                // The song field is declared with false, matching Data's constructor, so a
                // response with a null song fails with NullPointerException.
                return new Data((Song2) responseReader.f(Data.FIELDS[0], new SongReader(this)));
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
                this.hashCodeValue = this.song.hashCode() ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        static {
            q3.p_2[] responseFieldArr = new q3.p_2[1];
            // The "id" argument of the song field is taken from the "id" variable.
            w2.a0 argumentsBuilder = new w2.a0(1);
            argumentsBuilder.k("id", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "id"));
            // The mapper finds this field as FIELDS[0]; add any new fields after it.
            responseFieldArr[0] = q3.p_2.g("song", "song", argumentsBuilder.i(), false, Collections.emptyList());
            FIELDS = responseFieldArr;
        }
    }

    public static final class Song2 {
        /**
         * SongMapper reads only index 0.
         */
        public static final q3.p_2[] FIELDS = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.h("__typename", "__typename", false, Collections.emptyList())};
        public final SongFragments fragments;
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final String typename;

        public static final class SongMapper implements s3.i_2<Song2> {
            public final SongFragments.SongFragmentsMapper fragmentsMapper = new SongFragments.SongFragmentsMapper();

            @Override
            public final Object a(f4.a_2 responseReader) {
                String typename = responseReader.b(Song2.FIELDS[0]);
                // SongFragments' constructor rejects a null fragment, so the response must carry
                // the fragment's fields.
                SongFragment songFragment = (SongFragment) responseReader.d(SongFragments.SongFragmentsMapper.FIELDS[0], new SongFragmentsReader(this.fragmentsMapper));
                return new Song2(typename, new SongFragments(songFragment));
            }
        }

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
                // The label is "Song", not the class name Song2.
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
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        public static final class SongFragments {
            public final SongFragment songFragment;
            public transient volatile int hashCodeValue;
            public transient volatile boolean hashCodeComputed;
            public transient volatile String toStringValue;

            public static final class SongFragmentsMapper implements s3.i_2<SongFragments> {
                public static final q3.p_2[] FIELDS = {q3.p_2.d(Collections.emptyList())};
                public final SongFragment.SongFragmentMapper songFragmentMapper = new SongFragment.SongFragmentMapper();

                @Override
                public final Object a(f4.a_2 responseReader) {
                    return new SongFragments((SongFragment) responseReader.d(FIELDS[0], new SongFragmentsReader(this)));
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

    public static final class Variables extends q3.m_2.b_2 {
        public final String id;
        /**
         * LinkedHashMap keeps variables in insertion order. It is transient, so it is left out of
         * the serialized form.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();

        public Variables(String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        @Override
        public final Map<String, Object> c() {
            // Callers get a read-only view, which still reflects later changes to valueMap.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public final s3.d_2 b() {
            return new s3.d_2() {
                @Override
                public final void a(s3.e_2 inputFieldWriter) throws IOException {
                    // The key and type must match "$id: ID!" in queryDocument.
                    inputFieldWriter.c("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }
}
