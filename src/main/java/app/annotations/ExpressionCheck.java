/*
 * Declares a repeatable runtime annotation for methods and constructors. It pairs one or more
 * expression strings with an expected boolean result and is bound to NoTargetMarker through
 * ConditionalQualifierBinding. When it is used more than once on the same element, the uses are
 * stored in the nested container, which repeats the same binding, level marker and targets.
 */
package app.annotations;

import annotations.qualifiers.ConditionalQualifierBinding;
import annotations.qualifiers.MethodLevelAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalQualifierBinding(qualifier = NoTargetMarker.class)
@MethodLevelAnnotation
@Documented
@Repeatable(ExpressionCheck.ExpressionCheckContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionCheck {
    String[] expression();
    boolean result();

    @ConditionalQualifierBinding(qualifier = NoTargetMarker.class)
    @MethodLevelAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface ExpressionCheckContainer {
        // Receives every ExpressionCheck written on one method or constructor when there is more
        // than one.
        ExpressionCheck[] value();
    }
}
