/*
 * Callers reach the executor only through getThreadPool. NetSdkTest relies on the order: it
 * submits an empty task and waits on it to know that earlier work has finished.
 */
package com.obtalor.sdk.net.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background executor; its tasks run one after another, off the calling thread.
 */
public class ThreadPool {
	/**
	 * Created once, when the class loads, and shared by every caller.
	 */
	private static final ExecutorService threadPool = Executors.newSingleThreadExecutor();

	public static ExecutorService getThreadPool() {
		return threadPool;
	}
}
