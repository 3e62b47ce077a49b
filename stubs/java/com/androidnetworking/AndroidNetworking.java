// Stand-in for the Fast Android Networking library, which no registry here serves: a small working
// replacement with only the calls this app makes (GET as JSON, logging, running check, cancel by tag).
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static void enableLogging() {
        ANRequest.logging = true;
    }

    public static boolean isRequestRunning(Object tag) {
        return ANRequest.isRunning(tag);
    }

    public static void forceCancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
