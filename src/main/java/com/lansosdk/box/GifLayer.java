/*
 * Plays a GIF as a layer by decoding frames on the CPU and uploading them as RGBA to a GL texture.
 * A constructor reads the GIF's size and frame rate, sizes the layer to the GIF and starts a
 * GifFrameExtractor. initialize() sets up the projection, a centred quad and the sub-layer
 * manager, then signals waitForFrame(). Each updateTexture() maps the current pts into GIF time,
 * wrapping it for looping GIFs, copies that frame into frameBytes and uploads it; drawFrame() then
 * draws the main quad and the sub layers.
 */
package com.lansosdk.box;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lansosdk.LanSongAe.util.AeCompositionLoader;

import java.nio.ByteBuffer;

/**
 * gif图层
 *
 */
public class GifLayer extends Layer {
    private final VertexArray vertexBuffer = new VertexArray(ShapeData.DEFAULT);

    /**
     * Monitor for the ready handshake between initialize() and waitForFrame().
     */
    private final Object frameLock = new Object();

    private float[] orthoMatrix = new float[16];

    /**
     * Stays -1 until the first upload creates the texture; drawFrame() skips the main quad until
     * then.
     */
    private int textureId = -1;

    private volatile boolean ready = false;

    private GifFrameExtractor gifReader; //gif读取器;

    private String filePath;

    private BoxMediaInfo mediaInfo;

    /**
     * Holds one RGBA frame at 4 bytes per pixel, so a 100x80 GIF needs 32,000 bytes.
     */
    private byte[] frameBytes = null; //存储每帧后,生成的帧数据;

    /**
     * Microseconds per frame; 25 fps gives 1,000,000 / 25 = 40,000.
     */
    private long frameIntervalUs = 0;



    /**
     * A local copy of the range given to setDisplayTimeRange(). updateTexture() uses the start as
     * the GIF's time zero and skips pts outside the inclusive range.
     */
    private long displayStartUs=0;
    private long displayEndUs=Long.MAX_VALUE;


    /**
     * Null until initialize(), so addSubLayer() and the other sub-layer calls return null or do
     * nothing before then.
     */
    private SubLayerManager subLayerManager;


