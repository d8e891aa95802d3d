/*
 * Static helpers that wrap android.graphics.Color for three color forms. Packed long colors and
 * Color objects need API 26 and are passed straight to the framework. 32-bit ARGB ints have their
 * channels read with shifts and masks, which works at any API level. The lint suppression on the
 * API 26 methods means callers must check the API level themselves before calling them. Several
 * pairs return identical results under two names, such as alpha and alphaChannel or redFromInt and
 * redOf.
 */
package color;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ColorSpace;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class ColorHelper {
    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float alpha(long $this$alpha) {
        return Color.alpha($this$alpha);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float alphaChannel(long $this$alphaChannel) {
        return Color.alpha($this$alphaChannel);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float blue(long $this$blue) {
        return Color.blue($this$blue);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float blueChannel(long $this$blueChannel) {
        return Color.blue($this$blueChannel);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float green(long $this$green) {
        return Color.green($this$green);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float greenChannel(long $this$greenChannel) {
        return Color.green($this$greenChannel);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float red(long $this$red) {
        return Color.red($this$red);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float redChannel(long $this$redChannel) {
        return Color.red($this$redChannel);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final boolean isSrgb(long j) {
        return Color.isSrgb(j);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final boolean isWideGamut(long j) {
        return Color.isWideGamut(j);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float luminance(long $this$luminance) {
        return Color.luminance($this$luminance);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final long convert(long $this$convert, @NotNull ColorSpace.Named named) {
        // Looks up the named space with ColorSpace.get and then converts. The result is a new
        // packed long in that space.
        return Color.convert($this$convert, ColorSpace.get(named));
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final long convert(long $this$convert, @NotNull ColorSpace colorSpace) {
        return Color.convert($this$convert, colorSpace);
    }

    @NotNull
    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final ColorSpace colorSpace(long $this$colorSpace) {
        return Color.colorSpace($this$colorSpace);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    @ColorInt
    public static final int toArgb(long $this$toArgb) {
        return Color.toArgb($this$toArgb);
    }

    public static final int alphaFromInt(@ColorInt int argb) {
        // Shift binds tighter than the mask, so this is (argb >> 24) & 255. The mask is needed
        // because >> copies the sign bit: for 0x80FF4020, argb >> 24 is 0xFFFFFF80 and the mask
        // leaves 0x80 = 128.
        return argb >> 24 & 255;
    }

    public static final int alphaOf(@ColorInt int argb) {
        return argb >> 24 & 255;
    }

    public static final int redFromInt(@ColorInt int argb) {
        // The same pattern at bit 16 gives 0xFF = 255 for 0x80FF4020. Green at bit 8 gives 0x40 =
        // 64, and blue, with no shift, gives 0x20 = 32.
        return argb >> 16 & 255;
    }

    public static final int redOf(@ColorInt int argb) {
        return argb >> 16 & 255;
    }

    public static final int greenFromInt(@ColorInt int $this$greenFromInt) {
        return ($this$greenFromInt >> 8) & 255;
    }

    public static final int greenOf(@ColorInt int argb) {
        return argb >> 8 & 255;
    }

    public static final int blueFromInt(@ColorInt int argb) {
        return argb & 255;
    }

    public static final int blueOf(@ColorInt int argb) {
        return argb & 255;
    }

    @NotNull
    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final Color compositeOver(@NotNull Color compositeOver, @NotNull Color background) {
        // Passes the background first and this color second to ColorBlend.blend, the reverse of
        // this method's own parameter order.
        return ColorBlend.blend(background, compositeOver);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final long packArgb(@ColorInt int $this$packArgb) {
        // Color.pack(int) reads the int as an sRGB ARGB color and returns it as a packed long, the
        // form the API 26 long-based methods above take.
        return Color.pack($this$packArgb);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float colorAlpha(@NotNull Color alpha) {
        // getComponent uses a fixed index. Indices 0 to 2 are red, green and blue, and 3 is alpha,
        // only when the color's space has three components; for other spaces these four helpers
        // return whatever component sits at that index.
        return alpha.getComponent(3);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float colorRed(@NotNull Color red) {
        return red.getComponent(0);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float colorGreen(@NotNull Color green) {
        return green.getComponent(1);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final float colorBlue(@NotNull Color blue) {
        return blue.getComponent(2);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    @NotNull
    public static final Color colorFromLong(long $this$color) {
        // Color.valueOf has int and long overloads, and the parameter type of this method and the
        // next decides which one runs.
        return Color.valueOf($this$color);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    @NotNull
    public static final Color colorFromArgb(@ColorInt int $this$color) {
        return Color.valueOf($this$color);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    @NotNull
    public static final Color convertColor(@NotNull Color convert, @NotNull ColorSpace colorSpace) {
        return convert.convert(colorSpace);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    @NotNull
    public static final Color convertColor(@NotNull Color convert, @NotNull ColorSpace.Named named) {
        return convert.convert(ColorSpace.get(named));
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final long convertArgb(@ColorInt int convert, @NotNull ColorSpace colorSpace) {
        // An int passed to convert(long, ...) above would widen and be read as a packed color.
        // This method hands the int to Color.convert(int, ColorSpace), which reads it as sRGB
        // ARGB.
        return Color.convert(convert, colorSpace);
    }

    @SuppressLint({"ClassVerificationFailure"})
    @RequiresApi(26)
    public static final long convertArgbNamed(@ColorInt int convert, @NotNull ColorSpace.Named named) {
        return Color.convert(convert, ColorSpace.get(named));
    }

    @RequiresApi(26)
    @SuppressLint({"ClassVerificationFailure"})
    public static final float luminance(@ColorInt int argb) {
        // Java picks this overload for int arguments, which Color.luminance reads as ARGB. The
        // long overload above handles packed colors.
        return Color.luminance(argb);
    }

    @ColorInt
    public static final int parseColor(@NotNull String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognize, and
        // this method passes that on.
        return Color.parseColor(colorString);
    }
}
