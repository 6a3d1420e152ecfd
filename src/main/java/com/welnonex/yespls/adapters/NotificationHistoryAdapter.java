/*
 * Lists notification messages with a relative time under each. Every row uses the same layout and
 * holder. onBindViewHolder fills in the message and, when the creation time is not empty, parses
 * it and shows TimeAgo's wording for it. refreshList swaps the list and redraws everything.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.notificationData.Data;
import com.welnonex.yespls.utils.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Data> notificationData;
    private final Context mContext;

    public NotificationHistoryAdapter(Context context, List<Data> notificationData) {
        this.notificationData = notificationData;
        this.mContext = context;
    }

    public void refreshList(List<Data> notificationData) {
        this.notificationData = notificationData;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new TextChatViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class TextChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_tv)
        TextView notification_tv;
        @BindView(R.id.notification_time_tv)
        TextView notification_time_tv;

        public TextChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this type, so holders it made always pass this check.
        if (holder instanceof TextChatViewHolder) {
            TextChatViewHolder textChatViewHolder = (TextChatViewHolder) holder;
            textChatViewHolder.notification_tv.setText(notificationData.get(position).getMessage());
            // An empty time leaves the time text as it was.
            if (!notificationData.get(position).getCreated_at().equalsIgnoreCase("")) {
                try {
                    // The pattern accepts the month with one or two digits and uses the default
                    // time zone; text that does not fit throws ParseException, which is printed
                    // and leaves the time text unchanged.
                    Date date = new SimpleDateFormat("yyyy-M-dd HH:mm:ss").parse(notificationData.get(position).getCreated_at());
                    TimeAgo timeAgo = new TimeAgo(mContext);
                    String time = timeAgo.getTimeAgo(date);
                    textChatViewHolder.notification_time_tv.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return notificationData.size();
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Data> getNotificationData() {
        return notificationData;
    }
}
