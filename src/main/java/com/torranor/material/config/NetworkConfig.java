/*
 * Shared mutable statics for network state, user-facing error messages and response codes;
 * networkAvailable starts false.
 */
package com.torranor.material.config;

public class NetworkConfig {

    public static boolean networkAvailable;

    public static String networkUnavailableMessage = "当前网络不可用！";

    public static String serverBusyMessage = "服务器繁忙，稍后重试！";

    public static String unauthorizedCode = "401";

    public static String successCode = "10000";
}
