/*
 * Turns pages of transaction records into one flat list for a ListView and puts a date header
 * before each record whose day differs from the record before it. updateData builds the rows and
 * keeps the last day across calls, so an appended page that goes on with the same day adds no
 * second header. getView inflates one of two data-bound layouts by row type and reuses the view
 * model that a recycled view already holds.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.core.widget.DateUtils;
import com.torderel.storevalue.binding.RecordDateHeaderBinding;
import com.torderel.storevalue.binding.RecordItemBinding;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.presenter.RecordItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {
    private List<ListItem> items;
    private LayoutInflater inflater;
    private String lastDay;
    private boolean compact;

    public RecordListAdapter(Context context, boolean compact) {
        this.compact = compact;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void updateData(RecordResponse.Result result, boolean clear) {
        // A page with no record list or no day-amount list is dropped whole, and the rows and
        // lastDay stay as they were.
        if (result == null || result.dataList == null || result.dayAmountInfo == null) return;
        List<ListItem> list = new ArrayList<>();
        android.support.v4.util.ArrayMap<String, RecordResponse.DayAmountInfo> dayAmountMap = buildDayAmountMap(result.dayAmountInfo);
        // When appending, lastDay carries over from the previous page: if that page ended on day D
        // and this one starts on D, no header is repeated. Clearing resets it, so the first record
        // always gets a header.
        lastDay = clear ? null : lastDay;
        for (RecordResponse.Record record : result.dataList) {
            // If the formatted day is empty, no header is added and the record joins the current
            // group.
            String day = DateUtils.format(DateUtils.parse(record.transTime), "yyyy-MM-dd");
            if (!TextUtils.isEmpty(day) && !TextUtils.equals(lastDay, day)) {
                // This is null when the server sent no totals for that day; the header is still
                // added and its view model receives null.
                RecordResponse.DayAmountInfo dayAmount = dayAmountMap.get(day);
                lastDay = day;
                ListItem dateHeader = new ListItem();
                // Type 1 is a date header and type 0 is a record row; both must stay below
                // getViewTypeCount, which is 2, or view recycling breaks.
                dateHeader.viewType = 1;
                dateHeader.dayAmount = dayAmount;
                list.add(dateHeader);
            }
            ListItem item = new ListItem();
            item.viewType = 0;
            item.record = record;
            list.add(item);
        }
        if (clear) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    private android.support.v4.util.ArrayMap<String, RecordResponse.DayAmountInfo> buildDayAmountMap(List<RecordResponse.DayAmountInfo> dayAmountInfoList) {
        android.support.v4.util.ArrayMap<String, RecordResponse.DayAmountInfo> dayAmountMap = new android.support.v4.util.ArrayMap<>(10);
        if (dayAmountInfoList == null) return dayAmountMap;
        for (RecordResponse.DayAmountInfo dayAmountInfo : dayAmountInfoList) {
            // Entries with an empty day are skipped, and for a repeated day the last entry wins.
            if (!TextUtils.isEmpty(dayAmountInfo.day)) {
                dayAmountMap.put(dayAmountInfo.day, dayAmountInfo);
            }
        }
        return dayAmountMap;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ListItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        // A new view gets the layout for its row type and its own view model, which is created
        // once and then stays with the binding.
        if (convertView == null) {
            if (getItemViewType(position) == 1) {
                binding = RecordDateHeaderBinding.inflate(inflater, parent, false);
                ((RecordDateHeaderBinding) binding).setViewModel(new RecordItemViewModel(compact));
            } else {
                binding = RecordItemBinding.inflate(inflater, parent, false);
                ((RecordItemBinding) binding).setViewModel(new RecordItemViewModel(compact));
            }
        } else {
            // getItemViewType splits the recycle pool, so a recycled view always has the same
            // layout type; its view model is reused and only rebound to the new data.
            binding = DataBindingUtil.bind(convertView);
        }
        if (binding instanceof RecordDateHeaderBinding) {
            ((RecordDateHeaderBinding) binding).getViewModel().bindDayAmount(getItemAt(position).dayAmount);
        } else {
            ((RecordItemBinding) binding).getViewModel().bindRecord(getItemAt(position).record);
        }
        return binding.getRoot();
    }

    private static class ListItem {
        public int viewType;
        public RecordResponse.Record record;
        public RecordResponse.DayAmountInfo dayAmount;
    }
}
