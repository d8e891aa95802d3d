/*
 * Interface whose a takes a d_2 type and a list of s_2 values and returns a non-null object. The
 * nested helper forwards to a, filling in the list when the caller omitted it.
 */
package Bc;

import Wb.d_2;
import Wb.s_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface y0_2<T> {
    @NotNull
    Object a(@NotNull d_2<Object> type, @NotNull List<? extends s_2> list);

    public static final class a_2 {
        public static Object a(y0_2 serializerWithArgs, d_2 type, List list, int defaults, Object marker) {
            // A non-null marker stands for a super call, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get-gIAlu-s");
            }
            // Bit 1 (value 2) of defaults means the list was left out, so qb.L_2.a goes in its
            // place: defaults = 2 replaces list, defaults = 0 keeps it.
            if ((defaults & 2) != 0) {
                list = qb.L_2.a;
            }
            return serializerWithArgs.a(type, list);
        }
    }
}
