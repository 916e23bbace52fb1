// Stand-in for ML Kit's face detection (ML Kit is not served here). It does not run ML Kit's model:
// it finds faces by a rule of its own. The image is cut into a grid of cells; a cell whose average
// colour is skin-toned (the common RGB rule: R > 95, G > 40, B > 20, R > G + 15, R > B, and
// max - min > 15) is marked, touching marked cells are joined, and each joined area at least
// minFaceSize of the shorter image side wide and tall is reported as one face.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {

    fun process(image: InputImage): Task<List<Face>> =
        try {
            Tasks.forResult(findFaces(image.bitmap))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    override fun close() {}

    private fun findFaces(bitmap: Bitmap): List<Face> {
        val w = bitmap.width
        val h = bitmap.height
        val cell = maxOf(1, minOf(w, h) / 64)
        val cols = w / cell
        val rows = h / cell
        if (cols == 0 || rows == 0) return emptyList()
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val skin = BooleanArray(cols * rows)
        for (cy in 0 until rows) for (cx in 0 until cols) {
            var r = 0L; var g = 0L; var b = 0L
            for (y in cy * cell until (cy + 1) * cell) for (x in cx * cell until (cx + 1) * cell) {
                val p = pixels[y * w + x]
                r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val n = cell.toLong() * cell
            skin[cy * cols + cx] = isSkin((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
        }
        val minSide = options.minFaceSize * minOf(w, h)
        val seen = BooleanArray(skin.size)
        val faces = mutableListOf<Face>()
        for (start in skin.indices) {
            if (!skin[start] || seen[start]) continue
            var minX = cols; var minY = rows; var maxX = -1; var maxY = -1
            val stack = ArrayDeque(listOf(start))
            seen[start] = true
            while (stack.isNotEmpty()) {
                val i = stack.removeLast()
                val x = i % cols; val y = i / cols
                minX = minOf(minX, x); maxX = maxOf(maxX, x); minY = minOf(minY, y); maxY = maxOf(maxY, y)
                for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                    if (nx !in 0 until cols || ny !in 0 until rows) continue
                    val j = ny * cols + nx
                    if (skin[j] && !seen[j]) { seen[j] = true; stack.addLast(j) }
                }
            }
            val box = Rect(minX * cell, minY * cell, (maxX + 1) * cell, (maxY + 1) * cell)
            if (box.width() >= minSide && box.height() >= minSide) faces.add(Face(box))
        }
        return faces
    }

    private fun isSkin(r: Int, g: Int, b: Int): Boolean =
        r > 95 && g > 40 && b > 20 && r > g + 15 && r > b && maxOf(r, g, b) - minOf(r, g, b) > 15
}
