/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur. The pixels are copied into an
 * input allocation and blurred into an output allocation of the same type. The result is then
 * copied back over the original bitmap, which is returned.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {

    /**
     * 对 bitmap 做模糊处理，结果写回传入的 bitmap 并返回；
     * bitmap 为 null 或已回收时原样返回
     */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        // The context stays null and nothing is allocated unless the bitmap can be read.
        RenderScript rs = null;
        if (null != bitmap && !bitmap.isRecycled()) {
            // 创建 RenderScript 对象
            rs = RenderScript.create(context);
            // 创建模糊实例通过元素
            ScriptIntrinsicBlur blurScript
                    = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 创建分配器，分配并输出内存
            Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
            // The output allocation takes the input's type, so its size and format match the
            // bitmap and copyTo can write straight back into it.
            Allocation outAlloc = Allocation.createTyped(rs, inAlloc.getType());

            // 设置渲染的模糊程度
            blurScript.setRadius(radius);
            // 设置 blurScript对象的输入内存
            blurScript.setInput(inAlloc);
            // 执行 blurScript 操作
            blurScript.forEach(outAlloc);
            outAlloc.copyTo(bitmap);

            // Each call creates its own RenderScript context and destroys it here, along with
            // every allocation and script made from it. No native objects outlive the call.
            inAlloc.destroy();
            outAlloc.destroy();
            blurScript.destroy();
            rs.destroy();
        }

        return bitmap;
    }
}
