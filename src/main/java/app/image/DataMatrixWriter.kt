/*
 * Encodes a non-empty string into a Data Matrix symbol. b() reads shape and size hints into a
 * shared context and runs a table of encoders over it. It then pads the codewords to the context's
 * capacity and appends the output of a9.e_2.a, interleaved per block when there are several
 * blocks. Next it lays the codewords out diagonally on a mapping grid and frames that grid with
 * border cells into the returned bit matrix. The same object also holds a question-mark
 * placeholder builder, a plain-text OkHttp body factory and constant tables of parameter names and
 * attribute ids.
 */
package app.image

import a5.p_2
import a9.h_2
import a9.i_2
import n5.pc_2
import n5.r2_2
import n8.u_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import q5.o1_2
import q5.p1_2
import q5.q1
import tech.gartaro.medinc.R

object DataMatrixWriter : u_2, o1_2 {
    override fun a(): Any? {
        val flag: p1_2<Long> = q1.b
        return pc_2.o.n.a().a()
    }

    /**
     * Appends nbElems question marks separated by commas, for example 3 gives ?,?,? with no
     * trailing comma; zero or a negative count appends nothing.
     */
    @JvmStatic
    fun appendPlaceholders(stringBuilder: StringBuilder, nbElems: Int) {
        for (i in 0 until nbElems) {
            stringBuilder.append("?")
            if (i < nbElems - 1) {
                stringBuilder.append(",")
            }
        }
    }

