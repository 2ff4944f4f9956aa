package web

import android.app.Activity
import android.webkit.WebChromeClient

/** The web page's chrome client. */
class AppWebChromeClient(val activity: Activity) : WebChromeClient()
