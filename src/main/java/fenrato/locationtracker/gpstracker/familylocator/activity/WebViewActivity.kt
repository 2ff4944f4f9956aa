/*
 * Shows a web page under a toolbar whose title the caller chooses. start puts a title and a URL
 * into the Intent extras. initView reads them back, using an empty string for any missing extra,
 * then styles the toolbar's back arrow and loads the URL with JavaScript enabled. onDestroy tears
 * the WebView down before the superclass's own cleanup runs.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import Q.a_2
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import base.BaseActivity
import databinding.ActivityWebviewBinding
import fenrato.locationtracker.gpstracker.familylocator.R
import screen.SCreenUtil
import utils.AppUtils
import web.AppWebChromeClient
import web.AppWebViewClient

class WebViewActivity : BaseActivity() {

    private val binding: ActivityWebviewBinding by androidx.appcompat.property.a_2(ViewBindingFactory())

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    companion object {

        /**
         * Callers should go through this method, because the extra keys it writes must match the
         * keys initView reads.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(AppUtils.decodeString("", ""), title)
            intent.putExtra(AppUtils.decodeString("", ""), url)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        AppUtils.initStatusBarBackgroud(this@WebViewActivity)
        SCreenUtil.setup(this)
        var title = intent.getStringExtra(AppUtils.decodeString("", ""))
        if (title == null) {
            title = ""
        }
        var url = intent.getStringExtra(AppUtils.decodeString("", ""))
        if (url == null) {
            url = ""
        }
        toolbar?.apply {
            this.title = title
            setNavigationOnClickListener {
            }
            AppUtils.setupToolbar(this)
            // The back icon is tinted with color_28 using SRC_IN, so the icon keeps its shape and
            // takes that single colour, and it is mirrored in right-to-left layouts.
            val navigationIcon = a_2.c_2.b(this@WebViewActivity, R.drawable.ic_back)
            navigationIcon?.setColorFilter(
                a_2.d_2.a(
                    this@WebViewActivity, R.color.color_28
                ), PorterDuff.Mode.SRC_IN
            )
            navigationIcon?.isAutoMirrored = true
            this.navigationIcon = navigationIcon
            // This later listener replaces the empty one set above, so tapping the back arrow
            // finishes the activity.
            setNavigationOnClickListener {
                finish()
            }
        }
        binding.wvEmail.apply {
            settings.javaScriptEnabled = true
            webViewClient = AppWebViewClient(this@WebViewActivity)
            webChromeClient = AppWebChromeClient(this@WebViewActivity)
            loadUrl(url)
        }
    }

    override fun onDestroy() {
        // Any exception during teardown is printed and swallowed, so super.onDestroy always runs.
        try {
            binding.wvEmail.run {
                removeAllViews()
                tag = null
                // The cache and history are cleared before destroy, because the WebView must not
                // be used after it has been destroyed.
                clearCache(true)
                clearHistory()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
