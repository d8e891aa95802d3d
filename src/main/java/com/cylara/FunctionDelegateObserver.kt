/*
 * Adapts a one-argument function into a LiveData Observer that calls it with every new value it
 * receives.
 */
package com.cylara

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
public class FunctionDelegateObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(newValue: Any?) {
    function.invoke(newValue)
  }

  public override fun equals(other: Any?): Boolean {
    // Any observer that also exposes a function delegate counts as equal when it wraps an equal
    // function, so two wrappers around one function act as the same observer.
    if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter)
        return this.function.equals(other.getFunctionDelegate())
    return false
  }

  public override fun hashCode(): Int {
    return this.function.hashCode()
  }

  public override fun getFunctionDelegate(): kotlin.Function<*> {
    return this.function
  }
}
