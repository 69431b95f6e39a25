package com.torranor.material.util;

import androidx.annotation.Nullable;

import b.e.a.a_2;
import b.e.a.f_2;
import b.e.a.h_2;

/**
 * Describe: 网络日志
 */
public class HttpLogger {

    /**
     * isDebug is captured at init time. Later calls use the value passed on the first call.
     */
    public static void initLogger(boolean isDebug) {
        h_2.b_2 builder = h_2.a();
        builder.a(false);
        builder.a(0);
        builder.b(7);
        builder.a("xk-log");
        h_2 formatStrategy = builder.a();
        f_2.a(new a_2(formatStrategy){
            @Override
            public boolean a(int priority, @Nullable String tag) {
                // When isDebug is false, every log call through f_2 is filtered out.
                if (isDebug){
                    return true;
                }
                return false;
            }
        });
    }

    public static void logHttp(String msg) {
        f_2.a("http").b(msg);
    }

    public static void logEvent(String msg) {
        f_2.a("XkEven").a(msg);
    }

    public static void logRequest(String url, String json) {
        f_2.a("http").a("发送请求开始：   url=" + url + "     请求参数：" + json);
    }

    /**
     * The json is logged twice: once inside the result line and again via logHttp.
     */
    public static void logResult(String url, String reqeustMetod, String json) {
        f_2.a("http").a("发送请求结果：   method=" + reqeustMetod + ", url=" + url + "    result=" + json);
        logHttp(json);
    }

}
