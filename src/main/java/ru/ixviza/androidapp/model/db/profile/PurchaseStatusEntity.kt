/*
 * Room entity storing one purchase per row: user, purchase source, revenue and date text.
 */
package ru.ixviza.androidapp.model.db.profile

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.domain.profile.PurchaseSource

@Entity(tableName = "PurchaseStatusEntity")
data class PurchaseStatusEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userUUID: String,
    val purchaseSource: PurchaseSource,
    val revenue: Float,
    val date: String
)
