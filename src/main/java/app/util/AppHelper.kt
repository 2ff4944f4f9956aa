/*
 * Collects static helpers for app metadata, permission-guide state, resource lookup, lifecycle
 * coroutine scopes and paging load-state decisions. The class's instances also adapt values for
 * several callback interfaces. Only the instant-app check keeps state here, caching its answer in
 * two companion fields under the companion's lock, keyed by application context. The colour lookup
 * shares its cache and lock with ResourceCache. The lifecycle helper installs one scope per
 * lifecycle through compare-and-set.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.activity.m_2
import androidx.appcompat.widget.WithHint
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.o_2
import kotlinx.coroutines.SupervisorJob
import androidx.paging.LoadType
import androidx.paging.o2_2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.zzbkm
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj
import com.google.gson.internal.k_2

import compat.ContextCompat
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.FlowSource
import dispatch.MainDispatcher
import flow.FlowWrapper
import java.util.TreeMap
import logging.DebugLog
import measurement.ValueRegistry
import measurement.ValueSource
import permissionguide.GuidePrefs
import permissionguide2.PermissionGuideManager
import platform.VersionCheck
import res.ColorStateListInflater
import res.ResourceCache
import rpc.RpcClient
import tasks.Task
import tasks.TaskContinuation
import tasks.Tasks

@SuppressLint("RestrictedApi")
internal class AppHelper : k_2, ValueSource, TaskContinuation, zzcav {


    companion object {
        /**
         * Application context whose instant-app answer is cached; it is compared by identity, not
         * by equals.
         */
        @JvmField
        var appContext: Context? = null
        /**
         * Cached instant-app answer; null means no valid answer is cached.
         */
        @JvmField
        var instantAppResult: Boolean? = null

        @JvmField
        val primary = AppHelper()
        @JvmField
        val secondary = AppHelper()
        @JvmField
        val tertiary = AppHelper()

        /**
         * Uses the application context's PackageManager when there is one, falling back to the
         * wrapper's own. An unknown package is swallowed and yields null, as does a missing
         * versionName.
         */
        @JvmStatic
        fun getVersionName(context: ContextWrapper): String? {
            val packageName = context.packageName
            val packageManager: PackageManager = context.applicationContext?.packageManager ?: context.packageManager
            var info: PackageInfo? = null
            try {
                info = packageManager.getPackageInfo(packageName, 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            return info?.versionName
        }
        /**
         * Synchronized so the two cache fields are read and written as a pair. A hit needs the
         * very same application context and a non-null result. Otherwise it recomputes:
         * PackageManager.isInstantApp on O and later, a class-loading probe before that.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val contextAppContext = context.applicationContext
            // 同一个应用上下文时直接返回缓存结果
            if (appContext != null && instantAppResult != null && appContext === contextAppContext) {
                return instantAppResult!!
            }

            // Clearing first keeps a stale answer from being served if the lookup throws anything
            // other than ClassNotFoundException, because a hit requires a non-null result.
            instantAppResult = null
            if (VersionCheck.isAtLeastO()) {
                instantAppResult = contextAppContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppResult = true
                } catch (e: ClassNotFoundException) {
                    instantAppResult = false
                }
            }
            // Set after the result, so a cache hit always has an answer computed for this context.
            appContext = contextAppContext
            return instantAppResult!!
        }
        /**
         * Appends the short class name, '{' and the hex identity hash, or "null"; no closing brace
         * is written here.
         */
        @JvmStatic
        fun appendObjectSummary(sb: StringBuilder, ref: Any?) {
            if (ref == null) {
                sb.append("null")
            } else {
                var name: String = ref.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the binary name is cut after its
                // last dot: "a.b.Outer$1" becomes "Outer$1". A name with no dot is kept whole.
                if (name.length <= 0) {
                    name = ref.javaClass.name
                    val end = name.lastIndexOf('.')
                    if (end > 0) {
                        name = name.substring(end + 1)
                    }
                }
                sb.append(name)
                sb.append('{')
                // The identity hash ignores any overridden hashCode.
                sb.append(Integer.toHexString(System.identityHashCode(ref)))
            }
        }
        @JvmStatic
        fun toApiException(status: Status): ApiException {
            // 带有可处理的 PendingIntent 时返回可解决的异常
            return if (status.d != null) {
                ResolvableApiException(status)
            } else ApiException(status)
        }
        /**
         * Starts as granted. If there is a protect intent whose action equals the one compared
         * against, only the manager's grant counts; any other action also accepts the stored
         * protectAppAllowed flag. If the result is still true and an auto-start intent exists,
         * autoStartAllowed decides. Example: other action, manager false, protect flag true gives
         * true; then an auto-start intent with its flag false gives false.
         */
        @JvmStatic
        fun isPermissionGranted(): Boolean {
            val autoStartIntent = PermissionGuideManager.getInstance().autoStartIntent
            // Auto-start counts only when both the wrapper and its intent are non-null.
            val hasAutoStartPermissionFun = autoStartIntent != null && autoStartIntent.intent != null
            val manager = PermissionGuideManager.getInstance()
            var hasPermissionGranted = true
            if (manager.hasProtectIntent()) {
                val intent = manager.protectIntent.intent
                DebugLog.log(m_2.x("", "") + intent.action + m_2.x("", ""))
                // 方案1 指定适配 action
                if (intent.action == m_2.x("", ""))
                    hasPermissionGranted = manager.isProtectGranted()
                // 方案2 兼容不传 action 使用
                else
                    hasPermissionGranted = manager.isProtectGranted() || GuidePrefs.protectAppAllowed
            }
            if (hasPermissionGranted) {

                // 存在自启动设置时，还需要用户已开启自启动
                if (hasAutoStartPermissionFun) {
                    hasPermissionGranted = GuidePrefs.autoStartAllowed
                }
            }
            return hasPermissionGranted
        }
        /**
         * Defaults to required. A protect intent stays pending when its action differs or the
         * manager reports no grant; unlike isPermissionGranted, the stored protect flag is not
         * consulted. With nothing pending, the result becomes false only if there is no auto-start
         * intent and the guide was shown. An auto-start intent keeps it true whatever
         * autoStartAllowed holds.
         */
        @JvmStatic
        fun isPermissionRequired(): Boolean {
            val manager = PermissionGuideManager.getInstance()
            var required = true
            val protectPending: Boolean
            if (manager.hasProtectIntent()) {
                val current = PermissionGuideManager.getInstance()
                val actionMatches = current.hasProtectIntent() &&
                        current.protectIntent.intent.action == m_2.x("", "")
                protectPending = !actionMatches || !manager.isProtectGranted()
            } else {
                protectPending = false
            }
            if (!protectPending) {
                // 没有自启动设置且已引导过时不再需要
                val autoStartIntent = manager.autoStartIntent
                if (!(autoStartIntent != null && autoStartIntent.intent != null) && GuidePrefs.hasShownGuide()) {
                    required = false
                }
            }
            return required
        }
        /**
         * Null gives false, and so does any non-content URI such as a file URI. A content URI
         * passes only with the MediaStore authority.
         */
        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null
                    && ContentResolver.SCHEME_CONTENT == uri.scheme
                    && MediaStore.AUTHORITY == uri.authority
        }

        /**
         * Fills an empty hint from the nearest WithHint ancestor, so a hint the editor already set
         * is never overwritten. Nothing happens without an input connection. The walk stops at the
         * first non-View parent and returns at the first match, even if that hint is null.
         */
        @JvmStatic
        fun applyHintText(v: View, editorInfo: EditorInfo, ic: InputConnection?) {
            if (ic != null && editorInfo.hintText == null) {
                var parent = v.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        editorInfo.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return e1_2.d().f(context, resId)
        }
        /**
         * Checks a cache keyed by Resources and theme first, then resolves the id. Plain colour
         * values, and XML that fails to inflate, go to the platform lookup. Only a successfully
         * inflated XML list is added to the cache.
         */
        @JvmStatic
        fun getColorStateList(context: Context, id: Int): ColorStateList? {
            // 读取静态字段以触发 ContextCompat 的类初始化
            val lock = ContextCompat.lock
            val resources = context.resources
            val theme = context.theme
            val key = ResourceCache.CacheKey(resources, theme)
            var result: ColorStateList? = null
            var inflated: ColorStateList? = null
            // The lock covers only the cache read and eviction; inflation runs outside it.
            synchronized(ResourceCache.cacheLock) {
                val entries = ResourceCache.colorStateListCache.get(key)
                if (entries != null && entries.size() > 0) {
                    val entry = entries.get(id)
                    if (entry != null) {
                        // An entry is reused only when the configuration is equal and the theme
                        // hash matches, with 0 standing for no theme. Otherwise it is evicted so a
                        // fresh one can be added.
                        if (entry.configuration == resources.configuration
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            result = entry.value
                        } else {
                            entries.remove(id)
                        }
                    }
                }
            }
            if (result == null) {
                val typedValueHolder = ResourceCache.threadTypedValue
                // Each thread reuses its own TypedValue, created on first use.
                var value = typedValueHolder.get()
                if (value == null) {
                    value = TypedValue()
                    typedValueHolder.set(value)
                }
                // resolveRefs true follows references to the final value; an unknown id throws
                // Resources.NotFoundException.
                resources.getValue(id, value, true)
                val type = value.type
                // 纯颜色值不经过 XML 解析
                if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                    val xml = resources.getXml(id)
                    try {
                        inflated = ColorStateListInflater.createFromXml(resources, xml, theme)
                    } catch (e: Exception) {
                        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                    }
                }
                val list = inflated
                if (list != null) {
                    ResourceCache.addColorStateList(key, id, list, theme)
                    result = list
                } else {
                    result = ResourceCache.Platform.getColorStateList(resources, id, theme)
                }
            }
            return result
        }
        /**
         * Lock-free get-or-create. A new scope gets a SupervisorJob, so one failing child doesn't
         * cancel its siblings, and the immediate main dispatcher. If compareAndSet loses to
         * another thread, the new scope is dropped unstarted, and the loop re-reads and returns
         * the winner's.
         */
        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.lifecycle
            while (true) {
                val existing: LifecycleCoroutineScopeImpl? = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val job = SupervisorJob()
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    job.plus(MainDispatcher.instance.immediate())
                )
                if (lifecycle.a_5.compareAndSet(null, newScope)) {
                    val launchDispatcher = CoroutineDispatchers.defaultDispatcher
                    // Only the scope that won the slot launches the o_2 coroutine, so it starts
                    // once per installed scope.
                    CoroutineLauncher.launch(newScope, MainDispatcher.instance.immediate(), null, o_2(newScope, null), 2)
                    return newScope
                }
            }
        }

        @JvmStatic
        fun <T> wrapFlow(block: FlowSource<T>): FlowWrapper<T>
            = FlowWrapper(block)
        /**
         * The cases are checked in order. No previous state updates, and so does a change from b_2
         * to a_2; the reverse change never does. Otherwise an update needs c or d to differ or
         * a(type) to fall. Example: same c and d, with a(type) at 3 before and 2 now, gives true;
         * 4 now gives false.
         */
        @JvmStatic
        fun shouldUpdateLoadState(
            newState: o2_2,
            prevState: o2_2?,
            type: LoadType
        ): Boolean = when {
            // 没有先前的值，或先前是 b_2 而新的是 a_2 时更新
            prevState == null || (prevState is o2_2.b_2 && newState is o2_2.a_2) -> true
            newState is o2_2.b_2 && prevState is o2_2.a_2 -> false
            // 其余情况在值发生变化时更新
            else -> newState.c != prevState.c || newState.d != prevState.d || prevState.a(type) > newState.a(type)
        }
    }

    /**
     * A non-null result that is not a Bundle makes the cast throw. A bundle with the
     * "google.messenger" key becomes a null result; any other bundle, or null, passes through to
     * Tasks.forResult.
     */
    override fun then(t: Any?): Task {
        val bundle = t as Bundle?
        val h = RpcClient.requestCounter

        return if (bundle != null && bundle.containsKey("google.messenger")) {
            // 带有 Messenger 键的结果以 null 返回
            Tasks.forResult(null)
        } else Tasks.forResult(bundle)
    }

    /**
     * Returns a new empty TreeMap on each call; with no comparator, its keys need a natural
     * ordering.
     */
    override fun i(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * A null or non-IBinder argument makes the cast throw before zzbkm.zzb runs.
     */
    override fun zza(o: Any?): Any? {
        return zzbkm.zzb(o as IBinder)
    }

    /**
     * The result comes from zzoj.zzr() on each call.
     */
    override fun value(): Any? {
        val entries = ValueRegistry.entries
        return zzoj.zzr()
    }
}
