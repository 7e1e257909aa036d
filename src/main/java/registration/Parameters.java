package registration;

/**
 * The values handed to a binding's factory when it is resolved.
 */
public final class Parameters {
    public final Object[] values;

    public Parameters(Object... values) {
        this.values = values;
    }

    public final Object[] getValues() {
        return values;
    }
}