    /**
     * 使用raw里面的gif文件.
     */
    public GifLayer(Context context, int resId, int padWidth, int padHeight) {
        super(padWidth, padHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
        // The raw resource is copied to a file, and its path is kept so release() can delete it.
        filePath = AeCompositionLoader.copyResToFile(context, resId);
        mediaInfo=new BoxMediaInfo(filePath);
        // If prepare() fails, gifReader and frameBytes stay null and updateTexture() returns
        // without uploading.
        if(mediaInfo.prepare()) {
            frameIntervalUs = (long) ((1000 * 1000f) / (mediaInfo.vFrameRate));

            this.layerWidth = mediaInfo.vWidth;
            this.layerHeight = mediaInfo.vHeight;

            frameBytes = new byte[(mediaInfo.vWidth * mediaInfo.vHeight)<<2];

            gifReader = new GifFrameExtractor(filePath, this.layerWidth, this.layerHeight,frameIntervalUs);
            gifReader.start();
        }

        drawer = new ShapeDrawer(vertexBuffer);
        sourceWidth=mediaInfo.getWidth();
        sourceHeight=mediaInfo.getHeight();
    }

    /**
     * 使用gif文件路径.
     */
    public GifLayer(String filePathname, int padWidth, int padHeight) {
        super(padWidth, padHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
        // filePath stays null here, so the caller's own GIF is not the file that release() hands
        // to deleteFile.
        filePath=null;

        mediaInfo=new BoxMediaInfo(filePathname);
        if(mediaInfo.prepare()) {
            frameIntervalUs = (long) ((1000 * 1000f) / (mediaInfo.vFrameRate));

            this.layerWidth = mediaInfo.vWidth;
            this.layerHeight = mediaInfo.vHeight;

            frameBytes = new byte[(mediaInfo.vWidth * mediaInfo.vHeight)<<2];
            gifReader = new GifFrameExtractor(filePathname, this.layerWidth, this.layerHeight ,frameIntervalUs);
            gifReader.start();
        }
        drawer = new ShapeDrawer(vertexBuffer);
        sourceWidth=mediaInfo.getWidth();
        sourceHeight=mediaInfo.getHeight();
    }



    public SubLayer addSubLayer() {
        if (subLayerManager != null) {
           return subLayerManager.addSubLayer();
        }
        return null;
    }

    public SubLayer addSubLayerUseMainFilter(boolean canUse) {
        if (subLayerManager != null) {
            return subLayerManager.addSubLayerUseMainFilter(canUse);
        }
        return null;
    }

    @Override
    protected final int initialize() {
        super.initialize();
        // The drawer is placed and sized only when all four sizes are positive; otherwise it keeps
        // the state it was constructed with.
        if (padWidth > 0 && padHeight > 0 && layerWidth > 0 && layerHeight > 0) {
            Matrix.orthoM(orthoMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);

            drawer.setPosition(padWidth / 2.0f, padHeight / 2.0f);

            drawer.setSize(layerWidth, layerHeight);
        }

        subLayerManager = new SubLayerManager(padWidth, padHeight, 3);
        subLayerManager.setSize(layerWidth, layerHeight);

        resetVertexPosition();
        // The filter works at the GIF's native size.
        setFilterSize(layerWidth, layerHeight);

        synchronized (frameLock) {
            ready = true;
            frameLock.notify();
        }
        return 0;
    }


    @Override
    protected final void updateTexture() {

        // 不在显示时间范围内, 则不更新.
       boolean isInTime=(currentPtsUs>=displayStartUs && currentPtsUs<=displayEndUs);
       // Outside the range, or with no reader, the texture keeps its last uploaded frame.
       if(isInTime==false || gifReader==null)return;

        // Looping GIFs are wrapped by repeated subtraction: with a duration of 2,000,000 us,
        // 5,000,000 becomes 1,000,000. A value equal to the duration is left unchanged, and
        // non-looping GIFs pass the raw offset to readFrame().
        long getUs=currentPtsUs-displayStartUs;
        if(gifReader.isLoop() && getUs>gifReader.getDurationUs() ){
        	while(getUs>gifReader.getDurationUs()){
       		 getUs=getUs-gifReader.getDurationUs();
        	}
        }
        

        // A failed read is only logged, and whatever frameBytes holds is uploaded anyway.
        boolean getOK=gifReader.readFrame(frameBytes, getUs);  //取得帧数据;
        if(getOK==false){
        	LSOLog.e("gif layer get frame error . want pts: "+getUs);
        }

        ByteBuffer buffer = ByteBuffer.wrap(frameBytes); //组成buffer;

        int dw = layerWidth;
        int dh = layerHeight;
        int[] textureid = new int[1];

        // The first frame allocates the texture at the layer size with texImage2D. Later frames
        // overwrite it in place with texSubImage2D using the same width and height.
        if (textureId == -1) {
            GlUtils.genTextures(1, textureid, 0);
            // 生成纹理
            GlUtils.bindTexture(GLES20.GL_TEXTURE_2D, textureid[0]);
            // 放大过滤使用线性过滤
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR);
            // 缩小过滤使用线性过滤
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR);
            // 设置环绕方向S为截取到边缘
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                    GLES20.GL_CLAMP_TO_EDGE);
            // 设置环绕方向T为截取到边缘
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                    GLES20.GL_CLAMP_TO_EDGE);
            //一次申请. 多次使用的.
            GlUtils.texImage2D(GLES20.GL_RGBA, dw, dh, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, buffer);

        } else { // 多帧
            GlUtils.bindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GlUtils.texSubImage2D(dw, dh, GLES20.GL_UNSIGNED_BYTE, buffer);
            textureid[0] = textureId;
        }

        textureId = textureid[0];//更新纹理id
        setTextureId(textureId); // 把纹理id传递给上父类渲染.
        // super.updateTexture() runs after setTextureId(), so the base layer works on this frame's
        // id.
        super.updateTexture();


        if (subLayerManager != null) {
            subLayerManager.update(textureId, getTextureMatrix());
        }
    }


    
    @Override
    protected final void drawFrame() {
        if (isDrawEnabled() && drawer != null && textureId != -1) {
            drawer.draw(renderTextureId, orthoMatrix, getTextureMatrix());
        }
        subLayerManager.draw();
    }



    @Override
    protected final void release() {
        super.release();
        
        // Deletes the copied resource file; for the path constructor, filePath is null.
        FileUtils2.deleteFile(filePath); //删除原有的.

        if (gifReader != null) {
            gifReader.release();
            gifReader = null;
        }

        if (subLayerManager != null) {
            subLayerManager.release();
            subLayerManager = null;
        }
    }

    @Override
    protected final boolean waitForFrame() {
        // Unlike a timed wait, this blocks until initialize() sets ready, or until the thread is
        // interrupted.
        synchronized (frameLock) {
            while (ready == false) {
                try {
                    frameLock.wait();
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return this.ready;
    }

    @Override
    protected final void pause() {
        super.pause();
        if (subLayerManager != null) {
            subLayerManager.pause();
        }
    }

    @Override
    protected final void resume() {
        super.resume();
        if (subLayerManager != null) {
            subLayerManager.resume();
        }
    }

    @Override
    protected final void stop() {
        super.stop();
        if (subLayerManager != null) {
            subLayerManager.stop();
        }
    }

    public void removeSubLayer(SubLayer subLayer) {
        if (subLayer != null && subLayerManager != null) {
            subLayerManager.removeSubLayer(subLayer);
        }
    }
    
    @Override
    public void setDisplayTimeRange(long startUs, long endUs) {
       super.setDisplayTimeRange(startUs, endUs);
       this.displayStartUs=startUs;
       this.displayEndUs=endUs;
    }

    public void removeAllSubLayer() {
        if (subLayerManager != null) {
            subLayerManager.removeAllSubLayer();
        }
    }

    @Override
    public void setScale(float factor) {
        // Scales from the GIF's own size and passes the result to setScaledValue(); for example,
        // 100x80 at 1.5 gives 150x120.
        float ww=this.layerWidth*factor;
        float hh=this.layerHeight*factor;
        setScaledValue(ww,hh);
    }

    @Override
    public void setScale(float sw, float sh) {
        float ww=this.layerWidth*sw;
        float hh=this.layerHeight*sh;
        setScaledValue(ww,hh);
    }
}
