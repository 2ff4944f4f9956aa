package app.location

import android.util.Log
import androidx.activity.m_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FirestoreLoader {
    suspend fun fetchDocuments(deviceName: String?): List<LocationData> {
        return deviceName?.let { name ->
            suspendCoroutine { continuation ->
                val firestore = FirebaseFirestore.getInstance()
                val collection = firestore.collection(m_2.x("", ""))
                val query = collection.document(name)
                    .collection(m_2.x("", ""))

                query.get(Source.DEFAULT)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.e(m_2.x("", ""), m_2.x("", "") + task.result.documents.size)
                            val documents = task.result.documents
                            continuation.resume(documents.mapNotNull { doc ->
                                doc.data?.let { data ->
                                    val address = data.get(m_2.x("", "")) as String
                                    val fullAddress = data.get(m_2.x("", "")) as String
                                    val lat = data.get(m_2.x("", "")) as Double
                                    val lng = data.get(m_2.x("", "")) as Double
                                    val time = data.get(m_2.x("", "")) as Long
                                    LocationData(address, fullAddress, lat, lng, time)
                                }
                            }.sortedWith(TimestampComparator()))
                        } else {
                            continuation.resume(emptyList())
                        }
                    }
                    .addOnFailureListener {
                        Log.e(m_2.x("", ""), m_2.x("", ""))
                    }
            }
        } ?: emptyList()
    }
}
