/*
 * Indexes the members of one class element by name, keeping only those accepted by a
 * caller-supplied filter. At construction it groups the accepted methods into lists by name, maps
 * fields by name into propertiesByName, and maps record components by name into fieldsByName.
 * Methods also pass through a stricter filter that drops toString, hashCode and equals(Object)
 * declared on interfaces. The find methods read from these maps. functionNames and propertyNames
 * instead re-scan the class on each call with the same filters, so their results match the map
 * keys.
 */
package app.reflect;

import com.google.android.gms.internal.measurement.q7_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import collections.CollectionSizes;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import names.ElementName;
import names.QualifiedName;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.sequences.Sequence;
import java.util.Iterator;
import kotlin.sequences.SequencesKt;

import structure.ClassElement;
import structure.ClassifierElement;
import structure.ClassifierType;
import structure.ComponentElement;
import structure.FieldElement;
import structure.MemberElement;
import structure.MethodElement;
import structure.ParameterElement;
import structure.TypeElement;

public final class DeclaredMemberScope implements MemberScope {
    public final ClassElement javaClass;
    /**
     * Applied to methods (through methodFilter), fields and components alike; stored so later name
     * scans use the same rule.
     */
    public final Function1<MemberElement, Boolean> nameFilter;
    /**
     * Maps field names to FieldElement; with duplicate names, the last field seen replaces the
     * earlier ones.
     */
    public final LinkedHashMap propertiesByName;
    /**
     * Maps component names to ComponentElement, despite the field-oriented name.
     */
    public final LinkedHashMap fieldsByName;
    /**
     * Kept as a field so functionNames filters with exactly the rule that built functionsByName.
     */
    public final Function1 methodFilter;
    /**
     * Maps each method name to its overloads, in the order getMethods yields them.
     */
    public final LinkedHashMap functionsByName;

