/*
 * Shows the presenter's menu items in a list while hiding the entry that menu.v refers to.
 * updateHiddenIndex records that entry's position in menu.j, and getCount and getItem step around
 * it. notifyDataSetChanged refreshes the position before notifying. menu.i() runs before every
 * read of the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvino.VidTrim.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
   /**
    * -1 means no item is hidden.
    */
   public int hiddenIndex = -1;
   public final ph3 presenter;

   public MenuItemAdapter(ph3 presenter) {
      this.presenter = presenter;
      this.updateHiddenIndex();
   }

   public final void updateHiddenIndex() {
      cu3 menu = this.presenter.F;
      TrackInfo expanded = menu.v;
      if (expanded != null) {
         menu.i();
         ArrayList items = menu.j;
         int index = 0;

         for(int size = items.size(); index < size; ++index) {
            // Compared by identity; the first match wins, and no match leaves -1.
            if ((TrackInfo)items.get(index) == expanded) {
               this.hiddenIndex = index;
               return;
            }
         }
      }

      this.hiddenIndex = -1;
   }

   @Override
   public final TrackInfo getItem(int position) {
      cu3 menu = this.presenter.F;
      menu.i();
      ArrayList items = menu.j;
      int hidden = this.hiddenIndex;
      // With hiddenIndex 2, positions 0 and 1 map unchanged and position 2 reads item 3.
      position = hidden >= 0 && position >= hidden ? position + 1 : position;
      return (TrackInfo)items.get(position);
   }

   @Override
   public final int getCount() {
      cu3 menu = this.presenter.F;
      menu.i();
      int size = menu.j.size();
      int hidden = this.hiddenIndex;
      if (hidden < 0) {
         return size;
      } else {
         return size - 1;
      }
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // Recycled views are reused as given, so they must be MenuItemView instances.
      if (convertView == null) {
         view = this.presenter.E.inflate(R.layout.abc_list_menu_item_layout, parent, false);
      }

      ((MenuItemView)view).a(this.getItem(position));
      return view;
   }

   @Override
   public final void notifyDataSetChanged() {
      this.updateHiddenIndex();
      super.notifyDataSetChanged();
   }
}
