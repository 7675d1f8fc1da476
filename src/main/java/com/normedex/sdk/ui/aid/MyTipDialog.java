/*
 * Builds and shows stock AlertDialogs from loosely typed arguments. Each text argument may be a
 * string resource id, a String or any other object, and getMyResString resolves it; a null result
 * leaves that title, message or button out. The overloads fill in defaults and funnel into one
 * builder method, getMyDialog, and one show method that can also enlarge the message font after
 * the dialog is shown. Button clicks call the matching no-arg method on IDialogMethod and then its
 * (dialog, which) form. DialogMethod supplies empty defaults so callers only implement sure().
 */
package com.normedex.sdk.ui.aid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import com.normedex.sdk.ui.BaseUtils;

public class MyTipDialog {

    private static final String sEndStr = "";

    /**
     * Returns null for a null context. A button is added only when its text resolves to non-null.
     * Title and message are set on the created dialog rather than on the builder.
     */
    public static AlertDialog getMyDialog(Context context, Object objTitle, Object objStrContent, Object objPositive, Object objStrNeutral, Object objStrNegativeo, final IDialogMethod method, final boolean isDismiss, boolean isCancelable) {
        if (context == null) {
            return null;
        }
        String sTitle = getMyResString(context, objTitle);
        String strContent = getMyResString(context, objStrContent);
        String strPositive = getMyResString(context, objPositive);
        String strNeutral = getMyResString(context, objStrNeutral);
        String strNegative = getMyResString(context, objStrNegativeo);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (strPositive != null) {
            builder.setPositiveButton(strPositive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Both callback forms run on each click, no-arg first, and both are skipped
                    // when method is null.
                    if (method != null) {
                        method.sure();
                        method.sure(dialogInterface, which);
                    }
                    if (isDismiss) {
                        dialogInterface.dismiss();
                    }
                }
            });
        }
        if (strNeutral != null) {
            builder.setNeutralButton(strNeutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (method != null) {
                        method.neutral();
                        method.neutral(dialogInterface, which);
                    }
                    if (isDismiss) {
                        dialogInterface.dismiss();
                    }
                }
            });
        }
        if (strNegative != null) {
            builder.setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (method != null) {
                        method.cancel();
                        method.cancel(dialogInterface, which);
                    }
                    if (isDismiss) {
                        dialogInterface.dismiss();
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        // With isCancelable false, the back key cannot cancel the dialog, so only a button can
        // close it.
        dialog.setCancelable(isCancelable);
        if (sTitle != null) dialog.setTitle(sTitle);
        if (strContent != null) {
            dialog.setMessage(strContent);
        }
        return dialog;
    }

    /**
     * Defaults: buttons call dismiss explicitly, and the dialog is cancelable.
     */
    public static AlertDialog getMyDialog(Context context, Object objStrTitle, Object objStrContent, Object objPositive, Object objStrNeutral, Object objStrNegativeo, final IDialogMethod method) {
        return getMyDialog(context, objStrTitle, objStrContent, objPositive, objStrNeutral, objStrNegativeo, method, true, true);
    }

    /**
     * Leaves out the neutral button.
     */
    public static AlertDialog getMyDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNegative, final IDialogMethod method) {
        return getMyDialog(context, objStrTitle, objStrContent, strPositive, null, strNegative, method);
    }

    /**
     * Leaves out the title.
     */
    public static AlertDialog getMyDialog(Context context, Object objStrContent, Object strPositive, Object strNegative, final IDialogMethod method) {
        return getMyDialog(context, null, objStrContent, strPositive, strNegative, method);
    }

    public static void popDialog(Context context, Object objStrContent, Object strPositive, Object strNegative, final IDialogMethod method) {
        popDialog(context, null, objStrContent, strPositive, strNegative, method);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNegative, final IDialogMethod method) {
        // A textSize of -1 is below the 12 sp threshold, so the message keeps its default size.
        popDialog(context, objStrTitle, objStrContent, strPositive, strNegative, method, -1);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNegative, final IDialogMethod method, final float textSize) {
        popDialog(context, objStrTitle, objStrContent, strPositive, null, strNegative, method, textSize);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNeutral, Object strNegative, final IDialogMethod method, final float textSize) {
        popDialog(context, objStrTitle, objStrContent, strPositive, strNeutral, strNegative, method, textSize, true);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNeutral, Object strNegative, final IDialogMethod method, final float textSize, boolean isDismiss) {
        popDialog(context, objStrTitle, objStrContent, strPositive, strNeutral, strNegative, method, textSize, isDismiss, true);
    }

    /**
     * The dialog is shown before the message view is looked up, because AlertDialog builds its
     * content views during show.
     */
    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, Object strNeutral, Object strNegative, final IDialogMethod method, final float textSize, boolean isDismiss, boolean isCancelable) {
        AlertDialog ad = getMyDialog(context, objStrTitle, objStrContent, strPositive, strNeutral, strNegative, method, isDismiss, isCancelable);
        if (ad != null) {
            ad.show();
            // Sizes under 12 sp are ignored. For example, -1 keeps the default size and 14 is
            // applied as 14 sp; the inner clamp never changes a value that passed this check.
            if (textSize >= 12.f) {
                try {
                    TextView textView = (TextView) ad.findViewById(android.R.id.message);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize >= 12 ? textSize : 12);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // getMyDialog returns null only for a null context.
            System.err.println(MyTipDialog.class.getName() + "::popDialog is error...");
        }
    }

    public static void popDialog(final Context context, Object objStrMsg) {
        // The message is built by string concatenation, so a null argument shows the text "null"
        // and an Integer shows its digits rather than a resolved resource. The fixed title and
        // button literals are passed through the five-argument overload.
        popDialog(context, "提示", "" + objStrMsg + sEndStr, "关闭", -1f);
    }

    /**
     * Returns without showing anything if either argument is null. The message is resolved once
     * through getMyResString, so a resource id shows its text here. It is then shared by the
     * positive button and copied by the neutral button through BaseUtils; the negative button only
     * closes. The message is shown at 12 sp.
     */
    public static void popNilDialog(final Context context, Object objStrMsg) {
        if (context == null || objStrMsg == null) {
            return;
        }
        final String strMsg = MyTipDialog.getMyResString(context, objStrMsg);
        popDialog(context, "欢迎进入调试模式", "" + strMsg + sEndStr, "分享", "复制", "关闭", new DialogMethod() {

            @Override
            public void sure() {
                BaseUtils.openShare(context, strMsg);
            }

            @Override
            public void neutral() {
                BaseUtils.openCopy(context, strMsg);
            }
        }, 12f);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive) {
        popDialog(context, objStrTitle, objStrContent, strPositive, -1);
    }

    public static void popDialog(Context context, Object objStrTitle, Object objStrContent, Object strPositive, final float textSize) {
        // The arguments shift into the seven-argument overload: strPositive fills the
        // negative-button slot with a null callback, so the single button only closes the dialog.
        popDialog(context, objStrTitle, objStrContent, null, strPositive, null, textSize);
    }

    /**
     * Does nothing for a null context. Item clicks go straight to clickListener, and a null items
     * array gives no list. The positive button has no listener, so a click on it just closes the
     * dialog.
     */
    public static void popItemDialog(Context context, Object objStrTitle, String[] items, Object strPositive, DialogInterface.OnClickListener clickListener) {
        if (context == null) {
            return;
        }
        String sTitle = getMyResString(context, objStrTitle);
        String strPositive2 = getMyResString(context, strPositive);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (sTitle != null) builder.setTitle(sTitle);
        if (items != null) {
            builder.setItems(items, clickListener);
        }
        if (strPositive2 != null) builder.setPositiveButton(strPositive2, null);
        builder.create().show();
    }

    /**
     * Every method except the abstract sure() is an empty no-op. Subclasses override only the
     * clicks they care about, as popNilDialog does with sure() and neutral().
     */
    public static abstract class DialogMethod implements IDialogMethod {

        @Override
        public void neutral() {
        }

        @Override
        public abstract void sure();

        @Override
        public void cancel() {
        }

        @Override
        public void neutral(DialogInterface dialogInterface, int which) {
        }

        @Override
        public void sure(DialogInterface dialogInterface, int which) {
        }

        @Override
        public void cancel(DialogInterface dialogInterface, int which) {
        }

        @Override
        public void neutral(Object obj) {
        }

        @Override
        public void sure(Object obj) {
        }

        @Override
        public void cancel(Object obj) {
        }

    }

    /**
     * getMyDialog calls the no-arg form and then the (dialog, which) form for the clicked button.
     * MyAlertDialog calls only sure() when its timed dismiss fires.
     */
    public static interface IDialogMethod {

        public void sure();

        public void neutral();

        public void cancel();

        public void neutral(DialogInterface dialogInterface, int which);

        public void sure(DialogInterface dialogInterface, int which);

        public void cancel(DialogInterface dialogInterface, int which);

        public void neutral(Object obj);

        public void sure(Object obj);

        public void cancel(Object obj);

    }

    /**
     * An Integer is treated as a string resource id and passed to Context.getString, which throws
     * if no such resource exists. For example, a String "abc" gives "abc", a Double 3.5 gives
     * "3.5" through toString, and a null context or null object gives null.
     */
    public static String getMyResString(Context context, Object obj) {
        String str = null;
        if (context == null || obj == null) {
            // do nothing...
        } else if (obj instanceof Integer) {
            str = context.getString((Integer) obj);
        } else if (obj instanceof String) {
            str = (String) obj;
        } else {
            if (obj != null) str = obj.toString();
        }
        return str;
    }

}
