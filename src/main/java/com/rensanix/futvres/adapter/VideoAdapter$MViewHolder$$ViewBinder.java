/*
 * Connects the six views of a VideoAdapter row to the MViewHolder fields by resource id when the
 * holder's constructor calls ButterKnife.bind. unbind clears the same fields to null.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class VideoAdapter$MViewHolder$$ViewBinder<T extends VideoAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id, or a view of the wrong type, makes findRequiredView or castView fail with
        // a message naming the field. The video_item layout must therefore keep all six ids.
        target.videoItemImg = finder.castView(finder.findRequiredView(source, R.id.video_item_img, "field 'videoItemImg'"), R.id.video_item_img, "field 'videoItemImg'");
        target.videoItemBf = finder.castView(finder.findRequiredView(source, R.id.video_item_bf, "field 'videoItemBf'"), R.id.video_item_bf, "field 'videoItemBf'");
        target.videoItemTitle = finder.castView(finder.findRequiredView(source, R.id.video_item_title, "field 'videoItemTitle'"), R.id.video_item_title, "field 'videoItemTitle'");
        target.videoItemSc = finder.castView(finder.findRequiredView(source, R.id.video_item_sc, "field 'videoItemSc'"), R.id.video_item_sc, "field 'videoItemSc'");
        target.videoItemDz = finder.castView(finder.findRequiredView(source, R.id.video_item_dz, "field 'videoItemDz'"), R.id.video_item_dz, "field 'videoItemDz'");
        target.spItem = finder.castView(finder.findRequiredView(source, R.id.sp_item, "field 'spItem'"), R.id.sp_item, "field 'spItem'");
    }
    @Override
    public void unbind(T target) {
        // After unbind the holder's view fields stay null until bind runs again.
        target.videoItemImg = null;
        target.videoItemBf = null;
        target.videoItemTitle = null;
        target.videoItemSc = null;
        target.videoItemDz = null;
        target.spItem = null;
    }
}
