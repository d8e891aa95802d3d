/*
 * Wraps another k_2 matcher for Throwables. Matching and self-description go straight to the
 * delegate. A mismatch report writes the delegate's text first, then the item's stack trace as
 * text from l_2.g. Both h and i build the same wrapper; h limits the type to Exception.
 */
package Bd;

import jd.g_2;
import jd.i_2;
import jd.k_2;
import jd.p_2;

import yd.l_2;

public class a_2<T extends Throwable> extends p_2<T> {
    public final k_2<T> c;

    @i_2
    public static <T extends Exception> k_2<T> h(k_2<T> matcher) {
        return new a_2<T>(matcher);
    }

    @i_2
    public static <T extends Throwable> k_2<T> i(k_2<T> matcher) {
        return new a_2<T>(matcher);
    }

    public a_2(k_2<T> delegate) {
        this.c = delegate;
    }

    @Override
    public void c(g_2 description) {
        c.c(description);
    }

    @Override
    public void e(T item, g_2 description) {
        c.d(item, description);
        // Starting with a newline puts the stack trace below the delegate's mismatch text.
        description.c("\nStacktrace was: ");
        description.c(k(item));
    }

    public final String k(Throwable item) {
        return l_2.g(item);
    }

    @Override
    public boolean f(T item) {
        return c.b(item);
    }
}
