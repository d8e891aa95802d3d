/*
 * Declares a qualifier annotation with no members. Its meta-annotations tie it to the NULL value
 * kind, list Void at the LOWER_BOUND location in QualifierDefaultSpec, and mark it through
 * QualifierMarker and HierarchyMarker. NoTargetMarker lists it in its MetaAnnotationList.
 */
package app.annotations;

import annotations.qualifiers.HierarchyMarker;
import annotations.qualifiers.MetaAnnotationList;
import annotations.qualifiers.NullabilityQualifierBundle;
import annotations.qualifiers.QualifierDefaultSpec;
import annotations.qualifiers.QualifierMarker;
import annotations.qualifiers.TypeUseLocation;
import annotations.qualifiers.ValueKind;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NullabilityQualifierBundle(ValueKind.NULL)
@MetaAnnotationList({})
@QualifierDefaultSpec(
		types = {Void.class},
		value = {TypeUseLocation.LOWER_BOUND}
)
@QualifierMarker
@HierarchyMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface NoTargetAnnotation {
}
