/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it,
 * adding support for custom actions kept in view tags. Most methods pass straight through.
 * getNodeProvider wraps a non-null platform provider in Path2, and onInitializeNodeInfo unwraps
 * the info field of the NodeInfoCompat it is given. performActionCompat tries three handlers in
 * turn: a matching custom action from the view's action-list tag, then the delegate, then a
 * clickable span found by id in a second view tag.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import com.torvino.VidTrim.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Shared plain delegate used by the no-argument constructor, so a wrapper built without a
     * custom delegate gets the platform's default behavior.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final AccessibilityBridge bridge;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        // The delegate is assigned before the bridge is built, so the bridge can already reach a
        // fully set delegate through this wrapper.
        this.bridge = new AccessibilityBridge(this);
    }

    public boolean dispatchPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Returns null when the delegate supplies no provider, so callers must check for null before
     * using the result.
     */
    public Path2 getNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = this.delegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new Path2(accessibilityNodeProvider);
        }
        return null;
    }

    public void onInitializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
    }

    public void onPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    /**
     * Returns true only if one of the three handlers reports that it handled the action.
     */
    public boolean performActionCompat(View view, int i2, Bundle bundle) {
        List<ActionEntry> actions = (List<ActionEntry>) view.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            // A missing tag is treated as an empty list, so the search below finds nothing and the
            // delegate is consulted.
            actions = Collections.EMPTY_LIST;
        }
        int i3 = 0;
        // Linear search for the first entry whose id equals i2; on no match i3 ends equal to the
        // list size. Example: ids [5, 7] with i2 = 7 stops at i3 = 1.
        while (true) {
            if (i3 >= actions.size()) {
                break;
            }
            if (actions.get(i3).getId() != i2) {
                i3++;
            } else {
                break;
            }
        }
        // Short-circuit order: the delegate runs only if no custom action matched or the matched
        // action returned false.
        boolean performAccessibilityAction = (i3 < actions.size() && actions.get(i3).perform(view, bundle)) || this.delegate.performAccessibilityAction(view, i2, bundle);
        // The span fallback applies only to the clickable-span action id, and only when a bundle
        // is supplied.
        if (!performAccessibilityAction && i2 == R.id.accessibility_action_clickable_span && bundle != null) {
            // An absent key gives -1, which normally has no entry in the span array, so no span is
            // clicked.
            int i4 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (sparseArray != null) {
                // Spans are held weakly; a span that has been collected reads as null and the
                // method returns false.
                WeakReference weakReference = (WeakReference) sparseArray.get(i4);
                ClickableSpan clickableSpan = weakReference != null ? (ClickableSpan) weakReference.get() : null;
                boolean z3 = false;
                if (clickableSpan != null) {
                    // The span is clicked only if it equals one of the ClickableSpans across the
                    // whole of the view's current accessibility text, so a span that is no longer
                    // in the text is ignored.
                    CharSequence text = view.createAccessibilityNodeInfo().getText();
                    ClickableSpan[] clickableSpanArr = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                    int i5 = 0;
                    while (true) {
                        if (clickableSpanArr != null && i5 < clickableSpanArr.length) {
                            if (clickableSpan.equals(clickableSpanArr[i5])) {
                                clickableSpan.onClick(view);
                                z3 = true;
                                break;
                            }
                            i5++;
                        } else {
                            break;
                        }
                    }
                }
                // When the span tag exists, the result is whether a span was clicked. The earlier
                // handlers have already returned false by this point.
                return z3;
            }
        }
        return performAccessibilityAction;
    }

    public void sendEvent(View view, int i2) {
        this.delegate.sendAccessibilityEvent(view, i2);
    }

    public void sendEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }
}
