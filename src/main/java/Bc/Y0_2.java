/*
 * Holds one shared Object instance, which a() returns, and a message string saying the class
 * serves plugin-generated code only.
 */
package Bc;

import org.jetbrains.annotations.NotNull;

public final class Y0_2 {
    @NotNull
    public static final Object a = new Object();

    @NotNull
    public static final String b = "This class is used only by the plugin in generated code and should not be used directly. Use corresponding factory functions instead";

    public static final Object a() {
        return a;
    }
}
