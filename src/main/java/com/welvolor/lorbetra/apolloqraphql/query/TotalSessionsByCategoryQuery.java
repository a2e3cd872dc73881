/*
 * Defines a GraphQL query that asks for four session totals over one caller-chosen range, one
 * total per category: exercise, meditation, sleep and music. The caller supplies a RangeType,
 * either to the constructor or through Builder, and Variables holds it. Variables exposes the
 * range as a map for request composition and as a marshaller that writes its raw value. Responses
 * go through SimpleOperationResponseParser, which drives Data.Mapper to read the four integer
 * fields into an immutable Data. Data.$responseFields fixes the field order that both the mapper
 * and the marshaller index into.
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
import com.apollographql.apollo.api.internal.Utils;

import com.welvolor.lorbetra.apolloqraphql.type.RangeType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TotalSessionsByCategoryQuery implements Query<TotalSessionsByCategoryQuery.Data, TotalSessionsByCategoryQuery.Data, TotalSessionsByCategoryQuery.Variables> {
  public static final String OPERATION_ID = "3dc454599412408877ccfbd5697f37b83b19a65075185305ad2905e4cdbd1fae";

  /**
   * Each of the four fields calls totalSessions with a literal category and the shared $range
   * variable. The alias before each colon becomes the response key that Data.$responseFields
   * reads, so renaming an alias here needs the same change there.
   */
  public static final String QUERY_DOCUMENT = "query TotalSessionsByCategory($range : RangeType!) {\n"
      + "  exercise  : totalSessions(category: exercise, range: $range)\n"
      + "  meditation: totalSessions(category: meditation, range: $range)\n"
      + "  sleep: totalSessions(category: sleep, range: $range)\n"
      + "  music: totalSessions(category: music, range: $range)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TotalSessionsByCategory";
    }
  };

  private final TotalSessionsByCategoryQuery.Variables variables;

  /**
   * Rejects a null range up front, so every Variables built here carries a range that the
   * marshaller can dereference.
   */
  public TotalSessionsByCategoryQuery(RangeType range) {
    Utils.checkNotNull(range, "range == null");
    variables = new TotalSessionsByCategoryQuery.Variables(range);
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
  public TotalSessionsByCategoryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TotalSessionsByCategoryQuery.Data> responseFieldMapper() {
    return new TotalSessionsByCategoryQuery.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped data type, so no conversion is needed and the
   * argument is returned as is.
   */
  @Override
  public TotalSessionsByCategoryQuery.Data wrapData(TotalSessionsByCategoryQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging for the one required variable. range may stay null until build(), which
   * applies the same null check as the constructor.
   */
  public static final class Builder {
    private RangeType range;

    Builder() {
    }

    public Builder range(RangeType range) {
      this.range = range;
      return this;
    }

    public TotalSessionsByCategoryQuery build() {
      Utils.checkNotNull(range, "range == null");
      return new TotalSessionsByCategoryQuery(range);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final RangeType range;

    /**
     * Keyed by GraphQL variable name; for a query built with range R the map is {range=R}. It is
     * insertion-ordered and is handed out only through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(RangeType range) {
      this.range = range;
      this.valueMap.put("range", range);
    }

    public RangeType range() {
      return range;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // valueMap holds the RangeType object itself, but this marshaller writes the enum's
      // rawValue() as a string under the name range.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("range", range.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry per aliased field, in document order. Each entry gives the alias as response name,
     * totalSessions as schema field, category as a literal and range as a reference to the
     * variable named range, plus false for the optional flag. Mapper and marshaller address
     * entries by index 0 to 3, so reordering here silently swaps the values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("exercise", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("category", "exercise")
        .put("range", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "range")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("meditation", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("category", "meditation")
        .put("range", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "range")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sleep", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("category", "sleep")
        .put("range", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "range")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("music", "totalSessions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("category", "music")
        .put("range", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "range")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Lazy caches for hashCode and toString. They never go stale because the four int fields are
     * final.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final int exercise;

    final int meditation;

    final int sleep;

    final int music;

    public Data(int exercise, int meditation, int sleep, int music) {
      this.exercise = exercise;
      this.meditation = meditation;
      this.sleep = sleep;
      this.music = music;
    }

    public int exercise() {
      return this.exercise;
    }

    public int meditation() {
      return this.meditation;
    }

    public int sleep() {
      return this.sleep;
    }

    public int music() {
      return this.music;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], exercise);
          writer.writeInt($responseFields[1], meditation);
          writer.writeInt($responseFields[2], sleep);
          writer.writeInt($responseFields[3], music);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call, e.g. Data{exercise=3, meditation=0, sleep=5, music=1}. Two racing
      // threads may both build it, but the strings are equal.
      if ($toString == null) {
        $toString = "Data{"
          + "exercise=" + exercise + ", "
          + "meditation=" + meditation + ", "
          + "sleep=" + sleep + ", "
          + "music=" + music
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TotalSessionsByCategoryQuery.Data) {
        TotalSessionsByCategoryQuery.Data that = (TotalSessionsByCategoryQuery.Data) o;
        return this.exercise == that.exercise
         && this.meditation == that.meditation
         && this.sleep == that.sleep
         && this.music == that.music;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs in each field in turn, so swapped values such as
      // Data(1,2,..) and Data(2,1,..) usually hash differently. $hashCode is written before the
      // volatile flag, so a thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= exercise;
        h *= 1000003;
        h ^= meditation;
        h *= 1000003;
        h ^= sleep;
        h *= 1000003;
        h ^= music;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TotalSessionsByCategoryQuery.Data> {
      @Override
      public TotalSessionsByCategoryQuery.Data map(ResponseReader reader) {
        // Indices match the writeInt calls in marshaller, which keeps reading and writing
        // symmetric.
        final int exercise = reader.readInt($responseFields[0]);
        final int meditation = reader.readInt($responseFields[1]);
        final int sleep = reader.readInt($responseFields[2]);
        final int music = reader.readInt($responseFields[3]);
        return new TotalSessionsByCategoryQuery.Data(
          exercise,
          meditation,
          sleep,
          music
        );
      }
    }
  }

  /**
   * Main parse path: the parser reads the JSON response and uses this query's responseFieldMapper
   * to build Data.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The defaults turn automatic persisted queries off and include the query document. The
    // three-argument overload lets callers choose both.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
