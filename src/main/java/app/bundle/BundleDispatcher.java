/*
 * Maps an int kind, fixed at construction, to one behaviour for each of several callback
 * interfaces: extractor factories, cursor and object mappers, Bundle-to-object rebuilding, a
 * listener call, an int check and a JSON read. apply_2, f and createExtractors switch on kind and
 * send any unlisted value to a default branch, while d, invoke, b and c ignore it. Other classes
 * call the shared constants directly; TrackBundleReader, for one, rebuilds t0_2.g_2 values through
 * VARIANT_SIX.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import u2.h1_2;
import u2.r1_2;
import u2.t0_2;
import u2.v1_2;

public final class BundleDispatcher
        implements o.a_2,
        q2.p_2.b_2,
        u2.i_2.a_2,
        s4.o_2.a_2,
        z2.l_2,
        r3.g_2.a_2,
        m8.f_2.a_2,
        m7.a_2.a_3 {

    /**
     * Constants cover kinds 0, 1, 3 to 6, 8 to 13, 15 and 16; kinds 2 and 7, which apply_2 and f
     * handle, need a direct constructor call.
     */
    public static final BundleDispatcher VARIANT_ZERO =
            new BundleDispatcher(0);
    public static final BundleDispatcher VARIANT_ONE = new BundleDispatcher(1);

    public static final BundleDispatcher VARIANT_THREE = new BundleDispatcher(3);
    public static final BundleDispatcher VARIANT_FOUR = new BundleDispatcher(4);
    public static final BundleDispatcher VARIANT_FIVE = new BundleDispatcher(5);
    public static final BundleDispatcher VARIANT_SIX = new BundleDispatcher(6);
    public static final BundleDispatcher VARIANT_EIGHT = new BundleDispatcher(8);
    public static final BundleDispatcher VARIANT_NINE = new BundleDispatcher(9);
    public static final BundleDispatcher VARIANT_TEN = new BundleDispatcher(10);
    public static final BundleDispatcher VARIANT_ELEVEN = new BundleDispatcher(11);
    public static final BundleDispatcher VARIANT_TWELVE = new BundleDispatcher(12);
    public static final BundleDispatcher VARIANT_THIRTEEN = new BundleDispatcher(13);
    public static final BundleDispatcher VARIANT_FIFTEEN = new BundleDispatcher(15);
    public static final BundleDispatcher VARIANT_SIXTEEN = new BundleDispatcher(16);

    // Selects which of the merged callbacks this instance carries out.
    public final int kind;

    public BundleDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new one-element array on each call: kind 10 gets g3.h_2(0), and every other kind
     * gets j3.c_2.
     */
    public z2.h_2[] createExtractors() {
        switch (kind) {
            default: return new z2.h_2[]{new j3.c_2()};
            case 10: return new z2.h_2[]{new g3.h_2(0)};
        }
    }

    @Override
    public Object apply_2(Object anObject) {
        // Kinds 0 and 1 call an accessor on the argument; kind 2 and the default branch cast it to
        // Cursor, so every kind from 3 upward also expects a Cursor.
        switch (kind) {
            case 0:
                return ((i1.b_2) anObject)
                        .T();
            case 1:
                return ((i1.f_2) anObject)
                        .C();
            case 2:
                Cursor cursor = (Cursor) anObject;
                g2.b_2 storeField = q2.p_2.s;
                // Reads column 0 of the next row, which is the first on a fresh cursor, as a long,
                // or 0L when there is no row. The cursor is neither closed nor rewound, so the
                // caller keeps ownership. Example: one row holding 42 yields 42L.
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                } else {
                    return 0L;
                }
            default:
                Cursor cursor2 = (Cursor) anObject;
                g2.b_2 storeField2 = q2.p_2.s;
                return cursor2.getCount() > 0;
        }
    }

    /**
     * Ignores kind. Example: a targetSdkVersion of 33 yields "33", and a null ApplicationInfo
     * yields the empty string.
     */
    @Override
    public String d(Object anObject) {
        Context context = (Context) anObject;
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null
                ? String.valueOf(appInfo.targetSdkVersion)
                : "";
    }

    @Override
    public u2.i_2 f(android.os.Bundle bundle) {
        switch (kind) {
            // Kinds other than 4, 6, 7, 8, 9 and 13 land here and build the object through
            // p4.d_2.e_2 and its f method.
            default: {
                p4.d_2.d_3 defaultTrackSelection =
                        p4.d_2.d_3.Z;
                return new p4.d_2.e_2(bundle, null).f();
            }
            case 4:
                return new u2.p_2(bundle);
            case 6:
                // Kind 6 reads three longs and two floats under keys t0_2.g_2.c(0) to c(4), in key
                // order; each absent key falls back to the fixed default given in its call.
                long longExtra =
                        bundle.getLong(t0_2
                                .g_2.c(0), -9_223_372_036_854_775_807L);
                long longExtraHigh =
                        bundle.getLong(t0_2
                                .g_2.c(1), -9_223_372_036_854_775_807L);
                long ioBufferSize = bundle.getLong(t0_2
                        .g_2.c(2), -9_223_372_036_854_775_807L);
                float readOnlyInterval =
                        bundle.getFloat(t0_2.g_2
                                .c(3), -3.4_028_235E38F);
                float windowIterations = bundle.getFloat(t0_2
                        .g_2.c(4), -3.4_028_235E38F);
                return new t0_2.g_2(longExtra,
                        longExtraHigh, ioBufferSize, readOnlyInterval, windowIterations);
            case 7:
                h1_2.b_2 defaultValue = h1_2
                        .b_2.o;
                // Key "0" comes from Integer.toString(0, 36). A missing list returns the shared
                // h1_2.b_2.o instead of building a new object.
                ArrayList<Integer> stateflag = bundle
                        .getIntegerArrayList(Integer.toString(0, 36));
                h1_2.b_2 newAttr;
                if (stateflag == null) {
                    newAttr = h1_2.b_2.o;
                } else {
                    // Each integer becomes a key set to true, so duplicates collapse; unsorted
                    // input still works because append falls back to an ordered insert. Example:
                    // [5, 2, 5] yields keys 2 and 5.
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int index = 0; index < stateflag.size(); index++) {
                        array.append(stateflag.get(index).intValue(), true);
                    }
                    newAttr = new h1_2.b_2(new s4.j_2(array, null), null);
                }
                return newAttr;
            case 8:
                // The stored int under r1_2.b(0) is compared with 2, and the result goes to
                // s4.a_2.a before any other field is read.
                boolean z = bundle.getInt(r1_2
                        .b(0), -1) == 2;
                s4.a_2.a(z);
                int level = bundle.getInt(r1_2
                        .b(1), 5);
                float value = bundle.getFloat(r1_2.b(2), -1.0F);
                // A float of exactly -1.0F, which is also what an absent key gives, selects the
                // one-argument constructor. Example: an empty bundle gives new r1_2(5).
                final r1_2 newValue = value == -1.0F
                        ? new r1_2(level)
                        : new r1_2(level, value);
                return newValue;
            case 9:
                u2.i_2.a_2<v1_2.a_2> creator =
                        v1_2.a_2.r;
                // The nested bundle is rebuilt with the creator v3.q0_2.q; requireNonNull throws
                // if that yields null.
                v3.q0_2 qVar = s4.b_2.c(v3.q0_2.q,
                        bundle.getBundle(v1_2.a_2.b(0)));
                Objects.requireNonNull(qVar);
                int[] intullIntArray = bundle
                        .getIntArray(v1_2.a_2.b(1));
                int capacity = qVar.n;
                // An absent int array becomes a zero-filled array of length qVar.n, and an absent
                // boolean array becomes an all-false one of the same length; supplied arrays are
                // used whatever their length.
                int[] newArray = intullIntArray != null ? intullIntArray : new int[capacity];
                int capacity2 = qVar.n;
                int fallback = bundle
                        .getInt(v1_2.a_2.b(2), -1);
                boolean[] bol = bundle
                        .getBooleanArray(v1_2.a_2.b(3));
                boolean[] bolArr = new boolean[capacity2];
                boolean[] mirror = bol != null ? bol : bolArr;
                return new v1_2.a_2(qVar, newArray, fallback, mirror);
            case 13:
                u2.i_2.a_2<v3.q0_2> creator2 =
                        v3.q0_2.q;
                u2.i_2.a_2 creator3 =
                        u2.o0_2.U;
                ArrayList<Bundle> bNList = bundle
                        .getParcelableArrayList(Integer
                                .toString(0, 36));
                w6.a_2 list = w6.s_2.o;
                // The parcelable list under key "0" becomes u2.o0_2 objects through creator
                // u2.o0_2.U, then is copied into an array for the v3.q0_2 constructor.
                List inc = s4.b_2
                        .b(creator3, bNList, w6.p0_2.r);
                u2.o0_2[] template = new u2.o0_2[0];
                v3.q0_2 dup = new v3.q0_2((u2.o0_2[]) inc
                        .toArray(template));
                return dup;
        }
    }

    @Override
    public z2.h_2[] g(Uri uri, Map map) {
        switch (kind) {
            default:
                return createExtractors();
            case 10: return createExtractors();
        }
    }

    /**
     * Ignores kind: each call hands the listener what u2.p_2.d builds from a new u2.n0_2(1) and
     * 1003.
     */
    @Override
    public void invoke(Object anObject) {
        h1_2.c_2
                listener = (h1_2.c_2) anObject;
        int flag = u2.i0_2.H;

        listener.o(u2.p_2.d(new u2.n0_2(1), 1003));
    }

    @Override
    public boolean b(int first, int second,
                     int third, int fourth, int fifth) {
        r3.g_2.a_2 checker =
                r3.g_2.b;
        return false;
    }

    @Override
    public Object c(JsonReader jsonReader) {
        return m7.a_2.b(jsonReader);
    }

}
