/*
 * Passes each id it is invoked with to the activity's auth view model handleId.
 */
package com.cylara

class ClickIdHandler(private val activity: MainActivity) : Function1<String, Unit> {
  override fun invoke(id: String) {
    com.cylara.MainActivity.Companion.authViewModelOf(activity).handleId(id)
  }
}
