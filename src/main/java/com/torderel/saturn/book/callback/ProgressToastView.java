package com.torderel.saturn.book.callback;

import android.app.ProgressDialog;

/**
 * 需要显示进度或吐司的Ui接口
 */
public interface ProgressToastView<T> {
    /**
     * 提示消息
     *
     * @param message 消息内容
     */
    void displayToast(String message);

    /**
     * 提醒消息
     *
     * @param resId 资源文件中的文字ID
     */
    void displayToast(int resId);

    /**
     * 显示进度圈
     *
     * @param message 消息内容
     */
    ProgressDialog showProgressDialog(String message);

    /**
     * 取消显示进度圈
     */
    void dismissProgressDialog();
}
