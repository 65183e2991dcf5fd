/*
 * Shows a list of market quotes with name, code, price and change, each with a button that adds
 * the quote to, or removes it from, the greenDAO ZxHq table. setData swaps in a list and redraws
 * every row; until it is called the list is null and no rows show. Each bind queries the table by
 * name to show whether the quote is already added. A tap either deletes the first stored match or
 * inserts a copy of the quote's fields.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mob.tools.utils.DeviceHelper;
import com.rensanix.futvres.R;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.dao.ZxHq;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.greendao.ZxHqDao;

import java.util.List;

public class ZxHqAdapter extends RecyclerView.Adapter<ZxHqAdapter.MnItemViewHodler> {
    /**
     * Taken from the application object when the adapter is built, so the cast needs the app's
     * Application to be MyApplication.
     */
    DaoSession daoSession = ((MyApplication) DeviceHelper.getApplication()).getDaoSession();
    List<MnBean> mnList = null;
    Context context;

    public ZxHqAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MnBean> mnList) {
        this.mnList = mnList;
        notifyDataSetChanged();
    }

    @Override
    public MnItemViewHodler onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public MnItemViewHodler inflateViewHolder(ViewGroup viewGroup, int viewType) {
        //加载item视图
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_zxhq, viewGroup, false);
        return new MnItemViewHodler(rootView);
    }

    @Override
    public void onBindViewHolder(MnItemViewHodler holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final MnItemViewHodler holder, final int position) {
        holder.itemMnName.setText(mnList.get(position).getName());
        holder.item_mn_code.setText(mnList.get(position).getCode());
        // Close and open must parse as floats; otherwise Float.parseFloat throws
        // NumberFormatException and binding fails.
        float clo = Float.parseFloat(mnList.get(position).getClose());
        float open = Float.parseFloat(mnList.get(position).getOpen());
        //设置现价的颜色

        holder.itemMnXj.setText(mnList.get(position).getClose());
        // A price above the open gets mn_z, and an equal or lower one gets mn_d. For example, a
        // close of 3520 against an open of 3500 is mn_z, while 3500 against 3500 is mn_d.
        if (clo > open) {
            holder.itemMnXj.setTextColor(context.getResources().getColor(R.color.mn_z));
        } else {
            holder.itemMnXj.setTextColor(context.getResources().getColor(R.color.mn_d));
        }

        //设置涨跌幅
        if (mnList.get(position).getZdf().contains("-")) {
            // A change text with a minus sign anywhere in it takes mn_d; any other text, including
            // an empty one, takes mn_z.
            holder.itemMnZdf.setTextColor(context.getResources().getColor(R.color.mn_d));
        } else {
            holder.itemMnZdf.setTextColor(context.getResources().getColor(R.color.mn_z));
        }
        holder.itemMnZdf.setText(mnList.get(position).getZdf());


        //判断是否已自选
        if (queryByName(mnList.get(position).getName()).size() == 0) {
            // No stored rows with this name means the quote is not added yet. The button's
            // selected state set here is what the click handler reads.
            holder.item_mn_zxcz.setText("添加");
            holder.item_mn_zxcz.setSelected(false);
        } else {
            holder.item_mn_zxcz.setText("已添加");
            holder.item_mn_zxcz.setSelected(true);
        }
        //点击按钮并执行添加或删除操作
        holder.item_mn_zxcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected flag, not a fresh query, chooses between delete and insert. A
                // delete removes only the first row of the query result, so each tap removes one
                // stored duplicate.
                if (holder.item_mn_zxcz.isSelected()) {
                    daoSession.delete(queryByName(mnList.get(position).getName()).get(0));
                    holder.item_mn_zxcz.setText("添加");
                    holder.item_mn_zxcz.setSelected(false);
                } else {
                    // The stored ZxHq copies every quote field at tap time, so later price changes
                    // do not reach it.
                    ZxHq product = new ZxHq();
                    product.setName(mnList.get(position).getName());
                    product.setCode(mnList.get(position).getCode());
                    product.setClose(mnList.get(position).getClose());
                    product.setOpen(mnList.get(position).getOpen());
                    product.setZd(mnList.get(position).getZd());
                    product.setZdf(mnList.get(position).getZdf());
                    product.setType(mnList.get(position).getType());
                    daoSession.insert(product);
                    holder.item_mn_zxcz.setText("已添加");
                    holder.item_mn_zxcz.setSelected(true);
                }

            }
        });

    }

    //根据品名查询数据库
    private List queryByName(String name) {
        // Returns the rows whose name equals the given one; an empty list means the quote is not
        // added.
        return daoSession.queryBuilder(ZxHq.class)
                .where(ZxHqDao.Properties.Name.eq(name))
                .orderAsc(ZxHqDao.Properties.Name).list();
    }

    @Override
    public int getItemCount() {
        // Before setData runs, mnList is null and the count is 0.
        if (null != mnList) {
            return mnList.size();
        }
        return 0;
    }

    class MnItemViewHodler extends RecyclerView.ViewHolder {

        @Bind(R.id.item_mn_name)
        TextView itemMnName;
        @Bind(R.id.item_mn_xj)
        TextView itemMnXj;
        @Bind(R.id.item_mn_zdf)
        TextView itemMnZdf;
        @Bind(R.id.item_mn_ll)
        LinearLayout mn_item_ll;
        @Bind(R.id.item_mn_code)
        TextView item_mn_code;
        @Bind(R.id.item_mn_cz)
        TextView item_mn_zxcz;

        public MnItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
