package app.list;

/** An item of a list known by its id, under the name the activities list's rows use: the same as ListItem. */
public interface Identifiable extends ListItem {
}
