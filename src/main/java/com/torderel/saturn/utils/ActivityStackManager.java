/*
 * Tracks live Activity instances grouped by their fully qualified class name, with one Stack per
 * class. Callers register an activity with add, drop it with removeActivity, or finish the most
 * recently added instance of a class, or every tracked instance. add creates a stack on first use
 * and ignores duplicates. remove deletes a map entry once its stack is empty, while pop and
 * finishAllActivitys leave empty stacks in the map.
 */
package com.torderel.saturn.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class ActivityStackManager {

    /**
     * Keyed by getClass().getName(); the top of each stack is the most recently added instance of
     * that class.
     */
    HashMap<String, Stack<Activity>> mHashmap = new HashMap<String, Stack<Activity>>();

    /**
     * 把一个Activity压入栈中
     *
     * @param activity
     */
    public void add(Activity activity) {
        String name = activity.getClass().getName();
        Stack<Activity> activityStack = null;
        if (mHashmap.get(name) == null) {
            activityStack = new Stack<Activity>();
            mHashmap.put(name, activityStack);
        } else {
            activityStack = mHashmap.get(name);
        }
        // Adding the same instance again does nothing, so a stack never holds one instance twice.
        if (!activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * 把activity出栈
     *
     * @param name className
     */
    private Activity pop(String name) {
        Stack<Activity> activityStack = mHashmap.get(name);
        // Returns null when the class has no stack or its stack is empty; an emptied stack stays
        // in the map.
        return activityStack == null || activityStack.isEmpty() ? null : activityStack.pop();
    }

    /**
     * 把一个activity从栈中移除
     */
    private Activity remove(Activity act) {
        String name = act.getClass().getName();
        Stack<Activity> activityStack = mHashmap.get(name);
        if (activityStack != null) {
            if (!activityStack.isEmpty()) {
                activityStack.remove(act);
            }
            // Deleting the key once the last instance is gone makes getHashStack return null for
            // that name afterwards.
            if (activityStack.isEmpty()) {
                mHashmap.remove(name);
            }
        }
        return act;
    }

    /**
     * 移除一个Activity
     */
    public void removeActivity(Activity act) {
        remove(act);
    }

    /**
     * 移除多个Activity
     */
    public void removeActivitys(Activity... act) {
        for (Activity activity : act) {
            remove(activity);
        }
    }

    /**
     * 结束一个Activity
     */
    public void finishActivity(Class clazz) {
        // Only the newest instance is finished: with two instances of one class registered, the
        // first call finishes the newer one and a second call finishes the older one.
        Activity act = pop(clazz.getName());
        // The popped instance is dropped even if it is already finishing, which avoids calling
        // finish twice.
        if (act != null && !act.isFinishing()) {
            act.finish();
        }
    }

    /**
     * 结束多个Activity
     */
    public void finishActivitys(Class... clazzs) {
        for (Class clazz : clazzs) {
            finishActivity(clazz);
        }
    }

    /**
     * 将栈里所有的Activity finish掉
     */
    public void finishAllActivitys() {
        synchronized (this) {
            Set<Map.Entry<String, Stack<Activity>>> sets = mHashmap.entrySet();
            for (Map.Entry<String, Stack<Activity>> s : sets) {
                Map.Entry<String, Stack<Activity>> oneStack = s;
                // Drains each stack completely, but the map keeps its entries, each now holding an
                // empty stack.
                while (oneStack != null && !oneStack.getValue().isEmpty()) {
                    Activity act = oneStack.getValue().pop();
                    if (act != null && !act.isFinishing()) {
                        act.finish();
                    }
                }
            }
        }
    }

    /**
     * 得到某一个Activity的栈
     */
    public Stack<Activity> getHashStack(String name) {
        // Hands out the live stack held in the map, so changes made through it affect this
        // manager.
        return mHashmap.get(name);
    }
}
