package com.welbelor.jdxs.bean.base;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings kept as JSON text, such as the user's menu codes.
 */
public class ListStringBean extends BaseBean {

    @Expose
    private List<String> list;

    public ListStringBean(List<String> list) {
        this.list = list;
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<String> getList() {
        // Stores the empty list it creates, so items added to the returned list are kept.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
