/*
 * Holds one row's title and description views, looked up once when the holder is created so each
 * bind only sets text.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;

    public ItemViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        this.description = view.findViewById(R.id.des);
    }
}
