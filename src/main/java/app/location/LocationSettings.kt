package app.location

import androidx.activity.m_2
import androidx.datastore.kotpref.n_2
import app.prefstore.IntPref
import app.prefstore.getValue
import app.prefstore.setValue

object LocationSettings : n_2() {
    init {
        m_2.x("", "")
        c(m_2.x("", ""))
        c(m_2.x("", ""))
        c(m_2.x("", ""))
    }

    override fun b(): String = m_2.x("", "")

    private val countPref = IntPref(
        defaultValue = 0,
        key = m_2.x("", ""),
        synchronous = false
    )

    var count: Int by countPref

}
