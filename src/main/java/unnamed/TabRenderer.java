/*
 * Renders an ad either through a custom tab or as a natively built custom view, chosen by the
 * constructor used. Mode 0 hands a URI taken from the render extras' tab_url to a TabRenderTask.
 * Mode 1 builds a custom render component and runs it through SYN and ACK stages of a task graph.
 * The four Object fields hold different types in each mode, so every cast in render and canRender
 * has to match the mode. canRender checks that the mode's inputs are present, and render returns a
 * future for the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TabRenderer implements RenderCallback {
    public final byte mode;
    public final Context context;
    /**
     * Mode 0: InlineCssFetcher; mode 1: ComponentFactory.
     */
    public final Object component;
    /**
     * Mode 0: ActionLogger; mode 1: TaskGraph.
     */
    public final Object target;
    /**
     * Mode 0: MbsStateManager; mode 1: ManagedExecutorService.
     */
    public final Object dependency;
    /**
     * Mode 0: the Executor that runs the tab task; mode 1: NativeRenderConfig, which is only
     * null-checked.
     */
    public final Object executor;

    public TabRenderer(Context context, Executor executor, InlineCssFetcher inlineCssFetcher,
        MbsStateManager staleFrameManager, ActionLogger adapter) {
        this.mode = 0;
        this.context = context;
        this.component = inlineCssFetcher;
        this.executor = executor;
        this.dependency = staleFrameManager;
        this.target = adapter;
    }

    @Override
    public final FutureResult render(RenderResult result, RenderData renderData) {
        switch (this.mode) {
            case 0:
                Object logger = this.target;
                // Logs a cstm_tbs_rndr action only when that flag is enabled.
                if (((Boolean) zzba.zzc().get(AdFlags.customTabRenderLogging)).booleanValue()) {
                    LogEvent builder = ((ActionLogger) logger).newEvent();
                    builder.put("action", "cstm_tbs_rndr");
                    builder.send();
                }
                String tabUrl = null;
                try {
                    tabUrl = renderData.extras.getString("tab_url");
                } catch (Exception e) {
                    // A missing or unreadable URL is treated as absent.
                }
                // An absent tab_url reaches the task as a null Uri.
                Uri targetUri = tabUrl != null ? Uri.parse(tabUrl) : null;
                ResponseMetadata metadata = (ResponseMetadata) result.response.metadata;
                // The task is chained onto CompletedFuture.EMPTY and runs on the executor passed
                // to the mode 0 constructor.
                return FutureUtils.chain(CompletedFuture.EMPTY,
                    new TabRenderTask(this, targetUri, result, renderData, metadata, (byte) 0),
                    (Executor) this.executor);
            default:
                View view = new View(this.context);
                // Only the first entry of renderData.sizes is used, so an empty list makes get(0)
                // throw.
                CustomRenderView displayModel = new CustomRenderView(view, null, ViewRole.DEFAULT,
                    (RenderSize) renderData.sizes.get(0));
                RenderContext transformer = new RenderContext(result, renderData, null);
                ComponentFactory factory = (ComponentFactory) this.component;
                CustomRenderComponent component2 = new CustomRenderComponent(
                    ((ComponentFactoryImpl) factory).parent, ((ComponentFactoryImpl) factory).scope,
                    transformer, displayModel);
                EventBinder binder = (EventBinder) component2.binderProvider.get();
                EventProcessor processor = (EventProcessor) component2.processorProvider.get();
                ListenerFactory factory2 = (ListenerFactory) component2.factoryProvider.get();
                ListenerAdapter adapter = (ListenerAdapter) component2.adapterProvider.get();
                ListenerPool pool = (ListenerPool) component2.poolProvider.get();
                // Here the TaskChain only holds the five provider results plus a fresh false
                // AtomicBoolean, and goes into the CustomRenderRequest.
                TaskChain builder2 = new TaskChain();
                builder2.owner = new AtomicBoolean(false);
                builder2.stage = binder;
                builder2.label = processor;
                builder2.input = factory2;
                builder2.dependencies = adapter;
                builder2.future = pool;
                String adUnitId = renderData.nativeInfo.adUnitId;
                String creativeId = renderData.nativeInfo.creativeId;
                CustomRenderRequest creativeMetadata = new CustomRenderRequest(builder2, adUnitId, creativeId);
                TaskGraph adapter2 = (TaskGraph) this.target;
                Objects.requireNonNull(adapter2);
                MultiRoleWrapper renderCall = new MultiRoleWrapper(this, creativeMetadata, (byte) 29);
                ManagedExecutorService executorService = (ManagedExecutorService) this.dependency;
                TaskWrapper wrappedCall = new TaskWrapper(renderCall, (byte) 3);
                CompletedFuture ready = TaskGraph.READY;
                List extensions = Collections.EMPTY_LIST;
                // Creative setup is submitted to the managed executor first. Its future becomes
                // the input of the SYN stage, which starts over TaskGraph.READY with no
                // extensions.
                FutureResult creativeInit = ((ListeningExecutor) executorService).submit(wrappedCall);
                TaskStage synStage = TaskStage.CUSTOM_RENDER_SYN;
                TaskChain syn = new TaskChain(adapter2, synStage, null, ready, extensions, creativeInit);
                // The ACK stage is derived from the started SYN stage, so SYN must be started
                // first.
                TaskChain ack = ((TaskGraph) syn.owner).nextStage(syn.start(), TaskStage.CUSTOM_RENDER_ACK);
                CompletedFuture rendered = FutureUtils.completed(component2.renderedAd());
                ConstantFunction toRendered = new ConstantFunction(rendered, (byte) 2);
                ListeningExecutor callbackExecutor = SharedExecutors.callbackExecutor;
                FutureResult ackFuture = (FutureResult) ack.future;
                TaskGraph ackOwner = (TaskGraph) ack.owner;
                Object ackStage = ack.stage;
                String ackLabel = (String) ack.label;
                FutureResult ackInput = (FutureResult) ack.input;
                List ackDependencies = (List) ack.dependencies;
                // renderedAd is computed eagerly above, and ConstantFunction maps the ACK result
                // to it on the callback executor. The returned chain keeps ACK's owner, stage,
                // label, input and dependencies but carries this new future.
                ChainedFuture chained = FutureUtils.chain(ackFuture, toRendered, callbackExecutor);
                return new TaskChain(ackOwner, ackStage, ackLabel, ackInput, ackDependencies, chained).start();
        }
    }

    @Override
    public final boolean canRender(RenderResult result, RenderData renderData) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs an Activity context, available tab support and a non-empty tab_url.
                if (this.context instanceof Activity && TabSupport.isAvailable(this.context)) {
                    String tabUrl = null;
                    try {
                        tabUrl = renderData.extras.getString("tab_url");
                    } catch (Exception e) {
                        // A missing or unreadable URL is treated as absent.
                    }
                    if (TextUtils.isEmpty(tabUrl)) {
                        return false;
                    }
                    return true;
                }
                return false;
            default:
                // Mode 1 needs a config and native info with a creative id.
                return ((NativeRenderConfig) this.executor) != null
                    && renderData.nativeInfo != null
                    && renderData.nativeInfo.creativeId != null;
        }
    }

    public TabRenderer(Context context, ComponentFactory creativeLoader, TaskGraph renderer,
        ManagedExecutorService executorService, NativeRenderConfig nativeConfig) {
        this.mode = 1;
        this.context = context;
        this.component = creativeLoader;
        this.target = renderer;
        this.dependency = executorService;
        this.executor = nativeConfig;
    }
}
