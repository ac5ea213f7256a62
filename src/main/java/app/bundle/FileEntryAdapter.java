/*
 * Implements several callback interfaces in one class: kind picks the behaviour of apply_2 and f,
 * while the JSON reader, device-type lookup, extractor factory and instanceof filter act the same
 * for every kind. The JSON reader parses a filename and Base64 contents into an l7.f_2, and the
 * device-type lookup maps system features to a short label.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import u2.t1_2;

public final class FileEntryAdapter implements o.a_2,
        q2.p_2.b_2, u2.i_2.a_2, z2.l_2,
        x3.f_2.a_2, v6.i_2,
        m8.f_2.a_2, m7.a_2.a_3, g2.e_2 {

    /**
     * Constants exist for kinds 0, 2, 4 and 6 to 9; kind 1, which apply_2 handles, needs a direct
     * constructor call.
     */
    public static final FileEntryAdapter VARIANT_ZERO =
            new FileEntryAdapter(0);

    public static final FileEntryAdapter VARIANT_TWO = new FileEntryAdapter(2);

    public static final FileEntryAdapter VARIANT_FOUR = new FileEntryAdapter(4);
    public static final FileEntryAdapter VARIANT_SIX = new FileEntryAdapter(6);
    public static final FileEntryAdapter VARIANT_SEVEN = new FileEntryAdapter(7);
    public static final FileEntryAdapter VARIANT_EIGHT = new FileEntryAdapter(8);
    public static final FileEntryAdapter VARIANT_NINE = new FileEntryAdapter(9);

    // Selects which of the merged callbacks this instance carries out.
    public final int kind;

    public FileEntryAdapter(int kind) {
        this.kind = kind;
    }

    public z2.h_2[] createExtractors() {
        return new z2.h_2[]{new a3.a_2(0)};
    }

    @Override
    public Object apply_2(Object anObject) {
        // Label order does not affect matching: kind 1 still reaches its own case though written
        // after default, and every kind other than 0 and 1 serializes an l7.a0_2 through
        // p7.a_2.b.h into UTF-8 bytes.
        switch (kind) {
            case 0:
                return ((i1.b_2) anObject)
                        .r();
            default:
                l7.a0_2 dumpRecord =
                        (l7.a0_2) anObject;
                return p7.a_2.b.h(dumpRecord)
                        .getBytes(Charset.forName("UTF-8"));
            case 1:
                // Kind 1 never returns; it throws an r2.a_2 with the given Throwable as cause.
                Throwable ex2 = (Throwable) anObject;
                g2.b_2 storeField =
                        q2.p_2.s;
                throw new r2.a_2(
                        "Timed out while trying to acquire the lock.", ex2);
        }
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        w7.a_2 codec = m7.a_2.a;
        reader.beginObject();
        String stringName = null;
        byte[]stringContents = null;
        // Unknown names are skipped, and a repeated name keeps its last value.
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "filename":
                    stringName =
                            reader.nextString();
                    Objects.requireNonNull(stringName, "Null filename");
                    break;
                case "contents":
                    // Flag 2 is Base64.NO_WRAP in android.util.Base64.
                    stringContents = Base64.decode(reader
                            .nextString(), 2);
                    Objects.requireNonNull(stringContents, "Null contents");
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // arg collects a marker for each missing property via e.f_2.a; if it ends non-empty, the
        // reader throws IllegalStateException instead of building the l7.f_2.
        String arg = "";
        if (stringName == null) {
            arg = " filename";
        }
        if (stringContents == null) {
            arg = e.f_2.a(arg, " contents");
        }
        if (!arg.isEmpty()) {
            throw new IllegalStateException(e.f_2.a(
                    "Missing required properties:", arg));
        }
        return new l7.f_2(stringName, stringContents, null);
    }

    @Override
    public String d(Object anObject) {
        Context ctx = (Context) anObject;
        PackageManager manager;
        String arg;
        int currentVersion = Build.VERSION.SDK_INT;
        PackageManager newManager = ctx
                .getPackageManager();
        manager = ctx.getPackageManager();
        // Television is tested first, then watch, then automotive on SDK 23 and up, then embedded
        // on SDK 26 and up; the first match wins and none gives the empty string. Example: a watch
        // on SDK 30 returns "watch".
        if (newManager
                .hasSystemFeature("android.hardware.type.television")) {
            arg = "tv";
        } else {
            if (!manager.hasSystemFeature("android.hardware.type.watch")) {
                if (currentVersion >= 23 && ctx.getPackageManager()
                        .hasSystemFeature("android.hardware.type.automotive")) {
                    arg = "auto";
                } else {
                    if (currentVersion >= 26 && ctx.getPackageManager()
                            .hasSystemFeature("android.hardware.type.embedded")) {
                        arg = "embedded";
                    } else {
                        arg = "";
                    }
                }
            } else {
                arg = "watch";
            }
        }
        return arg;
    }

    @Override
    public u2.i_2 f(Bundle bundle) {
        switch (kind) {
            default:
                // Kinds other than 2 read three ints under t4.b_2.d(0) to d(2), each -1 when
                // absent, and a byte array under d(3), null when absent.
                return new t4.b_2(bundle.getInt(t4.b_2.d(0), -1),
                        bundle.getInt(t4.b_2.d(1), -1),
                        bundle.getInt(t4.b_2.d(2), -1),
                        bundle.getByteArray(t4.b_2.d(3)));
            case 2:
                // The int under t1_2.b(0) is compared with 3 and passed to s4.a_2.a; then a true
                // flag at b(1) selects the one-argument t1_2 with the boolean at b(2), otherwise
                // the no-argument one.
                boolean z = bundle.getInt(t1_2
                        .b(0), -1) == 3;
                s4.a_2.a(z);
                if (bundle.getBoolean(t1_2.b(1), false)) {
                    return new t1_2(bundle
                            .getBoolean(t1_2.b(2), false));
                }
                return new t1_2();
        }
    }

    @Override
    public z2.h_2[] g(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * True for anything that is not a j4.b_2, null included, since instanceof is false for null.
     */
    @Override
    public boolean apply(Object anObject) {
        return !(anObject instanceof j4.b_2);
    }
}
