/*
 * Set operations on Path; each combining function returns a new Path and leaves both operands
 * unchanged. intersect builds its result from both inputs with the two-path op, while the others
 * copy the receiver and combine the argument into the copy. approximate passes the path and error
 * tolerance on to PathApproximator.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.color

import android.annotation.SuppressLint
import android.graphics.Path
import android.os.Build
import androidx.annotation.RequiresApi

infix fun Path.intersect(other: Path): Path {
    val result = Path()
    result.op(this, other, Path.Op.INTERSECT)
    return result
}

@RequiresApi(Build.VERSION_CODES.O)
fun Path.approximate(error: Float = 0.5f): Iterable<PathSegmentViewModel> = PathApproximator.approximate(this, error)

fun Path.difference(other: Path): Path {
    val result = Path(this)
    result.op(other, Path.Op.DIFFERENCE)
    return result
}

infix fun Path.union(other: Path): Path {
    val result = Path(this)
    result.op(other, Path.Op.UNION)
    return result
}

fun Path.unionCopy(other: Path): Path {
    val result = Path(this)
    result.op(other, Path.Op.UNION)
    return result
}

fun Path.xor(other: Path): Path {
    val result = Path(this)
    result.op(other, Path.Op.XOR)
    return result
}
