/* Small working replacement for the bottom bar library (me.ertugrul.lib), written from this app's calls: not the library. */
package me.ertugrul.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of items: the views the layout puts in it, in order. The first item starts selected; a
 * tap on another selects it, a tap on the selected one reselects it. The selected item shows in
 * full, the others dimmed.
 */
public class SuperBottomBar extends LinearLayout {
    private OnItemSelectedListener selectListener;
    private OnItemReselectedListener reselectListener;
    private int selected;

    public SuperBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        selectListener = listener;
    }

    public void setOnItemReselectListener(OnItemReselectedListener listener) {
        reselectListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int pos = i;
            getChildAt(i).setOnClickListener(v -> tap(pos));
        }
        showSelected();
    }

    private void tap(int pos) {
        if (pos == selected) {
            if (reselectListener != null) {
                reselectListener.onItemReselect(pos);
            }
            return;
        }
        selected = pos;
        showSelected();
        if (selectListener != null) {
            selectListener.onItemSelect(pos);
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(i == selected);
            item.setAlpha(i == selected ? 1f : 0.55f);
        }
    }
}
