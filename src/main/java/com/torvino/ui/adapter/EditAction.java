/*
 * Bundles one editing action as a plain value: an ActionType constant, a display title and an icon
 * resource id, all public and mutable after construction.
 */
package com.torvino.ui.adapter;

public class EditAction {
    public enum ActionType {
        TRIM,
        TRANSCODE,
        EXTRACT_MP3,
        GRAB_FRAME,
        EFFECTS,
        ROTATE,
        SHARE,
        RENAME,
        MERGE,
        DELETE,
        SQUARE
    }

    public ActionType action;
    public String title;
    public int iconRes;

    public EditAction(ActionType action, String title, int icon) {
        this.action = action;
        this.title = title;
        this.iconRes = icon;
    }
}
