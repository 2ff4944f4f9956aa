package app.coroutines

import app.api.ApiService

class BeLocatedFindUserFlow(
    private val userId: String
) {
    suspend fun run(api: ApiService) = api.queryUser(userId)
}
