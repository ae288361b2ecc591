/*
 * The selected flag starts false and is the only state kept here; being Serializable, subclasses
 * can be written with Java serialization.
 */
package com.elmelix.unite.comui.bean;

import java.io.Serializable;

/**
 * 选择弹框里的一项：显示名由子类给出，选中状态在这里。
 */
public abstract class BaseSelectBean implements Serializable {

    private boolean isSelected;

    public abstract String getItemName();

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
