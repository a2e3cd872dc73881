package com.welvolor.lorbetra.apolloqraphql.query;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A query with no variables that fetches the plank history entries and the plank record in one
 * request. The result is held in Data, PlankHistory and Plank.
 */
public final class PlankInfoQuery implements q3.o_2 {
    public static final q3.n OPERATION = new q3.n() {
        @Override
        public final String name() {
            return "PlankInfo";
        }
    };
    /**
     * The selection names here (plankHistory, plank and their subfields) must stay in step with
     * the names in the FIELDS arrays below. The mappers read those arrays by position.
     */
    public static final String QUERY_DOCUMENT = p.g_2.x("query PlankInfo {\n  plankHistory: plankHistory {\n    __typename\n    id\n    time\n    date\n  }\n  plank : plank {\n    __typename\n    record\n  }\n}");

    @Override
    public final Object d(q3.m_2.a_2 data) {
        // Unchecked cast: a Data from any other query throws ClassCastException here.
        return (Data) data;
    }

    @Override
    public final kk.g_2 f(boolean autoPersistQueries, boolean withQueryDocument, q3.r_2 scalarTypeAdapters) throws IOException {
        return re.b_2.o(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument);
    }

    @Override
    public final String a() {
        // Fixed 64-character hex value returned as is. Nothing derives it from QUERY_DOCUMENT at
        // run time.
        return "c2a2b113b30b4a65be1d93ff813a2cd141447b2a7b7b5218dbb531c5ec05bf56";
    }

    @Override
    public final String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final s3.i_2<Data> b() {
        return new Data.PlankInfoDataMapper();
    }

    @Override
    public final q3.m_2.b_2 e() {
        return q3.m_2.a;
    }

    @Override
    public final q3.n name() {
        return OPERATION;
    }

    public static final class Data implements q3.m_2.a_2 {
        /**
         * Order matters: the mapper reads plankHistory as FIELDS[0] and plank as FIELDS[1]. The
         * fourth argument is false only for plankHistory, which the constructor also refuses as
         * null.
         */
        public static final q3.p_2[] FIELDS = {q3.p_2.f("plankHistory", "plankHistory", null, false, Collections.emptyList()), q3.p_2.g("plank", "plank", null, true, Collections.emptyList())};
        public final List<PlankHistory> plankHistory;
        public final Plank plank;
        /**
         * These caches are filled lazily. All data fields are final, so a race only recomputes the
         * same value. hashCodeComputed is a separate flag because 0 is a valid hash.
         */
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * plankHistory is required but may be empty; plank may be null.
         */
        public Data(List<PlankHistory> plankHistory, Plank plank) {
            if (plankHistory == null) {
                throw new NullPointerException("plankHistory == null");
            }
            this.plankHistory = plankHistory;
            this.plank = plank;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                if (this.plankHistory.equals(data.plankHistory)) {
                    Plank plank = this.plank;
                    Plank plank2 = data.plank;
                    // Two null planks count as equal; a null and a non-null plank do not.
                    if (plank == null) {
                        if (plank2 == null) {
                            return true;
                        }
                    } else if (plank.equals(plank2)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: an empty history (list hash 1) gives (1 ^ 1000003) * 1000003 = 1000002
                // * 1000003, which overflows int to -722379962. A null plank then XORs in 0.
                int hashCode = (this.plankHistory.hashCode() ^ 1000003) * 1000003;
                Plank plank = this.plank;
                this.hashCodeCache = hashCode ^ (plank == null ? 0 : plank.hashCode());
                // Written after hashCodeCache: with both fields volatile, a thread that sees the
                // flag also sees the stored hash.
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                this.stringCache = "Data{plankHistory=" + this.plankHistory + ", plank=" + this.plank + "}";
            }
            return this.stringCache;
        }

        public static final class PlankInfoDataMapper implements s3.i_2<Data> {
            public final PlankHistory.PlankHistoryMapper plankHistoryMapper = new PlankHistory.PlankHistoryMapper();
            public final Plank.PlankMapper plankMapper = new Plank.PlankMapper();

            @Override
            public final Object a(f4.a_2 responseReader) {
                q3.p_2[] fields = Data.FIELDS;
                // If this read yields null, the Data constructor throws NullPointerException.
                List plankHistory = responseReader.h(fields[0], new PlankInfoHistoryListReader(this));
                Plank plank = (Plank) responseReader.f(fields[1], new PlankInfoPlankReader(this));
                return new Data(plankHistory, plank);
            }
        }
    }

