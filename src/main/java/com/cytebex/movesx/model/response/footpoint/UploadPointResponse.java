/*
 * Response type that adds a single UploadPointModel, named locations, to whatever BaseResponse
 * already carries; it is one object, not a list.
 */
package com.cytebex.movesx.model.response.footpoint;

import com.cytebex.movesx.model.response.BaseResponse;

public class UploadPointResponse extends BaseResponse {
    private UploadPointModel locations;

    public UploadPointModel getLocations() {
        return locations;
    }

    public void setLocations(UploadPointModel locations) {
        this.locations = locations;
    }
}
