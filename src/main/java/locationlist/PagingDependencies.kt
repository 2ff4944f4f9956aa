/*
 * Holds the API service that the location paging source loads pages from.
 */
package locationlist

import app.api.ApiService

class PagingDependencies(val api: ApiService)
