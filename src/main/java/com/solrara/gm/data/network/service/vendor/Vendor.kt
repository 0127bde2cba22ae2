/*
 * Maps a vendor record from JSON through Moshi's generated adapters and makes it Parcelable by
 * hand so it can travel inside Android bundles and intents. writeToParcel and
 * CREATOR.createFromParcel share one wire format: fields go in declaration order, and each
 * nullable number, boolean, list or nested object is preceded by an int flag, 1 when present and 0
 * when null. The nested Auth and StripeConfig types are written inline by the vendor's
 * writeToParcel and read back through their own CREATORs, so all three pairs must stay in step.
 * The companion also hands out sample vendors built from vendorData.
 */
package com.solrara.gm.data.network.service.vendor

import android.os.Parcel
import android.os.Parcelable
import com.solrara.gm.data.network.ext.vendorData
import com.solrara.gm.data.network.service.Product
import com.solrara.gm.data.network.service.Tag
import com.solrara.gm.domain.ext.format
import com.solrara.gm.domain.ext.isWhole
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With Moshi codegen, a non-null parameter that has no default, such as id, isEnabled,
 * productTaxRate, applicationFeeCoefficient or rating, must be present in the JSON, or parsing
 * throws JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class Vendor(
    @Json(name = "id") val id: Int,
    @Json(name = "vendor_name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "vendor_address") val address: String?,
    @Json(name = "printer_mac_address") val printerMacAddress: String? = null,
    @Json(name = "address_latitude") val addressLatitude: Float?,
    @Json(name = "address_longitude") val addressLongitude: Float?,
    @Json(name = "address_name") val addressName: String?,
    @Json(name = "vendor_email") val email: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "estimated_waiting_time") val avgWaitingTime: Int?,
    @Json(name = "is_open") val isOpen: Boolean?,
    @Json(name = "vendor_picture") val picture: String?,
    @Json(name = "service_charge") val serviceCharge: Float?,
    @Json(name = "cost") val cost: Float?,
    @Json(name = "terms_conditions") val termsConditions: String?,
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "product_tax_rate") val productTaxRate: Float,
    @Json(name = "application_fee_coefficient") val applicationFeeCoefficient: Float,
    @Json(name = "commission_rate") val commissionRate: Float?,
    @Json(name = "products") val products: List<Product>? = null,
    @Json(name = "tags") val tags: List<Tag>? = null,
    @Json(name = "auth") val auth: Auth?,
    @Json(name = "vendor_stripe_config") val stripeConfig: StripeConfig?,
    @Json(name = "rating") val rating: Float
) : Parcelable {

    // Asks format for one fraction digit when the rating has a fractional part and for none when
    // it is whole, so 4.5 passes 1 and 4.0 passes 0.
    val ratingFormatted
        get() = rating.format(if (!rating.isWhole()) 1 else 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vendor> = object : Parcelable.Creator<Vendor> {
            // Reads fields in exactly the order writeToParcel writes them, so a field added,
            // removed or moved in one method must be changed the same way in the other, or every
            // later read is shifted.
            override fun createFromParcel(parcel: Parcel): Vendor {
                val id = parcel.readInt()
                val name = parcel.readString()
                val description = parcel.readString()
                val address = parcel.readString()
                val printerMacAddress = parcel.readString()
                // A flag of 0 means no float follows, so the float is read only when the flag is
                // non-zero.
                val addressLatitude = if (parcel.readInt() != 0) parcel.readFloat() else null
                val addressLongitude = if (parcel.readInt() != 0) parcel.readFloat() else null
                val addressName = parcel.readString()
                val email = parcel.readString()
                val phoneNumber = parcel.readString()
                val avgWaitingTime = if (parcel.readInt() != 0) parcel.readInt() else null
                // Uses two ints: the presence flag, then 1 or 0 for the boolean value itself.
                val isOpen = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val picture = parcel.readString()
                val serviceCharge = if (parcel.readInt() != 0) parcel.readFloat() else null
                val cost = if (parcel.readInt() != 0) parcel.readFloat() else null
                val termsConditions = parcel.readString()
                val isEnabled = parcel.readInt() != 0
                val productTaxRate = parcel.readFloat()
                val applicationFeeCoefficient = parcel.readFloat()
                val commissionRate = if (parcel.readInt() != 0) parcel.readFloat() else null
                // Layout is flag, element count, then each product's body, which
                // Product.writeToParcel wrote with no class header, so Product.CREATOR reads it
                // directly.
                val products = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Product>(size).apply {
                        repeat(size) { add(Product.CREATOR.createFromParcel(parcel)) }
                    }
                } else null
                val tags = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Tag>(size).apply {
                        // Tags were written with writeParcelable, which puts the class name ahead
                        // of the body, so they must be read with readParcelable. Vendor's class
                        // loader resolves that name, and the !! throws if an entry comes back
                        // null.
                        repeat(size) { add(parcel.readParcelable<Tag>(Vendor::class.java.classLoader)!!) }
                    }
                } else null
                // Auth and StripeConfig bodies are written inline after their flag, so their
                // CREATORs read them without a class header.
                val auth = if (parcel.readInt() != 0) Auth.CREATOR.createFromParcel(parcel) else null
                val stripeConfig: StripeConfig? = if (parcel.readInt() != 0) StripeConfig.CREATOR.createFromParcel(parcel) else null
                // Rating is non-null, is written last and has no flag.
                val rating = parcel.readFloat()
                return Vendor(
                    id, name, description, address, printerMacAddress, addressLatitude, addressLongitude,
                    addressName, email, phoneNumber, avgWaitingTime, isOpen, picture, serviceCharge,
                    cost, termsConditions, isEnabled, productTaxRate, applicationFeeCoefficient,
                    commissionRate, products, tags, auth, stripeConfig, rating
                )
            }

            override fun newArray(size: Int): Array<Vendor?> {
                return arrayOfNulls(size)
            }
        }

        // first() throws NoSuchElementException if vendorData yields no elements.
        fun getMock() = Vendor::class.vendorData().first()

        fun getMockAsList() = Vendor::class.vendorData()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes the wire format that createFromParcel expects, field by field in declaration order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeString(printerMacAddress)
        // Present values write 1 and then the value. Null values write only 0, which keeps the
        // reader from consuming a float that was never written.
        addressLatitude?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        addressLongitude?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(addressName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        avgWaitingTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        isOpen?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(picture)
        serviceCharge?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        cost?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(termsConditions)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeFloat(productTaxRate)
        parcel.writeFloat(applicationFeeCoefficient)
        commissionRate?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Writes each product's body with no class header. This pairs with the Product.CREATOR
            // call on the read side.
            for (product in it) {
                product.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        tags?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (tag in it) {
                // writeParcelable adds the class name before the body, which is why the read side
                // uses readParcelable rather than a CREATOR.
                parcel.writeParcelable(tag, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        auth?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        stripeConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeFloat(rating)
    }

    // Parcels as three strings in order. Only userId is required, and a null there fails on read.
    @JsonClass(generateAdapter = true)
    data class Auth(
        @Json(name = "user_id") val userId: String,
        @Json(name = "legacy_cognito_user_id") val legacyCognitoUserId: String? = null,
        @Json(name = "firebase_user_id") val firebaseUserId: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Auth> = object : Parcelable.Creator<Auth> {
                override fun createFromParcel(parcel: Parcel): Auth {
                    // The !! throws NullPointerException if the parcel holds a null string here.
                    val userId = parcel.readString()!!
                    val legacyCognitoUserId = parcel.readString()
                    val firebaseUserId = parcel.readString()
                    return Auth(userId, legacyCognitoUserId, firebaseUserId)
                }

                override fun newArray(size: Int): Array<Auth?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(legacyCognitoUserId)
            parcel.writeString(firebaseUserId)
        }
    }

    // Parcels as one required string, so reading a null value fails on the !! below.
    @JsonClass(generateAdapter = true)
    data class StripeConfig(
        @Json(name = "stripe_user_id") val userId: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StripeConfig> = object : Parcelable.Creator<StripeConfig> {
                override fun createFromParcel(parcel: Parcel): StripeConfig {
                    val userId = parcel.readString()!!
                    return StripeConfig(userId)
                }

                override fun newArray(size: Int): Array<StripeConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
        }
    }
}
