/*
 * Shows chat messages in a RecyclerView, picking a row layout from each message's sender and
 * filling text, image, PDF or audio content from its attachment type. The message list is shared
 * with the host: a long press toggles a message's select flag in place, and after each long press
 * the ChatActivity's delete icon is shown if any message is selected. The adapter's context must
 * be a ChatActivity, since binding and selection cast it. Tapping a PDF row opens its first
 * attachment with an ACTION_VIEW intent, and tapping an audio row's audio views plays its first
 * attachment through AudioRecording.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.audio_recorder.AudioRecording;
import br.com.safety.audio_recorder.RecordingItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.chat.ChatActivity;
import com.welnonex.yespls.interfaces.SelectionListner;
import com.welnonex.yespls.utils.Utils;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.List;

public class ChatMultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_SELLER = 1;
    private static final int VIEW_TYPE_TERMS = 2;
    private static final int VIEW_TYPE_HEADER3 = 3;
    private Context mContext;
    private List<Data> chatData;
    private SelectionListner selectionListner;
    private boolean isStarted=false;
    /**
     * Holds the AudioRecording made by the latest audio tap; each tap replaces it with a new
     * instance.
     */
    private AudioRecording audioRecording;
    public ChatMultiViewAdapter(Context mContext, List<Data> chatData, SelectionListner selectionListner) {
        this.chatData = chatData;
        this.selectionListner = selectionListner;
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference rather than copying into it, then rebinds every row, so later
     * edits to the passed list show on the next bind.
     */
    public void refreshList(List<Data> chatData) {
        this.chatData = chatData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 (VIEW_TYPE_ITEM) inflates seller_chat_item and VIEW_TYPE_TERMS inflates the
        // terms layout. Every other type, including VIEW_TYPE_SELLER returned for "seller",
        // inflates buyer_chat_item.
        if (viewType == VIEW_TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_chat_item, parent, false);
            // seller_chat_item and buyer_chat_item both bind through TextChatViewHolder, so both
            // layouts must contain all eight of its views.
            return new TextChatViewHolder(view);
        } else if (viewType == VIEW_TYPE_TERMS) {
            View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.terms_cond_chat_item, parent, false);
            return new TermsChatViewHolder(views);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buyer_chat_item, parent, false);
            return new TextChatViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case: "seller" gives VIEW_TYPE_SELLER, "terms" gives VIEW_TYPE_TERMS,
        // and any other sender gives VIEW_TYPE_ITEM. A null sender throws here.
        return chatData.get(position).getSendBy().equalsIgnoreCase("seller") ?
                VIEW_TYPE_SELLER:chatData.get(position).getSendBy().equalsIgnoreCase("terms")?VIEW_TYPE_TERMS : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextChatViewHolder) {
            final TextChatViewHolder viewHolder  = (TextChatViewHolder) holder;
            // Both branches set the background because a recycled holder keeps the color of the
            // row it last showed; the translucent color marks a selected message.
            if(chatData.get(position).isSelect()){
                viewHolder.chat_row_ll.setBackgroundColor(Color.parseColor("#55E17F03"));
            }else{
                viewHolder.chat_row_ll.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
            // The context is cast to ChatActivity, so any other context type throws here; sender
            // names show only when the activity's type is not oneToOne, compared without case.
            if(!((ChatActivity)mContext).getTYPE().equalsIgnoreCase("oneToOne")){
                viewHolder.sendby_name_tv.setText(Utils.toTitleCase(chatData.get(position).getSenderName()));
            }else {
                viewHolder.sendby_name_tv.setVisibility(View.GONE);
            }
            // The attachment type is compared without case, and each branch sets which of the
            // text, image and audio views is visible.
            if(chatData.get(position).getAttachmentType().equalsIgnoreCase("text")){
                viewHolder.seller_chat_tv.setVisibility(View.VISIBLE);
                viewHolder.seller_audio_ll.setVisibility(View.GONE);
                viewHolder.seller_chat_iv.setVisibility(View.GONE);
                // The message text is URI-decoded before display, so a stored "Hi%20there" shows
                // as "Hi there".
                viewHolder.seller_chat_tv.setText(Uri.decode(chatData.get(position).getChatMessage()));
            }
            else if(chatData.get(position).getAttachmentType().equalsIgnoreCase("image")){
                viewHolder.seller_chat_tv.setVisibility(View.GONE);
                viewHolder.seller_audio_ll.setVisibility(View.GONE);
                viewHolder.seller_chat_iv.setVisibility(View.VISIBLE);
                // A holder that showed a PDF row keeps its tint and tap listener, so both are
                // cleared here.
                ImageViewCompat.setImageTintList(viewHolder.seller_chat_iv, null);
                viewHolder.seller_chat_iv.setOnClickListener(null);
                // The first attachment is the image source; an empty attachments list throws
                // IndexOutOfBoundsException here.
                Glide.with(mContext).
                        load(chatData.get(position).getAttachments().get(0)).placeholder(R.drawable.ic_product_view_mini).
                        into(viewHolder.seller_chat_iv);
            }
            else if(chatData.get(position).getAttachmentType().equalsIgnoreCase("pdf"))
            {
                viewHolder.seller_chat_tv.setVisibility(View.GONE);
                viewHolder.seller_audio_ll.setVisibility(View.GONE);
                viewHolder.seller_chat_iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).
                        load("").placeholder(R.drawable.ic_pdf).
                        into(viewHolder.seller_chat_iv);
                // The PDF icon is tinted with colorPrimary.
                ImageViewCompat.setImageTintList(viewHolder.seller_chat_iv, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorPrimary)));
                // The click handler reads the item at the position captured at bind time and
                // checks its type again before opening its first attachment URI with ACTION_VIEW.
                viewHolder.seller_chat_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(chatData.get(position).getAttachmentType().equalsIgnoreCase("pdf")){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(chatData.get(position).getAttachments().get(0)));
                            mContext. startActivity(intent);
                        }
                    }
                });
            }else if(chatData.get(position).getAttachmentType().equalsIgnoreCase("audio")){
                viewHolder.seller_chat_tv.setVisibility(View.GONE);
                viewHolder.seller_audio_ll.setVisibility(View.VISIBLE);
                viewHolder.seller_chat_iv.setVisibility(View.GONE);
            }
            // A long press toggles the item's select flag and recolors only this row without
            // notifying the adapter, then updates the delete icon; returning false leaves the long
            // press unconsumed.
            viewHolder.chat_row_ll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(chatData.get(position).isSelect()){
                        chatData.get(position).setSelect(false);
                        viewHolder.chat_row_ll.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    }else{
                        chatData.get(position).setSelect(true);
                        viewHolder.chat_row_ll.setBackgroundColor(Color.parseColor("#55E17F03"));
                    }
                    visibleDelete();
                    return false;
                }
            });
        }
        else if (holder instanceof TermsChatViewHolder) {
            TermsChatViewHolder fHolder = (TermsChatViewHolder) holder;
            // Terms text is set as stored, without the URI decoding applied to text messages.
            fHolder.terms_tv.setText(chatData.get(position).getChatMessage());
        }

    }

    /**
     * Stops at the first selected item: with three items where only the second is selected, the
     * loop ends at index 1 and shows the icon, while an empty list or no selection hides it.
     */
    private void visibleDelete() {
        boolean isVisible=false;
        for(int i=0;i<chatData.size();i++){
            if(chatData.get(i).isSelect()){
                isVisible=true;
                break;
            }
        }
        if(isVisible){
            ((ChatActivity)mContext).getDelete_iv().setVisibility(View.VISIBLE);
        }else{
            ((ChatActivity)mContext).getDelete_iv().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return chatData.size();
    }

    /**
     * Returns the adapter's own list, so callers see the select flags set by long presses.
     */
    public List<Data> getChatData() {
        return chatData;
    }

    class TermsChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.terms_tv)
        TextView terms_tv;
        public TermsChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * This is an inner class, so its click handling reads the adapter's chatData and mContext
     * directly.
     */
    class TextChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seller_chat_tv)
        EmojiconTextView seller_chat_tv;
        @BindView(R.id.seller_chat_iv)
        ImageView seller_chat_iv;
        @BindView(R.id.seller_audio_ll)
        LinearLayout seller_audio_ll;
        @BindView(R.id.seller_audio_tv)
        TextView seller_audio_tv;
        @BindView(R.id.sendby_tv)
        TextView sendby_tv;
        @BindView(R.id.sendby_name_tv)
        TextView sendby_name_tv;
        @BindView(R.id.seller_audio_iv)
        ImageView seller_audio_iv;
        @BindView(R.id.chat_row_ll)
        RelativeLayout chat_row_ll;
        public TextChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        // Any of the audio views plays the attached recording
        @OnClick({R.id.seller_audio_ll,R.id.seller_audio_tv,R.id.seller_audio_iv})
        public void onViewClick(View view){
            // The position is read at click time, and playback runs only for audio items whose
            // attachment list has a first entry that is non-empty.
            if(chatData.get(getAdapterPosition()).getAttachmentType().equalsIgnoreCase("audio")) {
                if (chatData.get(getAdapterPosition()).getAttachments().size() > 0) {
                    if (!chatData.get(getAdapterPosition()).getAttachments().get(0).equalsIgnoreCase("")) {
                        audioRecording = new AudioRecording(mContext);
                        // The first attachment becomes the file path of a fresh RecordingItem,
                        // which is passed to play.
                        RecordingItem item = new RecordingItem();
                        item.setFilePath(chatData.get(getAdapterPosition()).getAttachments().get(0));
                        audioRecording.play(item);
                    }
                }
            }
        }

    }
}
