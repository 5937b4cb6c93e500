/*
 * Top-level shape Gson fills from the onboarding chat remote config JSON, one property per key;
 * Gson can leave non-null properties null when a key is absent.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class OnboardingChatRemoteConfigModel(
    @SerializedName("conditions") val conditions: ConditionsModel,
    @SerializedName("messageStyle") val messageStyle: MessageStyleModel,
    @SerializedName("steps") val steps: List<StepModel>,
    @SerializedName("dialogs") val dialogs: List<DialogModel>,
    @SerializedName("dynamicMessages") val dynamicMessages: List<DynamicMessageModel>,
)
