/*
 * Base activity that gives subclasses a fixed startup order: onCreate sets the layout from
 * getLayoutId, then calls setupViews, setupListeners, initView(Bundle?), initView() and initData.
 * Because the layout is set first, every hook can already look up views. Each lifecycle callback
 * logs the class name and callback name to CrashReporter. The base context passes through
 * LocaleHelper before it is attached. getDelegate builds its wrapper once and reuses it.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.r_2
import androidx.appcompat.widget.Toolbar
import logging.CrashReporter
import app.ui.listeners.ActivityViewIds
import app.ui.listeners.PropertyDelegate
import app.ui.listeners.ViewFinder
import locale.LocaleHelper

/**
 * 所有Activity的基类
 * 提供统一的生命周期管理和布局ID
 */
abstract class BaseActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {

    /**
     * Resolved through a PropertyDelegate over ActivityViewIds; it is typed nullable, so callers
     * must handle a layout without the matching view.
     */
    protected val toolbar: Toolbar? by PropertyDelegate(ViewFinder(ActivityViewIds))

    /**
     * Cached by getDelegate; null until the first call.
     */
    private var delegate: r_2? = null

    /**
     * 初始化控件
     */
    open fun setupViews() {
    }

    /**
     * 添加事件
     */
    open fun setupListeners() {

    }

    /**
     * 注入数据
     *
     * @param savedInstanceState
     */
    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initView() {
    }


    /**
     * The hooks run in a fixed order: initView(Bundle?) before the no-argument initView, and
     * initData last, so data arrives after views and listeners exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashReporter.getInstance().log(javaClass.simpleName + " onCreate")
        setContentView(getLayoutId())
        setupViews()
        setupListeners()
        initView(savedInstanceState)
        initView()
        initData(savedInstanceState)
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onToolbarRightTextClick(view: View) {
    }

    
    override fun onDestroy() {
        super.onDestroy()
        CrashReporter.getInstance().log(javaClass.simpleName + " onDestroy")
    }

    override fun onPause() {
        super.onPause()
        CrashReporter.getInstance().log(javaClass.simpleName + " onPause")
    }

    override fun onResume() {
        super.onResume()
        CrashReporter.getInstance().log(javaClass.simpleName + " onResume")
    }

    override fun onStart() {
        super.onStart()
        CrashReporter.getInstance().log(javaClass.simpleName + " onStart")
    }

    final override fun onStop() {
        super.onStop()
        CrashReporter.getInstance().log(javaClass.simpleName + " onStop")
    }

    /**
     * Final, so every subclass attaches a context that LocaleHelper has already processed.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase))
    }

    /**
     * Created on the first call and returned on every later call, so all callers in this activity
     * share one wrapper.
     */
    final override fun getDelegate(): AppCompatDelegate {
        if (delegate == null) {
            delegate = r_2(super.getDelegate())
        }
        return delegate!!
    }

    /**
     * Returns true for every item, marking each click as handled; it is final, so subclasses
     * cannot change this.
     */
    final override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }
}
