/*
 * Base matcher that accepts an item only if it is non-null, an instance of the stored class a, and
 * passes the subclass's g. The class comes either from the constructor argument or, in the
 * no-argument constructor, from the parameter of a matchesSafely method found by walking up the
 * class hierarchy.
 */
package Bd;

import java.lang.reflect.Method;

import yd.i_2;

@Deprecated
public abstract class d_2<T> extends jd.b_2<T> {
    public Class<?> a;

    public abstract boolean g(T item);

    public static boolean f(Method method) {
        return "matchesSafely".equals(method.getName()) && method.getParameterTypes().length == 1 && !method.isSynthetic();
    }

    /**
     * Walks from the given class toward Object, getting each class's methods from yd.i_2.a, and
     * returns the parameter type of the first one f accepts. If Object is reached with no match,
     * it throws an Error.
     */
    public static Class<?> e(Class<?> thisClass) {
        while (thisClass != Object.class) {
            Method[] methods = i_2.a(thisClass);
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                if (f(method)) {
                    return method.getParameterTypes()[0];
                }
            }
            thisClass = thisClass.getSuperclass();
        }
        throw new Error("Cannot determine correct type for matchesSafely() method.");
    }

    public d_2() {
        super(0);
        this.a = e(getClass());
    }

    public d_2(Class<T> expectedType) {
        super(0);
        this.a = expectedType;
    }

    @Override
    public final boolean b(Object item) {
        // Null and wrong-type items fail before the cast, so g only receives non-null instances of
        // a.
        return item != null && this.a.isInstance(item) && g((T) item);
    }
}