    public DeclaredMemberScope(ClassElement jClass, Function1<? super MemberElement, Boolean> filter) {
        Intrinsics.checkParameter(jClass, "jClass");
        this.javaClass = jClass;
        this.nameFilter = (Function1<MemberElement, Boolean>) filter;
        // Accepts filtered methods, except toString, hashCode and equals(Object) declared in interfaces.
        final class MethodFilter extends Lambda implements Function1 {
            public MethodFilter() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                MethodElement method = (MethodElement) o;
                Intrinsics.checkParameter(method, "m");
                boolean accepted = false;
                // A method the name filter rejects is rejected outright; only accepted methods are
                // checked for the Object-method shape.
                if (DeclaredMemberScope.this.nameFilter.invoke(method).booleanValue()) {
                    boolean objectMethod = false;
                    // Methods of classes are kept even when named toString, hashCode or equals;
                    // only interface declarations are screened.
                    if (method.getContainingClass().isInterface()) {
                        String name = method.getName().getIdentifier();
                        if (name.equals("toString")) {
                            objectMethod = method.getParameters().isEmpty();
                        } else if (name.equals("hashCode")) {
                            objectMethod = method.getParameters().isEmpty();
                        } else if (name.equals("equals")) {
                            // equals matches only with exactly one parameter whose classifier is
                            // the class java.lang.Object; equals(String) or equals(a, b) is kept,
                            // because singleOrNull yields null for zero or several parameters.
                            ParameterElement parameter = CollectionsKt.singleOrNull(method.getParameters());
                            TypeElement type = parameter != null ? parameter.getType() : null;
                            ClassifierType classifierType = type instanceof ClassifierType ? (ClassifierType) type : null;
                            if (classifierType != null) {
                                ClassifierElement classifier = classifierType.getClassifier();
                                QualifiedName fqName;
                                objectMethod = classifier instanceof ClassElement
                                        && (fqName = ((ClassElement) classifier).getFqName()) != null
                                        && Intrinsics.areEqual(fqName.asString(), "java.lang.Object");
                            }
                        }
                    }
                    accepted = !objectMethod;
                }
                return accepted;
            }
        }
        this.methodFilter = new MethodFilter();
        // The filtered sequence is lazy, so the filter runs once per method during this single
        // pass.
        Sequence methods = SequencesKt.filter(CollectionsKt.asSequence((Iterable) jClass.getMethods()), this.methodFilter);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator elementIterator = methods.iterator();
        while (elementIterator.hasNext()) {
            Object next = elementIterator.next();
            ElementName name = ((MethodElement) next).getName();
            // Groups by name: two methods "get" and one "set" give {get=[get1, get2], set=[set1]},
            // and LinkedHashMap keeps first-seen name order.
            Object arrayList = linkedHashMap.get(name);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(name, arrayList);
            }
            ((List) arrayList).add(next);
        }
        this.functionsByName = linkedHashMap;
        // Fields go through the raw filter; the interface Object-method screening applies only to
        // methods.
        Sequence fields = SequencesKt.filter(CollectionsKt.asSequence((Iterable) jClass.getFields()), filter);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator elementIterator2 = fields.iterator();
        while (elementIterator2.hasNext()) {
            Object next2 = elementIterator2.next();
            linkedHashMap2.put(((FieldElement) next2).getName(), next2);
        }
        this.propertiesByName = linkedHashMap2;
        Iterable components = jClass.getComponents();
        // Components are filtered into a list first so the map can be sized from the filtered
        // count.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : components) {
            if (((Boolean) ((Function1) filter).invoke(obj)).booleanValue()) {
                arrayList2.add(obj);
            }
        }
        int capacity = q7_2.u(CollectionSizes.sizeOrDefault(arrayList2, 10));
        // The capacity never falls below 16.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity);
        for (Object component : arrayList2) {
            linkedHashMap3.put(((ComponentElement) component).getName(), component);
        }
        this.fieldsByName = linkedHashMap3;
    }

    @Override
    public final Set<ElementName> functionNames() {
        // Builds a new set from a fresh scan on each call, in encounter order, with duplicate
        // names collapsed.
        Sequence methods = SequencesKt.filter(CollectionsKt.asSequence((Iterable) this.javaClass.getMethods()), this.methodFilter);
        LinkedHashSet<ElementName> linkedHashSet = new LinkedHashSet<>();
        Iterator elementIterator = methods.iterator();
        while (elementIterator.hasNext()) {
            linkedHashSet.add(((MethodElement) elementIterator.next()).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final Set<ElementName> fieldNames() {
        // Returns the map's live key view, not a copy.
        return this.fieldsByName.keySet();
    }

    @Override
    public final Set<ElementName> propertyNames() {
        // Re-scans the fields with nameFilter on each call, matching the keys of propertiesByName.
        Sequence fields = SequencesKt.filter(CollectionsKt.asSequence((Iterable) this.javaClass.getFields()), this.nameFilter);
        LinkedHashSet<ElementName> linkedHashSet = new LinkedHashSet<>();
        Iterator elementIterator = fields.iterator();
        while (elementIterator.hasNext()) {
            linkedHashSet.add(((FieldElement) elementIterator.next()).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final Collection<MethodElement> findFunctions(ElementName name) {
        Intrinsics.checkParameter(name, "name");
        List list = (List) this.functionsByName.get(name);
        // An unknown name yields the shared empty list, never null.
        return list != null ? (Collection) list : EmptyList.INSTANCE;
    }

    @Override
    public final FieldElement findProperty(ElementName name) {
        Intrinsics.checkParameter(name, "name");
        // Returns null when no accepted field has this name.
        return (FieldElement) this.propertiesByName.get(name);
    }

    @Override
    public final ComponentElement findField(ElementName name) {
        Intrinsics.checkParameter(name, "name");
        // Returns null when no accepted component has this name.
        return (ComponentElement) this.fieldsByName.get(name);
    }
}
