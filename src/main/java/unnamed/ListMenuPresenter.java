/*
 * Shows a menu as a clickable list. k binds the menu and refreshes the oh3 adapter, and a row
 * click passes the adapter's item at that position back to the menu through q. Close events go to
 * the stored callback. b opens a submenu by building a second presenter with an eu3 helper as its
 * callback, wiring its adapter into a c8 builder and showing the created window, whose dismissal
 * the helper also listens for.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements yu3, AdapterView.OnItemClickListener {
    public oh3 adapter;
    public xu3 callback;
    public Context context;
    public LayoutInflater inflater;
    public cu3 menu;
    public ExpandedMenuView menuView;

    public ListMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void c(cu3 menuBuilder, boolean z) {
        xu3 callback = this.callback;
        if (callback != null) {
            callback.c(menuBuilder, z);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // menu is set only in k, so k must run before any click reaches this handler.
        this.menu.q(this.adapter.getItem(i), this, 0);
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e(hu3 item) {
        return false;
    }

    @Override
    public final void i() {
        oh3 menuItemAdapter = this.adapter;
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void k(Context context, cu3 menuBuilder) {
        // The context is replaced only when one was already set, and an inflater is created only
        // if none exists; menu is always rebound and the list refreshed.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menuBuilder;
        oh3 menuItemAdapter = this.adapter;
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void g(xu3 callback) {
        throw null;
    }

    @Override
    public final boolean b(s06 subMenu) {
        // A submenu with no visible items opens nothing, and b returns false.
        s06 subMenu1 = subMenu.hasVisibleItems() ? subMenu : null;
        if (subMenu1 != null) {
            final Context context1 = subMenu1.a;
            final eu3 helper = new eu3();
            helper.D = subMenu1;
            final c8 builder = new c8(context1);
            Context context2 = builder.getContext();
            ListMenuPresenter listMenuPresenter = new ListMenuPresenter(context2);
            helper.F = listMenuPresenter;
            listMenuPresenter.callback = helper;
            subMenu1.b(listMenuPresenter, context1);
            ListMenuPresenter presenter = helper.F;
            oh3 menuItemAdapter = presenter.adapter;
            // The adapter is created on first use here, after the submenu has been given the
            // presenter, and the same adapter backs the builder's list.
            if (menuItemAdapter == null) {
                menuItemAdapter = new oh3(presenter);
                presenter.adapter = menuItemAdapter;
            }
            final y7 viewInstance = builder.a;
            viewInstance.m = menuItemAdapter;
            viewInstance.n = helper;
            View view0 = subMenu1.o;
            // A custom header view takes the place of the submenu's icon and title.
            if (view0 != null) {
                viewInstance.e = view0;
            } else {
                viewInstance.c = subMenu1.n;
                builder.setTitle(subMenu1.m);
            }
            viewInstance.l = helper;
            (helper.E = builder.create()).setOnDismissListener(helper);
            final WindowManager.LayoutParams windowManagerLayoutParams = helper.E.getWindow().getAttributes();
            windowManagerLayoutParams.type = 1003;
            windowManagerLayoutParams.flags |= 0x20000;
            helper.E.show();
            // This presenter's own callback is told about the submenu only after the window is
            // shown; b then returns true.
            xu3 callback = this.callback;
            if (callback != null) {
                callback.u(subMenu1);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean h(hu3 item) {
        return false;
    }
}
