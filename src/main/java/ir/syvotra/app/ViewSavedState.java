/*
 * Saved view state that adds one int, value, to the superclass state. The parcel constructor reads
 * value at the same position where writeToParcel writes it, right after the superclass data.
 * CREATOR rebuilds instances from parcels.
 */
package ir.syvotra.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator(0);

    public int value;

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    public ViewSavedState(Parcel source) {
        super(source);
        this.value = source.readInt();
    }

    /**
     * The int argument is ignored, and value stays 0, as with the one-argument constructor.
     */
    public ViewSavedState(Parcelable superState, int unused) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.value);
    }
}
