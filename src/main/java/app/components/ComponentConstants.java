/*
 * Holds one shared integer constant, DEFAULT_ID, fixed at zero.
 */
package app.components;

public final class ComponentConstants {

    public static final int DEFAULT_ID = 0;
}
