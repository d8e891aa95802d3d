/*
 * Builds the leading strip of a TextInputLayout: a horizontal row with a checkable start icon
 * followed by an optional prefix TextView. The constructor turns styled attributes into icon and
 * prefix settings. The setters then keep three things in step: whether the icon is visible, the
 * prefix padding copied from the owning layout's edit text, and the row's own visibility, which is
 * VISIBLE when either the icon or the prefix is. updateVisibility runs after each change that can
 * alter what is shown, then calls H0 on the owning layout.
 */
package app.starticon;

import viewsupport.ViewSupport;

import nodeinfo.NodeInfo;

import textsupport.TextSupport;

import viewtools.ViewTools;

import resources.ResourceTools;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import annotations.NonNull;
import annotations.Nullable;
import annotations.StyleRes;

import tintarray.StyledAttributes;

@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {

    public final TextView prefixTextView;
    public final CheckableImageButton startIconView;
    /**
     * Cached tint settings that are applied again whenever the drawable or either tint value
     * changes.
     */
    public ColorStateList startIconTintList;

    /**
     * Null whenever the last text set was null or empty; updateVisibility uses this to hide the
     * prefix.
     */
    @Nullable
    public CharSequence prefixText;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Kept so setStartIconOnClickListener can pass the current long-click listener along with a
     * new click listener.
     */
    public View.OnLongClickListener startIconLongClickListener;
    public final TextInputLayout textInputLayout;
    /**
     * While true, the prefix stays hidden even when prefix text is set.
     */
    public boolean hintEnabled;

    /**
     * Starts hidden, then sets up the icon and prefix from attributes before adding them. The icon
     * is added first so it sits at the start of the row.
     */
    public StartIconLayout(TextInputLayout textInputLayout2, StyledAttributes typedArray) {
        super(textInputLayout2.getContext());
        this.textInputLayout = textInputLayout2;

        setVisibility(GONE);

        setOrientation(LinearLayout.HORIZONTAL);
        // MATCH_PARENT height with START gravity keeps the row at the start edge over the full
        // height of its frame parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.START;
        setLayoutParams(params);

        // Inflated with attachToRoot false, so the later addView attaches it exactly once.
        startIconView = (CheckableImageButton)
                LayoutInflater.from(getContext())
                        .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        // Icon setup runs first because initPrefixText calls updateVisibility, which reads the
        // icon's visibility.
        initStartIcon(typedArray);
        initPrefixText(typedArray);

        addView(startIconView);
        addView(prefixTextView);
    }

    @Nullable
    public CharSequence getPrefixText() {
        return prefixText;
    }

    @Nullable
    public ColorStateList getPrefixTextColors() {
        return prefixTextView.getTextColors();
    }

    @NonNull
    public TextView getPrefixTextView() {
        return prefixTextView;
    }

    @Nullable
    public CharSequence getStartIconContentDescription() {
        return startIconView.getContentDescription();
    }

    @Nullable
    public Drawable getStartIconDrawable() {
        return startIconView.getDrawable();
    }

    /**
     * Appearance is applied before an explicit prefixTextColor, so the color attribute overrides
     * the appearance's color. setPrefixText runs last so visibility is computed from the final
     * text.
     */
    public final void initPrefixText(StyledAttributes a) {
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);

        prefixTextView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ViewSupport.setLiveRegion(prefixTextView, 1);

        setPrefixTextAppearance(a.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (a.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            setPrefixTextColor(a.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        setPrefixText(a.getText(R.styleable.TextInputLayout_prefixText));
    }

    public final void initStartIcon(StyledAttributes a) {

        // With a large font scale, the icon keeps no end margin before the prefix.
        if (ResourceTools.isFontScaleLarge(getContext())) {
            ((MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }

        // Both listeners are reset through the setters, so the stored long-click field and the
        // icon agree from the start.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        // Tint list and mode are stored before the drawable is set, so setStartIconDrawable
        // applies them to it.
        if (a.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            startIconTintList = ResourceTools.getColorStateList(getContext(), a, R.styleable.TextInputLayout_startIconTint);
        }
        if (a.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            startIconTintMode =
                    ViewTools.parseTintMode(a.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        // The content description and checkable state are read only when a drawable attribute is
        // present; checkable defaults to true.
        if (a.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(a.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (a.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                setStartIconContentDescription(
                        a.getText(R.styleable.TextInputLayout_startIconContentDescription));
            }
            setStartIconCheckable(a.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
    }

    public boolean isStartIconChecked() {
        return startIconView.a();
    }

    public boolean isStartIconVisible() {
        return startIconView.getVisibility() == View.VISIBLE;
    }

    public void setHintEnabled(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
        updateVisibility();
    }

    public void applyStartIconTint() {
        StartIconHelper.refreshIconState(textInputLayout, startIconView, startIconTintList);
    }

    /**
     * Empty text is stored as null. setPrefixText("") sets prefixText to null, and
     * updateVisibility then gives the prefix GONE, although the TextView still receives the raw
     * argument.
     */
    public void setPrefixText(@Nullable CharSequence prefixText) {
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();
    }

    public void setPrefixTextAppearance(@StyleRes int prefixTextAppearance) {
        TextSupport.setTextAppearance(prefixTextView, prefixTextAppearance);
    }

    public void setPrefixTextColor(@NonNull ColorStateList prefixTextColor) {
        prefixTextView.setTextColor(prefixTextColor);
    }

    public void setStartIconCheckable(boolean startIconCheckable) {
        startIconView.setCheckable(startIconCheckable);
    }

    /**
     * Padding is refreshed after each measure pass so the prefix follows changes in the edit
     * text's padding.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixTextPadding();
    }

    /**
     * The comparison is by reference, so an equal but distinct CharSequence is still set again.
     */
    public void setStartIconContentDescription(@Nullable CharSequence contentDescription) {
        if (getStartIconContentDescription() != contentDescription) {
            startIconView.setContentDescription(contentDescription);
        }
    }

    /**
     * A non-null drawable gets the cached tint, is made visible and has its icon state refreshed.
     * Null hides the icon and clears both listeners and the content description.
     */
    public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            StartIconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);

            setStartIconVisible(true);
            applyStartIconTint();
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    /**
     * The click listener is not stored; the stored long-click listener is passed along so the
     * helper sees both.
     */
    public void setStartIconOnClickListener(@Nullable View.OnClickListener onClickListener) {
        StartIconHelper.setIconOnClickListener(startIconView, onClickListener, startIconLongClickListener);
    }

    public void setStartIconOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener) {
        startIconLongClickListener = onLongClickListener;
        StartIconHelper.setIconOnLongClickListener(startIconView, startIconLongClickListener);
    }

    /**
     * Compared by reference; the tint is applied again only when a different object arrives.
     */
    public void setStartIconTintList(@Nullable ColorStateList startIconTintList) {
        if (this.startIconTintList != startIconTintList) {
            this.startIconTintList = startIconTintList;
            StartIconHelper.applyIconTint(textInputLayout, startIconView, this.startIconTintList, startIconTintMode);
        }
    }

    /**
     * Same reference check as for the tint list, using the cached list with the new mode.
     */
    public void setStartIconTintMode(@Nullable PorterDuff.Mode startIconTintMode) {
        if (this.startIconTintMode != startIconTintMode) {
            this.startIconTintMode = startIconTintMode;
            StartIconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, this.startIconTintMode);
        }
    }

    /**
     * Does nothing when the visibility already matches. Otherwise the prefix padding and the row's
     * visibility are recomputed, since both depend on the icon.
     */
    public void setStartIconVisible(boolean visible) {
        if (isStartIconVisible() != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextPadding();
            updateVisibility();
        }
    }

    /**
     * When the prefix is visible, the node is labelled by it and traversed after it; otherwise
     * traversal follows the icon.
     */
    public void initAccessibilityNodeInfo(@NonNull NodeInfo i) {
        if (prefixTextView.getVisibility() == VISIBLE) {
            i.setLabelFor(prefixTextView);
            i.setTraversalAfter(prefixTextView);
        } else {
            i.setTraversalAfter(startIconView);
        }
    }

    public void updatePrefixTextPadding() {
        // Returns early while textInputLayout.e is null, leaving the prefix padding as it was.
        TextView editText = textInputLayout.e;
        if (editText == null) {
            return;
        }

        // Without a visible start icon the prefix takes over the edit text's start padding.
        int start =
                isStartIconVisible()
                        ? 0
                        : ViewSupport.getPaddingStart(editText);

        // Top and bottom copy the edit text's compound padding so the prefix lines up vertically
        // with it; end spacing comes from a fixed material dimension.
        ViewSupport.setPaddingRelative(
                prefixTextView,
                start,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    /**
     * Example: prefix "kg", hint disabled and icon GONE give prefix VISIBLE and row VISIBLE.
     * Enabling the hint makes both GONE. A visible icon with no prefix keeps the row VISIBLE and
     * the prefix GONE.
     */
    public final void updateVisibility() {
        int vis = prefixText != null && !hintEnabled ? VISIBLE : GONE;
        setVisibility(startIconView.getVisibility() == VISIBLE || vis == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(vis);

        // Called after every visibility update, even one that changes nothing.
        textInputLayout.H0();
    }
}
