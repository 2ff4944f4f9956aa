package callbacks

import adapters.GuideAdPagerAdapter

/** Lazy adapter of a screen of the other version, chosen by [kind]; 5: the guide-ad pager's. */
class AdapterInitializers(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> GuideAdPagerAdapter()
        else -> Unit
    }
}
