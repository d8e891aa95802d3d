/*
 * Zero-argument action that does nothing; it is ItemStreamHandler's default start action.
 */
package app.callbacks

object NoopStartAction : () -> Unit {
    override fun invoke() {

    }

}
