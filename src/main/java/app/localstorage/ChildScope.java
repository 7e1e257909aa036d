/*
 * Base for scopes that sit under a parent Scope: the given name is wrapped in a ScopeName, and the
 * store is taken from the parent.
 */
package app.localstorage;

import yi.j_2;

public abstract class ChildScope implements Scope {
    public final ScopeName name;
    public final Scope parent;
    public final KeyValueStore store;

    public ChildScope(String name, Scope parent) {
        j_2.e(parent, "parent");
        this.name = new ScopeName(name);
        this.parent = parent;
        // The parent's store is read once here, so later getStore calls return that same reference
        // rather than asking the parent again.
        this.store = parent.getStore();
    }

    @Override
    public final ScopeName getName() {
        return this.name;
    }

    @Override
    public final Scope getParent() {
        return this.parent;
    }

    @Override
    public final KeyValueStore getStore() {
        return this.store;
    }
}
