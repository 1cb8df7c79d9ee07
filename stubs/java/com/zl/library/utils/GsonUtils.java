// Stand-in for com.zl.library GsonUtils (not served by any registry): a small working replacement
// written from this app's calls.
package com.zl.library.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
