/*
 * Receiver for sequence-builder coroutines: subclasses implement yieldValue and the iterator form
 * of yieldAll. The Iterable and Sequence overloads both funnel into the iterator form. Marked
 * @RestrictsSuspension, so suspending lambdas with this receiver can only suspend through its own
 * members.
 */
package sequences;

import java.util.Collection;
import java.util.Iterator;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictsSuspension
@SinceKotlin(version = "1.3")
public abstract class SequenceScope<T> {
    public SequenceScope() {
    }

    @Nullable
    public abstract Object yieldAll(@NotNull Iterator<? extends T> it, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public final Object yieldAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super Unit> continuation) {
        // Reads as "is a Collection and is empty": an empty collection returns Unit at once, while
        // any other Iterable, even an empty one, goes through its iterator.
        if (!(!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            return Unit.INSTANCE;
        }
        Object yieldAll = yieldAll((Iterator) iterable.iterator(), (Continuation) continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends too; any other
        // result is replaced by Unit.
        if (yieldAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return yieldAll;
        }
        return Unit.INSTANCE;
    }

    @Nullable
    public abstract Object yieldValue(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public final Object yieldAll(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super Unit> continuation) {
        // No emptiness shortcut here, since a Sequence's size is only known by iterating it.
        Object yieldAll = yieldAll((Iterator) sequence.iterator(), (Continuation) continuation);
        if (yieldAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return yieldAll;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not used by this constructor.
     */
    public SequenceScope(int i) {
    }
}
