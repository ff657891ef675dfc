/*
 * Defines variable ids 18 and 44, which setVariable switch cases match.
 */
package com.torderel.binding;

public class BindingIds {
    public static final int loadStateVariableId;
    public static final int activityVariableId;

    static {
        loadStateVariableId = 18;
        activityVariableId = 44;
    }
}
