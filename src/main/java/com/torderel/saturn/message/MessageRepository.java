/*
 * Loads message pages through a process-wide singleton. getMessage starts a MessageListTask on the
 * background executor, and the task reports back through this class's Callback methods, which
 * forward each result to the stored LoadMessagesCallback.
 */
package com.torderel.saturn.message;

import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.request.MessageListTask;

import java.util.List;

/**
 * 消息相关数据获取
 */

public class MessageRepository implements MessageListTask.Callback {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile MessageRepository instance;
    private final BackgroundExecutor mExecutor = SaturnBackgroundExecutor.getInstance();
    private MessageViewModel.LoadMessagesCallback mCallback;

    public static MessageRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository();
                }
            }
        }
        return instance;
    }

    public void getMessage(MessageViewModel.LoadMessagesCallback callback, int pageNo, int pageSize) {
        // Only one callback is held, so each call replaces the previous one and later results go
        // to the most recent caller.
        mCallback = callback;
        MessageListTask task = new MessageListTask(this, pageNo, pageSize);
        mExecutor.execute(task);
    }

    @Override
    public void onList(List<Message> list) {
        if (mCallback != null) {
            mCallback.onMessagesLoaded(list);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (mCallback != null) {
            mCallback.onDataNotAvailable(code, msg);
        }
    }

    @Override
    public void onFinished() {
        if (mCallback != null) {
            mCallback.onFinished();
        }
    }
}
