/*
 * Builds ffmpeg encoding parameters as strings from a resolution index and a quality index, and
 * writes part of them into a Bundle for FFmpegService. The constructor sets fixed defaults, then a
 * resolution switch sets scale, bitrates and audio rate, then a quality switch overwrites the
 * video bitrate, audio bitrate and fps. Filters are chosen by one shared index: getFilterCommand
 * gives the filter text and getFilterName its label.
 */
package com.torvino.media;

import android.os.Bundle;

public class EncodeOptions {
    private static final String EXTENSION = "mp4";

    public String scale;
    public String videoBitrate;
    public String quality;
    public String fps;

    public String container;
    public String extension;
    public String videoCodec;
    public String audioCodec;
    public String audioBitrate;
    public String channels;
    public String audioRate;

    /**
     * Index into getFilterCommand; the default 0 yields an empty command, meaning no filter.
     */
    public int filterIndex;
    /**
     * Stays null unless a caller sets it; writeToBundle puts it as is.
     */
    public String soundTrack;

    /**
     * Example: scaleIndex 3 and qualityIndex 2 give scale 480, audioRate 44100, videoBitrate
     * 4096k, audioBitrate 128k, fps 30, quality 6; the 600k set for 480 is overwritten.
     */
    public EncodeOptions(int scaleIndex, int qualityIndex)
    {
        filterIndex = 0;
        extension = EXTENSION;
        // The output file name uses extension, not container; FFmpegLauncher.startTranscode passes
        // extension to createUniqueOutputFile.
        container = "3gp";
        fps = "25";
        videoCodec = "mpeg4";
        audioCodec = "aac";
        channels = "2";

        // Indexes follow getResolutions order, 0 for 144 up to 6 for 1080; any index outside 0 to
        // 6 takes the default label, shared with case 2, and gets 320.
        switch(scaleIndex)
        {
            default:
            case 2: // 320px
            {
                scale = "320";
                videoBitrate = "300k";
                audioRate = "44100";
                audioBitrate = "96k";
                break;
            }
            case 0: // 144px
            {
                scale = "144";
                videoBitrate = "100k";
                audioRate = "44100";
                audioBitrate = "96k";
                break;
            }
            case 1: // 240px
            {
                scale = "240";
                videoBitrate = "250k";
                audioRate = "44100";
                audioBitrate = "96k";
                break;
            }
            case 3: // 480px
            {
                scale = "480";
                videoBitrate = "600k";
                audioRate = "44100";
                audioBitrate = "128k";
                break;
            }
            case 4: // 576px
            {
                scale = "576";
                videoBitrate = "1500k";
                audioRate = "44100";
                audioBitrate = "128k";
                break;
            }
            case 5: // 720px
            {
                scale = "720";
                videoBitrate = "1500k";
                audioRate = "44100";
                audioBitrate = "128k";
                break;
            }
            case 6: // 1080px
            {
                scale = "1080";
                videoBitrate = "1500k";
                audioRate = "44100";
                audioBitrate = "128k";
                break;
            }
        }

        // Runs after the resolution switch, so for every scaleIndex the bitrates set above are
        // replaced; only scale and audioRate survive. Any quality index outside 0 to 2 acts like
        // 1.
        switch(qualityIndex)
        {
            default:
            case 1: // standard
            {
                videoBitrate = "1024k";
                quality = "10";
                fps = "25";
                audioBitrate = "96k";
                break;
            }
            case 0: // tiny
            {
                videoBitrate = "512k";
                quality = "14";
                fps = "65535/2733";
                audioBitrate = "64k";
                break;
            }
            case 2: // high quality
            {
                videoBitrate = "4096k";
                quality = "6";
                fps = "30";
                audioBitrate = "128k";
                break;
            }
        }
    }

    /**
     * Writes only scale, bitrates, quality, fps, filter text, sound track and keepOriginalAudio;
     * container, extension, codecs, channels and audioRate never reach the Bundle.
     */
    public void writeToBundle(Bundle b)
    {
        b.putString("scale", scale);
        b.putString("vb", videoBitrate);
        b.putString("qv", quality);
        b.putString("fps", fps);
        b.putString("ab", audioBitrate);
        // The index becomes its command text here, so the receiver gets a string, empty for 0 or
        // an unlisted index.
        b.putString("filter", getFilterCommand(filterIndex));
        b.putString("soundTrack", soundTrack);
        b.putBoolean("keepOriginalAudio", keepOriginalAudio);
    }

