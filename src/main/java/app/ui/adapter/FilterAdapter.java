package app.ui.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.filter.CameraFilter;

/**
 * The camera's filter strip: one item per filter showing its name. Tapping an item applies the
 * filter through FilterClickListener.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    /** Receives the filter choices. FilterClickListener expects the camera's FilterSelectCallback. */
    public interface FilterListener {
    }

    public final CameraFilter[] filters;
    public FilterListener listener;

    public FilterAdapter(CameraFilter[] filters, FilterListener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.filters.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView item = new TextView(viewGroup.getContext());
        item.setPadding(24, 24, 24, 24);
        item.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TextView) viewHolder.itemView).setText(this.filters[i].toString());
        viewHolder.itemView.setOnClickListener(new FilterClickListener(this, i));
    }
}
