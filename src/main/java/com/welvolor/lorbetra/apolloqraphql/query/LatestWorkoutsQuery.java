package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

import android.support.v4.media.d_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Fetches latestPublishedWorkouts and takes no variables. Each list item maps to a
 * LatestPublishedWorkout that wraps a WorkoutFragment.
 */
public final class LatestWorkoutsQuery implements q3.o_2 {
    /**
     * The query declares no variables, which is why e() returns q3.m_2.a rather than a Variables
     * instance.
     */
    public static final String QUERY_DOCUMENT = p.g_2.x("query LatestWorkouts {\n  latestPublishedWorkouts {\n    __typename\n    ...workoutFragment\n  }\n}\nfragment workoutFragment on WorkoutType {\n  __typename\n  id\n  title\n  benefit\n  duration\n  description\n  free\n  description\n  intensity\n  listed\n  resourceType\n  new\n  completed\n  recommendedSongs\n  image {\n    __typename\n    thumb\n    portrait\n    square\n  }\n  trailer {\n    __typename\n    landscape\n    portrait\n  }\n  main_video:video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  video {\n    __typename\n    url\n    high_quality_mp4_url:highQualityMp4Url\n    low_quality_mp4_url:lowQualityMp4Url\n    playlist_url:playlistUrl\n  }\n  metadata\n  binge_speech:bingeSpeech\n}");
    public static final q3.n OPERATION_NAME;

    public static final class Data implements q3.m_2.a_2 {
        public static final q3.p_2[] RESPONSE_FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final List<LatestPublishedWorkout> latestPublishedWorkouts;

        public static final class DataMapper implements s3.i_2<Data> {
            public final LatestPublishedWorkout.LatestPublishedWorkoutMapper latestPublishedWorkoutFieldMapper = new LatestPublishedWorkout.LatestPublishedWorkoutMapper();

            public DataMapper() {
            }

            @Override
            public final Object a(f4.a_2 responseReader) {
                // The list is passed on as the reader returns it, with no copy and no null check
                // here.
                List list = responseReader.h(Data.RESPONSE_FIELDS[0], new LatestWorkoutsItemReader(this));
                return new Data(list);
            }
        }

        static {
            // Unlike the workout field in GetWorkoutQuery, this field is built with true, and Data
            // accepts a null list.
            RESPONSE_FIELDS = new q3.p_2[]{q3.p_2.f("latestPublishedWorkouts", "latestPublishedWorkouts", null, true, Collections.emptyList())};
        }

