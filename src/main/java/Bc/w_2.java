/*
 * Holds fully qualified Kotlin names as string constants: Array in a, then ArrayList,
 * LinkedHashSet, HashSet, LinkedHashMap and HashMap in b through f.
 */
package Bc;

import org.jetbrains.annotations.NotNull;

public final class w_2 {

    @NotNull
    public static final String a = "kotlin.Array";
    @NotNull
    public static final String b = "kotlin.collections.ArrayList";
    @NotNull
    public static final String c = "kotlin.collections.LinkedHashSet";
    @NotNull
    public static final String d = "kotlin.collections.HashSet";
    @NotNull
    public static final String e = "kotlin.collections.LinkedHashMap";
    @NotNull
    public static final String f = "kotlin.collections.HashMap";
}
