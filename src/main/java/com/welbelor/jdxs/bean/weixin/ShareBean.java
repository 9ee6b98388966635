/*
 * Holds the data for sharing a WeChat mini program: its id and path, a fallback web page, the
 * program type, a title, a description and thumbnail data.
 */
package com.welbelor.jdxs.bean.weixin;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ShareBean extends BaseBean {
    // 跳转到微信小程序的原始id
    @Expose
    public String userName;
    // 跳转到微信小程序的路径
    @Expose
    public String path;
    // 打开小程序失败时使用的网页链接地址
    @Expose
    public String webpageUrl;
    // 可以通过此属性，发布正式版微信小程序或者体验版微信小程序
    @Expose
    public int miniProgramType;
    // 分享内容标题
    @Expose
    public String title;
    // 分享内容描述
    @Expose
    public String desc;
    @Expose
    public String thumbData;
}
