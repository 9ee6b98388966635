package com.welbelor.jdxs.bean.tag;

import com.google.gson.annotations.Expose;

public class BaseTag {
    @Expose
    public String id; // primary key
    @Expose
    public String tag; // tag name
    @Expose
    public Integer stopUsing; // 停用标志，0启用，1停用
    @Expose
    public Integer tagObject; //分类对象 0,供应商,1客户
    @Expose
    public Integer type; // 标签类型, 0普通, 1星标
    @Expose
    public Integer sysType; // 系统类型 -1 -2 -3...
}
