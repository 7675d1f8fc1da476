/*
 * Packs many small callbacks into one class, chosen by the kind byte given to the constructor.
 * invoke casts its argument to the type the chosen kind expects, then either runs a side effect
 * and returns Unit or returns a derived value. Several kinds only null-check the argument through
 * getClass. The database kinds run DbUtils checks or set flags on a statement. Other kinds pick a
 * device kind from the leanback feature, build a cropped ImageView, or look up values through the
 * view tree and locals.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.torvino.VidTrim.R;

public final class KindDispatcher implements ValueCallback {
    /**
     * Values 0 to 28 select a case; any other value falls to the default branch, which reads a URI
     * handler.
     */
    public final byte kind;

    public KindDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing an argument of the wrong type for the chosen kind fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                TextLayout textLayout = (TextLayout) obj;
                return Unit.unit;
            case 1:
                Long value = (Long) obj;
                // Returns the Long argument unchanged; the unboxing above fails on null.
                value.longValue();
                return value;
            case 2:
                CallbackScope callbackScope = (CallbackScope) obj;
                return Unit.unit;
            case 3:
                CallbackScope callbackScope2 = (CallbackScope) obj;
                return Unit.unit;
            case 4:
                Applier applier = (Applier) obj;
                ContextLocalKey contextLocalKey = ContextLocals.key;
                Context context = (Context) ItemWidgets.getLocal(applier, contextLocalKey);
                PackageManager packageManager = context.getPackageManager();
                // Devices that report the leanback feature, which Android uses for TV, get the TV
                // kind; all other devices get the phone kind.
                if (!packageManager.hasSystemFeature("android.software.leanback")) {
                    KindFactory.instance.getClass();
                    return PhoneKind.instance;
                } else {
                    return TvKind.instance;
                }
            case 5:
                // Kinds 5 and 8 differ only in the flag value they set: 0 here and 1 in kind 8.
                DbUtils.setFlag((DbStatement) obj, 0);
                return Unit.unit;
            case 6:
                DbStatement dbStatement = (DbStatement) obj;
                return Unit.unit;
            case 7:
                TextInputNode node = (TextInputNode) obj;
                node.getClass();
                InputNode inputNode = (InputNode) node;
                // Clears the focused state and refreshes the node before returning false.
                inputNode.focused = false;
                ClipModifiers.update(inputNode);
                return false;
            case 8:
                DbUtils.setFlag((DbStatement) obj, 1);
                return Unit.unit;
            case 9:
                return StringConcat.withPrefix((Integer) obj, "placeholder-");
            case 10:
                ((StaticHolder) obj).getClass();
                // Uses the argument only for its null check and wraps the shared static value.
                return new LongBox(TextInputUtils.toSpanLong(StaticHolder.value));
            case 11:
                DbStatement dbStatement2 = (DbStatement) obj;
                dbStatement2.getClass();
                DbUtils.checkState(dbStatement2);
                return Unit.unit;
            case 12:
                Context context2 = (Context) obj;
                context2.getClass();
                ImageView imageView = new ImageView(context2);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A value of 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services
                // skip this image.
                imageView.setImportantForAccessibility(2);
                return imageView;
            case 13:
                DbStatement dbStatement3 = (DbStatement) obj;
                dbStatement3.getClass();
                DbUtils.checkState(dbStatement3);
                return Unit.unit;
            case 14:
                ((DbStatement) obj).getClass();
                return Unit.unit;
            case 15:
                DbStatement dbStatement4 = (DbStatement) obj;
                dbStatement4.getClass();
                DbUtils.checkState(dbStatement4);
                return Unit.unit;
            case 16:
                ((PairHolder) obj).getClass();
                return Unit.unit;
            case 17:
                DbStatement dbStatement5 = (DbStatement) obj;
                dbStatement5.getClass();
                ObjectKey objectKey = PreferenceDelegates.flagKey;
                PropertyRef propertyRef = PropertyRefs.properties[0];
                // Stores true under the shared flag key on the statement.
                dbStatement5.set(objectKey, Boolean.TRUE);
                return Unit.unit;
            case 18:
                ((DbStatement) obj).getClass();
                return Unit.unit;
            case 19:
                DbStatement dbStatement6 = (DbStatement) obj;
                dbStatement6.getClass();
                DbUtils.checkState(dbStatement6);
                // Runs the state check first, then sets the primary flag to 0.
                DbUtils.setPrimaryFlag(dbStatement6, 0);
                return Unit.unit;
            case 20:
                DbStatement dbStatement7 = (DbStatement) obj;
                dbStatement7.getClass();
                DbUtils.checkState(dbStatement7);
                return Unit.unit;
            case 21:
                PairHolder pairHolder = (PairHolder) obj;
                pairHolder.getClass();
                // Kinds 21 and 22 project a pair holder onto its second and first element.
                return pairHolder.second;
            case 22:
                PairHolder pairHolder2 = (PairHolder) obj;
                pairHolder2.getClass();
                return pairHolder2.first;
            case 23:
                DbStatement dbStatement8 = (DbStatement) obj;
                dbStatement8.getClass();
                DbUtils.checkState(dbStatement8);
                return Unit.unit;
            case 24:
                DbStatement dbStatement9 = (DbStatement) obj;
                dbStatement9.getClass();
                DbUtils.checkState(dbStatement9);
                return Unit.unit;
            case 25:
                ((Long) obj).getClass();
                return Unit.unit;
            case 26:
                LayoutNode layoutNode = (LayoutNode) obj;
                LayoutNodeState layoutNodeState = null;
                if (layoutNode instanceof LayoutNodeState) {
                    layoutNodeState = (LayoutNodeState) layoutNode;
                }
                // Only nodes of the state type can be flagged as deactivated; a deactivated node
                // just gets a log line, and other nodes pass without one.
                if (layoutNodeState != null && layoutNodeState.isDeactivated) {
                    ComposeLog.log("Apply is called on deactivated node " + layoutNode);
                }
                return Unit.unit;
            case 27:
                // True for elements that are not delegating nodes.
                return !(((ModifierElement) obj) instanceof DelegatingNode);
            case 28:
                Applier applier2 = (Applier) obj;
                LocalThemeKey localThemeKey = LocalKeyType.key;
                View view = ((ViewHolderBox) ItemWidgets.getLocal(applier2, localThemeKey)).view;
                Object obj2 = null;
                // Walk up the view tree until an ancestor carries the dispatcher owner tag
                while (true) {
                    if (view == null) {
                        break;
                    }
                    Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                    if (tag != null) {
                        obj2 = tag;
                        break;
                    }
                    // The walk ends with null when a parent is not a View, or when it returns the
                    // first tag it finds.
                    ViewParent parentView = Arrangements.getParentView(view);
                    if (parentView instanceof View) {
                        view = (View) parentView;
                    } else {
                        view = null;
                    }
                }
                return obj2;
            default:
                Applier applier3 = (Applier) obj;
                LocalThemeKey localThemeKey2 = OwnerLocals.key;
                return ((OwnerView) ((LocalValueHolder) ItemWidgets.getLocal(applier3, localThemeKey2))).getUriHandler();
        }
    }
}
