package cz.ixbevex.flyio.service.factory;

import android.content.Context;

import app.core.data.credentials.CredentialsManager;

import cz.ixbevex.flyio.service.api.PgApi;
import cz.ixbevex.pgmeteo.R;

import location.managers.b;

import h.f.a.y;
import h.f.a.z;

import java.io.File;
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

import m.d;
import m.r.a.a;
import m.r.b.i_2;
import m.w.e_2;

import o.a0;
import o.b0;
import o.e0;
import o.g0;
import o.j0;
import o.k0;
import o.p0.c;

import q.c0;
import q.g;
import q.t;
import q.x;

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
    private final d headerInterceptor$delegate;
    private b0 getHeaderInterceptor() {
        return (b0) this.headerInterceptor$delegate.getValue();
    }

    /**
     * An OkHttp interceptor setting the Cache-Control header to avoid using the cache.
     */
    private final d noCacheInterceptor$delegate;
    private b0 getNoCacheInterceptor() {
        return (b0) this.noCacheInterceptor$delegate.getValue();
    }

    /**
     * A http client for accessing the web service API.
     */
    private final d okHttpClient$delegate;
    private e0 getOkHttpClient() {
        return (e0) this.okHttpClient$delegate.getValue();
    }

    /**
     * Moshi JSON converter with a Date adapter.
     */
    private final d moshi$delegate;
    private z getMoshi() {
        return (z) this.moshi$delegate.getValue();
    }

    /**
     * Retrofit object creating the API service.
     */
    private final d retrofit$delegate;
    private c0 getRetrofit() {
        return (c0) this.retrofit$delegate.getValue();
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
    public PgApiFactory(Context applicationContext, CredentialsManager credentialsManager) {
        // URL of the web service api, version 1.
        try {
            // The URL is a constant, so this exception is not expected. Java still requires it to
            // be handled because it is checked.
            this.baseUrl = new URL("https://api.service.example/services/flyio/v1");
        } catch (MalformedURLException e) {
            // sneakyThrow never returns normally; the throw keyword lets the compiler see that
            // baseUrl is always assigned.
            throw sneakyThrow(e);
        }

        this.headerInterceptor$delegate = b.a.T(new a<b0>() {
            @Override
            public final b0 invoke() {
                return new b0() {
                    /** @return a response for intercepted HTTP requests. **/
                    @Override
                    public final k0 intercept(b0.a chain) {
                        // The request's tags map is copied so the rebuilt request keeps the same
                        // tags. An empty map gets a fresh instance instead of a copy.
                        i_2.e(chain, "chain");
                        g0 request = chain.a();
                        Objects.requireNonNull(request);
                        i_2.e(request, "request");
                        new LinkedHashMap<Class<?>, Object>();
                        a0 url = request.b;
                        String method = request.c_3;
                        j0 body = request.e;
                        Map headers;
                        Map immutableHeaders;
                        Map headersCopy;
                        if (request.f_3.isEmpty()) {
                            headers = new LinkedHashMap();
                        } else {
                            headersCopy = request.f_3;
                            i_2.e(headersCopy, "$this$toMutableMap");
                            headers = new LinkedHashMap(headersCopy);
                        }

                        // Headers are rebuilt from the request's existing headers, so headers set
                        // by callers are kept and the credentials header is added next to them.
                        o.z.a headersBuilder = request.d.c();
                        String name = applicationContext.getString(R.string.ua);
                        i_2.d(name, "applicationContext.getString(R.string.ua)");
                        // The credential is read on every intercepted request, not once when the
                        // client is built.
                        String value = credentialsManager.getValue();

                        i_2.e(name, "name");
                        i_2.e(value, "value");
                        headersBuilder.a(name, value);

                        // A request cannot be rebuilt without a URL, so this fails loudly instead
                        // of sending a request with no URL.
                        if (url == null) {
                            throw new IllegalStateException("url == null".toString());
                        } else {
                            o.z newHeaders = headersBuilder.d();
                            byte[] emptyBytes = c.a_4;

                            i_2.e(headers, "$this$toImmutableMap");
                            if (headers.isEmpty()) {
                                immutableHeaders = m.m.j_2.f;
                            } else {
                                headersCopy = Collections.unmodifiableMap(new LinkedHashMap(headers));
                                i_2.d(headersCopy, "Collections.unmodifiableMap(LinkedHashMap(this))");
                                immutableHeaders = headersCopy;
                            }

                            // Only the headers differ from the incoming request; the URL, method,
                            // body and tags are passed through unchanged.
                            return chain.b(new g0(url, method, newHeaders, body, immutableHeaders));
                        }
                    }
                };
            }
        });

        // Built like the header interceptor, but it sets Cache-Control: no-cache instead of adding
        // the credentials header.
        this.noCacheInterceptor$delegate = b.a.T(new a<b0>() {
            @Override
            public final b0 invoke() {
                return new b0() {
                    /** @return a response for intercepted HTTP requests. **/
                    @Override
                    public final k0 intercept(b0.a chain) {
                        i_2.e(chain, "chain");
                        g0 request = chain.a();
                        Objects.requireNonNull(request);
                        i_2.e(request, "request");
                        new LinkedHashMap();
                        a0 url = request.b;
                        String method = request.c_3;
                        j0 body = request.e;
                        Map headers;
                        Map immutableHeaders;
                        String name;
                        Map headersCopy;
                        String value;
                        if (request.f_3.isEmpty()) {
                            headers = new LinkedHashMap();
                        } else {
                            headersCopy = request.f_3;
                            i_2.e(headersCopy, "$this$toMutableMap");
                            headers = new LinkedHashMap(headersCopy);
                        }

                        o.z.a headersBuilder = request.d.c();

                        // Set the header Cache-Control to avoid caching the response.
                        name = "Cache-Control";
                        i_2.e(name, "name");
                        value = "no-cache";
                        i_2.e(value, "value");
                        Objects.requireNonNull(headersBuilder);

                        i_2.e(name, "name");
                        i_2.e(value, "value");
                        o.z.b headersCompanion = o.z.g;
                        headersCompanion.a(name);
                        headersCompanion.b(value, name);
                        headersBuilder.f(name);
                        headersBuilder.c(name, value);

                        if (url == null) {
                            throw new IllegalStateException("url == null".toString());
                        } else {
                            o.z newHeaders = headersBuilder.d();
                            byte[] emptyBytes = c.a_4;
                            i_2.e(headers, "$this$toImmutableMap");

                            if (headers.isEmpty()) {
                                immutableHeaders = m.m.j_2.f;
                            } else {
                                headersCopy = Collections.unmodifiableMap(new LinkedHashMap(headers));
                                i_2.d(headersCopy, "Collections.unmodifiableMap(LinkedHashMap(this))");
                                immutableHeaders = headersCopy;
                            }

                            return chain.b(new g0(url, method, newHeaders, body, immutableHeaders));
                        }
                    }
                };
            }
        });

        okHttpClient$delegate =
                b.a.T(new a<e0>() {
            public e0 invoke() {
                // Starts from a default client's settings, so only the timeouts, the interceptor
                // and the cache set below differ from the defaults.
                e0 defaultClient = new e0(new o.e0.a());
                i_2.e(defaultClient, "okHttpClient");
                o.e0.a builder = new o.e0.a();
                builder.a = defaultClient.f;
                builder.b = defaultClient.g;
                b.a.b(builder.c_3, defaultClient.h_3);
                b.a.b(builder.d_3, defaultClient.i);
                builder.e = defaultClient.j;
                builder.f = defaultClient.k;
                builder.g = defaultClient.l;
                builder.h = defaultClient.m_3;
                builder.i = defaultClient.n;
                builder.j = defaultClient.o_3;
                builder.k = defaultClient.p;
                builder.l = defaultClient.q;
                builder.m_3 = defaultClient.r;
                builder.n = defaultClient.s;
                builder.o_3 = defaultClient.t_2;
                builder.p = defaultClient.u_2;
                builder.q = defaultClient.v;
                builder.r = defaultClient.w;
                builder.s = defaultClient.x;
                builder.t_2 = defaultClient.y;
                builder.u_2 = defaultClient.z;
                builder.v = defaultClient.A;
                builder.w = defaultClient.B;
                builder.x = defaultClient.C;
                builder.y = defaultClient.D;
                builder.z = defaultClient.E;
                builder.A = defaultClient.F;
                builder.B = defaultClient.G;
                builder.C = defaultClient.H;
                builder.D = defaultClient.I;

                TimeUnit unit = TimeUnit.SECONDS;
                i_2.e(unit, "unit");
                // Two timeouts are 20 s (TIME_OUT_SEC_SHORT) and one is 30 s
                // (TIME_OUT_SEC_NORMAL). The literals must be kept in step with those constants.
                builder.y = c.b("timeout", 20L, unit);

                unit = TimeUnit.SECONDS;
                i_2.e(unit, "unit");
                builder.A = c.b("timeout", 20L, unit);

                unit = TimeUnit.SECONDS;
                i_2.e(unit, "unit");
                builder.z = c.b("timeout", 30L, unit);

                // Added to the list copied above, so it runs in addition to, not in place of, any
                // interceptors already there.
                b0 interceptor = getHeaderInterceptor();

                i_2.e(interceptor, "interceptor");
                builder.c_3.add(interceptor);

                // Responses are cached in the application's cache directory.
                File cacheDir = applicationContext.getCacheDir();
                i_2.d(cacheDir, "applicationContext.cacheDir");
                // 20971520 bytes = 20 × 1024 × 1024 = 20 MB, the same as MAX_CACHE_SIZE. Android
                // may clear the cache directory when storage runs low.
                builder.k = new o.d(cacheDir, 20971520L);

                return new e0(builder);
            }
        });

        // JSON fields typed as Date are read and written through the registered date adapter.
        moshi$delegate = b.a.T(new a<z>() {
            public z invoke() {
                z.a builder = new z.a();
                h.f.a.b0.b dateAdapter = new h.f.a.b0.b();

                List factories = z.d;
                y adapter = new y(Date.class, dateAdapter);

                builder.a.add(builder.b++, adapter);

                return new z(builder);
            }
        });

        retrofit$delegate = b.a.T(new a<c0>() {
            public c0 invoke() {
                x platform = x.c;
                List converterFactories = new ArrayList();
                List callAdapterFactories = new ArrayList();
                URL url = baseUrl;

                i_2.e(url, "$this$addSlashIfMissing");

                String str = url.toExternalForm();
                i_2.d(str, "this");
                // Appends a missing trailing slash, e.g. ".../flyio/v1" becomes ".../flyio/v1/".
                // Without it, a relative endpoint path would replace the last segment "v1" when
                // resolved.
                if (!e_2.e(str, "/", false, 2)) {
                    str = h.b.a.a.a.o(str, "/");
                }

                i_2.d(str, "with(this.toExternalForm\u2026s else this.plus(SLASH) }");

                i_2.e(str, "$this$toHttpUrl");

                a0.a urlBuilder = new a0.a();
                urlBuilder.d((a0) null, str);
                a0 httpUrl = urlBuilder.a();

                List methodName = httpUrl.g;

                // With a trailing slash the last path segment is empty, e.g. [services, flyio, v1,
                // ""]. Any other last segment is rejected.
                if (!"".equals(methodName.get(methodName.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                } else {
                    // Both client and Moshi are required here; a null from either getter stops
                    // construction with a named message.
                    e0 client = getOkHttpClient();
                    Objects.requireNonNull(client, "client == null");
                    z moshi = getMoshi();
                    Objects.requireNonNull(moshi, "moshi == null");
                    converterFactories.add(new q.h0.a.a(moshi, false, false, false));
                    Executor callbackExecutor = platform.a();
                    ArrayList callAdapterFactoriesAll = new ArrayList(callAdapterFactories);
                    q.i_2 executorCallAdapterFactory = new q.i_2(callbackExecutor);

                    List converterFactoriesAll;
                    t optionalConverterFactory;

                    callAdapterFactoriesAll.addAll(platform.a ? Arrays.asList(g.a, (q.e_2.a) executorCallAdapterFactory)
                            : Collections.singletonList(executorCallAdapterFactory));
                    // Capacity is the user converters plus one for the built-in converter, plus
                    // one more when platform.a adds the optional converter.
                    converterFactoriesAll = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                    // The built-in converter goes first, then Moshi, then the optional one.
                    // Retrofit uses the first converter that accepts a type, so this order decides
                    // who handles each body.
                    converterFactoriesAll.add(new q.c());
                    converterFactoriesAll.addAll(converterFactories);

                    if (platform.a) {
                        optionalConverterFactory = t.a;
                    } else {
                        optionalConverterFactory = null;
                    }

                    converterFactoriesAll.addAll(platform.a ? Collections.singletonList(optionalConverterFactory)
                            : Collections.emptyList());

                    // Both factory lists are wrapped as unmodifiable, so the built object's lists
                    // cannot be changed afterwards.
                    return new c0(client, httpUrl, Collections.unmodifiableList(converterFactoriesAll),
                            Collections.unmodifiableList(callAdapterFactoriesAll), callbackExecutor, false);
                }
            }
        });

        // Create the API service
        c0 retrofit = getRetrofit();
        Objects.requireNonNull(retrofit);

        // Java proxies can only implement interfaces, so any other API type is rejected at the
        // else branch.
        if ((PgApi.class).isInterface()) {
            ArrayDeque interfaces = new ArrayDeque(1);
            interfaces.add(PgApi.class);
            Class cls;

            // Breadth-first walk over PgApi and all its super-interfaces. Any generic interface
            // among them is rejected, and the message names PgApi when the offender is a parent.
            while(!interfaces.isEmpty()) {
                cls = (Class) interfaces.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(cls.getName());
                    if (cls != PgApi.class) {
                        message.append(" which is an interface of ");
                        message.append((PgApi.class).getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }

                Collections.addAll(interfaces, cls.getInterfaces());
            }

            // When retrofit.g is set, each declared method is passed to retrofit.b up front.
            // Static methods are skipped, and default methods are skipped when platform.a is set.
            if (retrofit.g) {
                x platform = x.c;
                cls = PgApi.class;

                Method[] methods = cls.getDeclaredMethods();
                Method[] declaredMethods = methods;
                int count = methods.length;

                for(int i = 0; i < count; ++i) {
                    Method method = declaredMethods[i];
                    if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            // Every call on the returned PgApi goes to the q.b0 handler, which holds the retrofit
            // object.
            Object service = Proxy.newProxyInstance((PgApi.class).getClassLoader(),
                    new Class[] { PgApi.class }, new q.b0(retrofit, PgApi.class));

            i_2.d(service, "retrofit.create(PgApi::class.java)");

            this.pgApi = (PgApi) service;
        } else {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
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
