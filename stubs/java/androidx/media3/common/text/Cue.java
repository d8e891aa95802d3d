// Stand-in for media3's Cue (not served): a subtitle text; EMPTY is the cue with no text.
package androidx.media3.common.text;

public final class Cue {
    public static final Cue EMPTY = new Cue("");
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
