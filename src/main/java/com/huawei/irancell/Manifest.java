/*
 * Holds the C2D_MESSAGE permission name as a nested string constant that other code can reference.
 */
package com.huawei.irancell;

/**
 * Use <code>permission.C2D_MESSAGE</code>.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cylara.permission.C2D_MESSAGE";
    }
}
