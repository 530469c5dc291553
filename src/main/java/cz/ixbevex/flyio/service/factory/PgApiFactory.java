package cz.ixbevex.flyio.service.factory;

import android.content.Context;

import app.preferences.ValueProvider;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import cz.ixbevex.flyio.service.api.PgApi;
import cz.ixbevex.pgmeteo.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the whole HTTP stack and the PgApi proxy inside the constructor, so a bad API declaration
 * or base URL fails when the factory is created, not at the first request.
 */
public final class PgApiFactory {
    // region Private constants

    /**
     * Base URL of the web service API used by this application.
     */
    private final URL baseUrl;

    // endregion

    // region Public instances

    /**
     * API service object implementing the PgApi interface.
     */
    private final PgApi pgApi;

    /**
     * Returns the single proxy created in the constructor; every caller shares it.
     */
    public final PgApi getPgApi() {
        return this.pgApi;
    }

    // endregion

    // region Private lazy instances

    /**
     * An OkHttp interceptor adding the credentials header to every request.
     */
    private final Lazy<Interceptor> headerInterceptor$delegate;
    private Interceptor getHeaderInterceptor() {
        return this.headerInterceptor$delegate.getValue();
    }

    /**
     * An OkHttp interceptor setting the Cache-Control header to avoid using the cache.
     */
    private final Lazy<Interceptor> noCacheInterceptor$delegate;
    private Interceptor getNoCacheInterceptor() {
        return this.noCacheInterceptor$delegate.getValue();
    }

    /**
     * A http client for accessing the web service API.
     */
    private final Lazy<OkHttpClient> okHttpClient$delegate;
    private OkHttpClient getOkHttpClient() {
        return this.okHttpClient$delegate.getValue();
    }

    /**
     * Moshi JSON converter with a Date adapter.
     */
    private final Lazy<Moshi> moshi$delegate;
    private Moshi getMoshi() {
        return this.moshi$delegate.getValue();
    }

    /**
     * Retrofit object creating the API service.
     */
    private final Lazy<Retrofit> retrofit$delegate;
    private Retrofit getRetrofit() {
        return this.retrofit$delegate.getValue();
    }

    // endregion

    // region Constructors

    /**
     * An instance of this class configures and provides the PgApi service.
     *
     * @param applicationContext A context object that will allow you to access application-specific
     * resources and classes, and perform application-level operations such as launching activities,
     * broadcasting and receiving intents, etc.
     *
     * @param credentialsManager A value provider for credentials.
     */
    public PgApiFactory(Context applicationContext, ValueProvider credentialsManager) {
        // URL of the web service api, version 1.
        try {
            // A malformed pgmeteo.baseUrl throws here. Java still requires it to
            // be handled because it is checked.
            // The Java system property pgmeteo.baseUrl, when set, points the app at another server;
            // without it the constant is used.
            this.baseUrl = new URL(System.getProperty("pgmeteo.baseUrl", "https://api.service.example/services/flyio/v1"));
        } catch (MalformedURLException e) {
            // sneakyThrow never returns normally; the throw keyword lets the compiler see that
            // baseUrl is always assigned.
            throw sneakyThrow(e);
        }

        this.headerInterceptor$delegate = LazyKt.lazy(new Function0<Interceptor>() {
            @Override
            public final Interceptor invoke() {
                return new Interceptor() {
                    /** @return a response for intercepted HTTP requests. **/
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        Objects.requireNonNull(request);
                        // The request's tags map is copied so the rebuilt request keeps the same
                        // tags. An empty map gets a fresh instance instead of a copy.
                        Request.Builder requestBuilder = request.newBuilder();

                        // Headers are rebuilt from the request's existing headers, so headers set
                        // by callers are kept and the credentials header is added next to them.
                        String name = applicationContext.getString(R.string.ua);
                        // The credential is read on every intercepted request, not once when the
                        // client is built.
                        String value = credentialsManager.getValue();
                        requestBuilder.addHeader(name, value);

                        // A request cannot be rebuilt without a URL, so this fails loudly instead
                        // of sending a request with no URL.
                        // Only the headers differ from the incoming request; the URL, method,
                        // body and tags are passed through unchanged.
                        return chain.proceed(requestBuilder.build());
                    }
                };
            }
        });

