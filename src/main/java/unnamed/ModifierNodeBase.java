/*
 * Base node that watches pointer events and keeps a host icon in an icon service up to date. With
 * the Main key, action 4 sets needsRefresh and walks the subtree to decide whether to resolve the
 * host now. Action 5, onStop and onDestroy flush the pending state. Resolving a host picks the
 * parent icon of a matching ancestor when it has one, else this node's own, and writes it into the
 * service found through a composition local.
 */
package unnamed;

import java.util.List;

public abstract class ModifierNodeBase extends BaseNode implements TraversalKeyNode, PointerEventNode, ScopedMarker
{
    public TouchPadding owner;
    public HoverIcon parent;
    public boolean needsRefresh;
    
    /**
     * parent is the icon this node offers as host. A non-null owner switches on the extra padding
     * in computePadding.
     */
    public ModifierNodeBase(final HoverIcon parent, final TouchPadding owner) {
        this.owner = owner;
        this.parent = parent;
    }
    
    @Override
    public final void onStop() {
        this.flushPending();
    }
    
    @Override
    public final void onDestroy() {
        this.flushPending();
    }
    
    public final void resolveParentHost() {
        final ObjectHolder found = new ObjectHolder();
        // The Gate visitor stores a matching ancestor, if any, in found.
        MediaUtils.visitAncestorsOfNode(this, new Gate(found, (byte)18));
        final ModifierNodeBase ancestor = (ModifierNodeBase)found.value;
        HoverIcon host;
        // Falls back to this node's own icon when no ancestor was found or the ancestor has no
        // icon.
        if (ancestor == null || (host = ancestor.parent) == null) {
            host = this.parent;
        }
        this.applyHost(host);
    }
    
    /**
     * Does nothing when no icon service is provided. Otherwise it assumes the service is an
     * IconServiceImpl and overwrites its icon.
     */
    public void applyHost(final HoverIcon icon) {
        final IconService service = (IconService)DelayUtils.readLocal(this, ComposeLocalKeys.ICON_SERVICE);
        if (service != null) {
            ((IconServiceImpl)service).icon = icon;
        }
    }
    
    public final void requestRefresh() {
        // Starts true, so the host is resolved unless the subtree visitor clears the flag.
        final BooleanHolder booleanHolder = new BooleanHolder();
        booleanHolder.value = true;
        MediaUtils.visitSubtreeOfNode(this, new SubtreeFlagVisitor(booleanHolder, (byte)1));
        if (booleanHolder.value) {
            this.resolveParentHost();
        }
    }
    
    /**
     * Kinds 3 and 4 are ignored. Every other pointer kind is handled.
     */
    public boolean shouldHandleKind(final int n) {
        return n != 3 && n != 4;
    }
    
    public final void flushPending() {
        if (this.needsRefresh) {
            // Cleared before any work, so a repeated call does nothing until needsRefresh is set
            // again.
            this.needsRefresh = false;
            // The ancestor walk runs only while the node is attached.
            if (this.attached) {
                final ObjectHolder found = new ObjectHolder();
                MediaUtils.visitAncestorsOfNode(this, new AncestorFinder(found, (byte)2));
                final ModifierNodeBase ancestor = (ModifierNodeBase)found.value;
                if (ancestor != null) {
                    ancestor.resolveParentHost();
                }
                else {
                    // With no qualifying ancestor, the service's icon is cleared by passing null.
                    this.applyHost(null);
                }
            }
        }
    }
    
    @Override
    public final long computePadding() {
        if (this.owner != null) {
            final PixelDensity density = FrameUtils.layoutNodeOf(this).density;
            // Converts 10 and 40 density units to pixels for the four packed sides. Without an
            // owner, every side is 0.
            return PaddingPacker.pack(density.toPixels(10.0f), density.toPixels(40.0f), density.toPixels(10.0f), density.toPixels(40.0f));
        }
        return PaddingPacker.pack(0, 0, 0, 0);
    }
    
    @Override
    public final void handleEvent(final SampleList list, final MainKey mainKey, final long n) {
        if (mainKey != MainKey.Main) {
            return;
        }
        final List items = list.items;
        // Only the first item with a handled kind is looked at. The method returns right after,
        // whatever the action.
        for (int size = items.size(), i = 0; i < size; ++i) {
            if (this.shouldHandleKind(((PointerItem)items.get(i)).kind)) {
                final byte action = list.action;
                if (action == 4) {
                    this.needsRefresh = true;
                    this.requestRefresh();
                    return;
                }
                if (action == 5) {
                    this.flushPending();
                    return;
                }
                return;
            }
        }
    }
}
