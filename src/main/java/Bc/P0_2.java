/*
 * Hidden interface whose a takes any number of i_2 values and returns one non-null i_2.
 */
package Bc;

import org.jetbrains.annotations.NotNull;

import xc.i_2;

@ob.k_2(level = ob.m_2.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface P0_2 {
    @NotNull
    i_2<?> a(@NotNull i_2<?>... serializers);
}
