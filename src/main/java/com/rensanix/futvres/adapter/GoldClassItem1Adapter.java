/*
 * Shows gold-class categories as rows, each with a title, a colored strip and a wrapping group of
 * clickable tags, one tag per sub-item. onBindViewHolder clears the row's FlowGroupView and builds
 * fresh TextView tags through addTag, which styles each tag and wires it up through setItemClick.
 * Tapping a tag opens GoldClassDetailActivity with the sub-item's name as gold_title and its
 * channel as gold_channel. The Context given to the constructor is used both to create the tags
 * and to start the activity.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.View.FlowGroupView;
import com.rensanix.futvres.activity.GoldClassDetailActivity;
import com.rensanix.futvres.bean.GoldClassItem1;

import java.util.List;

public class GoldClassItem1Adapter extends RecyclerView.Adapter<GoldClassItem1Adapter.MViewHolder> {
    List<GoldClassItem1> items;
    Context context;

    public GoldClassItem1Adapter(List<GoldClassItem1> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.itemTitle.setText(items.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // item's color must be in a form it accepts, such as #RRGGBB.
        holder.lineColor.setBackgroundColor(Color.parseColor(items.get(position).getColor()));
        // A recycled row drops the tags of its last item first.
        holder.find2Tb.removeAllViews();
        for (int i = 0; i < items.get(position).getItem().size(); i++) {
            // The sub-item's name is passed twice: once as the tag text and once as the title
            // extra.
            addTag(items.get(position).getItem().get(i).getName(), items.get(position).getItem().get(i).getChannel(), holder.find2Tb,items.get(position).getItem().get(i).getName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.line_color)
        TextView lineColor;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.find2_tb)
        FlowGroupView find2Tb;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.goldclass_recycler_item, parent, false);
        return new MViewHolder(view);
    }


    /**
     * Margins and padding are raw pixel values, not dp, so the tag spacing changes with screen
     * density.
     */
    private void addTag(String name, String channel, FlowGroupView tagLayout, String title) {
        TextView text = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 5, 5, 5);
        text.setPadding(20, 7, 20, 7);
        text.setLayoutParams(lp);
        text.setBackgroundResource(R.drawable.find2_middle_tvbg);
        text.setText(name);
        text.setTextColor(context.getResources().getColor(R.color.color_c0));
        setItemClick(text, channel, title);
        tagLayout.addView(text);
    }

    private void setItemClick(TextView tag, String channel, String title) {
        tag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // channel and title are captured when the tag is built, so each tag keeps sending
                // its own sub-item's values.
                context.startActivity(new Intent(context, GoldClassDetailActivity.class).putExtra("gold_title", title).putExtra("gold_channel", channel));
            }
        });
    }


}
