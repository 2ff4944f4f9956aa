package web

import android.app.Activity
import android.webkit.WebViewClient

/** The web page's client: pages load in the view itself. */
class AppWebViewClient(val activity: Activity) : WebViewClient()
