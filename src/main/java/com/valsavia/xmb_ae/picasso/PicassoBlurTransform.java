/*
 * Blurs a bitmap for Picasso by running RenderScript's built-in Gaussian blur at its maximum
 * radius on a mutable ARGB_8888 copy of the source. The result is written back into that copy, and
 * the source is recycled.
 */
package com.valsavia.xmb_ae.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

/**
 * 使用系统提供的RenderScript高斯模糊（ScriptIntrinsicBlur）实现模糊效果。
 * <p>
 * 模糊半径越大越费性能，25最大。
 */

public class PicassoBlurTransform implements Transformation {

    /**
     * Created once in the constructor and reused by every transform call. Only the per-call
     * allocations and script are destroyed, never this context.
     */
    RenderScript rs;

    public PicassoBlurTransform(Context context) {
        super();
        // 创建一个RenderScript.
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // 复制一份可修改的原图
        Bitmap blurredBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        // 创建一个类型为intrinsicBlur的脚本。
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));


        // 从图片创建输入Allocation，并创建同类型的输出Allocation
        Allocation tmpIn = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // The output allocation has the same type as the input, so copyTo can write the result
        // back into blurredBitmap at the same size.
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

        // 设置要被模糊的图片
        theIntrinsic.setInput(tmpIn);
        // 设置模糊的程度 25最大。
        theIntrinsic.setRadius(25.f);

        // 执行
        theIntrinsic.forEach(tmpOut);

        // Copy结果bitmap.
        tmpOut.copyTo(blurredBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();

        // Picasso expects the input to be recycled when a new bitmap is returned, and here the
        // returned copy is always new.
        source.recycle();

        return blurredBitmap;
    }

    @Override
    public String key() {
        // The key is fixed because the radius is fixed, so every instance shares one cache entry
        // per image.
        return "blur";
    }
}
