/*
 * Builds a modal confirmation dialog entirely in code: a dimmed, non-cancelable window holding a
 * card with a title, a message and a row of two buttons. The constructor only stores texts,
 * colours and resource ids. Every view is created in onCreate, which falls back to built-in
 * strings, colours and drawables wherever a stored value is null. onCreate calls createButton and
 * createButtonLayoutParams once per button and attaches the click handlers just before
 * setContentView.
 */
package ir.syvotra.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConfirmDialog extends Dialog {
    public final String title;
    public final String message;
    public final String exitButtonText;
    public final String continueButtonText;
    public final Integer backgroundResId;
    public final Integer titleColor;
    public final Integer messageColor;
    public final DialogInterface.OnClickListener listener;
    public final Integer exitButtonBackground;
    public final Integer continueButtonBackground;
    public final Integer exitButtonTextColor;
    public final Integer continueButtonTextColor;

    /**
     * Creates a borderless, centred button at least 96x32 dp, with at most two lines of text; the
     * text colour defaults to white when textColor is null. A non-null backgroundResId is resolved
     * through Resources.getValue. When it resolves to a colour, that colour is applied directly.
     * Otherwise the id is passed to setBackgroundResource and an error is logged. With a null id,
     * the button gets a rounded drawable filled with the dialog's primary colour.
     */
    public final Button createButton(Resources resources, Integer backgroundResId, Integer textColor) {
        Button btn = new Button(this.getContext(), null, android.R.attr.borderlessButtonStyle);
        btn.setGravity(Gravity.CENTER);
        // Each dp size here is density times dp plus 0.5, truncated to int, which rounds to the
        // nearest pixel. At density 2.0, 96 dp gives 192.5 and so 192 px.
        btn.setMinWidth((int) ((resources.getDisplayMetrics().density * 96) + 0.5F));
        btn.setMinHeight((int) ((resources.getDisplayMetrics().density * 32) + 0.5F));
        btn.setMaxLines(2);
        // The text size is in pixels from density, so the user font scale has no effect.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDisplayMetrics().density * 12) + 0.5F);
        btn.setTextColor(textColor != null ? textColor : Color.WHITE);
        if (backgroundResId != null) {
            TypedValue typedValue = new TypedValue();

            try {
                resources.getValue(backgroundResId, typedValue, true);
                // Types 28 through 31 are the TypedValue colour types (TYPE_FIRST_COLOR_INT to
                // TYPE_LAST_COLOR_INT), for which typedValue.data holds the ARGB colour. Any other
                // type, such as a drawable reference, goes to setBackgroundResource instead.
                if ((typedValue.type < 28) || (typedValue.type > 31)) {
                    btn.setBackgroundResource(backgroundResId);
                    Logger.logError("Unsupported positive button background res type: " + typedValue.type + ", name:" + resources.getResourceTypeName(backgroundResId));
                } else {
                    btn.setBackgroundColor(typedValue.data);
                }
            } catch (Throwable e) {
                // ignore
            }
        } else {
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius((int) ((resources.getDisplayMetrics().density * 4) + 0.5F));
            // The stroke and the fill use the same colour, so the 4 dp stroke only enlarges the
            // filled shape and shows no separate outline.
            border.setStroke((int) ((resources.getDisplayMetrics().density * 4) + 0.5F), resources.getColor(R.color.backDialogPrimaryColor));
            border.setColor(resources.getColor(R.color.backDialogPrimaryColor));
            btn.setBackground(border);
        }
        return btn;
    }

    /**
     * Width 0 with weight 1 makes the row share its width by weight instead of by content, and the
     * height is fixed at 38 dp through DimensionUtils.dpToPx.
     */
    public final LinearLayout.LayoutParams createButtonLayoutParams(int gravity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1f;
        layoutParams.width = 0;
        layoutParams.height = (int) DimensionUtils.dpToPx(getContext().getResources(), 38f);
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    /**
     * Only stores the arguments. onCreate later reads these final fields, and every null argument
     * there selects a default.
     */
    public ConfirmDialog(Context context, String title, Integer titleColor, String message, Integer messageColor, String exitButtonText, Integer exitButtonTextColor, Integer exitButtonBackground, String continueButtonText, Integer continueButtonTextColor, Integer continueButtonBackground, DialogInterface.OnClickListener listener, Integer backgroundResId) {
        super(context);
        this.title = title;
        this.message = message;
        this.exitButtonText = exitButtonText;
        this.continueButtonText = continueButtonText;
        this.backgroundResId = backgroundResId;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.listener = listener;
        this.exitButtonBackground = exitButtonBackground;
        this.continueButtonBackground = continueButtonBackground;
        this.exitButtonTextColor = exitButtonTextColor;
        this.continueButtonTextColor = continueButtonTextColor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title bar has to happen before setContentView, which this method calls
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            // FLAG_DIM_BEHIND together with dimAmount 0.5 darkens whatever is behind the dialog by
            // half.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.5f;
        this.getWindow().setAttributes(params);
        // A transparent window background lets the card's rounded corners show instead of the
        // window's default rectangle.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside the card cancels the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Resources resources = this.getContext().getResources();
        // One typeface loaded from the app's assets is shared by the title, the message and both
        // buttons.
        Typeface typeface = Typeface.createFromAsset(resources.getAssets(), "fonts/Vazir-Regular.ttf");
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.CENTER;
        FrameLayout rootLayout = new FrameLayout(this.getContext());
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setForegroundGravity(Gravity.CENTER);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout = new LinearLayout(this.getContext());
        // Title, then message, then the button row.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The card has 32 dp of padding at top and bottom and none at the sides; the buttons get
        // their side inset from the row's own padding.
        linearLayout.setPadding((int) ((resources.getDisplayMetrics().density * 0) + 0.5F), (int) ((resources.getDisplayMetrics().density * 32) + 0.5F), (int) ((resources.getDisplayMetrics().density * 0) + 0.5F), (int) ((resources.getDisplayMetrics().density * 32) + 0.5F));

        // A caller-supplied background replaces the default, which is a white card with 8 dp
        // corners and a 1 dp stroke in the dialog stroke colour.
        if (this.backgroundResId != null) {
            linearLayout.setBackgroundResource(this.backgroundResId);
        } else {
            GradientDrawable backgroundBorder = new GradientDrawable();
            backgroundBorder.setCornerRadius((int) ((resources.getDisplayMetrics().density * 8) + 0.5F));
            backgroundBorder.setColor(Color.WHITE);
            backgroundBorder.setStroke((int) ((resources.getDisplayMetrics().density * 1) + 0.5F), resources.getColor(R.color.backDialogStrokeColor));
            linearLayout.setBackground(backgroundBorder);
        }

        linearLayout.setGravity(Gravity.CENTER);
        TextView titleTextView = new TextView(this.getContext());
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDisplayMetrics().density * 18) + 0.5F);
        // Fixed built-in strings stand in for a null title or message. The title defaults to
        // black, and the message defaults to dark grey and sits 24 dp below the title.
        titleTextView.setText(this.title != null ? this.title : "\u0627\u0632 \u0628\u0633\u062a\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        titleTextView.setTextColor(this.titleColor != null ? this.titleColor : Color.BLACK);
        titleTextView.setTypeface(typeface);

        TextView messageTextView = new TextView(this.getContext());
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDisplayMetrics().density * 15) + 0.5F);
        messageTextView.setText(this.message != null ? this.message : "\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062c\u0627\u06cc\u0632\u0647\u060c \u0648\u06cc\u062f\u06cc\u0648 \u0628\u0627\u06cc\u062f \u062a\u0627 \u0627\u0646\u062a\u0647\u0627 \u062f\u06cc\u062f\u0647 \u0634\u0648\u062f.");
        messageTextView.setPadding((int) ((resources.getDisplayMetrics().density * 0) + 0.5F), (int) ((resources.getDisplayMetrics().density * 24) + 0.5F), (int) ((resources.getDisplayMetrics().density * 0) + 0.5F), (int) ((resources.getDisplayMetrics().density * 0) + 0.5F));
        messageTextView.setTextColor(this.messageColor != null ? this.messageColor : Color.DKGRAY);
        messageTextView.setTypeface(typeface);

        linearLayout.addView(titleTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(messageTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The 32 dp padding on the left, top and right insets the buttons from the card edges and
        // separates them from the message. The bottom padding is 0 because the card already pads
        // 32 dp below.
        LinearLayout buttonContainer = new LinearLayout(this.getContext());
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setPadding((int) ((resources.getDisplayMetrics().density * 32) + 0.5F), (int) ((resources.getDisplayMetrics().density * 32) + 0.5F), (int) ((resources.getDisplayMetrics().density * 32) + 0.5F), (int) ((resources.getDisplayMetrics().density * 0) + 0.5F));
        buttonContainer.setMeasureWithLargestChildEnabled(true);

        // createButton applies the caller's exit background and text colour, and the lines below
        // then replace both with a white drawable outlined in the primary colour and
        // primary-colour text.
        Button exitButton = this.createButton(resources, exitButtonBackground, this.exitButtonTextColor);
        exitButton.setText(this.exitButtonText != null ? this.exitButtonText : "\u062e\u0631\u0648\u062c");
        GradientDrawable exitButtonBorder = new GradientDrawable();
        exitButtonBorder.setCornerRadius((int) ((resources.getDisplayMetrics().density * 4) + 0.5F));
        exitButtonBorder.setStroke((int) ((resources.getDisplayMetrics().density * 1) + 0.5F), resources.getColor(R.color.backDialogPrimaryColor));
        exitButtonBorder.setColor(Color.WHITE);
        exitButton.setBackground(exitButtonBorder);
        exitButton.setTextColor(resources.getColor(R.color.backDialogPrimaryColor));
        exitButton.setTypeface(typeface, Typeface.BOLD);

        // The continue button keeps the background that createButton chose, but its text is set to
        // white afterwards, replacing continueButtonTextColor.
        Button continueButton = this.createButton(resources, this.continueButtonBackground, this.continueButtonTextColor);
        continueButton.setText(this.continueButtonText != null ? this.continueButtonText : "\u0627\u062f\u0627\u0645\u0647 \u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u06cc\u0648");
        continueButton.setTextColor(Color.WHITE);
        continueButton.setTypeface(typeface, Typeface.BOLD);

        LinearLayout.LayoutParams exitButtonParams = this.createButtonLayoutParams(Gravity.END);
        buttonContainer.addView(exitButton, exitButtonParams);

        // An empty frame of weight 0.5 sits between two buttons of weight 1, so spare width splits
        // 1 : 0.5 : 1. Each button gets 1 / 2.5 = 40% and the gap gets 20%.
        FrameLayout spacerFrame = new FrameLayout(this.getContext());
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spacerParams.weight = 0.5F;
        spacerParams.width = 0;
        buttonContainer.addView(spacerFrame, spacerParams);

        LinearLayout.LayoutParams continueButtonParams = this.createButtonLayoutParams(Gravity.START);
        buttonContainer.addView(continueButton, continueButtonParams);

        linearLayout.addView(buttonContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        rootLayout.addView(linearLayout, contentParams);

        // Each listener is constructed with this dialog instance; what a press does is decided in
        // those listener classes.
        exitButton.setOnClickListener(new DialogButtonClickListener(this));

        continueButton.setOnClickListener(new NegativeButtonClickListener(this));

        setContentView(rootLayout);
    }
}
