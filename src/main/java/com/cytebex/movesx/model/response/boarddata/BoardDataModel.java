package com.cytebex.movesx.model.response.boarddata;

/**
 * One day of board data; date is yyyyMMdd.
 */
public class BoardDataModel {
    private String date;
    private BoardDataItemModel data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setData(BoardDataItemModel data) {
        this.data = data;
    }
}
