/*
 * Every builder starts from base, which creates a fresh HashMap, so callers can add keys without
 * affecting other maps. Builders layer on each other: page params add "page", serviceParams adds
 * "id", and the reply, collect and category builders build on those. The token is read from
 * PreferenceHelper at build time, so a map built before login carries none.
 */
package com.rensanix.futvres.api;

import com.rensanix.futvres.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter maps the server reads: the service under "service", the rest under plain
 * keys, and the stored login token under "token" when there is one.
 */
public class RequestParams {

    private static Map<String, String> base(String service) {
        Map<String, String> params = new HashMap<>();
        // A null service, as in create() and newsIdParams, leaves the key out entirely.
        if (service != null) {
            params.put("service", service);
        }
        // The empty default means a user who never logged in sends no "token" key.
        String token = PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERTOKEN, "");
        if (!token.isEmpty()) {
            params.put("token", token);
        }
        return params;
    }

    public static Map<String, String> create() {
        return base(null);
    }

    public static Map<String, String> create(String service) {
        return base(service);
    }

    public static Map<String, String> buildPageParams(String service, int page) {
        Map<String, String> params = base(service);
        params.put("page", String.valueOf(page));
        return params;
    }

    /**
     * "page" comes from buildPageParams, and "category" is added on top.
     */
    public static Map<String, String> create(String service, String category, int page) {
        Map<String, String> params = buildPageParams(service, page);
        params.put("category", category);
        return params;
    }

    public static Map<String, String> serviceParams(String service, String id) {
        Map<String, String> params = base(service);
        params.put("id", id);
        return params;
    }

    public static Map<String, String> newsIdParams(String id) {
        return serviceParams(null, id);
    }

    public static Map<String, String> pageParams(String page) {
        Map<String, String> params = base(null);
        params.put("page", page);
        return params;
    }

    public static Map<String, String> configParams(String function) {
        return base(function);
    }

    public static Map<String, String> serviceCategoryParams(String service, String category, String id) {
        Map<String, String> params = serviceParams(service, id);
        params.put("category", category);
        return params;
    }

    /**
     * id is whatever the caller chooses; FeedBackActivity passes AppConfig.APP_SOURCE there.
     */
    public static Map<String, String> getAddReplyParams(String service, String id, String content) {
        Map<String, String> params = serviceParams(service, id);
        params.put("content", content);
        return params;
    }

    public static Map<String, String> addCollectParams(String service, String title, String url, String id,
                                                       String time, String other) {
        // Null fields stay in the map, and ApiClient.encode sends them as empty strings.
        Map<String, String> params = serviceParams(service, id);
        params.put("title", title);
        params.put("url", url);
        params.put("time", time);
        params.put("other", other);
        return params;
    }

    public static Map<String, String> loginParams(String tel, String pwd) {
        Map<String, String> params = base("App.User.Login");
        params.put("tel", tel);
        params.put("pwd", pwd);
        return params;
    }

    public static Map<String, String> smsCodeParams(String tel, String mode) {
        Map<String, String> params = base("App.User.Sms_code");
        params.put("tel", tel);
        params.put("mode", mode);
        return params;
    }

    public static Map<String, String> registerParams(String name, String tel, String code, String pwd) {
        // Built from the reset-password map, then "service" is overwritten because put replaces
        // the value, leaving tel, code and pwd plus "name".
        Map<String, String> params = resetPasswordParams(tel, code, pwd);
        params.put("service", "App.User.Register");
        params.put("name", name);
        return params;
    }

    public static Map<String, String> resetPasswordParams(String tel, String code, String pwd) {
        Map<String, String> params = base("App.User.Reset_pwd");
        params.put("tel", tel);
        params.put("code", code);
        params.put("pwd", pwd);
        return params;
    }

    public static Map<String, String> buildChangePwdParams(String pwd, String oldPwd) {
        // The new password goes under "pwd" and the current one under "old_pwd".
        Map<String, String> params = base("App.User.Change_pwd");
        params.put("pwd", pwd);
        params.put("old_pwd", oldPwd);
        return params;
    }
}
