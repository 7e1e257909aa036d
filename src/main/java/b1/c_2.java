package b1;

/** R8 name of androidx.security.crypto.MasterKey.KeyScheme. */
public enum c_2 {
    AES256_GCM
}
