/*
 * Holds one quiz category read from a GraphQL response (its type name, an optional id and name,
 * and an optional list of quizzes) and can write it back out. Mapper reads the fields in the order
 * set by $responseFields and builds each list entry through Quiz.Mapper. Quiz.Mapper in turn hands
 * the same reader to Fragments.Mapper and QuizFragment.Mapper, so parsing runs from the category
 * down to each quiz's fragment. marshaller walks the same chain, writing each level with the same
 * ResponseField descriptors. All data fields are final, toString and hashCode are cached on first
 * use, and equality compares every field by value.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuizCategoryWithQuizzes implements GraphqlFragment {
    /**
     * The quizzes selection spreads quizFragment, which is why each Quiz keeps its selected fields
     * in a Fragments holder instead of holding them directly.
     */
    public static final String FRAGMENT_DEFINITION = "fragment quizCategoryWithQuizzes on QuizzesCategoryType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  quizzes {\n" +
            "    __typename\n" +
            "    ...quizFragment\n" +
            "  }\n" +
            "}";

    /**
     * Mapper and marshaller both address these entries by index 0 to 3, so reordering them would
     * pair values with the wrong fields. Only __typename is marked non-nullable (the false flag),
     * while id, name and quizzes may be absent.
     */
    final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("quizzes", "quizzes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"QuizzesCategoryType"}));

    /**
     * Cached hash and string values are transient, so they are left out of serialization, and
     * volatile, so a value stored by one thread is visible to others. A race between threads only
     * recomputes the value from the same final fields.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;
    final String __typename;
    final String id;
    final String name;
    final List<Quiz> quizzes;

    public QuizCategoryWithQuizzes(String typename, String id, String name, List<Quiz> quizzes) {
        // Only __typename is checked, and a null throws with the given message. A null id, name or
        // quizzes is stored as-is, and equals and hashCode handle it.
        this.__typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = id;
        this.name = name;
        this.quizzes = quizzes;
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public String name() {
        return this.name;
    }

    public List<Quiz> quizzes() {
        return this.quizzes;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], QuizCategoryWithQuizzes.this.__typename);
                // id is written through the custom-type path with CustomType.ID rather than as a
                // plain string, matching the read side in Mapper.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], QuizCategoryWithQuizzes.this.id);
                writer.writeString($responseFields[2], QuizCategoryWithQuizzes.this.name);
                // Each element is cast to Quiz and written as a nested object through its own
                // marshaller. An element of another type would throw ClassCastException here.
                writer.writeList($responseFields[3], QuizCategoryWithQuizzes.this.quizzes, new ResponseWriter.ListWriter() {
                    public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : value) {
                            listItemWriter.writeObject(((Quiz) item).marshaller());
                        }
                    }
                });
            }
        };
    }

    public String toString() {
        // The string is built on the first call and the same instance is returned afterwards.
        if (this.$toString == null) {
            this.$toString = "QuizCategoryWithQuizzes{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", quizzes=" + this.quizzes + "}";
        }

        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof QuizCategoryWithQuizzes) {
            QuizCategoryWithQuizzes that = (QuizCategoryWithQuizzes) o;

            // __typename is compared directly because the constructor forbids null. The other
            // three fields count two nulls as equal. quizzes uses List.equals, so the same quizzes
            // in a different order are not equal.
            return this.__typename.equals(that.__typename)
                    && (this.id == null ? that.id == null : this.id.equals(that.id))
                    && (this.name == null ? that.name == null : this.name.equals(that.name))
                    && (this.quizzes == null ? that.quizzes == null : this.quizzes.equals(that.quizzes));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Each step multiplies by 1000003 and then XORs in one field's hash, with null
            // counting as 0 and overflow wrapping. For example, with id, name and quizzes all null
            // the result is (1000003 ^ t) * 1000003³ as an int, where t is the __typename hash.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id == null ? 0 : this.id.hashCode();
            h *= 1000003;
            h ^= this.name == null ? 0 : this.name.hashCode();
            h *= 1000003;
            h ^= this.quizzes == null ? 0 : this.quizzes.hashCode();
            this.$hashCode = h;
            // The flag is written after $hashCode, so a thread that sees it true also sees the
            // stored hash, because both fields are volatile.
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<QuizCategoryWithQuizzes> {
        /**
         * A single Quiz.Mapper is created per category Mapper and reused for every quizzes entry.
         */
        final QuizCategoryWithQuizzes.Quiz.Mapper quizFieldMapper = new QuizCategoryWithQuizzes.Quiz.Mapper();

        public Mapper() {
        }

        public QuizCategoryWithQuizzes map(ResponseReader reader) {
            // The constructor arguments are read as __typename, id, name and quizzes, in
            // $responseFields order. Each quizzes item is read as a nested object and mapped by
            // quizFieldMapper. The String cast requires readCustomType to yield a String for the
            // ID type.
            return new QuizCategoryWithQuizzes(reader.readString($responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readString($responseFields[2]), reader.readList($responseFields[3], new ResponseReader.ListReader<QuizCategoryWithQuizzes.Quiz>() {
                public QuizCategoryWithQuizzes.Quiz read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<QuizCategoryWithQuizzes.Quiz>() {
                        public QuizCategoryWithQuizzes.Quiz read(ResponseReader reader) {
                            return Mapper.this.quizFieldMapper.map(reader);
                        }
                    });
                }
            }));
        }
    }

    /**
     * One entry of the quizzes list: its own __typename plus the fields chosen by the quizFragment
     * spread, held in Fragments.
     */
    public static class Quiz {
        /**
         * Index 0 reads the plain __typename. Index 1 is a fragment field limited to QuizType, and
         * Mapper passes it to readConditional to reach Fragments.Mapper.
         */
        final static ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"QuizType"}))
        };

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        private final Quiz.Fragments fragments;

        public Quiz(String typename, Quiz.Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            // Unlike the category's optional fields, fragments must be present, and a null throws.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Quiz.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Quiz.this.__typename);
                    // The fragments write into the same writer as __typename, so their fields land
                    // at the same level of the quiz object rather than in a nested one.
                    Quiz.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Quiz{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Quiz) {
                Quiz that = (Quiz) o;
                // Both fields are non-null by construction, so no null handling is needed.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // This uses the same multiply-then-XOR scheme as the category. For example, with
                // __typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003)
                // ^ f as an int.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<QuizCategoryWithQuizzes.Quiz> {
            final Quiz.Fragments.Mapper fragmentsFieldMapper = new Quiz.Fragments.Mapper();

            public Mapper() {
            }

            public QuizCategoryWithQuizzes.Quiz map(ResponseReader reader) {
                // readConditional calls back with a type name and the reader. The result is cast
                // to Fragments and then null-checked by the Quiz constructor.
                return new Quiz(reader.readString($responseFields[0]), (Quiz.Fragments) reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Quiz.Fragments>() {
                    public Quiz.Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                }));
            }
        }

        /**
         * Wraps the QuizFragment parsed from the same JSON object as the quiz itself.
         */
        public static class Fragments {
            final QuizFragment quizFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(QuizFragment quizFragment) {
                // The constructor rejects a null quizFragment, so equals and hashCode call it
                // directly.
                this.quizFragment = Utils.checkNotNull(quizFragment, "quizFragment == null");
            }

            public QuizFragment quizFragment() {
                return this.quizFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (QuizCategoryWithQuizzes.Quiz.Fragments.this.quizFragment != null) {
                            QuizCategoryWithQuizzes.Quiz.Fragments.this.quizFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{quizFragment=" + this.quizFragment + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Equality is delegated entirely to QuizFragment.equals.
                    return this.quizFragment.equals(that.quizFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // For example, a quizFragment hashing to 0 gives h = 1000003, and one hashing
                    // to 1 gives 1000002.
                    h ^= this.quizFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<QuizCategoryWithQuizzes.Quiz.Fragments> {
                /**
                 * A single QuizFragment.Mapper is reused for every quiz this Mapper parses.
                 */
                final QuizFragment.Mapper quizFragmentFieldMapper = new QuizFragment.Mapper();

                public Mapper() {
                }

                public QuizCategoryWithQuizzes.Quiz.Fragments map(ResponseReader reader, String conditionalType) {
                    // QuizFragment is read from the same reader the quiz uses, so its fields come
                    // from the quiz object's own level.
                    QuizFragment quizFragment = this.quizFragmentFieldMapper.map(reader);
                    // A null result from the fragment mapper fails here with the quizFragment
                    // message, before the Fragments constructor runs.
                    return new Fragments((QuizFragment) Utils.checkNotNull(quizFragment, "quizFragment == null"));
                }
            }
        }
    }
}
