/*
 * Base for the app's image-plus-text lists. Every row inflates item_image_text, each row's holder
 * and item are handed to the subclass's bind, and taps go to onItemClick with the row's current
 * position. Subclasses decide the content and the tap target; the list passed in is held and read
 * directly.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviro.ybsjysjz.R;

import java.util.List;

/**
 * 图片加一两行文字的列表，各列表只定填什么、点了去哪
 */
public abstract class ImageTextAdapter<T> extends RecyclerView.Adapter<ImageTextAdapter.Holder> {

    /**
     * Prefix that subclasses put before item image paths.
     */
    public static final String IMAGE_ROOT = "https://tour-portal.example/";

    public final Context context;
    public final List<T> list;

    public ImageTextAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bind(Holder holder, T item);

    /**
     * By default taps are ignored; subclasses override this to open a page.
     */
    public void onItemClick(int position) {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        bind(holder, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after items move. It can be NO_POSITION (-1) while the row is
                // being removed.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
            text = itemView.findViewById(R.id.item_text);
        }
    }
}
