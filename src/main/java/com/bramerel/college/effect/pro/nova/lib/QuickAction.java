/*
 * Builds a popup whose content is a single LinearLayout. addActionItem appends one TextView row
 * per ActionItem and wires its tap to report the item and dismiss the popup.
 * setOnActionItemClickListener sets who is told about taps, and show drops the popup below an
 * anchor view. Rows appear in the order they are added.
 */
package com.bramerel.college.effect.pro.nova.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup by an anchor view listing action items; a tap reports the item and closes the popup.
 */
public class QuickAction {
    private final Context context;
    private final LinearLayout list;
    private final PopupWindow popup;
    /**
     * Read at tap time, so it may be set before or after items are added; while it is null, a tap
     * only closes the popup.
     */
    private OnActionItemClickListener listener;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    /** Orientation 1 lists the items one under the other, 0 side by side. */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.list = new LinearLayout(context);
        // Any value other than 1 gives the horizontal layout.
        this.list.setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        this.list.setBackgroundColor(0xEE333333);
        // Wraps its content in both directions; the final true makes the popup focusable.
        this.popup = new PopupWindow(this.list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addActionItem(ActionItem item) {
        // The position is the child count before this row is added, so it is the row's zero-based
        // index, fixed when the item is added.
        int pos = this.list.getChildCount();
        // 10 dp in pixels, used both as padding and as the gap between icon and text.
        int pad = (int) (10 * this.context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(this.context);
        view.setText(item.getTitle());
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        view.setCompoundDrawablePadding(pad);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onItemClick(this, pos, item.getActionId());
            }
            // Dismisses after the listener returns, whether or not a listener is set.
            this.popup.dismiss();
        });
        this.list.addView(view);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // showAsDropDown places the popup below the anchor, aligned to its left edge.
        this.popup.showAsDropDown(anchor);
    }
}
