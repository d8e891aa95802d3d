/*
 * Thin subclass of b_2 that only forwards its two constructors, passing a null attribute set when
 * none is given.
 */
package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import G4.b_2;

import q.NonNull;
import q.Nullable;

@Deprecated
public class AnnotatedView extends b_2 {

    // Constructor
    public AnnotatedView(@NonNull Context context) {
        super(context, null);
    }

    public AnnotatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
