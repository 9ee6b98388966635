/*
 * Holds one setting entry read from JSON: its name, comment, fieldName, groupName and pageName, a
 * value with its valueType, optionValues text, an orderIndex and integer bounds. The @Expose
 * fields are read and written by a Gson instance that excludes unannotated fields. The public
 * fields at the end carry no annotation, so such an instance neither reads nor writes them, and
 * they hold only what code assigns.
 */
package com.welbelor.jdxs.bean.system;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ConfigBean extends BaseBean {

    @Expose
    private String comment;
    @Expose
    private String fieldName;
    @Expose
    private String groupName;
    /**
     * An absent key or a JSON null leaves 0 here, so a missing bound looks the same as a bound of
     * 0.
     */
    @Expose
    private int maxValue;
    @Expose
    private int minValue;
    @Expose
    private String name;
    @Expose
    private String optionValues;
    /**
     * Kept as a String, so comparing two entries by it compares text: "10" comes before "9" unless
     * the values are parsed first.
     */
    @Expose
    private String orderIndex;
    @Expose
    private String pageName;
    /**
     * Held as text whatever valueType says; no conversion to a number or flag happens in this
     * class.
     */
    @Expose
    private String value;
    @Expose
    private String valueType;

    public String getComment() {
        return comment;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public String getOptionValues() {
        return optionValues;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public String getPageName() {
        return pageName;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionValues(String optionValues) {
        this.optionValues = optionValues;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "comment='" + comment + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", name='" + name + '\'' +
                ", optionValues='" + optionValues + '\'' +
                ", orderIndex='" + orderIndex + '\'' +
                ", value='" + value + '\'' +
                ", valueType='" + valueType + '\'' +
                '}';
    }

    /**
     * None of these appear in toString, and no method in this class reads or writes them.
     */
    public boolean isTitle;
    public boolean isFirst;
    public boolean isLast;
    public String title;
    public int index;
}
