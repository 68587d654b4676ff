/*
 * Plain holder for two public top-bar flags: loading indicator and GPS error.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.bean;

public class TopBarStatus {

    /**
     * 显示加载数据
     */
    public boolean isShowLoading;

    /**
     * 是否显示GPS不可用
     */
    public boolean isShowGPSError;
}
