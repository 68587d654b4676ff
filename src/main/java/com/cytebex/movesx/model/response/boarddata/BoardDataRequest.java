/*
 * Wraps a list of BoardDataModel entries under days, forming the request that loadBoardData hands
 * to the API manager.
 */
package com.cytebex.movesx.model.response.boarddata;

import java.util.List;

/**
 * 看板数据请求模型
 */
public class BoardDataRequest {
    /**
     * Null until setDays is called.
     */
    private List<BoardDataModel> days;

    public List<BoardDataModel> getDays() {
        return days;
    }

    public void setDays(List<BoardDataModel> days) {
        this.days = days;
    }
}
