package com.welbelor.jdxs.bean.response;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Common server envelope: a status code, a message and the typed payload. Fields carry @Expose,
 * since GsonUtils.fromJson2 reads only exposed fields.
 */
public class ResponseBean<T> extends BaseBean {
    /**
     * code is text, so compare it as a string, not a number. data is null when the server sends no
     * payload.
     */
    @Expose
    private String code;
    @Expose
    private String message;
    @Expose
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