    /**
     * Wraps the string as an OkHttp body with the text/plain media type; without a charset in the
     * type, OkHttp encodes the text as UTF-8.
     */
    @JvmStatic
    fun toPlainTextBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    override fun b(
        contents: String?,
        format: n8.a_2,
        width: Int,
        height: Int,
        hints: Map<n8.g_2, *>?
    ): u8.b_2? {
        // Null contents fail on !! with NullPointerException, while empty contents, any format
        // other than DATA_MATRIX and a negative width or height each throw
        // IllegalArgumentException; a width or height of zero passes.
        if (contents!!.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        require(format == n8.a_2.DATA_MATRIX) { "Can only encode DATA_MATRIX, but got $format" }

        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Requested dimensions are too small: $width$height")
        }

        var shape = a9.g_2.FORCE_NONE
        var minSize: n8.f_2? = null
        var maxSize: n8.f_2? = null

        // Only a non-null shape hint replaces FORCE_NONE, while MIN_SIZE and MAX_SIZE are taken as
        // given, so a missing key leaves them null; a hint of the wrong type makes its cast throw
        // ClassCastException.
        hints?.run {
            var forcedShape: a9.g_2? =
                hints[n8.g_2.DATA_MATRIX_SHAPE] as a9.g_2?
            if (forcedShape != null) {
                shape = forcedShape
            }

            minSize = hints[n8.g_2.MIN_SIZE] as n8.f_2?
            maxSize = hints[n8.g_2.MAX_SIZE] as n8.f_2?
        }

        // The position in this array is the index the encoding loop switches on, so reordering it
        // changes which encoder an index selects; the loop starts at index 0.
        val encoders = arrayOf<a9.c_2>(
            p_2(),
            r2_2(null),
            h_2(),
            i_2(),
            e.e_2(),
            y.d_2()
        )

        val context = a9.d_2(contents)
        context.b = shape
        context.c = minSize
        context.d = maxSize


        // Special header and trailer: one codeword, header skipped, two trailing characters left out
        if (contents.startsWith("") && contents.endsWith("")) {
            context.e.append(0xEC.toChar())
            context.i = 2
            context.f += 7

        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.e.append(0xED.toChar())
            context.i = 2
            context.f += 7

        }

        // While context.d() holds, the encoder at encodingModeIndex runs on the context; a
        // non-negative context.g names the next encoder and is reset to -1 so each switch happens
        // once. After the loop the index still names the last encoder, and the unlatch codeword
        // 254 is added only when space remains and that index is neither 0 nor 5.
        var encodingModeIndex = 0
        while (context.d()) {
            encoders[encodingModeIndex].b(context)
            val newMode = context.g
            if (newMode >= 0) {
                context.g = -1
                encodingModeIndex = newMode
            }
        }
        //Padding
        val codewordCount = context.a()
        context.e()
        val capacity: Int = context.h.b
        if (codewordCount < capacity && encodingModeIndex != 0 && encodingModeIndex != 5) {
            //unlatch only if necessary
            context.e.append(254.toChar())
            //add unlatch character
        }
        val codewords: StringBuilder = context.e
        // The first free position always gets codeword 129; each later position gets a value
        // computed from its 1-based position.
        if (codewords.length < capacity) {
            codewords.append(129.toChar())//add Pad Codeword
        }
        while (codewords.length < capacity) {
            // Because * and % bind tighter than +, the modulo applies only to the product. With 3
            // codewords the next position is 4: 149*4=596, and 596%253=90, so 130+90=220 is
            // appended. At position 5, 745%253=239 gives 369, which is over 254 and becomes 115.
            val padding: Int = 129 + 1 + 149 * (codewords.length + 1) % 253
            if (padding > 254) {
                codewords.append((padding - 254).toChar())
            } else {
                codewords.append(padding.toChar())
            }
        }
        val codeWordString = context.e.toString().let { it }
        // The symbol is looked up again from the padded length; the check below throws unless
        // symbolInfo.b equals that length, so every later bound on symbolInfo.b also matches the
        // codeword string.
        val symbolInfo: a9.f_2 =
            a9.f_2.i(codeWordString.length, shape, minSize, maxSize, true).let { it }
        val blockCount: Int = symbolInfo.c()
        if (codeWordString.length != symbolInfo.b) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        // The capacity is exactly symbolInfo.b + symbolInfo.c, and the multi-block branch depends
        // on that when it sets the length to the capacity.
        val sb = StringBuilder(symbolInfo.b + symbolInfo.c)
        sb.append(codeWordString)
        // Error Correction
        if (blockCount == 1) {
            // With one block, the whole codeword string goes to a9.e_2.a with symbolInfo.c, and
            // the result is appended right after the data.
            sb.append(a9.e_2.a(codeWordString, symbolInfo.c).toString())
        } else {
            // setLength fills the builder with NUL characters up to symbolInfo.b + symbolInfo.c,
            // so setCharAt can write anywhere in the tail; otherwise every setCharAt past the data
            // would throw IndexOutOfBoundsException.
            sb.setLength(sb.capacity()) //initialize ecc Block StringBuilder

            val c1 = IntArray(blockCount)
            val b1 = IntArray(blockCount)
            val blocksSizes = IntArray(blockCount)
            for (i in 0 until blockCount) {
                c1[i] = symbolInfo.a(i + 1)
                b1[i] = symbolInfo.h
                blocksSizes[i] = 0
                if (i > 0) {
                    blocksSizes[i] = blocksSizes[i - 1]
                    blocksSizes[i] += c1[i]
                }
            }

            for (i in 0 until blockCount) {
                val blockSize: Int = c1[i]
                val temp = StringBuilder(blockSize)


                // Block i takes every blockCount-th data codeword starting at i; with 2 blocks,
                // block 0 gets indices 0, 2, 4 and block 1 gets 1, 3, 5.
                var d: Int = i
                while (d < symbolInfo.b) {
                    temp.append(codeWordString[d])
                    d += blockCount
                }
                val ecc: String = a9.e_2.a(temp.toString(), b1[i]).toString()
                var e: Int = i
                var eccb: Int = 0
                // The block's b1[i] result characters are written back with the same stride after
                // the data. With 2 blocks, block 0 fills offsets 0, 2, 4 past symbolInfo.b and
                // block 1 fills 1, 3, 5, so the blocks interleave.
                while (e < b1[i] * blockCount) {
                    sb.setCharAt(symbolInfo.b + e, ecc[eccb])
                    e += blockCount
                    eccb += 1
                }
            }
        }
        val result: String = sb.toString()

        // Place the codewords into the data region
        var rows: Int = symbolInfo.e()
        val mappingColumns: Int = symbolInfo.d()


        val placement = a9.b_2(result, rows, mappingColumns)
        // The walk starts at row 4, column 0 and alternates an up-right sweep (row -2, column +2)
        // with a down-left sweep (row +2, column -2). It steps to the next diagonal between sweeps
        // and ends once both row and column are past the grid; codeWordIndex advances once per
        // placed codeword.
        var codeWordIndex: Int = 0
        var row: Int = 4
        var column: Int = 0
        do {
            // Each corner branch fires at a single start position and only for column counts
            // placement.c that pass its test. It calls placement.b eight times for one codeword
            // index, numbering the calls 1 to 8, then advances the index once.
            if (row == placement.b && column == 0) {
                //corner 1
                placement.b(placement.b - 1, 0, codeWordIndex, 1)
                placement.b(placement.b - 1, 1, codeWordIndex, 2)
                placement.b(placement.b - 1, 2, codeWordIndex, 3)
                placement.b(0, placement.c - 2, codeWordIndex, 4)
                placement.b(0, placement.c - 1, codeWordIndex, 5)
                placement.b(1, placement.c - 1, codeWordIndex, 6)
                placement.b(2, placement.c - 1, codeWordIndex, 7)
                placement.b(3, placement.c - 1, codeWordIndex, 8)
                codeWordIndex++
            }
            // Corners 2 and 3 exclude each other: c%8==4 implies c%4==0. For example, with c=12
            // corner 2 is skipped and corner 3 fires.
            if (row == placement.b - 2 && column == 0 && placement.c % 4 != 0) {
                //corner 2
                placement.b(placement.b - 3, 0, codeWordIndex, 1)
                placement.b(placement.b - 2, 0, codeWordIndex, 2)
                placement.b(placement.b - 1, 0, codeWordIndex, 3)
                placement.b(0, placement.c - 4, codeWordIndex, 4)
                placement.b(0, placement.c - 3, codeWordIndex, 5)
                placement.b(0, placement.c - 2, codeWordIndex, 6)
                placement.b(0, placement.c - 1, codeWordIndex, 7)
                placement.b(1, placement.c - 1, codeWordIndex, 8)
                codeWordIndex++
            }
            if (row == placement.b - 2 && column == 0 && placement.c % 8 == 4) {
                //corner 3
                placement.b(placement.b - 3, 0, codeWordIndex, 1)
                placement.b(placement.b - 2, 0, codeWordIndex, 2)
                placement.b(placement.b - 1, 0, codeWordIndex, 3)
                placement.b(0, placement.c - 2, codeWordIndex, 4)
                placement.b(0, placement.c - 1, codeWordIndex, 5)
                placement.b(1, placement.c - 1, codeWordIndex, 6)
                placement.b(2, placement.c - 1, codeWordIndex, 7)
                placement.b(3, placement.c - 1, codeWordIndex, 8)
                codeWordIndex++
            }
            if (row == placement.b + 4 && column == 2 && placement.c % 8 == 0) {
                //corner 4
                placement.b(placement.b - 1, 0, codeWordIndex, 1)
                placement.b(placement.b - 1, placement.c - 1, codeWordIndex, 2)
                placement.b(0, placement.c - 3, codeWordIndex, 3)
                placement.b(0, placement.c - 2, codeWordIndex, 4)
                placement.b(0, placement.c - 1, codeWordIndex, 5)
                placement.b(1, placement.c - 3, codeWordIndex, 6)
                placement.b(1, placement.c - 2, codeWordIndex, 7)
                placement.b(1, placement.c - 1, codeWordIndex, 8)
                codeWordIndex++
            }

            // sweep upward diagonally, inserting successive characters...
            do {
                // The bounds test is needed because a sweep can start outside the grid. Cells for
                // which placement.a is true are skipped without using a codeword; placement.a
                // takes column first, while placement.d takes row first.
                if (row < placement.b && column >= 0 && !placement.a(
                        column,
                        row
                    )
                ) {
                    placement.d(row, column, codeWordIndex)
                    codeWordIndex++
                }
                row -= 2
                column += 2
            } while (row >= 0 && column < placement.c)
            // One row down and three columns right starts the downward sweep; after it, three rows
            // down and one column right starts the next upward sweep.
            row += 1
            column += 3

            // sweep downward diagonally, inserting successive characters...
            do {
                if (row >= 0 && column < placement.c && !placement.a(column, row)) {
                    placement.d(row, column, codeWordIndex)
                    codeWordIndex++
                }
                row += 2
                column -= 2
            } while (row < placement.b && column >= 0)
            row += 3
            column += 1

        } while (row < placement.b || column < placement.c)

        // If placement.a reports false for the last column and row, that cell and the one a step
        // up-left are both set to true through placement.c.
        if (!placement.a(placement.c - 1, placement.b - 1)) {
            placement.c(placement.c - 1, placement.b - 1, true)
            placement.c(placement.c - 2, placement.b - 2, true)
        }

        rows = symbolInfo.e()
        val matrixRows: Int = symbolInfo.d()
        // Border cells are inserted while mapping rows are copied, so n, the output row, runs
        // ahead of y.
        val matrix = q9.b_2(symbolInfo.g(), symbolInfo.f())

        var n: Int = 0
        for (y in 0 until matrixRows) {
            // Before each group of symbolInfo.e mapping rows, a full row alternating true and
            // false is written, true at even x. With symbolInfo.e = 10, ten mapping rows become
            // twelve output rows: this row, the ten, and the solid row added after the group.
            if (y % symbolInfo.e == 0) {
                var x: Int = 0
                for (i in 0 until symbolInfo.g()) {
                    matrix.c(x, n, i % 2 == 0)
                    x++
                }
                n++
            }
            var x: Int = 0
            for (z in 0 until rows) {
                // Each group of symbolInfo.d cells is preceded by a true cell and followed by a
                // cell that is true only on even y.
                if (z % symbolInfo.d == 0) {
                    matrix.c(x, n, true)
                    x++
                }
                // Cells are read row-major with placement.c as the row stride, and only a stored
                // value of 1 becomes true.
                matrix.c(x, n, placement.d[placement.c * y + z].toInt() == 1)
                x++
                if (z % symbolInfo.d == symbolInfo.d - 1) {
                    matrix.c(x, n, y % 2 == 0)
                    x++
                }
            }
            n++
            if (y % symbolInfo.e == symbolInfo.e - 1) {
                var x: Int = 0
                for (i in 0 until symbolInfo.g()) {
                    matrix.c(x, n, true)
                    x++
                }
                n++
            }
        }
        val matrixWidth: Int = matrix.b
        val matrixHeight: Int = matrix.c
        val output = u8.b_2(matrixWidth, matrixHeight)

        // Every entry of output.q is set to 0 first; then each cell of matrix equal to 1 is passed
        // to output.g by column v and row i.
        val size: Int = output.q.size
        for (y in 0 until size) {
            output.q[y] = 0
        }

        for (v in 0 until matrixWidth) {
            for (i in 0 until matrixHeight) {
                if (matrix.a(v, i).toInt() == 1) {
                    output.g(v, i)
                }
            }
        }
        return output

    }


