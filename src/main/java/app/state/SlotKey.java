/*
 * Key made of two slots.Bound values and one slots.Level, any of which may be null; two keys are
 * equal when each field matches under Objects.equals, and the hash combines all three.
 */
package app.state;

import java.util.Objects;

public final class SlotKey {

    public final slots.Bound first;

    public final slots.Bound second;

    public final slots.Level third;

    public SlotKey(slots.Bound beforeL, slots.Bound beforeLR, slots.Level afterR) {
        this.first = beforeL;
        this.second = beforeLR;
        this.third = afterR;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof SlotKey)) {
            return false;
        }
        SlotKey that = (SlotKey) o_;
        return Objects.equals(first, that.first) &&
               Objects.equals(second, that.second) &&
               Objects.equals(third, that.third);
    }

    @Override
    public final int hashCode() {
        // XOR of the three field hashes, with null counting as 0; keys with first and second
        // swapped hash alike but stay unequal.
        return Objects.hashCode(first) ^
               Objects.hashCode(second) ^
               Objects.hashCode(third);
    }

    @Override
    public final String toString() {
        return "[ " + first + " , " + second + " : "
                    + (third == null ? "null" : third.value) + " ]";
    }
}
