/*
 * Matches a Throwable by handing its getCause() result to an inner matcher. The description and
 * mismatch text put fixed words before the inner matcher's own output.
 */
package Bd;

import jd.g_2;
import jd.i_2;
import jd.k_2;
import jd.p_2;

public class b_2<T extends Throwable> extends p_2<T> {
    public final k_2<?> c;

    @i_2
    public static <T extends Throwable> k_2<T> h(k_2<?> matcher) {
        return new b_2(matcher);
    }

    public b_2(k_2<?> causeMatcher) {
        this.c = causeMatcher;
    }

    @Override
    public void c(g_2 description) {
        description.c("exception with cause ");
        description.a(this.c);
    }

    @Override
    public void e(T item, g_2 description) {
        description.c("cause ");
        this.c.d(item.getCause(), description);
    }

    @Override
    public boolean f(T item) {
        // When the item has no cause, null goes to the inner matcher unchanged, so that matcher
        // decides the result.
        return this.c.b(item.getCause());
    }
}
