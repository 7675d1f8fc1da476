/*
 * Plays a list of AE drawables one after another as a single textured layer. Each onUpdateFrame
 * draws the current drawable's next frame into a new bitmap and uploads it to the layer's texture.
 * When the drawable reports its last frame, the layer moves to the next list entry, and it
 * finishes when the list runs out or hits a null entry. A change in frame size recreates the
 * texture and rescales the quad, and offsetTimeUs holds back updating and drawing until the
 * layer's frame time reaches it.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.Matrix;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.AeDrawableCore;

import java.util.List;

/**
 * 按顺序播放多个AE动画的图层
 */
public class AESegmentLayer extends Layer {

    /**
     * Quad geometry shared with shapeDrawer, which is sized and centred from the pad and canvas
     * dimensions.
     */
    private final VertexArray sourceQuad =new VertexArray(ShapeData.RECTANGLE);
    private final Object frameLock = new Object();//帧的锁
    private float[] projectionMatrix = new float[16];  //矩阵
    private int textureId = -1;             //纹理id
    private boolean needsUpload = false;
    /**
     * Cleared by awaitFrame(); no code shown here sets it.
     */
    private volatile boolean frameAvailable = false;//判断帧是否可用
    private boolean viewportSet = false;//视图是否设置
    private boolean autoAdvance = true;
    private Object timeLock = new Object();
    private int segmentIndex = 0;
    /**
     * -1 means no offset, so updating and drawing start at once.
     */
    private long offsetTimeUs = -1;

    private boolean onLastFrame = true;//在最后一帧
    private boolean hasStarted = false;
    private boolean finished = false;//已经结束

    /**
     * Index into drawables of the drawable being played.
     */
    private int currentIndex = 0;

    /**
     * Next frame number to render; it restarts at each drawable's start frame and increases by one
     * per update.
     */
    private int frameCounter=0;

    private List<LSOAeDrawable> drawables;

    private AeDrawableCore currentDrawable;

    private int bitmapWidth;
    private int bitmapHeight;
    private int canvasWidth;//画布的宽
    private int canvasHeight;//画布的高
    private int lastWidth;//上一次的宽
    private int lastHeight;//上一次的高

    /**
     * The list must hold at least one drawable, since the first one supplies the starting frame
     * and size.
     */
    public AESegmentLayer(List<LSOAeDrawable> da,int w,int h){
         super(w, h,null, DrawPadUpdateMode.AUTO_FLUSH);
         drawables=da;
         shapeDrawer =new ShapeDrawer(sourceQuad);
         currentDrawable=drawables.get(0).getAeDrawable();
         frameCounter=currentDrawable.getStartFrame();
         bitmapWidth=currentDrawable.getAeWidth();
         bitmapHeight=currentDrawable.getAeHeight();

         //画布的宽等于位图的宽，画布的高等于位图的高
         canvasWidth=bitmapWidth;
         canvasHeight=bitmapHeight;

         //上一次的宽高等于画布的宽高
         lastWidth=canvasWidth;
         // Starting lastWidth/lastHeight at the first drawable's size makes the first upload use
         // the reuse branch with textureId -1, which creates the texture.
         lastHeight=canvasHeight;
    }

    //按画布大小缩放图层的显示尺寸
    private void updateViewport(){
        // Fits the canvas inside the pad when its area is larger. Example: canvas 1920x1080 on a
        // 1280x720 pad is wider than tall, so height becomes 1080*1280/1920 = 720 and width 1280.
        int vw =canvasWidth,
                vh =canvasHeight,
                cw=this.drawPadWidth,
                ch=this.drawPadHeight;

        float scaledWidth = vw;
        float scaledHeight = vh;
        //图层的面积大于画布的面积时按比例缩小
        if((vw*vh)>(cw*ch)){
            if(vw>vh){
                scaledHeight = scaledHeight * cw / scaledWidth;
                scaledWidth = cw;
            }else{
                scaledWidth = scaledWidth * ch / scaledHeight;
                scaledHeight = ch;
            }
        }
        // The quad size and layerWidth/layerHeight keep the scaled size, so layout follows the
        // fitted dimensions.
        if(shapeDrawer!=null){
            shapeDrawer.setSize(scaledWidth, scaledHeight);
        }


        layerWidth=(int) scaledWidth;
        layerHeight=(int) scaledHeight;
        updateLayout();
    }

    protected final boolean isFinished() {
        return finished;
    }

