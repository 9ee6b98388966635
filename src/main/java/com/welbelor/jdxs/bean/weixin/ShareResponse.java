/*
 * Binds the generic response wrapper to ShareBean as its payload type.
 */
package com.welbelor.jdxs.bean.weixin;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class ShareResponse extends ResponseBean<ShareBean> {
}
