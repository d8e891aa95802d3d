package app.annotations3;

import annotations.qualifiers.MetaAnnotationList;
import annotations.qualifiers.QualifierTargets;
import annotations.qualifiers.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/*
 * Type annotation for type uses and type parameters.
 */
@MetaAnnotationList({})
@QualifierTargets({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParameterAnnotation {}
