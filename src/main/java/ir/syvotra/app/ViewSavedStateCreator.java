/*
 * Parcelable.Creator that rebuilds a ViewSavedState from a Parcel and allocates typed arrays when
 * the framework asks for them.
 */
package ir.syvotra.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedStateCreator implements Parcelable.Creator<ViewSavedState> {

    public ViewSavedStateCreator() {
    }

    /**
     * The int argument is ignored, so both constructors are equivalent.
     */
    public ViewSavedStateCreator(final int ignored) {
    }

    @Override
    public ViewSavedState createFromParcel(final Parcel parcel) {
        return new ViewSavedState(parcel);
    }

    @Override
    public ViewSavedState[] newArray(final int size) {
        // The returned array holds only nulls, at the requested size.
        return new ViewSavedState[size];
    }
}
