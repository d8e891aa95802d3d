/*
 * Interface whose a maps a d_2 type to an i_2 result, which may be null.
 */
package Bc;

import Wb.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xc.i_2;

public interface O0_2<T> {
    @Nullable
    i_2<T> a(@NotNull d_2<Object> type);
}
