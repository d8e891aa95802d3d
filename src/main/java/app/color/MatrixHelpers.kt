package app.color

import android.graphics.Matrix

/**
 * Create a Matrix for rotation: [setRotate]
 * @return a new Matrix.
 */
fun rotationMatrix(degrees: Float, px: Float = 0F, py: Float = 0F): Matrix {
    val matrix = Matrix()
    matrix.setRotate(degrees, px, py)
    return matrix
}

/**
 * Create a Matrix for scaling: [setScale]
 * @return a new Matrix.
 */
fun scaleMatrix(sx: Float = 1F, sy: Float = 1F): Matrix {
    val matrix = Matrix()
    matrix.setScale(sx, sy)
    return matrix
}

/**
 * Pre-concats a copy of this matrix with [other].
 * M' = M * other
 * @return a new Matrix.
 */
infix fun Matrix.concatMatrix(other: Matrix): Matrix {
    // Copying first leaves the receiver unchanged. preConcat makes [other] act on points first:
    // rotationMatrix(90F) concatMatrix translationMatrix(10F, 0F) moves (0, 0) to (10, 0), then to
    // (0, 10).
    val copy = Matrix(this)
    copy.preConcat(other)
    return copy
}

/**
 * Create a Matrix for translation: [setTranslate]
 * @return a new Matrix.
 */
fun translationMatrix(tx: Float = 0F, ty: Float = 0F): Matrix {
    val matrix = Matrix()
    matrix.setTranslate(tx, ty)
    return matrix
}

/**
 * Values come in row-major order, so the translation sits at indices 2 and 5.
 */
fun Matrix.values(): FloatArray {
    val mValues = FloatArray(9)
    getValues(mValues)
    return mValues
}
