/*
 * Holds the list of pinned subject strings.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores SerializedName, so it expects the key pinnedSubjects; an absent
 * key gives an empty list.
 */
@Serializable
data class PinnedSubjectsConfig(
  @SerializedName("subjectsPinList")
  val pinnedSubjects: List<String> = emptyList()
)
