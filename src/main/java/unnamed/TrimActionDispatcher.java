/*
 * A zero-argument callable bound to a receiver, whose kind4 byte picks the action invoke runs:
 * timeline edits on an editor view model, trim-range changes on a video trimmer, focus event
 * dispatch, permission prompts, finishing activities, retry and share flows, and a media picker.
 * Each constructor passes a display name and signature to FunctionBase and fixes the kind. invoke
 * casts the stored receiver to the type that kind expects and returns Unit, except kind 8, which
 * returns a resolved focus state. A receiver that does not match its kind fails with
 * ClassCastException, and any throwable from an action leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.ProgressActivity;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.VidTrim.VideoTrimmer;
import com.torvino.permissions.PermissionsRequestActivity;
import com.torvino.ui.PreferencesActivity;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class TrimActionDispatcher extends FunctionBase implements SuspendFunction {
   /**
    * Selects the switch branch in invoke and is fixed at construction; values with no case of
    * their own, negatives included, run the default branch.
    */
   public final byte kind4;

   /**
    * Maps kinds 2, 3 and 4 to onStartHere, onEndHere and onWholeVideo and every other kind to
    * onSoundtrackStartHere, with VideoTrimmerActions as owner class and the actions object as
    * receiver.
    */
   public TrimActionDispatcher(VideoTrimmerActions actions, byte kind) {
      super(
         0,
         actions,
         VideoTrimmerActions.class,
         kind == 2 ? "onStartHere" : (kind == 3 ? "onEndHere" : (kind == 4 ? "onWholeVideo" : "onSoundtrackStartHere")),
         kind == 2 ? "onStartHere()V" : (kind == 3 ? "onEndHere()V" : (kind == 4 ? "onWholeVideo()V" : "onSoundtrackStartHere()V")),
         0
      );
      this.kind4 = kind;
   }

   @Override
   public final Object invoke() {
      try {
         byte kind = this.kind4;
         Unit unit = Unit.INSTANCE;
         Object obj = this.receiver;
         switch (kind) {
            // This and several later kinds submit a transform to the view model with false as the
            // second argument; the byte given to the handler or action selects its variant.
            case 0: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new TimelineActionHandler(viewModel, (byte) 8), false);
               return unit;
            }
            // Reaches the view model through the trimmer instead of using a view model receiver.
            case 1: {
               VideoTrimmer trimmer = ((VideoTrimmerActions) obj).trimmer;
               int flags = VideoTrimmer.DEFAULT_FLAGS;
               EditorViewModel viewModel = trimmer.getViewModel();
               DeleteAction action = new DeleteAction(viewModel);
               Set actions = EditorViewModel.KNOWN_ACTIONS;
               viewModel.applyTransform(action, false);
               return unit;
            }
            case 2: {
               VideoTrimmer trimmer = ((VideoTrimmerActions) obj).trimmer;
               int playhead = trimmer.playheadPosition;
               // The new start is the playhead clamped to [0, end - 1000], keeping at least 1000
               // units before the end. Example: end 5000 and playhead 4600 give latestStart 4000,
               // so start 4000; end 600 gives latestStart -400, raised to 0, so start 0. The end
               // passed back is unchanged.
               int latestStart = trimmer.getClipEndMs() - 1000;
               trimmer.setTrimRange(
                  MathUtils.clamp(playhead, new StepRange(0, latestStart < 0 ? 0 : latestStart, 1)), trimmer.getClipEndMs()
               );
               return unit;
            }
            case 3: {
               VideoTrimmer trimmer = ((VideoTrimmerActions) obj).trimmer;
               int start = trimmer.getClipStartMs();
               int playhead = trimmer.playheadPosition;
               int currentStart = trimmer.getClipStartMs();
               // The upper bound is the end from the view model's clip state, not the trimmer's
               // getClipEndMs.
               int end = ((EditState) trimmer.getViewModel().stateHolder.state.getValue()).toClipState().end;
               int earliestEnd;
               // The new end is the playhead clamped to [min(start + 1000, end), end]. Example:
               // start 2000, state end 10000 and playhead 2500 give end 3000; with start 9500 the
               // bound 10500 exceeds 10000 and is cut to 10000, so the end becomes 10000.
               trimmer.setTrimRange(
                  start, MathUtils.clamp(playhead, new StepRange((earliestEnd = currentStart + 1000) > end ? end : earliestEnd, end, 1))
               );
               return unit;
            }
            case 4: {
               VideoTrimmer trimmer = ((VideoTrimmerActions) obj).trimmer;
               int flags = VideoTrimmer.DEFAULT_FLAGS;
               // Resets the range to the full clip, from 0 to the view model's clip-state end.
               trimmer.setTrimRange(0, ((EditState) trimmer.getViewModel().stateHolder.state.getValue()).toClipState().end);
               return unit;
            }
            case 5: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new DeleteAction((byte) 0), false);
               return unit;
            }
            case 6:
               ((ExternalEntry) obj).finish();
               return unit;
            // Sends focus states to the collected event nodes, then empties both sets and clears
            // scheduled so a later change can schedule a new dispatch.
            case 7: {
               NodeDispatch dispatch = (NodeDispatch) obj;
               NodeSet targetNodes = dispatch.targetNodes;
               NodeSet eventNodes = dispatch.eventNodes;
               FocusController owner = dispatch.owner;
               FocusNode activeNode = owner.getActiveNode();
               NodeState inactive = NodeState.Inactive;
               // With no active node, every event node in the set is told it is inactive.
               if (activeNode == null) {
                  // Walks the hash set's metadata words; a byte below 0x80 marks an occupied slot.
                  Object[] elements = eventNodes.elements;
                  long[] metadata = eventNodes.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // Slots scanned in this group: 8 for every group before lastGroup and 7
                           // for lastGroup, since ~(group - lastGroup) is non-negative while group
                           // < lastGroup and -1 when they are equal. Element index is group * 8 +
                           // slot, so group 2, slot 3 is element 19.
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              if ((word & 0xffL) < 128L) {
                                 ((FocusEventNode) elements[(group << 3) + slot]).dispatchState(inactive);
                              }
                              word >>= 8;
                           }
                           // Only the last group has fewer than eight slots, so the scan ends
                           // after it.
                           if (slots != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               } else if (activeNode.isAttached) {
                  // An active node that is also in the target set is refreshed before its state is
                  // read.
                  if (targetNodes.contains(activeNode)) {
                     activeNode.refreshFocus();
                  }
                  NodeState state = activeNode.getFocusState();
                  // The unattached case is reported, but the walk still goes on.
                  if (!activeNode.node.isAttached) {
                     Log2.reportError("visitAncestors called on an unattached node");
                  }
                  ModifierNode node = activeNode.node;
                  LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(activeNode);
                  // Counts nodes with the 0x400 kind bit passed so far while climbing from the
                  // active node.
                  int focusTargetCount = 0;
                  // Ancestor event nodes get the active node's state; those above a second focus target become ActiveParent.
                  while (layoutNode != null) {
                     // A layout node's chain is scanned only when its head's aggregate kind set
                     // has any of the 0x1400 bits; otherwise the walk moves straight to the parent
                     // layout node.
                     if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                        for (; node != null; node = node.parent) {
                           int kindSet = node.kindSet;
                           if ((kindSet & 0x1400) != 0) {
                              if ((kindSet & 0x400) != 0) {
                                 focusTargetCount++;
                              }
                              // Event nodes reached while the count is 0 or 1 get the active
                              // node's state; once a second node with the 0x400 bit has been
                              // passed, event nodes further up get ActiveParent. Only nodes still
                              // in the event set are touched.
                              if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                 if (focusTargetCount <= 1) {
                                    ((FocusEventNode) node).dispatchState(state);
                                 } else {
                                    ((FocusEventNode) node).dispatchState(NodeState.ActiveParent);
                                 }
                                 // Removing the node keeps the sweep below from overwriting its
                                 // state with Inactive.
                                 eventNodes.remove(node);
                              }
                           }
                        }
                     }
                     // Moves up one layout node and resumes from the tail of its chain; node
                     // becomes null when there is no parent or no chain, which ends the walk.
                     layoutNode = layoutNode.getParent();
                     if (layoutNode != null) {
                        StateOwner nodes = layoutNode.nodes;
                        if (nodes != null) {
                           node = (TailNode) nodes.tail;
                           continue;
                        }
                     }
                     node = null;
                  }
                  // Event nodes not reached on the ancestor path are set inactive with the same
                  // group scan as above.
                  Object[] elements = eventNodes.elements;
                  long[] metadata = eventNodes.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              if ((word & 0xffL) < 128L) {
                                 ((FocusEventNode) elements[(group << 3) + slot]).dispatchState(inactive);
                              }
                              word >>= 8;
                           }
                           if (slots != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               }
               // Focus is reset when no node is active or the root reports Inactive.
               if (owner.getActiveNode() == null || owner.rootNode.getFocusState() == inactive) {
                  owner.resetFocus();
               }
               targetNodes.clear();
               eventNodes.clear();
               dispatch.scheduled = false;
               return unit;
            }
            // The only kind whose result is not Unit.
            case 8:
               return FocusNode.resolveState(((FocusHost) obj).focusTarget);
            case 9: {
               ResultContinuation continuation = ((Holder) obj).continuation;
               // Completes only while the continuation is still pending, so a repeated invoke or
               // an already finished continuation is left alone.
               if (continuation.getState() instanceof PendingState) {
                  continuation.complete(ActionResult.ActionPerformed);
               }
               return unit;
            }
            case 10: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new DeleteAction((byte) 15), false);
               return unit;
            }
            // Uses updateState instead of applyTransform, so no second argument is passed.
            case 11:
               ((EditorViewModel) obj).updateState(new ComposableSetter((byte) 27));
               return unit;
            case 12: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new TimelineActionHandler(viewModel, (byte) 16), false);
               return unit;
            }
            case 13: {
               PermissionsRequestActivity activity = (PermissionsRequestActivity) obj;
               int state = PermissionsRequestActivity.DEFAULT_STATE;
               // isRequestPending is set and not cleared here, so repeated taps start at most one
               // request until it is reset elsewhere.
               if (!activity.isRequestPending) {
                  activity.isRequestPending = true;
                  // When the prompt status is OPEN_SETTINGS, this app's details settings screen
                  // opens; otherwise the stored permissions are requested directly. The two
                  // request codes let the results be told apart.
                  if (((PromptConfig) activity.permissionViewModel.getValue()).status.state.getValue() == PermissionAction.OPEN_SETTINGS) {
                     Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                     activity.startActivityForResult(intent, 16061);
                  } else {
                     String[] permissions = activity.requestedPermissions;
                     permissions.getClass();
                     SupportUtils.requestPermissions(activity, permissions, 5001);
                  }
               }
               return unit;
            }
            case 14:
               ((BackInvokedRegistry) obj).getHandler().handle();
               return unit;
            case 15:
               ((Permissions) obj).trigger();
               return unit;
            case 16: {
               PreferencesActivity activity = (PreferencesActivity) obj;
               int state = PreferencesActivity.INITIAL_STATE_FLAG;
               Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.torvino.videowallpaper");
               // Opens a fixed companion package when the package manager has a launch intent for
               // it; otherwise openUrlOrFallback gets a store URI and a web URL for the same
               // listing.
               if (launchIntent != null) {
                  activity.startActivity(launchIntent);
               } else {
                  activity.openUrlOrFallback(
                     "market://details?id=com.torvino.videowallpaper&referrer=utm_source%3Dvidtrim%26utm_medium%3Dsettings%26utm_campaign%3Dmore_from_developer",
                     "https://play.google.com/store/apps/details?id=com.torvino.videowallpaper&referrer=utm_source%3Dvidtrim%26utm_medium%3Dsettings%26utm_campaign%3Dmore_from_developer"
                  );
               }
               return unit;
            }
            // Cancels the coroutine scope, then releases the session, then closes the connection
            // pool and the open helper, in that order. A null scope or connection manager ends in
            // throwUninitialized with that field's name; a close that throws leaves invoke through
            // sneakyThrow.
            case 17: {
               SuspendLambda2 session = (SuspendLambda2) obj;
               ScopeHandle scope = session.coroutineScope;
               if (scope == null) {
                  Objects2.throwUninitialized("coroutineScope");
                  throw null;
               }
               Objects2.cancel(scope, null);
               session.release();
               ConnectionHub hub = session.connectionManager;
               if (hub == null) {
                  Objects2.throwUninitialized("connectionManager");
                  throw null;
               }
               ((ConnectionPool) hub.pool).close();
               Closeable closeable = (OpenHelper) hub.helper;
               // The helper may be null and is closed only when present; the pool is closed
               // whenever the connection manager exists.
               if (closeable != null) {
                  closeable.close();
               }
               return unit;
            }
            // Kinds 18, 22 and 23 all just finish the progress activity.
            case 18:
               ((ProgressActivityHolder) obj).activity.finish();
               return unit;
            // Retry: the source is resolveRetrySource, else a path derived from workId, else null.
            // With return enabled a VideoTrimCoroutine runs in the activity's lifecycle scope;
            // otherwise a ChooserReturnTask runs with an intent to VideoChooser carrying fixed
            // flags.
            case 19: {
               ProgressActivity activity = ((ProgressActivityHolder) obj).activity;
               LinkedHashSet instances = ProgressActivity.INSTANCES;
               if (activity.isReturnEnabled()) {
                  String source = activity.resolveRetrySource();
                  if (source == null) {
                     UUID workId = activity.workId;
                     if (workId != null) {
                        String id = workId.toString();
                        id.getClass();
                        source = WorkPaths.pathFor(activity, id);
                     } else {
                        source = null;
                     }
                  }
                  Context applicationContext = activity.getApplicationContext();
                  MathUtils.launch(
                     UriMetadataUtil.lifecycleScope(activity), null, null, new VideoTrimCoroutine(source, activity, applicationContext, null, (byte) 15), 3
                  );
               } else {
                  Intent intent = new Intent(activity, VideoChooser.class).addFlags(603979776);
                  intent.getClass();
                  String source = activity.resolveRetrySource();
                  if (source == null) {
                     UUID workId = activity.workId;
                     if (workId != null) {
                        String id = workId.toString();
                        id.getClass();
                        source = WorkPaths.pathFor(activity, id);
                     } else {
                        source = null;
                     }
                  }
                  MathUtils.launch(
                     UriMetadataUtil.lifecycleScope(activity), null, null, new ChooserReturnTask(source, activity, intent, null, (byte) 3), 3
                  );
               }
               return unit;
            }
            case 20: {
               ProgressActivity activity = ((ProgressActivityHolder) obj).activity;
               LinkedHashSet instances = ProgressActivity.INSTANCES;
               // Kinds 20 and 24 finish the activity when returning is enabled and otherwise
               // navigate back.
               if (activity.isReturnEnabled()) {
                  activity.finish();
               } else {
                  activity.goBack();
               }
               return unit;
            }
            case 21: {
               ProgressActivityHolder holder = (ProgressActivityHolder) obj;
               ProgressActivity activity = holder.activity;
               // pendingSourceReturn blocks a second open; it is set only once a source exists, so
               // a tap with no source can be tried again later.
               if (!activity.pendingSourceReturn) {
                  String source = activity.resolveRetrySource();
                  if (source != null) {
                     activity.pendingSourceReturn = true;
                     ActionBarState quickTool = activity.quickTool;
                     if (quickTool != null) {
                        boolean returnDirectly;
                        // A direct return needs returning enabled and no result path.
                        if (!activity.usesResultPath && activity.isReturnEnabled()) {
                           returnDirectly = true;
                        } else {
                           returnDirectly = false;
                        }

                        String contentSource;
                        // Only content URIs are returned directly; a file path or any other form
                        // gets no FileInfo, and the launcher works from the source string.
                        if (returnDirectly && source.startsWith("content://")) {
                           contentSource = source;
                        } else {
                           contentSource = null;
                        }

                        Uri uri;
                        FileInfo fileInfo;
                        if (contentSource != null && (uri = Uri.parse(contentSource)) != null) {
                           int flags = BitmapUtils.queryFlags(activity, uri);
                           // FileInfo carries the URI and the flags queried for it, with -1, null
                           // and false in the other fields.
                           fileInfo = new FileInfo(uri, null, null, -1L, flags, null, false);
                        } else {
                           fileInfo = null;
                        }

                        ShareLauncher launcher = ShareHelper.INSTANCE;
                        ProgressActivity host = holder.activity;
                        String title = (String) host.sourceTitleState.getValue();
                        // The title is passed only for a direct return; the callback is
                        // Action2Impl variant 2.
                        launcher.open(
                           host, source, quickTool, fileInfo, returnDirectly, returnDirectly ? title : null, new Action2Impl(activity, (byte) 2)
                        );
                     } else {
                        ShareLauncher launcher = ShareHelper.INSTANCE;
                        Action2Impl callback = new Action2Impl(activity, (byte) 3);
                        // With no quick tool state the share opens as the trim-video tool with
                        // default arguments and Action2Impl variant 3 as callback.
                        ShareLauncher.openWithDefaults(
                           launcher, activity, ToolType.TRIM_VIDEO, source, null, true, 0L, false, null, false, null, callback, 1984
                        );
                     }
                  }
               }
               return unit;
            }
            case 22:
               ((ProgressActivityHolder) obj).activity.finish();
               return unit;
            case 23:
               ((ProgressActivityHolder) obj).activity.finish();
               return unit;
            case 24: {
               ProgressActivity activity = ((ProgressActivityHolder) obj).activity;
               LinkedHashSet instances = ProgressActivity.INSTANCES;
               if (activity.isReturnEnabled()) {
                  activity.finish();
               } else {
                  activity.goBack();
               }
               return unit;
            }
            // Launches the system picker for visual media with request code 2028. If no activity
            // can handle the intent, the exception is queued to the crash reporting core and a
            // short cant_open_file toast is shown, so the action ends without throwing.
            case 25: {
               VideoTrimmerActions actions = (VideoTrimmerActions) obj;
               ActivityResultHelper helper = new ActivityResultHelper((byte) 0);
               ComponentActivity activity = actions.trimmer;
               Intent intent = helper.createIntent(activity, PickRequests.build(VisualMediaType.INSTANCE));

               try {
                  activity.startActivityForResult(intent, 2028);
               } catch (ActivityNotFoundException e) {
                  CrashCore core = CrashlyticsHolder.getInstance().core;
                  Map map = Collections.EMPTY_MAP;
                  ((TaskQueue) core.worker.queue).submit(new LogExceptionTask(core, e));
                  Toast.makeText(activity, R.string.cant_open_file, 0).show();
               }
               return unit;
            }
            case 26:
               ((EditorViewModel) obj).applyTransform(new EditTransform((byte) 11), false);
               return unit;
            case 27: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new DeleteAction((byte) 5), false);
               return unit;
            }
            case 28:
               ((VideoTrimmerActions) obj).runAction();
               return unit;
            // Every kind without its own case, including any above 28 or below 0, lands here.
            default: {
               EditorViewModel viewModel = (EditorViewModel) obj;
               viewModel.getClass();
               viewModel.applyTransform(new DeleteAction((byte) 1), false);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked ones included, leaves unchanged; sneakyThrow never returns, so
         // this throw only marks the path as ending.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kind 0 with the name splitAudioAtPlayhead; invoke casts the receiver to EditorViewModel for
    * this kind.
    */
   public TrimActionDispatcher(EditorViewModel viewModel) {
      super(0, viewModel, EditorViewModel.class, "splitAudioAtPlayhead", "splitAudioAtPlayhead()V", 0);
      this.kind4 = 0;
   }

   /**
    * General form: the caller supplies FunctionBase's arity, receiver, owner, name, signature and
    * flags, and must pair the kind with a receiver of the type invoke expects for it.
    */
   public TrimActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind4 = kind;
   }

   // Rethrows checked exceptions (such as from Closeable.close) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
