package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.JieSuan;

import java.util.List;

/**
 * Lists JieSuan rows in a RecyclerView. Each row shows name, code, entrust price, deal price and
 * profit.
 */
public class JieSuanAdapter extends RecyclerView.Adapter<JieSuanAdapter.JieSuanViewHolder> {


    /**
     * This is null until setData is called. While it is null, getItemCount reports 0, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<JieSuan> items;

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
    public JieSuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which adds the view itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiesuan,parent,false);
        return new JieSuanViewHolder(view);
    }


    /**
     * Stores the given list by reference and redraws every row. Later changes to that same list
     * show only after another notify call.
     */
    public void setData(List<JieSuan> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(JieSuanViewHolder holder, int position) {
        JieSuan s = items.get(position);
        holder.tvChicangName.setText(s.getName());
        holder.tvChicangCode.setText(s.getCode());
        holder.tvMairu.setText(s.getEntrust_price());
        holder.tvMaichu.setText(s.getDeal_price());
        holder.tvPrice.setText(s.getProfit() + "元");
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

    /**
     * Binds its five TextViews once at creation, so binding a row only sets text.
     */
    class JieSuanViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_chicang_name)
        TextView tvChicangName;
        @Bind(R.id.tv_chicang_code)
        TextView tvChicangCode;
        @Bind(R.id.tv_mairu)
        TextView tvMairu;
        @Bind(R.id.tv_maichu)
        TextView tvMaichu;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public JieSuanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
