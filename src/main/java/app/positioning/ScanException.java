/*
 * Checked exception type that declares no members of its own.
 */
package app.positioning;

public final class ScanException extends Exception {
}
