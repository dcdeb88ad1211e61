package com.zentazo.xy.api;

import com.zentazo.xy.manager.UserManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token (empty when logged out) to every request as the `token` query
 * parameter, the way the app's web pages pass it.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("token", UserManager.getInstance().getToken())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
