/*
 * Province-level adapter that keeps two copies of the given list, one as the filter's full source
 * and one as the shown items. It builds a single AreaFilter on first request, and row ids come
 * from parsing each region id as a long.
 */
package com.torderel.saturn.location;

import android.content.Context;
import android.widget.Filter;

import com.torderel.saturn.location.model.BiggerAreaModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ProvinceAdapter extends LocationAdapter {
    private Filter filter;
    private List<BiggerAreaModel> sourceRegions;

    private ArrayList<BiggerAreaModel> originalItems;

    public ProvinceAdapter(Context context, List<BiggerAreaModel> items)
            throws JSONException {
        super(context);
        // Kept by reference; the two copies below do not change when this list does.
        this.sourceRegions = items;

        originalItems = new ArrayList<BiggerAreaModel>(this.sourceRegions);
        this.items = new ArrayList<BiggerAreaModel>(this.sourceRegions);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position).regionList;
    }

    @Override
    public long getItemId(int position) {
        String id = getIdAt(position);
        long result = 0;
        try {
            // A numeric id such as "123" gives 123; a null or non-numeric id gives 0 instead of
            // throwing.
            result = Long.parseLong(id);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Built once; later filtering replaces items with new lists, and getCount and getItem
            // follow them because they read the same field.
            filter = new AreaFilter(originalItems, items);
        }
        return filter;
    }
}
