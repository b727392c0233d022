/*
 * Holds the data for one popup menu entry: a title, an optional icon resource id, normal and
 * selected title colour ids, a text size, a position, an id string and a selected flag. The
 * adapters read it when they draw a row or cell. WidgetPopup sets the selected flag on a click, so
 * the grid adapter picks the selected colour the next time it binds that cell.
 */
package com.selnenia.widget.popupwindow;

/**
 * action item, displayed as menu with icon and text.
 */
public class ActionItem {
    private String childTitle;
    /**
     * 0 means no icon, and both adapters hide the ImageView for it.
     */
    private int childIconResourceId;
    /**
     * Colour resource id that GridViewAdapter resolves through ContextCompat. A value of 0 keeps
     * the layout's own text colour.
     */
    private int childTitleColor;
    private int childTitleTextSize = 15;
    private int childTitleSelectedColor;
    private int childPosition;
    private String actionId;
    /**
     * Chooses which of the two colour ids GridViewAdapter uses. After a click in WidgetPopup, only
     * the clicked item has it set to true.
     */
    private boolean isSelected = false;

    public ActionItem(String title) {
        this.childTitle = title;
    }

    public ActionItem(String title, int childIconResourceId) {
        this.childTitle = title;
        this.childIconResourceId = childIconResourceId;
    }

    public ActionItem(String title, int childTitleColor, int childTitleSelectedColor) {
        // Delegates with isSelected set to false, so the item starts unselected.
        this(title, childTitleColor, childTitleSelectedColor, false);
    }

    /**
     * The icon id stays 0 in this constructor, so items built this way show no icon.
     */
    public ActionItem(String title, int childTitleColor, int childTitleSelectedColor, boolean isSelected) {
        this.childTitle = title;
        this.isSelected = isSelected;
        this.childTitleColor = childTitleColor;
        this.childTitleSelectedColor = childTitleSelectedColor;

    }

    public String getActionId() {
        return actionId;
    }

    public int getChildIconResourceId() {
        return childIconResourceId;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getChildTitleColor() {
        return childTitleColor;
    }

    public int getChildTitleTextSize() {
        return childTitleTextSize;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setChildIconResourceId(int childIconResourceId) {
        this.childIconResourceId = childIconResourceId;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setChildTitleColor(int childTitleColor) {
        this.childTitleColor = childTitleColor;
    }

    public void setChildTitleTextSize(int childTitleTextSize) {
        this.childTitleTextSize = childTitleTextSize;
    }

    public int getChildTitleSelectedColor() {
        return childTitleSelectedColor;
    }

    public void setChildTitleSelectedColor(int childTitleSelectedColor) {
        this.childTitleSelectedColor = childTitleSelectedColor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
