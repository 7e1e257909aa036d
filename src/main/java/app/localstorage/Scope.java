/*
 * A named node in a scope tree that has a parent and, through StoreOwner, a store.
 */
package app.localstorage;

public interface Scope extends StoreOwner {
    ScopeName getName();

    Scope getParent();
}
