/*
 * Visits resources one at a time and records matches in the result field of a shared
 * EditBoxHolder, with the type byte choosing the rule. Modes 1 and 3 return FALSE once they store
 * a match and TRUE otherwise. Modes 0 and 2 always return TRUE.
 */
package unnamed;

import java.util.List;

public final class TreeCollector implements ValueMapper {
    public final byte type;
    public final EditBoxHolder execute;

    public TreeCollector(EditBoxHolder editBoxHolder, byte b) {
        this.type = b;
        this.execute = editBoxHolder;
    }

    @Override
    public final Object transform(Object resource) {
        switch (this.type) {
            case 0:
                // Each call overwrites the result, so the last resource visited wins.
                TreeNode result = (TreeNode) resource;
                this.execute.result = result;
                return Boolean.TRUE;
            case 1:
                Labeled videoTag = (Labeled) resource;
                if (Checks.areEqual(videoTag.getLabel(), "waiting")) {
                    this.execute.result = videoTag;
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 2:
                ClassConverter materializingResult = (ClassConverter) resource;
                EditBoxHolder whenToResolve = this.execute;
                // Only the first resource with shouldResolve set is kept. Later ones leave the
                // stored result alone.
                if (whenToResolve.result == null) {
                    if (materializingResult.shouldResolve) {
                        whenToResolve.result = materializingResult;
                    }
                }
                return Boolean.TRUE;
            case 3:
                ViewRendererBase textView2 = (ViewRendererBase) resource;
                if (((ScopedRenderer) textView2).injectionScope.isAttached) {
                    this.execute.result = textView2;
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                ViewRendererBase root = (ViewRendererBase) resource;
                TraversalEntry entry = ((TraversalNode) root).entry;
                // The first visit starts a new list holding its entry, and later visits append to
                // it. The result therefore gathers every entry in visiting order.
                List list = (List) this.execute.result;
                if (list != null) {
                    list.add(entry);
                } else {
                    list = EntryFactory.mutableListOf(new TraversalEntry[]{entry});
                }
                this.execute.result = list;
                return TraversalResult.SkipSubtreeAndContinueTraversal;
        }
    }
}
