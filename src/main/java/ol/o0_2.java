package ol;

import kotlinx.coroutines.NodeList;

/**
 * R8 name of kotlinx.coroutines.Empty (private to kotlinx there): the state of a job without handlers, new (false) or
 * active (true).
 */
public final class o0_2 implements v0 {
    private final boolean active;

    public o0_2(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + "}";
    }
}
