/*
 * Turns pages of TransactionRecord entries into a flat list of view models for a BaseAdapter. It
 * inserts a date header whenever the day of tradeTime changes, and a footer after a short page.
 * setRecord or setRecordInfos builds the rows in pendingItems and hands them to replaceItems,
 * which either appends them to the backing items list or replaces it, then notifies observers.
 * getItemViewType maps each model's ViewType to one of three row types, and getView inflates or
 * recycles the matching data binding, binds the model and marks whether each record row is
 * followed by another record.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.databinding.ItemContentBinding;
import com.torderel.databinding.ItemFootBinding;
import com.torderel.databinding.ItemHeaderBinding;
import com.torderel.saturn.book.constant.ViewType;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.viewmodel.OrderRecordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录
 */
public class OrderRecordAdapter extends BaseAdapter {
    /**
     * Each binding field holds whatever binding getView last prepared for that row type, and
     * getView overwrites it before using it for the current row.
     */
    private ItemFootBinding footerBinding;
    private ItemHeaderBinding dateHeaderBinding;
    private ItemContentBinding recordItemBinding;
    private List<OrderRecordViewModel> items = new ArrayList<>();
    /**
     * Rebuilt on every non-empty setRecordInfos call; lastTradeDate treats a non-null value as the
     * sign that rows were loaded before.
     */
    private List<OrderRecordViewModel> pendingItems;

    /**
     * Adapter row types returned by getItemViewType, separate from the model's ViewType constants;
     * the footer's -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeRecord = 1;
    private final int viewTypeFooter = -1;


    private LayoutInflater inflater;

    public OrderRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int i) {
        return itemAt(i);
    }

    public void setRecord(TransactionRecord data) {
        // Replaces all rows with the record's list; nothing changes when data.list is null or
        // empty, and data itself must not be null.
        setRecordInfos(data.list, false);
    }

    public void setRecordInfos(List<TransactionRecord.TransactionRecordInfo> infos, boolean append) {
        // A null or empty page returns early, so neither items nor pendingItems change and no
        // footer is added.
        if (infos == null || infos.isEmpty()) return;
        pendingItems = new ArrayList<>();

        // When appending, seeding date with the last loaded day stops a page that continues the
        // same day from opening with a duplicate header; if loaded rows end on day D and the new
        // page starts on D, no header appears until the day differs.
        String date = append ? lastTradeDate() : "";
        for (TransactionRecord.TransactionRecordInfo info : infos) {
            // Only the text before the first space is compared, so entries on the same day at
            // different times share one header; getTradeTime must not return null here.
            String tradeTime = info.getTradeTime().split(" ")[0];
            if (!TextUtils.equals(date, tradeTime)) {
                date = tradeTime;
                // The header row wraps the same info as the record that follows it, with the day
                // copied into its remark.
                OrderRecordViewModel section = new OrderRecordViewModel(info);
                section.setRemark(tradeTime);
                // 数据类型：-1 为日期头，1 为底部
                section.setViewType(ViewType.TYPE_HEADER);
                pendingItems.add(section);
            }
            OrderRecordViewModel record = new OrderRecordViewModel(info);
            pendingItems.add(record);
        }
        // A page of fewer than 10 entries is taken as the last one and gets a footer row; a page
        // of 10 or more gets none.
        if (infos.size() < 10) {
            OrderRecordViewModel footer = new OrderRecordViewModel(null);
            footer.setViewType(ViewType.TYPE_FOOTER);
            pendingItems.add(footer);
        }

        replaceItems(pendingItems, append);
    }

    /**
     * Returns the day of the item second from the end, or an empty string when nothing has been
     * loaded or that item's tradeTime is null. Because headers carry the same info as records, a
     * header in that position still yields its day. It needs at least two rows, because with one
     * row the index is -1.
     */
    private String lastTradeDate() {
        String tradeDate = "";
        if (pendingItems != null) {
            if (getCount() > 0) {
                OrderRecordViewModel itemAt = itemAt(getCount() - 2);//最后一个是footer，倒数第二是最后一条recoed
                if (itemAt.record.tradeTime != null)
                    tradeDate = itemAt.record.tradeTime.split(" ")[0];
            }
        }
        return tradeDate;
    }

    public void replaceItems(List<OrderRecordViewModel> items, boolean append) {
        // Appending keeps existing rows, including any earlier footer, and adds the new ones after
        // them.
        if (append) {
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public OrderRecordViewModel itemAt(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_HEADER maps to 0, TYPE_FOOTER to -1 and every other model type to 1; -1000 is
        // returned only if items is null.
        return items != null ? items.get(position).getViewType() == ViewType.TYPE_HEADER ? viewTypeHeader : items.get(position).getViewType() == ViewType.TYPE_FOOTER ? viewTypeFooter : viewTypeRecord : -1000;
    }

    @Override
    public int getViewTypeCount() {
        // Three row kinds: header, record and footer.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeFooter:
                if (convertView == null) {
                    footerBinding = ItemFootBinding.inflate(inflater, parent, false);
                } else {
                    footerBinding = DataBindingUtil.getBinding(convertView);
                }
                break;
            case viewTypeHeader:
                if (convertView == null) {
                    dateHeaderBinding = ItemHeaderBinding.inflate(inflater, parent, false);
                } else {
                    dateHeaderBinding = DataBindingUtil.getBinding(convertView);
                }
                // The first header hides its top margin; other positions leave marginView as the
                // layout or an earlier binding left it.
                if (position == 0)
                    dateHeaderBinding.marginView.setVisibility(View.GONE);
                dateHeaderBinding.setRecord(items.get(position));
                break;
            case viewTypeRecord:
                if (convertView == null) {
                    recordItemBinding = ItemContentBinding.inflate(inflater, parent, false);
                } else {
                    recordItemBinding = DataBindingUtil.getBinding(convertView);
                }
                recordItemBinding.setRecord(items.get(position));

                // A record followed by a header or footer is the last of its day and gets expanded
                // cleared, otherwise expanded is set; the final row has no successor and keeps its
                // previous value.
                if (position + 1 < items.size()) {
                    OrderRecordViewModel currentVm = items.get(position);
                    if (getItemViewType(position + 1) == viewTypeHeader || getItemViewType(position + 1) == viewTypeFooter) {
                        currentVm.expanded.set(false);
                    } else {
                        currentVm.expanded.set(true);
                    }
                }

                // Paint.setFlags replaces every flag with strike-through alone, so anti-aliasing
                // has to be switched back on afterwards.
                TextPaint tp = recordItemBinding.timeText.getPaint();
                tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tp.setAntiAlias(true);
                break;
        }
        // Returns the root of the binding just prepared for this row type; footer rows have no
        // data bound to them.
        return viewType == viewTypeRecord ? recordItemBinding.getRoot() : viewType == viewTypeHeader ? dateHeaderBinding.getRoot() : footerBinding.getRoot();
    }
}
