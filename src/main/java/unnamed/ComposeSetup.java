/*
 * Attaches composable content to a host view group. On the first call in the process it starts a
 * snapshot observer that feeds a channel read by a coroutine on the main dispatcher. It then
 * reuses or creates the compose view child and binds the shared view context to it. Finally it
 * reuses or creates the composition cached in the view's tag and sets the content. Later calls for
 * the same view return the same owner object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.torvino.VidTrim.R;

public abstract class ComposeSetup {
    /**
     * -2 is WRAP_CONTENT, so an added compose view is sized to its content in both directions.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final Owner setContent(ItemHandler itemHandler, final ComposeViewContext composeViewContext, ComposableLambdaImpl composableLambdaImpl) {

        // The snapshot observer is registered only once per process.
        if (SnapshotManager.started.compareAndSet(false, true)) {

            // compareAndSet lets only one caller run this setup, even when threads race; the
            // observer list is replaced under the snapshot lock.
            EventChannel channel = ChannelFactory.create(1, 6, null);
            ClampMath.launch(Objects2.createScope((ScopeContext) UiDispatcher.MAIN.getValue()), null, null, new SuspendLambda(channel, null), 3);
            ObfuscatedDispatcher observer = new ObfuscatedDispatcher(channel, (byte) 17);
            synchronized (SnapshotKt.lock) {
                SnapshotKt.observers = CollectionUtils.plus(SnapshotKt.observers, observer);
            }
            SnapshotKt.advance();
        }
        final AndroidComposeView view;
        // Only a compose view at child 0 is reused. An empty group gets removeAllViews and a new
        // view. If child 0 is some other view, it stays and the new compose view is appended after
        // it.
        if (itemHandler.getChildCount() > 0) {
            View child = itemHandler.getChildAt(0);
            view = (child instanceof AndroidComposeView) ? (AndroidComposeView) child : null;
        } else {
            itemHandler.removeAllViews();
            view = null;
        }
        AndroidComposeView composeView;
        if (view != null) {
            composeView = view;
        } else {
            composeView = new AndroidComposeView(
                itemHandler.getContext(), composeViewContext);
            itemHandler.addView(composeView.getView(), wrapContentParams);
        }
        composeView.setComposeViewContext(
            composeViewContext);
        // When the host already has a context, the count is bumped and the view records that the
        // increment happened during init.
        if (itemHandler.getComposeViewContext$androidx_compose_ui_ui() != null) {
            composeViewContext.increment();
            composeView.setComposeViewContextIncrementedDuringInit$androidx_compose_ui_ui(true);
        }
        // The composition is kept in the view tag, so repeated calls on the same view reuse it
        // instead of building a second one on the same root.
        final Object tag = composeView.getTag(R.id.wrapped_composition_tag);
        Owner wrappedComposition = tag instanceof Owner ? (Owner) tag : null;
        if (wrappedComposition == null) {
            Ripple root = composeView.getRoot();
            NodeApplier node = new NodeApplier(root);
            FrameScheduler frameScheduler = composeViewContext.getFrameScheduler();
            ViewComposition composition = new ViewComposition(frameScheduler, node);
            wrappedComposition = new Owner(composeView, composition);
            composeView.setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }
        wrappedComposition.setContent(composableLambdaImpl);


        FrameScheduler frameScheduler = composeViewContext.getFrameScheduler();
        // The frame-end scheduler is replaced on every call, after the content has been set.
        composeView.setFrameEndScheduler$androidx_compose_ui_ui(new SchedulerTask(frameScheduler, (byte) 1));


        return wrappedComposition;
    }
}
