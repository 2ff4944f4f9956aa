/*
 * Wraps the file at filePath into a request part and returns the result of api.uploadPart.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.ApiService
import java.io.File
import sf.t_2
import sf.u_2
import sf.x_2

class UploadImgFlow(val filePath: String) {
    suspend operator fun invoke(api: ApiService, load: Boolean): Any? {
        val file = File(filePath)
        val requestFile =
            x_2(
                file,
                t_2.b(
                    m_2.x(
                        "O3UtdAFwBXIMLzNvK21gZC90YQ==",
                        "i2WZLQoA"
                    )
                )
            )
        // file.name, the last segment of filePath, is passed as the part's file name.
        val img =
            u_2.c_2.b(
                m_2.x(
                    "P2khZQ==",
                    "bcMvh0uC"
                ), file.name, requestFile
            )
        return api.uploadPart(img)
    }
}
