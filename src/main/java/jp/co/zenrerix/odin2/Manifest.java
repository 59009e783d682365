/*
 * Holds the application's custom permission name as a string constant.
 */
package jp.co.zenrerix.odin2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.zenrerix.odin2.permission.C2D_MESSAGE";
    }
}
