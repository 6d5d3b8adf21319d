package app.notification.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultItemListener;

import callback.OnItemClickedListener;

import app.ads.lw1;

import id.lanmevia.vpnplus.R;

import model.NotificationItem;

import java.util.ArrayList;

/**
 * Rows come from filteredList; listData is never read in the binding or count shown here.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    public final OnItemClickedListener onItemClicked;
    public ArrayList<NotificationItem> filteredList;
    public ArrayList<NotificationItem> listData;

    public static final class NotificationDiffCallback extends DiffUtil.Callback {
        public ArrayList<NotificationItem> oldItems;
        public ArrayList<NotificationItem> newItems;

        /**
         * Items count as the same entry when their ids match, even if their contents differ.
         */
        @Override
        public boolean b(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).id == this.newItems.get(newItemPosition).id;
        }

        public NotificationDiffCallback(ArrayList<NotificationItem> oldItem, ArrayList<NotificationItem> newItem) {
            r3.a_2.f(oldItem, "oldList");
            r3.a_2.f(newItem, "newList");
            this.oldItems = oldItem;
            this.newItems = newItem;
        }

        /**
         * Contents are compared with NotificationItem.equals, checked after the ids match.
         */
        @Override
        public boolean a(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
        }

        /**
         * c() returns the new list's size and d() the old list's size.
         */
        @Override
        public int c() {
            return this.newItems.size();
        }

        @Override
        public int d() {
            return this.oldItems.size();
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View view) {
            super(view);
            r3.a_2.f(view, "view");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        r3.a_2.f(viewHolder, "holder");
        Object item = this.filteredList.get(position);
        r3.a_2.e(item, "listDataFiltered[position]");
        NotificationItem notificationItem = (NotificationItem) item;
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_title)).setText(notificationItem.title);
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_caption)).setText(notificationItem.caption == null ? null : lw1.m(notificationItem.caption));
        TextView dateView = (TextView) viewHolder.itemView.findViewById(R.id.tv_date);
        String date = notificationItem.date;
        CharSequence dateText = null;
        if (date != null) {
            // The date is stored as a numeric string; a non-numeric value throws
            // NumberFormatException here.
            long time = Long.parseLong(date);
            Context context = viewHolder.itemView.getContext();
            r3.a_2.e(context, "holder.itemView.context");
            dateText = lw1.b(time, context);
        }
        // A null date clears the text so recycled rows show no stale date.
        dateView.setText(dateText);
        // A new listener is attached on every bind, replacing the previous one for this recycled
        // view.
        viewHolder.itemView.setOnClickListener(new ResultItemListener(notificationItem, this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        r3.a_2.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        r3.a_2.e(view, "view");
        return new NotificationViewHolder(view);
    }

    public NotificationAdapter(OnItemClickedListener onItemClickedListener) {
        r3.a_2.f(onItemClickedListener, "onItemClicked");
        this.onItemClicked = onItemClickedListener;
        this.filteredList = new ArrayList<>();
        this.listData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Counts filteredList, the same list onBindViewHolder reads.
        return this.filteredList.size();
    }
}
