/*
 * Final subclass of ConstrainedSequenceBase whose only constructor passes zero to the base
 * constructor.
 */
package sequences;

public final class ConstrainedSequence extends ConstrainedSequenceBase {
    public ConstrainedSequence() {
        super(0);
    }
}
