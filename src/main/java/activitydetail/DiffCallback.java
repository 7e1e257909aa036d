package activitydetail;

import androidx.recyclerview.widget.DiffUtil;

import app.filter.FilterListItem;

/**
 * R8-merged DiffUtil.ItemCallback, its kind naming the list it compares; kind 4, the only one the code uses,
 * compares the filter selector's rows (FilterListItem): the same row has the same kind and title, and its
 * content is the same while an option keeps its checked state and tap action.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.getClass() == newItem.getClass()
                && ((FilterListItem) oldItem).getTitle().equals(((FilterListItem) newItem).getTitle());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof FilterListItem.Option) {
            FilterListItem.Option oldOption = (FilterListItem.Option) oldItem;
            FilterListItem.Option newOption = (FilterListItem.Option) newItem;
            return oldOption.checked == newOption.checked && oldOption.onClick == newOption.onClick;
        }
        return true;
    }
}
