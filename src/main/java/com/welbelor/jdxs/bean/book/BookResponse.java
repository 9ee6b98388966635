/*
 * Response envelope whose data is a ResponseListBean of BookBean items.
 */
package com.welbelor.jdxs.bean.book;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class BookResponse extends ResponseBean<ResponseListBean<BookBean>> {
}
