/*
 * Holds the shared drawing state of a MaterialShapeDrawable instance so that new drawables can be created from it,
 * copying every field when one state is duplicated.
 */
package f3;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

import material.MaterialShapeDrawable;

public class f_2 extends Drawable.ConstantState {
    public Rect padding = null;
    public int alpha;
    public ShapeAppearanceModel shapeAppearanceModel;
    public material.ElevationOverlayProvider elevationOverlayProvider;
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float strokeWidth;
    public float scale = 1.0f;
    public float interpolation = 1.0f;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;
    public int shadowCompatOffset = 0;
    public float parentAbsoluteElevation = 0.0f;
    public float elevation = 0.0f;
    public int shadowCompatRadius = 0;

    /**
     * Starts with alpha at 255 and elevationOverlayProvider null, keeping the given shape as
     * shapeAppearanceModel.
     */
    public f_2(ShapeAppearanceModel shape) {
        this.alpha = 255;
        this.shapeAppearanceModel = shape;
        this.elevationOverlayProvider = null;
    }

    public f_2(f_2 other) {
        this.shapeAppearanceModel = other.shapeAppearanceModel;
        this.elevationOverlayProvider = other.elevationOverlayProvider;
        this.strokeWidth = other.strokeWidth;
        this.fillColor = other.fillColor;
        this.strokeColor = other.strokeColor;
        this.tintMode = other.tintMode;
        this.tintList = other.tintList;
        this.alpha = other.alpha;
        this.scale = other.scale;
        this.shadowCompatOffset = other.shadowCompatOffset;
        this.interpolation = other.interpolation;
        this.parentAbsoluteElevation = other.parentAbsoluteElevation;
        this.elevation = other.elevation;
        this.shadowCompatRadius = other.shadowCompatRadius;
        this.paintStyle = other.paintStyle;
        // Only the Rect is copied. The shape, the overlay provider and the colour lists are shared
        // with the source, so in-place changes to those objects show in both states.
        if (other.padding != null) {
            this.padding = new Rect(other.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Every drawable made here has its pathDirty flag set to true before it is returned.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
        drawable.pathDirty = true;
        return drawable;
    }
}
