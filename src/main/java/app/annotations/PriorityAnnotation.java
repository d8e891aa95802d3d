/*
 * Declares a type-use annotation that holds one int. It lists TypeUseMarker as its meta-annotation
 * and names receiver, parameter and return locations in QualifierTargets.
 */
package app.annotations;

import annotations.qualifiers.MetaAnnotationList;
import annotations.qualifiers.QualifierTargets;
import annotations.qualifiers.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationList({TypeUseMarker.class})
@QualifierTargets({TypeUseLocation.RECEIVER, TypeUseLocation.PARAMETER, TypeUseLocation.RETURN})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface PriorityAnnotation {
	// When the annotation is written without a value, this defaults to -1; for example, a bare
	// @PriorityAnnotation gives value() == -1.
	public int value() default -1;
}
