/*
 * Fetches ad topics from the Android TopicsManager and maps them into a TopicsResult. getTopics
 * builds a request through toRequest, suspends until the manager's callback resumes the
 * continuation, then converts the response with toTopicsResult. Both conversions are open, so
 * subclasses can replace them.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsHelper(val manager: TopicsManager) {

    private suspend fun fetchTopics(helper: TopicsHelper, source: TopicsRequestSource): TopicsResult {
        val request = helper.toRequest(source)
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            helper.manager.getTopics(
                request,
                Runnable::run,
                ContinuationResumeCallback(continuation)
            )
        }
        return helper.toTopicsResult(response)
    }

    open fun toRequest(source: TopicsRequestSource): GetTopicsRequest =
        TopicsRequestBuilder.buildRequest(source)

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        // Each topic keeps only its id, taxonomy version and model version; the second argument is
        // always EmptyTopicList.
        return TopicsResult(response.topics.map {
            TopicInfo(
                topicId = it.topicId,
                taxonomyVersion = it.taxonomyVersion,
                modelVersion = it.modelVersion
            )
        }, EmptyTopicList)
    }

    open suspend fun getTopics(source: TopicsRequestSource): TopicsResult = fetchTopics(this, source)
}
