/*
 * Defines name-based lookup over a type's members: three sets of names, and three finders for
 * methods, fields and components. EmptyMemberScope is a shared stateless implementation that has
 * no members. It answers empty sets and an empty list, and returns null from the single-element
 * finders after null-checking the name.
 */
package app.reflect;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import names.ElementName;

import runtime.Intrinsics;

import structure.ComponentElement;
import structure.FieldElement;
import structure.MethodElement;

public interface MemberScope {
    Set<ElementName> functionNames();

    Set<ElementName> fieldNames();

    Set<ElementName> propertyNames();

    final class EmptyMemberScope implements MemberScope {
        /**
         * A single shared instance is enough because the class holds no state.
         */
        public static final EmptyMemberScope instance = new EmptyMemberScope();

        @Override
        public final Set<ElementName> fieldNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public final Set<ElementName> functionNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public final Set<ElementName> propertyNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public final Collection findFunctions(ElementName name) {
            Intrinsics.checkParameter(name, "name");
            return EmptyList.INSTANCE;
        }

        @Override
        public final FieldElement findProperty(ElementName name) {
            Intrinsics.checkParameter(name, "name");
            return null;
        }

        @Override
        public final ComponentElement findField(ElementName name) {
            Intrinsics.checkParameter(name, "name");
            return null;
        }
    }

    /**
     * Returns all overloads with the name; implementations here return an empty collection, not
     * null, when there are none.
     */
    Collection<MethodElement> findFunctions(ElementName name);

    /**
     * Returns null when the name is not found.
     */
    FieldElement findProperty(ElementName name);

    /**
     * Returns null when the name is not found.
     */
    ComponentElement findField(ElementName name);
}
