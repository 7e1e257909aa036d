package v4;

import com.google.android.material.shape.CutCornerTreatment;

/** R8 name of Material's CutCornerTreatment. */
public class d_2 extends CutCornerTreatment {
}
