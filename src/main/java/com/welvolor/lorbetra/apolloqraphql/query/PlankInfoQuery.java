/*
 * Describes one GraphQL query with no variables that fetches a list of plank history entries and a
 * single plank record, and turns the JSON reply into immutable value objects. Apollo builds the
 * request through composeRequestBody from QUERY_DOCUMENT, OPERATION and the empty variables. One
 * of the parse overloads then hands the reply to SimpleOperationResponseParser together with this
 * query. The parser takes its mapper from responseFieldMapper, and that mapper reads the two
 * top-level fields in Data.FIELDS order to build a Data holding PlankHistory items and a Plank.
 * Each value class caches its hash code and string form on first use, so its contents must not
 * change after construction.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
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

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PlankInfoQuery implements Query<PlankInfoQuery.Data, PlankInfoQuery.Data, Operation.Variables> {
    /**
     * Shared, stateless name object whose name() returns the same name that follows the query
     * keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public final String name() {
            return "PlankInfo";
        }
    };
    /**
     * Minified once at class load. The aliases plankHistory and plank, and the subfields selected
     * under them, match the response names in Data.FIELDS, PlankHistory.FIELDS and Plank.FIELDS,
     * which the mappers use to find each value in the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query PlankInfo {\n  plankHistory: plankHistory {\n    __typename\n    id\n    time\n    date\n  }\n  plank : plank {\n    __typename\n    record\n  }\n}");

    @Override
    public final PlankInfoQuery.Data wrapData(PlankInfoQuery.Data data) {
        // Data is both the raw and the wrapped type of this query, so the value passes through
        // unchanged and the cast has no effect.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer, which serialises the operation into the request JSON;
        // the two flags decide whether the persisted-query identifier and the full document text
        // go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final String operationId() {
        // Fixed identifier string that Apollo attaches to the request when persisted queries are
        // used.
        return "c2a2b113b30b4a65be1d93ff813a2cd141447b2a7b7b5218dbb531c5ec05bf56";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is created on every call; its only state is two final child mappers, so
        // separate parses share nothing through it.
        return new Data.PlankInfoDataMapper();
    }

    @Override
    public final Operation.Variables variables() {
        // The query declares no arguments, so the library's shared empty variables object is
        // returned and no variable values are sent.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return OPERATION;
    }

    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * PlankInfoDataMapper.map reads by index from this array: index 0 is the non-optional
         * plankHistory list and index 1 is the optional plank object (the boolean is the optional
         * flag). No arguments are attached, because the selections in the document take none.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forList("plankHistory", "plankHistory", null, false, Collections.emptyList()), ResponseField.forObject("plank", "plank", null, true, Collections.emptyList())};
        public final List<PlankHistory> plankHistory;

        public List<PlankHistory> plankHistory() {
          return this.plankHistory;
        }
        public final Plank plank;

        public Plank plank() {
          return this.plank;
        }
        /**
         * Lazily filled caches for toString and hashCode. Transient keeps them out of Java
         * serialisation, and volatile lets a value written by one thread be seen by others; a race
         * only means the same value may be computed twice.
         */
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * plankHistory is required, matching its non-optional entry in FIELDS, while plank may be
         * null when the reply carries no plank object.
         */
        public Data(List<PlankHistory> plankHistory, Plank plank) {
            if (plankHistory == null) {
                throw new NullPointerException("plankHistory == null");
            }
            this.plankHistory = plankHistory;
            this.plank = plank;
        }

        /**
         * plankHistory is never null after construction, so it is compared directly; plank is
         * compared null-safely, so two objects with null planks and equal lists are equal.
         */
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
                // Starts from the list hash XOR 1000003 and multiplies by 1000003 in int
                // arithmetic that wraps on overflow, then XORs in the plank hash or 0 for null.
                // Example: a list hash of 1 gives (1 ^ 1000003) * 1000003 = 1000002 * 1000003,
                // wrapped to 32 bits, before the plank is folded in.
                int hashCode = (this.plankHistory.hashCode() ^ 1000003) * 1000003;
                Plank plank = this.plank;
                this.hashCodeCache = hashCode ^ (plank == null ? 0 : plank.hashCode());
                // The flag is written after the cached value, so a thread whose volatile read sees
                // the flag as true also sees the finished hash.
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.stringCache == null) {
                // Built once on first call; changes made to the list's contents afterwards would
                // not show up in the cached text.
                this.stringCache = "Data{plankHistory=" + this.plankHistory + ", plank=" + this.plank + "}";
            }
            return this.stringCache;
        }

        /**
         * Maps the top-level reply object to Data, holding one mapper per child type and passing
         * itself to the list and object readers that it creates for the two fields.
         */
        public static final class PlankInfoDataMapper implements ResponseFieldMapper<Data> {
            public final PlankHistory.PlankHistoryMapper plankHistoryMapper = new PlankHistory.PlankHistoryMapper();
            public final Plank.PlankMapper plankMapper = new Plank.PlankMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                ResponseField[] fields = Data.FIELDS;
                // Read before plank, in FIELDS order. The result is a raw List, so nothing here
                // checks that its elements are PlankHistory objects.
                List plankHistory = responseReader.readList(fields[0], new PlankInfoFetcher(this));
                // A null result is kept as is, since plank is optional in FIELDS and the Data
                // constructor accepts null.
                Plank plank = (Plank) responseReader.readObject(fields[1], new PlankInfoItemMapper(this));
                // If the reader gives null for the required list, the Data constructor throws
                // NullPointerException and no partial result is returned.
                return new Data(plankHistory, plank);
            }
        }
    }

    public static final class PlankHistory {
        /**
         * Four fields in the order PlankHistoryMapper.read uses. __typename is required; id and
         * date are custom scalars converted through the adapters for CustomType.ID and
         * CustomType.DATE; time is a nullable int.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forInt("time", "time", null, true, Collections.emptyList()), ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, Collections.emptyList())};
        public final Date date;

        public Date date() {
          return this.date;
        }
        public final String id;

        public String id() {
          return this.id;
        }
        public final Integer time;

        public Integer time() {
          return this.time;
        }
        public final String typename;
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked. id, time and date may each be null when the server leaves them
         * out, and equals and hashCode handle each of those nulls explicitly.
         */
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
                // Folds typename, id, time and date in that order, each step being XOR then
                // multiply by 1000003, with 0 for a null field; reordering the steps would change
                // every hash. Example: a null id makes the second step (hashCode ^ 0) * 1000003.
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

        public static final class PlankHistoryMapper implements ResponseFieldMapper<PlankHistory> {
            /**
             * Static, so it needs no mapper instance. It reads in FIELDS order, and the casts
             * expect the ID adapter to return a String and the DATE adapter a Date; any other type
             * ends in a ClassCastException here.
             */
            public static PlankHistory read(ResponseReader responseReader) {
                ResponseField[] fields = PlankHistory.FIELDS;
                return new PlankHistory(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]), responseReader.readInt(fields[2]), (Date) responseReader.readCustomType((ResponseField.CustomTypeField) fields[3]));
            }

            @Override
            public final PlankHistory map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    public static final class Plank {
        /**
         * A required __typename followed by a nullable int record; PlankMapper reads both by index
         * in this order.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("record", "record", null, true, Collections.emptyList())};
        public final Integer record;
        public final String typename;

        /** The plank screen reads the record under the name time. */
        public Integer time() {
            return this.record;
        }
        public transient volatile String stringCache;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        /**
         * record stays null when the reply has no record value.
         */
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
                // Example: a typename hash t and a record of 42 give ((t ^ 1000003) * 1000003) ^
                // 42, because Integer.hashCode returns the value itself; a null record folds in 0.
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

        public static final class PlankMapper implements ResponseFieldMapper<Plank> {
            @Override
            public final Plank map(ResponseReader responseReader) {
                ResponseField[] fields = Plank.FIELDS;
                // typename is read first, and a missing __typename makes the constructor throw
                // NullPointerException.
                return new Plank(responseReader.readString(fields[0]), responseReader.readInt(fields[1]));
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other overload ends up here; the parser reads the reply with this query's
    // responseFieldMapper() and the given scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT in place of caller-supplied adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Shortcut for compose with autoPersistQueries false and withQueryDocument true, so the full
    // document text is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
