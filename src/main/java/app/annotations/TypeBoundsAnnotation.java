/*
 * Declares an annotation with no members for type uses and type parameters. It lists
 * StringListAnnotation and PriorityAnnotation as meta-annotations and names the explicit
 * lower-bound and upper-bound locations in QualifierTargets.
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

@MetaAnnotationList({StringListAnnotation.class, PriorityAnnotation.class})
@QualifierTargets({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBoundsAnnotation {
	
}
