/*
 * A selectable option with a fixed name plus optional edit-box state: whether the box shows, its
 * hint, its size and its current text. Only the name is set by the constructor. The other fields
 * are plain mutable properties that callers read and write directly.
 */
package com.elmelix.unite.comui.bean;

import java.io.Serializable;

public class SelectEditBean extends BaseSelectBean implements Serializable {


    /**
     * 数字或者文字
     */
    private String itemName;
    /**
     * 整体--是否显示
     */
    private boolean showEdit;

    /**
     * 编辑框---文字提示
     */
    private String editHint;

    /**
     * 编辑框--字数大小
     */
    private int editSize;

    /**
     * 编辑框--编辑内容
     */
    private String editText;

    /**
     * Until set, showEdit is false, editSize is 0, and the hint and text are null.
     */
    public SelectEditBean(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public int getEditSize() {
        return editSize;
    }

    public void setEditSize(int editSize) {
        this.editSize = editSize;
    }

    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }
}
