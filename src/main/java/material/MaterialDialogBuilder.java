package material;

import android.content.Context;

import com.google.android.material.internal.ThemeEnforcement;

import dialog.DialogBuilder;

/** A dialog builder in the Material style; throws under a theme that is not a Material one. */
public final class MaterialDialogBuilder extends DialogBuilder {
    public MaterialDialogBuilder(Context context) {
        super(context, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog);
        ThemeEnforcement.checkMaterialTheme(context);
    }
}
