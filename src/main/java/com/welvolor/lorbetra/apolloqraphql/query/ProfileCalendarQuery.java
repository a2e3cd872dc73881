/*
 * Defines a GraphQL query that, for one required category, asks the server for an activity
 * calendar and a longest-streak count under the aliases calendarDates and streakNumber. Callers
 * create it through the constructor or Builder, and both reject a null category. Variables holds
 * that category for request composition, and every composeRequestBody overload hands this query to
 * OperationRequestBodyComposer. Responses are parsed by SimpleOperationResponseParser into Data
 * through Data.Mapper. Data's marshaller and the Mapper share the $responseFields table, so
 * reading and writing agree on field names and order.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import com.welvolor.lorbetra.apolloqraphql.type.CategoriesType;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileCalendarQuery implements Query<ProfileCalendarQuery.Data,ProfileCalendarQuery.Data,
        ProfileCalendarQuery.Variables> {
    public static final String OPERATION_ID = "6f67dc0d5072af7dfbe0a2d318bc2071b53a5d77bf952cab1937fb9a5e567752";

    /**
     * The aliases calendarDates and streakNumber here must match the response names in
     * $responseFields, because the reader looks values up by those names.
     */
    public static final String QUERY_DOCUMENT = "query ProfileCalendar($category : CategoriesType!) "
            + "{\n  calendarDates: activityCalendar(category : $category)\n  streakNumber: longestStreak(category: $category)\n}";

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ProfileCalendar";
        }
    };

    private final ProfileCalendarQuery.Variables variables;

    /**
     * Rejecting null here lets the Variables marshaller call category.rawValue() without its own
     * check.
     */
    public ProfileCalendarQuery(com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(category, "category == null");
        this.variables = new ProfileCalendarQuery.Variables(category);
    }

    public static ProfileCalendarQuery.Builder builder() {
        return new ProfileCalendarQuery.Builder();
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

    /**
     * Data is both the raw and the wrapped type, so the data is returned unchanged.
     */
    @Override
    public ProfileCalendarQuery.Data wrapData(ProfileCalendarQuery.Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<ProfileCalendarQuery.Data> responseFieldMapper() {
        // A new mapper is returned on each call; it keeps no state between reads.
        return new ProfileCalendarQuery.Data.Mapper();
    }

    @Override
    public ProfileCalendarQuery.Variables variables() {
        return variables;
    }

    public static final class Builder {
        /**
         * This stays null until category(...) is called, and build() fails if it was never set.
         */
        private com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category;

        Builder() {
        }

        /**
         * Returns the same builder for chaining; nothing is validated until build().
         */
        public Builder category(com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category) {
            this.category = category;
            return this;
        }

        public ProfileCalendarQuery build() {
            // The constructor repeats this check, so the builder path fails with the same message
            // before any query is created.
            com.apollographql.apollo.api.internal.Utils.checkNotNull(category, "category == null");
            return new ProfileCalendarQuery(category);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category;
        /**
         * The insertion-ordered map is keyed by the variable name "category", matching $category
         * in the document. It is transient, so Java serialization skips it while keeping the
         * category field.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category) {
            this.category = category;
            this.valueMap.put("category", category);
        }

        public com.welvolor.lorbetra.apolloqraphql.type.CategoriesType category() {
            return category;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view over the live map, so they cannot add or remove
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The enum is sent as its raw string value rather than the Java constant name.
                    writer.writeString("category", category.rawValue());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Index 0 is the list field and index 1 the int; the marshaller and the Mapper address
         * fields by these positions, so reordering the array would swap them. Each entry maps the
         * alias to the server field and binds its category argument to the $category variable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("calendarDates", "activityCalendar",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("category", new UnmodifiableMapBuilder<>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "category")
                                        .build()).build(), false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("streakNumber", "longestStreak",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("category", new UnmodifiableMapBuilder<>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "category")
                                        .build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Elements are values of the custom DATE scalar, converted through the scalar adapters in
         * both directions.
         */
        final List<Date> calendarDates;
        final int streakNumber;

        /**
         * Caches the string form. Threads racing on the first call may each build it, but they
         * build equal strings.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
         * from one not yet computed.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Date> calendarDates, int streakNumber) {
            // A null list fails here, so equals and hashCode can use calendarDates without null
            // checks.
            this.calendarDates = com.apollographql.apollo.api.internal.Utils.checkNotNull(calendarDates, "calendarDates == null");
            this.streakNumber = streakNumber;
        }

        public List<Date> calendarDates() {
            return this.calendarDates;
        }

        public int streakNumber() {
            return this.streakNumber;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], calendarDates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object calendarDate : value) {
                                // Each element is written through the DATE custom-scalar adapter,
                                // the reverse of readCustomType in Mapper.
                                listItemWriter.writeCustom(CustomType.DATE, calendarDate);
                            }
                        }
                    });
                    writer.writeInt($responseFields[1], streakNumber);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "calendarDates=" + calendarDates + ", "
                        + "streakNumber=" + streakNumber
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
                // List.equals compares element by element, so equal dates in the same order plus
                // an equal streak count as equal Data.
                return this.calendarDates.equals(that.calendarDates)
                        && this.streakNumber == that.streakNumber;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1, then multiplies by 1000003 and xors in each field in turn, with int
                // overflow wrapping. For example, an empty list (hash 1) and a streak of 0 give
                // (1000003 ^ 1) * 1000003, which wraps to -722379962.
                int h = 1;
                h *= 1000003;
                h ^= calendarDates.hashCode();
                h *= 1000003;
                h ^= streakNumber;
                // The hash is stored before the flag is set, so any thread that sees the flag true
                // through the volatile write also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ProfileCalendarQuery.Data> {
            @Override
            public ProfileCalendarQuery.Data map(ResponseReader reader) {
                // Items are converted through the DATE adapter, and the cast requires that adapter
                // to yield java.util.Date values.
                final List<Date> calendarDates = reader.readList($responseFields[0], new ResponseReader.ListReader<Date>() {
                    @Override
                    public Date read(ResponseReader.ListItemReader listItemReader) {
                        return (Date) listItemReader.readCustomType(CustomType.DATE);
                    }
                });
                // This is read after the list, using the second field descriptor; both values then
                // go to the Data constructor, which rejects a null list.
                final int streakNumber = reader.readInt($responseFields[1]);
                return new ProfileCalendarQuery.Data(calendarDates, streakNumber);
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so this overload reuses the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // The overloads without adapters pass ScalarTypeAdapters.DEFAULT, so all four parse overloads
    // end in SimpleOperationResponseParser.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the same defaults as the no-argument overload (no automatic persisted queries, query
    // document included) but with the caller's adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose persisted-query and document inclusion.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
