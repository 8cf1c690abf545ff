package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.d_2;

import com.pelvivia.nativetools.R;
import com.pelvivia.nativetools.beta.BetaFragment;
import com.pelvivia.nativetools.donate.DonateDialogFragment;
import com.pelvivia.nativetools.netusage.NetUsageConfigFragment;
import com.pelvivia.nativetools.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashSet;

import sa.h_2;

import y3.Payment;

public final class SettingsClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final Object argument;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BetaFragment betaFragment = (BetaFragment) fragment;
                BetaFragment.BetaLink link = (BetaFragment.BetaLink) argument;
                h_2.f("", betaFragment);
                h_2.f("", link);
                AppUtils.browse(betaFragment.c0(), link.url);
                return;
            }
            case 1: {
                DonateDialogFragment donateDialogFragment = (DonateDialogFragment) fragment;
                Payment payment = (Payment) argument;
                h_2.f("", donateDialogFragment);
                h_2.f("$payment", payment);
                DonateDialogFragment.PaymentHandler handler = donateDialogFragment.paymentHandler;

                handler.getClass();
                Context context = handler.fragment.c0();

                String itemName = "";
                switch (payment.icon) {
                    case R.drawable.ic_donate_history:
                        i5.a_2.F(handler.fragment).m(R.id.action_dialogDonate_to_dialogDonateList, null);
                        return;
                    case R.drawable.ic_logo_eth:
                        String string = context.getString(R.string.payment_eth_address);
                        h_2.e("this.getString(textId)", string);
                        AppUtils.copy(context, string);
                        break;
                    case R.drawable.ic_logo_paypal:
                        AppUtils.browse(context, R.string.url_paypal_payment_code);
                        break;
                    case R.drawable.ic_logo_alipay:
                        AppUtils.browse(context, R.string.url_alipay_payment_code);
                        AppUtils.toast(context, R.string.toast_payment_tip);
                        break;
                    case R.drawable.ic_logo_wxpay:
                        AppUtils.toast(context, R.string.toast_payment_tip);
                        break;
                    default:
                }
                FirebaseAnalytics analytics = f8.a_2.a();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", itemName);
                bundle.putString("content_type", "");
                analytics.a(bundle, "select_item");
                return;
            }

            default: {
                NetUsageConfigFragment netUsageConfigFragment = (NetUsageConfigFragment) fragment;
                String str = (String) argument;
                h_2.f("", netUsageConfigFragment);
                h_2.f("", str);
                g4.ConfigStore configStore = netUsageConfigFragment.getConfigStore();
                configStore.getClass();
                configStore.configs.remove(str);
                configStore.simKeys.remove(str);
                configStore.save();

                PreferenceGroup preferenceGroup = netUsageConfigFragment.simCardCategory;
                if (preferenceGroup == null) {
                    h_2.l("simCardCategory");
                    throw null;
                }
                int count = preferenceGroup.a0();
                for (int index = 0; index < count; index++) {
                    PreferenceGroup preferenceGroup2 = netUsageConfigFragment.simCardCategory;
                    if (preferenceGroup2 == null) {
                        h_2.l("simCardCategory");
                        throw null;
                    }
                    Preference preference = preferenceGroup2.Z(index);
                    h_2.e("simCardCategory.getPreference(i)", preference);
                    if (h_2.a(preference.B, str)) {
                        PreferenceCategory preferenceCategory = netUsageConfigFragment.simCardCategory;
                        if (preferenceCategory != null) {
                            preferenceCategory.b0(preference);
                            // Ask the adapter to rebuild the list after the removal
                            Preference.c_2 listener = preferenceCategory.X;
                            if (listener != null) {
                                d_2 adapter = (d_2) listener;
                                adapter.h.removeCallbacks(adapter.i);
                                adapter.h.post(adapter.i);
                            }
                            break;
                        } else {
                            h_2.l("simCardCategory");
                            throw null;
                        }
                    }
                }
                PreferenceGroup preferenceGroup3 = netUsageConfigFragment.simCardCategory;
                if (preferenceGroup3 == null) {
                    h_2.l("simCardCategory");
                    throw null;
                }
                int count2 = preferenceGroup3.a0();
                for (int index = 0; index < count2; index++) {
                    PreferenceGroup preferenceGroup4 = netUsageConfigFragment.simCardCategory;
                    if (preferenceGroup4 == null) {
                        h_2.l("simCardCategory");
                        throw null;
                    }
                    Preference preference = preferenceGroup4.Z(index);
                    h_2.e("simCardCategory.getPreference(i)", preference);
                    int number = index + 1;
                    String title = "SIM " + number;
                    if (!TextUtils.equals(title, preference.x)) {
                        preference.x = title;
                        preference.C();
                    }
                }

                a4.Configuration configuration = netUsageConfigFragment.simInfo;
                g4.ConfigStore configStore2 = netUsageConfigFragment.getConfigStore();
                configStore2.getClass();
                configuration.simKeys = new LinkedHashSet<>(configStore2.simKeys);
                netUsageConfigFragment.getNetUsageMonitor().update(netUsageConfigFragment.simInfo);
            }
                break;
        }
    }


    public SettingsClickListener(Fragment fragment, Object argument, int type) {
        this.type = type;
        this.fragment = fragment;
        this.argument = argument;
    }
}
