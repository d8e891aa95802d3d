/*
 * Declares a runtime marker with no members, limited to methods and constructors and tagged
 * method-level through MethodLevelAnnotation. It has the same shape as CallableMarker and
 * ProcessMarker.
 */
package app.annotations;

import annotations.qualifiers.MethodLevelAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MethodLevelAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExecutableMarker {
}
