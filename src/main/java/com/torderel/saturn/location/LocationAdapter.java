/*
 * Base adapter for region lists kept in the protected items field, which a subclass must fill
 * before the list asks for a count or a row. Name and id lookups and getCount read items directly,
 * not ArrayAdapter's own storage, and getItem returns an entry's child regionList. Section lookup
 * scans items for a first letter, and the inner AreaFilter narrows a saved full list by first
 * letter or name prefix and writes the result back into items.
 */
package com.torderel.saturn.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.location.model.BiggerAreaModel;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter implements SectionIndexer {

    protected ArrayList<BiggerAreaModel> items;
    private Context context;

    public LocationAdapter(Context context) {
        // The layout id goes to ArrayAdapter, but getView below inflates its own rows.
        super(context, R.layout.item_location);
        this.context = context;
    }

    public String getNameAt(int position) {
        return items.get(position).name;
    }

    public String getIdAt(int position) {
        return items.get(position).id;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getNameAt(position);
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location, null);
            holder = new ItemViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_location_item);
            convertView.setTag(holder);
        } else {
            // A recycled row carries its holder as the tag, so only the name text is reset.
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.nameView.setText(name);
        return convertView;
    }

    protected char getFirstLetterAt(int position) {
        return items.get(position).firstLetterAtFirstChinese;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan comparing each first letter with sectionIndex as a char code: for letters A,
        // B, B an index of 66 ('B') returns 1, and an index no item matches returns -1.
        for (int i = 0; i < items.size(); i++) {
            if (getFirstLetterAt(i) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    static class ItemViewHolder {
        TextView nameView;
    }

    /**
     * 搜索过滤
     */
    protected class AreaFilter extends Filter {

        /**
         * Full list each search starts from; filtering replaces items but never changes this list.
         */
        private ArrayList<BiggerAreaModel> originalItems;

        public AreaFilter(ArrayList sourceArea, ArrayList items) {
            this.originalItems = sourceArea;
            // Makes the given list the adapter's data source at once, so the caller's items list
            // is what the adapter shows until the first result is published.
            LocationAdapter.this.items = items;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The query is upper-cased once; an empty query restores a fresh copy of the whole
            // list.
            String filterString = constraint.toString().toUpperCase();

            // 如果搜索框内容为空，就恢复原始数据
            if (filterString == null || filterString.length() == 0) {
                ArrayList<BiggerAreaModel> list = new ArrayList<BiggerAreaModel>(originalItems);
                results.values = list;
                results.count = list.size();
            } else {
                // 筛选操作
                // 是否是输入的汉字或者是英文字母
                if (filterString.matches("[a-zA-Z]+")) {
                    filterString = filterString.toUpperCase();
                    ArrayList<BiggerAreaModel> list =
                            new ArrayList<BiggerAreaModel>(originalItems);
                    ArrayList<BiggerAreaModel> mList = new ArrayList<BiggerAreaModel>();
                    for (BiggerAreaModel bookInfo : list) {
                        if (bookInfo.firstLetterAtFirstChinese == filterString.charAt(0)) {
                            mList.add(bookInfo);
                        }
                    }
                    results.values = mList;
                    results.count = mList.size();
                } else {
                    ArrayList<BiggerAreaModel> list =
                            new ArrayList<BiggerAreaModel>(originalItems);
                    int count = list.size();
                    ArrayList<BiggerAreaModel> mList = new ArrayList<BiggerAreaModel>();
                    BiggerAreaModel bookInfo;
                    for (int i = 0; i < count; i++) {
                        bookInfo = list.get(i);
                        // Any other query is a prefix match on name; upper-casing leaves Chinese
                        // characters unchanged, so a Chinese query is matched as typed.
                        if (bookInfo.name.startsWith(filterString)) {
                            mList.add(bookInfo);
                        }
                    }
                    results.values = mList;
                    results.count = mList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread: items gets the filtered list that getCount and getView read,
            // then clear and add refill ArrayAdapter's own storage with the same entries and
            // refresh the list.
            items = (ArrayList<BiggerAreaModel>) results.values;
            clear();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                BiggerAreaModel info = items.get(i);
                add(info);
            }

        }
    }
}
