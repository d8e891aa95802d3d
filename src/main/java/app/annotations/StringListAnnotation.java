/*
 * Declares a qualifier for type uses and type parameters that carries an optional list of strings.
 * TypeQualifierDefaults names all eight primitive kinds and String. QualifierDefaultSpec names the
 * same primitives together with String and Void, at exception-parameter and upper-bound locations.
 * TypeUseMarker is listed as its meta-annotation, and TypeBoundsAnnotation in turn lists this
 * annotation as one of its own.
 */
package app.annotations;

import annotations.qualifiers.ElementMarker;
import annotations.qualifiers.MetaAnnotationList;
import annotations.qualifiers.PrimitiveKind;
import annotations.qualifiers.QualifierDefaultSpec;
import annotations.qualifiers.QualifierMarker;
import annotations.qualifiers.TypeQualifierDefaults;
import annotations.qualifiers.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationList({TypeUseMarker.class})
@TypeQualifierDefaults(
		typeKinds = {PrimitiveKind.BOOLEAN, PrimitiveKind.BYTE, PrimitiveKind.CHAR, PrimitiveKind.DOUBLE,
				PrimitiveKind.FLOAT, PrimitiveKind.INT, PrimitiveKind.LONG, PrimitiveKind.SHORT},
		types = {String.class}
)
@QualifierDefaultSpec(
		typeKinds = {PrimitiveKind.BOOLEAN, PrimitiveKind.BYTE, PrimitiveKind.CHAR, PrimitiveKind.DOUBLE,
				PrimitiveKind.FLOAT, PrimitiveKind.INT, PrimitiveKind.LONG, PrimitiveKind.SHORT},
		types = {String.class, Void.class},
		value = {TypeUseLocation.EXCEPTION_PARAMETER, TypeUseLocation.UPPER_BOUND}
)
@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface StringListAnnotation {
	// ElementMarker tags this member. If it is omitted, the result is an empty array, so a bare
	// @StringListAnnotation has value().length == 0.
	@ElementMarker
	String[] value() default {};
}
