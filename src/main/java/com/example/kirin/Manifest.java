/*
 * Holds one permission name string as a nested constant, read as Manifest.permission.C2D_MESSAGE.
 */
package com.example.kirin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.kirin.permission.C2D_MESSAGE";
    }
}
