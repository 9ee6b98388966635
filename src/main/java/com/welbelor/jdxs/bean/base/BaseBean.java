/*
 * Root serializable bean; its fixed serialVersionUID keeps the serialized form stable for every
 * subclass.
 */
package com.welbelor.jdxs.bean.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
