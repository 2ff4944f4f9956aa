package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.Fragment
import logging.CrashReporter

open class LoggingFragment : Fragment() {

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))
    }

    final override fun onPause() {
        super.onPause()
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))

    }

    override fun onResume() {
        super.onResume()
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        CrashReporter.getInstance().log(this.javaClass.simpleName + m_2.x("", ""))
    }

}
