/*
 * Binds a RecyclerView of comment rows from a list of GCLTBean: author, time, text, reply count,
 * like count and like state, an optional follow button, and a delete button shown only on the
 * signed-in user's own comments. Follow taps go out through OnCommentActionListener. Reply taps
 * open PlActivity with the comment's fields. Like, unlike and delete send requests through
 * ApiClient, and the answers come back to this adapter's onSuccess and onFailure. Those handlers
 * edit the list in place and redraw the affected rows, using selectedPosition to know which row an
 * answer is for. Follow, reply and like first check login and open LoginActivity when the user is
 * signed out.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.PlActivity;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.listener.RowResponseListener;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 评论列表适配器
 */

public class CommentAdapter extends RecyclerView.Adapter implements ResponseListener {
    /**
     * Binds comment rows and receives the delete and like responses itself; onSuccess and onFailure
     * tell them apart by request code.
     */
    private List<GCLTBean> comments;
    /**
     * When null, every row hides its follow button. Otherwise a row shows as followed if some
     * entry's id equals the comment's id.
     */
    private List<GCLTBean> followList;
    private Context context;
    /**
     * Row a delete or like response is for: set at the tap, and set again from that comment by the
     * request's own listener (forRow) just before onSuccess runs.
     */
    private int selectedPosition;
    /**
     * Receives follow taps. It must be set through setOnCommentActionListener before a signed-in
     * user taps follow, because the click handler calls it without checking.
     */
    private OnCommentActionListener actionListener;
    public CommentAdapter(List<GCLTBean> comments, Context context,List<GCLTBean> followList) {
        super();
        this.comments = comments;
        this.context = context;
        this.followList = followList;
    }

    /**
     * Swaps in both lists and redraws every row. Passing a null followList hides the follow
     * buttons.
     */
    public void updateData(List<GCLTBean> comments, List<GCLTBean> followList) {
        this.comments = comments;
        this.followList = followList;
        notifyDataSetChanged();
    }

