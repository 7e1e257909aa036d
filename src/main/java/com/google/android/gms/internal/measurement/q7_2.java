/*
 * Static forwarders to top-level functions of kotlinx.serialization, kotlinx.coroutines and the
 * Kotlin standard library, so that Java code can call them as plain static methods. No method
 * keeps state, and each returns what its library call returns. Only a adds a step: the cast of the
 * scope to ContextScope. u gives the same capacity as MapSizing.capacity, since both call
 * mapCapacity, and v builds a map of the one pair it is given.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KType;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.jdk8.RegexExtensionsJDK8Kt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * R8-merged class; carries only its library statics: kotlinx.serialization.SerializersKt.serializer,
 * kotlinx.coroutines.CoroutineScopeKt.CoroutineScope, kotlin.collections.MapsKt.mapOf/mapCapacity and
 * kotlin.text.jdk8.RegexExtensionsJDK8Kt.get.
 */
public final class q7_2 {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private q7_2() {}

    /** serializer(module, type) */
    public static KSerializer<Object> D(SerializersModule module, KType type) { return SerializersKt.serializer(module, type); }

    /** CoroutineScope(context); the library returns a ContextScope. */
    public static ContextScope a(CoroutineContext context) { return (ContextScope) CoroutineScopeKt.CoroutineScope(context); }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> v(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }

    /** mapCapacity(expectedSize) */
    public static int u(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    /** groups[name] */
    public static MatchGroup l(MatchGroupCollection groups, String name) { return RegexExtensionsJDK8Kt.get(groups, name); }
}
