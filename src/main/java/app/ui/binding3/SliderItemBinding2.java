/*
 * Inflates item_view_general_conten_slider, whose root is a single AppCompatImageView. bind stores
 * that one view in both fields without any id lookup.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylara.uikit.R;

import O1.a_2;
import q.O_2;
import q.Q_2;

public final class SliderItemBinding2 implements a_2 {
    @O_2
    public final AppCompatImageView rootView;

    /**
     * The same object as rootView, since bind passes one cast view into both parameters.
     */
    @O_2
    public final AppCompatImageView image;

    public SliderItemBinding2(@O_2 final AppCompatImageView rootView,
            @O_2 final AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootView;
    }

    @O_2
    public AppCompatImageView getRootImage() {
        return rootView;
    }

    @O_2
    public static SliderItemBinding2 inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static SliderItemBinding2 inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // The layout root is returned directly because attachToRoot is false.
        final View root =
                inflater.inflate(R.layout.item_view_general_conten_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static SliderItemBinding2 bind(@O_2 final View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the image itself.
        final AppCompatImageView image = (AppCompatImageView) rootView;
        // Throws ClassCastException if the root is not an AppCompatImageView.
        return new SliderItemBinding2((AppCompatImageView) rootView, image);
    }
}
