package app.about.text

import java.net.URL

// Kotlin callers call StringExtensions.toUrl as an extension; this hands on to that body.
fun String.toUrl(): URL = StringExtensions.toUrl(this)
