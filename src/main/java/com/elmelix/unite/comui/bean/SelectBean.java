/*
 * A selectable option whose display text is a fixed name, given at construction and returned by
 * getItemName.
 */
package com.elmelix.unite.comui.bean;

import java.io.Serializable;

public class SelectBean extends BaseSelectBean implements Serializable {

    /**
     * 数字或者文字
     */
    private String itemName;


    public SelectBean(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String getItemName() {
        return itemName;
    }
}
