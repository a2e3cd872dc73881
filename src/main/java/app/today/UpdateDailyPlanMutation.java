package app.today;

import com.welvolor.lorbetra.apolloqraphql.type.DailyPlan;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that sends one DailyPlan; the response holds only __typename and a message that may be
 * null.
 */
public final class UpdateDailyPlanMutation implements q3.l_2 {
    /**
     * The operation and variable names here must match OPERATION_NAME, the Variables keys and the
     * argument map in Data.FIELDS.
     */
    public static final String document = p.g_2.x("mutation updateDailyPlan($dailyPlan : DailyPlan!) {\n  updateDailyPlan(dailyPlan : $dailyPlan) {\n    __typename\n    message\n  }\n}");
    public static final q3.n OPERATION_NAME = new q3.n() {
        @Override
        public final String name() {
            return "updateDailyPlan";
        }
    };
    public final Variables variables;

    public UpdateDailyPlanMutation(DailyPlan dailyPlan) {
        // Rejected up front, so a mutation built here never holds a null plan.
        if (dailyPlan == null) {
            throw new NullPointerException("dailyPlan == null");
        }
        this.variables = new Variables(dailyPlan);
    }

    @Override
    public final String a() {
        return "dfec3e93ebe9016268da8d6b72e59132b0a2281f478d95a07e20fe1a679a6c70";
    }

    @Override
    public final s3.i_2<Data> b() {
        // A new mapper on every call; each holds its own UpdateDailyPlanMapper.
        return new Data.DataMapper();
    }

    @Override
    public final String c() {
        return document;
    }

    @Override
    public final Object d(q3.m_2.a_2 data) {
        // Throws ClassCastException when given any other response data type.
        return (Data) data;
    }

    @Override
    public final q3.m_2.b_2 e() {
        return this.variables;
    }

    @Override
    public final kk.g_2 f(boolean z, boolean z2, q3.r_2 scalarTypeAdapters) throws IOException {
        return re.b_2.o(this, scalarTypeAdapters, z, z2);
    }

    @Override
    public final q3.n name() {
        return OPERATION_NAME;
    }

    public static final class Variables extends q3.m_2.b_2 {
        /**
         * c() hands out only a read-only view, so callers cannot change the stored variable.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final DailyPlan dailyPlan;

        @Override
        public final s3.d_2 b() {
            return new s3.d_2() {
                @Override
                public final void a(s3.e_2 inputFieldWriter) throws IOException {
                    DailyPlan dailyPlan = Variables.this.dailyPlan;
                    // getClass() throws NullPointerException for a null plan before anything is
                    // written.
                    dailyPlan.getClass();
                    inputFieldWriter.e("dailyPlan", new x4.d_2(dailyPlan));
                }
            };
        }

        @Override
        public final Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public Variables(DailyPlan dailyPlan) {
            this.dailyPlan = dailyPlan;
            this.valueMap.put("dailyPlan", dailyPlan);
        }
    }

    public static final class Data implements q3.m_2.a_2 {
        public static final q3.p_2[] FIELDS;
        /**
         * These caches depend on updateDailyPlan being final; concurrent first calls may compute
         * twice but store equal results.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final UpdateDailyPlan updateDailyPlan;

        static {
            q3.p_2[] responseFieldArr = new q3.p_2[1];
            w2.a0 argumentsBuilder = new w2.a0(1);
            // The argument names the $dailyPlan variable instead of carrying the plan's value.
            argumentsBuilder.k("dailyPlan", a9.k0_2.n(2, "kind", "Variable", "variableName", "dailyPlan"));
            responseFieldArr[0] = q3.p_2.g("updateDailyPlan", "updateDailyPlan", argumentsBuilder.i(), true, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        @Override
        public final String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = android.support.v4.media.d_2.l("Data{updateDailyPlan=");
                builder.append(this.updateDailyPlan);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }

        public Data(UpdateDailyPlan updateDailyPlan) {
            this.updateDailyPlan = updateDailyPlan;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UpdateDailyPlan updateDailyPlan2 = this.updateDailyPlan;
                UpdateDailyPlan updateDailyPlan3 = data.updateDailyPlan;
                // Two Data objects whose results are both null compare equal.
                if (updateDailyPlan2 == null) {
                    if (updateDailyPlan3 == null) {
                        equal = true;
                    }
                } else {
                    equal = updateDailyPlan2.equals(updateDailyPlan3);
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                UpdateDailyPlan updateDailyPlan2 = this.updateDailyPlan;
                // With a null updateDailyPlan the hash is 1000003 ^ 0 = 1000003.
                this.cachedHash = 1000003 ^ (updateDailyPlan2 == null ? 0 : updateDailyPlan2.hashCode());
                // Written after cachedHash; since both are volatile, a thread that sees the flag
                // also sees the stored hash.
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class DataMapper implements s3.i_2<Data> {
            public final UpdateDailyPlan.UpdateDailyPlanMapper updateDailyPlanMapper = new UpdateDailyPlan.UpdateDailyPlanMapper();

            @Override
            public final Object a(f4.a_2 responseReaderImpl) {
                return new Data((UpdateDailyPlan) responseReaderImpl.f(Data.FIELDS[0], new UpdateDailyPlanFieldReader(this)));
            }
        }
    }

    public static final class UpdateDailyPlan {
        /**
         * Index 0 is __typename and index 1 is message; both mappers read by these positions.
         */
        public static final q3.p_2[] FIELDS = {q3.p_2.h("__typename", "__typename", false, Collections.emptyList()), q3.p_2.h("message", "message", true, Collections.emptyList())};
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final String message;
        public final String typename;

        @Override
        public final String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = android.support.v4.media.d_2.l("UpdateDailyPlan{__typename=");
                builder.append(this.typename);
                builder.append(", message=");
                this.cachedString = a9.k0_2.k(builder, this.message, "}");
            }
            return this.cachedString;
        }

        public UpdateDailyPlan(String typename, String message) {
            // A null __typename from the reader ends mapping with NullPointerException; a null
            // message is kept.
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.message = message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdateDailyPlan) {
                UpdateDailyPlan updateDailyPlan = (UpdateDailyPlan) obj;
                // typename is never null after construction, so it is compared without a null
                // check.
                if (this.typename.equals(updateDailyPlan.typename)) {
                    String ownMessage = this.message;
                    String otherMessage = updateDailyPlan.message;
                    if (ownMessage != null ? ownMessage.equals(otherMessage) : otherMessage == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                // For typename hash t this is (t ^ 1000003) * 1000003, wrapping in int arithmetic;
                // a null message then XORs in 0.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String ownMessage = this.message;
                this.cachedHash = hashCode ^ (ownMessage == null ? 0 : ownMessage.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class UpdateDailyPlanMapper implements s3.i_2<UpdateDailyPlan> {
            @Override
            public final Object a(f4.a_2 responseReaderImpl) {
                q3.p_2[] responseFieldArr = UpdateDailyPlan.FIELDS;
                // UpdateDailyPlanFieldReader repeats this construction, so change both together.
                return new UpdateDailyPlan(responseReaderImpl.b(responseFieldArr[0]), responseReaderImpl.b(responseFieldArr[1]));
            }
        }
    }
}
