/*
 * Names an analytics destination and carries a ConsentKey built from that same name. Equality and
 * hashing use only the name, so two instances with the same name act as one map key.
 */
package app.analytics;

import consent.ConsentKey;

import yi.j_2;

public final class AnalyticsProvider {
    public static final class ProviderCompanion {
    }

    public static final ProviderCompanion Companion = new ProviderCompanion();
    public final String name;
    public final ConsentKey key;

    public AnalyticsProvider(String name) {
        this.name = name;
        this.key = new ConsentKey(name);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof AnalyticsProvider && j_2.a(this.name, ((AnalyticsProvider)other).name);
    }

    @Override
    public int hashCode() {
        // A provider built with a null name throws NullPointerException here.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Provider(name=" + this.name + ")";
    }
}
