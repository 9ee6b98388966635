/*
 * Serializable bean carrying a layout type, which defaults to -1, and an index, which defaults to
 * 0.
 */
package com.welbelor.jdxs.bean.base;

public class BaseTypeBean extends BaseBean {

    public int layoutType = -1;

    public int index = 0;
}
