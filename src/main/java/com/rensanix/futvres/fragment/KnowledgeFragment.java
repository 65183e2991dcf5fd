/*
 * Hosts two WebFragment pages in one container and swaps between them with two buttons, while a
 * third button opens a separate web page in AdvOpenActivity. initData builds both pages and adds
 * the first one. switchTo hides the page being shown, then shows or adds the requested page,
 * tracking it in currentIndex.
 */
package com.rensanix.futvres.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.base.BaseFragment;

public class KnowledgeFragment extends BaseFragment {
    @Bind(R.id.knowledge_fr)
    FrameLayout knowledgeFr;
    @Bind(R.id.knowledge_rg)
    RadioGroup knowledgeRg;
    /**
     * Index into fragments of the page now shown. It starts at 0, which matches the page added in
     * setupFragments.
     */
    private int currentIndex;
    /**
     * Set only by setupFragments, so switchTo and the two page buttons need initData to have run
     * first.
     */
    private Fragment[] fragments;
    @Override
    protected void initData() {
        setupFragments();
    }

    @Override

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.knowledge_qh, R.id.knowledge_xs, R.id.knowledge_ds})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.knowledge_qh:
                Intent intent = new Intent(getActivity(), AdvOpenActivity.class);
                intent.putExtra("Content","了解期货");
                intent.putExtra("adv_url", "http://help.guide.example/pages/xsxt/zh-CN/index.html");
                intent.putExtra("type","5");
                startActivity(intent);
                break;
            case R.id.knowledge_xs:
                switchTo(0);
                break;
            case R.id.knowledge_ds:
                switchTo(1);
                break;
        }
    }

    private void setupFragments(){
        WebFragment hxjd = new WebFragment("http://lessons.example/Mobile/app/LessonList");
        WebFragment jmds = new WebFragment("http://m.learning.example/m/newpages/college.html");
        fragments = new Fragment[]{hxjd,jmds};
        // This add is what shows the first page. currentIndex is already 0, so the switchTo(0)
        // call below returns without doing anything.
        getChildFragmentManager().beginTransaction().add(R.id.knowledge_fr,hxjd).commit();
        switchTo(0);
    }
    private void switchTo(int index) {
        // Returning early on the current index avoids hiding and then showing the same fragment.
        if (currentIndex == index) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                .hide(fragments[currentIndex]);
        // The second page is added the first time it is switched to and only shown after that.
        // Example: switchTo(1) hides page 0 and adds page 1, and a later switchTo(0) hides page 1
        // and shows page 0, which setupFragments added.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.knowledge_fr, fragments[index]).show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        // Updated after the commit so that the next switch hides this page.
        currentIndex = index;
    }
}
