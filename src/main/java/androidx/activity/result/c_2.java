/*
 * Abstract base that acts as a decoder and encoder at once, with composite forms of each. Indexed
 * composite reads ignore the descriptor and index and call the matching single-value read. Indexed
 * composite writes first call the w0 hook, then the single-value write. Single-value writes for
 * char, double, float, boolean, String and enum indexes go by default to x0, which always throws,
 * so a subclass must override those it supports. Class-keyed lookups e and V read values through
 * providers obtained from x and J.
 */
package androidx.activity.result;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import dl.a0_2;
import dl.n1_2;

import g1.s_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import wl.b0_2;
import wl.x0_2;

import yl.v;

public abstract class c_2 implements j5.c_2, Decoder, CompositeDecoder, Encoder, CompositeEncoder {
    public abstract void K0(Typeface typeface, boolean z);

    @Override
    public abstract void H();

    /**
     * Hook called with the descriptor and element index before every indexed write in this class.
     * The base version does nothing beyond the descriptor check.
     */
    public void w0(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
    }

    public abstract void H0(oj.b_2 first, oj.b_2 second);

    public abstract Path B0(float f, float f2, float f3, float f4);

    public abstract a0_2 N0(gl.h_2 type);

    public abstract KSerializer y0(fj.b_2 type, List arguments);

    public abstract n1_2 M0(gl.h_2 type);

    @Override
    public abstract int C();

    public abstract SerializationStrategy D0(Object value, fj.b_2 type);

    public abstract DeserializationStrategy C0(String name, fj.b_2 type);

    public abstract void E0();

    public abstract View I0(int id);

    public abstract List u0(String name, List list);

    public abstract void J0(int i);

    public abstract void s0(oj.b_2 member);

    public abstract void v0(v value);

    public abstract void P0(byte[] bytes, int offset, int length) throws com.google.protobuf.h_2.b_2;

    public abstract void t0(s_2 values);

    public abstract long G0(ViewGroup sceneRoot, g1.k_2 transition, s_2 startValues, s_2 endValues);

    public String A0() {
        return null;
    }

    public String F0() {
        return null;
    }

    public String z0() {
        return null;
    }

    /**
     * Char is not supported by default: x0 throws a SerializationException naming the boxed
     * value's class.
     */
    @Override
    public void G(char c) {
        x0(Character.valueOf(c));
        throw null;
    }

    @Override
    public abstract short j0();

    @Override
    public void m(double d) {
        x0(Double.valueOf(d));
        throw null;
    }

    @Override
    public abstract char l();

    @Override
    public abstract void d0(int i);

    @Override
    public abstract String L();

    @Override
    public abstract double r0();

    @Override
    public abstract float l0();

    @Override
    public abstract boolean j();

    @Override
    public abstract long P();

    @Override
    public abstract boolean U();

    @Override
    public abstract byte i0();

    /**
     * The value check runs before the rejection, so a null String fails there rather than with the
     * SerializationException.
     */
    @Override
    public void o0(String str) {
        Intrinsics.e(str, "value");
        x0(str);
        throw null;
    }

    public abstract boolean L0();

    @Override
    public abstract void g0(long j);

    @Override
    public abstract void n(short s);

    @Override
    public abstract void r(byte b);

    /**
     * Beginning a structure returns this same object, so element writes and plain writes share one
     * encoder state.
     */
    @Override
    public CompositeEncoder c_5(SerialDescriptor descriptor) {
        Intrinsics.e(descriptor, "descriptor");
        return this;
    }

    @Override
    public void s(boolean z) {
        x0(Boolean.valueOf(z));
        throw null;
    }

    /**
     * Like the other indexed reads below, this reads the next value from the decoder's current
     * position; the index i has no effect.
     */
    @Override
    public float q0(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return l0();
    }

    @Override
    public char w(x0_2 descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return l();
    }

    /**
     * Returns true for every descriptor and index.
     */
    @Override
    public boolean c0(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return true;
    }

    @Override
    public byte p0(x0_2 descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return i0();
    }

    @Override
    public String T(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return L();
    }

    @Override
    public double g(x0_2 descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return r0();
    }

    @Override
    public int E(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return C();
    }

    @Override
    public boolean Q(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return j();
    }

    @Override
    public short v(x0_2 descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return j0();
    }

    @Override
    public long t(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return P();
    }

    /**
     * The serializer drives the encoding by calling back into this encoder's write methods.
     */
    @Override
    public void k(SerializationStrategy serializer, Object value) {
        Intrinsics.e(serializer, "serializer");
        serializer.serialize(this, value);
    }

