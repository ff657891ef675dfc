/*
 * Process-wide singleton that holds the Application so code without an Activity can read string
 * resources.
 */
package com.torderel.bonus;

import android.app.Application;
import android.content.Context;

public class AppHolder {

	private static final AppHolder INSTANCE = new AppHolder();

	private Application application;

	private AppHolder() {

	}

	public static synchronized AppHolder getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before getContext, getString or formatString. Until then getContext returns null,
	 * and both string methods throw NullPointerException when they call into it.
	 */
	public void setApplication(Application application) {
		this.application = application;
	}

	public Context getContext() {
		return application;
	}

	public String getString(int id) {
		return getContext().getString(id);
	}

	public String formatString(int id, Object... formatArgs) {
		return getContext().getString(id, formatArgs);
	}
}
