/*
 * Holds a tag decoded from JSON, with an id, a name and an optional entity. It is Parcelable so
 * Product can store it with writeParcelable. Fields go out as id, name, entity and are read back
 * in that order.
 */
package com.solrara.gm.data.network.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "entity") val entity: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeString(name)
        // A null entity can be written here; readString hands the null back, and only name is
        // forced non-null with !! on reading.
        p0.writeString(entity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(p0: Parcel) =
                Tag(p0.readInt(), p0.readString()!!, p0.readString())

            override fun newArray(p0: Int) = arrayOfNulls<Tag>(p0)
        }
    }
}
