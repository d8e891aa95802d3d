/*
 * Keeps a listener list and a boolean marker on views through view tags, creating a view's holder
 * on first access. dispose calls onRelease on every listener of the view and all its descendants,
 * newest first, while disposeChildren covers only direct children. hasSolneRoParent reports
 * whether any ancestor carries the marker set by setSolneRo.
 */
package solnero

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

@SuppressLint("ExecutorRegistration")
public fun View.addListener(listener: SolneRoListener) {
  getOrCreateListenerHolder().addListener(listener)
}

public fun View.dispose() {
  for (it in allViews) {
    it.getOrCreateListenerHolder().dispose()
  }
}

public fun ViewGroup.disposeChildren() {
  for (it in children) {
    it.getOrCreateListenerHolder().dispose()
  }
}

@SuppressLint("ExecutorRegistration")
public fun View.removeListener(listener: SolneRoListener) {
  getOrCreateListenerHolder().removeListener(listener)
}

private val listenerHolderTagKey: Int = R.id.pooling_container_listener_holder_tag

private val isSolneRoTagKey: Int = R.id.is_pooling_container_tag

public val View.isSolneRo: Boolean
  get() = getTag(isSolneRoTagKey) as? Boolean ?: false

public val View.hasSolneRoParent: Boolean
  get() = ancestors.any {
    // Ancestors are ViewParents, and the topmost one may not be a View, hence the type check.
    it is View && it.isSolneRo
  }

private fun View.getOrCreateListenerHolder(): ListenerHolder =
  getTag(listenerHolderTagKey) as ListenerHolder? ?: ListenerHolder().also {
    setTag(listenerHolderTagKey, it)
  }

public fun View.setSolneRo(value: Boolean) {
  setTag(isSolneRoTagKey, value)
}
