/*
 * Extends i_2 with two methods that each return a non-null i_2 array. The nested helper's a
 * ignores its provider and always returns the shared empty array E0_2.a.
 */
package Bc;

import org.jetbrains.annotations.NotNull;

import xc.h_2;
import xc.i_2;

@h_2
public interface N_2<T> extends i_2<T> {
    @NotNull
    i_2<?>[] c();

    @NotNull
    i_2<?>[] e();

    public static final class a_2 {
        @NotNull
        public static <T> i_2<?>[] a(@NotNull N_2<T> typeArgumentsProvider) {
            return E0_2.a;
        }
    }
}
