/*
 * Turns a paged record response into a flat list of rows for a list view, putting a day-summary
 * header row before the first record of each day. setResult formats each record's use date as
 * yyyy-MM-dd and looks up that day's totals in a map built from the response's day entries.
 * lastDate carries the last day seen across calls, so an appended page that continues the same day
 * gets no second header. getView inflates the header or content layout according to view type and
 * binds the row's data to its view model.
 */
package com.torderel.coupons;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.core.widget.DateUtils;
import com.torderel.coupons.databinding.RecordContentBinding;
import com.torderel.coupons.databinding.RecordHeaderBinding;
import com.torderel.coupons.model.RecordResponse;
import com.torderel.coupons.viewmodel.RecordItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RecordListItem> items;
    /**
     * Day string of the most recently built row. It is reset to null on replace, so the first
     * record of a fresh list always gets a header.
     */
    private String lastDate;
    /**
     * Passed to every view model this adapter creates, for both header and content rows.
     */
    private boolean compact;

    public RecordAdapter(Context context, boolean compact) {
        this.compact = compact;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setResult(RecordResponse.Result result, boolean replace) {
        // Only the first element of result.result is read. If any required part is missing, the
        // rows, lastDate and the view all stay unchanged.
        if (result!= null && result.result != null && result.result.length > 0
                && result.result[0].dataList != null
                && result.result[0].dayAmountInfo != null) {
            List<RecordListItem> listItemList = new ArrayList<>();
            ArrayMap<String, RecordResponse.DayAmountInfo> dayAmountInfoMap = buildDayAmountMap(result.result[0].dayAmountInfo);

            lastDate = replace ? null : lastDate;

            // A day header (view type 1) precedes the first record of each date
            for (RecordResponse.Record rd : result.result[0].dataList) {
                // Example: records on days X, X, Y become the rows header X, record, record,
                // header Y, record. If the next appended page starts on day Y, it opens with its
                // record and adds no new header.
                String date = DateUtils.format(DateUtils.parse(rd.useDate),"yyyy-MM-dd");
                if (!TextUtils.equals(lastDate,date)) {
                    // A day missing from the map still gets a header row, but its dayAmountInfo is
                    // null.
                    RecordResponse.DayAmountInfo dayAmountInfo =  dayAmountInfoMap.get(date);
                    lastDate = date;

                    RecordListItem listItem = new RecordListItem();
                    listItem.viewType = 1;
                    listItem.dayAmountInfo = dayAmountInfo;
                    listItemList.add(listItem);
                }
                RecordListItem listItem = new RecordListItem();
                listItem.viewType = 0;
                listItem.record = rd;
                listItemList.add(listItem);
            }

            // The new rows are fully built before the old ones are cleared, so a failure while
            // building leaves the existing rows in place.
            if (replace) items.clear();
            items.addAll(listItemList);
            notifyDataSetChanged();
        }
    }

    /**
     * Keys each entry by its day string, which must match the yyyy-MM-dd form used in setResult or
     * it will never be found. A later entry for the same day replaces an earlier one, and a null
     * list gives an empty map.
     */
    private ArrayMap<String, RecordResponse.DayAmountInfo> buildDayAmountMap(List<RecordResponse.DayAmountInfo> list) {
        ArrayMap<String, RecordResponse.DayAmountInfo> map =  new ArrayMap<>(10);
        if (list != null) {
            for (RecordResponse.DayAmountInfo info : list) {
                map.put(info.day, info);
            }
        }
        return map;
    }

    public RecordListItem getRecordItem(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecordItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types, 0 for records and 1 for day headers, so the list view only recycles a row
        // into a row of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getRecordItem(position).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (null == convertView) {
            if (getItemViewType(position) == 1) {
                binding = RecordHeaderBinding.inflate(inflater, parent, false);
                ((RecordHeaderBinding) binding).setRecord(new RecordItemViewModel(compact));
            } else {
                binding = RecordContentBinding.inflate(inflater, parent, false);
                ((RecordContentBinding) binding).setRecord(new RecordItemViewModel(compact));
            }
        } else {
            // The recycled view comes from a row of the same type, so its existing binding and
            // view model are reused. The instanceof test below then picks the matching bind call.
            binding = DataBindingUtil.bind(convertView);
        }
        if (binding instanceof RecordHeaderBinding) {
            ((RecordHeaderBinding) binding).getRecord().bindDayAmount(getRecordItem(position).dayAmountInfo);
        } else {
            ((RecordContentBinding) binding).getRecord().bindRecord(getRecordItem(position).record);
        }
        return binding.getRoot();
    }

    /**
     * One list row. A row with viewType 1 uses only dayAmountInfo, and a row with viewType 0 uses
     * only record.
     */
    private static class RecordListItem {
        public int viewType;
        public RecordResponse.Record record;
        public RecordResponse.DayAmountInfo dayAmountInfo;
    }
}
