/*
 * Immutable value that pairs a screen name with a klass string; equality, hashing and the text
 * form all use both fields.
 */
package app.navigation3;

import kotlin.jvm.internal.Intrinsics;

public final class Screen {
    /**
     * The companion holder adds no members.
     */
    public static final Companion Companion = new Companion();
    public final String name;
    public final String klass;

    public Screen(String name, String klass) {
        // Both fields are required, and a null throws here, so equals and hashCode can dereference
        // them without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(klass, "klass");
        this.name = name;
        this.klass = klass;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuit first, then name and klass are compared in that order.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Screen)) {
            return false;
        }
        Screen screen = (Screen) o;
        String otherName = screen.name;
        if (!Intrinsics.areEqual(name, otherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(klass, screen.klass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * name.hashCode() + klass.hashCode(); for example, a name hash of 2 and a
        // klass hash of 5 give 62 + 5 = 67.
        int result = name.hashCode() * 31;
        return klass.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.activity.d_2.c(new StringBuilder("Screen(name=").append(name).append(", klass="), klass, ")");
    }

    /** The screen [name] of the class [klass]. */
    public static Screen named(String name, String klass) {
        return new Screen(name, klass);
    }

    public static final class Companion {}
}