    /**
     * Decodes through S when the deserializer's descriptor reports m() or this decoder's U()
     * returns true; otherwise it calls H() and returns null without touching the deserializer. The
     * obj argument is unused in both branches.
     */
    @Override
    public Object e0(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj) {
        Intrinsics.e(descriptor, "descriptor");
        Intrinsics.e(deserializer, "deserializer");
        if (deserializer.getDescriptor().m() || U()) {
            return S(deserializer);
        }
        H();
        return null;
    }

    @Override
    public abstract Object S(DeserializationStrategy deserializer);

    /**
     * Boolean, float, char, String and double indexed writes reach single-value writes that throw
     * by default, so they fail unless a subclass overrides those writes.
     */
    @Override
    public void M(SerialDescriptor descriptor, int i, boolean z) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        s(z);
    }

    @Override
    public void u(SerialDescriptor descriptor, int i, float f) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        A(f);
    }

    @Override
    public void q(x0_2 descriptor, int i, char c) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        G(c);
    }

    @Override
    public void h0(int i, String str, SerialDescriptor descriptor) {
        Intrinsics.e(descriptor, "descriptor");
        Intrinsics.e(str, "value");
        w0(descriptor, i);
        o0(str);
    }

    @Override
    public void o(x0_2 descriptor, int i, byte b) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        r(b);
    }

    @Override
    public void z(int i, int i2, SerialDescriptor descriptor) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        d0(i2);
    }

    @Override
    public void k0(SerialDescriptor descriptor, int i, long j) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        g0(j);
    }

    @Override
    public void a0(x0_2 descriptor, int i, double d) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        m(d);
    }

    @Override
    public void i(x0_2 descriptor, int i, short s) {
        Intrinsics.e(descriptor, "descriptor");
        w0(descriptor, i);
        n(s);
    }

    @Override
    public void f0(SerialDescriptor descriptor, int i, SerializationStrategy serializer, Object obj) {
        Intrinsics.e(descriptor, "descriptor");
        Intrinsics.e(serializer, "serializer");
        w0(descriptor, i);
        k(serializer, obj);
    }

    @Override
    public void N(SerialDescriptor descriptor, int i, KSerializer serializer, Object value) {
        Intrinsics.e(descriptor, "descriptor");
        Intrinsics.e(serializer, "serializer");
        w0(descriptor, i);
        Encoder.a_2.a(this, serializer, value);
    }

    @Override
    public CompositeEncoder W(SerialDescriptor descriptor, int i) {
        Intrinsics.e(descriptor, "descriptor");
        return c_5(descriptor);
    }

    @Override
    public Encoder y(b0_2 inlineDescriptor) {
        Intrinsics.e(inlineDescriptor, "inlineDescriptor");
        return this;
    }

    @Override
    public void A(float f) {
        x0(Float.valueOf(f));
        throw null;
    }

    /**
     * Unlike e0, this decodes unconditionally and ignores the descriptor, index and previous
     * value.
     */
    @Override
    public Object F(SerialDescriptor descriptor, int i, DeserializationStrategy deserializer, Object obj) {
        Intrinsics.e(descriptor, "descriptor");
        Intrinsics.e(deserializer, "deserializer");
        return S(deserializer);
    }

    @Override
    public void K() {}

    /**
     * The provider's value is cast to Set, so a provider of any other type causes a
     * ClassCastException here.
     */
    @Override
    public Set V(Class c) {
        return (Set) J(c).get();
    }

    @Override
    public void Z() {}

    @Override
    public void b(SerialDescriptor descriptor) {
        Intrinsics.e(descriptor, "descriptor");
    }

    /**
     * Enum writes are rejected by default as a boxed Integer holding the index.
     */
    @Override
    public void b0(SerialDescriptor enumDescriptor, int i) {
        Intrinsics.e(enumDescriptor, "enumDescriptor");
        x0(Integer.valueOf(i));
        throw null;
    }

    /**
     * A class with no provider yields null instead of an exception.
     */
    @Override
    public Object e(Class c) {
        h6.b_2 provider = x(c);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * Encoding null is always rejected unless overridden.
     */
    @Override
    public void h() {
        throw new SerializationException("'null' is not supported by default");
    }

    /**
     * Passes the collection to the member's F0 after the member check.
     */
    public void O0(oj.b_2 member, Collection collection) {
        Intrinsics.e(member, "member");
        member.F0(collection);
    }

    // Always throws: values of types this encoder does not override are rejected.
    public void x0(Object value) {
        Intrinsics.e(value, "value");
        throw new SerializationException("Non-serializable " + Reflection.a(value.getClass()) + " is not supported by "
                + Reflection.a(getClass()) + " encoder");
    }
}
