/*
 * Stand-in for BottomSheetMenu of the third-party bottom-sheet menu library that this package holds
 * renamed (its BottomSheetUtils lies in src/main/java); no registry serves it. Written from its
 * callers (the works tab's MyVideoFragment): Builder(Context, listener).show() lets the listener fill
 * a menu, shows its visible items in a support-library BottomSheetDialog and hands the tapped item back.
 */
package com.velsarex.bottomsheetmenu;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 底部弹出菜单：由监听器填充菜单，点击菜单项后回调并关闭 */
public class BottomSheetMenu {

    public interface BottomSheetMenuListener {
        void onCreateBottomSheetMenu(MenuInflater menuInflater, Menu menu);

        void onBottomSheetMenuItemSelected(MenuItem menuItem);
    }

    public static class Builder {
        private final Context context;
        private final BottomSheetMenuListener listener;

        public Builder(Context context, BottomSheetMenuListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public BottomSheetDialog show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            MenuBuilder menu = new MenuBuilder(context);
            listener.onCreateBottomSheetMenu(new SupportMenuInflater(context), menu);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            TypedValue background = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem item = menu.getItem(i);
                if (!item.isVisible()) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(item.getTitle());
                row.setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Subhead);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad * 2);
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                row.setBackgroundResource(background.resourceId);
                row.setEnabled(item.isEnabled());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onBottomSheetMenuItemSelected(item);
                    }
                });
                list.addView(row);
            }
            dialog.setContentView(list);
            dialog.show();
            return dialog;
        }
    }
}
