/*
 * Compares bindings by value: two keys are equal when their types are equal and their qualifiers
 * are equal or both null, and hashCode mixes the same two fields, so equal keys hash alike.
 */
package binding;

import java.util.Objects;

import kotlin.reflect.KClass;

/**
 * Identifies a binding: the bound type and its qualifier.
 */
public final class BindingKey {
    public final KClass type;
    public final Object qualifier;

    public BindingKey(KClass type, Object qualifier) {
        this.type = type;
        this.qualifier = qualifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BindingKey)) {
            return false;
        }
        BindingKey key = (BindingKey) other;
        return type.equals(key.type) && Objects.equals(qualifier, key.qualifier);
    }

    @Override
    public int hashCode() {
        // A null qualifier hashes as 0, leaving 31 times the type's hash.
        return 31 * type.hashCode() + Objects.hashCode(qualifier);
    }

    @Override
    public String toString() {
        return type + "/" + qualifier;
    }
}
