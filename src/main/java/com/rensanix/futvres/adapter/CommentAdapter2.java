/*
 * Shows a list of GCLTBean comments and lets the signed-in user delete their own. bindViewHolder
 * fills the name, content and time, and shows the delete button only when the comment's user id
 * equals the stored USERID preference. A click records the position and sends a delete request
 * through ApiClient. The adapter is its own response handler: the request's listener refreshes
 * clickedPosition, then onSuccess removes that entry from the comments list and notifies
 * RecyclerView, while onFailure shows a toast. The list is kept by reference, so the caller sees
 * the removals.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.listener.RowResponseListener;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class CommentAdapter2 extends RecyclerView.Adapter implements ResponseListener {

    private List<GCLTBean> comments;
    private Context context;
    /**
     * Position of the comment a delete response is for: set at the click, and set again from that
     * comment by the request's own listener (forComment) just before onSuccess runs.
     */
    private int clickedPosition;

    public CommentAdapter2(List<GCLTBean> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommentViewHolder) holder, position);

    }


    /**
     * 方法一  创建View 创建ViewHolder
     */
    public CommentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds item views to itself; passing parent
        // still lets the layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_item, parent, false);
        return new CommentViewHolder(view);

    }


    /**
     * 方法二 绑定ViewHolder
     */
    public void bindViewHolder(CommentViewHolder holder, final int position) {
        holder.userName.setText(comments.get(position).getUser());
        holder.content.setText(comments.get(position).getContent());
        holder.time.setText(comments.get(position).getTime());

        // Visibility is set in both branches because holders are recycled, and a holder last bound
        // to the user's own comment would otherwise keep a visible button.
        if (TextUtils.equals(comments.get(position).getUser_id(), PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERID,""))) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. It is stored before
                // deleteComment because deleteComment reads clickedPosition to pick the comment
                // handed to forComment.
                clickedPosition = position;
                deleteComment(comments.get(position).getId(),comments.get(position).getComment_id());
            }
        });

    }

    private void deleteComment(String id,String commentId){
        // commentId and id are passed to serviceCategoryParams in that order, the reverse of
        // deleteComment's parameters.
        Map<String, String> params = RequestParams.serviceCategoryParams("App.Comment_ReplyCURD.Delete",commentId,id);
        // onSuccess acts only on responses whose request code is 10056, the code passed here.
        ApiClient.getInstance().request(context, params, forComment(comments.get(clickedPosition)),
                10056, 1, 0);
    }

    /** The listener of one request about this comment's row (RowResponseListener). */
    private ResponseListener forComment(final GCLTBean comment) {
        // findRow recomputes the index with comments.indexOf when the response arrives and stores
        // it in clickedPosition. onSuccess therefore removes the comment at its current index, not
        // the index it had when clicked.
        return new RowResponseListener(this) {
            @Override
            protected int findRow() {
                return clickedPosition = comments.indexOf(comment);
            }
        };
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        if(apiResponse.requestCode == 10056){
            if(apiResponse.success){
                // The item leaves the list before the two notifications, so comments.size() already
                // counts the removal. For example, with 5 items and position 1, size becomes 4 and
                // notifyItemRangeChanged gets (1, 3).
                comments.remove(clickedPosition);
                notifyItemRemoved(clickedPosition);
                // When the removed item was the last one, clickedPosition equals the new size and
                // no rows follow it. For example, with 5 items and position 4, the size becomes 4
                // and the range update is skipped.
                if(clickedPosition!=comments.size()){
                    notifyItemRangeChanged(clickedPosition,comments.size()-clickedPosition);
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        // Shown for any failed request sent by this adapter; the list and the rows are left
        // unchanged.
        ToastUtil.show("删除失败，请检查网络后重试");
    }

    /**
     * Looks up its four views once, when it is created, so each later bind only sets text,
     * visibility and the click listener.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView userName;
        TextView content;
        TextView time;
        TextView deleteButton;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.pl_item_name);
            content = itemView.findViewById(R.id.pl_item_content);
            time = itemView.findViewById(R.id.pl_item_time);
            deleteButton = itemView.findViewById(R.id.pl_item_delete);
        }
    }
}
