/*
 * Declares the model side of the foot-point feature: four network operations, each asynchronous
 * and returning nothing, with results reported later through the ApiRequestCallback passed in.
 * FootPointModel is the implementation shown.
 */
package com.cytebex.movesx.model.footpoint;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

public interface FootPointContract {

    interface Model {
        void fastLogin(String deviceId, String language, String timeZone,
                       ApiRequestCallback<FaseLoginResponse> callback);

        void loadBoardData(BoardDataRequest request,
                           ApiRequestCallback<BoardDataResponse> callback);

        /**
         * points travels as raw text here; FootPointModel wraps it into a multipart file part
         * before sending.
         */
        void uploadPointData(String points,
                             ApiRequestCallback<UploadPointResponse> callback);

        void getStoryLine(String date, ApiRequestCallback<StoryLineResponse> callback);
    }
}
