/*
 * Holds one dimension from a GraphQL response as an immutable name and value pair tagged with its
 * __typename, and builds it from an Apollo ResponseReader. Mapper.map reads the three entries of
 * FIELDS in order and passes them to the constructor, which rejects a null __typename. toString
 * and hashCode are computed on first call and cached in the volatile transient fields.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class DimensionFragment {
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String name;

    public String name() {
      return this.name;
    }

    public final String value;

    public String value() {
      return this.value;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Mapper reads by index, so 0 is the typename, 1 the name and 2 the value; only the typename
     * entry is non-optional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forString("value", "value", null, true, Collections.emptyList())};

    public DimensionFragment(String __typename, String name, String value) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("DimensionFragment{");
            sb.append("__typename=");
            sb.append(this.__typename);
            sb.append(", ");
            sb.append("name=");
            sb.append(this.name);
            sb.append(", ");
            sb.append("value=");
            sb.append(this.value);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof DimensionFragment) {
            DimensionFragment that = (DimensionFragment)o;
            return (this.__typename.equals(that.__typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && ((this.value == null) ? (that.value == null) : this.value.equals(that.value)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR scheme as the other fragments. With typename hash t
        // and both name and value null, h is (1000003 ^ t) * 1000003 * 1000003, with int
        // wrap-around. Equal objects hash equally, since the same null rules as equals apply.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.name == null) ? 0 : this.name.hashCode();
            h *= 1000003;
            h ^= (this.value == null) ? 0 : this.value.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DimensionFragment> {
        @Override
        public DimensionFragment map(ResponseReader reader) {
            String __typename = reader.readString(DimensionFragment.FIELDS[0]);
            String name = reader.readString(DimensionFragment.FIELDS[1]);
            String value = reader.readString(DimensionFragment.FIELDS[2]);
            // A null name or value is kept; only a null typename makes this throw
            // NullPointerException.
            return new DimensionFragment(__typename, name, value);
        }
    }
}
