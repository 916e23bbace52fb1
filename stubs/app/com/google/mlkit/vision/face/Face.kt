// Stand-in for ML Kit's Face (ML Kit is not served here): a detected face's bounding box.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect)
