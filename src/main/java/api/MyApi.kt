package api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's REST API (base URL from SecretEndpoint). Only the feedback form uses it.
 */
interface MyApi {

    /** Sends one feedback message; the caller reads only whether the status was 2xx. */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun sendFeedback(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("feedback") feedback: String
    ): Response<Unit>
}
