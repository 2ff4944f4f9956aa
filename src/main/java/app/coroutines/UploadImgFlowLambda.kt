/*
 * Wraps the file at path as one multipart form part and uploads it, ignoring the Boolean argument.
 */
package app.coroutines

import androidx.activity.m_2.x
import app.api.ApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImgFlowLambda(
    val path: String
) : suspend (ApiService, Boolean) -> Any? {
    override suspend operator fun invoke(api: ApiService, flag: Boolean): Any? {
        val file = File(path)
        // The file is only read when OkHttp writes the request, so a missing path fails during the
        // upload call, not here.
        val requestImgFile = file.asRequestBody(x("WXUmdCRwDXImLzFvQW0UZAt0YQ==", "yP4JMlj9").toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(x("MGktZQ==", "QMgYtlbO"), file.name, requestImgFile)
        return api.uploadImage(body)
    }
}
