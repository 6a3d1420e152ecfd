/*
 * Lists chat conversations in a RecyclerView. Every row uses the chat_item layout and a
 * TextChatViewHolder, whose views ButterKnife binds. onBindViewHolder fills each row from the Data
 * item at that position with a title, an unread badge and a thumbnail that Glide loads. Taps on
 * the card go to the SelectionListner with the item and its position, and refreshList replaces the
 * held list by reference and redraws all rows.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.audio_recorder.AudioRecording;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.interfaces.SelectionListner;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.List;

public class ChatHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEM1 = 1;
    private final int VIEW_TYPE_HEADER2 = 2;
    private final int VIEW_TYPE_HEADER3 = 3;
    private List<Data> chatData;
    private SelectionListner selectionListner;
    private Context mContext;
    public ChatHistoryAdapter(Context mContext, List<Data> listdata, SelectionListner selectionListner) {
        this.chatData = listdata;
        this.selectionListner = selectionListner;
        this.mContext = mContext;
    }

    public void refreshList(List<Data> listdata){
        this.chatData = listdata;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.chat_item, parent, false);
        // Every view type gets this same holder, so the instanceof check in onBindViewHolder
        // always passes.
        return new TextChatViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChatHistoryAdapter.TextChatViewHolder) {
            ChatHistoryAdapter.TextChatViewHolder textChatViewHolder = (ChatHistoryAdapter.TextChatViewHolder) holder;
            // The title joins the chat name and the product name with " - ", and a null part
            // becomes empty: chat name "Shop" with a null product gives "Shop - ".
            textChatViewHolder.product_name_tv.setText((chatData.get(position).getChatName() == null ? "" : chatData.get(position).getChatName()) + " - " + ((chatData.get(position).getProductName() == null) ? "" : chatData.get(position).getProductName()));
            textChatViewHolder.sendby_tv.setText((chatData.get(position).getMessageTime()));
            textChatViewHolder.sendby_tv.setVisibility(View.GONE);
            // The badge is hidden before the check because holders are recycled; without this
            // reset, a row with no unread messages could keep a count left over from an earlier
            // chat.
            textChatViewHolder.countText.setVisibility(View.GONE);
            // The badge shows only when unreadCount is non-empty and not "0". A value of "3" shows
            // the badge with 3, while null, "" or "0" keep it hidden; TextUtils.isEmpty is true
            // for null.
            if (!TextUtils.isEmpty(chatData.get(position).getUnreadCount()) && !chatData.get(position).getUnreadCount().equalsIgnoreCase("0")) {
                textChatViewHolder.countText.setVisibility(View.VISIBLE);
                textChatViewHolder.countText.setText(chatData.get(position).getUnreadCount());
            }

            textChatViewHolder.chat_history_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and a null listener makes
                    // taps do nothing.
                    if(selectionListner != null){
                        selectionListner.onSelected(chatData.get(position), position);
                    }
                }
            });
            // A null image list shows only the placeholder, as an empty one does.
            if(chatData.get(position).getChatImage() != null){
                // Only the first URL in the list is used as the thumbnail, and the placeholder
                // shows while it loads.
                if(chatData.get(position).getChatImage().size() > 0){
                    Glide.with(mContext).load(chatData.get(position).getChatImage().get(0)).placeholder(R.drawable.ic_product_view_mini).into(textChatViewHolder.shop_img);
                }else{
                    Glide.with(mContext).load("").placeholder(R.drawable.ic_product_view_mini).into(textChatViewHolder.shop_img);
                }
            } else {
                Glide.with(mContext).load("").placeholder(R.drawable.ic_product_view_mini).into(textChatViewHolder.shop_img);
            }

        }
    }

    class TextChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_tv)
        EmojiconTextView product_name_tv;
        @BindView(R.id.sendby_tv)
        EmojiconTextView sendby_tv;
        @BindView(R.id.chat_history_cv)
        CardView chat_history_cv;
        @BindView(R.id.countText)
        TextView countText;
        @BindView(R.id.shop_img)
        CircleImageView shop_img;



        public TextChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

    private AudioRecording audioRecording;
    private ProductListAdapter dashBoardProductAdapter;
    private CountDownTimer countDownTimer;
    private boolean isStarted = false;


    @Override
    public int getItemCount() {
        // chatData must be non-null here, because the constructor and refreshList store whatever
        // list they are given.
        return chatData.size();
    }

    /**
     * Returns the held list itself, so a caller can look up a selected row's Data by its position.
     */
    public List<Data> getChatData() {
        return chatData;
    }

}
