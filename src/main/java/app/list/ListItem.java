package app.list;

/** An item of a list, known by its id. */
public interface ListItem {
    long getItemId();
}
