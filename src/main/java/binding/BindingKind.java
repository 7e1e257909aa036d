package binding;

/**
 * SINGLETON bindings are built once and cached; PROVIDER bindings are built on every resolve.
 */
public enum BindingKind {
    SINGLETON,
    PROVIDER
}
