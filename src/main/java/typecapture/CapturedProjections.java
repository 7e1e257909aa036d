package typecapture;

import descriptors.TypeParameterInfo;

import types.BaseType;

public final class CapturedProjections {

    public final TypeParameterInfo typeParameter;

    public final BaseType inProjection;
    public final BaseType outProjection;

    public CapturedProjections(TypeParameterInfo typeParameter, BaseType inProjection, BaseType outProjection) {
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
