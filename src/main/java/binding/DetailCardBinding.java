/*
 * Bundles a ConstraintLayout root with twelve child views: a banner image, header text, several
 * tiles, a chart title and value, and a bottom hint area. Every reference is set once in the
 * constructor and kept in a final field, so the view set is fixed for the life of the object.
 * getRoot returns the ConstraintLayout, which lets callers attach the whole card while filling the
 * child views through the fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImageIv;

    /**
     * Five MaterialCardView tiles are declared below: battery, chart and three compare variants.
     * They share one type, so constructor argument order is the only thing that keeps them apart.
     */
    @NonNull
    public final MaterialCardView batteryTile;

    @NonNull
    public final LinearLayout bottomHintContainerLl;

    @NonNull
    public final TextView bottomHintLabel;

    @NonNull
    public final TextView bottomHintMessageTv;

    @NonNull
    public final MaterialCardView chartTile;

    @NonNull
    public final TextView chartTitleTv;

    @NonNull
    public final TextView chartValueTv;

    @NonNull
    public final MaterialCardView compareBatteryTile;

    @NonNull
    public final MaterialCardView compareChartTile;

    @NonNull
    public final MaterialCardView compareStatsTile;

    @NonNull
    public final MaterialTextView headerCategoryTv;

    /**
     * Parameters follow the field order. Several TextView and MaterialCardView arguments share a
     * type, so a swapped pair still compiles and silently binds the wrong view.
     */
    public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bannerImageIv,
            @NonNull MaterialCardView batteryTile, @NonNull LinearLayout bottomHintContainerLl,
            @NonNull TextView bottomHintLabel, @NonNull TextView bottomHintMessageTv, @NonNull MaterialCardView chartTile,
            @NonNull TextView chartTitleTv, @NonNull TextView chartValueTv,
            @NonNull MaterialCardView compareBatteryTile, @NonNull MaterialCardView compareChartTile,
            @NonNull MaterialCardView compareStatsTile, @NonNull MaterialTextView headerCategoryTv) {
        this.rootView = rootView;
        this.bannerImageIv = bannerImageIv;
        this.batteryTile = batteryTile;
        this.bottomHintContainerLl = bottomHintContainerLl;
        this.bottomHintLabel = bottomHintLabel;
        this.bottomHintMessageTv = bottomHintMessageTv;
        this.chartTile = chartTile;
        this.chartTitleTv = chartTitleTv;
        this.chartValueTv = chartValueTv;
        this.compareBatteryTile = compareBatteryTile;
        this.compareChartTile = compareChartTile;
        this.compareStatsTile = compareStatsTile;
        this.headerCategoryTv = headerCategoryTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
