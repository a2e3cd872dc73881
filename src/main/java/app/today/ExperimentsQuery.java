package app.today;

import app.type.CustomType;
import app.type.ExperimentAttributesMarshaller;
import app.util.ToStringHelper;
import com.welvolor.lorbetra.apolloqraphql.type.ExperimentAttributes;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query with one required ExperimentAttributes variable. Its single JSON result field is kept as a
 * raw string in ExperimentsData.
 */
public final class ExperimentsQuery implements q3.o_2 {
  public static final String QUERY_DOCUMENT = p.g_2.x("query getExperiments($attributes : ExperimentAttributes!) {\n"
      + "  experiments(attributes: $attributes)\n"
      + "}");

  public static final q3.n OPERATION_NAME = new q3.n() {
    @Override
    public String name() {
      return "getExperiments";
    }
  };

  public final ExperimentsQuery.ExperimentsVariables variables;

  public ExperimentsQuery(ExperimentAttributes attributes) {
    // Rejects null early, matching the non-null ExperimentAttributes! declared in QUERY_DOCUMENT.
    if (attributes == null) {
      throw new NullPointerException("attributes == null");
    }
    variables = new ExperimentsQuery.ExperimentsVariables(attributes);
  }

  @Override
  public String a() {
    return "d089ebf76d9c5d6d9cc3d12f52d79c9d1b842539d9ad89521e0eec92139d3da3";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Object d(q3.m_2.a_2 data) {
    // Unchecked cast, so any other data type throws ClassCastException.
    return (ExperimentsQuery.ExperimentsData) data;
  }

  @Override
  public q3.m_2.b_2 e() {
    return variables;
  }

  @Override
  public s3.i_2<ExperimentsQuery.ExperimentsData> b() {
    return new ExperimentsQuery.ExperimentsData.ExperimentsDataMapper();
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

  public static final class ExperimentsVariables extends q3.m_2.b_2 {
    /**
     * Insertion order keeps the variable order. Being transient, it stays out of Java
     * serialization.
     */
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final ExperimentAttributes attributes;

    public ExperimentsVariables(ExperimentAttributes attributes) {
      this.attributes = attributes;
      valueMap.put("attributes", attributes);
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view of valueMap, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public s3.d_2 b() {
      return new s3.d_2() {
        @Override
        public void a(s3.e_2 writer) throws IOException {
          writer.e("attributes", new ExperimentAttributesMarshaller(attributes));
        }
      };
    }
  }

  public static final class ExperimentsData implements q3.m_2.a_2 {
    public static final q3.p_2[] RESPONSE_FIELDS;

    static {
      q3.p_2[] fields = new q3.p_2[1];
      w2.a0 arguments = new w2.a0(1);
      // The argument refers to the operation variable named attributes rather than an inline
      // value.
      arguments.k("attributes", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "attributes"));
      Map argumentMap = arguments.i();
      fields[0] = q3.p_2.b(CustomType.JSON, "experiments", "experiments",
          Collections.emptyList(), argumentMap, false);
      RESPONSE_FIELDS = fields;
    }

    public final String experiments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public ExperimentsData(String experiments) {
      // A null experiments value in the response makes the mapper throw here.
      if (experiments == null) {
        throw new NullPointerException("experiments == null");
      }
      this.experiments = experiments;
    }

    @Override
    public String toString() {
      // Lazy cache. Two threads may both build it, but the results are equal.
      if (this.cachedToString == null) {
        this.cachedToString = ToStringHelper.concat(
            android.support.v4.media.d_2.l("Data{experiments="), experiments, "}");
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExperimentsQuery.ExperimentsData) {
        ExperimentsQuery.ExperimentsData that = (ExperimentsQuery.ExperimentsData) o;
        return this.experiments.equals(that.experiments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: experiments "a" (hash 97) gives 1000003 ^ 97 = 999970.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= experiments.hashCode();
        // The value is written before the volatile flag, so a thread that sees the flag true also
        // sees the value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ExperimentsDataMapper implements s3.i_2<ExperimentsQuery.ExperimentsData> {
      @Override
      public Object a(f4.a_2 reader) {
        // The JSON custom scalar must arrive as a String, or the cast fails.
        final String experiments = (String) reader.c((q3.p_2.c) RESPONSE_FIELDS[0]);
        return new ExperimentsQuery.ExperimentsData(experiments);
      }
    }
  }
}
