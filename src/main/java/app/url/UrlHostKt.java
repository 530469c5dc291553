package app.url;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlHostKt {
    // Reduces the host to its last two labels, e.g. "www.example.com" -> "example.com".
    public static final String getBaseHost(URL url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String host = url.getHost();
        Intrinsics.checkNotNullExpressionValue(host, "hostUrl");
        // A host with at most one dot has no more than two labels and is returned as it is.
        int count = 0;
        for (int i = 0; i < host.length(); i++) {
            if (StringsKt.contains((CharSequence) ".", host.charAt(i), false)) {
                count++;
            }
        }
        if (count > 1) {
            // Drops the last label, keeps the last label of what remains and rejoins them, e.g.
            // "a.b.example.com" -> "a.b.example" -> "example" + "." + "com".
            String host2 = StringsKt.substringBeforeLast(host, ".", host);
            int count2 = 0;
            for (int i2 = 0; i2 < host2.length(); i2++) {
                if (StringsKt.contains((CharSequence) ".", host2.charAt(i2), false)) {
                    count2++;
                }
            }
            if (count2 >= 1) {
                host2 = StringsKt.substringAfterLast(host2, ".", host2);
            }
            host = host2 + "." + StringsKt.substringAfterLast(host, ".", host);
        }
        return host;
    }

    public static final String getBaseUrl(URL url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return url.getProtocol() + "://" + getBaseHost(url);
    }
}
