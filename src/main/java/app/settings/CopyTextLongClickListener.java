package app.settings;

import android.content.Context;
import android.view.View;

import com.pelvivia.nativetools.beta.BetaFragment;
import com.pelvivia.nativetools.util.AppUtils;

import sa.h_2;

public final class CopyTextLongClickListener implements View.OnLongClickListener {

    public final BetaFragment fragment;
    public final BetaFragment.BetaLink item;

    @Override
    public final boolean onLongClick(View view) {
        BetaFragment fragment = this.fragment;
        BetaFragment.BetaLink item = this.item;
        h_2.f("", fragment);
        h_2.f("", item);
        Context context = fragment.c0();
        String string = context.getString(item.url);
        h_2.e("this.getString(textId)", string);
        AppUtils.copy(context, string);
        return true;
    }


    public CopyTextLongClickListener(BetaFragment fragment, BetaFragment.BetaLink item) {
        this.fragment = fragment;
        this.item = item;
    }
}
