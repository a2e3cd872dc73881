/*
 * Describes one GraphQL query that takes no variables, and turns its JSON response into a tree of
 * value objects. The outer class supplies the query text, name, identifier and empty variables. It
 * builds request bodies through OperationRequestBodyComposer and parses responses through
 * SimpleOperationResponseParser, which uses the mapper from responseFieldMapper. Parsing runs top
 * down: DataMapper reads dailyPlanMerged, DailyPlanMergedMapper reads its list,
 * DayPartsActionMapper reads each part and its two action lists, and each Action or MoreAction
 * hands its fragment to DayPartActionMerged's mapper. Each value class caches its hashCode and
 * toString on first use, so its contents must not change afterwards.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartActionMerged;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class DailyPlanMergedActionsQuery implements Query<DailyPlanMergedActionsQuery.Data, DailyPlanMergedActionsQuery.Data, Operation.Variables> {
    /**
     * Assigned once in the static block further down; name() returns this one shared instance on
     * every call.
     */
    public static final OperationName OPERATION_NAME;
    /**
     * The query spreads dayPartActionMerged into both actions and moreActions, and that fragment
     * spreads dimensionFragment and actionContentFragment, so all three fragment definitions must
     * stay in this text for the document to be valid GraphQL. minify runs once during class
     * initialization, and queryDocument and the request composer reuse its result.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query DailyPlanMergedActions {\n  dailyPlanMerged {\n    __typename\n    dayPartsActions {\n      __typename\n      id\n      name\n      actions {\n        __typename\n        ...dayPartActionMerged\n      }\n      moreActions {\n        __typename\n        ...dayPartActionMerged\n      }\n    }\n  }\n}\nfragment dayPartActionMerged on ActionMergedType {\n  __typename\n  id\n  title\n  subtitle\n  goal\n  reason\n  selected\n  image\n  tips\n  dimensions {\n    __typename\n    ...dimensionFragment\n  }\n  content {\n    __typename\n    ...actionContentFragment\n  }\n}\nfragment dimensionFragment on ResourceDimensionOptionsType {\n  __typename\n  name\n  value\n}\nfragment actionContentFragment on ActionContentType {\n  __typename\n  duration\n  id\n  image\n  subtitle\n  title\n  trailer {\n    __typename\n    portrait\n    landscape\n  }\n  free\n  favourite\n}");

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is built on each call; each mapper keeps its child mappers in fields,
        // so one parse reuses them across all list items instead of creating one per element.
        return new Data.DataMapper();
    }

    @Override
    public final String operationId() {
        // Returned as a constant string; nothing in this class derives it from QUERY_DOCUMENT at
        // run time.
        return "fb12e60270dd16fee8106ea9a5583c9942287f8f165cc7e3144094736e1a3fba";
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final DailyPlanMergedActionsQuery.Data wrapData(DailyPlanMergedActionsQuery.Data data) {
        // The cast has no effect because the parameter is already Data; the same instance comes
        // back unchanged.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // The query text declares no variables, so the shared empty set is returned and the
        // request body carries none.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The composer takes the two flags first and the adapters last.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    static {
        // The anonymous OperationName returns the operation name that follows the query keyword in
        // QUERY_DOCUMENT.
        OPERATION_NAME = new OperationName() {
            @Override
            public final String name() {
                return "DailyPlanMergedActions";
            }
        };
    }

    /**
     * Root of the parsed result, holding the single dailyPlanMerged object, which may be null
     * because its field is declared optional.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Field definitions that DataMapper reads by index; index 0 is the only entry.
         */
        public static final ResponseField[] $responseFields;
        public final DailyPlanMerged dailyPlanMerged;

        public DailyPlanMerged dailyPlanMerged() {
          return this.dailyPlanMerged;
        }
        /**
         * The hash and its flag are both volatile and the flag is written after the value, so a
         * thread that sees the flag set also sees the stored hash. Two threads may both compute
         * it, and they get the same number as long as the contents are unchanged.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Built on the first toString call and reused after that, so changes made later inside
         * dailyPlanMerged would not appear in it.
         */
        public transient volatile String $toString;

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{dailyPlanMerged=" + this.dailyPlanMerged + "}";
            }
            return this.$toString;
        }

        public Data(DailyPlanMerged dailyPlanMerged) {
            this.dailyPlanMerged = dailyPlanMerged;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two Data objects are equal when their dailyPlanMerged values are both null or are
            // equal; an object of any other type is never equal.
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                DailyPlanMerged dailyPlanMerged2 = ((Data) obj).dailyPlanMerged;
                if (this.dailyPlanMerged == null) {
                    if (dailyPlanMerged2 != null) {
                        equal = false;
                    }
                } else if (!this.dailyPlanMerged.equals(dailyPlanMerged2)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With dailyPlanMerged null, the result is 0 ^ 1000003 = 1000003; otherwise the
                // child's hash is XORed with the same constant.
                this.$hashCode = (this.dailyPlanMerged == null ? 0 : this.dailyPlanMerged.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Kept in a field so that one DailyPlanMergedMapper serves every read made through
             * this DataMapper.
             */
            public final DailyPlanMerged.DailyPlanMergedMapper dailyPlanMergedReader = new DailyPlanMerged.DailyPlanMergedMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Reads the object described at index 0 and hands the nested object's reader to
                // dailyPlanMergedReader; the field is declared optional, and the Data constructor
                // accepts null.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<DailyPlanMerged>() {
                    @Override
                    public DailyPlanMerged read(ResponseReader reader) {
                        return dailyPlanMergedReader.map(reader);
                    }
                }));
            }
        }

        static {
            // The fourth argument, true, marks the field optional; the arguments map is null
            // because the query passes no arguments to dailyPlanMerged.
            $responseFields = new ResponseField[]{ResponseField.forObject("dailyPlanMerged", "dailyPlanMerged", null, true, Collections.emptyList())};
        }
    }

    /**
     * Holds the list of day parts; __typename is required, and dayPartsActions may be null.
     */
    public static final class DailyPlanMerged {
        public static final ResponseField[] $responseFields;
        public final List<DayPartsAction> dayPartsActions;

        public List<DayPartsAction> dayPartsActions() {
          return this.dayPartsActions;
        }
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "DailyPlanMerged{__typename=" + this.__typename + ", dayPartsActions=" + this.dayPartsActions + "}";
            }
            return this.$toString;
        }

        public DailyPlanMerged(String __typename, List<DayPartsAction> dayPartsActions) {
            // __typename is the only checked field; because it can never be null, equals and
            // hashCode call methods on it without a null test.
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.dayPartsActions = dayPartsActions;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof DailyPlanMerged) {
                DailyPlanMerged dailyPlanMerged = (DailyPlanMerged) obj;
                // __typename is compared first and returns early on a mismatch; the list is then
                // compared with List.equals, which compares elements pairwise in order.
                if (!this.__typename.equals(dailyPlanMerged.__typename)) {
                    return false;
                }
                if (this.dayPartsActions == null) {
                    if (dailyPlanMerged.dayPartsActions != null) {
                        equal = false;
                    }
                } else if (!this.dayPartsActions.equals(dailyPlanMerged.dayPartsActions)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each step XORs a field's hash into the running value and multiplies by 1000003,
                // and int overflow wraps silently. A null list adds 0, so the result is then just
                // (1000003 ^ typenameHash) * 1000003.
                this.$hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                this.$hashCode = (this.dayPartsActions == null ? 0 : this.dayPartsActions.hashCode()) ^ this.$hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DailyPlanMergedMapper implements ResponseFieldMapper<DailyPlanMerged> {
            /**
             * One DayPartsActionMapper is shared by every element of the list read through this
             * mapper.
             */
            public final DayPartsAction.DayPartsActionMapper dayPartsActionMapper = new DayPartsAction.DayPartsActionMapper();

            @Override
            public final DailyPlanMerged map(ResponseReader responseReader) {
                // Java evaluates arguments left to right, so __typename at index 0 is read before
                // the list at index 1, matching the constructor's parameter order. Each list
                // element is read as a nested object and mapped by dayPartsActionMapper.
                return new DailyPlanMerged(responseReader.readString($responseFields[0]), responseReader.readList($responseFields[1], new ResponseReader.ListReader<DayPartsAction>() {
                    @Override
                    public DayPartsAction read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<DayPartsAction>() {
                            @Override
                            public DayPartsAction read(ResponseReader reader) {
                                return dayPartsActionMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        static {
            // The index order must match the reads in DailyPlanMergedMapper: 0 is the required
            // __typename and 1 is the optional dayPartsActions list.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("dayPartsActions", "dayPartsActions", null, true, Collections.emptyList())};
        }
    }

    /**
     * One part of the day, with its id, name and two action lists whose elements both carry the
     * same dayPartActionMerged fragment.
     */
    public static final class DayPartsAction {
        public static final ResponseField[] $responseFields;
        public final List<Action> actions;

        public List<Action> actions() {
          return this.actions;
        }
        /**
         * Filled through the ID custom type and cast to String in DayPartsActionMapper.
         */
        public final String id;

        public String id() {
          return this.id;
        }
        public final List<MoreAction> moreActions;

        public List<MoreAction> moreActions() {
          return this.moreActions;
        }
        public final String name;

        public String name() {
          return this.name;
        }
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "DayPartsAction{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", actions=" + this.actions + ", moreActions=" + this.moreActions + "}";
            }
            return this.$toString;
        }

        public DayPartsAction(String __typename, String id, String name, List<Action> actions, List<MoreAction> moreActions) {
            // Only __typename is checked; id, name and both lists may be null, matching the
            // optional flags in $responseFields.
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.id = id;
            this.name = name;
            this.actions = actions;
            this.moreActions = moreActions;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof DayPartsAction) {
                DayPartsAction dayPartsAction = (DayPartsAction) obj;
                // Fields are checked in the same order that hashCode mixes them: __typename, id,
                // name, actions, then moreActions. The method returns false at the first mismatch,
                // and a null field matches only null.
                if (!this.__typename.equals(dayPartsAction.__typename)) {
                    return false;
                }
                if (this.id == null) {
                    if (dayPartsAction.id != null) {
                        return false;
                    }
                } else if (!this.id.equals(dayPartsAction.id)) {
                    return false;
                }
                if (this.name == null) {
                    if (dayPartsAction.name != null) {
                        return false;
                    }
                } else if (!this.name.equals(dayPartsAction.name)) {
                    return false;
                }
                if (this.actions == null) {
                    if (dayPartsAction.actions != null) {
                        return false;
                    }
                } else if (!this.actions.equals(dayPartsAction.actions)) {
                    return false;
                }
                if (this.moreActions == null) {
                    if (dayPartsAction.moreActions != null) {
                        equal = false;
                    }
                } else if (!this.moreActions.equals(dayPartsAction.moreActions)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Worked case: with id, name and both lists null, every XOR adds 0, so the result
                // is (1000003 ^ t) multiplied by 1000003 four times and wrapped to int, where t is
                // the hash of __typename. The last field is XORed in without a final multiply.
                this.$hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                this.$hashCode = ((this.id == null ? 0 : this.id.hashCode()) ^ this.$hashCode) * 1000003;
                this.$hashCode = ((this.name == null ? 0 : this.name.hashCode()) ^ this.$hashCode) * 1000003;
                this.$hashCode = ((this.actions == null ? 0 : this.actions.hashCode()) ^ this.$hashCode) * 1000003;
                this.$hashCode = (this.moreActions == null ? 0 : this.moreActions.hashCode()) ^ this.$hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DayPartsActionMapper implements ResponseFieldMapper<DayPartsAction> {
            /**
             * Separate mappers for the two lists, each one reused for every element of its list.
             */
            public final Action.ActionMapper actionReader = new Action.ActionMapper();
            public final MoreAction.MoreActionMapper moreActionReader = new MoreAction.MoreActionMapper();

            @Override
            public final DayPartsAction map(ResponseReader responseReader) {
                // The id is read with readCustomType through the CustomType.ID adapter and cast to
                // String, so the adapter in use for ID has to produce a String. The reads run left
                // to right through indexes 0 to 4, in the same order as the constructor's
                // parameters.
                return new DayPartsAction(responseReader.readString($responseFields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), responseReader.readString($responseFields[2]), responseReader.readList($responseFields[3], new ResponseReader.ListReader<Action>() {
                    @Override
                    public Action read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Action>() {
                            @Override
                            public Action read(ResponseReader reader) {
                                return DayPartsActionMapper.this.actionReader.map(reader);
                            }
                        });
                    }
                }), responseReader.readList($responseFields[4], new ResponseReader.ListReader<MoreAction>() {
                    @Override
                    public MoreAction read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<MoreAction>() {
                            @Override
                            public MoreAction read(ResponseReader reader) {
                                return DayPartsActionMapper.this.moreActionReader.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        static {
            // Index 1 must remain a custom-type field, because DayPartsActionMapper casts that
            // entry to ResponseField.CustomTypeField.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forList("actions", "actions", null, true, Collections.emptyList()), ResponseField.forList("moreActions", "moreActions", null, true, Collections.emptyList())};
        }
    }

    /**
     * Wraps one element of the actions list: its __typename plus the data of the
     * dayPartActionMerged fragment.
     */
    public static final class Action {
        public static final ResponseField[] $responseFields;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Action{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public Action(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Action) {
                Action action = (Action) obj;
                // __typename and fragments are compared together. fragments is dereferenced
                // directly, which relies on the object being built with a non-null Fragments, as
                // ActionMapper always does.
                if (!(this.__typename.equals(action.__typename) && this.fragments.equals(action.fragments))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                // Like the other classes, the hash is (1000003 ^ typenameHash) * 1000003, then
                // XORed with the hash of fragments.
                this.$hashCode = this.fragments.hashCode() ^ this.$hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class ActionMapper implements ResponseFieldMapper<Action> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action map(ResponseReader responseReader) {
                // The same ResponseReader goes to the fragments mapper, so the fragment's fields
                // are read from the same JSON object as __typename, not from a nested one.
                return new Action(responseReader.readString($responseFields[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Holds the fragment data spread into one action; the fragment is required.
         */
        public static final class Fragments {
            public final DayPartActionMerged dayPartActionMerged;

            public DayPartActionMerged dayPartActionMerged() {
              return this.dayPartActionMerged;
            }
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public transient volatile String $toString;

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{dayPartActionMerged=" + this.dayPartActionMerged + "}";
                }
                return this.$toString;
            }

            public Fragments(DayPartActionMerged dayPartActionMerged) {
                // If readFragment yields null, this constructor throws NullPointerException, and
                // the exception propagates out of Mapper.map and the enclosing mappers.
                if (dayPartActionMerged == null) {
                    throw new NullPointerException("dayPartActionMerged == null");
                }
                this.dayPartActionMerged = dayPartActionMerged;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dayPartActionMerged.equals(((Fragments) obj).dayPartActionMerged);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // The fragment's hash XORed with 1000003, computed once and then cached.
                    this.$hashCode = this.dayPartActionMerged.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] $responseFields;
                /**
                 * Mapper from the fragment package that reads the fragment's own fields.
                 */
                public final DayPartActionMerged.DayPartActionMergedMapper dayPartActionMergedFieldMapper = new DayPartActionMerged.DayPartActionMergedMapper();

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // readFragment uses the __typename entry at index 0 of this mapper's own field
                    // list and passes a reader for the current object on to
                    // dayPartActionMergedFieldMapper.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DayPartActionMerged>() {
                        @Override
                        public DayPartActionMerged read(ResponseReader reader) {
                            return dayPartActionMergedFieldMapper.map(reader);
                        }
                    }));
                }

                static {
                    $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }
        }

        static {
            // ActionMapper reads only index 0, the required __typename string.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }
    }

    /**
     * Same shape and behavior as Action, used for the elements of moreActions, so the two lists
     * keep separate element types.
     */
    public static final class MoreAction {
        public static final ResponseField[] $responseFields;
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final String __typename;

        public String __typename() {
          return this.__typename;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "MoreAction{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public MoreAction(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof MoreAction) {
                MoreAction moreAction = (MoreAction) obj;
                // Equal only when both __typename and fragments are equal; fragments is
                // dereferenced directly, as in Action.
                if (!(this.__typename.equals(moreAction.__typename) && this.fragments.equals(moreAction.fragments))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                this.$hashCode = this.fragments.hashCode() ^ this.$hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class MoreActionMapper implements ResponseFieldMapper<MoreAction> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final MoreAction map(ResponseReader responseReader) {
                // As in ActionMapper, the fragment data is read from the same object as
                // __typename.
                return new MoreAction(responseReader.readString($responseFields[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        public static final class Fragments {
            public final DayPartActionMerged dayPartActionMerged;

            public DayPartActionMerged dayPartActionMerged() {
              return this.dayPartActionMerged;
            }
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public transient volatile String $toString;

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{dayPartActionMerged=" + this.dayPartActionMerged + "}";
                }
                return this.$toString;
            }

            /**
             * A null fragment result ends the parse with NullPointerException, as it does for
             * Action.
             */
            public Fragments(DayPartActionMerged dayPartActionMerged) {
                if (dayPartActionMerged == null) {
                    throw new NullPointerException("dayPartActionMerged == null");
                }
                this.dayPartActionMerged = dayPartActionMerged;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dayPartActionMerged.equals(((Fragments) obj).dayPartActionMerged);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = this.dayPartActionMerged.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] $responseFields;
                public final DayPartActionMerged.DayPartActionMergedMapper dayPartActionMergedFieldMapper = new DayPartActionMerged.DayPartActionMergedMapper();

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // Reads the fragment through index 0 of this mapper's own field list and maps
                    // it with dayPartActionMergedFieldMapper.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DayPartActionMerged>() {
                        @Override
                        public DayPartActionMerged read(ResponseReader reader) {
                            return dayPartActionMergedFieldMapper.map(reader);
                        }
                    }));
                }

                static {
                    $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }
        }

        static {
            // MoreActionMapper reads only index 0, the required __typename string.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON from source and builds the Data tree through the mapper
    // from responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true request no automatic persisted query and include the query document
    // in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the one-argument overload, using ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
