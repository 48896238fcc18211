/*
 * Fills a RecyclerView with icon rows, one per TextFunction, by setting each entry's drawable as
 * the background of the row's icon view. The one-argument constructor builds a fixed five-entry
 * list through getListTextFunctions, while the other constructor uses the caller's list as given.
 * No click handling is attached here.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.util.ArrayList;
import java.util.List;

public class AddTextAdapter extends RecyclerView.Adapter<AddTextAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so later edits by the caller appear once the adapter is
     * notified.
     */
    private List<TextFunction> textFunctions;
    private LayoutInflater inflater;

    public AddTextAdapter(@NonNull Context context, @NonNull List<TextFunction> textFunctions) {
        this.inflater = LayoutInflater.from(context);
        this.textFunctions = textFunctions;
    }


    /**
     * Positions follow insertion order: 0 img_keyboard, 1 img_text, 2 img_color, 3 img_edit, 4
     * img_confirm, which gives an item count of 5.
     */
    public static List<TextFunction> getListTextFunctions(Context context) {
        List<TextFunction> datas = new ArrayList<>();
        datas.add(new TextFunction(context.getResources().getDrawable(R.drawable.img_keyboard)));
        datas.add(new TextFunction(context.getResources().getDrawable(R.drawable.img_text)));
        datas.add(new TextFunction(context.getResources().getDrawable(R.drawable.img_color)));
        datas.add(new TextFunction(context.getResources().getDrawable(R.drawable.img_edit)));
        datas.add(new TextFunction(context.getResources().getDrawable(R.drawable.img_confirm)));
        return datas;
    }

    public AddTextAdapter(@NonNull Context context) {
        this(context, getListTextFunctions(context));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return textFunctions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses background rather than an image source, so the drawable is stretched to the icon
        // view's bounds.
        holder.item.setBackground(textFunctions.get(position).drawable);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bottom_toolbar_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.bottomItemIcon);
        }
    }

    /**
     * Holds only a drawable and no identifier, so an entry can be told apart only by its position.
     */
    public static class TextFunction {
        public Drawable drawable;

        public TextFunction(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
