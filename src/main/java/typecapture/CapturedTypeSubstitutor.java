package typecapture;

import captured.CapturedTypeKey;

import types.TypeArgument;
import types.TypeArgumentImpl;
import types.TypeKey;
import types.TypeKeySubstitution;
import types.Variance;

public final class CapturedTypeSubstitutor extends TypeKeySubstitution {
    // Replaces a captured key by its projection; star projections become out-projections of their type.
    @Override
    public final TypeArgument get(TypeKey key) {
        CapturedTypeKey capturedKey;
        if (key instanceof CapturedTypeKey) {
            capturedKey = (CapturedTypeKey) key;
        } else {
            capturedKey = null;
        }
        if (capturedKey == null) {
            return null;
        }
        if (capturedKey.getProjection().isStarProjection()) {
            return new TypeArgumentImpl(capturedKey.getProjection().getType(), Variance.OUT_VARIANCE);
        }
        return capturedKey.getProjection();
    }
}
