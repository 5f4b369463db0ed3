/*
 * Logging facade with verbose, debug, info, warning and error methods, each taking a message and
 * optionally a tag; each method body is empty, so calls print nothing.
 */
package com.example.kirin.util;

public class L {

    /**
     * Levels run from 0 for verbose up to 4 for error, and 6 marks the off setting.
     */
    private static final int VERBOSE = 0;//日志等级：v
    private static final int DEBUG = 1;  //日志等级：d
    private static final int INFO = 2;   //日志等级：i
    private static final int WARM = 3;   //日志等级：w
    private static final int ERROR = 4;   //日志等级：e
    private static final int OUT_STATE = 6;  //关闭

    private static final String TAG = "tag";   //日志Tag

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

}
