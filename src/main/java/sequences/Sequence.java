/*
 * Single-method contract for a lazily iterated source of elements, obtained through iterator.
 */
package sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface Sequence<T> {
    @NotNull
    Iterator<T> iterator();
}
