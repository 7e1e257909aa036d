// Stand-in for Firebase Analytics' flag supplier interface (play-services-measurement, not served) under its R8 name:
// zza() gives the supplied value.
package s3;

public interface w1_2 {
    Object zza();
}
