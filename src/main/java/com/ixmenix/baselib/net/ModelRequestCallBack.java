/*
 * Single callback that receives the parsed response after success.
 */
package com.ixmenix.baselib.net;

import com.ixmenix.baselib.result.HttpResponse;

/**
 * 请求成功回调
 */
public interface ModelRequestCallBack<T> {
    void onSuccess(HttpResponse<T> response);
}
