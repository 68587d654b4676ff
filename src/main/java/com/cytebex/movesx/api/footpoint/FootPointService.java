/*
 * Retrofit interface declaring four endpoints. Their paths are relative to the manager's base URL,
 * and each method returns a Call that the caller must still execute or enqueue.
 */
package com.cytebex.movesx.api.footpoint;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.Call;

import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

import okhttp3.MultipartBody;

public interface FootPointService {

    /**
     * The body object is serialized by the Gson converter that the factory registers.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("client_data/on_board_data")
    Call<BoardDataResponse> loadBoardData(@Body BoardDataRequest body);

    @Multipart
    @POST("client_data/locations_file")
    Call<UploadPointResponse> uploadPointData(
            @Part MultipartBody.Part file);

    /**
     * POST with no body: the three values travel only as the query parameters deviceid, language
     * and time_zone.
     */
    @POST("fast_login")
    Call<FaseLoginResponse> fastLogin(
            @Query("deviceid") String deviceId,
            @Query("language") String language,
            @Query("time_zone") String timeZone);

    @GET("storylines")
    Call<StoryLineResponse> getStoryLine(
            @Query("date") String date);
}
