// Stand-in for the class behind the location list's injected appConfig (not in the sources); its `a` is touched once a day and does nothing here.
package androidx.appcompat.app

class s_2 {
    val a: Unit get() = Unit
}
