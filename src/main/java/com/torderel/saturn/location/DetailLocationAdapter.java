/*
 * Adapts a fixed list of BiggerAreaModel entries to item_location rows for the city and county
 * levels of the region picker. The constructor copies the incoming list into the inherited items
 * field, and every lookup by position reads that copy, so later changes to the caller's list do
 * not show. getItem hands back an entry's nested regionList so a click handler can pass the next
 * level on, while getView reuses rows through a tag-held holder and sets the check icon and
 * divider for each row.
 */
package com.torderel.saturn.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.location.model.BiggerAreaModel;

import java.util.ArrayList;
import java.util.List;

public class DetailLocationAdapter extends LocationAdapter {

    private final Context context;
    /**
     * When true every row shows the check icon; when false the icon is INVISIBLE, which still
     * keeps its space in the row.
     */
    private final boolean selectable;

    public DetailLocationAdapter(Context context, List<BiggerAreaModel> items,
                                 boolean selectable) {
        super(context);
        this.context = context;
        // LocationAdapter's name, id and count lookups all read this inherited field, so it must
        // be set before the list asks for rows.
        this.items = new ArrayList<>(items);
        this.selectable = selectable;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the child regions, not the model; click handlers cast this to
        // ArrayList<BiggerAreaModel>.
        return items.get(position).regionList;
    }

    @Override
    public String getNameAt(int position) {
        return items.get(position).name;
    }

    @Override
    public String getIdAt(int position) {
        return items.get(position).id;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; callers use getIdAt for the region code.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getNameAt(position);
        DetailViewHolder holder = null;
        if (convertView == null) {
            // Views are inflated and looked up only when no recycled row is given; the holder
            // stored as the tag lets a reused row skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location, null);
            holder = new DetailViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_location_item);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_location_item);
            holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_location_divider);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }
        holder.nameView.setText(name);
        holder.checkIcon.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        // The last item has no divider
        if (position != getCount() - 1) {
            // With getCount() of 3, rows 0 and 1 get the divider and row 2 does not; both branches
            // set visibility because a recycled row may carry the last row's GONE state.
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class DetailViewHolder {
        TextView nameView;
        ImageView checkIcon;
        ImageView dividerView;
    }
}
