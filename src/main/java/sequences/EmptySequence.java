/*
 * Sequence with no elements, held as the single INSTANCE. iterator returns the shared empty
 * iterator. drop, take and their EmptySequence-typed variants ignore the count and return
 * INSTANCE, so no new object is ever created after the first.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {
    /**
     * Built through the int constructor.
     */
    @NotNull
    public static final EmptySequence INSTANCE = new EmptySequence(0);

    @Override // sequences.DropTakeSequence
    @NotNull
    public final Sequence<Object> drop(int i) {
        return INSTANCE;
    }

    @Override // sequences.Sequence
    @NotNull
    public final Iterator iterator() {
        // Kotlin's empty iterator is a shared singleton; hasNext is always false.
        return EmptyIterator.INSTANCE;
    }

    @Override // sequences.DropTakeSequence
    @NotNull
    public final Sequence<Object> take(int i) {
        return INSTANCE;
    }

    @NotNull
    public EmptySequence dropEmpty(int i) {
        return INSTANCE;
    }

    @NotNull
    public EmptySequence takeEmpty(int i) {
        return INSTANCE;
    }

    public EmptySequence() {
    }

    /**
     * The int argument is not used; this overload only serves to construct INSTANCE.
     */
    public EmptySequence(int i) {
    }
}
