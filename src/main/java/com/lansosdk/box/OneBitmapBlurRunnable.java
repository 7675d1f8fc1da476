/*
 * Renders one bitmap through a Gaussian blur or a filter list on an offscreen EGL context, then
 * reads the result back into a new ARGB_8888 bitmap. start() runs the work on a new thread.
 * getRenderBitmap and release block on lock until run signals completion, whether it succeeded or
 * threw. The readback path, PixelReader2 or glReadPixels, is chosen once at construction, and
 * release recycles the result bitmap.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

/**
 * 模糊图片, 或给图片添加滤镜.
 *
 */
public class OneBitmapBlurRunnable implements  Runnable{

    private EglCore2 eglCore;

    private float blurFactor;
    private LanSongGaussianBlurFilter blurFilter;
    private Bitmap renderBitmap;

    private int width,height;

    private final Object lock = new Object();
    private volatile boolean renderDone=false;
    private  boolean  usePixelReader;

    private boolean running=false;
    private PixelReader2 pixelReader=null;
    private IntBuffer pixelBuffer;
    private ArrayList<LanSongFilter>  filters =null;

    private Bitmap sourceBitmap=null;
    /**
     *
     * @param bmp
     * @param factor  模糊系数
     */
    public OneBitmapBlurRunnable(Bitmap bmp, float factor) {
        running=false;
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        blurFilter=new LanSongGaussianBlurFilter();
        this.sourceBitmap=bmp;
        this.blurFactor=factor;

        usePixelReader=DeviceUtils.isPixelReaderSupported();
    }
    /**
     *
     * @param bmp
     * @param filters  为null时不设置.
     */
    public OneBitmapBlurRunnable(Bitmap bmp, ArrayList<LanSongFilter> filters) {
        running=false;
        this.blurFactor=0;
        blurFilter=null;
        this.filters=filters;

        this.width = bmp.getWidth();
        this.height = bmp.getHeight();

        this.sourceBitmap=bmp;
        usePixelReader=DeviceUtils.isPixelReaderSupported();
    }


    /**
     * Blocks only while a render is running. It returns null if no render has produced a bitmap,
     * for example when start was never called or rendering failed.
     */
    public Bitmap getRenderBitmap() {
        if(running)
        {
            waitForRender();
        }
        return renderBitmap;
    }
    /**
     * Waits for any running render first, so the bitmap is not recycled while it is being created.
     */
    public void release() {
        if(running)
        {
            waitForRender();
        }
        if(renderBitmap!=null && !renderBitmap.isRecycled())
        {
            renderBitmap.recycle();
            renderBitmap=null;
        }
    }

    @Override
    public void run() {
        DrawPad mDrawPad=null;
        try {

        	// Width and height are replaced by their aligned values, so the result bitmap may
        	// differ in size from the source.
        	width=MediaUtils.alignSize(width);
        	height=MediaUtils.alignSize(height);

            eglCore=new EglCore2();
            eglCore.init(width, height);
            eglCore.makeCurrent();

            running=true;


            FrameBufferHelper.create(width, height);
            FrameBufferHelper.bind();
            pixelReader = new PixelReader2(width,height);
            // One int per pixel, matching the 4-byte RGBA readback.
            pixelBuffer=IntBuffer.allocate(width * height);


            // blurFilter is null for the filter-list constructor, so only the list set below
            // applies.
            mDrawPad=new DrawPad(sourceBitmap,width, height, blurFilter, DrawPadUpdateMode.AUTO_FLUSH);
            mDrawPad.init();
            mDrawPad.start();
            mDrawPad.setScaledToPadSize();


            if(blurFilter!=null) {
            	blurFilter.setBlurFactor(blurFactor);
            }
            // The frame is drawn and read back only when this returns true.
            if (LayerShader.clearColor(0f, 0f, 0f, 0f, 4)) {

                if(filters!=null  ) {
                    mDrawPad.setFilters(filters);
                }

                mDrawPad.drawFrame();
                mDrawPad.finishFrame();

                LayerShader.finish();

                if(usePixelReader) {
                    readFromPixelReader();
                }else {
                    if (pixelBuffer != null) {
                        // copyPixelsFromBuffer reads from the buffer's current position, so the
                        // position is reset after glReadPixels as well as before it.
                        pixelBuffer.position(0);
                        GlUtils.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
                        renderBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        pixelBuffer.position(0);
                        renderBitmap.copyPixelsFromBuffer(pixelBuffer);
                    }
                }

                if(usePixelReader) {
                    readFromPixelReader();
                }
            }
            // GL resources are released before signalRenderDone, so a waiter resumes only after
            // teardown.
            running=false;

            mDrawPad.release();
            mDrawPad=null;
            if(eglCore!=null) {
                eglCore.release();
                eglCore=null;
            }
            signalRenderDone();

        } catch (Exception e) {
            // Signalling on failure keeps getRenderBitmap and release from waiting forever.
            running=false;
            signalRenderDone();
            e.printStackTrace();
            LSOLog.e("BitmapGetFilters run is error!!!", e);
            if(mDrawPad!=null) {
                mDrawPad.release();
            }
            if(eglCore!=null) {
                eglCore.release();
                eglCore=null;
            }
        }

    }


   public void  start(){
       // running and renderDone are set before the thread starts, so a getRenderBitmap call right
       // after start waits for this render; a call made while running is ignored.
       if(!running) {
           renderDone=false;
           running=true;
           Thread bgmThread=new Thread(this);
           bgmThread.start();
       }
    }

   private void readFromPixelReader(){
        final ByteBuffer buffer =pixelReader.readPixels();
        if(buffer!=null) {
            renderBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Rewound for the same reason as on the glReadPixels path.
            buffer.rewind();
            renderBitmap.copyPixelsFromBuffer(buffer);
        }
   }

    /**
     * 等待绘制完成
     */
    private void waitForRender() {
        synchronized (lock) {
            // Loops on renderDone, so a spurious wakeup or an ignored interrupt does not return
            // early.
            while (!renderDone) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * 通知，绘制完成
     */
    private void signalRenderDone() {
        synchronized (lock) {
            renderDone = true;
            lock.notify();
        }
    }
}
