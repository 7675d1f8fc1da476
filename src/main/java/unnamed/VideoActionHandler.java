/*
 * Carries out media actions for the chooser screen: opening the system document picker for videos,
 * choosing between a new project and the media picker, and dispatching a MediaAction on the
 * selected items. Conversions and clearing are launched through ClampMath.launch on the scope from
 * UriMetadataUtil.getOrInitScope. Sharing builds a SEND or SEND_MULTIPLE intent, while details,
 * and sharing a single video, only log an analytics event.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoActionHandler {
   public final VideoChooser chooser;
   public final SharedPreferences prefs;

   public VideoActionHandler(VideoChooser chooser, SharedPreferences prefs) {
      this.chooser = chooser;
      this.prefs = prefs;
   }

   public final void openFilePicker() {
      EventTracker tracker = Analytics.tracker;
      Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("video/*");
      // Flags 1 and 2 are Intent.FLAG_GRANT_READ_URI_PERMISSION and
      // FLAG_GRANT_WRITE_URI_PERMISSION, letting the chooser read and write the picked document.
      intent.addFlags(1);
      intent.addFlags(2);
      VideoChooser chooser = this.chooser;
      // The picked document comes back to the chooser under request code 3.
      chooser.startActivityForResult(Intent.createChooser(intent, chooser.getString(R.string.open_from_files)), 3);
   }

   public final void openProjectOrNew() {
      int defaultValue = VideoChooser.DEFAULT_ZERO;
      VideoChooser chooser = this.chooser;
      SyncSnapshot snapshot = (SyncSnapshot)chooser.getChooserViewModel().uiState.stateFlow.getValue();
      boolean idle;
      // idle is true only when nothing is loading and both the selected and the pending lists are
      // empty.
      if (!snapshot.isLoading && snapshot.selectedItems.isEmpty() && snapshot.pendingItems.isEmpty()) {
         idle = true;
      } else {
         idle = false;
      }

      // A new project with an empty list opens only when projects are enabled and the screen is
      // not idle. When projects are disabled, or nothing is loading, selected or pending, the
      // media picker opens instead.
      if (snapshot.state.projectsEnabled && !idle) {
         chooser.getChooserViewModel().navigate(EmptyList.INSTANCE, ProjectState.NEW_PROJECT);
      } else {
         chooser.launchPicker(chooser.pickMediaLauncher);
      }
   }

   public final void performAction(List items, MediaAction action) {
      // getClass throws NullPointerException on a null list before any work is done.
      items.getClass();
      int defaultValue = VideoChooser.DEFAULT_ZERO;
      // An empty list returns here without acting, for every action including share and clear.
      ChooserVideo firstVideo = (ChooserVideo)ArrayUtils2.firstOrNull(items);
      if (firstVideo != null) {
         VideoChooser chooser = this.chooser;
         UriConversionTask conversionTask;
         ConversionRequest request;
         Context applicationContext;
         // The branch is chosen by ordinal, so reordering the MediaAction constants changes which
         // branch runs.
         switch (action.ordinal()) {
            case 0:
               // Cases 0 and 1 wrap their task in a ConversionRequest built from the first item,
               // launch it, and then reset the view model's action state. Case 1 hands the whole
               // list to a BatchConversionTask.
               conversionTask = new UriConversionTask(firstVideo, chooser);
               request = new ConversionRequest(chooser, firstVideo, conversionTask, (byte)22);
               applicationContext = chooser.getApplicationContext();
               ClampMath.launch(UriMetadataUtil.getOrInitScope(chooser), null, null, new SuspendTask2(chooser, applicationContext, request, null, (byte)4), 3);
               ActionLogger.reset(chooser.getChooserViewModel(), null);
               return;
            case 1:
               BatchConversionTask batchTask = new BatchConversionTask(chooser, items, (byte)0);
               request = new ConversionRequest(chooser, firstVideo, batchTask, (byte)22);
               applicationContext = chooser.getApplicationContext();
               ClampMath.launch(UriMetadataUtil.getOrInitScope(chooser), null, null, new SuspendTask2(chooser, applicationContext, request, null, (byte)4), 3);
               ActionLogger.reset(chooser.getChooserViewModel(), null);
               return;
            case 2:
               Analytics.tracker.logEvent(chooser, TrackedEvent.SHOW_DETAILS_VIDEO, VideoChooser.toMediaRecord(firstVideo));
               ActionLogger.reset(chooser.getChooserViewModel(), null);
               return;
            case 3:
               // Unlike cases 0 and 1, the conversion task is launched directly, without a
               // ConversionRequest, and the action state is not reset.
               conversionTask = new UriConversionTask(chooser, firstVideo);
               applicationContext = chooser.getApplicationContext();
               ClampMath.launch(UriMetadataUtil.getOrInitScope(chooser), null, null, new SuspendTask2(chooser, applicationContext, conversionTask, null, (byte)4), 3);
               return;
            case 4:
               ChooserVideo shareVideo = (ChooserVideo)ArrayUtils2.first(items);
               // A single video is not sent through an intent here; the code only logs the share
               // event and returns.
               if (items.size() == 1 && shareVideo.type == MediaType.VIDEO) {
                  Analytics.tracker.logEvent(chooser, TrackedEvent.SHARE_VIDEO, VideoChooser.toMediaRecord(shareVideo));
                  return;
               }

               // The expected size is only a capacity hint for the list of parsed URIs.
               ArrayList parsedUris = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
               Iterator iterator = items.iterator();

               while(iterator.hasNext()) {
                  parsedUris.add(Uri.parse(((ChooserVideo)iterator.next()).uri));
               }

               ArrayList uris = new ArrayList(parsedUris);
               // One URI uses SEND, and two or more use SEND_MULTIPLE.
               Intent sendIntent = new Intent(uris.size() == 1 ? "android.intent.action.SEND" : "android.intent.action.SEND_MULTIPLE");

               // Only photos share as images, only videos as videos, anything mixed as any type.
               String mimeType;
               boolean allPhotos = true;
               for (Object item : items) {
                  if (((ChooserVideo)item).type != MediaType.PHOTO) {
                     allPhotos = false;
                     break;
                  }
               }

               if (allPhotos) {
                  mimeType = "image/*";
               } else {
                  boolean allVideos = true;
                  for (Object item : items) {
                     if (((ChooserVideo)item).type != MediaType.VIDEO) {
                        allVideos = false;
                        break;
                     }
                  }

                  mimeType = allVideos ? "video/*" : "*/*";
               }

               // Flag 1 grants read permission on the shared URIs to the receiving app.
               Intent shareIntent = sendIntent.setType(mimeType).addFlags(1);
               shareIntent.getClass();
               // EXTRA_STREAM holds a single Uri for SEND and a list of Uris for SEND_MULTIPLE,
               // matching the action chosen above.
               if (uris.size() == 1) {
                  shareIntent.putExtra("android.intent.extra.STREAM", (Parcelable)uris.get(0));
               } else {
                  shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
               }

               // The first URI creates the ClipData and the remaining URIs are added to it, so the
               // read grant covers every shared item.
               ClipData clipData = ClipData.newUri(chooser.getContentResolver(), "media", (Uri)uris.get(0));

               for (Uri uri : (List<Uri>)ArrayUtils2.drop(uris, 1)) {
                  clipData.addItem(new ClipData.Item(uri));
               }

               shareIntent.setClipData(clipData);

               try {
                  chooser.startActivity(Intent.createChooser(shareIntent, chooser.getString(R.string.menu_share)));
               } catch (ActivityNotFoundException e) {
                  // When no app can receive the share, a short toast is shown instead; 0 is
                  // Toast.LENGTH_SHORT.
                  Toast.makeText(chooser, R.string.sharing_not_supported, 0).show();
               }

               return;
            case 5:
               // Case 5 launches a ClearPendingBlock over the whole list.
               ClampMath.launch(UriMetadataUtil.getOrInitScope(chooser), null, null, new ClearPendingBlock(chooser, items, null, (byte)24), 3);
               return;
            default:
               // Any other ordinal reaches Logger2.fail.
               Logger2.fail();
         }

      }
   }
}
