@file:JvmName("UrlHostExtensions")

package app.url

import java.net.URL

// Kotlin callers call UrlHostKt.getBaseUrl as an extension; this hands on to that body.
fun URL.getBaseUrl(): String = UrlHostKt.getBaseUrl(this)
