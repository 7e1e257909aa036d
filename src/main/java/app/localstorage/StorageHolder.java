/*
 * Holds only an empty companion instance, which JsonFactory touches before building Json.
 */
package app.localstorage;

public abstract class StorageHolder {
    public static final HolderCompanion Companion = new HolderCompanion();

    public static final class HolderCompanion {}
}
