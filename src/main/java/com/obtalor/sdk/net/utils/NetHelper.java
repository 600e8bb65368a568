/*
 * Posts a JSON body through GPHttp when isGP holds, with an empty second argument.
 */
package com.obtalor.sdk.net.utils;

import com.games.gp.sdks.net.GPHttp;
import com.obtalor.sdk.net.base.BaseUrlConfig;

import org.json.JSONObject;

public class NetHelper {
	public static String postJSON(String url, JSONObject jsonObject) {
		if (BaseUrlConfig.isGP()){
			return GPHttp.postString(url, "", jsonObject);
		}
		// Reached only when isGP is false; nothing is sent.
		return "";
	}
}
