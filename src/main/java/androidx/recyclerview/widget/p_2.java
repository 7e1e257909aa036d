package androidx.recyclerview.widget;

/** R8 name of androidx.recyclerview.widget.DiffUtil; only its nested ItemCallback (e_2) is used. */
public final class p_2 {
    private p_2() {}

    /** R8 name of DiffUtil.ItemCallback: b(x, y) is areItemsTheSame, a(x, y) is areContentsTheSame. */
    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) { return b(oldItem, newItem); }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) { return a(oldItem, newItem); }
    }
}
