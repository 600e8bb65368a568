/*
 * Runs an Executor's work on a pool thread and passes its string result to the OnResult method of
 * a named Unity object.
 */
package com.obtalor.sdk.net.base;

import android.text.TextUtils;

import com.games.gp.sdks.utils.UnityHelper;
import com.obtalor.sdk.net.utils.ThreadPool;

public class BaseApi {
	public interface Executor {
		String doLogic();
	}

	protected static void execute(final Executor executor, final String callbackObjectName) {
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				String data = executor.doLogic();
				// A null or empty result reaches Unity as an empty string.
				if (TextUtils.isEmpty(data)) {
					data = "";
				}
				// With no callback name, the work still runs but its result is dropped.
				if (TextUtils.isEmpty(callbackObjectName)) {
					return;
				}
				UnityHelper.UnitySendMessage(callbackObjectName, "OnResult", data);
			}
		});
	}
}
