package com.rensanix.futvres.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.MnItemBean;

import java.util.List;

/**
 * Outer list. Each MnItemBean row shows its name above a nested RecyclerView of its MnBean
 * entries.
 */
public class MnAdapter extends RecyclerView.Adapter<MnAdapter.MyViewHolder> {

    /**
     * While this is null, getItemCount reports 0 and no row is bound.
     */
    List<MnItemBean> items;
    Context context;

    public MnAdapter(Context context, List<MnItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder}.
     * Since it will be re-used to display different items in the data set, it is a good idea to cache
     * references to sub views of the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mn_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemMnName.setText(items.get(position).getName());
        // The inner adapter is cached as the nested RecyclerView's tag, so a recycled holder
        // reuses it instead of creating one per bind.
        MnItemAdapter adapter = (MnItemAdapter) holder.itemMnRecycler.getTag();

        if (adapter == null) {
            // Mode "1" makes every inner row show its item_mn_zxcz button.
            adapter = new MnItemAdapter(context, "1");
            holder.itemMnRecycler.setTag(adapter);
        }


        if (items != null) {
            // Fewer than 6 entries scroll in one horizontal line with the all-link hidden. With 6
            // or more they sit in a 3-column grid, e.g. 7 entries take 3 rows.
            if (items.get(position).getList().size() < 6) {
                holder.item_mn_all.setVisibility(View.GONE);
                holder.itemMnRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
            } else {
                holder.item_mn_all.setVisibility(View.VISIBLE);
                holder.itemMnRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            }
            adapter.setItems(items.get(position).getList());
        }
        //支持嵌套
        holder.itemMnRecycler.setNestedScrollingEnabled(true);

        // Clicking the all-link only hides it; the layout manager and data stay as set above.
        holder.item_mn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.item_mn_all.setVisibility(View.GONE);
            }
        });

        // The adapter is set after setItems, so the nested list attaches with this row's data
        // already in place.
        holder.itemMnRecycler.setAdapter(adapter);
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_mn_name)
        TextView itemMnName;
        @Bind(R.id.item_mn_recycler)
        RecyclerView itemMnRecycler;
        @Bind(R.id.item_mn_all)
        TextView item_mn_all;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
