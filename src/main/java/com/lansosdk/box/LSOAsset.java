/*
 * Base for project assets: every type query returns false until a subclass overrides it, and
 * release() only raises the released flag that isReleased() reports.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 工程中资源的基类
 */
public class LSOAsset extends LSOObject {

    private AtomicBoolean released = new AtomicBoolean(false);

    /**
     * 这个资源是否是图片数组
     */
    public boolean isBitmapArrayAsset() {
        return false;
    }

    /**
     * 这个资源是否是单张图片
     */
    public boolean isBitmapAsset() {
        return false;
    }

    /**
     * Mv资源
     */
    public boolean isMvAsset() {
        return false;
    }

    /**
     * 这个资源是否已经被释放了
     */
    public boolean isReleased() {
        return this.released.get();
    }

    /**
     * 这个资源是否是视频
     */
    public boolean isVideoAsset() {
        return false;
    }

    /**
     * 释放资源.
     */
    @Override
    public void release() {
        this.released.set(true);
    }
}
