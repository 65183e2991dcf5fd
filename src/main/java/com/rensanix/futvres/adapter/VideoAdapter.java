/*
 * Lists videos as rows with a cover image and a title; tapping the play view starts full-screen
 * playback of that video's mp4 through JzvdStd. The video list comes in through a constructor and
 * is held by reference, so the caller's list decides the row count, together with a type string
 * that getItemCount consults. The adapter also acts as a ResponseListener, and its failure
 * callback shows a toast.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.bean.HomeAllBean;
import com.rensanix.futvres.bean.VideoNewBean;
import com.rensanix.futvres.utils.ToastUtil;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MViewHolder> implements ResponseListener {
    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    List<VideoNewBean> videos;
    List<HomeAllBean> homeList;
    Context context;
    String type;

    /**
     * homeList starts empty here; rows come from the videos alone.
     */
    public VideoAdapter(List<VideoNewBean> videos, Context context, String type) {
        this.videos = videos;
        this.context = context;
        this.type = type;
        homeList = new ArrayList<>();
    }

    /**
     * homeList is kept but gives no rows: rows bind the videos alone.
     */
    public VideoAdapter(List<VideoNewBean> videos, Context context, String type, List<HomeAllBean> homeList) {
        this.videos = videos;
        this.context = context;
        this.type = type;
        this.homeList = homeList;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToParent false gives the row its layout params from
        // the RecyclerView and leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.videoItemTitle.setText(videos.get(position).getTitle());
        // The cover comes from getImg with a CornerTransform radius of 0, where the other adapters
        // pass 4 and 10.
        ImageLoader.load(context, new CornerTransform(context, 0), videos.get(position).getImg(), holder.videoItemImg, R.mipmap.bg_default);
        holder.videoItemBf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the bound position and reads videos only when tapped, so it
                // plays whatever video is at that index at that moment. An empty string is passed
                // as the player's title argument.
                JzvdStd.startFullscreenDirectly(context, JzvdStd.class, videos.get(position).getMp4(), "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: with 5 videos, type "1" gives 1 row and any other type gives 5. With no videos
        // it gives none, whatever homeList holds, since rows bind the videos alone.
        if (videos.size() != 0) {
            if ("1".equals(type))
                return 1;
            return videos.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailure(ApiResponse response) {

        // Every failure reported to this listener shows the same fixed load-failed toast and
        // changes nothing else.
        ToastUtil.show("加载失败,请稍后重试!");
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_item_img)
        ImageView videoItemImg;
        @Bind(R.id.video_item_bf)
        ImageView videoItemBf;
        @Bind(R.id.video_item_title)
        TextView videoItemTitle;
        @Bind(R.id.video_item_sc)
        ImageView videoItemSc;
        @Bind(R.id.video_item_dz)
        TextView videoItemDz;
        @Bind(R.id.sp_item)
        RelativeLayout spItem;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
