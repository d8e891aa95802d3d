/*
 * Holds one shared, non-null, zero-length i_2 array; N_2.a_2.a returns this same instance.
 */
package Bc;

import Lb.f_2;

import org.jetbrains.annotations.NotNull;

import xc.i_2;

public final class E0_2 {

    @f_2
    @NotNull
    public static final i_2<?>[] a = new i_2[0];
}
