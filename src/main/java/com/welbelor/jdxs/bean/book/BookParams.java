/*
 * Search parameters for a book query: an address type that defaults to 0, plus search text.
 */
package com.welbelor.jdxs.bean.book;

import com.welbelor.jdxs.bean.base.BaseBean;

public class BookParams extends BaseBean {
    public int addrType = 0;
    public String searchValue;
}