    @Override
    protected final int onSizeChanged() {
        super.onSizeChanged();
        if(drawPadWidth>0&& drawPadHeight>0){
            // The projection and centre are set only once; later calls only refresh the layout and
            // source size.
            if((!viewportSet)){
                // Orthographic projection in pad pixels, so quad sizes and the centre can be given
                // in pixels.
                Matrix.orthoM(projectionMatrix, 0, 0f, drawPadWidth, 0, drawPadHeight, -1f, 1f);//参考的是正交投影的计算方式
                shapeDrawer.setCenter(drawPadWidth/2f, drawPadHeight/2f);//Translate move the center of GLES .

                updateViewport();

                viewportSet=true;
            }
        }
        updateLayout();
        setSourceSize(canvasWidth, canvasHeight);
        return 0;
    }


    @Override
    protected final void onUpdateFrame() {
        super.onUpdateFrame();

        // Before the offset time no new frame is rendered, so frameCounter does not advance early.
        if(offsetTimeUs>=0&&frameTimeUs<offsetTimeUs){
            return;//当前时间小于偏移时间，则不绘制
        }
        Bitmap bitmap = null;

        if (finished == false) {//没有结束则进行当前位图的绘制

          // The last-frame check runs before drawing, so the switch to the next drawable happens
          // on the call after its final frame was shown.
          if(  currentDrawable.isLastFrame() ){
              //当前是最后一帧则索引+1
              currentIndex++;

              //没有下一个,或者下一个为null的时候则 finished =true
              if (drawables.size() <= (currentIndex) || drawables.get(currentIndex) == null) {
                  // Once finished, no more bitmaps are produced and the texture keeps the last
                  // uploaded frame.
                  finished=true;
              }else {//切换到下一个
                  currentDrawable=drawables.get(currentIndex).getAeDrawable();
                  if(currentDrawable!=null){
                      frameCounter=currentDrawable.getStartFrame();
                      bitmapWidth=currentDrawable.getAeWidth();
                      bitmapHeight=currentDrawable.getAeHeight();
                  }else{
                       finished =true;
                  }
              }
          }
            //finished为false的时候则进行绘制
            if(finished==false){
                // A fresh ARGB bitmap is allocated on every update and the frame is drawn into it
                // through a Canvas.
                bitmap = Bitmap.createBitmap(bitmapWidth,bitmapHeight, Bitmap.Config.ARGB_8888);//位图
                currentDrawable.setFrame(frameCounter++);//设置要绘制的帧
                currentDrawable.draw(new Canvas(bitmap));//在画布上绘制当前帧
            }
        }

        if(bitmap!=null){//不为空时
            // A new frame size means the old texture is deleted, a new one created and the layer
            // rescaled; otherwise the existing texture id is refilled.
            if (bitmapHeight != lastHeight || bitmapWidth != lastWidth) {
                GlUtils.deleteTextures(1, new int[]{textureId});//删除旧纹理

                textureId = TextureUploader.loadTexture(bitmap,-1,true);
                canvasWidth=bitmapWidth;
                canvasHeight=bitmapHeight;
                lastWidth=canvasWidth;
                lastHeight=canvasHeight;

                updateViewport();

            } else {
                textureId = TextureUploader.loadTexture(bitmap, textureId,true);
            }
        }
        // Runs even when no bitmap was made, so the layer keeps pointing at the last texture.
        setLayerTexture(textureId);//渲染textureid
    }

    @Override
    protected final void onDraw() {
        // 未到偏移时间时不绘制
        if(offsetTimeUs>=0 && frameTimeUs<offsetTimeUs ){
            return;
        }
        //textureId不等于-1时才进行绘制
        if (textureId != -1) {
            // Draws through layerTextureId using the pad projection and the layer's opacity.
            shapeDrawer.draw(layerTextureId, projectionMatrix, getOpacity());
        }

    }

    @Override
    protected final void onStart() {
        super.onStart();

    }

    /**
     * 等待新的一帧,最多500毫秒
     */
    @Override
    protected final boolean awaitFrame() {

        synchronized (frameLock) {
            // The flag is cleared first, so the wait reports true only when set during this wait,
            // within the 500 ms limit.
            frameAvailable = false;
            try {
                frameLock.wait(500);//500ms超时
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return frameAvailable;
    }

    @Override
    protected final void onRelease() {

    }

    /**
     * 获取当前的Aedrawable
     */
    public AeDrawableCore getDrawable(){
        return currentDrawable;
    }

    @Override
    protected final boolean isReady() {
        return true;
    }

    @Override
    protected final boolean supportsTexture() {
        return true;
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    protected final void onStop() {
        super.onStop();
    }

    /**
     * 设置偏移时间,单位微秒; 小于0时忽略.
     */
    public void setOffsetTimeUs(long t) {
        // Negative values are ignored, so an offset once set cannot be cleared through this
        // method.
        if (t >= 0) {
            this.offsetTimeUs = t;
        }
    }

    /**
     * 设置最后一帧是否设置
     */
    public void setOnLastFrame(boolean ok) {
        // Only stores the flag; nothing shown here reads onLastFrame.
        this.onLastFrame = ok;
    }

}
