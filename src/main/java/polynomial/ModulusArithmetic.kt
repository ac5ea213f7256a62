package polynomial

import com.google.zxing.pdf417.decoder.ec.ModulusGF

// ModulusGF keeps its add, subtract, multiply and getZero package-private, so Polynomial reaches
// them through these. The one field zxing builds, ModulusGF.PDF417_GF, is the integers modulo 929
// with generator 3.
private const val MODULUS = 929

private val expTable = IntArray(MODULUS).also {
  var x = 1
  for (i in 0 until MODULUS) {
    it[i] = x
    x = (x * 3) % MODULUS
  }
}

private val logTable = IntArray(MODULUS).also {
  for (i in 0 until MODULUS - 1) {
    it[expTable[i]] = i
  }
}

/** add */
internal fun ModulusGF.a(a: Int, b: Int): Int = (a + b) % MODULUS

/** multiply */
internal fun ModulusGF.d(a: Int, b: Int): Int =
  if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (MODULUS - 1)]

/** subtract */
internal fun ModulusGF.e(a: Int, b: Int): Int = (MODULUS + a - b) % MODULUS

/** getZero */
internal val ModulusGF.c: Polynomial
  get() = Polynomial(this, intArrayOf(0))
