package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A RecyclerView adapter over a list of T that subclasses read as data. */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Null until a list is set. */
    protected List<T> data;

    public List<T> getList() {
        return data;
    }

    /** Takes the list as it is (no copy) and redraws. */
    public void setList(List<T> list) {
        data = list;
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
