package com.zalmevex.conference2019;

/**
 * One tile of the home grid: its name, its icon's file name in the data folder and whether it
 * has a notification.
 */
public class HomeMenuItem {
    private final String itemName;
    private final String menuItemImage;
    private final boolean notification;

    public HomeMenuItem(String itemName, String menuItemImage, boolean notification) {
        this.itemName = itemName;
        this.menuItemImage = menuItemImage;
        this.notification = notification;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMenuItemImage() {
        return menuItemImage;
    }

    public boolean getNotification() {
        return notification;
    }
}
