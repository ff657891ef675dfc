/*
 * Holds the message list state and also serves as the per-row model. On the list side it keeps an
 * observable list and a loading flag, and pages through the repository: page 1 replaces the list,
 * and any later page appends to it. On the row side it wraps one Message set by setMessage and
 * turns its fields into the values a row shows. The context must be a BaseActivity, because error
 * toasts and the login screen are opened through it.
 */
package com.torderel.saturn.message;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import logging.core.api.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends BaseObservable {
    private static final String TAG = MessageViewModel.class.getSimpleName();
    public final ObservableList<Message> messages = new ObservableArrayList<>();
    public final ObservableBoolean dataLoading = new ObservableBoolean(false);
    /**
     * Holds the message a row shows; the row getters read it without a null check, so setMessage
     * must run before any of them.
     */
    private final ObservableField<Message> mMessageObservable = new ObservableField<>();
    /**
     * Next page to request; starts at 1 and advances only when a page loads.
     */
    private int mPageNo = 1;
    private int mPageSize = 5;
    private MessageRepository mMessageRepository;
    private Context mContext;

    public MessageViewModel(Context context, MessageRepository repository) {
        mContext = context;
        mMessageRepository = repository;
    }

    /** Points a retained view model at the activity that a rotation recreated. */
    public void attach(Context context) {
        mContext = context;
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    public String getTitle() {
        return mMessageObservable.get().getTitle();
    }

    public String getTime() {
        return mMessageObservable.get().getTime();
    }

    public String getDescription() {
        return 1 == mMessageObservable.get().getType() ? mMessageObservable.get().getContentUri() : mMessageObservable.get().getDescription();
    }

    public boolean getImageVisible() {
        int type = mMessageObservable.get().getType();
        String imageUrl = mMessageObservable.get().getImageUri();
        // The image is shown only when the type is not 1 and an image URI is present.
        return (1 != type && !TextUtils.isEmpty(imageUrl));
    }

    public boolean getDescVisible() {
        return (1 != mMessageObservable.get().getType());
    }

    public boolean getType() {
        // Returns true for every type other than 1; MessageItemViewModel treats that as a message
        // whose click opens a link.
        return (1 != mMessageObservable.get().getType());
    }

    public boolean getKind() {
        return (1 == mMessageObservable.get().getKind());
    }

    public void start() {
        loadMessages();
    }

    public void setMessage(Message message) {
        mMessageObservable.set(message);
    }

    protected String getMessageUri() {
        return mMessageObservable.get().getContentUri();
    }

    public void onRefresh() {
        Logger.i(TAG, "onRefresh");
        // A refresh that arrives while a request is in flight is dropped, not queued, and the page
        // stays unchanged.
        if (true == dataLoading.get()) {
            return;
        }
        // Resetting to page 1 makes the loaded result replace the current list instead of
        // appending to it.
        mPageNo = 1;
        loadMessages();
    }


    public String getImageUrl() {
        String url = mMessageObservable.get().getImageUri();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void loadMore() {
        Logger.i(TAG, "loadMore");
        loadMessages();
    }

    public void loadMessages() {
        // The loading flag allows one request at a time. It is set here and cleared only in
        // onFinished, so a request that never finishes blocks later loads.
        if (true == dataLoading.get()) {
            return;
        }
        dataLoading.set(true);
        mMessageRepository.getMessage(new LoadMessagesCallback() {
            @Override
            public void onMessagesLoaded(List<Message> messages) {
                // Example: after a refresh mPageNo is 1, so the list is cleared and refilled and
                // mPageNo becomes 2. The next loadMore asks for page 2, appends its items, and
                // mPageNo becomes 3.
                if (mPageNo == 1) {
                    MessageViewModel.this.messages.clear();
                }
                MessageViewModel.this.messages.addAll(messages);
                mPageNo++;
            }

            @Override
            public void onDataNotAvailable(String code, String msg) {
                ((BaseActivity) mContext).displayToast(msg + "(" + code + ")");

                // For these three codes the user is also sent to login after the toast.
                if (TextUtils.equals("GOODA-1U001", code) ||
                        TextUtils.equals("GOODA-1U002", code) ||
                        TextUtils.equals("GOODA-1U003", code)) {
                    ((BaseActivity) mContext).toLogin();
                }
            }

            @Override
            public void onFinished() {
                // Clearing the flag fires any callback registered by MessageFragment.setViewModel,
                // which ends the refresh animation and updates the empty view.
                dataLoading.set(false);
            }
        }, mPageNo, mPageSize);
    }


    private void demo() {
        List<Message> messages = new ArrayList<>();

        Message message = new Message();
        message.setTitle("我是一条图片+摘要+链接的消息");
        message.setTime("2017-05-23 14:28:30");
        message.setType(3);
        message.setKind(1);
        message.setContentUri("http://www.baidu.com");
        message.setImageUri("http://cdn.example/guide_1.png");
        message.setDescription("我是摘要, 摘要不超过30汉字, 超过省略号...");


        Message message2 = new Message();
        message2.setTitle("我是一条摘要+链接的消息");
        message2.setTime("2017-05-23 14:30:12");
        message2.setKind(1);
        message2.setType(2);
        message2.setContentUri("http://www.baidu.com");
        message2.setDescription("我是摘要, 摘要不超过30汉字, 超过省略号...");

        Message message3 = new Message();
        message3.setTitle("我是纯文本无链接消息");
        message3.setTime("2017-05-23 14:50:00");
        message3.setKind(0);
        message3.setType(1);
        message3.setDescription("我是消息内容, 我是详细的内容, 内容文字不可超过100个汉字, 超出可选择带详情链接的消息模板");

        messages.add(message);
        messages.add(message2);
        messages.add(message3);

        dataLoading.set(false);
        this.messages.clear();
        this.messages.addAll(messages);
    }

    public interface LoadMessagesCallback {

        void onMessagesLoaded(List<Message> tasks);

        void onDataNotAvailable(String code, String msg);

        void onFinished();
    }

}
