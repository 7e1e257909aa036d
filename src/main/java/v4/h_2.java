package v4;

import com.google.android.material.shape.RoundedCornerTreatment;

/** R8 name of Material's RoundedCornerTreatment. */
public class h_2 extends RoundedCornerTreatment {
}
