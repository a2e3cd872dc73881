/*
 * Holds one quiz entry read from a GraphQL response as immutable value objects, along with the
 * mappers that build them from Apollo's ResponseReader. QuizFragmentMapper.map reads
 * RESPONSE_FIELDS in index order. It reads scalar fields directly and hands the category, each
 * list entry and the selected option to nested readers. Each nested reader reads that object's
 * __typename and then reads a fragment through a field reader, giving a QuizCategory or a
 * QuizOptionFragment that is wrapped in a Fragments holder. A non-null __typename is required at
 * every level, and a Fragments holder rejects a null fragment. Each class caches its hashCode and
 * toString on first use, so the held data must not change after those calls.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

public final class QuizFragment {
    /**
     * The mapper reads these entries by position: 0 typename, 1 category, 2 explanation, 3
     * explanationPicture, 4 id, 5 picture, 6 question, 7 quizOptions, 8 resourceType, 9
     * selectedOption. Reordering or inserting entries shifts every read in QuizFragmentMapper.map.
     * The boolean argument marks a field optional, and __typename is the only required field.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("category", "category", null, true, Collections.emptyList()),
            ResponseField.forString("explanation", "explanation", null, true, Collections.emptyList()),
            ResponseField.forString("explanationPicture", "explanationPicture", null, true, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
            ResponseField.forString("question", "question", null, true, Collections.emptyList()),
            ResponseField.forList("quizOptions", "quizOptions", null, true, Collections.emptyList()),
            ResponseField.forString("resourceType", "resourceType", null, true, Collections.emptyList()),
            ResponseField.forObject("selectedOption", "selectedOption", null, true, Collections.emptyList())};
    /**
     * These three fields cache results for toString and hashCode. They are filled lazily, are not
     * part of the value, and are never compared by equals. They are volatile so another thread
     * sees a finished value once it is written.
     */
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    /**
     * __typename is the only field the constructor refuses as null, so equals and hashCode
     * dereference it without a check.
     */
    public final String __typename;

    public String __typename() {
      return this.__typename;
    }
    /**
     * Null when the response carries no category. equals and hashCode treat null as a value of its
     * own, and a null category adds 0 to the hash.
     */
    public final Category category;

    public Category category() {
      return this.category;
    }
    public final String explanation;

    public String explanation() {
      return this.explanation;
    }
    public final String explanationPicture;

    public String explanationPicture() {
      return this.explanationPicture;
    }
    public final String id;

    public String id() {
      return this.id;
    }
    public final String picture;

    public String picture() {
      return this.picture;
    }
    public final String question;

    public String question() {
      return this.question;
    }
    /**
     * The constructor stores the list reference it is given, without copying it. Because hashCode
     * is memoized, changing this list's contents after the first hashCode call leaves the cached
     * hash out of step with equals.
     */
    public final List<QuizOption> quizOptions;

    public List<QuizOption> quizOptions() {
      return this.quizOptions;
    }
    public final String resourceType;

    public String resourceType() {
      return this.resourceType;
    }
    public final SelectedOption selectedOption;

    public SelectedOption selectedOption() {
      return this.selectedOption;
    }

    /**
     * Only __typename is checked here. Every other argument may be null, which matches the
     * optional flags in RESPONSE_FIELDS.
     */
    public QuizFragment(String __typename, Category category, String explanation, String explanationPicture, String id, String picture, String question, List<QuizOption> quizOptions, String resourceType, SelectedOption selectedOption) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.category = category;
        this.explanation = explanation;
        this.explanationPicture = explanationPicture;
        this.id = id;
        this.picture = picture;
        this.question = question;
        this.quizOptions = quizOptions;
        this.resourceType = resourceType;
        this.selectedOption = selectedOption;
    }

    /**
     * Two fragments are equal when all ten fields match. The cached $toString and $hashCode fields
     * play no part in the comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuizFragment)) {
            return false;
        }
        QuizFragment quizFragment = (QuizFragment) obj;
        // Each nullable field matches when both sides are null, and otherwise uses that field's
        // own equals. For quizOptions this means the List equals, which compares elements in
        // order, so the same options in a different order do not match.
        if (!this.__typename.equals(quizFragment.__typename)
                || !(this.category == null ? quizFragment.category == null : this.category.equals(quizFragment.category))
                || !(this.explanation == null ? quizFragment.explanation == null : this.explanation.equals(quizFragment.explanation))
                || !(this.explanationPicture == null ? quizFragment.explanationPicture == null : this.explanationPicture.equals(quizFragment.explanationPicture))
                || !(this.id == null ? quizFragment.id == null : this.id.equals(quizFragment.id))
                || !(this.picture == null ? quizFragment.picture == null : this.picture.equals(quizFragment.picture))
                || !(this.question == null ? quizFragment.question == null : this.question.equals(quizFragment.question))
                || !(this.quizOptions == null ? quizFragment.quizOptions == null : this.quizOptions.equals(quizFragment.quizOptions))
                || !(this.resourceType == null ? quizFragment.resourceType == null : this.resourceType.equals(quizFragment.resourceType))
                || !(this.selectedOption == null ? quizFragment.selectedOption == null : this.selectedOption.equals(quizFragment.selectedOption))) {
            return false;
        }
        return true;
    }

    /**
     * The hash is computed once on the first call and then returned from the cache, so it is only
     * consistent with equals while the fields, including the list contents, stay unchanged.
     */
    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The chain starts by XORing the typename hash with 1000003, multiplying by 1000003,
            // then XORing in the category hash, or 0 when category is null. For example, a
            // typename hash of 0 with a null category gives 1000003 * 1000003, which wraps in int
            // arithmetic to -721379959.
            int hashCode = this.__typename.hashCode();
            Category category2 = this.category;
            int i = 0;
            int hashCode2 = (category2 != null ? category2.hashCode() : 0) ^ ((hashCode ^ 1000003) * 1000003);
            String str = this.explanation;
            // Each later field multiplies the running value by 1000003, wrapping silently on
            // overflow, and then XORs in that field's hash. A null field contributes 0. Because of
            // the multiply, moving a field to a different step changes the result for the same
            // data.
            int hashCode3 = (hashCode2 * 1000003) ^ (str != null ? str.hashCode() : 0);
            String str2 = this.explanationPicture;
            int hashCode4 = (hashCode3 * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
            String str3 = this.id;
            int hashCode5 = (hashCode4 * 1000003) ^ (str3 != null ? str3.hashCode() : 0);
            String str4 = this.picture;
            int hashCode6 = (hashCode5 * 1000003) ^ (str4 != null ? str4.hashCode() : 0);
            String str5 = this.question;
            int hashCode7 = (hashCode6 * 1000003) ^ (str5 != null ? str5.hashCode() : 0);
            List<QuizOption> list = this.quizOptions;
            int hashCode8 = (hashCode7 * 1000003) ^ (list != null ? list.hashCode() : 0);
            String str6 = this.resourceType;
            int hashCode9 = (hashCode8 * 1000003) ^ (str6 != null ? str6.hashCode() : 0);
            SelectedOption selectedOption2 = this.selectedOption;
            // The selectedOption hash, or 0 when it is null, is XORed onto hashCode9 directly,
            // without another multiply.
            if (selectedOption2 != null) {
                i = selectedOption2.hashCode();
            }
            // The hash is written before the flag. With both fields volatile, a thread that reads
            // the flag as true also sees the stored hash. Setting the flag first could let another
            // thread return the default 0. Two threads racing here compute and store the same
            // value.
            this.$hashCode = hashCode9 ^ i;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        // The string is built at most once per caller race, and concurrent callers may each build
        // an identical string. Nested objects contribute their own cached toString, and null
        // fields are appended as the text null.
        if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("QuizFragment{__typename=");
            builder.append(this.__typename);
            builder.append(", category=");
            builder.append(this.category);
            builder.append(", explanation=");
            builder.append(this.explanation);
            builder.append(", explanationPicture=");
            builder.append(this.explanationPicture);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(", picture=");
            builder.append(this.picture);
            builder.append(", question=");
            builder.append(this.question);
            builder.append(", quizOptions=");
            builder.append(this.quizOptions);
            builder.append(", resourceType=");
            builder.append(this.resourceType);
            builder.append(", selectedOption=");
            builder.append(this.selectedOption);
            builder.append("}");
            this.$toString = builder.toString();
        }
        return this.$toString;
    }

    /**
     * Category is the category object: its __typename plus a Fragments holder carrying the
     * QuizCategory fragment read from the same object.
     */
    public static final class Category {
        /**
         * Only index 0 is read here, by Mapper.map and by the inline reader in QuizFragmentMapper.
         * The fragment itself is read through Fragments.Mapper.RESPONSE_FIELDS instead.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        /**
         * fragments is stored without a null check. equals and hashCode below call methods on it
         * directly, so they need a non-null Fragments. Both mappers in this file always pass a
         * newly built one.
         */
        public Category(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Category{__typename=");
                builder.append(this.__typename);
                builder.append(", fragments=");
                builder.append(this.fragments);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Category)) {
                return false;
            }
            Category category = (Category) obj;
            // Equality requires the same typename and equal Fragments, which in turn compare the
            // wrapped QuizCategory.
            if (!this.__typename.equals(category.__typename) || !this.fragments.equals(category.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // This is the same multiply-XOR step as QuizFragment, applied to two values. With
                // both hashes 0 the result is 1000003 * 1000003, which wraps to -721379959.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Mapper builds a Category from a reader positioned on the category object.
         * QuizFragmentMapper does not call it; it repeats the same steps inline.
         */
        public static final class Mapper implements ResponseFieldMapper<Category> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final Category map(ResponseReader reader) {
                // The typename must be read from index 0 before the fragment, matching the order
                // of Category's constructor arguments.
                String typename = reader.readString(Category.RESPONSE_FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                // The fragment read goes through a QuizCategoryFieldReader built around this
                // mapper's Fragments.Mapper. Its result is cast to QuizCategory, so a result of
                // another type throws ClassCastException. A null result passes the cast but makes
                // the Fragments constructor throw NullPointerException.
                QuizCategory quizCategory = (QuizCategory) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new QuizCategoryFieldReader(mapper));
                Fragments fragments = new Fragments(quizCategory);
                return new Category(typename, fragments);
            }
        }

        /**
         * Fragments is a holder for the single QuizCategory fragment of a category. Its equality
         * and hash depend only on that fragment.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public final QuizCategory quizCategory;

            /**
             * The null check here is where a fragment the reader could not produce turns into a
             * NullPointerException while mapping.
             */
            public Fragments(QuizCategory quizCategory) {
                if (quizCategory == null) {
                    throw new NullPointerException("quizCategory == null");
                }
                this.quizCategory = quizCategory;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{quizCategory=");
                    builder.append(this.quizCategory);
                    builder.append("}");
                    this.$toString = builder.toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                if (!this.quizCategory.equals(((Fragments) obj).quizCategory)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // The hash is 1000003 XOR the fragment hash, so a fragment hash of 0 gives
                    // 1000003 and a fragment hash of 1 gives 1000002.
                    this.$hashCode = 1000003 ^ this.quizCategory.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * This Mapper reads the fragment alone, from a reader already positioned on the
             * category object, without reading the outer typename.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * RESPONSE_FIELDS holds a single fragment field keyed on __typename.
                 * Category.Mapper and QuizFragmentMapper both pass this entry to readFragment.
                 */
                public static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizCategory.QuizCategoryMapper quizCategoryFieldMapper = new QuizCategory.QuizCategoryMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    // This mapper passes itself to QuizCategoryFieldReader, which is the same
                    // pairing Category.Mapper uses with its fragmentsFieldMapper.
                    QuizCategory quizCategory = (QuizCategory) reader.readFragment(RESPONSE_FIELDS[0], new QuizCategoryFieldReader(this));
                    return new Fragments(quizCategory);
                }
            }
        }
    }

    /**
     * The top-level mapper keeps one sub-mapper per nested object type, each created once with the
     * mapper and shared by every map call on it.
     */
    public static final class QuizFragmentMapper implements ResponseFieldMapper<QuizFragment> {
        public final Category.Mapper categoryFieldMapper = new Category.Mapper();
        public final QuizOption.Mapper quizOptionFieldMapper = new QuizOption.Mapper();
        public final SelectedOption.Mapper selectedOptionFieldMapper = new SelectedOption.Mapper();

        /**
         * Fields are read strictly in RESPONSE_FIELDS index order, 0 through 9. The results are
         * passed to the constructor in that same order.
         */
        @Override
        public final QuizFragment map(ResponseReader reader) {
            ResponseField[] fields = QuizFragment.RESPONSE_FIELDS;
            String typename = reader.readString(fields[0]);
            // This reader repeats Category.Mapper.map step for step, using the fragments mapper
            // held by categoryFieldMapper instead of calling map. Any change to one of them has to
            // be made in the other, or categories read here and through Category.Mapper will
            // differ.
            Category category = reader.readObject(fields[1], new ResponseReader.ObjectReader<Category>() {
                @Override
                public final Category read(ResponseReader objectReader) {
                    Category.Mapper mapper = QuizFragmentMapper.this.categoryFieldMapper;
                    // The inner typename comes from Category.RESPONSE_FIELDS, not from
                    // QuizFragment's table, because objectReader is positioned inside the category
                    // object.
                    String categoryTypename = objectReader.readString(Category.RESPONSE_FIELDS[0]);
                    Category.Fragments.Mapper fragmentsMapper = mapper.fragmentsFieldMapper;
                    QuizCategory quizCategory = (QuizCategory) objectReader.readFragment(Category.Fragments.Mapper.RESPONSE_FIELDS[0], new QuizCategoryFieldReader(fragmentsMapper));
                    Category.Fragments fragments = new Category.Fragments(quizCategory);
                    return new Category(categoryTypename, fragments);
                }
            });
            String explanation = reader.readString(fields[2]);
            String explanationPicture = reader.readString(fields[3]);
            // The cast requires fields[4] to stay the entry built with CustomType.ID. If
            // RESPONSE_FIELDS is reordered, this line fails with a ClassCastException, and every
            // other read here picks up the wrong field.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
            String picture = reader.readString(fields[5]);
            String question = reader.readString(fields[6]);
            // Each list entry is read as an object and handed to quizOptionFieldMapper.map. That
            // method reads its fragment through QuizFragmentOptionReader, while the selected
            // option below uses QuizFragmentOptionAltReader.
            List<QuizOption> quizOptions = reader.readList(fields[7], new ResponseReader.ListReader<QuizOption>() {
                @Override
                public final QuizOption read(ResponseReader.ListItemReader item) {
                    return item.readObject((ResponseReader.ObjectReader<QuizOption>) reader -> QuizFragmentMapper.this.quizOptionFieldMapper.map(reader));
                }
            });
            String resourceType = reader.readString(fields[8]);
            // This reader repeats SelectedOption.Mapper.map step for step, including its use of
            // QuizFragmentOptionAltReader. The two copies have to be kept in step.
            SelectedOption selectedOption = reader.readObject(fields[9], new ResponseReader.ObjectReader<SelectedOption>() {
                @Override
                public final SelectedOption read(ResponseReader objectReader) {
                    SelectedOption.Mapper mapper = QuizFragmentMapper.this.selectedOptionFieldMapper;
                    String optionTypename = objectReader.readString(SelectedOption.RESPONSE_FIELDS[0]);
                    SelectedOption.Fragments.Mapper fragmentsMapper = mapper.fragmentsFieldMapper;
                    // The result is cast to QuizOptionFragment. A null fragment passes the cast
                    // but makes the SelectedOption.Fragments constructor throw
                    // NullPointerException, which aborts the whole map call.
                    QuizOptionFragment quizOptionFragment = (QuizOptionFragment) objectReader.readFragment(SelectedOption.Fragments.Mapper.RESPONSE_FIELDS[0], new QuizFragmentOptionAltReader(fragmentsMapper));
                    SelectedOption.Fragments fragments = new SelectedOption.Fragments(quizOptionFragment);
                    return new SelectedOption(optionTypename, fragments);
                }
            });
            // The argument order matches the constructor's parameter order. Swapping two adjacent
            // String arguments would still compile but would store them under the wrong names.
            return new QuizFragment(typename, category, explanation, explanationPicture, id, picture, question, quizOptions, resourceType, selectedOption);
        }
    }

    /**
     * SelectedOption has the same shape as Category but wraps a QuizOptionFragment. It is read
     * through QuizFragmentOptionAltReader.
     */
    public static final class SelectedOption {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        /**
         * As with Category, fragments is not null-checked. equals and hashCode rely on it being
         * non-null, and both mappers always supply a new Fragments.
         */
        public SelectedOption(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("SelectedOption{__typename=");
                builder.append(this.__typename);
                builder.append(", fragments=");
                builder.append(this.fragments);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SelectedOption)) {
                return false;
            }
            SelectedOption selectedOption = (SelectedOption) obj;
            // Equality requires the same typename and equal Fragments, meaning equal wrapped
            // QuizOptionFragment values.
            if (!this.__typename.equals(selectedOption.__typename) || !this.fragments.equals(selectedOption.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // For example, a typename hash of 0 and a fragments hash of 0 give 1000003 *
                // 1000003, which wraps to -721379959.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Mapper reads the typename, then the option fragment through QuizFragmentOptionAltReader
         * built around fragmentsFieldMapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SelectedOption> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final SelectedOption map(ResponseReader reader) {
                String typename = reader.readString(SelectedOption.RESPONSE_FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                // The cast to QuizOptionFragment throws ClassCastException on any other result
                // type. A null result fails later in the Fragments constructor.
                QuizOptionFragment quizOptionFragment = (QuizOptionFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new QuizFragmentOptionAltReader(mapper));
                Fragments fragments = new Fragments(quizOptionFragment);
                return new SelectedOption(typename, fragments);
            }
        }

        /**
         * Fragments holds the single QuizOptionFragment of a selected option. Its hash is 1000003
         * XOR the fragment hash.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public final QuizOptionFragment quizOptionFragment;

            public QuizOptionFragment quizOptionFragment() {
              return this.quizOptionFragment;
            }

            /**
             * A null fragment is rejected here, so a Fragments instance always holds a fragment
             * that equals and hashCode can dereference.
             */
            public Fragments(QuizOptionFragment quizOptionFragment) {
                if (quizOptionFragment == null) {
                    throw new NullPointerException("quizOptionFragment == null");
                }
                this.quizOptionFragment = quizOptionFragment;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{quizOptionFragment=");
                    builder.append(this.quizOptionFragment);
                    builder.append("}");
                    this.$toString = builder.toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                if (!this.quizOptionFragment.equals(((Fragments) obj).quizOptionFragment)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.quizOptionFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * This is the fragment-only mapper for a selected option. It passes itself to
             * QuizFragmentOptionAltReader, as SelectedOption.Mapper does with its
             * fragmentsFieldMapper.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizOptionFragment.QuizOptionFragmentMapper quizOptionFragmentFieldMapper = new QuizOptionFragment.QuizOptionFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    // This uses the same fragment field entry as the other two selected-option
                    // read paths, so all three locate the fragment the same way.
                    QuizOptionFragment quizOptionFragment = (QuizOptionFragment) reader.readFragment(RESPONSE_FIELDS[0], new QuizFragmentOptionAltReader(this));
                    return new Fragments(quizOptionFragment);
                }
            }
        }
    }

    /**
     * QuizOption has the same structure as SelectedOption and also wraps a QuizOptionFragment. Its
     * fragment is read through QuizFragmentOptionReader rather than the Alt reader.
     */
    public static final class QuizOption {
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }

        /**
         * fragments must be non-null for equals and hashCode to work. QuizOption.Mapper always
         * passes a newly built Fragments.
         */
        public QuizOption(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("QuizOption{__typename=");
                builder.append(this.__typename);
                builder.append(", fragments=");
                builder.append(this.fragments);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof QuizOption)) {
                return false;
            }
            QuizOption quizOption = (QuizOption) obj;
            // Two options are equal when their typenames match and their wrapped fragments are
            // equal. The list comparison in QuizFragment.equals applies this check element by
            // element.
            if (!this.__typename.equals(quizOption.__typename) || !this.fragments.equals(quizOption.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * QuizFragmentMapper calls this Mapper once per list entry, with a reader positioned on
         * that entry's object.
         */
        public static final class Mapper implements ResponseFieldMapper<QuizOption> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public final QuizOption map(ResponseReader reader) {
                String typename = reader.readString(QuizOption.RESPONSE_FIELDS[0]);
                Fragments.Mapper mapper = this.fragmentsFieldMapper;
                // QuizFragmentOptionReader is used here, while SelectedOption uses
                // QuizFragmentOptionAltReader. Swapping the two changes which reader handles list
                // entries and which handles the selected option.
                QuizOptionFragment quizOptionFragment = (QuizOptionFragment) reader.readFragment(Fragments.Mapper.RESPONSE_FIELDS[0], new QuizFragmentOptionReader(mapper));
                Fragments fragments = new Fragments(quizOptionFragment);
                return new QuizOption(typename, fragments);
            }
        }

        /**
         * Fragments holds the QuizOptionFragment of one list entry. The constructor rejects null,
         * and equality and the hash depend on that fragment alone.
         */
        public static final class Fragments {
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public final QuizOptionFragment quizOptionFragment;

            public QuizOptionFragment quizOptionFragment() {
              return this.quizOptionFragment;
            }

            public Fragments(QuizOptionFragment quizOptionFragment) {
                if (quizOptionFragment == null) {
                    throw new NullPointerException("quizOptionFragment == null");
                }
                this.quizOptionFragment = quizOptionFragment;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{quizOptionFragment=");
                    builder.append(this.quizOptionFragment);
                    builder.append("}");
                    this.$toString = builder.toString();
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                if (!this.quizOptionFragment.equals(((Fragments) obj).quizOptionFragment)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.quizOptionFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * This is the fragment-only mapper for a list entry. Its RESPONSE_FIELDS entry matches
             * the other Fragments mappers, and it differs from SelectedOption's only in the field
             * reader it builds.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final QuizOptionFragment.QuizOptionFragmentMapper quizOptionFragmentFieldMapper = new QuizOptionFragment.QuizOptionFragmentMapper();

                @Override
                public final Fragments map(ResponseReader reader) {
                    // This mapper passes itself to QuizFragmentOptionReader, mirroring
                    // QuizOption.Mapper. The cast and the null check behave the same way as in the
                    // other read paths.
                    QuizOptionFragment quizOptionFragment = (QuizOptionFragment) reader.readFragment(RESPONSE_FIELDS[0], new QuizFragmentOptionReader(this));
                    return new Fragments(quizOptionFragment);
                }
            }
        }
    }
}
