/*
 * Shows topic cards, each with a rounded cover and a title, and opens SilverZtDetailActivity for
 * the tapped card. Cards arrive through setData after construction and are held by reference;
 * until then the count is zero. The card id reaches the detail screen as a string extra named
 * detail_url.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.SilverZtDetailActivity;
import com.rensanix.futvres.bean.ZtCardBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.util.List;

public class ZtCardAdapter extends RecyclerView.Adapter<ZtCardAdapter.MyViewHolder> {
    Context context;
    List<ZtCardBean> cards;

    public ZtCardAdapter(Context context) {
        this.context=context;
    }

    /**
     * Swaps in the new list and redraws all rows. Passing null leaves the adapter empty.
     */
    public void setData(List<ZtCardBean> data) {
        this.cards=data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_zt_card,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.cardTitle.setText(cards.get(position).getTitle());
        ImageLoader.load(context, new CornerTransform(context, 10), cards.get(position).getCover_plan(), holder.cardImg, R.mipmap.bg_default);
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is joined with an empty string to make text, so an id of 42 is sent as
                // "42". The position captured at bind time is looked up in whatever list the
                // adapter holds when the card is tapped.
                context.startActivity(new Intent(context, SilverZtDetailActivity.class)
                        .putExtra("detail_url", cards.get(position).getId() + ""));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, whether before setData or after setData(null), counts as zero rows.
        if (cards != null) {
            return cards.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_zt_card_img)
        ImageView cardImg;
        @Bind(R.id.item_zt_card_title)
        TextView cardTitle;
        @Bind(R.id.item_zt_card_ll)
        RelativeLayout cardLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
