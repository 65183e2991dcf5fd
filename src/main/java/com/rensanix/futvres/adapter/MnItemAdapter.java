package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.CaoPanActivity;
import com.rensanix.futvres.bean.MnBean;

import java.util.List;

/**
 * Inner list of MnBean entries. A row click opens CaoPanActivity. In mode "1", a second button
 * reports the row to the ItemActionListener.
 */
public class MnItemAdapter extends RecyclerView.Adapter<MnItemAdapter.MnItemViewHodler> {

    List<MnBean> items;
    Context context;
    /**
     * Only "1" is tested. Any other value, null included, hides item_mn_zxcz.
     */
    String mode;

    /**
     * Must be set before item_mn_zxcz is clicked in mode "1", because that click calls it
     * directly.
     */
    ItemActionListener listener;

    public MnItemAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list by reference and redraws all rows.
     */
    public void setItems(List<MnBean> list) {
        items = list;
        notifyDataSetChanged();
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
    public MnItemViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mn, parent, false);

        return new MnItemViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MnItemViewHodler holder, final int position) {
        if ("1".equals(mode)) {
            holder.item_mn_zxcz.setVisibility(View.VISIBLE);
        } else {
            holder.item_mn_zxcz.setVisibility(View.GONE);
        }

        holder.itemMnName.setText(items.get(position).getName());
        holder.item_mn_code.setText(items.get(position).getCode());
        // Close and open are parsed as floats, so both must be numeric strings; null or
        // non-numeric text fails here.
        float current = Float.parseFloat(items.get(position).getClose());
        float before = Float.parseFloat(items.get(position).getOpen());
        holder.itemMnXj.setText(items.get(position).getClose());
        // Close above open colours the price mn_z. Equal or lower gives mn_d, e.g. 10.5 vs 10.2 is
        // mn_z and 10.2 vs 10.2 is mn_d.
        if (current > before) {
            holder.itemMnXj.setTextColor(context.getResources().getColor(R.color.mn_z));
        } else {
            holder.itemMnXj.setTextColor(context.getResources().getColor(R.color.mn_d));
        }
        // The colour goes by the text only: any "-" gives mn_d, otherwise mn_z, so "0.00" gets
        // mn_z.
        if (!items.get(position).getZdf().contains("-")) {
            holder.itemMnZdf.setTextColor(context.getResources().getColor(R.color.mn_z));
        } else {
            holder.itemMnZdf.setTextColor(context.getResources().getColor(R.color.mn_d));
        }
        holder.itemMnZdf.setText(items.get(position).getZdf());

        holder.mn_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The whole MnBean goes in under key "code", so it must be a type putExtra accepts
                // (Serializable or Parcelable).
                intent.putExtra("code", items.get(position));
                intent.setClass(context, CaoPanActivity.class);
                context.startActivity(intent);
            }
        });

        holder.item_mn_zxcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the item's code and the position captured when this row
                // was bound.
                listener.onItemAction(items.get(position).getCode(), position);
            }
        });
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * 这里设置自定义动作点击监听
     */
    public interface ItemActionListener {
        /**
         * code carries the row's code, and position is the adapter position at bind time.
         */
        void onItemAction(String code, int position);
    }

    /**
     * <code>
     * 这里使用Butterknife来实现视图与id的绑定
     * </code>
     */
    class MnItemViewHodler extends RecyclerView.ViewHolder {

        @Bind(R.id.item_mn_name)
        TextView itemMnName;
        @Bind(R.id.item_mn_code)
        TextView item_mn_code;
        @Bind(R.id.item_mn_xj)
        TextView itemMnXj;
        @Bind(R.id.item_mn_zdf)
        TextView itemMnZdf;
        @Bind(R.id.item_mn_ll)
        LinearLayout mn_item_ll;

        @Bind(R.id.item_mn_zxcz)
        TextView item_mn_zxcz;


        public MnItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
