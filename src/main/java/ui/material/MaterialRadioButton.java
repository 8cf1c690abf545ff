package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;

import com.pelvivia.nativetools.R;

import r6.t_2;

import t5.e_2;

import w6.c_2;

public final class MaterialRadioButton extends u_2 {

    public static final int[][] w = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList u;
    public boolean v;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(f7.a_2.a(context, attrs, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();

        TypedArray obtainStyledAttributes =
                t_2.d(
                        context2,
                        attrs,
                        e_2.W,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(0)) {
            r0.c_2.c(this, c_2.a(context2, obtainStyledAttributes, 0));
        }
        v = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (v && r0.c_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (u == null) {
            int colorControlActivated = e.a_2.C(this, R.attr.colorControlActivated);
            int colorOnSurface = e.a_2.C(this, R.attr.colorOnSurface);
            int colorSurface = e.a_2.C(this, R.attr.colorSurface);
            int[][] states = w;
            int[] colors = new int[states.length];

            colors[0] = e.a_2.S(colorSurface, colorControlActivated, 1.0f);
            colors[1] = e.a_2.S(colorSurface, colorOnSurface, 0.54f);
            colors[2] = e.a_2.S(colorSurface, colorOnSurface, 0.38f);
            colors[3] = e.a_2.S(colorSurface, colorOnSurface, 0.38f);

            u = new ColorStateList(states, colors);
        }
        return u;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        v = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            r0.c_2.c(this, getMaterialThemeColorsTintList());
        } else {
            r0.c_2.c(this, null);
        }
    }
}
