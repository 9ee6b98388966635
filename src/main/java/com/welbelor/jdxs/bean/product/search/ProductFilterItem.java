package com.welbelor.jdxs.bean.product.search;

import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * One choice in a product sort or filter list; label is its order number or flag bit.
 */
public class ProductFilterItem extends BaseBean {

    private String name;
    private boolean selected;
    private int label;

    public ProductFilterItem(String name, boolean selected, int label) {
        this.name = name;
        this.selected = selected;
        this.label = label;
    }

    public int getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
