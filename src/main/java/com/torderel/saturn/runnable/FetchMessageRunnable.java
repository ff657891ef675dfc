/*
 * Fetches one page of messages. pageNo and pageSize are sent as a map to getMessages, the reply is
 * checked like the other fetches, and the MessageRep list is converted through
 * Message.setFromService. Unlike the home fetch, onSuccess also passes a null list to onList.
 * onFinished notifies the callback, so callers can stop a loading state after either success or
 * error.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.MessageListRep;
import com.torderel.saturn.io.model.MessageRep;
import com.torderel.saturn.message.Message;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class FetchMessageRunnable extends BaseRunnable<List<Message>> {

    /**
     * All three fields are set once in the constructor, so each instance fetches exactly one page.
     */
    private final MessageCallback mCallback;
    private final int pageNo;
    private final int pageSize;

    public FetchMessageRunnable(MessageCallback callback, int pageNo, int pageSize) {
        mCallback = callback;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public List<Message> doBackgroundCall() throws IOException, HttpException {
        Call call;
        // The map holds exactly two keys; for example pageNo 2 and pageSize 20 become {pageNo=2,
        // pageSize=20}.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        call = configHandler().getMessages(params);
        ResponseModel<MessageListRep> result = (ResponseModel<MessageListRep>) call.execute().body();
        if (result == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }
        if (!result.isSuccess()) {
            throw new HttpException(BaseException.Kind.BUSINESS, result.errorCode, result.errorDesc);
        }
        MessageListRep messageRep = result.getResult();
        if (messageRep == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", result.errorDesc);
        }
        // A null or empty message list on this page returns null, and onList receives that null.
        List<MessageRep> list = messageRep.getMsgList();
        if (list != null && !list.isEmpty()) {
            return Message.setFromService(list);
        }
        return null;
    }

    @Override
    public void onSuccess(List<Message> result) {
        // Forwards even a null list, so implementations of onList must handle null.
        if (mCallback != null) {
            mCallback.onList(result);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (mCallback != null) {
            mCallback.onError(e.getCode(), e.getMessage());
        }
    }

    /**
     * Replaces the inherited hook and notifies the callback.
     */
    @Override
    public void onFinished() {
        if (mCallback != null) {
            mCallback.onFinished();
        }
    }

    public interface MessageCallback {
        public void onList(List<Message> result);

        public void onError(String code, String message);

        public void onFinished();
    }
}
