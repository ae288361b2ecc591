/*
 * Static helpers that switch Android views between editable, clickable, enabled and visible
 * states, one at a time, in varargs batches, or across a view tree. The tree walkers visit the
 * children of a ViewGroup recursively and enable or disable each one, leaving the parent itself
 * unchanged. Spinner and ListView are treated as leaves, so their own children are not visited.
 * The exclude variant passes the same exclusion list down through every level and skips any child
 * whose id matches an excluded view, together with that child's subtree.
 */
package com.elmelix.unite.comcourier.util;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elmelix.unite.comui.utils.CollectionUtils;

public class UIUtils {
    // 设置edittext是否可编辑
    public static void setEditTextEnable(Boolean bool, EditText editText) {
        // bool is a boxed Boolean, so null throws a NullPointerException when unboxed. Enabling
        // sets the input type to TYPE_CLASS_TEXT, which replaces any earlier type such as number
        // or password. Disabling sets TYPE_NULL, which declares no editable content.
        if (bool) {
            editText.setFocusable(bool);
            editText.setFocusableInTouchMode(bool);
            editText.setLongClickable(bool);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setFocusable(bool);
            editText.setFocusableInTouchMode(bool);
            editText.setLongClickable(bool);
            editText.setInputType(InputType.TYPE_NULL);

        }
    }
    public static void setEditTextEnable(Boolean bool, EditText...editText) {
        for (EditText e : editText) {
            setEditTextEnable(bool, e);
        }
    }
    /**
     * 设置view响应点击事件
     * @param bool
     * @param viewes
     */
    public static void setViewCanClick(boolean bool, View... viewes) {
        for (View v : viewes) {
            v.setClickable(bool);
        }
    }
    /**
     * 设置控件可用
     * @param bool
     * @param viewes
     */
    public static void setViewCanEnable(boolean bool, View... viewes) {
        for (View v : viewes) {
            // setEnabled is called only for views where N.isEmpty(v) is false.
            if (!N.isEmpty(v)) {
                v.setEnabled(bool);
            }
        }
    }
    /**
     * 设置view是否可见
     * @param visible
     * @param viewes
     */
    public static void setViewVisibility(int visible, View... viewes) {
        for (View v : viewes) {
            // visible takes View.VISIBLE, INVISIBLE or GONE. As above, a view is changed only when
            // N.isEmpty(v) is false.
            if (!N.isEmpty(v)) {
                v.setVisibility(visible);
            }
        }
    }
    /**
     * 设置viewgroup子视图可用,view级别，不会把父视图可用状态改为true
     * @param views
     */
    public static void openSubControls(ViewGroup... views) {
        // Each group is handled on its own by the single-parent overload, which returns at once
        // for a null entry.
        for (ViewGroup v : views) {
            openSubControls(v);
        }
    }

    public static void openSubControls(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        // Example: for parent → LinearLayout → Button, the LinearLayout is enabled and recursed
        // into, and that call enables the Button. The parent itself keeps its state.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Spinner and ListView are ViewGroups, but here they are only made clickable and
                // enabled and are not recursed into, so their item views are not touched.
                if(child instanceof Spinner){
                    ((Spinner)child).setClickable(true);
                    ((Spinner)child).setEnabled(true);
                }else if(child instanceof ListView){
                    ((ListView)child).setClickable(true);
                    ((ListView)child).setEnabled(true);
                }else{
                    child.setEnabled(true);
                    openSubControls((ViewGroup) child);
                }
            } else {
                // Every leaf branch ends in setEnabled(true), and an EditText is also made
                // clickable.
                if (child instanceof EditText) {
                    ((EditText) child).setEnabled(true);
                    ((EditText) child).setClickable(true);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(true);
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setEnabled(true);
                } else if (child instanceof TextView) {
                    ((TextView) child).setEnabled(true);
                } else {
                    child.setEnabled(true);
                }
            }
        }
    }
    /**
     * 设置viewgroup子视图不可用,view级别，不会把父视图可用状态改为false
     * @param views
     */
    public static void disableSubControls(ViewGroup... views) {
        for (ViewGroup v : views) {
            disableSubControls(v);
        }
    }

    /**
     * 禁用viewgroup子view事件
     * @param parent
     */
    public static void disableSubControls(ViewGroup parent) {
        // Mirrors openSubControls with false: the same traversal and the same Spinner and ListView
        // handling, with the parent left unchanged.
        if (parent == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                if(child instanceof Spinner){
                    ((Spinner)child).setClickable(false);
                    ((Spinner)child).setEnabled(false);
                }else if(child instanceof ListView){
                    ((ListView)child).setClickable(false);
                    ((ListView)child).setEnabled(false);
                }else{
                    child.setEnabled(false);
                    disableSubControls((ViewGroup) child);
                }
            } else {
                if (child instanceof EditText) {
                    ((EditText) child).setEnabled(false);
                    ((EditText) child).setClickable(false);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(false);
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setEnabled(false);
                } else if (child instanceof TextView) {
                    ((TextView) child).setEnabled(false);
                } else {
                    child.setEnabled(false);
                }
            }
        }
    }

    public static void disableSubControlsExclude(ViewGroup parent, View... views) {
        if (parent == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // An excluded child is skipped along with its whole subtree, so excluding a container
            // keeps everything inside it as it was.
            if (isExclude(child, views)) {
                continue;
            }
            if (child instanceof ViewGroup) {
                if(child instanceof Spinner){
                    ((Spinner)child).setClickable(false);
                    ((Spinner)child).setEnabled(false);
                }else if(child instanceof ListView){
                    ((ListView)child).setClickable(false);
                    ((ListView)child).setEnabled(false);
                }else{
                    child.setEnabled(false);
                    // The same exclusion list is passed down, so excluded views are recognised at
                    // any depth.
                    disableSubControlsExclude((ViewGroup) child, views);
                }
            } else {
                if (child instanceof EditText) {
                    ((EditText) child).setEnabled(false);
                    ((EditText) child).setClickable(false);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(false);
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setEnabled(false);
                } else if (child instanceof TextView) {
                    ((TextView) child).setEnabled(false);
                } else {
                    child.setEnabled(false);
                }
            }
        }
    }



    private static boolean isExclude(View view, View... excludeViews) {
        boolean isExclude = false;
        // When CollectionUtils.isEmpty reports the array empty, nothing is excluded.
        if (!CollectionUtils.isEmpty(excludeViews)) {
            for (View excludeView : excludeViews) {
                // Matching is by id, not by identity: any child that shares an excluded view's id
                // is skipped, and views without an id all share View.NO_ID.
                if (view.getId() == excludeView.getId()) {
                    isExclude = true;
                    break;
                }
            }
        }
        return isExclude;
    }

}
