/*
 * Runtime annotation placed on annotation declarations, describing where a default applies by
 * type-use locations, names, name exceptions, types and type kinds.
 */
package annotations.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface QualifierDefaultSpec {
    /**
     * Every element has an empty-array default, so a bare use reads as an empty list for each
     * criterion.
     */
    TypeUseLocation[] value() default {};
    String [] names() default {};
    String [] namesExceptions() default {};
    Class<?>[] types() default {};
    TypeKind[] typeKinds() default {};
}
