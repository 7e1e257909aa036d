/*
 * The two binary connectives, which andRule and orRule produce.
 */
package conditions.parser;

public enum Operator {
    AND,
    OR
}
