/*
 * Shows a list of ListItem entries in a RecyclerView, inflating one row layout per holder and
 * filling its title and description views from the entry at each position.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so changes the caller makes to the list are what getItemCount
     * and binding see. Every element must be a ListItem, or binding throws ClassCastException.
     */
    public final List items;
    public final LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.noihoqua_item_connect_animal_top_high, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
        String title = ((ListItem)items.get(position)).getTitle();
        itemHolder.title.setText(title);
        String description = ((ListItem)items.get(position)).getDescription();
        itemHolder.description.setText(description);
    }

    public ItemAdapter(Context context, ArrayList items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
}
