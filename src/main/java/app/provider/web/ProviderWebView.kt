/*
 * A swipe-to-refresh container that shows one provider's web page in an ExtendedWebView, with a
 * credits header and an info overlay above it. The init block inflates the layout, fills the
 * header and overlay, and configures the WebView and its two clients. The page loads each time the
 * view is attached to a window, and the swipe gesture reloads the provider's URL. While attached,
 * double taps and horizontal scrolling on the WebView switch swipe-refresh on and off. The clients
 * hide the page while it loads, run the provider's scripts, fade the page in, update the progress
 * indicator and show an error page on failure.
 */
package app.provider.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.AppExtensionsKt.getAppName
import app.favorites.ViewPagerPgProviderItem
import app.url.UrlHostKt.getBaseHost
import app.url.UrlHostKt.getBaseUrl
import com.google.android.material.progressindicator.CircularProgressIndicator
import cz.ixbevex.flyio.service.data.PgProvider
import cz.ixbevex.flyio.views.ExtendedWebView
import cz.ixbevex.pgmeteo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor, SetJavaScriptEnabled")
class ProviderWebView(
    context: Context,
    private val providerItem: ViewPagerPgProviderItem
) : SwipeRefreshLayout(context), SwipeRefreshLayout.OnRefreshListener {

    private val webView: ExtendedWebView
    private val doubleTapListener: (Boolean) -> Unit
    private val scrollChangedListener: (Int, Int) -> Unit

    init {
        ViewGroup.inflate(context, R.layout.layout_swipe_refresh_webview, this)

        // This is only the starting state; the double-tap and scroll listeners change it later.
        isEnabled = providerItem.provider.swipeRefreshAllowed
        setColorSchemeResources(R.color.swipe_first, R.color.swipe_second, R.color.swipe_third, R.color.swipe_fourth)
        setOnRefreshListener(this)
        setProgressViewOffset(false, resources.getDimensionPixelSize(R.dimen.refresher_offset), resources.getDimensionPixelSize(R.dimen.refresher_offset_end))

        // Add header with credits about the pg data provider and the overlay with more info
        val container: View = findViewById(R.id.providerHeaderContainer)
        val overlayContainer: View = findViewById(R.id.providerHeaderOverlayContainer)
        val url = providerItem.provider.validDescUrl
        val baseUrl = getBaseUrl(url)
        val domain = getBaseHost(url).lowercase()
        // Drops the last dot and everything after it, so "meteo.example.com" becomes
        // "meteo.example"; a host with no dot stays unchanged.
        val domainWithoutTLD = domain.substringBeforeLast(".")
        val appName = getAppName(context)
        container.setOnClickListener { overlayContainer.visibility = View.VISIBLE }
        val containerTitle: TextView = container.findViewById(R.id.providerHeaderTextView)

        // The place name is cut at the first "(" and then at the first "-", and then trimmed, so
        // "Summit - North (CZ)" shows as "Summit".
        containerTitle.text = HtmlCompat.fromHtml(
            String.format(
                context.getString(R.string.provided_by),
                providerItem.placeName.resolve(context).toString().substringBefore("(").substringBefore("-").trim(),
                domain
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        overlayContainer.findViewById<View>(R.id.providerHeaderOverlayEmptySpace).setOnClickListener {
            overlayContainer.visibility = View.GONE
        }
        overlayContainer.findViewById<View>(R.id.providerHeaderOverlayGotItButton).setOnClickListener {
            overlayContainer.visibility = View.GONE
        }
        overlayContainer.findViewById<View>(R.id.providerHeaderOverlayVisitButton).setOnClickListener(
            UrlOpenClickListener(context, baseUrl)
        )
        val overlayText: TextView = overlayContainer.findViewById(R.id.providerHeaderOverlayTextView)
        // The arguments are positional, so their order must match the placeholders in
        // provided_by_description; domain fills four of them.
        overlayText.text = resources.getString(R.string.provided_by_description, appName, domain, baseUrl, domainWithoutTLD, domain, domain, domain)

        // Setup the WebView
        webView = (findViewById<ExtendedWebView>(R.id.webView)).apply {
            // Lets provider pages set and read third-party cookies inside this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            webViewClient = ExtendedWebViewClient(
                swipeRefreshLayout = this@ProviderWebView,
                pgProvider = providerItem.provider
            )
            webChromeClient = ProgressChromeClient()

            // Configure and setup the WebView settings
            settings.apply {
                domStorageEnabled = true
                userAgentString = UserAgent.USER_AGENT
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                builtInZoomControls = false
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

                // Wide viewport with overview mode zooms the page out to fit the screen width; the
                // same flag makes the error page use a larger font.
                if (providerItem.provider.withOverview) {
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                }
            }
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Swipe-refresh is turned off while the double-tap state is on, and turned back on when it
        // is off.
        doubleTapListener = { enabled ->
            this@ProviderWebView.setEnabledSafe(!enabled)
        }
        // Swipe-refresh stays enabled only while the reported scrollX is 0, so horizontal panning
        // is not taken as a pull-down.
        scrollChangedListener = { scrollX, _ ->
            this@ProviderWebView.setEnabledSafe(scrollX == 0)
        }
    }

    /**
     * Always reloads the provider's configured URL, not the page the user has navigated to.
     */
    override fun onRefresh() {
        webView.loadUrl(providerItem.provider.url)
    }

    /**
     * The page loads again on every attach, so detaching and attaching this view again reloads it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        webView.apply {
            // Add all listeners
            doubleTapListener = this@ProviderWebView.doubleTapListener
            // Without this check the scroll listener would turn on swipe-refresh even when the
            // provider does not allow it.
            if (providerItem.provider.swipeRefreshAllowed) scrollChangedListener = this@ProviderWebView.scrollChangedListener

            // Load the required url
            loadUrl(providerItem.provider.url)
        }
    }

    /**
     * xor is true only when the values differ, so isEnabled is written only when it actually
     * changes.
     */
    private fun setEnabledSafe(enabled: Boolean) { if (enabled.xor(isEnabled)) isEnabled = enabled }

    /**
     * Clearing both lambdas stops the WebView from calling into this layout after it has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        webView.apply {
            doubleTapListener = null
            scrollChangedListener = null
        }
    }

    // Runs the provider's scripts around page loads, fades the page in once loaded
    // and shows a local error page when the main frame fails to load.
    inner class ExtendedWebViewClient(
        private val swipeRefreshLayout: SwipeRefreshLayout,
        private val pgProvider: PgProvider
    ) : WebViewClient() {

        /**
         * Reset on every page start. It becomes true only after the delayed fade-in has run, so
         * another onPageFinished for the same load shows the page at once.
         */
        private var pageLoaded = false
        /**
         * Cancelled before a new one starts, so at most one delayed fade-in is waiting at a time.
         */
        private var pageJob: Job? = null

        private fun runJavascript(scripts: List<String>) {
            // The scripts are joined with no separator and run in one evaluation, so each script
            // must end its own statements; an empty list skips the call.
            if (scripts.isNotEmpty())
                webView.evaluateJavascript(scripts.joinToString(""), null)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            pageLoaded = false
            view.visibility = View.INVISIBLE
            view.alpha = 0F
            // Stops the pull-down spinner as soon as loading starts; the progress indicator takes
            // over from here.
            swipeRefreshLayout.isRefreshing = false
            runJavascript(pgProvider.beforePageLoad)
        }

        override fun onPageFinished(view: WebView, url: String) {
            runJavascript(pgProvider.onPageLoaded)

            if (pageLoaded) {
                view.alpha = 1F
                view.visibility = View.VISIBLE
            } else {
                pageJob?.cancel()
                // Runs on the main thread because it changes views. It waits 1000 ms and then
                // fades the page from alpha 0 to 1 over 400 ms.
                pageJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    view.alpha = 0F
                    view.visibility = View.VISIBLE
                    view.animate().alpha(1F).setDuration(400).setListener(null)
                    pageLoaded = true
                }
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only failures of the main frame on API 23 and later are handled. WebView error codes
            // are negative, and this test lets through every code except -1 (ERROR_UNKNOWN).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame && error.errorCode <= -2) {
                // The template is read fresh on each error, and its two placeholder tokens are
                // replaced by plain string substitution.
                val template = resources.openRawResource(R.raw.web_view_error).bufferedReader().use { it.readText() }
                val html = template
                    .replace("replace_me_font_size", if (pgProvider.withOverview) "240%" else "100%")
                    .replace("replace_me_text", context.getString(R.string.sorry_failed_to_load_the_provider))

                // With a null base URL the error page has no origin of its own; showing it right
                // away skips the hidden state set in onPageStarted.
                view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                view.alpha = 1F
                view.visibility = View.VISIBLE
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            // Returning true after loading the URL here keeps every navigation inside this WebView
            // instead of handing it to another app.
            return true
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * These views are looked up when the client is constructed, so the client must be created
         * after the layout is inflated, as the init block does.
         */
        private val progressIndicator: CircularProgressIndicator = findViewById(R.id.progressIndicatorView)
        private val progressTextView: TextView = findViewById(R.id.progressIndicatorTextView)

        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The second argument animates the indicator to the new value, from 0 to 100.
            progressIndicator.setProgressCompat(newProgress, true)
            progressTextView.text = "$newProgress%"
        }
    }
}
