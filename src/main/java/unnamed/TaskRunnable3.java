/*
 * Runs one of many unrelated deferred jobs from a single Runnable. A type byte fixed at
 * construction picks the job, and each job casts the one stored target to the class it expects.
 * All work happens on whatever thread calls run(), and several branches use the target's own lock
 * or flags (pendingCheck, scheduled, dirty, released) so that another run can be scheduled later.
 * The animation branch posts its scheduler's task again through a Choreographer frame callback, so
 * one instance can run every frame. Type 28 hands off to a separate font-loading routine, and any
 * type without its own branch cancels a CancellationSignal.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.transformer.CompositionPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.torvino.VidTrim.EditActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The target is stored untyped, so a type byte that does not match the target's class only shows
 * up as a ClassCastException inside run().
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Types 0 through 28 have their own branches, with 7 and 8 sharing one; every other value,
     * including negative bytes, goes to the cancellation branch.
     */
    public final byte type;
    /**
     * Only the default branch tolerates null here; every other branch dereferences the target
     * straight away.
     */
    public final Object target;
    
    /**
     * The caller must pair the byte with a target whose class matches the branch it selects.
     */
    public TaskRunnable3(Object value, byte taskType) {
        this.type = taskType;
        this.target = value;
    }
    
    /**
     * Always selects the message-delivery branch; the host argument is not stored, only the
     * message is.
     */
    public TaskRunnable3(EventHost host, DeliverableMessage message) {
        this.type = 26;
        this.target = message;
    }

    @Override
    public final void run() {
        Object localTarget;
        // Arrow cases never fall through; the break statements inside case 2 leave the switch and
        // reach the final return.
        switch (this.type) {
            case 0 -> {
                localTarget = this.target;
                Drainable drainable = (Drainable) localTarget;
                // Type 0 only calls drain() on the target.
                drainable.drain();
            }
            case 1 -> {
                localTarget = this.target;
                // The activity is recreated unless it is already finishing. From API 28 the
                // platform call is used directly; older levels try a reflective path first and
                // fall back to the plain call if a precondition is missing or any step throws.
                Activity activity = (Activity) localTarget;
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // Every pre-28 level needs one of the stop methods, and API 26 and 27 also
                        // need relaunchMethod because on those levels it is invoked instead of
                        // recreate().
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null)
                                && (RecreateHelper.stopActivityMethod != null || RecreateHelper.stopActivityOldMethod != null)) {
                            try {
                                // The token and the thread are both read by reflection; if either
                                // is null, control skips to the plain recreate below.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = RecreateHelper.threadField.get(activity);
                                    if (thread != null) {
                                        Application app = activity.getApplication();
                                        ActivityLifecycleHook hook = new ActivityLifecycleHook(activity);
                                        // The lifecycle hook is registered before the relaunch so
                                        // it is in place when that relaunch runs; a TokenHookTask
                                        // built from the hook and the token is then posted to the
                                        // main handler.
                                        app.registerActivityLifecycleCallbacks(hook);

                                        Runnable registerTask = new TokenHookTask(hook, token, (byte) 1);
                                        mainHandler.post(registerTask);

                                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (relaunch) {
                                                // The nine arguments are passed by position (the
                                                // token, then nulls, zero and false flags), so their
                                                // order must match the reflected method's parameter
                                                // list.
                                                relaunchMethod.invoke(thread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the CleanupTask for the app
                                            // and hook is queued even when the relaunch throws; in
                                            // that case the outer catch still runs the plain
                                            // recreate.
                                            Runnable unregisterTask = new CleanupTask(app, hook, (byte) 1);
                                            mainHandler.post(unregisterTask);
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // fall back to a plain recreate below
                            }
                        }
                        // Reached when the reflective preconditions fail, when the token or thread
                        // is null, or after anything in the reflective path throws.
                        activity.recreate();
                    }
                }
            }
            case 2 -> {
                boolean banner;
                AdView currentAd;
                localTarget = this.target;
                // Resizes the activity's ad to the current available width. Any missing piece ends
                // the case with no change: a destroyed activity, no container, no created ad view,
                // or a width reported as null.
                BaseAdActivity adActivity = (BaseAdActivity) localTarget;
                if (adActivity.isDestroyed()) break;
                ViewGroup adContainer = adActivity.adContainer;
                if (adContainer == null || (currentAd = adActivity.createdAdView) == null) break;
                Integer optionalWidth = adActivity.getAdWidth();
                if (optionalWidth == null) break;
                int newWidth = optionalWidth;
                // An ad view with no size yet is sized in place rather than replaced; only the
                // bottom ad is then loaded, and any other ad stops after sizing.
                if (currentAd.getAdSize() == null) {
                    adActivity.adWidth = newWidth;
                    Configuration config = adActivity.getResources().getConfiguration();
                    int screenWidthDp = config.screenWidthDp;
                    // This size rule is repeated in four places. Screens narrower than 600dp get
                    // the standard banner, and wider ones get an inline adaptive banner of the
                    // measured width with a maximum height of 60. For example, screenWidthDp 720
                    // with width 400 gives an inline adaptive 400 by at most 60.
                    AdSize inlineSize = screenWidthDp < 600 ? AdSize.BANNER : AdSize.getInlineAdaptiveBannerAdSize(newWidth, 60);
                    Objects.requireNonNull(inlineSize);
                    AdSize adSize1 = inlineSize;
                    currentAd.setAdSize(adSize1);
                    if (currentAd != adActivity.bottomAd) break;
                    if (currentAd.getAdSize() == null) {
                        Integer width = adActivity.getAdWidth();
                        if (width == null) break;
                        newWidth = width;
                        adActivity.adWidth = newWidth;
                        Configuration config1 = adActivity.getResources().getConfiguration();
                        int screenWidthDp1 = config1.screenWidthDp;
                        AdSize inlineSize1 = screenWidthDp1 < 600 ? AdSize.BANNER : AdSize.getInlineAdaptiveBannerAdSize(newWidth, 60);
                        Objects.requireNonNull(inlineSize1);
                        AdSize adSize2 = inlineSize1;
                        currentAd.setAdSize(adSize2);
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    currentAd.loadAd(adRequest);
                    break;
                }
                // For an ad that already has a size, nothing happens when the width matches the
                // last sizing or when the recomputed size equals the ad's current size, so
                // repeated runs after layout passes do no work.
                if (newWidth == adActivity.adWidth) break;
                Configuration config2 = adActivity.getResources().getConfiguration();
                int screenWidthDp2 = config2.screenWidthDp;
                AdSize inlineSize2 = screenWidthDp2 < 600 ? AdSize.BANNER : AdSize.getInlineAdaptiveBannerAdSize(newWidth, 60);
                Objects.requireNonNull(inlineSize2);
                AdSize adSize3 = inlineSize2;
                if (adSize3.equals(currentAd.getAdSize())) break;
                if (currentAd != adActivity.bottomAd) banner = false;
                else banner = true;
                // An ad that needs a different size is replaced by a freshly created view rather
                // than resized in place.
                AdView nextAdView = adActivity.createAdView();
                adActivity.adWidth = newWidth;
                Configuration config3 = adActivity.getResources().getConfiguration();
                int screenWidthDp3 = config3.screenWidthDp;
                AdSize inlineSize3 = screenWidthDp3 < 600 ? AdSize.BANNER : AdSize.getInlineAdaptiveBannerAdSize(newWidth, 60);
                Objects.requireNonNull(inlineSize3);
                AdSize adSize4 = inlineSize3;
                nextAdView.setAdSize(adSize4);
                // A non-bottom ad is destroyed outright. The bottom-banner path also clears
                // bottomAd and adVisible, so loadBanner starts from an empty state.
                if (!banner) currentAd.destroy();
                else {
                    // keep the container's height while the banner is swapped
                    int managedHeight;
                    // For example, a visible banner 50 high with bottomMargin 8 pins the container
                    // to at least 58; a GONE banner pins 0.
                    if (currentAd.getVisibility() != View.GONE) managedHeight = currentAd.getHeight() + adActivity.bottomMargin;
                    else managedHeight = 0;
                    adContainer.setMinimumHeight(managedHeight);
                    BaseAdView bottomBanner = adActivity.bottomAd;
                    if (bottomBanner != null) bottomBanner.destroy();
                    adActivity.bottomAd = null;
                    adActivity.adVisible = false;
                }
                Object report = adActivity.pendingAdView;
                // A pending reference that still points at the old, now destroyed view is moved to
                // the replacement.
                if (report == currentAd) adActivity.pendingAdView = nextAdView;
                adContainer.removeView(currentAd);
                adContainer.addView(nextAdView);
                // Only a replacement bottom banner is loaded here; a replacement for any other ad
                // is attached without a load.
                if (banner) adActivity.loadBanner(nextAdView);
            }
            case 3 -> {
                localTarget = this.target;
                TaskDispatcher dispatcher = (TaskDispatcher) localTarget;
                dispatcher.execute();
            }
            case 4 -> {
                localTarget = this.target;
                // Layout is refreshed and semantics rechecked only while the owner view is
                // attached. pendingCheck is cleared on both paths so the next change can schedule
                // another check.
                SemanticsHolder holder = (SemanticsHolder) localTarget;
                OwnerView owner = holder.owner;
                if (owner.isAttachedToWindow()) {
                    // Each begin/end pair is closed in finally, so a layout or check that throws
                    // never leaves a trace section open.
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        holder.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    holder.pendingCheck = false;
                } else {
                    holder.pendingCheck = false;
                }
            }
            case 5 -> {
                localTarget = this.target;
                ContentCaptureTracker tracker = (ContentCaptureTracker) localTarget;
                // When appear events are disabled, nothing runs and scheduled is left as it is.
                boolean appearEnabled = tracker.isAppearEnabled();
                if (appearEnabled) {
                    OwnerView contentOwner = tracker.ownerView;
                    // A detached owner only clears scheduled. An attached owner is laid out first,
                    // so the semantics tree read below matches the current layout.
                    if (contentOwner.isAttachedToWindow()) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            contentOwner.measureAndLayout(true);
                            // changeSet is stored as a keys array plus a control array that packs
                            // eight one-byte slot entries into each long; slot k of word i
                            // corresponds to keys[i*8+k].
                            ChangeSet nextSet = tracker.changeSet;

                            int[] keysCopy = nextSet.keys;
                            long[] controlBytes = nextSet.controlBytes;

                            // walk the occupied slots of the set, one control byte per slot
                            int lastIndex = controlBytes.length - 2;
                            if (lastIndex >= 0) {
                                int i = 0;
                                while (true) {
                                    long word = controlBytes[i];
                                    long groupMask = 0x8080808080808080L;
                                    // A control byte with its high bit set and its lowest bit
                                    // clear marks a slot that holds no key; a whole word is
                                    // skipped only when all eight bytes match that pattern.
                                    boolean hasFullSlots = (~word << 7 & word & groupMask) != groupMask;
                                    if (hasFullSlots) {
                                        // ~(i - lastIndex) >>> 31 is 1 only when i equals
                                        // lastIndex and 0 for every earlier word. For example,
                                        // with lastIndex 2, words 0 and 1 scan 8 slots and word 2
                                        // scans 7.
                                        int sliceLimit = 8 - (~(i - lastIndex) >>> 31);
                                        for (int slice = 0; slice < sliceLimit; slice++) {
                                            // A low byte below 128 (high bit clear) means the slot
                                            // holds a key. The word shifts right by 8 after every
                                            // slot to bring the next byte down.
                                            boolean isFullSlice = (word & 0xFFL) < 128L;
                                            if (isFullSlice) {
                                                int keyIndex = (i << 3) + slice;
                                                int key = keysCopy[keyIndex];
                                                ContentIdSet currentContentIdSet = tracker.currentSet();
                                                boolean contains = currentContentIdSet.contains(key);
                                                // Each tracked id that is missing from the current
                                                // set produces a VIEW_DISAPPEAR event tagged with
                                                // lastId, and the listener is notified once per such
                                                // id.
                                                if (!contains) {
                                                    ArrayList list = tracker.pendingAppearEvents;
                                                    ChangeEvent event = new ChangeEvent(key, tracker.lastId, EventType.VIEW_DISAPPEAR, null);
                                                    list.add(event);
                                                    tracker.listener.notifyChanged(UnitValue.INSTANCE);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // After a shortened final word the scan is complete, so
                                        // the loop exits without reaching the lastIndex check.
                                        if (sliceLimit != 8) {
                                            break;
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                SemanticsTree semanticsOwner = contentOwner.getSemanticsOwner();
                                SemanticsTreeNode rootSemanticsNode = semanticsOwner.getRootNode();
                                // Appear events are computed from the root semantics node, after
                                // all disappear events have been queued.
                                tracker.sendAppearEvents(rootSemanticsNode, tracker.sendAppearSet);
                            } finally {
                                Trace.endSection();
                            }
                            // The current set is published and the change set cleared only after
                            // both passes; scheduled is reset last, still inside the outer trace
                            // section.
                            ContentIdSet newSet = tracker.currentSet();
                            tracker.publishSet(newSet);
                            tracker.clearChanges();
                            tracker.scheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    } else {
                        tracker.scheduled = false;
                    }
                }
            }
            case 6 -> {
                localTarget = this.target;
                ActionModeHolder actionModeHolder = (ActionModeHolder) localTarget;
                // Finishes the held action mode if one exists; a null mode is ignored.
                ActionMode mode = actionModeHolder.actionMode;
                if (mode != null) {
                    mode.finish();
                }
            }
            case 7, 8 -> {
                localTarget = this.target;
                // Types 7 and 8 behave the same and only call perform() on the target.
                DeferredAction action = (DeferredAction) localTarget;
                action.perform();
            }
            case 9 -> {
                localTarget = this.target;
                // Runs one animation frame for every registered spring entry: advance each entry
                // by the elapsed time, dispatch its value, retire settled entries, compact the
                // list, and post another frame while entries remain.
                FrameScheduler keeper = (FrameScheduler) localTarget;
                OwnerScope owner = keeper.owner;
                // The callbacks processed come from the scheduler of the target's owner, not from
                // the target itself.
                FrameScheduler scheduler = (FrameScheduler) owner.scheduler;
                // currentTime drives the spring steps, while realTime0 is compared against delay
                // times; both are uptimeMillis readings taken back to back.
                long currentTime = SystemClock.uptimeMillis();
                ArrayList callbacks = scheduler.callbacks;
                long realTime0 = SystemClock.uptimeMillis();
                int index = 0;
                // size() is read on every pass. Retired entries are set to null rather than
                // removed, so indices stay valid during the loop.
                while (index < callbacks.size()) {
                    AnimationEntry currentCallback = (AnimationEntry) callbacks.get(index);
                    if (currentCallback == null) {
                        index++;
                        continue;
                    }
                    // An entry whose delay time is still at or after now is skipped this frame; an
                    // expired delay is removed and the entry runs.
                    Long time = (Long) scheduler.pendingTimes.get(currentCallback);
                    if (time != null) {
                        if (time >= realTime0) {
                            index++;
                            continue;
                        }
                        scheduler.pendingTimes.remove(currentCallback);
                    }
                    long lastFrameTime = currentCallback.lastFrameTime;
                    // A lastFrameTime of 0 marks the first frame: only the timestamp is recorded
                    // and the current position dispatched, with no spring step.
                    boolean isInitial = lastFrameTime == 0L;
                    if (isInitial) {
                        currentCallback.lastFrameTime = currentTime;
                        float position = currentCallback.position;
                        currentCallback.dispatchValue(position);
                    } else {
                        long lastFrameTime2 = currentTime - lastFrameTime;
                        currentCallback.lastFrameTime = currentTime;
                        FrameScheduler frameScheduler = FrameScheduler.instance();
                        float durationScale = frameScheduler.durationScale;
                        boolean isZeroDurationScale = (durationScale == 0) ? true : false;
                        // Elapsed time is divided by durationScale; for example, 16 ms at scale
                        // 0.5 gives 32 ms of spring time. A scale of 0 replaces the span with
                        // Integer.MAX_VALUE, so a single step covers a very long time.
                        long scaledTime = isZeroDurationScale ? (long) Integer.MAX_VALUE : (long) (lastFrameTime2 / durationScale);
                        boolean atTarget;
                        if (!currentCallback.restart) {
                            float targetPosition = currentCallback.pendingTarget;
                            SpringSolver solver = currentCallback.spring;
                            float position2 = currentCallback.position;
                            float velocity = currentCallback.velocity;
                            boolean hasPendingTarget = (targetPosition != Float.MAX_VALUE) ? true : false;
                            float newPosition;
                            // Float.MAX_VALUE in pendingTarget means no new target. Otherwise the
                            // step is split: half the time toward the old target, then the new
                            // target is installed and cleared, then the second half runs from the
                            // midpoint state. For example, 32 ms becomes two 16 ms steps.
                            if (hasPendingTarget) {
                                long halfTime = scaledTime / 2;
                                SpringState mid = solver.step(position2, velocity, halfTime);
                                solver = currentCallback.spring;
                                float p1 = currentCallback.pendingTarget;
                                solver.targetValue = p1;
                                currentCallback.pendingTarget = Float.MAX_VALUE;
                                float p2 = mid.value;
                                float v2 = mid.velocity;
                                SpringState second = solver.step(p2, v2, halfTime);
                                newPosition = second.value;
                                currentCallback.position = newPosition;
                                currentCallback.velocity = second.velocity;
                            } else {
                                SpringState state = solver.step(position2, velocity, scaledTime);
                                newPosition = state.value;
                                currentCallback.position = newPosition;
                                currentCallback.velocity = state.velocity;
                            }
                            // After the step, the position is clamped to the finite float range of
                            // plus or minus Float.MAX_VALUE.
                            float negInfinity = -3.4028235E38f;
                            float clampedLow = Math.max(newPosition, negInfinity);
                            currentCallback.position = clampedLow;
                            float maxFloat = Float.MAX_VALUE;
                            float clampedHigh = Math.min(clampedLow, maxFloat);
                            currentCallback.position = clampedHigh;

                            float velocity2 = currentCallback.velocity;
                            float absValue = Math.abs(velocity2);
                            SpringSolver spring = currentCallback.spring;
                            float velocityThreshold = spring.velocityThreshold;
                            // An entry settles only when both its speed and its distance to the
                            // target are below the spring's thresholds, and it is then snapped
                            // exactly onto the target with zero velocity. For example, thresholds
                            // 0.5 and 0.1 with velocity 0.3, position 99.95 and target 100 snap to
                            // 100.
                            if (!(absValue < velocityThreshold)) {
                                atTarget = false;
                            } else {
                                float displacement = currentCallback.position;
                                SpringSolver finalSpring = currentCallback.spring;
                                double targetValue = finalSpring.targetValue;
                                float displacementThreshold = finalSpring.displacementThreshold;
                                float diff = (float) targetValue;
                                float displacementFromTarget = displacement - diff;
                                float absDisplacement = Math.abs(displacementFromTarget);
                                if (!(absDisplacement < displacementThreshold)) {
                                    atTarget = false;
                                } else {
                                    double targetPos = currentCallback.spring.targetValue;
                                    float targetPos2 = (float) targetPos;
                                    currentCallback.position = targetPos2;
                                    currentCallback.velocity = 0.0f;
                                    atTarget = true;
                                }
                            }
                        } else {
                            // A restart jumps straight to the target, taking any pending target
                            // first, and counts as settled.
                            float targetValue = currentCallback.pendingTarget;
                            boolean shouldApplyTarget = (targetValue != Float.MAX_VALUE) ? true : false;
                            if (shouldApplyTarget) {
                                currentCallback.spring.targetValue = targetValue;
                                currentCallback.pendingTarget = Float.MAX_VALUE;
                            }
                            double rawTarget = currentCallback.spring.targetValue;
                            float targetPosition = (float) rawTarget;
                            currentCallback.position = targetPosition;
                            currentCallback.velocity = 0.0f;
                            currentCallback.restart = false;
                            atTarget = true;
                        }
                        float finalPosition = currentCallback.position;
                        float maxFloat2 = Float.MAX_VALUE;
                        float clippedMax = Math.min(finalPosition, maxFloat2);
                        currentCallback.position = clippedMax;

                        float negMax = -3.4028235E38f;
                        float clipLow = Math.max(clippedMax, negMax);
                        currentCallback.position = clipLow;
                        // Listeners receive the clamped value on every frame, including the frame
                        // where the entry settles.
                        currentCallback.dispatchValue(clipLow);

                        // A settled entry is deactivated, its delay is dropped, and its slot in
                        // the shared instance's list is nulled with dirty set. Resetting
                        // lastFrameTime to 0 makes a later start begin with a first-frame pass.
                        if (atTarget) {
                            ArrayList listeners = currentCallback.callbacks;
                            currentCallback.active = false;
                            FrameScheduler instance2 = FrameScheduler.instance();
                            instance2.pendingTimes.remove(currentCallback);
                            ArrayList callbackList = instance2.callbacks;
                            int callbackIndex = callbackList.indexOf(currentCallback);
                            if (callbackIndex >= 0) {
                                callbackList.set(callbackIndex, null);
                                instance2.dirty = true;
                            }
                            currentCallback.lastFrameTime = 0L;
                            // Any non-null element in the entry's own callbacks list passes
                            // control to Logger3.fail() and returns from run() at once, which
                            // skips compaction and the next frame post.
                            for (int j = 0; j < listeners.size(); j++) {
                                Object listener = listeners.get(j);
                                if (listener != null) {
                                    Logger3.fail();
                                    return;
                                }
                            }
                            // Removal runs back to front so the indices still to be visited stay
                            // valid as nulls are deleted.
                            for (int cleanupIndex = listeners.size() - 1; cleanupIndex >= 0; cleanupIndex--) {
                                Object listener = listeners.get(cleanupIndex);
                                if (listener == null) {
                                    listeners.remove(cleanupIndex);
                                }
                            }
                        }
                    }
                    index++;
                }
                // Compaction happens once after the loop and removes the nulled slots from the end
                // backwards.
                if (scheduler.dirty) {
                    int cleanup = callbacks.size() - 1;
                    while (cleanup >= 0) {
                        Object listener = callbacks.get(cleanup);
                        if (listener == null) {
                            callbacks.remove(cleanup);
                        }
                        cleanup--;
                    }
                    // When no entries are left on API 33 and above, the duration-scale listener is
                    // unregistered and its reference dropped.
                    if (callbacks.size() == 0) {
                        boolean isAtLeastAndroid13 = Build.VERSION.SDK_INT >= 33;
                        if (isAtLeastAndroid13) {
                            ListenerHolder nodeCoordinator = scheduler.nodeCoordinator;
                            DurationScaleListener listener = (DurationScaleListener) nodeCoordinator.listener;
                            ValueAnimator.unregisterDurationScaleChangeListener(listener);
                            nodeCoordinator.listener = null;
                        }
                    }
                    scheduler.dirty = false;
                }
                // Another frame is requested only while entries remain; the frame callback wraps
                // the scheduler's own task, so this branch runs again on the next frame.
                if (callbacks.size() > 0) {
                    ChoreographerHolder info = scheduler.choreographerHolder;
                    Choreographer choreographer = (Choreographer) info.choreographer;
                    TaskRunnable3 runnable = scheduler.task;
                    Choreographer.FrameCallback frameCallback = new FrameTask(runnable, (byte) 0);
                    choreographer.postFrameCallback(frameCallback);
                }
            }
            case 10 -> {
                localTarget = this.target;
                // Counts down a shared counter under the callback's lock and does nothing once
                // released is set.
                ReleaseCallback callback = (ReleaseCallback) localTarget;
                Object lock = callback.lock;
                synchronized (lock) {
                    boolean released = callback.released;
                    if (!released) {
                        long oldValue = callback.count;
                        long newValue = oldValue - 1;
                        callback.count = newValue;
                        // Reaching exactly 0 calls release(); going below 0, for example a further
                        // run from 0 to -1, records an IllegalStateException as failure instead.
                        // The nested block re-enters the same lock, which Java monitors allow
                        // without blocking.
                        if (newValue <= 0) {
                            if (newValue < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                synchronized (callback.lock) {
                                    callback.failure = exception;
                                }
                            } else {
                                callback.release();
                            }
                        }
                    }
                }
            }

            case 11 -> {
                localTarget = this.target;
                Refresher refresher = (Refresher) localTarget;
                Config config = refresher.config;
                boolean enabled = config.enabled;
                // When the config is disabled, nothing is queued.
                if (enabled) {
                    PullContainer container = refresher.core;
                    container.queue.updateState(3, false);
                }
            }
            case 12 -> {
                localTarget = this.target;
                Reloader reloader = (Reloader) localTarget;
                // Type 12 only calls reload() on the target.
                reloader.reload();
            }
            case 13 -> {
                localTarget = this.target;
                ThreadBound threadBound = (ThreadBound) localTarget;
                // Dispatch happens only when run on the owner thread; a call from any other thread
                // is dropped without notice.
                Thread callerThread = Thread.currentThread();
                Thread ownerThread = (Thread) threadBound.ownerThread;
                boolean sameThread = (callerThread == ownerThread);
                if (sameThread) {
                    Checks checks = new Checks((byte) 15);
                    threadBound.dispatch(-1, checks);
                }
            }
            case 14 -> {
                localTarget = this.target;
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) localTarget;
                carouselLayoutManager.o0();
            }
            case 15 -> {
                localTarget = this.target;
                RunnableHolder holder = (RunnableHolder) localTarget;
                // The pending runnable is cleared only after it returns, so if it throws it stays
                // set and runs again on the next invocation.
                Runnable pending = holder.pending;
                if (pending != null) {
                    pending.run();
                    holder.pending = null;
                }
            }
            case 16 -> {
                localTarget = this.target;
                Processor processor = (Processor) localTarget;
                // Type 16 hands the target to the static Processor.process.
                Processor.process(processor);
            }
            case 17 -> {
                localTarget = this.target;
                PlayerHolder playerHolder = (PlayerHolder) localTarget;
                CompositionPlayer player = playerHolder.player;
                player.o0 = true;
                player.V0();
            }
            case 18 -> {
                localTarget = this.target;
                EventReporter reporter = (EventReporter) localTarget;
                // Reports event type 1028 against the current id with a ReportTask built from byte
                // 19, then flushes the sender so the report is not held back.
                var id = reporter.currentId();
                ReportTask reportTask = new ReportTask((byte) 19);
                int eventType = 1028;
                reporter.report(id, eventType, reportTask);
                EventSender sender = reporter.sender;
                sender.flush();
            }
            case 19 -> {
                localTarget = this.target;
                IdleTimer timer = (IdleTimer) localTarget;
                long idleMillis = timer.idleMillis;
                // The threshold of 300000 ms is five minutes. At or beyond it, the session is
                // flagged for refresh and the idle counter restarts at 0; below it nothing
                // changes.
                long thresholdTime = 300000L;
                boolean exceededIdle = idleMillis >= thresholdTime;
                if (exceededIdle) {
                    ActivityHandle handle = timer.owner;
                    Object state = handle.state;
                    SessionState sessionState = (SessionState) state;
                    sessionState.needsRefresh = true;
                    timer.idleMillis = 0L;
                }
            }
            case 20 -> {
                localTarget = this.target;
                SchedulerHandle scheduledTask = (SchedulerHandle) localTarget;
                boolean cancel = false;
                // Always passes false, which disables the scheduled task.
                scheduledTask.setEnabled(cancel);
            }
            case 21 -> {
                localTarget = this.target;
                TrackUtil trackUtil = (TrackUtil) localTarget;
                FramePart config = trackUtil.config;
                boolean enabled = config.enabled;
                if (enabled) {
                    // Message code 10 reaches the owner's queue only when the config is enabled,
                    // the API level is 32 or later, the handle is non-null and active, and the
                    // owner is non-null; any other combination does nothing.
                    int sdkInt = Build.VERSION.SDK_INT;
                    int requiredSdk = 32;
                    if (sdkInt >= requiredSdk) {
                        TrackHandle trackHandle = trackUtil.handle;
                        if (trackHandle != null) {
                            boolean active = trackHandle.active;
                            if (active) {
                                EventHost specHost = trackUtil.owner;
                                if (specHost != null) {
                                    EventQueue queue = specHost.messages;
                                    Object message = null;
                                    int messageCode = 10;
                                    QueuedMessage msg = queue.obtainMessage(messageCode, message);
                                    msg.sendToTarget();
                                }
                            }
                        }
                    }
                }
            }
            case 22 -> {
                localTarget = this.target;
                Resetter resetter = (Resetter) localTarget;
                // Types 22 and 23 only forward to reset() and tick() on their targets.
                resetter.reset();
            }
            case 23 -> {
                localTarget = this.target;
                TickerOwner tickerOwner = (TickerOwner) localTarget;
                TickableTimer timer = tickerOwner.ticker;
                timer.tick();
            }
            case 24 -> {
                localTarget = this.target;
                EditActivity editActivity = (EditActivity) localTarget;
                IBackPressHandler backPressHandler = editActivity.backPressHandler;
                // Hands control to the edit activity's back-press handler.
                backPressHandler.handle();
            }
            case 25 -> {
                localTarget = this.target;
                AudioSessionTask audioSessionTask = (AudioSessionTask) localTarget;
                AudioSessionState audioSession = audioSessionTask.audioSession;
                Context audioContext = audioSessionTask.context;
                String audioTag = AspectMath.tag;
                // A generated id of -1 is replaced by 0 before comparison.
                int sessionId = MediaUtils.getAudioManager(audioContext).generateAudioSessionId();
                boolean valid = (sessionId != -1);
                if (!valid) {
                    sessionId = 0;
                }
                audioSession.getClass();
                Looper currentLooper = Looper.myLooper();
                LooperHandler primary = (LooperHandler) audioSession.primaryHandler;
                Handler primaryHandler = primary.handler;
                Looper primaryLooper = primaryHandler.getLooper();
                Object branchId;
                // The id held for the calling thread is read. The primary looper's thread sees
                // primaryId, and any other caller must be on the secondary looper, which
                // checkArgument enforces.
                if (currentLooper == primaryLooper) {
                    branchId = audioSession.primaryId;
                } else {
                    LooperHandler secondary = (LooperHandler) audioSession.secondaryHandler;
                    Handler secondaryHandler = secondary.handler;
                    Looper secondaryLooper = secondaryHandler.getLooper();
                    PlatformHelper.checkArgument(currentLooper == secondaryLooper);
                    branchId = audioSession.currentId;
                }
                int branchIdValue = ((Integer) branchId).intValue();
                // Nothing changes when the generated id equals the held one. Otherwise currentId
                // is updated first, the primary handler gets an update task only if its thread is
                // still alive, and the host queue receives message 40 carrying the id at the front
                // of its queue.
                if (branchIdValue != sessionId) {
                    Integer sessionHandle = Integer.valueOf(sessionId);
                    audioSession.currentId = sessionHandle;
                    UpdateSessionTask updateTask = new UpdateSessionTask(audioSession, sessionHandle, (byte) 0);
                    LooperHandler handlerWrapper = (LooperHandler) audioSession.primaryHandler;
                    Handler handler = handlerWrapper.handler;
                    Looper looper = handler.getLooper();
                    Thread thread = looper.getThread();
                    boolean threadAlive = thread.isAlive();
                    if (threadAlive) {
                        handlerWrapper.postTask(updateTask);
                    }
                    PlayerHost playerHost = audioSessionTask.host;
                    LooperHandler helper = playerHost.messageQueue;
                    int messageType = 40;
                    MessageWrapper msg = helper.obtainMessage(messageType, sessionId, 0);
                    Handler messageHandler = helper.handler;
                    Message message = msg.message;
                    Message requestSegment = Objects.requireNonNull(message);
                    messageHandler.sendMessageAtFrontOfQueue(requestSegment);
                }
            }
            case 26 -> {
                localTarget = this.target;
                DeliverableMessage playerMessage = (DeliverableMessage) localTarget;
                // The empty synchronized block waits until no other thread holds the message's
                // monitor and, under the Java memory model, makes writes done under that monitor
                // visible before delivery.
                try {
                    // acquire the message's monitor once before delivering
                    synchronized (playerMessage) {
                    }
                    try {
                        // finish(true) runs in finally, so the message is marked finished even
                        // when delivery throws.
                        playerMessage.dispatcher.deliver(playerMessage.messageType, playerMessage.payload);
                    } finally {
                        playerMessage.finish(true);
                    }
                } catch (MessageDeliveryException exception) {
                    String message = "ExoPlayerImplInternal";
                    MediaUtils3.logError(message,
                            "Unexpected error delivering message on external thread.",
                            exception);
                    Logger3.logThrowable(exception);
                }
            }
            case 27 -> {
                localTarget = this.target;
                PlayerCore playerCore = (PlayerCore) localTarget;
                Queued queue = playerCore.queue;
                // The core itself is not processed here; a PlayerCoreTask wrapping it is posted to
                // its queue with the flag true.
                PlayerCoreTask wrapped = new PlayerCoreTask(playerCore, (byte) 0);
                queue.post(wrapped, true);
            }
            case 28 -> {
                loadEmojiMetadata();
            }
            default -> {
                localTarget = this.target;
                // Any type without its own branch lands here; a null signal is skipped.
                CancellationSignal signal = (CancellationSignal) localTarget;
                if (signal != null) {
                    signal.cancel();
                }
            }
        }
        return;
    }

    /**
     * Loads emoji font metadata for the target loader and reports the result to the loader's
     * callback; it does nothing when no callback is registered at the start.
     */
    private void loadEmojiMetadata() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        synchronized (loader.lock) {
            // The callback is read again under the lock before each report, so a callback cleared
            // after this check is not called.
            if (loader.loadCallback == null) {
                return;
            }
        }
        Throwable failure;
        try {
            FontResult result = loader.fetchFont();
            int statusCode = result.statusCode;
            if (statusCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any status other than 0 becomes a RuntimeException carrying the code, and the catch
            // below turns it into an onFailed report.
            if (statusCode != 0) {
                throw new RuntimeException(
                    "fetchFonts result is not OK. (" + statusCode + ")");
            }
            EmojiRasterizer rasterizer;
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Context context = loader.context;
                FontResult[] fonts = new FontResult[]{result};
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    // Both the typeface and the memory-mapped font file are required; a null from
                    // either aborts with "Unable to open file."
                    typeface = TypefaceHelper.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer mappedFile = UiHelpers.mmap(loader.context, result.fileUri);
                if (mappedFile == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    // The rasterizer pairs the typeface with glyph metadata parsed from the mapped
                    // file.
                    rasterizer = new EmojiRasterizer(typeface, BitmapUtils.parseGlyphMetadata(mappedFile));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                EmojiLoadCallback callback = loader.loadCallback;
                if (callback != null) {
                    // onLoaded runs inside the try, so an exception it throws is also caught and
                    // reported through onFailed.
                    callback.onLoaded(rasterizer);
                }
            }
            // finish() follows both the success report here and the failure report below.
            loader.finish();
            return;
        } catch (Throwable t) {
            failure = t;
        }
        synchronized (loader.lock) {
            EmojiLoadCallback callback = loader.loadCallback;
            if (callback != null) {
                callback.onFailed(failure);
            }
        }
        loader.finish();
    }
}
