/*
 * Runs one deferred action, chosen by the kind byte, against a target object with a payload. Each
 * kind casts target and payload to its own pair of types, so both must match the kind or run
 * throws ClassCastException. Kinds 0 and 4 hand render work to a RenderCommandSink, 1 dispatches
 * an event, 2 refreshes a player, 3 swaps a surface configuration, 5 releases a registered
 * texture, and any other value reopens a GlExecutor and counts down a latch.
 */
package unnamed;

import android.opengl.EGLDisplay;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class DispatchTask implements ThrowingRunnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() throws AdLoadException {
        switch (this.kind) {
            case 0:
                PurchaseOrigin po = (PurchaseOrigin) this.target;
                RenderRequest job = (RenderRequest) this.payload;
                ((RenderCommandSink) po.renderSink).enqueue(job);
                break;
            case 1:
                ((EventDispatcher) this.target).dispatch((DispatchEvent) this.payload, true);
                break;
            case 2:
                PlayerCore pc = (PlayerCore) this.target;
                ResourceHandle h = (ResourceHandle) this.payload;
                // Only acts when the handle is still the player's current one, so a task queued
                // for a replaced handle does nothing.
                if (h == pc.currentHandle) {
                    pc.handleGeneration++;
                    pc.refresh();
                }
                break;
            case 3:
                SurfaceController sc = (SurfaceController) this.target;
                SurfaceConfig newC = (SurfaceConfig) this.payload;
                // While a release is pending, the new configuration is dropped and config and
                // dirty stay unchanged.
                if (sc.pendingRelease != null) {
                    return;
                }
                // An equal configuration, including both being null, returns without touching
                // dirty.
                if (!Objects.equals(sc.config, newC)) {
                    SurfaceConfig old = sc.config;
                    // The EGL surface is torn down only when an old configuration exists and the
                    // new one is null or has a different name.
                    if (old != null && (newC == null || !old.name.equals(newC.name))) {
                        Executor ex = sc.executor;
                        EGLDisplay disp = sc.display;
                        if (sc.eglSurface != null) {
                            try {
                                if (false) {
                                    throw (EglException) null;
                                }
                                ResourceHandle resc = sc.handle;
                                if (resc != null) {
                                    resc.dispose();
                                    sc.handle = null;
                                }
                                GlUtil.configureSurface(disp, sc.pbufWidth, sc.pbufHeight, 1, 1);
                                GlUtil.releaseSurface(disp, sc.eglSurface);
                            } catch (EglException e) {
                                // Errors go to the controller's executor instead of propagating
                                // out of run.
                                ex.execute(new ErrorNotifier(sc, e, (byte) 25));
                            } catch (AdLoadException e) {
                                ex.execute(new ErrorNotifier(sc, e, (byte) 26));
                            } finally {
                                // Cleared even when teardown failed, so the old surface is never
                                // used again.
                                sc.eglSurface = null;
                            }
                        }
                    }
                    // Set when either side is null or width, height or format differ; 1280x720 to
                    // 1280x720 with only a new name leaves it false.
                    sc.dirty = (old == null || newC == null || old.width != newC.width || old.height != newC.height || old.format != newC.format);
                    sc.config = newC;
                    break;
                }
                return;
            case 4:
                ScreenRenderer sr = (ScreenRenderer) this.target;
                QueuedInput qi = (QueuedInput) this.payload;
                ((RenderCommandSink) sr.sink).draw((Texture) sr.texture, qi.position, qi.slot);
                break;
            case 5:
                OutputFrameHandler handler = (OutputFrameHandler) this.target;
                RenderRequest request = (RenderRequest) this.payload;
                TextureCache cache = handler.textureCache;
                int textureId = request.id;
                GlUtil.assertGlThread();
                TextureRegistry registry = cache.registry;
                SparseArray entries = registry.entries;
                String deviceInfo = AspectMath.DEVICE_INFO;
                // The id must already be registered, or the state check fails before anything is
                // released.
                Checks.checkState(entries.indexOfKey(textureId) >= 0);
                TextureEntry entry = (TextureEntry) entries.get(textureId);
                entry.releaser.release(entry.texture);
                entries.remove(textureId);
                registry.onEntriesChanged();
                return;
            default:
                CountDownLatch latch = (CountDownLatch) this.payload;
                GlExecutor glex = (GlExecutor) this.target;
                // The flag is written under the executor's lock, and the latch counts down only
                // afterwards, so a thread waiting on it sees released already false.
                synchronized (glex.lock) {
                    glex.released = false;
                }
                latch.countDown();
                break;
        }
    }
}
