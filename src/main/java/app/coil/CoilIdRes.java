/*
 * Holds one resource ID, assigned once in the static initializer.
 */
package app.coil;

public abstract class CoilIdRes {

    public static final int coil_request_manager;

    static {
        coil_request_manager = 2131362359;
    }
}
