/*
 * Process-wide network settings reached through a static instance that stays null until it is
 * assigned. RequestBuilder, RetryCallback and HttpLifecycleManager dereference it directly, so it
 * must be set before any request; LogHelper tolerates null.
 */
package network;

import image.loader.AppHolder;
import image.loader.ServiceFactory;

import java.util.HashMap;

import logging.Logger;
import okhttp3.OkHttpClient;
import support.ResponseParser;

/**
 * The network set-up MApplication builds once: client, server, common headers and parameters,
 * retries and the response parser.
 */
public final class AppConfig {
    public static AppConfig instance;
    public boolean logEnabled;
    public OkHttpClient client;
    public HashMap<String, String> headers;
    public HashMap<String, Object> params;
    public ServiceFactory serviceFactory;
    public AppHolder appHolder;
    public int retryCount;
    public ResponseParser responseParser;
    public Logger logger;

    public static AppConfig getInstance() {
        return instance;
    }
}
