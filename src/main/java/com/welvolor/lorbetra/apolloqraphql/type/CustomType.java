/*
 * Lists the custom GraphQL scalars with the Java class each one is carried as: ID and Json as
 * java.lang.String, Date and DateTime as java.util.Date.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  /**
   * The input types in this package pass this constant to writeCustom when they write their id
   * fields.
   */
  ID {
    @Override
    public String className() {
      return "java.lang.String";
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },
  DATE {
    @Override
    public String className() {
      return "java.util.Date";
    }

    @Override
    public String typeName() {
      return "Date";
    }
  },
  DATETIME {
    @Override
    public String className() {
      return "java.util.Date";
    }

    @Override
    public String typeName() {
      return "DateTime";
    }
  },
  JSON {
    @Override
    public String className() {
      return "java.lang.String";
    }

    @Override
    public String typeName() {
      return "Json";
    }
  }
}
