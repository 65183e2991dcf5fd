/*
 * Shows a list of topic articles as rows with a rounded thumbnail, a title and a publish time, and
 * opens NewsDetailsActivity when a row is tapped. The caller builds the adapter with a Context and
 * then supplies the list through setData, which redraws every row. Until setData is called the
 * list is null and getItemCount reports zero rows. The click handler keeps the bound position and
 * looks up the item only when the row is tapped. It therefore uses whatever list the adapter holds
 * at that moment.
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
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.SilverZtDetailBean;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SilverZtDetailAdapter extends RecyclerView.Adapter<SilverZtDetailAdapter.ZtDetailViewHolder> {

    Context context;
    /**
     * Kept by reference exactly as passed to setData, and null until setData runs.
     */
    List<SilverZtDetailBean.ListBean.DataBeanX> items;

    public SilverZtDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds.
     * Passing null empties the adapter, because getItemCount then returns zero.
     */
    public void setData(List<SilverZtDetailBean.ListBean.DataBeanX> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public ZtDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.silverzt_detail_item, null);
        ZtDetailViewHolder holder = new ZtDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZtDetailViewHolder holder, final int position) {
        holder.commentItemTitle.setText(items.get(position).getTitle());
        ImageLoader.load(context, new CornerTransform(context, 4), items.get(position).getThumbnail_pic(), holder.commentItemImg, R.mipmap.bg_default);
        // The publish value is turned into text and parsed as a long before LoginUtils.formatTime
        // formats it. A value that is not a whole number makes parseLong throw
        // NumberFormatException.
        holder.commentItemTime.setText(LoginUtils.formatTime(Long.parseLong("" + items.get(position).getPublished_at())));
        holder.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前时间并转成字符串
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                // The current time is formatted as month, day and clock time in the default locale
                // and sent as the sc_time extra.
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The topic URL is sent twice: as-is in news_detail, and appended without encoding
                // after url= in the url extra. type is "21" and other is a single space.
                intent.putExtra("news_detail", items.get(position).getTopic_url());
                intent.putExtra("type", "21");
                intent.putExtra("title", items.get(position).getTitle());
                intent.putExtra("url", "http://app-server.example/app/index/index/article?service=App.Mixed_Jinse.Article&url=" + items.get(position).getTopic_url());
                intent.putExtra("sc_time", str);
                intent.putExtra("other", " ");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        // Covers the period before setData, when items is still null.
        if (items == null) return 0;
        return items.size();
    }

    class ZtDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_item_img)
        ImageView commentItemImg;
        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_item_content)
        TextView commentItemContent;
        @Bind(R.id.comment_item_time)
        TextView commentItemTime;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;

        public ZtDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
