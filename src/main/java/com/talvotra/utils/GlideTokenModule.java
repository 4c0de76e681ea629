/*
 * Configures Glide for the app with verbose logging and no manifest module scanning. Network loads
 * of GlideUrl models go through an OkHttp client that adds a request token and can answer
 * authentication challenges.
 */
package com.talvotra.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.zalderio.flycommons.RequestTokenInterceptor;
import com.zalderio.flycommons.TokenAuthenticator;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideTokenModule extends AppGlideModule {


    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setLogLevel(Log.VERBOSE);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestTokenInterceptor())
                .authenticator(new TokenAuthenticator())
                .build();
        // replace removes the default GlideUrl loaders, so every GlideUrl fetch uses this client,
        // including plain http string URLs that Glide turns into GlideUrl.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
