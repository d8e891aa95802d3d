/*
 * Declares an annotation kept at runtime and itself marked with ob.c0_2 at ERROR level.
 */
package Bc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@ob.c0_2(level = ob.c0_2.a_2.ERROR)
public @interface B_2 {
}
