/*
 * Gson body for a QR code post with ids, the code string and nested device info.
 */
package august.fizika.data.qr

import com.google.gson.annotations.SerializedName

data class QrCodePostModel(
    @SerializedName("id_device") val idDevice: String,
    @SerializedName("client_Id") val clientId: String,
    @SerializedName("qr_code") val qrCode: String,
    @SerializedName("info") val info: QrCodeModelInfo
)
