package com.cytebex.movesx.model.response.boarddata;

/**
 * The step count of one day; date is yyyyMMdd.
 */
public class BoardDataItemModel {
    private String date;
    private int numberOfSteps;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumberOfSteps(int numberOfSteps) {
        this.numberOfSteps = numberOfSteps;
    }
}
