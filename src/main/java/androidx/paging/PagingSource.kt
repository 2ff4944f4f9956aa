/*
 * Defines what a paged data source provides. Callers pass LoadParams carrying a key and requested
 * size, and get back a LoadResult: either a Page of items with neighbouring keys and item counts,
 * or an Error wrapping the failure. Invalidation callbacks are held in a shared list. Jump support
 * is off unless a subclass overrides it, and getRefreshKey lets a subclass choose a key from a
 * PagingState.
 */
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {
    /**
     * Each registered callback is a no-argument function, and the list's lambda runs it by calling
     * invoke on it.
     */
    val invalidateCallbacks = androidx.paging.InvalidateCallbackList<kotlin.jvm.functions.Function0<kotlin.Unit>>({ it.invoke() })

    /**
     * Without an override, every source reports false here.
     */
    open fun getJumpSupported(): Boolean {
        return false
    }

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    public abstract suspend fun load(params: androidx.paging.PagingSource.LoadParams<Key>): androidx.paging.PagingSource.LoadResult<Key, Value>

    /**
     * Only requestedLoadSize is kept by this base class. Prepend and Append require a non-null
     * key, while Refresh accepts a null one.
     */
    abstract class LoadParams<Key : Any>(requestedLoadSize: Int, enabled: Boolean) {
        val requestedLoadSize: Int = requestedLoadSize

        abstract val key: Key?

        class Prepend<Key : Any>(loadSize: Int, override val key: Key, enabled: Boolean) : LoadParams<Key>(loadSize, enabled)

        class Append<Key : Any>(loadSize: Int, override val key: Key, enabled: Boolean) : LoadParams<Key>(loadSize, enabled)

        class Refresh<Key : Any>(loadSize: Int, override val key: Key?, enabled: Boolean) : LoadParams<Key>(loadSize, enabled)
    }

    abstract class LoadResult<Key : Any, Value : Any> {


        /**
         * Equality and hashing use only the wrapped throwable, so two errors wrapping the same
         * exception compare equal.
         */
        class Error<Key : Any, Value : Any> : androidx.paging.PagingSource.LoadResult<Key, Value> {
            val throwable: Throwable

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is androidx.paging.PagingSource.LoadResult.Error<*, *>) {
                    return false
                }

                if (throwable != other.throwable) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String {
                return "Error(throwable=$throwable)"
            }

            constructor(throwable: Exception) {
                this.throwable = throwable
            }
        }

        class Page<Key : Any, Value : Any> : androidx.paging.PagingSource.LoadResult<Key, Value> {

            /**
             * Compares data, both keys and both item counts in that order, returning false at the
             * first difference.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is androidx.paging.PagingSource.LoadResult.Page<*, *>) {
                    return false
                }

                if (data != other.data) {
                    return false
                }

                if (prevKey != other.prevKey) {
                    return false
                }

                if (nextKey != other.nextKey) {
                    return false
                }

                if (itemsBefore != other.itemsBefore) {
                    return false
                }

                if (itemsAfter != other.itemsAfter) {
                    return false
                }

                return true
            }

            /**
             * Mixes the same five fields that equals compares using the multiply-by-31 pattern,
             * with a null key adding 0.
             */
            override fun hashCode(): Int {
                var result = data.hashCode()
                result = result * 31 + if (prevKey?.hashCode() ?: 0 != null) prevKey?.hashCode() ?: 0 else 0
                result = result * 31 + if (nextKey?.hashCode() ?: 0 != null) nextKey?.hashCode() ?: 0 else 0
                result = result * 31 + itemsBefore
                result = result * 31 + itemsAfter
                return result
            }

            override fun toString(): String {
                return "Page(data=$data, prevKey=$prevKey, nextKey=$nextKey, itemsBefore=$itemsBefore, itemsAfter=$itemsAfter)"
            }

            companion object {
                init {
                    // Builds an empty page once when the class is loaded
                    Page<Any, Any>(emptyList(), null, null,
                            0, 0)
                }
            }

            val data: List<Value>

            val prevKey: Key?

            val nextKey: Key?

            val itemsBefore: Int

            val itemsAfter: Int

            constructor(data: List<Value>, prevKey: Int?, nextKey: Int?, itemsBefore: Int, itemsAfter: Int) {
                this.data = data
                this.prevKey = prevKey as Key?
                this.nextKey = nextKey as Key?
                this.itemsBefore = itemsBefore
                this.itemsAfter = itemsAfter
                // Int.MIN_VALUE is let through while any other negative count is rejected. For
                // example, itemsBefore = -1 throws, but itemsBefore = 0 or Int.MIN_VALUE passes;
                // itemsAfter follows the same rule.
                if (itemsBefore != Int.MIN_VALUE && itemsBefore < 0) {
                    throw IllegalArgumentException("itemsBefore cannot be negative")
                }

                if (itemsAfter != Int.MIN_VALUE && itemsAfter < 0) {
                    throw IllegalArgumentException("itemsAfter cannot be negative")
                }
            }


        }
    }
}