    /**
     * Leaves followList null, so rows show no follow button until updateData supplies a list.
     */
    public CommentAdapter(List<GCLTBean> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    public void setOnCommentActionListener(OnCommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gclt_item, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final CommentViewHolder holder = (CommentViewHolder) viewHolder;
        holder.nameView.setText(comments.get(i).getUser());
        holder.timeView.setText(comments.get(i).getTime());
        // The delete button appears only when the comment's user_id equals the user id kept in
        // PreferenceHelper under USERID.
        if (TextUtils.equals(comments.get(i).getUser_id(), PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERID, ""))) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        holder.contentView.setText(comments.get(i).getContent());
        holder.replyView.setText(comments.get(i).getReply_num());

        if (null != followList) {
            holder.followLayout.setVisibility(View.VISIBLE);
            // Scans for a followed entry with this comment's id. A match marks the row followed
            // and stops the scan. Reaching the last entry without a match marks the row
            // unfollowed. For ids [a, b] and comment b, j=0 misses but is not last, and j=1
            // matches. An empty list skips the loop entirely, which is why the size check follows
            // it.
            for (int j = 0; j < followList.size(); j++) {
                if (followList.get(j).getId().equals(comments.get(i).getId())) {
                    holder.followLayout.setSelected(true);
                    holder.followTextView.setText("已关注");
                    break;
                } else {
                    if (j == followList.size() - 1) {
                        holder.followLayout.setSelected(false);
                        holder.followTextView.setText("关注");
                    }
                }
            }
            if (followList.size() == 0) {
                holder.followLayout.setSelected(false);
                holder.followTextView.setText("关注");
            }
        } else {
            holder.followLayout.setVisibility(View.GONE);
        }
        // Islaud "0" means not liked. Any other value draws the row as liked.
        if ("0".equals(comments.get(i).getIslaud())) {
            holder.likeLayout.setSelected(false);
            holder.likeCountView.setTextColor(context.getResources().getColor(R.color.news_gs));
        } else {
            holder.likeLayout.setSelected(true);
            holder.likeCountView.setTextColor(context.getResources().getColor(R.color.more_bg));
        }
        holder.likeCountView.setText(comments.get(i).getLaud());
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.LOGINSTATE, "") + "--" + LoginUtils.isLogin());
                if (LoginUtils.isLogin()) {
                    // The action is read from the label this row currently shows: "关注" sends tag
                    // 1, and any other label sends tag 0, together with the position bound here.
                    if (holder.followTextView.getText().equals("关注")) {
                        actionListener.onFollowClick(i, 1);
                    } else {
                        actionListener.onFollowClick(i, 0);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is recorded before the request, which keeps its comment for the answer.
                selectedPosition = i;
                deleteComment(comments.get(i).getId());
            }
        });
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin()) {
                    // The comment's user, time, content and id travel to PlActivity as the extras
                    // pl_user, pl_time, pl_content and pl_id.
                    context.startActivity(new Intent(context, PlActivity.class)
                            .putExtra("pl_user", comments.get(i).getUser())
                            .putExtra("pl_time", comments.get(i).getTime())
                            .putExtra("pl_content",comments.get(i).getContent())
                            .putExtra("pl_id",comments.get(i).getId()));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin()) {
                    selectedPosition = i;
                    // Like and unlike send the same API method. Only the request code (10060 or
                    // 10061) decides whether onSuccess adds or subtracts one.
                    if ("0".equals(comments.get(i).getIslaud())) {
                        likeComment(comments.get(i).getId());
                    } else {
                        unlikeComment(comments.get(i).getId());
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The comments list must not be null, since its size is read directly.
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, timeView, deleteView, contentView, likeIconView, replyView, likeCountView,followTextView;
        LinearLayout replyLayout, likeLayout,followLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.lt_name);
            timeView = itemView.findViewById(R.id.lt_time);
            deleteView = itemView.findViewById(R.id.lt_delete);
            contentView = itemView.findViewById(R.id.lt_content);
            likeIconView = itemView.findViewById(R.id.lt_dz);
            replyView = itemView.findViewById(R.id.lt_pl);
            likeCountView = itemView.findViewById(R.id.lt_dz_num);
            likeLayout = itemView.findViewById(R.id.lt_dz_ll);
            followTextView = itemView.findViewById(R.id.lt_gz_tv);
            replyLayout = itemView.findViewById(R.id.lt_pl_ll);
            followLayout = itemView.findViewById(R.id.lt_gz_ll);
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(String commentId) {
        // Request code 10054 routes the response to the delete branches of onSuccess and onFailure.
        Map<String, String> params = RequestParams.serviceParams("App.Comment_CURD.Delete", commentId);
        // The listener is built around the comment object at the tapped row, so that row's index
        // can be looked up again later even if rows shift in between.
        ApiClient.getInstance().request(context, params, forRow(comments.get(selectedPosition)), 10054, 1, 0);
    }


    private void likeComment(String commentId) {
        Map<String, String> params = RequestParams.serviceParams("App.Comment_CURD.New_laud", commentId);
        ApiClient.getInstance().request(context, params, forRow(comments.get(selectedPosition)), 10060, 1, 0);
    }

    private void unlikeComment(String commentId) {
        Map<String, String> params = RequestParams.serviceParams("App.Comment_CURD.New_laud", commentId);
        ApiClient.getInstance().request(context, params, forRow(comments.get(selectedPosition)), 10061, 1, 0);
    }

    /** The listener of one request about this comment's row (RowResponseListener). */
    private ResponseListener forRow(final GCLTBean comment) {
        return new RowResponseListener(this) {
            @Override
            protected int findRow() {
                // indexOf compares entries using GCLTBean's equals.
                return selectedPosition = comments.indexOf(comment);
            }
        };
    }

    @Override
    public void onSuccess(ApiResponse result) {
        switch (result.requestCode) {
            case 10054:
                if (result.success) {
                    comments.remove(selectedPosition);
                    notifyItemRemoved(selectedPosition);
                    // Each row's click handlers hold the position they were bound with. For that
                    // reason, when the removed row was not the last one, the rows below it are
                    // rebound. With five comments and row 1 deleted, four remain and rows 1 to 3
                    // are rebound (count 3).
                    if (selectedPosition != comments.size()) {
                        notifyItemRangeChanged(selectedPosition, comments.size() - selectedPosition);
                    }
                    // The int stored under FBNUM drops by one for each successful delete, starting
                    // from 0 when nothing is stored.
                    int n = PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.FBNUM, 0);
                    PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.FBNUM, n - 1);
                }
                break;
            case 10060:
                if (result.success) {
                    // Laud must be a whole-number string, or parseInt throws. For example, "12"
                    // becomes "13" and the row turns liked.
                    int likeCount = Integer.parseInt(comments.get(selectedPosition).getLaud());
                    comments.get(selectedPosition).setIslaud("1");
                    comments.get(selectedPosition).setLaud((likeCount + 1) + "");
                    notifyItemChanged(selectedPosition);
                }
                break;
            case 10061:
                if (result.success) {
                    // For example, "12" becomes "11" and the row turns unliked.
                    int likeCount = Integer.parseInt(comments.get(selectedPosition).getLaud());
                    comments.get(selectedPosition).setIslaud("0");
                    comments.get(selectedPosition).setLaud((likeCount - 1) + "");
                    notifyItemChanged(selectedPosition);
                }
                break;
        }
    }

    @Override
    public void onFailure(ApiResponse result) {
        // Only a failed delete shows a message. A failed like or unlike leaves the row unchanged
        // and gives no notice.
        switch (result.requestCode) {
            case 10054:
                ToastUtil.show("删除失败，请检查网络后重试");
                break;
        }
    }

    /**
     * Position is the tapped row. Tag is 1 when the row showed "关注" and 0 otherwise.
     */
    public interface OnCommentActionListener {
        void onFollowClick(int position, int tag);
    }
}
