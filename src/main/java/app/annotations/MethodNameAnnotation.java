/*
 * Declares a runtime annotation for methods and constructors whose only member is a required
 * string array. QualifierAlias registers it as an alias of the NoTargetMarker qualifier.
 */
package app.annotations;

import annotations.qualifiers.QualifierAlias;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierAlias(qualifier = NoTargetMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodNameAnnotation {
	String[] value();
}
