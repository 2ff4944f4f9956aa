package app.coroutines

import androidx.activity.m_2.x
import app.api.ApiService
import java.io.File
import sf.t_2
import sf.u_2
import sf.x_2

class UploadImgFlowLambda(
    val path: String
) : suspend (ApiService, Boolean) -> Any? {
    override suspend operator fun invoke(api: ApiService, flag: Boolean): Any? {
        val file = File(path)
        val requestImgFile = x_2(
            file,
            t_2.a_2.b(x("WXUmdCRwDXImLzFvQW0UZAt0YQ==", "yP4JMlj9"))
        )
        // The multipart part uses the local file's own name as its filename.
        val body = u_2.c_2.a_2.b(x("MGktZQ==", "QMgYtlbO"), file.name, requestImgFile)
        return api.uploadImage(body)
    }
}
