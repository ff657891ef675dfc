/*
 * Tracks live activities grouped by their runtime class name, one stack per class, so callers can
 * register activities as they appear, drop them as they go, and finish all of them at once.
 * pushActivity creates a class's stack on first use, removeActivity deletes a stack once it
 * empties, and finishAllActivities pops every stack dry.
 */
package com.torderel.core.widget;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * keeps one stack of activities per activity class
 */
public class ActivityStack {

    /**
     * Keyed by fully qualified class name, so every instance of one activity class shares a single
     * stack; only finishAllActivities locks on this object.
     */
    HashMap<String, Stack<Activity>> stacks = new HashMap<>();

    /**
     * push activity to the stack of its class
     */
    public void pushActivity(Activity activity) {
        String className = activity.getClass().getName();
        Stack<Activity> stack = null;
        if (stacks.get(className) == null) {
            stack = new Stack<>();
            stacks.put(className, stack);
        } else {
            stack = stacks.get(className);
        }

        // Pushing the same instance twice leaves a single entry, so one removal fully clears it.
        if (!stack.contains(activity)) {
            stack.push(activity);
        }
    }

    /**
     * remove activity from the stack of its class
     */
    private Activity removeFromStack(Activity activity) {
        String className = activity.getClass().getName();
        Stack<Activity> stack = stacks.get(className);
        if (stack != null) {
            if (!stack.isEmpty()) {
                stack.remove(activity);
            }
            // Dropping the empty stack's key keeps the map free of classes with no tracked
            // activity.
            if (stack.isEmpty()) {
                stacks.remove(className);
            }
        }

        return activity;
    }

    public void removeActivity(Activity activity) {
        removeFromStack(activity);
    }

    public void finishAllActivities() {

        synchronized (this) {

            for (Map.Entry<String, Stack<Activity>> entry : stacks.entrySet()) {
                while (entry != null && !entry.getValue().isEmpty()) {
                    // Popping empties each stack but leaves its now-empty entry in the map;
                    // activities already finishing are skipped so finish() is not called on them
                    // again.
                    Activity activity = entry.getValue().pop();

                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }

    }
}
