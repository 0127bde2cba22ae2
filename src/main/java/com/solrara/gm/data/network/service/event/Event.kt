/*
 * Describes an event record that Moshi decodes from JSON, that Android components pass between
 * each other as a Parcelable, and whose start and end timestamps are formatted for display.
 * writeToParcel and Creator.createFromParcel must stay exact mirrors. Every field is written and
 * read back in the same order, nullable Int and list fields are preceded by a 0/1 presence flag,
 * and lists are also preceded by their size. distanceFromCurrentLocation has no Json annotation,
 * can be changed after construction and is parcelled last.
 */
package com.solrara.gm.data.network.service.event

import android.os.Parcel
import android.os.Parcelable
import com.solrara.gm.data.network.ext.eventData
import com.solrara.gm.data.network.ext.vendorData
import com.solrara.gm.data.network.service.Tag
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.domain.ext.Epoch
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.format.DateTimeFormatter

/**
 * The generated adapter maps the snake_case JSON keys onto these properties. A non-null property
 * without a default makes decoding fail when its key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "event_picture") val picture: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "end_date") val endDate: String,
    @Json(name = "requirements") val requirements: String?,
    @Json(name = "static_map_picture") val staticMapPicture: String?,
    @Json(name = "space_available") val spaceAvailable: Int?,
    @Json(name = "address_latitude") val addressLatitude: Float,
    @Json(name = "address_longitude") val addressLongitude: Float,
    @Json(name = "street_address") val streetAddress: String,
    @Json(name = "city") val city: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "state_abbr") val stateAbbr: String,
    @Json(name = "tags") val tags: List<Tag>?,
    @Json(name = "number_of_vendors") val numberOfVendors: Int?,
    @Json(name = "vendors") val vendors: List<Vendor>?,
    var distanceFromCurrentLocation: Double = 0.0
) : Parcelable {
    /**
     * Computed again on every access rather than cached, by parsing startDate and rendering it
     * with PATTERN.
     */
    val startDateFormatted: String
        get() = format(startDate)
    val endDateFormatted: String
        get() = format(endDate)

    /**
     * Shared by both formatted getters, so changing the parser or pattern here affects start and
     * end dates alike.
     */
    private fun format(date: String): String {
        // ISO_OFFSET_DATE_TIME only matches strings that carry a date, a time and a zone offset
        // such as +01:00 or Z.
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME

        // with(Epoch) brings Epoch's parse extension and format into scope. The named pattern
        // argument means the call goes to Epoch's format and does not recurse into this private
        // one.
        return with(Epoch) {
            format(
                date.parse(
                    formatter = formatter
                ),
                pattern = PATTERN
            )
        }
    }

    companion object {

        private const val PATTERN = "M/d"

        /**
         * Rebuilt on every access from the fixture data: the first event, with its vendors
         * replaced by the vendor fixture list. first() throws if the event fixture list is empty.
         */
        val mock: Event
            get() = Event::class.eventData().first().copy(
                vendors = Vendor::class.vendorData()
            )

        val mockAsList: List<Event>
            get() = Event::class.eventData()

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Reading one field out of order
     * shifts every later field.
     */
    class Creator : Parcelable.Creator<Event> {
        /**
         * The tag list is built as ArrayList<Tag?> and cast to List<Tag>; this suppresses the
         * resulting unchecked-cast warning.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ArrayList<Tag?>().apply {
                    // The size was written before the items, so it sets how many Tag parcelables
                    // to read.
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable<Tag>(
                                Event::class.java.classLoader
                            )
                        )
                    }
                } as List<Tag>,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<Vendor>().apply {
                    repeat(parcel.readInt()) {
                        // Vendors were written inline with writeToParcel, without a class-name
                        // header, so they are read straight through Vendor.CREATOR.
                        add(Vendor.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readDouble()
            )
        }

        /**
         * Entries start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here defines the parcel layout that Creator depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(picture)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(requirements)
        parcel.writeString(staticMapPicture)
        // A null value writes only the flag 0, and a value writes 1 and then the value; for
        // example, 12 spaces become 1, 12.
        if (spaceAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spaceAvailable)
        }
        parcel.writeFloat(addressLatitude)
        parcel.writeFloat(addressLongitude)
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(zip)
        parcel.writeString(stateAbbr)
        // Tags go through writeParcelable, which records each item's class so readParcelable can
        // find its creator.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (numberOfVendors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfVendors)
        }
        // Unlike tags, vendors are written inline, so the reader must use Vendor.CREATOR and not
        // readParcelable.
        if (vendors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vendors.size)
            vendors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Written last, so it must also stay the final read in createFromParcel.
        parcel.writeDouble(distanceFromCurrentLocation)
    }
}
