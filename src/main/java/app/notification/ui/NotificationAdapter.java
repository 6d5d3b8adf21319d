/*
 * Shows notification items in a RecyclerView: each row inflates item_notification and fills in the
 * title, formatted caption and formatted date of the item at its position in filteredList.
 * listData is held alongside filteredList. A nested DiffUtil callback compares an old and a new
 * item list, matching rows by id and detecting changed content with equals, so a caller can
 * dispatch minimal updates between two snapshots. Row clicks go to a ResultItemListener built with
 * the item, this adapter and the holder. The OnItemClickedListener given at construction stays
 * reachable through the adapter.
 */
package app.notification.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultItemListener;

import listener.OnItemClickedListener;

import util.NotificationUtils;

import id.lanmevia.vpnplus.R;

import model.NotificationItem;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public final OnItemClickedListener onItemClicked;
    /**
     * Source of every displayed row: getItemCount and onBindViewHolder read only this list, never
     * listData.
     */
    public ArrayList<NotificationItem> filteredList;
    public ArrayList<NotificationItem> listData;

    public static final class NotificationDiffCallback extends DiffUtil.Callback {
        public ArrayList<NotificationItem> oldItems;
        public ArrayList<NotificationItem> newItems;

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity of a row is its id, so an item whose other fields changed still counts as
            // the same row and is rebound rather than removed and reinserted.
            return this.oldItems.get(oldItemPosition).id == this.newItems.get(newItemPosition).id;
        }

        public NotificationDiffCallback(ArrayList<NotificationItem> oldItem, ArrayList<NotificationItem> newItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldList");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newList");
            this.oldItems = oldItem;
            this.newItems = newItem;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Asked only for pairs that areItemsTheSame matched, and returning false makes the row
            // rebind.
            return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
        }

        /**
         * getNewListSize returns the new list's size and getOldListSize the old list's size.
         */
        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = this.filteredList.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "listDataFiltered[position]");
        NotificationItem notificationItem = (NotificationItem) item;
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_title)).setText(notificationItem.title);
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_caption)).setText(notificationItem.caption == null ? null : NotificationUtils.formatCaption(notificationItem.caption));
        TextView dateView = (TextView) viewHolder.itemView.findViewById(R.id.tv_date);
        String date = notificationItem.date;
        CharSequence dateText = null;
        if (date != null) {
            // The date is stored as a string of a numeric timestamp; Long.parseLong throws
            // NumberFormatException for any non-numeric value, which would abort the bind.
            long time = Long.parseLong(date);
            Context context = viewHolder.itemView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            dateText = NotificationUtils.formatDate(time, context);
        }
        // A null date leaves dateText null, so a recycled view never keeps the previous row's
        // date.
        dateView.setText(dateText);
        // A fresh listener is set on each bind, replacing the one from the row this recycled view
        // last showed, so clicks always carry the current item.
        viewHolder.itemView.setOnClickListener(new ResultItemListener(notificationItem, this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view to the parent itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NotificationViewHolder(view);
    }

    public NotificationAdapter(OnItemClickedListener onItemClickedListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClickedListener, "onItemClicked");
        this.onItemClicked = onItemClickedListener;
        // Both lists start empty, so the adapter shows no rows until filteredList is filled.
        this.filteredList = new ArrayList<>();
        this.listData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.filteredList.size();
    }
}
