/*
 * Holds the __typename, id and name of a quiz category as read from a GraphQL response, and
 * compares categories by the values of all three. FIELDS lists the fields in read order, and
 * QuizCategoryMapper reads them by index through a ResponseReader and passes them to the
 * constructor. toString and hashCode are computed once and then cached in transient volatile
 * fields, which stay valid because every data field is final.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class QuizCategory {
  /**
   * Indices 0, 1 and 2 set the read order the mapper relies on. Only __typename is marked
   * non-optional, which matches the constructor: it rejects a null __typename, while id and name
   * may be null. The id is read as the ID custom type.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList())};

  public final String __typename;

  public String __typename() {
    return this.__typename;
  }
  public final String id;

  public String id() {
    return this.id;
  }
  public final String name;

  public String name() {
    return this.name;
  }

  public QuizCategory(String __typename, String id, String name) {
    // __typename is the one required value, and equals and hashCode call methods on it without a
    // null check, so this guard keeps them from failing.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.name = name;
  }

  public transient volatile String toString;
  public transient volatile int hashCode;
  public transient volatile boolean hashCodeComputed;
  @Override
  public final String toString() {
    // The string is built on the first call and reused after that, and it never goes stale because
    // the fields it reads are final.
    if (this.toString == null) {
      this.toString = "QuizCategory{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + "}";
    }
    return this.toString;
  }
  @Override
  public final boolean equals(Object o) {
      if (o == this) {
          return true;
      }
      if (!(o instanceof QuizCategory)) {
          return false;
      } else {
          QuizCategory other = (QuizCategory)o;
          // __typename is known to be non-null from the constructor, while id and name are
          // compared null-aware, so two categories with null ids and equal names are equal.
          return this.__typename.equals(other.__typename) && (this.id == null ? other.id == null : this.id.equals(other.id)) && (this.name == null ? other.name == null : this.name.equals(other.name));
      }
  }
  @Override
  public final int hashCode() {
      // The flag, not a zero check, marks the cache as filled, so a hash that happens to be 0 is
      // still computed only once. Starting from 1, the first round gives 1000003 ^
      // __typename.hashCode(), and a null id or name adds 0.
      if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= (this.id == null) ? 0 : this.id.hashCode();
          h *= 1000003;
          h ^= (this.name == null) ? 0 : this.name.hashCode();
          hashCode = h;
          hashCodeComputed = true;
      }

      return hashCode;
  }

  public static final class QuizCategoryMapper implements ResponseFieldMapper<QuizCategory> {
    /**
     * A null __typename in the response shows up here as the constructor's NullPointerException.
     */
    public static QuizCategory read(ResponseReader reader) {
      // Argument order must follow the FIELDS indices. FIELDS[1] must stay the entry built with
      // ResponseField.b, because it is cast to ResponseField.c for the custom-type read.
      QuizCategory category = new QuizCategory(
              reader.readString(FIELDS[0]),
              (String)reader.readCustomType((ResponseField.CustomTypeField)FIELDS[1]),
              reader.readString(FIELDS[2]));
      return category;
    }
    @Override
    public final QuizCategory map(ResponseReader responseReader) {
      return QuizCategoryMapper.read(responseReader);
    }
  }
}
