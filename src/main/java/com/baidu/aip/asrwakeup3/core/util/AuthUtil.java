/*
 * Builds the credential parameters for authorization: getParam gathers the app id, key and secret
 * from three getters, each returning a fixed string literal.
 */
package com.baidu.aip.asrwakeup3.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUtil {

    /**
     * 获取权限验证参数
     */
    public static Map<String, Object> getParam() {
        // LinkedHashMap keeps insertion order, so entries come out as appid, key, secret.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("appid", getAppId());
        map.put("key", getAk());
        map.put("secret", getSk());
        return map;

    }

    public static String getAppId(){
       return "YOUR_APP_ID";
    }

    public static String getAk(){
       return "YOUR_API_KEY";
    }

    public static String getSk(){
       return "YOUR_SECRET_KEY";
    }



}
