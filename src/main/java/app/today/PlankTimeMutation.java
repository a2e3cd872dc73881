package app.today;

import app.type.CustomType;
import app.util.ToStringHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation sending a plank's start and end times. The response holds a plankTimer object that may
 * be null.
 */
public final class PlankTimeMutation implements q3.l_2 {
  public static final String QUERY_DOCUMENT = p.g_2.x("mutation plankTime($plankId : ID!, $startedAt: DateTime!, $endedAt : DateTime!) {\n"
      + "  plankTimer(plankId: $plankId, startedAt : $startedAt, endedAt : $endedAt) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}");

  public static final q3.n OPERATION_NAME = new q3.n() {
    @Override
    public String name() {
      return "plankTime";
    }
  };

  public final PlankTimeVariables variables;

  public PlankTimeMutation(String plankId, Date startedAt,
      Date endedAt) {
    // All three are required, matching ID! and DateTime! in QUERY_DOCUMENT.
    if (plankId == null) {
      throw new NullPointerException("plankId == null");
    }
    if (startedAt == null) {
      throw new NullPointerException("startedAt == null");
    }
    if (endedAt == null) {
      throw new NullPointerException("endedAt == null");
    }
    variables = new PlankTimeVariables(plankId, startedAt, endedAt);
  }

  @Override
  public String a() {
    return "5682d0fb741e494e9c35b61ccba40a828a66fbd0f474228705008c443f365e3f";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Object d(q3.m_2.a_2 data) {
    // Unchecked cast, so any other data type throws ClassCastException.
    return (PlankTimeData) data;
  }

  @Override
  public q3.m_2.b_2 e() {
    return variables;
  }

  @Override
  public s3.i_2<PlankTimeData> b() {
    return new PlankTimeData.PlankTimeDataMapper();
  }

  @Override
  public kk.g_2 f(boolean withResponseHeaders,
      boolean cacheHeaders, q3.r_2 scalarTypeAdapters) throws IOException {
    return re.b_2.o(this, scalarTypeAdapters,
        withResponseHeaders, cacheHeaders);
  }

  @Override
  public q3.n name() {
    return OPERATION_NAME;
  }

  public static final class PlankTimeVariables extends q3.m_2.b_2 {
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final String plankId;

    public final Date startedAt;

    public final Date endedAt;

    public PlankTimeVariables(String plankId, Date startedAt, Date endedAt) {
      this.plankId = plankId;
      this.startedAt = startedAt;
      this.endedAt = endedAt;
      // Keys must match the $ names in QUERY_DOCUMENT. Renaming one side alone breaks the request.
      valueMap.put("plankId", plankId);
      valueMap.put("startedAt", startedAt);
      valueMap.put("endedAt", endedAt);
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public s3.d_2 b() {
      return new s3.d_2() {
        @Override
        public void a(s3.e_2 writer) throws IOException {
          // Typed writes let the scalar adapters encode ID and DateTime. The Date values are not
          // formatted here.
          writer.c("plankId", CustomType.ID, plankId);
          writer.c("startedAt", CustomType.DATETIME, startedAt);
          writer.c("endedAt", CustomType.DATETIME, endedAt);
        }
      };
    }
  }

  public static final class PlankTimeData implements q3.m_2.a_2 {
    public static final q3.p_2[] RESPONSE_FIELDS;

    static {
      q3.p_2[] fields = new q3.p_2[1];
      w2.a0 arguments = new w2.a0(3);
      // Each argument is a kind=Variable map naming the matching $ variable. Both construction
      // styles below produce the same shape.
      arguments.k("plankId", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "plankId"));
      w2.a0 startedAtArgument = new w2.a0(2);
      startedAtArgument.k("kind", "Variable");
      startedAtArgument.k("variableName", "startedAt");
      arguments.k("startedAt", startedAtArgument.i());
      w2.a0 endedAtArgument = new w2.a0(2);
      endedAtArgument.k("kind", "Variable");
      endedAtArgument.k("variableName", "endedAt");
      arguments.k("endedAt", endedAtArgument.i());
      fields[0] = q3.p_2.g("plankTimer", "plankTimer", arguments.i(), true, Collections.emptyList());
      RESPONSE_FIELDS = fields;
    }

    public final PlankTimer plankTimer;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public PlankTimeData(PlankTimer plankTimer) {
      // Null is accepted. A missing plankTimer stays null, and equals and hashCode handle it.
      this.plankTimer = plankTimer;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // A null plankTimer prints as "Data{plankTimer=null}".
        this.cachedToString = android.support.v4.media.d_2.l("Data{plankTimer=")
            .append(plankTimer).append("}").toString();
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlankTimeData) {
        PlankTimeData that = (PlankTimeData) o;
        return ((this.plankTimer == null) ? (that.plankTimer == null) : this.plankTimer.equals(that.plankTimer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Example: a null plankTimer gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (plankTimer == null) ? 0 : plankTimer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PlankTimeDataMapper implements s3.i_2<PlankTimeData> {
      public final PlankTimer.PlankTimerMapper plankTimerMapper = new PlankTimer.PlankTimerMapper();

      @Override
      public Object a(f4.a_2 reader) {
        // The field is decoded by PlankTimerDataReader, which reads both PlankTimer fields
        // directly from the reader.
        final PlankTimer plankTimer = (PlankTimer) reader.f(RESPONSE_FIELDS[0], new PlankTimerDataReader(this));
        return new PlankTimeData(plankTimer);
      }
    }
  }

  public static final class PlankTimer {
    /**
     * Readers use these by index: 0 is __typename and 1 is message. Reordering breaks
     * PlankTimerMapper and PlankTimerDataReader.
     */
    public static final q3.p_2[] RESPONSE_FIELDS = {
        q3.p_2.h("__typename", "__typename", false, Collections.emptyList()),
        q3.p_2.h("message", "message", true, Collections.emptyList())
    };

    public final String json__typename;

    public final String message;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public PlankTimer(String json__typename, String message) {
      // __typename is required. message may be null.
      if (json__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.json__typename = json__typename;
      this.message = message;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = ToStringHelper.concat(
            android.support.v4.media.d_2.l("PlankTimer{__typename=").append(json__typename).append(", message="),
            message, "}");
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlankTimer) {
        PlankTimer that = (PlankTimer) o;
        return this.json__typename.equals(that.json__typename)
            && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Computes ((1 * 1000003) ^ typename hash) * 1000003 ^ message hash, with int overflow
        // wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= json__typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PlankTimerMapper implements s3.i_2<PlankTimer> {
      @Override
      public Object a(f4.a_2 reader) {
        final String json__typename = reader.b(RESPONSE_FIELDS[0]);
        final String message = reader.b(RESPONSE_FIELDS[1]);
        return new PlankTimer(json__typename, message);
      }
    }
  }
}
