/*
 * Card that inflates profile_stat_cart into itself and shows an icon, a title and a label with a
 * value. The XML constructors read the texts and the icon from styled attributes into fields.
 * onFinishInflate then finds the child views and copies any non-null values into them. The
 * one-argument constructor for views built in code assigns only title1 and val1 itself, which is
 * enough for setData to overwrite label and value.
 */
package com.cylara.common.utils.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.R;

import unnamed.StyleableAttrs;

public class StatCartComponent extends ConstraintLayout {

    public final String TAG = StatCartComponent.class.getSimpleName();
    /**
     * Attribute values kept from construction until onFinishInflate applies them; each is null
     * when its attribute is absent.
     */
    public String t1,title_,v1;
    public Drawable icon ;
    public ImageView stat_icon;

    public TextView title1,val1,title;

    public StatCartComponent(Context context) {
        super(context);
        initializeViews(context);
        title1 = findViewById(R.id.t1);
        val1 = findViewById(R.id.v1);
    }

    /**
     * Passing this as root attaches the inflated layout under this card, so findViewById on the
     * card can reach its views.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.profile_stat_cart, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        stat_icon = findViewById(R.id.stat_icon);
        title1 = findViewById(R.id.t1);
        val1 = findViewById(R.id.v1);
        title = findViewById(R.id.stat_title);

        // Each value is applied only when its attribute was set, so XML that omits one keeps the
        // layout's own default.
        if(icon !=  null){
            stat_icon.setImageDrawable(icon);
        }
        if(title_ != null){
            title.setText(title_);
        }
        if(t1 != null){
            title1.setText(t1);
        }
        if(v1 != null){
            val1.setText(v1);
        }
    }

    /**
     * title1 and val1 are assigned in onFinishInflate, or by the one-argument constructor for views
     * created in code, so call this after inflation has finished.
     */
    public void setData(String title,int value){
        title1.setText(title);
        val1.setText(String.valueOf(value));
    }

    public StatCartComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        // The indices 0, 1, 3 and 4 are positions in the StyleableAttrs.StatCartComponent array
        // and must stay in step with its order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.StatCartComponent);
        t1 = typedArray.getString(1);
        title_ = typedArray.getString(3);
        v1 = typedArray.getString(4);
        // From API 21 the TypedArray resolves the drawable itself; older versions resolve the
        // resource id through AppCompatResources, and -1 marks a missing attribute, leaving icon
        // null.
        if (Build.VERSION.SDK_INT >= 21) {
            icon = typedArray.getDrawable(0);
        } else {
            int iconResourceId = typedArray.getResourceId(0, -1);
            if (iconResourceId != -1) {
                icon = AppCompatResources.getDrawable(context, iconResourceId);
            }
        }
        // Recycle only after the last read; the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    public StatCartComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.StatCartComponent);
        t1 = typedArray.getString(1);
        title_ = typedArray.getString(3);
        v1 = typedArray.getString(4);
        int resourceId = typedArray.getResourceId(0, -1);
        // KITKAT is API 19, so this branch covers API 20 and up, one level lower than the API 21
        // check in the two-argument constructor.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            icon = typedArray.getDrawable(0);
        } else if (resourceId != -1) {
            icon = AppCompatResources.getDrawable(context, resourceId);
        }
        typedArray.recycle();
    }
}
