/*
 * Defines the helper interface for the login, story line, board data and point upload requests.
 * Every method returns void and passes its result to the typed ApiRequestCallback.
 */
package com.cytebex.movesx.helper.footpoint;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

public interface FootPointHelperContract {
    interface Helper{
        /**
         * deviceId, language and timeZone are passed through unchanged to the model's login call.
         */
        void fastLogon(String deviceId, String language, String timeZone,
                       ApiRequestCallback<FaseLoginResponse> requestCallback);

        void getStoryLine(String date, ApiRequestCallback<StoryLineResponse> requestCallback);

        void loadBoardData(BoardDataRequest request, ApiRequestCallback<BoardDataResponse> requestCallback);

        /**
         * points is one String that is passed through as given, so any encoding of the point list
         * must happen before this call.
         */
        void uploadPointData(String points,
                             ApiRequestCallback<UploadPointResponse> requestCallback);
    }
}
