// Stand-in for ML Kit's FaceDetectorOptions (ML Kit is not served here). Only the minimum face size
// changes what the stand-in detector finds; the other modes are kept for the caller's sake.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(val minFaceSize: Float) {

    class Builder {
        private var minFaceSize = 0.1f
        fun setPerformanceMode(mode: Int) = this
        fun setLandmarkMode(mode: Int) = this
        fun setContourMode(mode: Int) = this
        fun setClassificationMode(mode: Int) = this
        fun setMinFaceSize(size: Float) = apply { minFaceSize = size }
        fun build() = FaceDetectorOptions(minFaceSize)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_NONE = 1
        const val CONTOUR_MODE_NONE = 1
        const val CLASSIFICATION_MODE_NONE = 1
    }
}
