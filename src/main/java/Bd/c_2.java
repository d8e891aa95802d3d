/*
 * Matches a Throwable by handing its getMessage() result to an inner string matcher. The
 * description and mismatch text put fixed words before that matcher's output.
 */
package Bd;

import jd.g_2;
import jd.i_2;
import jd.k_2;
import jd.p_2;

public class c_2<T extends Throwable> extends p_2<T> {
    public final k_2<String> c;

    @i_2
    public static <T extends Throwable> k_2<T> h(k_2<String> matcher) {
        return new c_2(matcher);
    }

    public c_2(k_2<String> messageMatcher) {
        this.c = messageMatcher;
    }

    @Override
    public void c(g_2 description) {
        description.c("exception with message ");
        description.a(this.c);
    }

    @Override
    public void e(T item, g_2 description) {
        description.c("message ");
        this.c.d(item.getMessage(), description);
    }

    @Override
    public boolean f(T item) {
        // A null message is passed unchanged, so the inner matcher must handle null.
        return this.c.b(item.getMessage());
    }
}
