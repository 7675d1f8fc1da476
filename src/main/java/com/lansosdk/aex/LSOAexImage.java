/*
 * Holds the fixed size, id and timing of one replaceable layer and forwards replacement media to
 * its AeComposition. updatePath stores the given path. On null it clears the replacement.
 * Otherwise it loads the file as an image when the extension is jpg, jpeg or png, or probes it as
 * video, and passes the result with an option to the composition. The query methods delegate to
 * the composition and report false when it is null.
 */
package com.lansosdk.aex;

import android.graphics.Bitmap;

import com.lansosdk.aex.core.AeComposition;
import com.lansosdk.box.AudioProbe;
import com.lansosdk.box.ImageMedia;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOObject;
import com.lansosdk.box.MediaUtils;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;

import java.io.File;

public class LSOAexImage extends LSOObject{
	
	public final int index;
	public final int width;
	public final int height;
	public final String imageId;
	public final float startTimeS;
	public final float durationS;
	
	public final AeComposition imageBody ;
	
	private String imagePath=null;
	  
	public Bitmap thumbnailBitmap;
	
  public LSOAexImage(int index, int width, int height, String imageId,
          long startTime, long durationMs, AeComposition c) {
    this.index=index;
    this.width = width;
    this.height = height;
    this.imageId = imageId;
    this.imageBody=c;
    
    // Both times go through MediaUtils.toSeconds before storage, so the getters return seconds.
    this.startTimeS=MediaUtils.toSeconds(startTime);
    this.durationS=MediaUtils.toSeconds(durationMs);
  }

   public boolean  updatePath( String path, final LSOAexOption  option){
        // The path is recorded before any check, so getUpdatePath returns it even when the file is
        // missing or the update fails.
        imagePath=path;
        boolean blogic =false;
            if(path==null){
                if(imageBody!=null){
                    imageBody.clearReplacement();
                }
            }else{
                if (path != null && new File(path).exists()) {
                    blogic=true;
                }
            
                if(blogic && imageBody!=null){
                    LSOAexOption aexOption=option;
                    // A null option is replaced by a default LSOAexOption, so the composition
                    // always receives one.
                    if(aexOption==null){
                       aexOption=new LSOAexOption();
                    }
                    
                    // file extension after the last '.', or empty if there is none
                    String suffix;
                    int dotIndex;
                    if (path != null && (dotIndex = path.lastIndexOf('.')) >= 0) {
                        suffix = path.substring(dotIndex + 1);
                    } else {
                        suffix = "";
                    }
                    // The match ignores case, so photo.PNG takes the image route, while clip.mp4
                    // or a name without a dot goes to the video probe.
                    if ("jpg".equalsIgnoreCase(suffix) || "JPEG".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix)) {
                        try {
                            ImageMedia imageMedia = new ImageMedia(path);
                            imageBody.updateImage(imageMedia, aexOption);
                            blogic=true;
                        } catch (Exception e) {
                            blogic=false;
                            e.printStackTrace();
                        }
                    } else {
                        AudioProbe loca = new AudioProbe(path);
                        // The file is accepted only when prepare succeeds and vDuration is
                        // positive; anything else is logged and the method returns false.
                        if (loca.prepare() && loca.vDuration > 0) {
                            blogic=true;
                            imageBody.updateVideo(loca, aexOption);
                        }else{
                            LSOLog.e("LSOAexImage update Path error.  path is :"+path);
                            blogic=false;
                        }
                    }
                }else{
                    blogic=false;
                }
            }
        return blogic;
    }
    
   public String getUpdatePath() {
        return imagePath;
    }
   
    public void getVideoThumbnailAsync( int timeMs,OnLanSongSDKThumbnailBitmapListener lis){
        if(imageBody!=null){
            // timeMs is passed on unchanged; with no composition the listener is never called
            // here.
            imageBody.getThumbnailAsync(timeMs, lis);
        }
    }
    public boolean isReplaced(){
        if(imageBody!=null){
            return imageBody.isReplaced();
        }else{
            return false;
        }
    }
    
    public boolean isVideo(){
        if(imageBody!=null){
            // Video is decided only by whether the composition holds a non-null videoMedia.
            if(imageBody.videoMedia!=null){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
	
	/**
	 * 画面图像的宽度  
	 */
	public int getWidth() {
		return width;
	}
	/**
	 *  画面图像的高度
	 */
	public int getHeight() {
		return height;
	}

	public String getImageId() {
		return imageId;
	}
	/**
	 * 画面图像的开始时间
	 */
	public float getStartTimeS() {
		return startTimeS;
	}
	/**
	 * 画面图像的时长
	 */
	public float getDurationS() {
		return durationS;
	}
	@Override
	public String toString() {
		return "image_id:"+imageId+" width:"+width+" height:"+height+" 开始时间(startTime):"+startTimeS+" 时长(duration):"+durationS;
	}
	
}
