/*
 * Holds one switch row's tag, index, title and on/off state; all are public and set together by
 * the constructor.
 */
package com.welbelor.jdxs.bean.print;

import com.welbelor.jdxs.bean.base.BaseBean;

public class VelmeLioSwitchBean extends BaseBean {

    public int tag;
    public int index;
    public String title;
    public boolean isOpened;

    public VelmeLioSwitchBean(int tag, int index, String title, boolean isOpened) {
        this.tag = tag;
        this.index = index;
        this.title = title;
        this.isOpened = isOpened;
    }
}
