/*
 * Logs at info level without callers passing a tag: each overload forwards to DebugLog.i with the
 * tag from StaticConstants.
 */
package com.nordano.nice.beta.utils;

import android.graphics.Point;
import android.graphics.Rect;

import com.nordano.lib.utils.DebugLog;
import com.nordano.nice.beta.settings.StaticConstants;

public class ZLog extends DebugLog {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ZLog() {
    }
    private static final String TAG = StaticConstants.TAG;

    public static void i(String msg) {
        DebugLog.i(TAG, msg);
    }

    public static void i(int msg) {
        DebugLog.i(TAG, msg);
    }

    public static void i(float msg) {
        DebugLog.i(TAG, msg);
    }

    public static void i(double msg) {
        DebugLog.i(TAG, msg);
    }

    /**
     * Point(3,5) logs "x: 3 y: 5"; a null Point throws NullPointerException.
     */
    public static void i(Point msg) {
        DebugLog.i(TAG, "x: " + msg.x + " y: " + msg.y);
    }

    public static void i(Rect msg) {
        DebugLog.i(TAG, msg.toShortString());
    }
}
