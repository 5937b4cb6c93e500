/*
 * Binds one inflated card layout into typed view references. The static bind method walks the
 * card's view tree by resource ID and builds nested bindings for the title text block, the formula
 * block and the image block from their own subtrees. It returns an instance only when every
 * required view is found. The first absent view stops the walk and raises a NullPointerException
 * naming that ID. The constructor just stores the references it receives, and getRoot hands back
 * the card itself.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

public final class ImageFormulaItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout imageAndFormulaLayout;

    /**
     * Nested binding for the included text block; its own fields reach the math view and scroll
     * view inside that block.
     */
    @NonNull
    public final FormulaTextBlockBinding titleTv;

    @NonNull
    public final MaterialCardView viewBackground;

    @NonNull
    public final AppCompatImageView viewFigure1;

    @NonNull
    public final AppCompatImageView viewFigure2;

    /**
     * Nested binding for the formula block, built in bind from views searched within that block
     * rather than across the whole card.
     */
    @NonNull
    public final FormulaBlockBinding viewFormula;

    /**
     * Nested binding for the image block, built the same way from views inside that block.
     */
    @NonNull
    public final ImageBlockBinding viewImage;

    public ImageFormulaItemBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout imageAndFormulaLayout, @NonNull FormulaTextBlockBinding titleTv,
            @NonNull MaterialCardView viewBackground, @NonNull AppCompatImageView viewFigure1,
            @NonNull AppCompatImageView viewFigure2, @NonNull FormulaBlockBinding viewFormula,
            @NonNull ImageBlockBinding viewImage) {
        this.rootView = rootView;
        this.imageAndFormulaLayout = imageAndFormulaLayout;
        this.titleTv = titleTv;
        this.viewBackground = viewBackground;
        this.viewFigure1 = viewFigure1;
        this.viewFigure2 = viewFigure2;
        this.viewFormula = viewFormula;
        this.viewImage = viewImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card passed in as rootView, the outermost view of this layout.
        return rootView;
    }

    /**
     * Precondition: rootView must be a MaterialCardView, because the success path casts it; any
     * other view type fails with ClassCastException after all lookups pass.
     */
    @NonNull
    public static ImageFormulaItemBinding bind(@NonNull View rootView) {
        // Each missing child view is reported with the resources of the view it was looked up in.
        int id;
        // Four labelled blocks nest here. missingId covers IDs looked up in the card, while
        // missingTextId, missingFormulaId and missingImageId cover IDs inside the three included
        // blocks. A break jumps to the throw just after its own block, so each failure reports the
        // ID held in the matching variable. For example, if viewFigure2 is absent, id is set to
        // R.id.viewFigure2, and break missingId skips the three inner throws and reaches the last
        // one.
        missingId: {
            // Each of the four guidelines must exist in the card, and bind throws naming the first
            // absent one in this order.
            id = R.id.guidelineFigure1Horizontal;
            Guideline guidelineFigure1Horizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFigure1Horizontal == null) {
                break missingId;
            }
            id = R.id.guidelineFigure1Vertical;
            Guideline guidelineFigure1Vertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFigure1Vertical == null) {
                break missingId;
            }
            id = R.id.guidelineFigure2Horizontal;
            Guideline guidelineFigure2Horizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFigure2Horizontal == null) {
                break missingId;
            }
            id = R.id.guidelineFigure2Vertical;
            Guideline guidelineFigure2Vertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFigure2Vertical == null) {
                break missingId;
            }
            id = R.id.imageAndFormulaLayout;
            ConstraintLayout imageAndFormulaLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageAndFormulaLayout == null) {
                break missingId;
            }
            // The text block is found under the titleTv ID and stored as titleTv.
            id = R.id.titleTv;
            View viewText = ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }
            // textId is kept apart from id so that a failure inside the text block names the child
            // ID that was missing, not the block's own ID.
            int textId;
            missingTextId: {
                // These lookups are scoped to viewText's subtree, so viewText must be found first,
                // and a view with the same ID elsewhere in the card is not matched.
                textId = R.id.viewTextBlackoutScrollBottom;
                View viewTextBlackoutScrollBottom = ViewBindings.findChildViewById(viewText, textId);
                if (viewTextBlackoutScrollBottom == null) {
                    break missingTextId;
                }
                textId = R.id.viewTextMathView;
                MathView viewTextMathView = ViewBindings.findChildViewById(viewText, textId);
                if (viewTextMathView == null) {
                    break missingTextId;
                }
                textId = R.id.viewTextScrollView;
                NestedScrollView viewTextScrollView = ViewBindings.findChildViewById(viewText, textId);
                if (viewTextScrollView == null) {
                    break missingTextId;
                }
                // The text block's root must be a MaterialCardView, or this cast throws
                // ClassCastException.
                FormulaTextBlockBinding binding_viewText = new FormulaTextBlockBinding(
                        (MaterialCardView) viewText, viewTextMathView, viewTextScrollView);

                // Card-level lookups continue inside the missingTextId block but set id and break
                // missingId, so a missing card child skips the text-block throw and is reported
                // through the card's resources.
                id = R.id.viewBackground;
                MaterialCardView viewBackground = ViewBindings.findChildViewById(rootView, id);
                if (viewBackground == null) {
                    break missingId;
                }
                id = R.id.viewFigure1;
                AppCompatImageView viewFigure1 = ViewBindings.findChildViewById(rootView, id);
                if (viewFigure1 == null) {
                    break missingId;
                }
                id = R.id.viewFigure2;
                AppCompatImageView viewFigure2 = ViewBindings.findChildViewById(rootView, id);
                if (viewFigure2 == null) {
                    break missingId;
                }
                id = R.id.viewFormula;
                View viewFormula = ViewBindings.findChildViewById(rootView, id);
                if (viewFormula == null) {
                    break missingId;
                }
                // The formula block follows the same pattern: all eight children must be present
                // before FormulaBlockBinding is built, and formulaId keeps the one that was
                // missing.
                int formulaId;
                missingFormulaId: {
                    formulaId = R.id.viewFormulaBackground;
                    View viewFormulaBackground = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaBackground == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaBlackout;
                    View viewFormulaBlackout = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaBlackout == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaBlackoutScrollBottom;
                    View viewFormulaBlackoutScrollBottom = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaBlackoutScrollBottom == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaBlackoutScrollTop;
                    View viewFormulaBlackoutScrollTop = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaBlackoutScrollTop == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaFigure1;
                    AppCompatImageView viewFormulaFigure1 = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaFigure1 == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaFigure2;
                    AppCompatImageView viewFormulaFigure2 = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaFigure2 == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaMathView;
                    MathView viewFormulaMathView = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaMathView == null) {
                        break missingFormulaId;
                    }
                    formulaId = R.id.viewFormulaScrollView;
                    NestedScrollView viewFormulaScrollView = ViewBindings.findChildViewById(viewFormula, formulaId);
                    if (viewFormulaScrollView == null) {
                        break missingFormulaId;
                    }
                    // The formula block's root must be a MaterialCardView for this cast to
                    // succeed.
                    FormulaBlockBinding binding_viewFormula = new FormulaBlockBinding(
                            (MaterialCardView) viewFormula, viewFormulaBackground, viewFormulaBlackout,
                            viewFormulaBlackoutScrollBottom, viewFormulaBlackoutScrollTop,
                            viewFormulaFigure1, viewFormulaFigure2, viewFormulaMathView,
                            viewFormulaScrollView);

                    id = R.id.viewImage;
                    View viewImage = ViewBindings.findChildViewById(rootView, id);
                    if (viewImage == null) {
                        break missingId;
                    }
                    // Image block children are searched within viewImage, and imageId records
                    // which of the four was absent.
                    int imageId;
                    missingImageId: {
                        imageId = R.id.textViewImageNotLoaded;
                        TextView textViewImageNotLoaded = ViewBindings.findChildViewById(viewImage, imageId);
                        if (textViewImageNotLoaded == null) {
                            break missingImageId;
                        }
                        imageId = R.id.viewImageButtonZoom;
                        AppCompatImageButton viewImageButtonZoom = ViewBindings.findChildViewById(viewImage, imageId);
                        if (viewImageButtonZoom == null) {
                            break missingImageId;
                        }
                        imageId = R.id.viewImageFigure;
                        AppCompatImageView viewImageFigure = ViewBindings.findChildViewById(viewImage, imageId);
                        if (viewImageFigure == null) {
                            break missingImageId;
                        }
                        imageId = R.id.viewImageView;
                        AppCompatImageButton viewImageView = ViewBindings.findChildViewById(viewImage, imageId);
                        if (viewImageView == null) {
                            break missingImageId;
                        }
                        // The image block root is cast to ConstraintLayout and the card root to
                        // MaterialCardView. This single return is reached only after every lookup
                        // above has succeeded, so a binding returned from bind never holds a null
                        // field.
                        ImageBlockBinding binding_viewImage = new ImageBlockBinding((ConstraintLayout) viewImage,
                                textViewImageNotLoaded, viewImageButtonZoom, viewImageFigure, viewImageView);
                        return new ImageFormulaItemBinding((MaterialCardView) rootView,
                                imageAndFormulaLayout, binding_viewText, viewBackground, viewFigure1,
                                viewFigure2, binding_viewFormula, binding_viewImage);
                    }
                    // Reached only through break missingImageId, so imageId holds the last ID
                    // tried, which is the missing one; getResourceName turns it into a
                    // package:type/name string for the message.
                    String missingImageId = viewImage.getResources().getResourceName(imageId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingImageId));
                }
                String missingFormulaId = viewFormula.getResources().getResourceName(formulaId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingFormulaId));
            }
            String missingTextId = viewText.getResources().getResourceName(textId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingTextId));
        }
        // Reached from any break missingId, including the breaks nested inside the three inner
        // blocks; id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
