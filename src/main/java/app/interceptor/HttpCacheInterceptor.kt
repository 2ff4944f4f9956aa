/*
 * Rewrites outgoing request bodies and answers requests either from a database cache or from the
 * network, keyed by values read from the request body. intercept URL-decodes the body, splits it
 * into key/value pairs to get a cache key and a cache switch, and replaces the body with a JSON
 * wrapper that holds the params passed through n0_2.d. It then serves the first stored HttpCache
 * row for that key or calls chain.proceed. Successful JSON replies are rewritten by
 * withCacheFlags, and replies whose status field is 200 are saved back under the key. Every call
 * ends by recording the URL with the final status code via LatLngParser.save.
 */
package app.interceptor

import android.app.Application
import android.content.Context
import androidx.activity.m_2
import dagger.hilt.android.EntryPointAccessors
import androidx.navigation.n0_2
import app.dao.AppRepository
import app.location.LogUtils
import logging.DebugLog
import app.util.LatLngParser
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import fenrato.locationtracker.gpstracker.familylocator.model.HttpCache
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

class HttpCacheInterceptor(appContext: Application) : Interceptor {

    val appContext: Context = appContext

    /**
     * Hilt entry point that lets the interceptor, which receives only an Application, pull the
     * singleton AppRepository and LogUtils at call time.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CacheEntryPoint {
        fun cacheRepository(): AppRepository
        fun getLogger(): LogUtils
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The logger is resolved on every call but is used only when rewriting the reply fails.
        val logger = EntryPointAccessors.fromApplication(appContext.applicationContext, CacheEntryPoint::class.java).getLogger()

        var request = chain.request()
        // These defaults mean a request without a body never triggers a cache lookup or a save.
        var shouldCache = false
        var cacheKey = ""

        // Read cache params and encode the request body
        val originalBody = request.body
        if (originalBody != null) {
            // Bodies are rewritten only when the lowercased content type differs from a fixed
            // value. A null content type also counts as different, so untyped bodies are rewritten
            // too.
            if (originalBody.contentType()?.toString()?.lowercase(Locale.US) != m_2.x("", "")) {
                val bodyBuffer = Buffer()
                originalBody.writeTo(bodyBuffer)
                val bodyString = URLDecoder.decode(bodyBuffer.readUtf8())
                // Each piece must contain the inner separator. A piece without it makes sub[1]
                // throw, and the catch then drops every param, which leaves no key and caching
                // off. With duplicate keys the last value wins.
                val parsedParams = try {
                    bodyString.split(m_2.x("", "")).associate {
                        val sub = it.split(m_2.x("", ""))
                        sub[0] to sub[1]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyMap()
                }

                // A missing key gives an empty string, which later skips both lookup and save.
                // toBoolean turns caching on only for "true" in any letter case.
                cacheKey = parsedParams[m_2.x("", "")] ?: ""
                shouldCache = parsedParams[m_2.x("", "")]?.toBoolean() ?: false

                DebugLog.log(m_2.x("", "") + bodyString)

                //encoding req body
                m_2.x("", "").toMediaTypeOrNull()?.let { mediaType ->
                    val requestJson = JSONObject().apply {
                        put(m_2.x("", ""), m_2.x("", ""))
                        put(m_2.x("", ""), m_2.x("", ""))
                    }
                    val encodedParamsKey = m_2.x("", "")
                    // Unlike the parse above, missing parts default to empty strings here, so a
                    // piece without the separator does not throw.
                    val params = bodyString.split(m_2.x("", "")).associate {
                        val param = it.split(m_2.x("", ""))
                        (param.getOrNull(0) ?: "") to (param.getOrNull(1) ?: "")
                    }
                    val paramsJson = JSONObject()
                    params.forEach { (key, value) ->
                        paramsJson.put(key, value)
                    }

                    // The params JSON text goes through n0_2.d together with the context, and the
                    // result is stored under encodedParamsKey beside the two fixed entries.
                    requestJson.put(encodedParamsKey, n0_2.d(appContext, paramsJson.toString()))
                    val modifiedRequestBody =
                        RequestBody.create(mediaType, requestJson.toString())

                    val newRequest: Request.Builder = request.newBuilder().apply {
                        // addHeader appends rather than replaces, so a header of the same name
                        // already on the request remains next to these.
                        addHeader(m_2.x("", ""), modifiedRequestBody.contentType().toString())
                        addHeader(
                            m_2.x("", ""),
                            modifiedRequestBody.contentLength().toString()
                        ) // set lenth header
                        // Keeps the original HTTP method but swaps in the JSON body.
                        method(request.method, modifiedRequestBody)
                    }

                    // Build new request
                    request = newRequest.build()
                }
            }

            // Save last request
            try {
                // Failures here are only printed, so recording the URL can never block the
                // request.
                LatLngParser.save(
                    appContext,
                    m_2.x("", ""),
                    request.url.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // cachedResponse is kept for the save decision after the reply. cache marks a reply that
        // was served from the database.
        var cachedResponse: HttpCache? = null
        var cache = false
        var cachedData = try {
            when {
                !shouldCache || cacheKey.isEmpty() -> {
                    // Default case, proceed network request
                    chain.proceed(request)
                }

                else -> {
                    // Check if have cache
                    cachedResponse = repository().database.locationDao()
                        .loadEntries(cacheKey).firstOrNull()
                    // A row whose content is null falls through to the network just like a miss. A
                    // served row becomes a synthetic HTTP/1.1 200 reply bound to the current
                    // request.
                    val responseData = cachedResponse != null
                    var responseBody: ResponseBody? = null

                    // Create and return new response from database (cached data)
                    if (responseData) {
                        val content = cachedResponse?.content
                        if (content != null) {
                            responseBody = content.toResponseBody(m_2.x("", "").toMediaTypeOrNull())
                        }
                    }
                    if (responseBody != null) {
                        cache = true
                        Response.Builder().apply {
                            this.request(request)
                            code(200)
                            protocol(Protocol.HTTP_1_1)
                            message(m_2.x("", ""))
                            body(responseBody)
                        }.build()
                    } else {
                        chain.proceed(request)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable from the lookup or from chain.proceed becomes a synthetic 500 with an
            // empty body. Because it is unsuccessful, it skips the rewrite below and is returned
            // as is.
            throwable.printStackTrace()
            val errorBody = "".toResponseBody(m_2.x("", "").toMediaTypeOrNull())
            Response.Builder().apply {
                this.request(request)
                code(500)
                protocol(Protocol.HTTP_1_1)
                message(m_2.x("", ""))
                body(errorBody)
            }.build()
        }

        // Add flag isCached to response
        if (cachedData.isSuccessful) {
            val bodyResp = cachedData.body

            if (bodyResp != null) {
                try {
                    val source = bodyResp.source()
                    // Buffers the whole body. Reading from a clone leaves the buffer unread, so
                    // the early return in the catch still hands back a readable body.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    // The fixed default charset is replaced by the charset parameter of the
                    // content type when one is present.
                    var charset = Charset.forName(m_2.x("", ""))
                    val contentType = bodyResp.contentType()
                    if (contentType != null) {
                        charset = contentType.charset(charset)
                    }
                    val buffClone = buffer.clone()
                    val rawResponse = buffClone.readString(buffClone.size, charset)
                    // cache is true only for database hits, while isEncoded mirrors the request's
                    // switch. A network reply to a caching request therefore gets false and true.
                    val response = withCacheFlags(rawResponse, shouldCache = cache, isEncoded = shouldCache)
                    DebugLog.log(m_2.x("", "") + response)
                    var statusCode = 500
                    try {
                        // statusCode stays 500 when the text is not a JSON object. A parsed object
                        // that lacks the field gives 0. In both cases nothing is saved.
                        statusCode = JSONObject(response).optInt(m_2.x("", ""))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Save cache result
                    if (statusCode == 200) {
                        // Saves unless this was a caching request that already had non-empty
                        // stored content. For example, a hit with stored "abc" is not written
                        // again, but with the switch off and key "k", every status-200 reply
                        // overwrites row "k". The saved text is rawResponse, taken before
                        // withCacheFlags runs.
                        if (!(shouldCache && !cachedResponse?.content.isNullOrEmpty())) {
                            DebugLog.log(m_2.x("", "") + rawResponse)
                            if (cacheKey.isNotEmpty()) {
                                repository().database.locationDao()
                                    .save(HttpCache(cacheKey, rawResponse))
                            }
                        }
                    }

                    // The trimmed, flagged text replaces the body and keeps the original content
                    // type, which may be null.
                    cachedData = cachedData.newBuilder().body(
                        response.trim().toResponseBody(contentType)
                    ).build()
                } catch (e: Exception) {
                    logger.logToFile(m_2.x("", "") + e.javaClass.name + "," + e.message + "}")
                    e.printStackTrace()
                    return cachedData
                }
            } else {
                DebugLog.log(m_2.x("", ""))
            }
        }

        // Runs for every outcome, the synthetic 500 included, and stores the URL and the final
        // code joined by a colon.
        try {
            LatLngParser.save(
                appContext,
                m_2.x("", ""),
                "${request.url}:${cachedData.code}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cachedData
    }

    /**
     * Parses body as a JSON object. When a fixed field is present, its string goes through n0_2.c,
     * and the result is parsed as an object if it starts as one and as an array otherwise. That
     * value and the two flags are then stored. A body lacking the field, non-JSON input, or a
     * result that is neither an object nor an array all return body unchanged.
     */
    fun withCacheFlags(
        body: String,
        shouldCache: Boolean,
        isEncoded: Boolean
    ): String {
        try {
            val response = JSONObject(body)
            if (response.has(m_2.x("", ""))) {
                val data = response.optString(m_2.x("", ""))
                val decodedData = n0_2.c(appContext, data)
                if (JSONTokener(decodedData).nextValue() is JSONObject) {
                    response.put(m_2.x("", ""), JSONObject(decodedData))
                } else {
                    response.put(m_2.x("", ""), JSONArray(decodedData))
                }
                response.put(m_2.x("", ""), shouldCache)
                response.put(m_2.x("", ""), isEncoded)
                return response.toString()
            }
        } catch (e: Exception) {
            // the body is returned unchanged when it can't be rewritten
        }
        return body
    }

    /**
     * Resolved from the Hilt graph on every call rather than held in a field.
     */
    fun repository(): AppRepository =
        EntryPointAccessors.fromApplication(appContext.applicationContext, CacheEntryPoint::class.java).cacheRepository()
}
