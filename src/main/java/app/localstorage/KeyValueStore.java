/*
 * String values written and looked up by StoreKey; EncryptedStoreFactory builds the bound
 * instance.
 */
package app.localstorage;

public interface KeyValueStore {
    String getValue(StoreKey storeKey);

    boolean hasValue(StoreKey storeKey);

    void putValue(StoreKey storeKey, String value);
}
