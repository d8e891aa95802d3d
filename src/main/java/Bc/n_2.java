/*
 * Interface whose single method a returns a non-null set of strings.
 */
package Bc;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface n_2 {
    @NotNull
    Set<String> a();
}
