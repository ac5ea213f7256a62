/*
 * Implements several callback interfaces in one class, with kind choosing the extractor set and
 * which object f rebuilds from a Bundle. Its f cases rebuild nested values through other shared
 * instances, including BundleDispatcher.VARIANT_SIX and objects cast from static fields, so those
 * fields must hold instances of the cast types. apply_2, b, a and c ignore kind.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import u2.e1_2;
import u2.t0_2;
import u2.u0_2;
import u2.u1_2;

public final class TrackBundleReader
        implements o.a_2, u2.i_2.a_2,
        y2.i_2.b_2, z2.l_2,
        l3.r_2.g_2, m7.a_2.a_3 {

    public static final TrackBundleReader VARIANT_ZERO =
            new TrackBundleReader(0);

    public static final TrackBundleReader VARIANT_ONE = new TrackBundleReader(1);
    public static final TrackBundleReader VARIANT_TWO = new TrackBundleReader(2);
    public static final TrackBundleReader VARIANT_THREE = new TrackBundleReader(3);
    public static final TrackBundleReader VARIANT_FOUR = new TrackBundleReader(4);
    public static final TrackBundleReader VARIANT_FIVE = new TrackBundleReader(5);
    public static final TrackBundleReader VARIANT_SEVEN = new TrackBundleReader(7);
    public static final TrackBundleReader VARIANT_EIGHT = new TrackBundleReader(8);
    public static final TrackBundleReader VARIANT_NINE = new TrackBundleReader(9);

    // Selects which of the merged callbacks this instance carries out.
    public final int kind;

    public TrackBundleReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object anObject) {
        return ((i1.b_2) anObject)
                .c0();
    }

    /**
     * Ranks a codec by name: either of the two prefixes gives 1, the one exact decoder name gives
     * -1 only while s4.f0_2.a is below 26, and anything else 0. Example: a name starting with
     * c2.android yields 1.
     */
    @Override
    public int b(Object codecInfo) {
        l3.n_2 arg = (l3.n_2) codecInfo;
        Pattern pattern = l3.r_2.a;
        int retMask = 0;
        String name = arg.a;
        if (name.startsWith("OMX.google")
                || name.startsWith("c2.android")) {
            retMask = 1;
        } else if (s4.f0_2.a < 26 && name
                .equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            retMask = -1;
        }
        return retMask;
    }

    /**
     * Kind 5 gets a c3.b_2 and every other kind a g3.e_2 with an empty list, in a new array on
     * each call.
     */
    public z2.h_2[] createExtractors() {
        switch (kind) {
            default:
                return new z2.h_2[]{new g3
                        .e_2(0, null, null, Collections.emptyList())};
            case 5:
                return new z2.h_2[]{new c3
                        .b_2()};
        }
    }

    @Override
    public u2.i_2 f(Bundle bundle) {
        switch (kind) {
            // Kinds other than 1, 2 and 3 land here. The nested bundle under p4.j_2.a_2.b(0) is
            // required, and the cast of v3.q0_2.q to BundleDispatcher throws ClassCastException if
            // that field holds another type.
            default:
                Bundle bundle2 =
                        bundle.getBundle(p4.j_2.a_2.b(0));
                Objects.requireNonNull(bundle2);
                v3.q0_2 inject = (v3.q0_2) ((BundleDispatcher) v3.q0_2.q)
                        .f(bundle2);
                int[] arr = bundle
                        .getIntArray(p4.j_2.a_2.b(1));
                // No int array selects the one-argument constructor; an empty array passes
                // Collections.emptyList(), and a non-empty one is wrapped in y6.a_2.a_3.
                return arr == null ? new p4.j_2.a_2(inject)
                        : new p4.j_2.a_2(inject,
                        arr.length == 0 ? Collections.emptyList() : new y6.a_2.a_3(arr));
            case 1:
                // getString with a non-null default returns "" for a missing key, so
                // requireNonNull does not fail on absence.
                String string =
                        bundle.getString(t0_2.c(0), "");
                Objects.requireNonNull(string);
                String file = string;
                Bundle fallbackMacro =
                        bundle.getBundle(t0_2.c(1));
                // Each of the three nested bundles is optional: an absent one falls back to a
                // shared default object, otherwise its creator rebuilds it; the constructor takes
                // them in a different order than they are read.
                t0_2.g_2 kotlin = fallbackMacro == null
                        ? t0_2.g_2.s
                        : (t0_2.g_2) BundleDispatcher.VARIANT_SIX.f(fallbackMacro);
                Bundle objectMap =
                        bundle.getBundle(t0_2.c(2));
                u0_2 wrapper = objectMap == null
                        ? u0_2.T
                        : (u0_2) ((j2.s_2) u0_2.U)
                        .f(objectMap);
                Bundle decode =
                        bundle.getBundle(t0_2.c(3));
                t0_2.e_2 indexer = decode == null
                        ? t0_2.e_2.t
                        : (t0_2.e_2) ((BundleCreators) t0_2.d_2.s)
                        .f(decode);
                return new t0_2(file, indexer, null, kotlin, wrapper);
            case 2:
                return new e1_2(bundle);
            case 3:
                Bundle id =
                        bundle.getBundle(u1_2.d_2.e(1));
                // Kind 3 reads keys u1_2.d_2.e(1) to e(13), never e(0). Longs without a 0L default
                // fall back to the fixed value in their call, the ints and the two other longs to
                // 0, booleans to false, and both nested bundles to null.
                t0_2 fallback = id != null
                        ? (t0_2) ((TrackBundleReader) t0_2.t).f(id)
                        : null;
                long first = bundle
                        .getLong(u1_2.d_2.e(2), -9_223_372_036_854_775_807L);
                long second =
                        bundle.getLong(u1_2.d_2.e(3), -9_223_372_036_854_775_807L);
                long third =
                        bundle.getLong(u1_2.d_2.e(4), -9_223_372_036_854_775_807L);
                boolean main = bundle
                        .getBoolean(u1_2.d_2.e(5), false);
                boolean texture =
                        bundle.getBoolean(u1_2.d_2.e(6), false);
                Bundle renderer = bundle
                        .getBundle(u1_2.d_2.e(7));
                t0_2.g_2 config = renderer != null
                        ? (t0_2.g_2) BundleDispatcher.VARIANT_SIX.f(renderer)
                        : null;
                boolean fifth =
                        bundle.getBoolean(u1_2.d_2.e(8), false);
                long sixth =
                        bundle.getLong(u1_2.d_2.e(9), 0L);
                long seventh = bundle
                        .getLong(u1_2.d_2.e(10), -9_223_372_036_854_775_807L);
                int set =
                        bundle.getInt(u1_2.d_2.e(11), 0);
                int controller = bundle
                        .getInt(u1_2.d_2.e(12), 0);
                long big =
                        bundle.getLong(u1_2.d_2.e(13), 0L);
                u1_2.d_2 entry = new u1_2
                        .d_2();
                entry.f(u1_2
                        .d_2.F, fallback, null, first, second, third,
                        main, texture, config, sixth, seventh, set, controller, big);
                // The boolean from key e(8) is not passed to f; it is stored in y after f runs.
                entry.y = fifth;
                return entry;
        }
    }

    @Override
    public z2.h_2[] g(Uri uri, Map map) {
        switch (kind) {
            default: return createExtractors();
            case 5: return createExtractors();
        }
    }

    @Override
    public void a() {
        int value = y2.j_2.a;
    }

    /**
     * Delegates to m7.a_2.a, while BundleDispatcher.c uses m7.a_2.b.
     */
    @Override
    public Object c(JsonReader jsonReader) {
        return m7.a_2.a(jsonReader);
    }
}
