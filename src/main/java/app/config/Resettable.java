/*
 * Single-method contract: implementers supply a reset that takes no arguments and returns nothing.
 */
package app.config;

public interface Resettable {
    void reset();
}
