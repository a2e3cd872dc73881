/*
 * Builds a GraphQL mutation request for the Apollo runtime, carrying a plank id and start and end
 * timestamps, and maps the reply into typed objects holding a message. A caller creates the
 * operation through the constructor or the Builder. Both check that all three values are non-null
 * before they are stored in Variables. Variables hands the values to the runtime in two ways: as
 * an ordered map, and through a marshaller that writes them as custom scalars. The runtime parses
 * the response with Data.Mapper, which passes the nested object to PlankTimer.Mapper. Data and
 * PlankTimer build their toString and hashCode results on first use and cache them.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlankTimeMutation implements Mutation<PlankTimeMutation.Data, PlankTimeMutation.Data, PlankTimeMutation.Variables> {
    /**
     * Returned unchanged by operationId(); the runtime can send it with or instead of
     * QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "25ca04a4a842c7bf1dd8dd81ea0dca22dccc106075f4eca0c20ef87f12c0c214";

    /**
     * All three variables are declared non-null with "!", which matches the null checks in the
     * constructor and build(). The selected fields __typename and message are the two fields that
     * PlankTimer reads back.
     */
    public static final String QUERY_DOCUMENT = "mutation plankTime($plankId : ID!, $startedAt: DateTime!, $endedAt : DateTime!) {\n"
            + "  plankTimer(plankId: $plankId, startedAt : $startedAt, endedAt : $endedAt) {\n"
            + "    __typename\n"
            + "    message\n"
            + "  }\n"
            + "}";

    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "plankTime";
        }
    };

    private final PlankTimeMutation.Variables variables;

    /**
     * Utils.checkNotNull throws on a null argument, so a Variables instance built here never holds
     * null.
     */
    public PlankTimeMutation(String plankId, Date startedAt, Date endedAt) {
        Utils.checkNotNull(plankId, "plankId == null");
        Utils.checkNotNull(startedAt, "startedAt == null");
        Utils.checkNotNull(endedAt, "endedAt == null");
        variables = new PlankTimeMutation.Variables(plankId, startedAt, endedAt);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new mapper, and that mapper holds its own nested PlankTimer.Mapper.
        return new Data.Mapper();
    }

    @Override
    public PlankTimeMutation.Variables variables() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters accept any value, including null. Missing values are only detected when build()
     * runs.
     */
    public static final class Builder  {
        private String plankId;

        private Date startedAt;

        private Date endedAt;

        Builder() {
        }

        public Builder plankId(String plankId) {
            this.plankId = plankId;
            return this;
        }

        public Builder startedAt(Date startedAt) {
            this.startedAt = startedAt;
            return this;
        }

        public Builder endedAt(Date endedAt) {
            this.endedAt = endedAt;
            return this;
        }

        /**
         * Repeats the constructor's checks, so a missing setter call fails with the field's name
         * in the message.
         */
        public PlankTimeMutation build() {
            Utils.checkNotNull(plankId, "plankId == null");
            Utils.checkNotNull(startedAt, "startedAt == null");
            Utils.checkNotNull(endedAt, "endedAt == null");
            return new PlankTimeMutation(plankId, startedAt, endedAt);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String plankId;

        private final Date startedAt;

        private final Date endedAt;

        /**
         * LinkedHashMap keeps the insertion order plankId, startedAt, endedAt. Because the map is
         * transient, Java serialization leaves it out and only the typed fields survive.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String plankId, Date startedAt, Date endedAt) {
            this.plankId = plankId;
            this.startedAt = startedAt;
            this.endedAt = endedAt;
            this.valueMap.put("plankId", plankId);
            this.valueMap.put("startedAt", startedAt);
            this.valueMap.put("endedAt", endedAt);
        }

        public String plankId() {
            return plankId;
        }

        public Date startedAt() {
            return startedAt;
        }

        public Date endedAt() {
            return endedAt;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view: callers cannot change the variables, and the view stays
            // backed by the live map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The CustomType argument tells the writer which scalar adapter to use. The id
                    // is written as ID and both dates as DATETIME, matching the types in
                    // QUERY_DOCUMENT.
                    writer.writeCustom("plankId", CustomType.ID, plankId);
                    writer.writeCustom("startedAt", CustomType.DATETIME, startedAt);
                    writer.writeCustom("endedAt", CustomType.DATETIME, endedAt);
                }
            };

        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds a single object field. Each of its three arguments is a map whose "kind" is
         * "Variable" and whose "variableName" names an entry in Variables. The value is looked up
         * by that name rather than embedded here. The true flag marks the field as optional, so a
         * null result is allowed.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("plankTimer", "plankTimer", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("plankId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "plankId")
                                .build())
                        .put("startedAt", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "startedAt")
                                .build())
                        .put("endedAt", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "endedAt")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * May be null, because the response field is declared optional.
         */
        final PlankTimer plankTimer;

        /**
         * The cached fields are volatile. Two threads may both compute the same string or hash,
         * but the result is the same either way.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(PlankTimer plankTimer) {
            this.plankTimer = plankTimer;
        }

        public PlankTimer plankTimer() {
            return this.plankTimer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null plankTimer is written as a null object, not skipped.
                    writer.writeObject($responseFields[0], plankTimer != null ? plankTimer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Because the object is immutable, the string is built once and reused.
            if ($toString == null) {
                $toString = "Data{"
                        + "plankTimer=" + plankTimer
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // This comparison is null-safe: two Data objects that both have a null plankTimer
                // are equal.
                return (this.plankTimer == null) ? (that.plankTimer == null) : this.plankTimer.equals(that.plankTimer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null plankTimer, h = 1 * 1000003 ^ 0 = 1000003. $hashCode is written before
            // the volatile flag, so a thread that sees the flag as true also sees the stored
            // value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (plankTimer == null) ? 0 : plankTimer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final PlankTimer.Mapper plankTimerFieldMapper = new PlankTimer.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only for a non-null JSON object. The one field
                // mapper is reused on every call.
                final PlankTimer plankTimer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PlankTimer>() {
                    @Override
                    public PlankTimer read(ResponseReader reader) {
                        return plankTimerFieldMapper.map(reader);
                    }
                });
                return new Data(plankTimer);
            }
        }
    }

    public static class PlankTimer {
        /**
         * __typename is required (false) and message is optional (true). The marshaller and the
         * Mapper both refer to these fields by position 0 and 1, so their order must not change.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("message", "message", null, true, Collections.emptyList())
        };

        final String __typename;

        final String message;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PlankTimer(String __typename, String message) {
            // A response without __typename throws here, while message may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.message = message;
        }

        public String __typename() {
            return this.__typename;
        }

        public String message() {
            return this.message;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], message);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PlankTimer{"
                        + "__typename=" + __typename + ", "
                        + "message=" + message
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PlankTimer) {
                PlankTimer that = (PlankTimer) o;
                // __typename is checked non-null in the constructor, so it can be compared without
                // a null guard.
                return this.__typename.equals(that.__typename)
                        && (this.message == null ? that.message == null : this.message.equals(that.message));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // The result is h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ messageHash, where
                // a null message counts as 0 and int overflow simply wraps.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (message == null) ? 0 : message.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<PlankTimer> {
            @Override
            public PlankTimer map(ResponseReader reader) {
                // The fields are read in the same order as $responseFields, and a missing required
                // __typename fails when the constructor runs.
                final String __typename = reader.readString($responseFields[0]);
                final String message = reader.readString($responseFields[1]);
                return new PlankTimer(__typename, message);
            }
        }
    }
}
