/*
 * Exception that carries the reply's nullable code along with its message text.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.base

class ApiException(val code: Int?,private val msg: String): Exception(msg){
}
