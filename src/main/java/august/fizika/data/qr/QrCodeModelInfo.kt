/*
 * Device and app details that Gson writes under snake_case keys as a QR post's info.
 */
package august.fizika.data.qr

import com.google.gson.annotations.SerializedName

data class QrCodeModelInfo(
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("device_os") val deviceOs: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("location") val location: String,
)
