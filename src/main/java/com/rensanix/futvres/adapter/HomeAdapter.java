/*
 * Renders home-page news rows in one of three modes, chosen by which list and type the constructor
 * set. With homeList and type "3", a row shows a title and content text and opens a URL built from
 * the item's id. With homeList and any other type, a row shows the title, the formatted publish
 * time and the read count, and opens the item's topic URL. With only bottomList, a row shows just
 * a title and opens the item's URL. Every tap starts NewsDetailsActivity with the same set of
 * extra keys, including the tap time as sc_time.
 */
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
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.bean.HomeMiddle;
import com.rensanix.futvres.utils.LoginUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {
    /**
     * Each constructor sets only one of homeList and bottomList. Whether homeList is null selects
     * bottom mode, both in onBindViewHolder and in getItemCount.
     */
    Context context;
    List<HomeMiddle> homeList;
    List<HomeBean.Bottom> bottomList;
    String type;

    public HomeAdapter(Context context, List<HomeMiddle> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public HomeAdapter(Context context, List<HomeMiddle> homeList, String type, int num) {
        this.context = context;
        this.homeList = homeList;
        this.type = type;
    }

    public HomeAdapter(Context context, List<HomeBean.Bottom> bottomList, String type) {
        this.context = context;
        this.type = type;
        this.bottomList = bottomList;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        if (homeList != null) {
            // Checking type for null before equals avoids a NullPointerException when the
            // two-argument constructor left type unset; such rows take the else branch.
            if (type != null && type.equals("3")) {
                holder.homeAllItemTitle.setText(homeList.get(position).getTitle());
                // In this mode, the time view shows the item's content and homeAllItemOther is not
                // set.
                holder.homeAllItemTime.setText(homeList.get(position).getContent());
                holder.homeAllItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The formatter gives the month and day with the 月 and 日 markers, then
                        // HH:mm:ss, all taken at the moment of the tap rather than at bind time.
                        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        Intent intent = new Intent(context, NewsDetailsActivity.class);
                        // news_detail and url carry the same query URL, built by appending the
                        // item's id.
                        intent.putExtra("news_detail", "http://jokes-host.example/app/joke/hahadart?id=" + homeList.get(position).getId());
                        intent.putExtra("type", "21");
                        intent.putExtra("title", homeList.get(position).getTitle());
                        intent.putExtra("url", "http://jokes-host.example/app/joke/hahadart?id=" + homeList.get(position).getId());
                        intent.putExtra("sc_time", formatter.format(curDate));
                        intent.putExtra("other", "");
                        intent.putExtra("state", "1");
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.homeAllItemTitle.setText(homeList.get(position).getTitle());
                // Concatenating with "" turns published_at into a string before Long.parseLong, so
                // a null value becomes "null" and throws NumberFormatException; 1500000000 parses
                // to that long before being handed to LoginUtils.formatTime.
                holder.homeAllItemTime.setText(LoginUtils.formatTime(Long.parseLong("" + homeList.get(position).getExtra().getPublished_at())));
                // The read count gets the 浏览 suffix, so 120 is shown as 120浏览.
                holder.homeAllItemOther.setText(homeList.get(position).getExtra().getRead_number_yuan() + "浏览");
                holder.homeAllItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        Intent intent = new Intent(context, NewsDetailsActivity.class);
                        // news_detail gets the topic URL as it is, while url appends it unencoded
                        // to a fixed article query.
                        intent.putExtra("news_detail", homeList.get(position).getExtra().getTopic_url());
                        intent.putExtra("type", "21");
                        intent.putExtra("title", homeList.get(position).getTitle());
                        intent.putExtra("url", "http://article-host.example/app/index/index/article?service=App.Mixed_Jinse.Article&url=" + homeList.get(position).getExtra().getTopic_url());
                        intent.putExtra("sc_time", formatter.format(curDate));
                        intent.putExtra("other", "");
                        intent.putExtra("state", "1");
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            holder.homeAllItemTitle.setText(bottomList.get(position).getTitle());
            // Bottom rows show only the title, so the time and other views are set to GONE and
            // take no space.
            holder.homeAllItemTime.setVisibility(View.GONE);
            holder.homeAllItemOther.setVisibility(View.GONE);
            holder.homeAllItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    intent.putExtra("news_detail", bottomList.get(position).getUrl());
                    // Bottom rows send type "5", where homeList rows send "21".
                    intent.putExtra("type", "5");
                    intent.putExtra("title", bottomList.get(position).getTitle());
                    // The bottom item's URL is appended to the article query without encoding.
                    intent.putExtra("url", "http://article-host.example/app/index/index/article?url=" + bottomList.get(position).getUrl());
                    intent.putExtra("sc_time", formatter.format(curDate));
                    intent.putExtra("other", "");
                    intent.putExtra("state", "1");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count depends only on homeList, as onBindViewHolder does, so bottomList must be
        // non-null whenever homeList is null.
        if (homeList == null) {
            return bottomList.size();
        } else {
            return homeList.size();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_all_item_title)
        TextView homeAllItemTitle;
        @Bind(R.id.home_all_item_time)
        TextView homeAllItemTime;
        @Bind(R.id.home_all_item_other)
        TextView homeAllItemOther;
        @Bind(R.id.home_all_item_ll)
        LinearLayout homeAllItemLl;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.home_all_item, parent, false);
        return new Holder(view);
    }

}
