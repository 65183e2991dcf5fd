package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.utils.PreferenceHelper;

import java.util.List;

/**
 * Lists GCLTBean entries with user and time. The gz_gz button removes an entry from the list and
 * from stored preferences.
 */
public class PlazaAttentionAdapter extends RecyclerView.Adapter<PlazaAttentionAdapter.MViewHolder> {



    List<GCLTBean> items;


    /**
     * The list is used as given. getItemCount calls size() on it, so it must not be null.
     */
    public PlazaAttentionAdapter(List<GCLTBean> items) {
        this.items = items;
    }

    public void setItems(List<GCLTBean> list) {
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
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params of lt_attention are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_attention, null);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {

        holder.gzName.setText(items.get(position).getUser());
        holder.gzTime.setText(items.get(position).getTime());
        holder.gzGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes from the shared list itself. The GZLIST key is then cleared before
                // putList writes the remaining items.
                items.remove(position);
                PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.GZLIST);
                PreferenceHelper.getInstance().putList(PreferenceHelper.PrefKey.GZLIST.getText(), items);

                // Rows after the removed one are rebound so their captured positions match the
                // list again. This is skipped when the last row went, e.g. removing index 4 of 5
                // leaves size 4 and nothing after it.
                notifyItemRemoved(position);
                if (position != items.size()) {
                    notifyItemRangeChanged(position, items.size() - position);
                }
                // Posts "plaza_refresh" on the default EventBus so subscribers can reload.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshBean("plaza_refresh"));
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
        return items.size();
    }


    class MViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.gz_name)
        TextView gzName;
        @Bind(R.id.gz_time)
        TextView gzTime;
        @Bind(R.id.gz_gz)
        TextView gzGz;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
