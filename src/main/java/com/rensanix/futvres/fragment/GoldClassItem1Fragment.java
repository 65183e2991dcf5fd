/*
 * Shows a list of topic groups in a vertical RecyclerView, each group with a title, a color and
 * its child entries. The content comes from four parallel arrays kept in fields. createView binds
 * the view, and then buildItems turns the arrays into GoldClassItem1 objects and hands them to
 * GoldClassItem1Adapter.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.GoldClassItem1Adapter;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.GoldClassItem1;

import java.util.ArrayList;
import java.util.List;

public class GoldClassItem1Fragment extends BaseFragment {

    @Bind(R.id.goldclass_item1_recycler)
    RecyclerView goldclassItem1Recycler;

    List<GoldClassItem1> items = new ArrayList<>();

    String[] titles = {"黄金基础知识", "黄金投资全知道", "超全基本面分析", "实用技术分析", "风险管理秘诀", "黄金投资技巧", "穿越牛熊的历史"};
    /**
     * Colors are hex RGB strings, one per entry in titles.
     */
    String[] colors = {"#217fff", "#1ccdb2", "#23c213","#ffb912","#ff4242","#fe6f0e","#d6204b"};
    /**
     * Row i of itemNames and row i of channels pair up entry by entry, and both belong to
     * titles[i]. colors, itemNames and channels must each be at least as long as titles, and every
     * channels row at least as long as its itemNames row, or buildItems throws
     * ArrayIndexOutOfBoundsException.
     */
    String[][] itemNames = {{"黄金概述", "国际黄金市场介绍", "中国的黄金市场"},
            {"品种介绍", "交易时间表"},
            {"供给分析", "需求分析", "美元与黄金", "通货膨胀与利率", "原油与大宗商品市场"},
            {"技术分析的基本理论", "图形分析"},
            {"风险管理",
                    "投资者常见心理误区"},
            {"实物黄金投资",
                    "纸黄金投资",
                    "黄金期权投资"},
            {"一战后小牛市",
                    "布雷顿森林体系下的黄金",
                    "二战后布雷顿森林体系崩溃",
                    "七十年代大牛市",
                    "大牛市后的20年熊市调整"}};
    String channels[][] = {{"500001", "500005","500009"},
            {"500010", "500013"},
            {"500014", "500017", "500020","500021","500022"},
            {"500023","500025"},
            {"500033","500034"},
            {"500035","500037","500038"},
            {"500046", "500047", "500048", "500049", "500050"}};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.goldclass_item1, null);
        ButterKnife.bind(this, view);
        buildItems();
        return view;
    }

    private void buildItems() {
        for (int i = 0; i < titles.length; i++) {
            GoldClassItem1 item = new GoldClassItem1();
            item.setTitle(titles[i]);
            item.setColor(colors[i]);
            List<GoldClassItem1.GoldClassItems> itemNameChildList = new ArrayList<>();
            // For example, i = 2 gives five children, the third named "美元与黄金" with channel
            // "500020".
            for (int j = 0; j < itemNames[i].length; j++) {
                GoldClassItem1.GoldClassItems itemNameChild = new GoldClassItem1.GoldClassItems();
                itemNameChild.setName(itemNames[i][j]);
                itemNameChild.setChannel(channels[i][j]);
                itemNameChildList.add(itemNameChild);
            }
            item.setItem(itemNameChildList);
            items.add(item);
        }
        // Runs inside createView after ButterKnife.bind, which is what makes
        // goldclassItem1Recycler non-null here.
        goldclassItem1Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goldclassItem1Recycler.setAdapter(new GoldClassItem1Adapter(items,getActivity()));
    }

    @Override
    protected void initData() {

    }
}
