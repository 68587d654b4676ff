package com.cytebex.movesx.helper.footpoint;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

/**
 * Results of these network operations arrive through ApiRequestCallback, not return values.
 */
public interface FootPointHelperContract {
    interface Helper{
        /**
         * token, deviceId and account are passed through unchanged to the model's login call.
         */
        void fastLogon(String token, String deviceId,String account,
                       ApiRequestCallback<FaseLoginResponse> requestCallback);

        void getStoryLine(String uid, ApiRequestCallback<StoryLineResponse> requestCallback);

        void loadBoardData(BoardDataRequest request, ApiRequestCallback<BoardDataResponse> requestCallback);

        void uploadPointData(String uId,
                             ApiRequestCallback<UploadPointResponse> requestCallback);
    }
}
