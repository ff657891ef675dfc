/*
 * Fetches one page of messages and passes them to a Callback, which also hears when the task
 * finishes. doBackgroundCall runs fetchMessages with the page number and size fixed at
 * construction. Its list goes to onList through onSuccess and deliver, failures go to onError, and
 * onFinished is forwarded to the callback.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.MessageListRep;
import com.torderel.saturn.io.model.MessageRep;
import com.torderel.saturn.message.Message;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MessageListTask extends NetworkTask{

    private final Callback callback;
    private final int pageNo;
    private final int pageSize;

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchMessages();
    }

    @Override
    public void onSuccess(Object result) {

        deliver((List<Message>) result);
    }

    public MessageListTask(Callback callback, int pageNo, int pageSize) {

        this.callback = callback;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public List<Message> fetchMessages() throws IOException, HttpException {

        // The values go in as Integer objects, so page 2 with size 20 sends pageNo 2 and pageSize
        // 20.
        HashMap params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        ResponseModel responseModel = getConfigHandler().getMessages(params).execute().body();

        List<MessageRep> list;
        if (null == responseModel) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }
        if (!responseModel.isSuccess()) {

            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
        }
        // The result must be a MessageListRep, and a null one is an error that carries the
        // server's description.
        MessageListRep messageListRep = (MessageListRep) responseModel.getResult();
        if (messageListRep == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, responseModel.errorDesc);
        }
        list = messageListRep.getMsgList();

        // A null or empty message list gives null rather than an empty list.
        return null != list && !list.isEmpty() ? Message.setFromService(list) : null;
    }

    public void deliver(List<Message> messages) {
        // Unlike the other tasks' deliver methods, this one passes null on, so onList must accept
        // null for an empty page.
        if (callback != null)
            callback.onList(messages);
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null)
            callback.onError(e.getCode(), e.getMessage());
    }


    @Override
    public void onFinished() {
        if(callback != null){
            callback.onFinished();
        }
    }

    public interface Callback {
        void onList(List<Message> messages);

        void onError(String code, String message);

        void onFinished();
    }

}
