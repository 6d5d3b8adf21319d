// Stand-in for com.abedelazizshe.lightcompressorlibrary.VideoQuality (LightCompressor 0.7.x, not served).
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
