package ticketsscanui

import android.graphics.Bitmap
import barcode.NotFoundException
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import matrix.BitMatrix
import qrcode.detector.Detector

/**
 * Reads the QR code of a camera frame: the detector finds the code's region around the middle of the frame, and the
 * region, with a margin for its quiet zone, is decoded. Null where the frame holds no readable code.
 */
object QrCodeReader {
    fun read(frame: Bitmap): String? {
        val width = frame.width
        val height = frame.height
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val corners = try {
            Detector(BitMatrix(HybridBinarizer(source).blackMatrix)).detect()
        } catch (e: NotFoundException) {
            return null
        }
        val margin = ((corners.maxOf { it.x } - corners.minOf { it.x }) / 5).toInt() + 1
        val left = (corners.minOf { it.x }.toInt() - margin).coerceAtLeast(0)
        val top = (corners.minOf { it.y }.toInt() - margin).coerceAtLeast(0)
        val right = (corners.maxOf { it.x }.toInt() + margin).coerceAtMost(width - 1)
        val bottom = (corners.maxOf { it.y }.toInt() + margin).coerceAtMost(height - 1)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source.crop(left, top, right - left + 1, bottom - top + 1)))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
