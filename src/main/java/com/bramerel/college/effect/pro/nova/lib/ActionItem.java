/*
 * Immutable holder for one popup entry: QuickAction reads the title and icon to build the row, and
 * reports actionId back to its listener when the row is tapped.
 */
package com.bramerel.college.effect.pro.nova.lib;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: its id, title and icon.
 */
public class ActionItem {
    /**
     * A caller-chosen id, separate from the row's position, so callers can tell items apart
     * however they were ordered.
     */
    private final int actionId;
    private final String title;
    private final Drawable icon;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return this.actionId;
    }

    public String getTitle() {
        return this.title;
    }

    public Drawable getIcon() {
        return this.icon;
    }
}
