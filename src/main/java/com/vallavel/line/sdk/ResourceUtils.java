package com.vallavel.line.sdk;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package; 0 when there is none.
 */
public class ResourceUtils {

	public static int getStyleId(Context context, String name) {
		return getIdByName(context, name, "style");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdByName(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdByName(context, name, "id");
	}

	private static int getIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