    /**
     * One past plank entry. Only typename is required; id, time and date may each be null.
     */
    public static final class PlankHistory {
        public static final q3.p_2[] FIELDS = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.b(CustomType.ID, "id", "id", Collections.emptyList(), null, true), q3.p_2.e("time", "time", null, true, Collections.emptyList()), q3.p_2.b(CustomType.DATE, "date", "date", Collections.emptyList(), null, true)};
        public final Date date;
        public final String id;
        public final Integer time;
        public final String typename;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        public PlankHistory(String typename, String id, Integer time, Date date) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.id = id;
            this.time = time;
            this.date = date;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PlankHistory) {
                PlankHistory plankHistory = (PlankHistory) obj;
                if (this.typename.equals(plankHistory.typename)) {
                    String str = this.id;
                    if (str == null ? plankHistory.id == null : str.equals(plankHistory.id)) {
                        Integer num = this.time;
                        if (num == null ? plankHistory.time == null : num.equals(plankHistory.time)) {
                            Date date = this.date;
                            if (date == null ? plankHistory.date == null : date.equals(plankHistory.date)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String str = this.id;
                int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                Integer num = this.time;
                int hashCode3 = (hashCode2 ^ (num == null ? 0 : num.hashCode())) * 1000003;
                Date date = this.date;
                this.hashCodeCache = hashCode3 ^ (date != null ? date.hashCode() : 0);
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                this.stringCache = "PlankHistory{__typename=" + this.typename + ", id=" + this.id + ", time=" + this.time + ", date=" + this.date + "}";
            }
            return this.stringCache;
        }

        public static final class PlankHistoryMapper implements s3.i_2<PlankHistory> {
            public static PlankHistory map(s3.j_2 responseReader) {
                q3.p_2[] responseFieldArr = PlankHistory.FIELDS;
                // Arguments follow FIELDS order: typename, id, time, date. The (String) and (Date)
                // casts throw ClassCastException if the ID or DATE value comes back as another
                // type.
                return new PlankHistory(responseReader.b(responseFieldArr[0]), (String) responseReader.c((q3.p_2.c) responseFieldArr[1]), responseReader.g(responseFieldArr[2]), (Date) responseReader.c((q3.p_2.c) responseFieldArr[3]));
            }

            @Override
            public final Object a(f4.a_2 responseReader) {
                return map(responseReader);
            }
        }
    }

    /**
     * The plank record holder; record may be null, typename may not.
     */
    public static final class Plank {
        public static final q3.p_2[] FIELDS = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.e("record", "record", null, true, Collections.emptyList())};
        public final Integer record;
        public final String typename;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        public Plank(String typename, Integer record) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.record = record;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Plank) {
                Plank plank = (Plank) obj;
                if (this.typename.equals(plank.typename)) {
                    Integer num = this.record;
                    Integer num2 = plank.record;
                    if (num == null) {
                        if (num2 == null) {
                            return true;
                        }
                    } else if (num.equals(num2)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.record;
                this.hashCodeCache = hashCode ^ (num == null ? 0 : num.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                this.stringCache = "Plank{__typename=" + this.typename + ", record=" + this.record + "}";
            }
            return this.stringCache;
        }

        public static final class PlankMapper implements s3.i_2<Plank> {
            @Override
            public final Object a(f4.a_2 responseReader) {
                q3.p_2[] responseFieldArr = Plank.FIELDS;
                // Reads FIELDS[0] as typename and FIELDS[1] as record; a null typename makes the
                // constructor throw.
                return new Plank(responseReader.b(responseFieldArr[0]), responseReader.g(responseFieldArr[1]));
            }
        }
    }
}
