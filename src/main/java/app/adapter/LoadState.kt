/*
 * Three load states; only Error carries a message and a retry callback.
 */
package app.adapter

sealed class LoadState {

    object Loading : LoadState()

    object NotLoading : LoadState()

    data class Error(val message: String?, val retry: () -> Unit): LoadState()

}
