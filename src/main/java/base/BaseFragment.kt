/*
 * Fragment base whose onCreateView inflates getLayoutId without attaching it to the container and
 * keeps the result in rootView. Lifecycle callbacks log the class name to CrashReporter. Most of
 * them are final, leaving getLayoutId, afterActivityCreated, onDestroy and onAttach as the
 * subclass extension points. onActivityCreated passes the toolbar, if one is found, to m_2.K
 * before running afterActivityCreated.
 */
package base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import logging.CrashReporter
import app.ui.listeners.FragmentViewIds
import app.ui.listeners.PropertyDelegate
import app.ui.listeners.ViewFinder

abstract class BaseFragment : Fragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Set in onAttach; null before attachment.
     */
    var hostActivity: Activity? = null
    /**
     * Set in onCreateView; null until then.
     */
    var rootView: View? = null

    /**
     * Looked up through FragmentViewIds; when it is null, onActivityCreated skips the m_2.K call.
     */
    protected val toolbar: Toolbar? by PropertyDelegate(ViewFinder(FragmentViewIds))

    open fun afterActivityCreated() {

    }

    /**
     * The toolbar call runs before afterActivityCreated, so the subclass hook runs after it.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CrashReporter.getInstance().log(javaClass.simpleName + " onActivityCreated")
        toolbar?.let { m_2.K(it) }
        afterActivityCreated()
    }


    abstract fun getLayoutId(): Int

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashReporter.getInstance().log(javaClass.simpleName + " onCreate")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CrashReporter.getInstance().log(javaClass.simpleName + " onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        CrashReporter.getInstance().log(javaClass.simpleName + " onDestroy")
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Consumes every menu item click by returning true; it is final.
     */
    final override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }

    final override fun onPause() {
        super.onPause()
        CrashReporter.getInstance().log(javaClass.simpleName + " onPause")
    }

    final override fun onResume() {
        super.onResume()
        CrashReporter.getInstance().log(javaClass.simpleName + " onResume")
    }




    final override fun onStop() {
        super.onStop()
        CrashReporter.getInstance().log(javaClass.simpleName + " onStop")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stores the activity passed in so subclasses can reach it through hostActivity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hostActivity = activity
    }
}
