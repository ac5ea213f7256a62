package help

import android.webkit.WebViewClient

/** Keeps the links of a help or about page inside its WebView. */
class HelpWebViewClient : WebViewClient()
