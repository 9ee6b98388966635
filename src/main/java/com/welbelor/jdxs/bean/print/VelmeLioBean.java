/*
 * Adds display labels for the paperRow, paperSize and wordSize codes inherited from
 * VelmeLioEntity. Each getter switches on its code and returns an empty string for any code it
 * does not list.
 */
package com.welbelor.jdxs.bean.print;

import com.welbelor.jdxs.database.entity.VelmeLioEntity;

/**
 * @Description: 蓝牙打印
 */

public class VelmeLioBean extends VelmeLioEntity {

    public String getPaperRowString() {
        switch (paperRow) {
            case 0:
                return "无等分";
            case 1:
                return "一等分";
            case 2:
                return "二等分";
            case 3:
                return "三等分";
            default:
                return "";
        }
    }

    /**
     * Codes 0 to 3 map to paper widths; for example, paperSize 1 returns 80mm, while 4 or -1 falls
     * to default and returns an empty string.
     */
    public String getPaperSizeString() {
        switch (paperSize) {
            case 0:
                return "58mm";
            case 1:
                return "80mm";
            case 2:
                return "210mm";
            case 3:
                return "241mm";
            default:
                return "";
        }
    }

    public String getWordSizeString() {
        switch (wordSize) {
            case 0:
                return "标准";
            case 1:
                return "加大";
            default:
                return "";
        }
    }
}
