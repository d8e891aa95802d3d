/*
 * Holds a single int constant, 10, exposed as I0_2.a.
 */
package Bc;

public final class I0_2 {
    public static final int a = 10;
}
