package com.zaldelix.volc.baiduai;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths are relative, so the Retrofit base URL must end with a slash. Form endpoints take maps
 * such as AnimeRequest.toMap(), and the face endpoints send their request objects as a body
 * through the configured converter. Every call except fetchToken passes the token in the
 * access_token query parameter.
 */
public interface ImageApi {

    /**
     * 动漫化图像处理接口
     *
     * @param params      请求参数
     * @param accessToken 百度 AI 的访问令牌
     * @return 图像处理响应结果
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/selfie_anime")
    Call<ImageResponse> selfieAnime(
            @FieldMap Map<String, Object> params,
            @Query("access_token") String accessToken
    );

    /**
     * 获取access_token
     *
     * @param params 请求参数
     * @return AccessToken
     */
    @GET("oauth/2.0/token")
    Call<AccessToken> fetchToken(
            @QueryMap Map<String, String> params
    );

    /**
     * 人像前景抠图接口
     *
     * @param params      请求参数，如 image、type 等
     * @param accessToken 百度 AI 的访问令牌
     * @return 图像处理响应结果
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/body_seg")
    Call<ImageResponse> bodySegment(
            @FieldMap Map<String, Object> params,
            @Query("access_token") String accessToken
    );

    /**
     * 人脸属性编辑接口
     *
     * @param request     请求体，包含图像、face_location、action_type、target 等字段
     * @param accessToken 百度 AI 的访问令牌
     * @return 编辑结果
     */
    @POST("rest/2.0/face/v1/editattr")
    Call<ImageResponse> editAttribute(
            @Body FaceEditRequest request,
            @Query("access_token") String accessToken
    );

    /**
     * 人脸融合接口
     *
     * @param request     请求体，包含模板图和目标图的 base64 数据及其他融合参数
     * @param accessToken 百度 AI 的访问令牌
     * @return 融合结果
     */
    @POST("rest/2.0/face/v1/merge")
    Call<ImageResponse> mergeFace(
            @Body FaceMergeRequest request,
            @Query("access_token") String accessToken
    );
}
