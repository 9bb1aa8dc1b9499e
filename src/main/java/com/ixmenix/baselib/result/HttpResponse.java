/*
 * Gson maps this response envelope's data, message and code fields by their JSON names. Getters
 * and setters turn a null message or code into an empty string, and code alone decides success or
 * re-login.
 */
package com.ixmenix.baselib.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HttpResponse<T> implements Serializable {
    @SerializedName("data")
    private T data;
    @SerializedName("message")
    private String message;
    @SerializedName("code")
    private String code;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }
    /**
     * 是否请求成功
     * @return true-->成功
     */
    public boolean isRequestSuccess(){
        // True only when code is exactly "200"; null, "404", "500" and "201" all give false.
        return !"404".equals(code) && !"500".equals(code) && "200".equals(code);
    }
    //是否需要重新登录
    public boolean isNeedRestartLogin(){
        // Checked separately from success: code "101" or "102" means the session must be renewed.
        return "101".equals(code) || "102".equals(code);
    }
}