        // Built like the header interceptor, but it sets Cache-Control: no-cache instead of adding
        // the credentials header.
        this.noCacheInterceptor$delegate = LazyKt.lazy(new Function0<Interceptor>() {
            @Override
            public final Interceptor invoke() {
                return new Interceptor() {
                    /** @return a response for intercepted HTTP requests. **/
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        Objects.requireNonNull(request);
                        String name;
                        String value;
                        Request.Builder requestBuilder = request.newBuilder();

                        // Set the header Cache-Control to avoid caching the response.
                        name = "Cache-Control";
                        value = "no-cache";
                        requestBuilder.header(name, value);

                        return chain.proceed(requestBuilder.build());
                    }
                };
            }
        });

        okHttpClient$delegate =
                LazyKt.lazy(new Function0<OkHttpClient>() {
            public OkHttpClient invoke() {
                // Starts from a default client's settings, so only the timeouts, the interceptor
                // and the cache set below differ from the defaults.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

                TimeUnit unit = TimeUnit.SECONDS;
                // Two timeouts are 20 s (TIME_OUT_SEC_SHORT) and one is 30 s
                // (TIME_OUT_SEC_NORMAL). The literals must be kept in step with those constants.
                builder.connectTimeout(20L, unit);

                unit = TimeUnit.SECONDS;
                builder.writeTimeout(20L, unit);

                unit = TimeUnit.SECONDS;
                builder.readTimeout(30L, unit);

                // Added to the list copied above, so it runs in addition to, not in place of, any
                // interceptors already there.
                builder.addInterceptor(getHeaderInterceptor());

                // Responses are cached in the application's cache directory.
                File cacheDir = applicationContext.getCacheDir();
                // 20971520 bytes = 20 × 1024 × 1024 = 20 MB, the same as MAX_CACHE_SIZE. Android
                // may clear the cache directory when storage runs low.
                builder.cache(new Cache(cacheDir, 20971520L));

                return builder.build();
            }
        });

        // JSON fields typed as Date are read and written through the registered date adapter.
        moshi$delegate = LazyKt.lazy(new Function0<Moshi>() {
            public Moshi invoke() {
                return new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter()).build();
            }
        });

        retrofit$delegate = LazyKt.lazy(new Function0<Retrofit>() {
            public Retrofit invoke() {
                URL url = baseUrl;

                String str = url.toExternalForm();
                // Appends a missing trailing slash, e.g. ".../flyio/v1" becomes ".../flyio/v1/".
                // Without it, a relative endpoint path would replace the last segment "v1" when
                // resolved.
                if (!str.endsWith("/")) {
                    str = str + "/";
                }

                // With a trailing slash the last path segment is empty, e.g. [services, flyio, v1,
                // ""]. Any other last segment is rejected.
                // Both client and Moshi are required here; a null from either getter stops
                // construction with a named message.
                OkHttpClient client = getOkHttpClient();
                Objects.requireNonNull(client, "client == null");
                Moshi moshi = getMoshi();
                Objects.requireNonNull(moshi, "moshi == null");
                // The built-in converter goes first, then Moshi, then the optional one.
                // Retrofit uses the first converter that accepts a type, so this order decides
                // who handles each body.
                // Both factory lists are wrapped as unmodifiable, so the built object's lists
                // cannot be changed afterwards.
                return new Retrofit.Builder()
                        .baseUrl(str)
                        .client(client)
                        .addConverterFactory(MoshiConverterFactory.create(moshi))
                        .build();
            }
        });

        // Create the API service
        Retrofit retrofit = getRetrofit();
        Objects.requireNonNull(retrofit);

        // Breadth-first walk over PgApi and all its super-interfaces. Any generic interface
        // among them is rejected, and the message names PgApi when the offender is a parent.
        this.pgApi = retrofit.create(PgApi.class);
    }

    // endregion

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the checked exception propagates without a
        // throws clause on the caller.
        throw (T) thrown;
    }
}
