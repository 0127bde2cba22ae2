/*
 * Holds a product as decoded from JSON by Moshi, with nested Extra and Category types, and turns
 * it into and out of an Android Parcel by hand. Each writeToParcel and its matching
 * CREATOR.createFromParcel must touch the fields in the same order, or later fields are read as
 * the wrong data. Nullable members are written as a 0/1 presence int, and lists as a count
 * followed by their items. Category and Extra are written inline and read back through their own
 * CREATOR, while tags go through writeParcelable/readParcelable.
 */
package com.solrara.gm.data.network.service

import android.os.Parcel
import android.os.Parcelable
import com.solrara.gm.data.network.ext.productData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "description") val description: String,
        @Json(name = "category") val category: Category?,
        @Json(name = "tags") val tags: List<Tag>?,
        @Json(name = "image") val image: String,
        @Json(name = "price") val price: Float,
        @Json(name = "extras") val extras: List<Extra>?
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class Extra(
            @Json(name = "id") val id: String,
            @Json(name = "name") val name: String,
            @Json(name = "price") val price: Float
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes id, name and price in the order createFromParcel reads them back; the !! there
         * throws if a null string comes back.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(id)
            p0.writeString(name)
            p0.writeFloat(price)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Extra> {
                override fun createFromParcel(p0: Parcel) =
                        Extra(p0.readString()!!, p0.readString()!!, p0.readFloat())

                override fun newArray(p0: Int) = arrayOfNulls<Extra>(p0)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Category(
            @Json(name = "id") val id: Int,
            @Json(name = "name") val name: String,
            @Json(name = "priority") val priority: Int
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes id, name and priority in the order createFromParcel reads them back.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(id)
            p0.writeString(name)
            p0.writeInt(priority)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Category> {
                override fun createFromParcel(p0: Parcel) =
                        Category(p0.readInt(), p0.readString()!!, p0.readInt())

                override fun newArray(p0: Int) = arrayOfNulls<Category>(p0)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel below exactly.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeString(name)
        p0.writeString(description)

        // A 0 marks a null category; a 1 is followed by the Category fields inline, with no class
        // name, so the reader calls Category.CREATOR directly.
        if (category == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            category.writeToParcel(p0, p1)
        }

        // For two tags this writes 1, 2, tag, tag; writeParcelable also stores each tag's class
        // name, which readParcelable needs to rebuild it.
        if (tags == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            p0.writeInt(tags.size)
            for (tag in tags)
                p0.writeParcelable(tag, p1)
        }

        p0.writeString(image)
        p0.writeFloat(price)

        // Extras are written inline like category, so the reader rebuilds each one with
        // Extra.CREATOR and never reads a class name.
        if (extras == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            p0.writeInt(extras.size)
            for (extra in extras)
                extra.writeToParcel(p0, p1)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(p0: Parcel): Product {
                val id = p0.readInt()
                val name = p0.readString()
                val description = p0.readString()
                // Any nonzero flag counts as present, matching the 1 written above.
                val category = if (p0.readInt() != 0) {
                    Category.CREATOR.createFromParcel(p0)
                } else null
                val tags = if (p0.readInt() != 0) {
                    val size = p0.readInt()
                    val list = ArrayList<Tag>(size)
                    for (i in 0 until size)
                        // Product's class loader is used to find the Tag class named in the
                        // parcel; !! throws if a null parcelable was read.
                        list.add(p0.readParcelable<Tag>(Product::class.java.classLoader)!!)

                    list
                } else null
                val image = p0.readString()
                val price = p0.readFloat()
                val extras = if (p0.readInt() != 0) {
                    val size = p0.readInt()
                    val list = ArrayList<Extra>(size)
                    for (i in 0 until size)
                        list.add(Extra.CREATOR.createFromParcel(p0))

                    list
                } else null

                // The !! calls throw NullPointerException if the parcel held a null where the
                // constructor needs a non-null string.
                return Product(id, name!!, description!!, category, tags, image!!, price, extras)
            }

            override fun newArray(p0: Int) = arrayOfNulls<Product>(p0)
        }

        /**
         * Returns the first element of productData(); first() throws NoSuchElementException if
         * that list is empty.
         */
        fun getMock() = Product::class.productData().first()
        fun getMockAsList() = Product::class.productData()
    }
}
