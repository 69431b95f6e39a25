/*
 * Sets up the orhanobut Logger for network and event logging. initLogger must run first: it
 * installs one adapter that prints without thread info or stack frames under a fixed tag, and the
 * adapter passes or drops every message based on isDebug. The other methods log through Logger
 * with sub-tags; logResult writes a one-line summary and then pretty-prints the body as JSON.
 */
package com.torranor.material.util;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Describe: 网络日志
 */
public class HttpLogger {

    public static void initLogger(boolean isDebug) {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(false);
        builder.methodCount(0);
        // With methodCount at 0, no stack frames are printed, so this offset has no visible
        // effect.
        builder.methodOffset(7);
        builder.tag("xk-log");
        PrettyFormatStrategy formatStrategy = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // When isDebug is false, every log call through Logger is filtered out.
                if (isDebug){
                    return true;
                }
                return false;
            }
        });
    }

    public static void logHttp(String msg) {
        // Logger.json expects msg to be JSON text and pretty-prints it with indentation.
        Logger.t("http").json(msg);
    }

    public static void logEvent(String msg) {
        Logger.t("XkEven").d(msg);
    }

    public static void logRequest(String url, String json) {
        Logger.t("http").d("发送请求开始：   url=" + url + "     请求参数：" + json);
    }

    public static void logResult(String url, String reqeustMetod, String json) {
        Logger.t("http").d("发送请求结果：   method=" + reqeustMetod + ", url=" + url + "    result=" + json);
        // The response body is logged twice, once inline in the summary line and once formatted as
        // JSON.
        logHttp(json);
    }

}
