/*
 * Declares a repeatable runtime annotation for methods and constructors that holds a required
 * string array and is bound to NoTargetMarker through QualifierBinding. When it appears several
 * times on one element, the uses are gathered into the nested container, which carries the same
 * binding and targets.
 */
package app.annotations;

import annotations.qualifiers.MethodLevelAnnotation;
import annotations.qualifiers.QualifierBinding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MethodLevelAnnotation
@QualifierBinding(qualifier = NoTargetMarker.class)
@Documented
@Repeatable(ValueAnnotation.ValueAnnotationContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ValueAnnotation {

	String[] value();

	@MethodLevelAnnotation
	@QualifierBinding(qualifier = NoTargetMarker.class)
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface ValueAnnotationContainer {
		// Holds each ValueAnnotation in source order when one method or constructor carries more
		// than one.
		ValueAnnotation[] value();
	}
}
