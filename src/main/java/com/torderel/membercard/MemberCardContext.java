/*
 * Process-wide holder for the Application object, which other code reads to get a context without
 * an activity. setApplication must run before getContext is used, otherwise getContext returns
 * null; a later call replaces the stored application.
 */
package com.torderel.membercard;

import android.app.Application;
import android.content.Context;

public class MemberCardContext {

    private Application application;

    private static final MemberCardContext INSTANCE = new MemberCardContext();

    private MemberCardContext() {

    }

    public static synchronized MemberCardContext getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

}
