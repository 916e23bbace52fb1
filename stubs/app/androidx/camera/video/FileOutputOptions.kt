// Stand-in for CameraX's FileOutputOptions (CameraX is not served here): the file a stand-in
// recording is written to.
package androidx.camera.video

import java.io.File

class FileOutputOptions private constructor(val file: File) {
    class Builder(private val file: File) {
        fun build(): FileOutputOptions = FileOutputOptions(file)
    }
}
