/*
 * Declares an annotation for classes, readable through reflection at runtime. Its string and array
 * elements all default to empty, and v defaults to 1. Each JvmName keeps the accessor method's
 * name equal to its element letter.
 */
package coroutines.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;

import kotlin.annotation.AnnotationTarget;
import kotlin.jvm.JvmName;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Target(
   allowedTargets = {AnnotationTarget.CLASS}
)
@SinceKotlin(
   version = "1.3"
)
public @interface DebugMetadata {
   @JvmName(
      name = "c"
   )
   String c() default "";

   @JvmName(
      name = "m"
   )
   String m() default "";

   @JvmName(
      name = "f"
   )
   String f() default "";

   @JvmName(
      name = "i"
   )
   int[] i() default {};

   @JvmName(
      name = "l"
   )
   int[] l() default {};

   @JvmName(
      name = "s"
   )
   String[] s() default {};

   @JvmName(
      name = "n"
   )
   String[] n() default {};

   @JvmName(
      name = "v"
   )
   int v() default 1;
}
