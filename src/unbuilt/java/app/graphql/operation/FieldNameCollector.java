/*
 * Declares a single hook that derives a set of field-name strings from referenced fragments and a
 * Settings2 value.
 */
package app.graphql.operation;

import app.graphql.cache.FragmentRef;
import app.settings.Settings2;

import java.util.Collection;
import java.util.Set;

public interface FieldNameCollector {

    Set<String> collectFieldNames(Collection<FragmentRef> referencedFragments, Settings2 menuSettings);

}
