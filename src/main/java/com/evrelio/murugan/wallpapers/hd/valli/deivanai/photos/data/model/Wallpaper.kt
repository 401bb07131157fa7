/*
 * Makes a wallpaper Parcelable so it can ride in a Bundle, as when the favorites list opens the
 * detail screen.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One wallpaper as the server lists it. type "Locked" marks a premium wallpaper.
 */
data class Wallpaper(val image: String, val type: String, val id: Int = 0, val categoryId: Int = 0) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel's read order: image, type, id, categoryId;
     * reordering either side mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(type)
        dest.writeInt(id)
        dest.writeInt(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(source: Parcel): Wallpaper =
                Wallpaper(source.readString()!!, source.readString()!!, source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
        }
    }
}
