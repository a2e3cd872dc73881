package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.ScalarType;

import java.util.Date;

/**
 * typeName must equal the scalar name used in the schema, e.g. "DateTime" and "Json". DATE and
 * DATETIME both map to java.util.Date; ID and JSON map to String.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },
  DATE {
    @Override
    public Class javaType() {
      return Date.class;
    }

    @Override
    public String typeName() {
      return "Date";
    }
  },
  DATETIME {
    @Override
    public Class javaType() {
      return Date.class;
    }

    @Override
    public String typeName() {
      return "DateTime";
    }
  },
  JSON {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "Json";
    }
  }
}
