/*
 * Holds three unrelated roles in one class, told apart by kind and the untyped slots first and
 * second: a resources holder that looks up strings by name (kind 3), a counter-stamped state flow
 * (kind 1), and a polynomial over a ModulusGF field with an IntArray of coefficients (kind 4).
 * Each method casts the slots to what its kind stores, so calling it on another kind throws
 * ClassCastException. Polynomial operations return a new instance built by the field constructor,
 * or an operand or the field's c unchanged.
 */
package polynomial

import android.content.Context
import android.content.res.Resources
import com.google.zxing.pdf417.decoder.ec.ModulusGF as b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as w_2
import kotlinx.coroutines.flow.mapNotNull
import tech.gartaro.medinc.R
import java.util.Objects

class Polynomial {

  /**
   * toString also handles kind 2, where both slots are Strings; only the four-argument constructor
   * can set that or any other value.
   */
  var kind: Int = 0
  val first: Any?
  val second: Any?

  constructor(context: Context) {
    this.kind = 3
    Objects.requireNonNull(context, "null reference")
    val resources = context.getResources()
    this.first = resources
    // second holds the package that owns this resource, so getResourceText searches that package's
    // strings.
    second =
      resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
  }

  constructor(value: Any? = null) {
    this.kind = 1
    // The pair's first element is a post counter starting at Int.MIN_VALUE; mapNotNull drops a
    // null payload, so with the default value the derived flow emits nothing until the first post.
    val state = MutableStateFlow(Pair(Int.MIN_VALUE, value))
    this.first = state
    this.second = (this.first as Flow<Pair<Int, Any?>>).mapNotNull { it.second }
  }

