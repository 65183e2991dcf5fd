/*
 * Adapts a list of VideoNewBean items into at most two RecyclerView rows built from the find2_sp
 * layout. onCreateViewHolder inflates a row, and its ViewHolder binds the six views through
 * ButterKnife. onBindViewHolder then writes the item's title and loads its image into the row
 * through ImageLoader. Only the name and image views are set here; the other four bound views are
 * not touched by this adapter.
 */
package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.bean.VideoNewBean;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.util.List;

public class Find2Sp extends RecyclerView.Adapter<Find2Sp.ViewHolder> implements ResponseListener {
    /**
     * Held by reference as passed to the constructor, and must be non-null because getItemCount
     * calls size on it.
     */
    List<VideoNewBean> videos;

    public Find2Sp(List<VideoNewBean> videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // Caps the strip at two rows, e.g. 5 videos give 2 rows and 1 video gives 1.
        if (videos.size()>2){
            return 2;
        }else {
            return videos.size();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }

    @Override
    public void onFailure(ApiResponse response) {
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // getItemCount keeps position below 2, so only the first two videos in the list are ever
        // bound.
        viewHolder.find2SpName.setText(videos.get(position).getTitle());
        ImageLoader.load(viewHolder.itemView.getContext(), videos.get(position).getImg(), viewHolder.find2SpImg);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.find2_sp_img)
        ImageView find2SpImg;
        @Bind(R.id.find2_sp_name)
        TextView find2SpName;
        @Bind(R.id.find2_sp_sc_icon)
        TextView find2SpScIcon;
        @Bind(R.id.find2_sp_sc_tv)
        TextView find2SpScTv;
        @Bind(R.id.find2_sp_sc_ll)
        LinearLayout find2SpScLl;
        @Bind(R.id.find2_sp_item_ll)
        LinearLayout find2SpItemLl;

        /**
         * Binding runs once per inflated row, so a recycled row reuses the views already looked
         * up.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.find2_sp, parent, false);
        return new ViewHolder(view);
    }

}
