package com.torvino.VidTrim;

import static com.torvino.ffmpeg.TrimmerDevice.await;
import static com.torvino.ffmpeg.TrimmerDevice.boot;
import static com.torvino.ffmpeg.TrimmerDevice.durationMs;
import static com.torvino.ffmpeg.TrimmerDevice.probe;
import static com.torvino.ffmpeg.TrimmerDevice.runJob;
import static com.torvino.ffmpeg.TrimmerDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvino.ui.MainApplication;
import com.torvino.ui.adapter.EditAction;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Program B's jobs, started as its screens start them, with the tools running for real. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderTrimmerJobsTest {

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)), RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void clickDialogButton(int which) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void chooserListsTheVideosOnTheDevice() throws Exception {
        boot();
        video("a.mp4", 1);
        video("b.mp4", 1);
        VideoChooser chooser = Robolectric.buildActivity(VideoChooser.class).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.chooserContentView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
    }

    @Test
    public void detailsShowTheProbedSizeAndDuration() throws Exception {
        boot();
        ActivityController<VideoDetails> details = open(VideoDetails.class, video("d.mp4", 3));
        TextView size = (TextView) details.get().findViewById(R.id.pictureSize);
        await(() -> size.getText().length() > 0);
        assertEquals("320x240", size.getText().toString());
        assertEquals("00:03", ((TextView) details.get().findViewById(R.id.duration)).getText().toString());
        details.destroy();
    }

    /** The details' MP3 tool: its confirmation dialog, then the whole sound track as an MP3. */
    @Test
    public void mp3ExportGivesTheSoundTrack() throws Exception {
        boot();
        ActivityController<VideoDetails> details = open(VideoDetails.class, video("s.mp4", 2));
        details.get().onToolSelected(EditAction.ActionType.EXTRACT_MP3);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String out = runJob();
        assertNotNull(out);
        assertTrue(out, out.endsWith("/s.mp3"));
        assertEquals(2000, durationMs(out), 100);
        details.destroy();
    }

    @Test
    public void trimGivesTheAskedRange() throws Exception {
        boot();
        ActivityController<VideoTrimmer> trimmer = open(VideoTrimmer.class, video("t.mp4", 3));
        trimmer.get().startPos = 1000;
        trimmer.get().endPos = 2200;
        trimmer.get().startTrim(false);
        String out = runJob();
        assertNotNull(out);
        assertEquals(1200, durationMs(out), 80);
        trimmer.destroy();
    }

    /** Start and end less than 100 ms past a whole second: the cut keeps those milliseconds. */
    @Test
    public void trimKeepsMillisecondsBelowAHundred() throws Exception {
        boot();
        ActivityController<VideoTrimmer> trimmer = open(VideoTrimmer.class, video("u.mp4", 3));
        trimmer.get().startPos = 1050;
        trimmer.get().endPos = 2100;
        trimmer.get().startTrim(false);
        String out = runJob();
        assertNotNull(out);
        assertEquals(1050, durationMs(out), 80);
        trimmer.destroy();
    }

    /** A video the trimmer cannot resolve: its screen stays with the message, and its state can be saved. */
    @Test
    public void trimmerWithoutAPathSavesItsState() throws Exception {
        boot();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/video/media/9999"),
                RuntimeEnvironment.getApplication(), VideoTrimmer.class);
        ActivityController<VideoTrimmer> trimmer = Robolectric.buildActivity(VideoTrimmer.class, intent).setup();
        trimmer.pause().saveInstanceState(new Bundle());
        trimmer.destroy();
    }

    /** Renaming to a name another video has fails, and the details keep the video's own name. */
    @Test
    public void renameToATakenNameKeepsTheName() throws Exception {
        boot();
        video("taken.mp4", 1);
        ActivityController<VideoDetails> details = open(VideoDetails.class, video("n.mp4", 1));
        details.get().onToolSelected(EditAction.ActionType.RENAME);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.newVideoName)).setText("taken");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("n.mp4", ((TextView) details.get().findViewById(R.id.fileName)).getText().toString());
        details.destroy();
    }

    @Test
    public void mergeOfTwoGivesTheSum() throws Exception {
        boot();
        ActivityController<VideoMerger> merger = open(VideoMerger.class, video("m1.mp4", 2));
        RecyclerView list = (RecyclerView) merger.get().findViewById(R.id.videoListView);
        await(() -> list.getAdapter().getItemCount() == 1);
        merger.get().findViewById(R.id.addVideo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(merger.get()).getNextStartedActivityForResult();
        shadowOf(merger.get()).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(video("m2.mp4", 3)))));
        await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(merger.get()).clickMenuItem(R.id.menu_save);
        String out = runJob();
        assertNotNull(out);
        assertEquals(5000, durationMs(out), 100);
        merger.destroy();
    }

    /** The trial warning comes first; its Continue leads on to the export options, and Export runs the job. */
    @Test
    public void effectGivesANewFile() throws Exception {
        boot();
        String src = video("e.mp4", 1);
        ActivityController<VideoEffects> effects = open(VideoEffects.class, src);
        runJob(); // the first preview
        LinearLayout gallery = (LinearLayout) effects.get().findViewById(R.id.effectsGallery);
        gallery.getChildAt(1).findViewById(R.id.effectPreview).performClick(); // B&W
        runJob();
        shadowOf(effects.get()).clickMenuItem(R.id.menu_save);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // Continue
        clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Export, 480p
        String out = runJob();
        assertNotNull(out);
        assertNotEquals(src, out);
        assertEquals("640,480", probe(out, "stream=width,height"));
        effects.destroy();
    }

    @Test
    public void rotationGivesATurnedFile() throws Exception {
        boot();
        ActivityController<VideoRotate> rotate = open(VideoRotate.class, video("r.mp4", 1));
        rotate.get().findViewById(R.id.rotateRight).performClick();
        shadowOf(rotate.get()).clickMenuItem(R.id.menu_save);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String out = runJob();
        assertNotNull(out);
        String[] size = probe(out, "stream=width,height:stream_side_data=rotation").split("[,\\s]+");
        int rotation = size.length > 2 ? Math.abs(Integer.parseInt(size[2])) : 0;
        boolean upright = rotation % 180 == 0;
        assertEquals("240x320", (upright ? size[0] : size[1]) + "x" + (upright ? size[1] : size[0]));
        rotate.destroy();
    }

    @Test
    public void frameGrabberSavesAPicture() throws Exception {
        boot();
        ActivityController<VideoFrameGrabber> grabber = open(VideoFrameGrabber.class, video("f.mp4", 2));
        View playPause = grabber.get().findViewById(R.id.playPauseButton);
        playPause.performClick(); // play
        playPause.performClick(); // pause: the frame is decoded and shown
        View frame = grabber.get().findViewById(R.id.frameView);
        await(() -> frame.getVisibility() == View.VISIBLE);
        shadowOf(grabber.get()).clickMenuItem(R.id.menu_save_frame);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String saved = ShadowToast.getTextOfLatestToast().replace("Frame saved to your Gallery: ", "");
        assertTrue(saved, saved.startsWith(new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name)).getPath()));
        assertEquals("320,240", probe(saved, "stream=width,height"));
        grabber.destroy();
    }

    /** A turned video: after the pause shows a frame, the next-frame button shows the next one, turned as well. */
    @Test
    public void frameGrabberStepsThroughATurnedVideo() throws Exception {
        boot();
        String src = video("g.mp4", 2), turned = src.replace("g.mp4", "g90.mp4");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", src, "-c", "copy",
                "-metadata:s:v:0", "rotate=90", turned).inheritIO().start().waitFor());
        ActivityController<VideoFrameGrabber> grabber = open(VideoFrameGrabber.class, turned);
        View playPause = grabber.get().findViewById(R.id.playPauseButton);
        playPause.performClick(); // play
        playPause.performClick(); // pause: the frame is decoded and shown
        ImageView frame = (ImageView) grabber.get().findViewById(R.id.frameView);
        await(() -> frame.getVisibility() == View.VISIBLE);
        Object first = frame.getDrawable();
        grabber.get().findViewById(R.id.nextFrameButton).performClick();
        await(() -> frame.getDrawable() != first);
        Bitmap next = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        assertEquals("240x320", next.getWidth() + "x" + next.getHeight());
        grabber.destroy();
    }
}