  constructor(field: b_2, coefficients: IntArray) {
    this.kind = 4

    if (coefficients.size == 0) {
      // The empty polynomial
      throw IllegalArgumentException()
    }
    this.first = field
    var coefficientsLength = coefficients.size
    // Coefficients run from the highest degree down, so leading zeros sit at the front; [0, 0, 3,
    // 5] is trimmed to [3, 5], and all zeros such as [0, 0, 0] become a single-zero array.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomials "0" and "1"
      var firstNonZero = 1
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++
      }
      if (firstNonZero == coefficientsLength) {
        this.second = IntArray(1)
      } else {
        this.second = IntArray(coefficientsLength - firstNonZero)
        System.arraycopy(
          coefficients,
          firstNonZero,
          this.second,
          0,
          (this.second as IntArray).size
        )
      }
    } else {
      // Without leading zeros the caller's array is kept, not copied, so later writes to it change
      // this polynomial.
      this.second = coefficients
    }
  }

  override fun toString(): String {
    when (this.kind) {
      2 -> {
        val firstText = this.first as String
        val secondText = this.second as String
        return "$firstText, $secondText"
      }
      4 -> {
        // Walks from the highest degree down to 0; [1, 0, -2] prints as "x^2 - 2": a 1 before a
        // power of x is dropped, zero terms are skipped, and a negative coefficient gets " - " and
        // its absolute value.
        val result = StringBuilder(this.degree() * 8)
        var degree = this.degree()
        while (degree >= 0) {
          var coefficient = this.coefficient(degree)
          if (coefficient != 0) {
            if (coefficient < 0) {
              result.append(" - ")
              coefficient = -coefficient
            } else if (result.length > 0) {
              result.append(" + ")
            }
            if (degree == 0 || coefficient != 1) {
              result.append(coefficient)
            }
            if (degree != 0) {
              if (degree == 1) {
                result.append('x')
              } else {
                result.append("x^")
                result.append(degree)
              }
            }
          }

          --degree
        }

        return result.toString()
      }
      else -> return super.toString()
    }
  }

  fun getResourceText(resourceName: String): String? {
    // getIdentifier returns 0 when the package has no string with that name, which maps to null.
    val id = (this.first as Resources).getIdentifier(resourceName, "string", second as String)
    return if (id == 0) {
      null
    } else (this.first as Resources).getString(id)
  }

  fun subtract(other: Polynomial): Polynomial {
    if ((first as b_2) != (other.first as b_2)) {
      throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
    }
    return if (other.isZero) {
      this
    } else this.plus(other.negate())
  }

  fun coefficient(degree: Int): Int {
    // Index 0 is the highest degree, so for [3, 5] coefficient(0) is 5.
    return (second as IntArray?)!![this.degree() - degree]
  }

  fun degree(): Int {
    return (second as IntArray?)!!.size - 1
  }

  val isZero: Boolean
    get() = (second as IntArray?)!![0] == 0

  fun negate(): Polynomial {
    val field = first as b_2

    val sourceIntArray = second as IntArray
    val dest = IntArray(sourceIntArray.size) { i ->
       field.e(0, sourceIntArray[i])
    }
    return Polynomial(field, dest)
  }

  fun post(data: Any) {
    val state = first as w_2<Any?>
    // Bumping the counter makes each posted pair differ from the current one, so the state flow
    // still emits when the same data is posted twice.
    state.value = Pair(((state.value as Pair<*, *>).first as Number).toInt() + 1, data)
  }

  fun evaluateAt(a: Int): Int {
    if (a == 0) {
      // Just return the x^0 coefficient
      return coefficient(0)
    }
    val field = first as b_2
    if (a == 1) {
      // Just the sum of the coefficients
      var result = 0
      for (coefficient in second as IntArray) {
        result = field.a(result, coefficient)
      }
      return result
    }
    // General case: starting from the leading coefficient, each step passes a and the running
    // result to field.d, then combines that with the next coefficient through field.a.
    var result = (second as IntArray?)!![0]
    for (i in 1 until (this.second as IntArray?)!!.size) {
      result = field.a(field.d(a, result), (this.second as IntArray?)!![i])
    }
    return result
  }

  fun multiply(other: Polynomial): Polynomial {
    if ((first as b_2) != (other.first as b_2)) {
      throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
    }
    if (this.isZero || other.isZero) {
      return (this.first as b_2).c
    }

    val field = first as b_2
    val firstArray = second as IntArray?
    val secondArray = other.second as IntArray?
    val product = IntArray(firstArray!!.size + secondArray!!.size - 1)
    for (i in firstArray.indices) {
      val firstCoeff = firstArray[i]
      for (j in secondArray.indices) {
        product[i + j] = field.a(product[i + j], field.d(firstCoeff, secondArray[j]))
      }
    }
    return Polynomial(field, product)
  }

  fun scale(scalar: Int): Polynomial {
    val field = first as b_2
    if (scalar == 0) {
      return field.c
    }
    if (scalar == 1) {
      return this
    }
    val sourceIntArray = second as IntArray
    val dest = IntArray(sourceIntArray.size) { i ->
      field.d(sourceIntArray[i], scalar)
    }
    return Polynomial(field, dest)
  }

  operator fun plus(other: Polynomial): Polynomial {

    val field = this.first as b_2
    if (field != (other.first as b_2)) {
      throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
    }
    if (this.isZero) {
      return other
    }
    if (other.isZero) {
      return this
    }

    var smallerCoefficients = second as IntArray
    var largerCoefficients = other.second as IntArray
    if (smallerCoefficients.size > largerCoefficients.size) {
      val temp = smallerCoefficients
      smallerCoefficients = largerCoefficients
      largerCoefficients = temp
    }
    val sumDiff = IntArray(largerCoefficients.size)
    // Arrays are aligned at their low-order ends: for sizes 2 and 4, lengthDiff is 2, so slots 0
    // and 1 are copied from the longer array and slots 2 and 3 combine smaller[0..1] with
    // larger[2..3] through field.a.
    val lengthDiff = largerCoefficients.size - smallerCoefficients.size
    System.arraycopy(
      largerCoefficients,
      0,
      sumDiff,
      0,
      lengthDiff
    )
    for (i in lengthDiff until largerCoefficients.size) {
      sumDiff[i] = field.a(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
    }

    return Polynomial(field, sumDiff)
  }

  constructor(first: Any?, second: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
  }

}
