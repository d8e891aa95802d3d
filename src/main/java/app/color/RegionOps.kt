/*
 * Region helpers that never modify the receiver: each set operation copies it and applies
 * Region.op or union to the copy, and complement subtracts the region from a region built from its
 * own bounding box. forEachRect and rectIterator walk the rectangles a RegionIterator yields, and
 * contains lets a Point be tested with the in operator.
 */
package app.color

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator

fun Region.intersect(r: Rect): Region {
    val d = Region(this)
    d.op(r, Region.Op.INTERSECT)
    return d
}

fun Region.intersect(b: Region): Region {
    val d = Region(this)
    d.op(b, Region.Op.INTERSECT)
    return d
}

operator fun Region.contains(point: Point): Boolean {
    return contains(point.x, point.y)
}

fun Region.forEachRect(block: Rect.() -> Unit) {
    val iterator = RegionIterator(this)
    while (true) {
        // A fresh Rect per step, so the block may keep the one it receives.
        val rect = Rect()
        val hasNext = iterator.next(rect)
        if (hasNext) {
            block(rect)
        } else {
            break
        }
    }
}

fun Region.rectIterator(): Iterator<Rect> {
    return object : Iterator<Rect> {
        private val regionIterator = RegionIterator(this@rectIterator)
        private val current = Rect()
        /**
         * Reads one rectangle ahead; an empty region leaves this false, so hasNext is false at
         * once.
         */
        private var hasCurrent = regionIterator.next(current)

        override fun next(): Rect {
            if (!hasCurrent) {
                throw IndexOutOfBoundsException()
            }
            // Copied because current is overwritten by the next read-ahead.
            val res = Rect(current)
            hasCurrent = regionIterator.next(current)
            return res
        }

        override fun hasNext(): Boolean = hasCurrent
    }
}

fun Region.difference(r: Rect): Region {
    val d = Region(this)
    d.op(r, Region.Op.DIFFERENCE);
    return d
}

fun Region.difference(b: Region): Region {
    val d = Region(this)
    d.op(b, Region.Op.DIFFERENCE);
    return d
}

fun Region.complement(): Region {
    // For rectangles (0,0,10,10) and (20,0,30,10) the bounds are (0,0,30,10), so the result is the
    // gap (10,0,20,10).
    val c = Region(bounds)
    c.op(this, Region.Op.DIFFERENCE)
    return c
}

infix fun Region.union(r: Rect): Region {
    val d = Region(this)
    d.union(r)
    return d
}

infix fun Region.union(b: Region): Region {
    val d = Region(this)
    d.op(b, Region.Op.UNION)
    return d
}

infix fun Region.unionCopy(r: Rect): Region {
    val c = Region(this)
    c.union(r)
    return c
}

fun Region.unionCopy(b: Region): Region {
    val c = Region(this)
    c.op(b, Region.Op.UNION)
    return c
}

fun Region.complementCopy(): Region {
    val c = Region(bounds)
    c.op(this, Region.Op.DIFFERENCE)
    return c
}

fun Region.xor(r: Rect): Region {
    val d = Region(this)
    d.op(r, Region.Op.XOR);
    return d
}

fun Region.xor(b: Region): Region {
    val d = Region(this)
    d.op(b, Region.Op.XOR);
    return d
}
