package solnero

internal class ListenerHolder {
  private val listeners = ArrayList<SolneRoListener>()

  fun addListener(listener: SolneRoListener) {
    // Duplicates are kept, so a listener added twice is released twice.
    listeners.add(listener)
  }

  fun dispose() {
    // Listeners are released in reverse order of registration.
    for (i in listeners.lastIndex downTo 0) {
      listeners[i].onRelease()
    }
  }

  fun removeListener(listener: SolneRoListener) {
    // Removes only the first matching entry.
    listeners.remove(listener)
  }
}
