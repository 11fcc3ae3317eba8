/*
 * Single-method contract whose log takes no arguments and returns nothing.
 */
package app.logging;

public interface Logger {
    void log();
}
