/*
 * Serializable pair of a string key and a string value, both filled in by the constructor.
 */
package com.welbelor.jdxs.bean.base;

public class KeyBean extends BaseBean {

    public String key;
    public String value;

    public KeyBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
