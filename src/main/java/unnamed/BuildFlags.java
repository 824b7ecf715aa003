/*
 * Holds a single compile-time constant flag, set so debug mode is off.
 */
package unnamed;

public final class BuildFlags {

    public static final boolean DEBUG_ENABLED = false;
}
