/*
 * Parcelable Gson wrapper around a nullable programs list, which stays null when the JSON omits
 * "programs".
 */
package com.cylara.live.data.entity

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BaseProgramEntity(@SerializedName("programs") val programs: List<ProgramEntity>?) :
    Parcelable
