package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Test media made with ffmpeg, and a look at a video's pixels. */
final class TestMedia {
    private TestMedia() {
    }

    static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        assertEquals("ffmpeg " + cmd, 0, p.waitFor());
    }

    /**
     * A 320x240, 25 fps H.264 video with a 440 Hz AAC sound, seconds long: red in the first half, blue
     * in the second, with a green 160x120 box in the top left corner, and some noise.
     */
    static String video(File dir, String name, float seconds) throws Exception {
        File f = new File(dir, name);
        float half = seconds / 2;
        ffmpeg("-filter_complex", "color=c=red:s=320x240:r=25:d=" + half + "[a];color=c=blue:s=320x240:r=25:d=" + half
                        + "[b];[a][b]concat=n=2,drawbox=x=0:y=0:w=160:h=120:color=green:t=fill,noise=alls=20:allf=t[v];sine=f=440:d=" + seconds + "[s]",
                "-map", "[v]", "-map", "[s]", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                f.getPath());
        return f.getPath();
    }

    /** The colour (r, g, b) at (x, y) of the video's frame at second. */
    static int[] pixel(String video, float second, int x, int y) throws Exception {
        String png = new VideoEditor().executeGetOneFrame(video, second);
        assertNotNull(png);
        BufferedImage image = ImageIO.read(new File(png));
        new File(png).delete();
        int rgb = image.getRGB(x, y);
        return new int[]{(rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255};
    }

    /** Which of red, green and blue is strongest at (x, y): 0, 1 or 2. */
    static int colourAt(String video, float second, int x, int y) throws Exception {
        int[] c = pixel(video, second, x, y);
        return c[0] > c[1] && c[0] > c[2] ? 0 : c[1] > c[2] ? 1 : 2;
    }
}
