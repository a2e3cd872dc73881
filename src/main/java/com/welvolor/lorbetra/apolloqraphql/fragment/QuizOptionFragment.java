/*
 * Holds one quiz option as read from a GraphQL response: its __typename, a nullable correct flag,
 * an id and a name, and compares options by all four values. QuizOptionFragmentMapper reads the
 * FIELDS entries by index through a ResponseReader and passes them to the constructor in the same
 * order. toString and hashCode are built on first use and cached in transient volatile fields,
 * which stays valid because every data field is final.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

public final class QuizOptionFragment {
  /**
   * Indices 0 to 3 set the read order. Only __typename is non-optional. correct is read as a
   * nullable Boolean, and id is read through the ID custom type.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("correct", "correct", null, true, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList())};

  public final String __typename;

  public String __typename() {
    return this.__typename;
  }
  public final Boolean correct;

  public Boolean correct() {
    return this.correct;
  }
  public final String id;

  public String id() {
    return this.id;
  }
  public final String name;

  public String name() {
    return this.name;
  }

  public QuizOptionFragment(String __typename, Boolean correct, String id, String name) {
    // This check is needed because equals and hashCode dereference __typename without checking it
    // for null.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.correct = correct;
    this.id = id;
    this.name = name;
  }

  public transient volatile String toString;
  public transient volatile int hashCode;
  public transient volatile boolean hashCodeComputed;
  @Override
  public final String toString() {
    if (this.toString == null) {
      this.toString = "QuizOptionFragment{__typename=" + this.__typename + ", correct=" + this.correct + ", id=" + this.id + ", name=" + this.name + "}";
    }
    return this.toString;
  }
  @Override
  public final boolean equals(Object o) {
      if (o == this) {
          return true;
      }
      if (!(o instanceof QuizOptionFragment)) {
          return false;
      } else {
          QuizOptionFragment other = (QuizOptionFragment)o;
          // A null correct equals only another null correct, so an option whose correctness is
          // unknown differs from one marked false.
          return this.__typename.equals(other.__typename) && (this.correct == null ? other.correct == null : this.correct.equals(other.correct)) && (this.id == null ? other.id == null : this.id.equals(other.id)) && (this.name == null ? other.name == null : this.name.equals(other.name));
      }
  }
  @Override
  public final int hashCode() {
      // There are four multiply-then-XOR rounds, one per field, and a null field XORs in 0. With a
      // null correct, the second round only multiplies by 1000003. The flag, not the stored value,
      // records that the hash is done, so a result of 0 is not recomputed.
      if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= (this.correct == null) ? 0 : this.correct.hashCode();
          h *= 1000003;
          h ^= (this.id == null) ? 0 : this.id.hashCode();
          h *= 1000003;
          h ^= (this.name == null) ? 0 : this.name.hashCode();
          hashCode = h;
          hashCodeComputed = true;
      }

      return hashCode;
  }

  public static final class QuizOptionFragmentMapper implements ResponseFieldMapper<QuizOptionFragment> {
    /**
     * The CustomTypeField cast depends on FIELDS[2] being built with forCustomType. If FIELDS were
     * reordered without changing these indices, values would land in the wrong constructor
     * parameters.
     */
    public static QuizOptionFragment read(ResponseReader reader) {
      QuizOptionFragment option = new QuizOptionFragment(
              reader.readString(FIELDS[0]),
              reader.readBoolean(FIELDS[1]),
              (String)reader.readCustomType((ResponseField.CustomTypeField)FIELDS[2]),
              reader.readString(FIELDS[3]));
      return option;
    }
    @Override
    public final QuizOptionFragment map(ResponseReader responseReader) {
      return QuizOptionFragmentMapper.read(responseReader);
    }
  }
}
