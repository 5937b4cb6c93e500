/*
 * Gson-mapped bundle of six rating rules, each read from the JSON key that matches its property
 * name: ruleA, ruleB, ruleV, ruleG, ruleD and ruleE.
 */
package ru.ixviza.androidapp.model.domain.rateapp

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleA
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleB
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleD
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleE
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleG
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleV

/**
 * Gson does not enforce Kotlin non-null types, so a missing key leaves that rule null despite its
 * declared type.
 */
data class RateConfig(
    @SerializedName("ruleA") val ruleA: RuleA,
    @SerializedName("ruleB") val ruleB: RuleB,
    @SerializedName("ruleV") val ruleV: RuleV,
    @SerializedName("ruleG") val ruleG: RuleG,
    @SerializedName("ruleD") val ruleD: RuleD,
    @SerializedName("ruleE") val ruleE: RuleE
)
