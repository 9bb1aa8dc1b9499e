/*
 * Static registry of live activities in creation order. It finds the newest one and finishes
 * activities by class.
 */
package com.ixmenix.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈：基类 Activity 创建时入栈，销毁时出栈
 */
public class StackManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void popActivity(Activity activity) {
        // Removes the activity by equals, wherever it sits in the stack.
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）Activity，栈空时返回 null
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭该类的 Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates a copy, so removing during the loop doesn't throw
        // ConcurrentModificationException. Only the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭除该类之外的所有 Activity
     */
    public static void finishAllActivity(Class<?> cls) {
        // Every instance of cls stays; all others are removed and finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
