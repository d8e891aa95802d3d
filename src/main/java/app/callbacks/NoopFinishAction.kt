/*
 * Zero-argument action that does nothing; it is ItemStreamHandler's default finish action.
 */
package app.callbacks

object NoopFinishAction : () -> Unit {
    override fun invoke() {

    }

}
