/*
 * Long-press handler for a beta link. It resolves the link's string resource through the
 * fragment's context and hands the text to AppUtils.copy.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import com.pelvivia.nativetools.beta.BetaFragment;
import com.pelvivia.nativetools.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CopyTextLongClickListener implements View.OnLongClickListener {

    public final BetaFragment fragment;
    public final BetaFragment.BetaLink item;

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(item, "");
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must only run while the fragment is shown.
        Context context = fragment.requireContext();
        String url = context.getString(item.url);
        Intrinsics.checkNotNullExpressionValue(url, "this.getString(textId)");
        AppUtils.copy(context, url);
        // Returning true marks the long click as consumed, so no further long-click handling runs
        // for this view.
        return true;
    }


    public CopyTextLongClickListener(BetaFragment fragment, BetaFragment.BetaLink item) {
        this.fragment = fragment;
        this.item = item;
    }
}
