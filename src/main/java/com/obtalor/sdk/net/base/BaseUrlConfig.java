/*
 * Holds the base URL and a flag that always reports true.
 */
package com.obtalor.sdk.net.base;

public class BaseUrlConfig {
	
	public static boolean isGP() {
		return true;
	}

	public static String baseUrl = "https://api.gameservice.example/";
}
