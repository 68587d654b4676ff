/*
 * Adapts FootPointModel to the FootPointHelperContract.Helper interface. Each method passes its
 * arguments and callback unchanged to the model method with the same purpose and returns nothing
 * itself. Responses reach the caller only through the ApiRequestCallback. The helper keeps no
 * state beyond the model given at construction, so several helpers over the same model behave
 * alike.
 */
package com.cytebex.movesx.helper.footpoint;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.model.footpoint.FootPointModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

public class FootPointHelper implements FootPointHelperContract.Helper {

    private FootPointModel footPointModel;

    public FootPointHelper(FootPointModel footPointModel){
        this.footPointModel = footPointModel;
    }

    @Override
    public void fastLogon(String deviceId, String language, String timeZone,
                          ApiRequestCallback<FaseLoginResponse> requestCallback) {
        // fastLogon maps onto the model's fastLogin, and the callback receives a
        // FaseLoginResponse.
        footPointModel.fastLogin(deviceId, language, timeZone, requestCallback);
    }

    @Override
    public void getStoryLine(String date, ApiRequestCallback<StoryLineResponse> requestCallback) {
        footPointModel.getStoryLine(date, requestCallback);
    }

    @Override
    public void loadBoardData(BoardDataRequest request, ApiRequestCallback<BoardDataResponse> requestCallback) {
        footPointModel.loadBoardData(request, requestCallback);
    }

    @Override
    public void uploadPointData(String points, ApiRequestCallback<UploadPointResponse> requestCallback) {
        footPointModel.uploadPointData(points, requestCallback);
    }
}
