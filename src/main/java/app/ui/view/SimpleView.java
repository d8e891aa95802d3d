/*
 * Subclass of a_2 that adds no behavior; both constructors forward to super, the one-argument form
 * with null attributes.
 */
package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import H4.a_2;

@Deprecated
public class SimpleView extends a_2 {

    // Constructor
    public SimpleView(Context context) {
        super(context, null);
    }

    public SimpleView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

}
