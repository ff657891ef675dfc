/*
 * Feeds the message list: it holds a list of Message objects and, for each row, inflates or reuses
 * a MessageItemBinding and attaches a fresh MessageItemViewModel built from the shared repository
 * and navigator. The list is set once in the constructor and swapped later through replaceData,
 * and each swap tells the list view to redraw.
 */
package com.torderel.saturn.message;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.saturn.binding.MessageItemBinding;

import java.util.List;

/**
 * 消息列表展示的adapter
 */
public class MessageAdapter extends BaseAdapter {
    private List<Message> mMessages;
    private MessageRepository mMessageRepository;
    private final MessageItemNavigator mMessageItemNavigator;

    public MessageAdapter(List<Message> tasks, MessageRepository repository, MessageItemNavigator itemNavigator) {
        mMessageRepository = repository;
        mMessageItemNavigator = itemNavigator;
        setList(tasks);
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Message getItem(int i) {
        return mMessages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id does not follow its message across a
        // replaceData call.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message task = getItem(position);
        MessageItemBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = MessageItemBinding.inflate(inflater, parent, false);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }

        // A new view model is made for every bind, even for a recycled row, so no state carries
        // over from the row's previous message.
        MessageItemViewModel viewModel = new MessageItemViewModel(parent.getContext(), mMessageRepository, mMessageItemNavigator);
        binding.setViewModel(viewModel);
        viewModel.setMessage(task);
        return binding.getRoot();
    }

    public void replaceData(List<Message> tasks) {
        setList(tasks);
    }

    private void setList(List<Message> tasks) {
        // A null list is ignored and the current list stays in place.
        if (tasks != null) {
            mMessages = tasks;
            notifyDataSetChanged();
        }
    }
}
