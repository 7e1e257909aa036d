package positioning;

/** The positioning engine (CWrapper) could not be made. */
public final class NativeInitException extends Exception {
}
