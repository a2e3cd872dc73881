package app.today;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that sends a collection id and day number; the response holds only __typename and a
 * message that may be null.
 */
public final class UpdateUserChallengeMutation implements q3.l_2 {
    /**
     * Both variables are declared Int!, and their names must match the Variables keys, the writer
     * and the argument maps in Data.FIELDS.
     */
    public static final String document = p.g_2.x("mutation updateUserChallenge($collectionId : Int!, $dayNumber: Int!) {\n  updateUserChallenge(collectionId : $collectionId, dayNumber: $dayNumber) {\n    __typename\n    message\n  }\n}");
    public static final q3.n OPERATION_NAME = new q3.n() {
        @Override
        public final String name() {
            return "updateUserChallenge";
        }
    };
    public final Variables variables;

    /**
     * No range check: zero, negative or any other int value is sent as given.
     */
    public UpdateUserChallengeMutation(int collectionId, int dayNumber) {
        this.variables = new Variables(collectionId, dayNumber);
    }

    @Override
    public final String a() {
        return "ad5ad7fb6704704f768ad950c67e6bd6c9d0efa75063f25afda978881123a762";
    }

    @Override
    public final s3.i_2<Data> b() {
        // A new mapper on every call; each holds its own UpdateUserChallengeMapper.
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
         * c() hands out only a read-only view, so callers cannot change the stored variables.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final int collectionId;
        public final int dayNumber;

        @Override
        public final s3.d_2 b() {
            return new s3.d_2() {
                @Override
                public final void a(s3.e_2 inputFieldWriter) throws IOException {
                    // Primitive ints cannot be null, so no null check is needed before writing.
                    inputFieldWriter.b("collectionId", Variables.this.collectionId);
                    inputFieldWriter.b("dayNumber", Variables.this.dayNumber);
                }
            };
        }

        @Override
        public final Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public Variables(int collectionId, int dayNumber) {
            this.collectionId = collectionId;
            this.dayNumber = dayNumber;
            // Boxed only for the map; the writer uses the primitive fields.
            this.valueMap.put("collectionId", Integer.valueOf(collectionId));
            this.valueMap.put("dayNumber", Integer.valueOf(dayNumber));
        }
    }

    public static final class Data implements q3.m_2.a_2 {
        public static final q3.p_2[] FIELDS;
        /**
         * These caches depend on updateUserChallenge being final; concurrent first calls may
         * compute twice but store equal results.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashComputed;
        public final UpdateUserChallenge updateUserChallenge;

        static {
            q3.p_2[] responseFieldArr = new q3.p_2[1];
            w2.a0 argumentsBuilder = new w2.a0(2);
            // Each argument names its operation variable instead of carrying the value.
            argumentsBuilder.k("collectionId", a9.k0_2.n(2, "kind", "Variable", "variableName", "collectionId"));
            // Built separately, but it holds the same kind and variableName pair as the
            // collectionId entry.
            w2.a0 dayNumberBuilder = new w2.a0(2);
            dayNumberBuilder.k("kind", "Variable");
            dayNumberBuilder.k("variableName", "dayNumber");
            argumentsBuilder.k("dayNumber", dayNumberBuilder.i());
            responseFieldArr[0] = q3.p_2.g("updateUserChallenge", "updateUserChallenge", argumentsBuilder.i(), true, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        @Override
        public final String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = android.support.v4.media.d_2.l("Data{updateUserChallenge=");
                builder.append(this.updateUserChallenge);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }

        public Data(UpdateUserChallenge updateUserChallenge2) {
            this.updateUserChallenge = updateUserChallenge2;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UpdateUserChallenge updateUserChallenge2 = this.updateUserChallenge;
                UpdateUserChallenge updateUserChallenge3 = data.updateUserChallenge;
                // Two Data objects whose results are both null compare equal.
                if (updateUserChallenge2 == null) {
                    if (updateUserChallenge3 == null) {
                        equal = true;
                    }
                } else {
                    equal = updateUserChallenge2.equals(updateUserChallenge3);
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashComputed) {
                UpdateUserChallenge updateUserChallenge2 = this.updateUserChallenge;
                // With a null updateUserChallenge the hash is 1000003 ^ 0 = 1000003.
                this.cachedHash = 1000003 ^ (updateUserChallenge2 == null ? 0 : updateUserChallenge2.hashCode());
                // Written after cachedHash; since both are volatile, a thread that sees the flag
                // also sees the stored hash.
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class DataMapper implements s3.i_2<Data> {
            public final UpdateUserChallenge.UpdateUserChallengeMapper updateUserChallengeMapper = new UpdateUserChallenge.UpdateUserChallengeMapper();

            @Override
            public final Object a(f4.a_2 responseReaderImpl) {
                return new Data((UpdateUserChallenge) responseReaderImpl.f(Data.FIELDS[0], new UpdateUserChallengeFieldReader(this)));
            }
        }
    }

    public static final class UpdateUserChallenge {
        /**
         * Index 0 is __typename and index 1 is message; the mapper reads by these positions.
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
                StringBuilder builder = android.support.v4.media.d_2.l("UpdateUserChallenge{__typename=");
                builder.append(this.typename);
                builder.append(", message=");
                this.cachedString = a9.k0_2.k(builder, this.message, "}");
            }
            return this.cachedString;
        }

        public UpdateUserChallenge(String typename, String message) {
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
            if (obj instanceof UpdateUserChallenge) {
                UpdateUserChallenge updateUserChallenge = (UpdateUserChallenge) obj;
                // typename is never null after construction, so it is compared without a null
                // check.
                if (this.typename.equals(updateUserChallenge.typename)) {
                    String ownMessage = this.message;
                    String otherMessage = updateUserChallenge.message;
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

        public static final class UpdateUserChallengeMapper implements s3.i_2<UpdateUserChallenge> {
            @Override
            public final Object a(f4.a_2 responseReaderImpl) {
                q3.p_2[] responseFieldArr = UpdateUserChallenge.FIELDS;
                return new UpdateUserChallenge(responseReaderImpl.b(responseFieldArr[0]), responseReaderImpl.b(responseFieldArr[1]));
            }
        }
    }
}
