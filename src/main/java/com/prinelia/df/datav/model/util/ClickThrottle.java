/*
 * Treats a click as too fast when it comes within 500 ms of the last click that was let through,
 * using one shared static timestamp.
 */
package com.prinelia.df.datav.model.util;

/**
 * description:点击事件节流
 */
public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        // Only accepted clicks update the time. For clicks at 0, 300 and 600 ms, the 300 ms click
        // is fast and the 600 ms click passes.
        lastClickTime = now;
        return false;
    }
}
