/*
 * Backs a list view with the given chat messages, showing each message's text in one of two row
 * layouts.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.ChatData;

import java.util.List;

/**
 * The chat's rows: type 1 is the robot's line on the left, type 2 the user's on the right.
 */
public class ChatListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChatData> messages;

    public ChatListAdapter(Context context, List<ChatData> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the list only recycles a row into
        // a message of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 counts as the robot; every other type uses the user layout.
        return messages.get(position).getType() == 1 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView already has the right layout, because recycling follows the
            // view type.
            convertView = LayoutInflater.from(context).inflate(getItemViewType(position) == 0
                    ? R.layout.item_chat_robot : R.layout.item_chat_user, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.chat_text)).setText(messages.get(position).getText());
        return convertView;
    }
}
