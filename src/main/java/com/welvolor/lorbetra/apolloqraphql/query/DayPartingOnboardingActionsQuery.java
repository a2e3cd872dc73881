/*
 * Defines a GraphQL query with no variables that fetches every day-part with its id, its name and
 * two lists of actions, and reads each action through the shared dayPartAction fragment. The
 * static block builds the query text once at class load and minifies it. The request body comes
 * from OperationRequestBodyComposer. The parse overloads hand this operation to
 * SimpleOperationResponseParser, and responseFieldMapper supplies the DataMapper that starts the
 * read. DataMapper reads the top-level list, AllDayPartsActionMapper reads each entry's scalars
 * and its actions and moreActions lists, and ActionMapper and MoreActionMapper read the type name
 * and then the fragment. Every result object is immutable and caches its hash code and string form
 * on first use.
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

import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class DayPartingOnboardingActionsQuery implements Query<DayPartingOnboardingActionsQuery.Data, DayPartingOnboardingActionsQuery.Data, Operation.Variables> {
    /**
     * Assigned exactly once, in the static block below, and returned by queryDocument() for every
     * instance.
     */
    public static final String queryDocument;

    static {
        // The operation declares no variables, which is why variables() returns EMPTY_VARIABLES.
        // The fragment definitions are appended after the operation because its selections spread
        // them, and a GraphQL document that spreads a fragment it does not define is invalid.
        StringBuilder stringBuilder = new StringBuilder("query DayPartingOnboardingActions {\n");
        stringBuilder.append("  allDayPartsActions {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    id\n");
        stringBuilder.append("    name\n");
        stringBuilder.append("    actions {\n");
        stringBuilder.append("      __typename\n");
        stringBuilder.append("      ...dayPartAction\n");
        stringBuilder.append("    }\n");
        stringBuilder.append("    moreActions {\n");
        stringBuilder.append("      __typename\n");
        stringBuilder.append("      ...dayPartAction\n");
        stringBuilder.append("    }\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("}\n");
        // dayPartAction itself spreads dimensionFragment and actionContentFragment, so those two
        // definitions must be appended too. Removing any of the three leaves an undefined spread.
        stringBuilder.append("fragment dayPartAction on ActionType {\n");
        stringBuilder.append("  __typename\n");
        stringBuilder.append("  id\n");
        stringBuilder.append("  title\n");
        stringBuilder.append("  subtitle\n");
        stringBuilder.append("  goal\n");
        stringBuilder.append("  reason\n");
        stringBuilder.append("  image\n");
        stringBuilder.append("  tips\n");
        stringBuilder.append("  dimensions {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    ...dimensionFragment\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("  content {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    ...actionContentFragment\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("}\n");
        stringBuilder.append("fragment dimensionFragment on ResourceDimensionOptionsType {\n");
        stringBuilder.append("  __typename\n");
        stringBuilder.append("  name\n");
        stringBuilder.append("  value\n");
        stringBuilder.append("}\n");
        stringBuilder.append("fragment actionContentFragment on ActionContentType {\n");
        stringBuilder.append("  __typename\n");
        stringBuilder.append("  duration\n");
        stringBuilder.append("  id\n");
        stringBuilder.append("  image\n");
        stringBuilder.append("  subtitle\n");
        stringBuilder.append("  title\n");
        stringBuilder.append("  trailer {\n");
        stringBuilder.append("    __typename\n");
        stringBuilder.append("    portrait\n");
        stringBuilder.append("    landscape\n");
        stringBuilder.append("  }\n");
        stringBuilder.append("  free\n");
        stringBuilder.append("  favourite\n");
        stringBuilder.append("}");
        // Minification runs once when the class loads, and the minified text is what the request
        // body carries when the document is included.
        queryDocument = QueryDocumentMinifier.minify(stringBuilder.toString());
    }

    /**
     * One shared instance for every query object. Its name matches the operation name written in
     * the query text.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public final String name() {
            return "DayPartingOnboardingActions";
        }
    };

    @Override
    public final String operationId() {
        // A fixed string returned unchanged on every call.
        return "696b0d18f4cb2966d219ccb1344160f097e813f799a85b96ac145aa6f2524bab";
    }

    @Override
    public final Operation.Variables variables() {
        // No variables are declared in the query, so the shared empty instance is returned.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    @Override
    public final String queryDocument() {
        return queryDocument;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is built on each call. Each mapper creates its own child mappers in field
        // initializers, so calls share no mapper state.
        return new Data.DataMapper();
    }

    @Override
    public final DayPartingOnboardingActionsQuery.Data wrapData(DayPartingOnboardingActionsQuery.Data data) {
        // Data is both the raw and the wrapped data type of this Query, so wrapping returns the
        // argument unchanged.
        return (Data) data;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The two flags are passed through as given. The shorter overloads at the end of the class
        // pass false for autoPersistQueries and true for withQueryDocument.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The root of a parsed response. It holds the required allDayPartsActions list, and the
     * constructor rejects null.
     */
    public static final class Data implements Operation.Data {
        // Apollo 2.5 asks every Data for a marshaller; the app writes no response back (no store)
        @Override
        public ResponseFieldMarshaller marshaller() {
          throw new UnsupportedOperationException("Data is read-only");
        }

        /**
         * Assigned in the static block at the end of this class. Index 0 describes
         * allDayPartsActions and is what DataMapper reads.
         */
        public static final ResponseField[] FIELDS;
        /**
         * Together with hashCodeComputed this caches hashCode(). The fields are transient, so they
         * are excluded from Java serialization, and volatile, so a value written by one thread is
         * visible to others.
         */
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        /**
         * Filled on the first toString() call and returned unchanged afterwards.
         */
        public transient volatile String toStringValue;
        public final List<AllDayPartsAction> allDayPartsActions;

        public List<AllDayPartsAction> allDayPartsActions() {
          return this.allDayPartsActions;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final AllDayPartsAction.AllDayPartsActionMapper allDayPartsActionMapper = new AllDayPartsAction.AllDayPartsActionMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Each list item is built through an AllDayPartsActionContextReader constructed
                // around this mapper. The raw list goes straight to the constructor, so a null
                // result throws NullPointerException there.
                List list = responseReader.readList(Data.FIELDS[0], new AllDayPartsActionContextReader(this));
                return new Data(list);
            }
        }

        /**
         * The list reference is stored as given, without a copy, so later changes to it show
         * through allDayPartsActions().
         */
        public Data(List<AllDayPartsAction> allDayPartsActions) {
            if (allDayPartsActions == null) {
                throw new NullPointerException("allDayPartsActions == null");
            }
            this.allDayPartsActions = allDayPartsActions;
        }

        @Override
        public final String toString() {
            // Built once. Because the list is not copied, a list changed after the first call is
            // not reflected in the cached string.
            if (this.toStringValue == null) {
                this.toStringValue = new StringBuilder("Data{allDayPartsActions=").append(this.allDayPartsActions).append("}").toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality rests only on the list, so two Data objects are equal when their lists hold
            // equal elements in the same order.
            return obj == this ? true : !(obj instanceof Data) ? false : this.allDayPartsActions.equals(((Data) obj).allDayPartsActions);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: for an empty list, List.hashCode() is 1, so the cached value is 1 ^
                // 1000003 = 1000002.
                this.hashCodeValue = this.allDayPartsActions.hashCode() ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        static {
            ResponseField[] fields = new ResponseField[1];
            // Arguments null, optional false, no conditions. The field is non-nullable, which
            // matches the constructor's null check.
            fields[0] = ResponseField.forList("allDayPartsActions", "allDayPartsActions", null, false, Collections.emptyList());
            FIELDS = fields;
        }
    }

    public static final class AllDayPartsAction {
        /**
         * Index order is 0 __typename (required string), 1 id (nullable ID custom scalar), 2 name,
         * 3 actions and 4 moreActions (all three nullable). The mapper reads by these indexes and
         * passes the values positionally, so any reordering must be mirrored in map().
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forList("actions", "actions", null, true, Collections.emptyList()), ResponseField.forList("moreActions", "moreActions", null, true, Collections.emptyList())};
        public final List<Action> actions;

        public List<Action> actions() {
          return this.actions;
        }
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
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final String typename;

        /**
         * Holds one ActionMapper and one MoreActionMapper, which are reused for every item of the
         * two lists read by this mapper instance.
         */
        public static final class AllDayPartsActionMapper implements ResponseFieldMapper<AllDayPartsAction> {
            public final Action.ActionMapper actionMapper = new Action.ActionMapper();
            public final MoreAction.MoreActionMapper moreActionMapper = new MoreAction.MoreActionMapper();

            @Override
            public final AllDayPartsAction map(ResponseReader responseReader) {
                // The fields are read in FIELDS order and passed positionally to the constructor.
                // The id goes through the custom-type adapter for CustomType.ID and is cast to
                // String, so an adapter that yields another type makes the cast throw
                // ClassCastException.
                return new AllDayPartsAction(responseReader.readString(AllDayPartsAction.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) AllDayPartsAction.FIELDS[1]), responseReader.readString(AllDayPartsAction.FIELDS[2]), responseReader.readList(AllDayPartsAction.FIELDS[3], new ResponseReader.ListReader<Action>() {
                    // Each list item is read through its own reader, bracketed by the record set callbacks.
                    @Override
                    public final Action read(ResponseReader.ListItemReader listItemReader) {
                        // Each action object is delegated to the outer mapper's shared
                        // actionMapper.
                        return listItemReader.readObject((ResponseReader.ObjectReader<Action>) r -> AllDayPartsActionMapper.this.actionMapper.map(r));
                    }
                }), responseReader.readList(AllDayPartsAction.FIELDS[4], new ResponseReader.ListReader<MoreAction>() {
                    @Override
                    public final MoreAction read(ResponseReader.ListItemReader listItemReader) {
                        // Same pattern as for actions, but through the shared moreActionMapper.
                        return listItemReader.readObject((ResponseReader.ObjectReader<MoreAction>) r -> AllDayPartsActionMapper.this.moreActionMapper.map(r));
                    }
                }));
            }
        }

        /**
         * Only typename is required. id, name and both lists may be null, matching the nullable
         * entries in FIELDS, and equals and hashCode treat each of them null-safely.
         */
        public AllDayPartsAction(String typename, String id, String name, List<Action> actions, List<MoreAction> moreActions) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.id = id;
            this.name = name;
            this.actions = actions;
            this.moreActions = moreActions;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("AllDayPartsAction{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", id=");
                stringBuilder.append(this.id);
                stringBuilder.append(", name=");
                stringBuilder.append(this.name);
                stringBuilder.append(", actions=");
                stringBuilder.append(this.actions);
                stringBuilder.append(", moreActions=");
                stringBuilder.append(this.moreActions);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            AllDayPartsAction allDayPartsAction;
            if (obj == this) {
                return true;
            }
            if (obj instanceof AllDayPartsAction) {
                allDayPartsAction = (AllDayPartsAction) obj;
                String str = this.id;
                // str is reused, first for id and then for name. Each nullable field is equal when
                // both sides are null or when equals holds, and moreActions is checked in the
                // nested if.
                if (this.typename.equals(allDayPartsAction.typename) && (str != null ? str.equals(allDayPartsAction.id) : allDayPartsAction.id == null) && ((str = this.name) != null ? str.equals(allDayPartsAction.name) : allDayPartsAction.name == null) && (this.actions != null ? this.actions.equals(allDayPartsAction.actions) : allDayPartsAction.actions == null)) {
                    List list = this.moreActions;
                    if (list != null ? list.equals(allDayPartsAction.moreActions) : allDayPartsAction.moreActions == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int fieldHash;
            if (!this.hashCodeComputed) {
                // The hash is h = ((((t ^ K) * K ^ id) * K ^ name) * K ^ actions) * K ^
                // moreActions with K = 1000003, where a null field contributes 0. The int
                // arithmetic wraps on overflow.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String str = this.id;
                if (str == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = str.hashCode();
                }
                hashCode = (hashCode ^ fieldHash) * 1000003;
                str = this.name;
                if (str == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = str.hashCode();
                }
                hashCode = (hashCode ^ fieldHash) * 1000003;
                List list = this.actions;
                if (list == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = list.hashCode();
                }
                hashCode = (hashCode ^ fieldHash) * 1000003;
                list = this.moreActions;
                if (list == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = list.hashCode();
                }
                this.hashCodeValue = hashCode ^ fieldHash;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }
    }

    public static final class MoreAction {
        /**
         * MoreActionMapper reads the type name through FIELDS[0]. The fragment is read through
         * Fragments.MoreActionFragmentsMapper.FIELDS instead.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final String typename;

        /**
         * Holds one fragments mapper, and its reader is reused for each moreActions item this
         * mapper reads.
         */
        public static final class MoreActionMapper implements ResponseFieldMapper<MoreAction> {
            public final Fragments.MoreActionFragmentsMapper fragmentsMapper = new Fragments.MoreActionFragmentsMapper();

            @Override
            public final MoreAction map(ResponseReader responseReader) {
                String typename = responseReader.readString(MoreAction.FIELDS[0]);
                // The type name must be read before the fragment. The fragment reader wraps
                // fragmentsMapper, and the result is cast to DayPartAction, so a null result makes
                // the Fragments constructor throw NullPointerException.
                DayPartAction dayPartAction = (DayPartAction) responseReader.readFragment(Fragments.MoreActionFragmentsMapper.FIELDS[0], new DayPartingMoreActionFragmentReader(this.fragmentsMapper));
                return new MoreAction(typename, new Fragments(dayPartAction));
            }
        }

        /**
         * fragments is not checked here, but equals and hashCode call into it, so callers must
         * pass a non-null value.
         */
        public MoreAction(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("MoreAction{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof MoreAction) {
                MoreAction moreAction = (MoreAction) obj;
                // Equal only when both the type name and the fragment data match. result starts
                // true and is cleared on any mismatch.
                if (!(this.typename.equals(moreAction.typename) && this.fragments.equals(moreAction.fragments))) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Example shape: ((typename.hashCode() ^ 1000003) * 1000003) ^
                // fragments.hashCode(), computed once and cached.
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Wraps the dayPartAction fragment data read for one moreActions item. The wrapped value
         * must be non-null.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }
            public transient volatile int hashCodeValue;
            public transient volatile boolean hashCodeComputed;
            public transient volatile String toStringValue;

            public static final class MoreActionFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This fragment field is keyed on __typename, and the type name read from it
                 * decides which fragment applies.
                 */
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // A standalone entry point that reads the fragment through a reader wrapping
                    // this mapper. MoreActionMapper uses the same reader type over this mapper.
                    return new Fragments((DayPartAction) responseReader.readFragment(FIELDS[0], new DayPartingMoreActionFragmentReader(this)));
                }
            }

            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                }
                this.dayPartAction = dayPartAction;
            }

            @Override
            public final String toString() {
                if (this.toStringValue == null) {
                    StringBuilder stringBuilder = new StringBuilder("Fragments{dayPartAction=");
                    stringBuilder.append(this.dayPartAction);
                    stringBuilder.append("}");
                    this.toStringValue = stringBuilder.toString();
                }
                return this.toStringValue;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dayPartAction.equals(((Fragments) obj).dayPartAction);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // Example: the cached value is dayPartAction.hashCode() ^ 1000003, so a
                    // fragment hash of 0 gives 1000003.
                    this.hashCodeValue = this.dayPartAction.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeValue;
            }
        }
    }

    /**
     * Same structure as MoreAction, but for items of the actions list, and read through
     * DayPartingActionFragmentReader.
     */
    public static final class Action {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final Fragments fragments;

        public Fragments fragments() {
          return this.fragments;
        }
        public transient volatile int hashCodeValue;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String toStringValue;
        public final String typename;

        public static final class ActionMapper implements ResponseFieldMapper<Action> {
            public final Fragments.ActionFragmentsMapper fragmentsMapper = new Fragments.ActionFragmentsMapper();

            @Override
            public final Action map(ResponseReader responseReader) {
                String typename = responseReader.readString(Action.FIELDS[0]);
                // The type name is read first and the fragment second. A null fragment makes the
                // Fragments constructor throw NullPointerException.
                DayPartAction dayPartAction = (DayPartAction) responseReader.readFragment(Fragments.ActionFragmentsMapper.FIELDS[0], new DayPartingActionFragmentReader(this.fragmentsMapper));
                return new Action(typename, new Fragments(dayPartAction));
            }
        }

        /**
         * fragments is not checked, but equals and hashCode call into it, so callers must pass a
         * non-null value.
         */
        public Action(String typename, Fragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder("Action{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Action) {
                Action action = (Action) obj;
                // Equal only when both the type name and the wrapped fragment match.
                if (!(this.typename.equals(action.typename) && this.fragments.equals(action.fragments))) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Wraps the dayPartAction fragment data read for one actions item. The constructor
         * requires it to be non-null.
         */
        public static final class Fragments {
            public final DayPartAction dayPartAction;

            public DayPartAction dayPartAction() {
              return this.dayPartAction;
            }
            public transient volatile int hashCodeValue;
            public transient volatile boolean hashCodeComputed;
            public transient volatile String toStringValue;

            public static final class ActionFragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final DayPartAction.DayPartActionMapper dayPartActionMapper = new DayPartAction.DayPartActionMapper();

                @Override
                public final Fragments map(ResponseReader responseReader) {
                    // A standalone path that reads the fragment through a reader wrapping this
                    // mapper itself.
                    return new Fragments((DayPartAction) responseReader.readFragment(FIELDS[0], new DayPartingActionFragmentReader(this)));
                }
            }

            public Fragments(DayPartAction dayPartAction) {
                if (dayPartAction == null) {
                    throw new NullPointerException("dayPartAction == null");
                }
                this.dayPartAction = dayPartAction;
            }

            @Override
            public final String toString() {
                if (this.toStringValue == null) {
                    StringBuilder stringBuilder = new StringBuilder("Fragments{dayPartAction=");
                    stringBuilder.append(this.dayPartAction);
                    stringBuilder.append("}");
                    this.toStringValue = stringBuilder.toString();
                }
                return this.toStringValue;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dayPartAction.equals(((Fragments) obj).dayPartAction);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.hashCodeValue = this.dayPartAction.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeValue;
            }
        }
    }

  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The response is parsed with this operation, so the read is driven by the mapper that
    // responseFieldMapper() returns.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a fresh okio Buffer so that it can be read as a
    // BufferedSource by the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so no caller-supplied adapters take part.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false means no automatic query persistence, and true means the full query document is
    // included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
