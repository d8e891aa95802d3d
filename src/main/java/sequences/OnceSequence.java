/*
 * Final subclass of OnceSequenceBase whose constructor passes zero to the base constructor.
 */
package sequences;

public final class OnceSequence extends OnceSequenceBase {
    public OnceSequence() {
        super(0);
    }
}