        public Data(List<LatestPublishedWorkout> latestPublishedWorkouts2) {
            // A null list is kept as it is. equals and hashCode treat null and an empty list as
            // different values.
            this.latestPublishedWorkouts = latestPublishedWorkouts2;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = a5.a_2.j(d_2.l("Data{latestPublishedWorkouts="), this.latestPublishedWorkouts, "}");
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data data = (Data) o;
                // Two Data objects with null lists are equal, but a null list never equals an
                // empty one.
                if (this.latestPublishedWorkouts == null) {
                    if (data.latestPublishedWorkouts != null) {
                        return false;
                    }
                } else if (!this.latestPublishedWorkouts.equals(data.latestPublishedWorkouts)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = 1;
                // A null list hashes to 1 * 1000003 ^ 0 = 1000003. An empty list, whose hashCode
                // is 1, gives 1000003 ^ 1 = 1000002.
                this.$hashCode = (this.$hashCode * 1000003) ^ (this.latestPublishedWorkouts == null ? 0 : this.latestPublishedWorkouts.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class LatestPublishedWorkout {
        public static final q3.p_2[] RESPONSE_FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final Fragments fragments;
        public final String p_typename;

        public static final class LatestPublishedWorkoutMapper implements s3.i_2<LatestPublishedWorkout> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final Object a(f4.a_2 responseReader) {
                // __typename is read first, then the fragment through fragmentsFieldMapper, the
                // same order as map().
                return new LatestPublishedWorkout(responseReader.b(LatestPublishedWorkout.RESPONSE_FIELDS[0]), (Fragments) this.fragmentsFieldMapper.a(responseReader));
            }

            /**
             * Builds the same object as a(), but from an s3.j_2 reader, and calls the fragment
             * reader directly instead of FragmentsMapper.a. Keep both paths in step when fields
             * change.
             */
            public final LatestPublishedWorkout map(s3.j_2 responseReader) {
                String p_typename = responseReader.b(LatestPublishedWorkout.RESPONSE_FIELDS[0]);
                // It passes fragmentsFieldMapper rather than this, the same object
                // FragmentsMapper.a hands to LatestWorkoutsFragmentReader.
                WorkoutFragment workoutFragment = responseReader.d(Fragments.FragmentsMapper.RESPONSE_FIELDS[0], new LatestWorkoutsFragmentReader(this.fragmentsFieldMapper));
                return new LatestPublishedWorkout(p_typename, new Fragments(workoutFragment));
            }
        }

        static {
            // Both a() and map() read only index 0.
            RESPONSE_FIELDS = new q3.p_2[]{q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.h("__typename", "__typename", false, Collections.emptyList())};
        }

        /**
         * fragments is not checked here. Both mapper paths build it with new Fragments, which
         * rejects a null fragment.
         */
        public LatestPublishedWorkout(String p_typename2, Fragments fragments2) {
            if (p_typename2 == null) {
                throw new NullPointerException("__typename == null");
            }
            this.p_typename = p_typename2;
            this.fragments = fragments2;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = d_2.l("LatestPublishedWorkout{__typename=").append(this.p_typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LatestPublishedWorkout) {
                LatestPublishedWorkout latestPublishedWorkout = (LatestPublishedWorkout) o;
                return this.p_typename.equals(latestPublishedWorkout.p_typename) && this.fragments.equals(latestPublishedWorkout.fragments);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = 1;
                // Seed 1, then multiply by 1000003 and XOR in each field in turn, wrapping on int
                // overflow.
                this.$hashCode = ((this.$hashCode * 1000003) ^ this.p_typename.hashCode()) * 1000003 ^ this.fragments.hashCode();
                // Set after the value, so a thread that sees true also sees the hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Fragments {
            public volatile transient int $hashCode;
            public volatile transient boolean $hashCodeMemoized;
            public volatile transient String $toString;
            public final WorkoutFragment workoutFragment;

            public Fragments(WorkoutFragment workoutFragment2) {
                if (workoutFragment2 == null) {
                    throw new NullPointerException("workoutFragment == null");
                }
                this.workoutFragment = workoutFragment2;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    // Built once. workoutFragment is final, so later calls return the cached
                    // string.
                    this.$toString = d_2.j(d_2.l("Fragments{workoutFragment="), this.workoutFragment, "}");
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    return this.workoutFragment.equals(((Fragments) o).workoutFragment);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1;
                    this.$hashCode = this.workoutFragment.hashCode() ^ (this.$hashCode * 1000003);
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class FragmentsMapper implements s3.i_2<Fragments> {
                public static final q3.p_2[] RESPONSE_FIELDS;
                public final WorkoutFragment.WorkoutFragmentMapper workoutFragmentFieldMapper = new WorkoutFragment.WorkoutFragmentMapper();

                static {
                    RESPONSE_FIELDS = new q3.p_2[]{q3.p_2.d(Collections.emptyList())};
                }

                public FragmentsMapper() {
                }

                @Override
                public final Object a(f4.a_2 responseReader) {
                    // A null fragment from the reader throws in the Fragments constructor.
                    return new Fragments((WorkoutFragment) responseReader.d(RESPONSE_FIELDS[0], new LatestWorkoutsFragmentReader(this)));
                }
            }
        }
    }

    static {
        OPERATION_NAME = new q3.n() {
            @Override
            public final String name() {
                return "LatestWorkouts";
            }
        };
    }

    @Override
    public final String a() {
        return "50eeea169c761f575b00dee327da10f62f870a049eb7c22b49d00415e98ad5e8";
    }

    @Override
    public final String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final q3.m_2.b_2 e() {
        // There are no variables to send, so the same shared object serves every instance.
        return q3.m_2.a;
    }

    @Override
    public final s3.i_2<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public final q3.n name() {
        return OPERATION_NAME;
    }

    @Override
    public final Object d(q3.m_2.a_2 data) {
        // Only a cast, so a data object of another type fails with ClassCastException.
        return (Data) data;
    }

    @Override
    public final kk.g_2 f(boolean useHttpGetMethod, boolean useHttpCache, q3.r_2 scalarTypeAdapters) throws IOException {
        return re.b_2.o(this, scalarTypeAdapters, useHttpGetMethod, useHttpCache);
    }
}
