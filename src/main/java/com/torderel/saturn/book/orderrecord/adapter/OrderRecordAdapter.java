/*
 * Turns pages of transaction records into one flat list of rows for a list view: a day header
 * before each new day, the records themselves, and a closing entry when a batch has fewer than 10
 * records. bindView builds the rows for one batch, and setData then either replaces the current
 * rows or appends to them. getItemViewType maps each row's stored type to a view type, and getView
 * inflates or reuses the matching binding. On a load-more, getLastItem reads the current rows so
 * that a day already shown gets no second header.
 */
package com.torderel.saturn.book.orderrecord.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.books.databinding.ItemContentBinding;
import com.torderel.books.databinding.ItemFootBinding;
import com.torderel.books.databinding.ItemHeaderBinding;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.model.OrderRecordItemViewModel;
import com.torderel.saturn.book.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {
    private List<OrderRecordItemViewModel> date;
    private List<OrderRecordItemViewModel> item_list = new ArrayList<>();
    /**
     * Stored types and view types use these constants differently: rows stored as TYPE_FOOT are
     * shown as headers, rows stored as TYPE_CONTENT are shown as the footer, and any other stored
     * type is shown as content.
     */
    private final int TYPE_HEARD = 0;
    private final int TYPE_CONTENT = 1;
    private final int TYPE_FOOT = -1;
    /**
     * These three bindings are reassigned on every getView call and read again at the end of the
     * same call.
     */
    private ItemContentBinding binding;
    private ItemHeaderBinding binding_head;
    private ItemFootBinding binding_foot;

    public void replaceData(TransactionRecord tasks) {
        bindView(tasks.list, false);
    }

    /**
     * Example with an empty last day: records r1 and r2 on day A and r3 on day B give header A,
     * r1, r2, header B, r3. Because 3 is below 10, a closing entry follows, for six rows in all.
     * An empty or null batch returns before anything changes.
     */
    public void bindView(List<TransactionRecord.TransactionRecordInfo> transactionRecordList, boolean isLoadMore) {
        if (transactionRecordList == null || transactionRecordList.isEmpty())
            return;
        date = new ArrayList<>();
        String mLastItemDay;
        if (!isLoadMore) {
            mLastItemDay = "";
        } else {
            // For a load-more, the day of the last shown record is taken, so a page that continues
            // that day adds no new header.
            mLastItemDay = getLastItem();
        }
        for (TransactionRecord.TransactionRecordInfo transactionRecord : transactionRecordList) {
            // The record's trade time is reduced to its day, so records are grouped by calendar
            // day.
            String key = DateUtil.format(DateUtil.parseDate(transactionRecord.getTradeTime()), "yyyy-MM-dd");
            if (!TextUtils.equals(mLastItemDay, key)) {
                OrderRecordItemViewModel item = new OrderRecordItemViewModel(transactionRecord);
                mLastItemDay = key;
                item.setDay(key);
                item.setType(TYPE_FOOT);
                date.add(item);
            }
            OrderRecordItemViewModel item = new OrderRecordItemViewModel(transactionRecord);
            date.add(item);
        }
        // A batch of fewer than 10 records is treated as the last page, and a row with no record
        // marks the end.
        if (transactionRecordList.size() < 10) {
            OrderRecordItemViewModel item = new OrderRecordItemViewModel(null);
            item.setType(TYPE_CONTENT);
            date.add(item);
        }
        setData(date, isLoadMore);
    }

    private String getLastItem() {
        String s;
        if (date != null && getCount() > 0) {
            // Reads the row two from the end and keeps the part of its trade time before the first
            // space, which is the day.
            OrderRecordItemViewModel info = getItem(getCount() - 2);
            s = (info.info.tradeTime == null) ? "" : info.info.tradeTime.split(" ")[0];
        } else {
            s = "";
        }
        return s;
    }

    public void setData(List<OrderRecordItemViewModel> data, boolean isLoadMore) {
        // A load-more appends the batch. Otherwise the old rows are cleared first so the new batch
        // replaces them.
        if (isLoadMore) {
            item_list.addAll(data);
            notifyDataSetChanged();
        } else {
            item_list.clear();
            item_list.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return item_list != null ? item_list.size() : 0;
    }

    @Override
    public OrderRecordItemViewModel getItem(int position) {
        return item_list != null ? item_list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row stored as -1 yields view type 0 (header), a row stored as 1 yields -1
        // (footer), and any other row yields 1 (content).
        return item_list != null ?
                item_list.get(position).getType() == TYPE_FOOT ? TYPE_HEARD :
                        item_list.get(position).getType() == TYPE_CONTENT ? TYPE_FOOT : TYPE_CONTENT : -1000;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOOT:
                // A null convertView means a new row view is inflated. Otherwise the binding
                // already attached to the recycled view is reused.
                if (convertView == null) {
                    binding_foot = ItemFootBinding.inflate(inflater, parent, false);
                } else {
                    binding_foot = DataBindingUtil.getBinding(convertView);
                }
                break;
            case TYPE_HEARD:
                if (convertView == null) {
                    binding_head = ItemHeaderBinding.inflate(inflater, parent, false);
                } else {
                    binding_head = DataBindingUtil.getBinding(convertView);
                }
                binding_head.setAb(item_list.get(position));
                break;
            case TYPE_CONTENT:
                if (convertView == null) {
                    binding = ItemContentBinding.inflate(inflater, parent, false);
                } else {
                    binding = DataBindingUtil.getBinding(convertView);
                }
                binding.setInfo(item_list.get(position));

                // The divider line shows only when the next row is also a record, so the last
                // record of a day has none. The very last row keeps whatever flag it already had.
                if (position + 1 < item_list.size()) {
                    OrderRecordItemViewModel item = item_list.get(position);
                    if (getItemViewType(position + 1) != TYPE_HEARD && getItemViewType(position + 1) != TYPE_FOOT) {
                        item.isLineVisible.set(true);
                    } else {
                        item.isLineVisible.set(false);
                    }
                }

                TextPaint paint = binding.tvTotalAmount.getPaint();
                // setFlags replaces every paint flag with strike-through alone, so anti-aliasing
                // has to be set again afterwards.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
                break;
        }

        // Returns the root of the binding that the switch above assigned for this row's view type.
        View view = viewType == TYPE_CONTENT ? binding.getRoot() : viewType == TYPE_HEARD ? binding_head.getRoot() : binding_foot.getRoot();
        return view;
    }
}
