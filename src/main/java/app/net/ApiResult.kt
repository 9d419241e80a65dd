/*
 * Result of a trends request: videos, an HTTP status, or empty.
 */
package app.net

import tv.renlera.replay.trends.data.model.TrendItem

sealed class ApiResult {
    class Success(val videos: List<TrendItem>) : ApiResult()
    class HttpError(val statusCode: Int) : ApiResult()
    object Empty : ApiResult()
}
