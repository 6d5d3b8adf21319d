/*
 * Gives the ViewPager holders instead of views as page objects and reuses them from pools keyed by
 * view type. instantiateItem takes a free holder or creates one through createItem, marks it
 * attached, adds and binds its view, then restores state saved for that position; destroyItem
 * removes the view and frees the holder. saveState snapshots every attached holder into
 * savedStates by position, and restoreState replaces that map so later instantiations read it.
 */
package app.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that reuses item holders and keeps the view hierarchy state of each page by position.
 */
public abstract class ViewRecyclingAdapter<VH extends ItemViewHolder> extends PagerAdapter {
    /**
     * Holder pools keyed by view type; instantiateItem only ever uses key 0.
     */
    public SparseArray<ViewSlot> slots = new SparseArray<ViewSlot>();

    /**
     * Per-position hierarchy state: each value is a Bundle with the child SparseArray under "b".
     */
    public SparseArray<Parcelable> savedStates = new SparseArray<Parcelable>();

    public abstract int getItemCount();

    public abstract VH createItem(ViewGroup container, int viewType);

    public abstract void bindItem(VH holder, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Objects that are not holders are ignored and their views stay in the container.
        if (object instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) object;
            container.removeView(holder.itemView);
            holder.attached = false;
        }
    }

    /**
     * This adapter is using holders directly as items
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof ItemViewHolder && ((ItemViewHolder) object).itemView == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = 0;

        ViewSlot parent = slots.get(viewType);
        if (parent == null) {
            parent = new ViewSlot(this);
            slots.put(viewType, parent);
        }

        // Try to get a non-attached ItemView object from the pool
        int size = parent.holders.size();
        VH holder = null;
        for (int i = 0; i < size; i++) {
            ItemViewHolder holderAtIndex = parent.holders.get(i);
            if (!holderAtIndex.attached) {
                // The first free holder is reused; holders are never removed from a pool, so it
                // grows to the most pages attached at once.
                holder = (VH) holderAtIndex;
                break;
            }
        }

        // If there are no available non-attached holders, create a new one
        if (holder == null) {
            holder = (VH) parent.owner.createItem(container, viewType);
            parent.holders.add(holder);
        }

        holder.attached = true;
        holder.position = position;

        container.addView(holder.itemView);
        bindItem(holder, position);
        // Restoring after binding lets saved child state replace values bindItem just set instead
        // of being overwritten by them.
        restoreViewState(holder, position);

        return holder;
    }

    private void restoreViewState(VH holder, int position) {
        // A missing entry or a non-Bundle value leaves the freshly bound view unchanged.
        Parcelable savedState = savedStates.get(position);
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            SparseArray<Parcelable> restoredStates = null;
            if (bundle.containsKey("b")) {
                restoredStates = bundle.getSparseParcelableArray("b");
            }
            if (restoredStates != null) {
                holder.itemView.restoreHierarchyState(restoredStates);
            }
        }
    }

    /**
     * Pool for one view type: every holder created for it, attached or free, plus the adapter that
     * creates more.
     */
    public static class ViewSlot {
        public final ViewRecyclingAdapter owner;
        public final List<ItemViewHolder> holders;

        public ViewSlot(ViewRecyclingAdapter owner) {
            this.owner = owner;
            this.holders = new ArrayList<ItemViewHolder>();
        }
    }

    /* Methods of PagerAdapter */

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The loader must be set before parcelables inside a bundle rebuilt from a parcel are
            // read.
            bundle.setClassLoader(loader);
            SparseArray<Parcelable> restoredStates = null;
            if (bundle.containsKey("a")) {
                restoredStates = bundle.getSparseParcelableArray("a");
            }
            // A bundle without "a" resets to an empty map; a non-Bundle state keeps the current
            // map.
            this.savedStates = restoredStates == null ? new SparseArray<Parcelable>() : restoredStates;
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = new Bundle();

        // Find all attached holders, get their states and put inside to the global states
        ArrayList<ItemViewHolder> attachedHolders = new ArrayList<ItemViewHolder>();
        int size = slots.size();
        for (int i = 0; i < size; i++) {
            attachedHolders.addAll(slots.get(slots.keyAt(i)).holders);
        }

        // Detached holders are skipped, so their positions keep whatever state was saved earlier.
        for (ItemViewHolder holder : attachedHolders) {
            if (holder.attached) {
                saveViewState(holder.position, holder);
            }
        }

        bundle.putSparseParcelableArray("a", savedStates);
        return bundle;
    }

    private void saveViewState(int position, ItemViewHolder holder) {
        SparseArray<Parcelable> childrenStates = new SparseArray<Parcelable>();
        holder.itemView.saveHierarchyState(childrenStates);
        Bundle viewStates = new Bundle();
        viewStates.putSparseParcelableArray("b", childrenStates);
        savedStates.put(position, viewStates);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