    /**
     * A new array each call, in scaleIndex order, so entry i matches case i of the resolution
     * switch.
     */
    public static int[] getResolutions() { return new int[]{ 144, 240, 320, 480, 576, 720, 1080 };}
    /**
     * Field initialisers run before the constructor body, so this is true for every new instance
     * despite sitting among the methods.
     */
    public boolean keepOriginalAudio = true;
    public static String getFilterCommand(int menuIndex)
    {
        // Stays empty for 0 and any index outside 1 to 21, meaning no filter is applied.
        String filterCommand = "";
        switch (menuIndex)
        {
            case 20: filterCommand = "curves=preset=vintage"; break;
            case 19: filterCommand = "curves=preset=cross_process"; break; // cross process
            case 18: filterCommand = "frei0r=filter_name=libglow"; break;
            case 17: filterCommand = "frei0r=filter_name=libvertigo"; break;
            case 16: filterCommand = "frei0r=filter_name=libtint0r:filter_params=#000000|#80FF80|0.25"; break;
            case 15: filterCommand = "frei0r=filter_name=libposterize"; break; // posterize
            case 14: filterCommand = "frei0r=filter_name=libnervous"; break; // nervous
            case 13: filterCommand = "frei0r=filter_name=libequaliz0r"; break; // equalize
            case 12: filterCommand = "frei0r=filter_name=libpixeliz0r:filter_params=0.03|0.03"; break; // pixelize
            case 11: filterCommand = "vignette='PI/4+random(1)*PI/50':eval=frame"; break;
            case 10: filterCommand = "frei0r=filter_name=libcartoon:filter_params=0.5|128"; break; // cartoon
            case 21: filterCommand = "unsharp=luma_msize_x=7:luma_msize_y=7:luma_amount=2.5"; break;
            case 9: filterCommand = "frei0r=filter_name=libdistort0r:filter_params=0.1|0.3"; break; // distort
            case 8: filterCommand = "swapuv"; break; // swap uv color
            case 7: filterCommand = "unsharp=7:7:-2:7:7:-2"; break; // blur
            case 6: filterCommand = "edgedetect=low=0.1:high=0.4"; break; // edge detect
            case 5: filterCommand = "tile=2x2"; break; // mosaic
            case 4: filterCommand = "hflip"; break; // flip horizontally
            case 3: filterCommand = "lutyuv='u=128:v=128'"; break; // black and white
            case 2: filterCommand = "lutyuv='y=2*val'"; break; // boost luma
            case 1: filterCommand = "negate=1"; break; // negate video - full
        }
        return filterCommand;
    }

    /**
     * Uses the same indexes as getFilterCommand; 0 is Original with an empty command, and an
     * unlisted index gives an empty name.
     */
    public static String getFilterName(int index)
    {
        String filterName = "";
        switch (index)
        {
            case 21: filterName = "Sharpen"; break;
            case 20: filterName = "Vintage"; break;
            case 19: filterName = "Xross Pro"; break;
            case 18: filterName = "Glow"; break;
            case 17: filterName = "Vertigo"; break;
            case 16: filterName = "Tint0r"; break;
            case 15: filterName = "Posterize"; break;
            case 14: filterName = "Nervous"; break;
            case 13: filterName = "Equalize"; break;
            case 12: filterName = "Pixellate"; break;
            case 11: filterName = "Vignette"; break;
            case 10: filterName = "Cartoon"; break;
            case 9: filterName = "Distort"; break;
            case 8: filterName = "SwapUV"; break;
            case 7: filterName = "Blur"; break;
            case 6: filterName = "Edge Detect"; break;
            case 5: filterName = "Tile"; break;
            case 4: filterName = "H-Flip"; break;
            case 3: filterName = "B&W"; break;
            case 2: filterName = "Luma"; break;
            case 1: filterName = "Negate"; break;
            case 0: filterName = "Original"; break;
        }
        return filterName;
    }
}
