/*
 * Sequence that can also return sequences with a count of leading elements dropped or kept.
 */
package sequences;

import org.jetbrains.annotations.NotNull;

public interface DropTakeSequence<T> extends Sequence<T> {
    @NotNull
    Sequence<T> drop(int i);

    @NotNull
    Sequence<T> take(int i);
}
