package com.cytebex.movesx.api.footpoint;

import b.b.a_2;
import b.b.f;
import b.b.k;
import b.b.l;
import b.b.o;
import b.b.q;
import b.b.t;
import b.b_2;

import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

import okhttp3.MultipartBody;

public interface FootPointService {

    @k(a = "Content-Type: application/json;charset=utf-8")
    @o(a = "client_data/on_board_data")
    b_2<BoardDataResponse> loadBoardData(@a_2 BoardDataRequest body);

    @l
    @o(a = "client_data/locations_file")
    b_2<UploadPointResponse> uploadPointData(
            @q MultipartBody.Part file);

    @o(a = "fast_login")
    b_2<FaseLoginResponse> fastLogin(
            @t(a = "deviceid") String deviceId,
            @t(a = "language") String language,
            @t(a = "time_zone") String timeZone);

    @f(a = "storylines")
    b_2<StoryLineResponse> getStoryLine(
            @t(a = "date") String date);
}
