package functional

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {

    /**
     * Invokes the function with the specified [args] and returns the result.
     */
    public operator fun invoke(vararg args: Any?): R

    /**
     * Declared parameter count; invoke still accepts any number of arguments.
     */
    override val arity: Int
}
