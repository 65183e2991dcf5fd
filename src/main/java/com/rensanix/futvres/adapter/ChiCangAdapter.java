/*
 * Lists ChiCang holdings in a RecyclerView and lets the user close one. Each row's button opens a
 * confirm dialog, and confirming sends a sell request with the item's id under request code 10078.
 * The adapter is its own ResponseListener. The row position chosen at confirm time is kept in
 * pendingPosition until a successful reply removes that row from items and notifies the view.
 */
package com.rensanix.futvres.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.bean.ChiCang;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的持仓
 */
public class ChiCangAdapter extends RecyclerView.Adapter<ChiCangAdapter.ChicangViewHolder> implements ResponseListener{

    private List<ChiCang> items;
    Context context;
    /**
     * Shared between the confirm click, which sets it, and onSuccess, which removes the row at
     * that index.
     */
    private int pendingPosition = 1;
    public ChiCangAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, so removals after a sell also change the caller's
     * list.
     */
    public void setItems(List<ChiCang> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ChicangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chicang, parent, false);
        return new ChicangViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChicangViewHolder holder, int position) {
        final ChiCang chiCang = items.get(position);
        holder.tvChicangName.setText(chiCang.getName());
        holder.tvChicangCode.setText(chiCang.getCode());
        holder.tvMairu.setText(chiCang.getEntrust_price());
        // Type 1 shows a buy-up label with the lot count and type 0 a buy-down label, e.g. type 1
        // with 3 lots gives 买涨3手; any other type leaves the text as it was.
        if (chiCang.getEntrust_type()==1) {
            holder.tvMairuNum.setText("买涨" + chiCang.getEntrust_num() + "手");
        }else if (chiCang.getEntrust_type()==0){
            holder.tvMairuNum.setText("买跌" + chiCang.getEntrust_num() + "手");
        }
        holder.btChicang.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("确定平仓?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 以点击时的当前位置为准，列表删改后绑定时的位置可能已失效
                                int current = holder.getAdapterPosition();
                                // NO_POSITION means the row has left the adapter since the dialog
                                // opened, so nothing is sold.
                                if (current == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                pendingPosition = current;
                                sellPosition(items.get(current));

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                    }
                }
        );
    }

    private void sellPosition(ChiCang item) {
        // Only the item's id, passed through newsIdParams, identifies the holding to the server.
        Map<String, String> params = RequestParams.newsIdParams(String.valueOf(item.getId()));
        ApiClient.getInstance().requestUrlWithParams(context, params,
             "https://api.example/stock/hold/sell",
                this, 10078, 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        if(items!=null){
            return items.size();
        }
        return 0;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Only a successful 10078 reply removes the row; notifyItemRemoved after the removal keeps
        // RecyclerView positions in step with items.
        if (response.requestCode==10078&&response.success) {
            ToastUtil.show("平仓成功");
            items.remove(pendingPosition);
            notifyItemRemoved(pendingPosition);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {

    }

    class ChicangViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_chicang_name)
        TextView tvChicangName;
        @Bind(R.id.tv_chicang_code)
        TextView tvChicangCode;
        @Bind(R.id.tv_mairu)
        TextView tvMairu;
        @Bind(R.id.tv_mairu_num)
        TextView tvMairuNum;
        @Bind(R.id.bt_chicang)
        TextView btChicang;

        /**
         * ButterKnife.bind fills the annotated fields through the generated holder binder.
         */
        public ChicangViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
