/*
 * Declares an empty marker interface; only its type carries meaning.
 */
package coroutines.internal;

import kotlin.SinceKotlin;

@SinceKotlin(
   version = "1.3"
)
public interface SuspensionMarker {
}
