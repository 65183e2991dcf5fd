/*
 * Lists past search terms as tappable text rows. Tapping a row opens SearchResultActivity with
 * that term under the searchTitle extra. setHistories swaps in a new list and calls
 * notifyDataSetChanged, so all rows are rebound from it.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.SearchResultActivity;
import com.rensanix.futvres.bean.dao.History;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MViewHolder> {
    List<History> histories;
    Context context;

    public HistoryAdapter(List<History> histories, Context context) {
        this.histories = histories;
        this.context = context;
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged makes RecyclerView rebind every visible
     * row from the new list.
     */
    public void setHistories(List<History> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        holder.historyItem.setText(histories.get(position).getSearchName());
       holder.historyItem.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The term is read from histories when the row is tapped, using the position bound
               // earlier, so after setHistories it comes from the list held at that moment.
               context.startActivity(new Intent(context,SearchResultActivity.class).putExtra("searchTitle",histories.get(position).getSearchName()));
           }
       });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.history_item)
        TextView historyItem;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the XML root are not read during
        // inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.history_item, null);
        return new MViewHolder(view);
    }
}
