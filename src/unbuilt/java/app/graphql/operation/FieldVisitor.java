/*
 * Base for response-field visitors that also report the field names and fragment references they
 * gathered and accept an operation. EMPTY is a ready-made instance whose callbacks only pass their
 * reference arguments, with the parameter names, to nj.j_2.g, and whose results are
 * EmptySets.INSTANCE and EmptyLists.INSTANCE.
 */
package app.graphql.operation;

import app.collections.EmptyLists;
import app.collections.EmptySets;
import app.graphql.api.OperationVariables;
import app.graphql.cache.FragmentCollector;
import app.graphql.cache.FragmentRef;
import app.graphql.resolve.ResponseFieldVisitor;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class FieldVisitor<R> implements ResponseFieldVisitor<R> {

    public static final FieldVisitor<Object> EMPTY = new FieldVisitor<Object>() {
        @Override
        public final void visitOperation(OperationVariables<?, ?, ?> operation) {
            nj.j_2.g(operation, "operation");
        }

        @Override
        public final void visitField(q3.p_2 field, OperationVariables.Variables variables) {
            nj.j_2.g(field, "field");
            nj.j_2.g(variables, "variables");
        }

        // Only objectField goes to nj.j_2.g; the untyped variables argument is not passed on.
        @Override
        public final void visitObjectField(q3.p_2 objectField, Object variables) {
            nj.j_2.g(objectField, "objectField");
        }

        @Override
        public final void visitListField(q3.p_2 field, OperationVariables.Variables variables) {
            nj.j_2.g(field, "field");
            nj.j_2.g(variables, "variables");
        }

        @Override
        public final void visitObjectListField(q3.p_2 objectField, Object variables) {
            nj.j_2.g(objectField, "objectField");
        }

        // Callbacks with a primitive argument or no argument have nothing to pass on, so they do
        // nothing.
        @Override
        public final void visitInt(int value) {}

        @Override
        public final void visitNull() {}

        @Override
        public final void visitArray(List<?> array) {
            nj.j_2.g(array, "array");
        }

        @Override
        public final void visitObjectValue(Object object) {}

        @Override
        public final void visitEnd() {}

        @Override
        public final Set<String> fieldNames() {
            return EmptySets.INSTANCE;
        }

        @Override
        public final Collection<FragmentRef> referencedFragments() {
            return EmptyLists.INSTANCE;
        }
    };

    /**
     * Runs for every subclass instance, EMPTY included when FieldVisitor is first initialized.
     */
    public FieldVisitor() {
        // Both instances are created but not retained.
        new FragmentCollector();
        new LinkedHashSet<>();
    }

    public abstract Set<String> fieldNames();

    public abstract Collection<FragmentRef> referencedFragments();

    public abstract void visitOperation(OperationVariables<?, ?, ?> operation);

}
