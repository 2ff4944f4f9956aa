package fragmentcontext

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

/** Whether the fragment keeps its context wrapper after detach: Hilt's get-context fix flag. */
object FragmentContextChecker {
    @JvmStatic
    fun hasWrappedContext(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