    @JvmField
    var sharedInstance: DataMatrixWriter? = null

    /**
     * Fifteen names at indices 0 to 14, as the trailing comments show; BLANK_VALUES below has the
     * same fifteen slots.
     */
    @JvmField
    val RESERVED_PARAMS: Array<String?> = arrayOf<String?>(
        "firebase_last_notification",  // 0
        "first_open_time",  // 1
        "first_visit_time",  // 2
        "last_deep_link_referrer",  // 3
        "user_id",  // 4
        "last_advertising_id_reset",  // 5
        "first_open_after_install",  // 6
        "lifetime_user_engagement",  // 7
        "session_user_engagement",  // 8
        "non_personalized_ads",  // 9
        "ga_session_number",  // 10
        "ga_session_id",  // 11
        "last_gclid",  // 12
        "session_number",  // 13
        "session_id" // 14
    )

    @JvmField
    val BLANK_VALUES: Array<String?> = arrayOf<String?>(
        "",  // 0
        "",  // 1
        "",  // 2
        "",  // 3
        "",  // 4
        "",  // 5
        "",  // 6
        "",  // 7
        "",  // 8
        "",  // 9
        "",  // 10
        "",  // 11
        "",  // 12
        "",  // 13
        "" // 14
    )

    @JvmField
    val COORDINATOR_LAYOUT_ATTRS: IntArray = intArrayOf(
        R.attr.keylines,  // 0
        R.attr.statusBarBackground
    )

    /**
     * Seven attribute ids; only layout_gravity comes from the platform android.R, and the other
     * six come from the app's own R.
     */
    @JvmField
    val LAYOUT_PARAMS_ATTRS: IntArray = intArrayOf(
        android.R.attr.layout_gravity,  // 0
        R.attr.layout_anchor,  // 1
        R.attr.layout_anchorGravity,  // 2
        R.attr.layout_behavior,  // 3
        R.attr.layout_dodgeInsetEdges,  // 4
        R.attr.layout_insetEdge,  // 5
        R.attr.layout_keyline
    )
}
