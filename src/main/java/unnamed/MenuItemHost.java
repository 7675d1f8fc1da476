/*
 * Contract for objects holding one MenuItemData, read and replaced through a getter and setter.
 */
package unnamed;

public interface MenuItemHost {
    MenuItemData getItemData();

    void setItemData(MenuItemData menuItemData);
}
