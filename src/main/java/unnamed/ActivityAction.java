/*
 * One callback class whose perform() switches on the kind byte fixed at construction. Each kind
 * runs a different UI action on the receiver: editor presenter buttons, editor view-model edits,
 * rewarded-ad show and cancel, editor teardown, save-status screen buttons, trash and selection
 * screens, or a coroutine launch. The receiver must be of the class the chosen case casts to,
 * otherwise a ClassCastException follows. Every branch returns the same value read from jt6.a, so
 * callers get only side effects.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.SaveStatusActivity;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.List;

public final class ActivityAction extends ActionCallback implements CancelCheck {
  public final byte kind;

  /**
   * arity, receiver, owner, name, signature and flags go unchanged to ActionCallback. Only kind is
   * kept here, and it selects the branch in perform().
   */
  public ActivityAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
    super(arity, receiver, owner, name, signature, flags);
    this.kind = kind;
  }

  @Override
  public final Object perform() {
    // Read once up front and returned by every branch, including default.
    Object unit = jt6.a;
    switch (kind) {
      // Kinds 0, 2, 3, 4, 5 and 22 each call a single EditPresenter method and nothing else.
      case 0: {
        ((EditPresenter) receiver).onDismiss();
        return unit;
      }
      case 1: {
        EditorViewModel editorViewModel = (EditorViewModel) receiver;
        // getClass() only forces a NullPointerException on a null receiver before the static call.
        editorViewModel.getClass();
        EditorViewModel.applyEditAction(editorViewModel, new TrimResult((byte) 6), 3);
        // Clears both the lastTurn state value and the bundle entry under the same key, so neither
        // keeps a stale value after the edit.
        editorViewModel.lastTurnState.setValue(null);
        editorViewModel.bundle.remove("lastTurn");
        return unit;
      }
      case 2: {
        ((EditPresenter) receiver).onConfirm();
        return unit;
      }
      case 3: {
        ((EditPresenter) receiver).onCancel();
        return unit;
      }
      case 4: {
        ((EditPresenter) receiver).onRetry();
        return unit;
      }
      case 5: {
        ((EditPresenter) receiver).onClose();
        return unit;
      }
      case 6: {
        ((RewardedAdManager) ((EditActivity) ((ActivityRef) receiver)).lazyEditorState.getValue()).showOrLoad();
        return unit;
      }
      case 7: {
        RewardedAdManager rewardedAdManager = (RewardedAdManager) ((EditActivity) ((ActivityRef) receiver)).lazyEditorState.getValue();
        StateFlowHolder stateFlowHolder = rewardedAdManager.state;
        CancelToken cancelToken = rewardedAdManager.job;
        // Any held job is cancelled first. When no job is held, this step is skipped.
        if (cancelToken != null) {
          cancelToken.cancel(null);
        }
        // A status of EARNED survives the cancel. Every other status is reset to IDLE.
        if (stateFlowHolder.getValue() != OfferStatus.EARNED) {
          stateFlowHolder.updateState(null, OfferStatus.IDLE);
        }
        return unit;
      }
      case 8: {
        EditorScope editorScope = (EditorScope) receiver;
        BillingScope billingScope = editorScope.coroutineScope;
        // Teardown runs in a fixed order: the billing scope goes to mc9.j, then the editor scope
        // is released, then the connection client and its resource are closed. Each field is
        // checked for being unset just before its use.
        if (billingScope == null) {
          ObjectUtils.throwUninitialized("coroutineScope");
          throw null;
        }
        mc9.j(billingScope, null);
        editorScope.release();
        ConnectionManager connectionManager = editorScope.connectionManager;
        if (connectionManager == null) {
          ObjectUtils.throwUninitialized("connectionManager");
          throw null;
        }
        try {
          ((ConnectionClient) connectionManager.client).close();
          Closeable closeable = (ConnectionResource) connectionManager.resource;
          if (closeable != null) {
            closeable.close();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
        return unit;
      }
      case 9: {
        SaveStatusActivity saveStatusActivity = (SaveStatusActivity) receiver;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        saveStatusActivity.navigateUp();
        return unit;
      }
      case 10: {
        ((SaveStatusActivity) receiver).finish();
        return unit;
      }
      case 11: {
        // Kinds 11, 15 and 16 behave identically: they record a "close" event, then finish the
        // activity.
        SaveStatusActivity saveStatusActivity = ((ActivityCallbacks) receiver).activity;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        saveStatusActivity.trackSaveAction("close");
        saveStatusActivity.finish();
        return unit;
      }
      case 12: {
        ((ActivityCallbacks) receiver).proceed();
        return unit;
      }
      case 13: {
        ((ActivityCallbacks) receiver).proceed();
        return unit;
      }
      case 14: {
        ActivityCallbacks activityCallbacks = (ActivityCallbacks) receiver;
        SaveStatusActivity saveStatusActivity = activityCallbacks.activity;
        // This whole kind does nothing while trimLaunchPending is set. The fallback path below
        // sets it before launching export work, so a second retry cannot start meanwhile.
        if (!saveStatusActivity.trimLaunchPending) {
          // startTrimming with callback kind 3 is tried first; if it returns true, only a "retry"
          // event is tracked. Otherwise the retry relaunches work from getRetrySource(), and a
          // null source ends the kind silently.
          if (saveStatusActivity.startTrimming(new SaveStatusCallback(saveStatusActivity, (byte) 3))) {
            saveStatusActivity.trackSaveAction("retry");
          } else {
            String source = saveStatusActivity.getRetrySource();
            if (source != null) {
              saveStatusActivity.trimLaunchPending = true;
              saveStatusActivity.trackSaveAction("retry");
              // With a quickTool mode set, the retry goes through retryExport with callback kind
              // 4. Without one, a plain TRIM_VIDEO work is started with callback kind 5.
              ClipMode clipMode = saveStatusActivity.quickTool;
              if (clipMode != null) {
                // canUseUri needs removedState false and notifications allowed. It also decides
                // whether the title is passed, or null instead.
                boolean canUseUri = !saveStatusActivity.removedState && saveStatusActivity.isNotificationAllowed();
                // Only a content:// source is handed over as a Uri.
                String contentUri = source;
                if (!canUseUri || !source.startsWith("content://")) {
                  contentUri = null;
                }
                SourceInfo sourceInfo = null;
                if (contentUri != null) {
                  Uri uri = Uri.parse(contentUri);
                  if (uri != null) {
                    // The kind stored in SourceInfo is resolved by UriInfo.resolveKind from the
                    // activity and the Uri.
                    sourceInfo = new SourceInfo(uri, null, null, -1L, UriInfo.resolveKind(saveStatusActivity, uri), null, false);
                  }
                }
                WorkController controller = WorkLauncher.controller;
                String title = (String) saveStatusActivity.titleLazy.getValue();
                controller.retryExport(saveStatusActivity, source, clipMode, sourceInfo, canUseUri, canUseUri ? title : null, new SaveStatusCallback(saveStatusActivity, (byte) 4));
              } else {
                WorkController controller = WorkLauncher.controller;
                SaveStatusCallback callback = new SaveStatusCallback(saveStatusActivity, (byte) 5);
                WorkController.startWork(controller, saveStatusActivity, WorkAction.TRIM_VIDEO, source, null, true, 0L, false, null, false, null, null, callback, 1984);
              }
            }
          }
        }
        return unit;
      }
      case 15: {
        SaveStatusActivity saveStatusActivity = ((ActivityCallbacks) receiver).activity;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        saveStatusActivity.trackSaveAction("close");
        saveStatusActivity.finish();
        return unit;
      }
      case 16: {
        SaveStatusActivity saveStatusActivity = ((ActivityCallbacks) receiver).activity;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        saveStatusActivity.trackSaveAction("close");
        saveStatusActivity.finish();
        return unit;
      }
      case 17: {
        SaveStatusActivity saveStatusActivity = ((ActivityCallbacks) receiver).activity;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        saveStatusActivity.trackSaveAction("email_support");
        String operation = saveStatusActivity.lastOperation;
        // Example: operation "trim" with a source labelled "camera" gives details "operation=trim,
        // surface=camera". Operation alone gives "operation=trim", and a label alone gives
        // "surface=camera". With neither, the join is empty and details stays null.
        String details = operation != null ? "operation=".concat(operation) : null;
        ClipMode clipMode2 = saveStatusActivity.quickTool;
        // The source kind comes from the quick tool when one is set, otherwise from
        // fallbackSource.
        SourceKind sourceKind = clipMode2 != null ? clipMode2.getSource() : saveStatusActivity.fallbackSource;
        String joined = CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{details, sourceKind != null ? "surface=".concat(sourceKind.label()) : null}), ", ", null, null, null, 62);
        if (joined.length() != 0) {
          details = joined;
        }
        EffectPreviewHelper.sendEmail(saveStatusActivity, "VidTrim: Couldn't save", EffectPreviewHelper.buildBody(saveStatusActivity, details));
        return unit;
      }
      case 18: {
        SaveStatusActivity saveStatusActivity2 = ((ActivityCallbacks) receiver).activity;
        LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
        // The activity is finished only when notifications are allowed. Otherwise the prompt is
        // shown and this code leaves the activity open.
        if (saveStatusActivity2.isNotificationAllowed()) {
          saveStatusActivity2.finish();
        } else {
          saveStatusActivity2.showNotificationPrompt();
        }
        return unit;
      }
      case 19: {
        EditPresenter editPresenter = (EditPresenter) receiver;
        yi0 contract = new yi0((byte) 2);
        BaseActivity activity = editPresenter.activity;
        Intent intent = contract.h0(activity, r77.b(o5.a));
        try {
          // 2028 is the request code the result comes back with in the activity's result callback.
          activity.startActivityForResult(intent, 2028);
        } catch (ActivityNotFoundException e) {
          List list = EmptyList2.items;
          ErrorLogger.log(e);
          Toast.makeText(activity, R.string.cant_open_file, 0).show();
        }
        return unit;
      }
      case 20: {
        EditorViewModel editorViewModel2 = (EditorViewModel) receiver;
        editorViewModel2.getClass();
        // Kinds 20, 21, 23 and 24 each apply one edit action to EditorViewModel, like kind 1 but
        // without clearing the lastTurn state.
        EditorViewModel.applyEditAction(editorViewModel2, new OpTransform((byte) 6), 3);
        return unit;
      }
      case 21: {
        EditorViewModel editorViewModel3 = (EditorViewModel) receiver;
        editorViewModel3.getClass();
        EditorViewModel.applyEditAction(editorViewModel3, new TrimResult((byte) 4), 3);
        return unit;
      }
      case 22: {
        ((EditPresenter) receiver).onReset();
        return unit;
      }
      case 23: {
        EditorViewModel editorViewModel4 = (EditorViewModel) receiver;
        editorViewModel4.getClass();
        EditorViewModel.applyEditAction(editorViewModel4, new ByteSwitchFunction((byte) 29), 3);
        return unit;
      }
      case 24: {
        EditorViewModel editorViewModel5 = (EditorViewModel) receiver;
        editorViewModel5.getClass();
        EditorViewModel.applyEditAction(editorViewModel5, new TimelineActionHandler(editorViewModel5, (byte) 16), 3);
        return unit;
      }
      case 25: {
        ((TrashActivityHolder) receiver).activity.finish();
        return unit;
      }
      case 26: {
        SelectionViewModel selectionViewModel = (SelectionViewModel) receiver;
        List list = ((SelectionState) selectionViewModel.selectionState.getValue()).selectedItems;
        // Re-applies the current selection. A null selectedItems list becomes
        // EmptyCollection.INSTANCE, so updateSelection gets null only from kind 27.
        if (list == null) {
          list = EmptyCollection.INSTANCE;
        }
        selectionViewModel.updateSelection(list);
        return unit;
      }
      case 27: {
        ((SelectionViewModel) receiver).updateSelection(null);
        return unit;
      }
      case 28: {
        ((TrashActivityHolder) receiver).activity.closeAction.invoke();
        return unit;
      }
      default: {
        // Any kind byte outside 0 to 28, including negative values, lands here. It launches a
        // LaunchBlock in the scope MediaTimelineUtils returns for the launcher's owner.
        ScopedLauncher launcher = (ScopedLauncher) receiver;
        ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(launcher.owner), null, null, new LaunchBlock(launcher, null, (byte) 0), 3);
        return unit;
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
    // RuntimeException return type lets callers write "throw sneakyThrow(t)".
    throw (T) thrown;
  }
}
