/*
 * Creates StringBuilders seeded with initial text through the shared factory in SdkConstants.
 */
package ir.syvotra.app;

public abstract class StringBuilderHelper {
    public static StringBuilder newStringBuilder(String initial) {
        return SdkConstants.stringBuilderFactory.create(initial);
    }
}
