/*
 * One click handler serves three screens, and the type code given at construction picks the
 * branch. Type 0 opens a beta link, type 1 acts on a donation option and logs an analytics event,
 * and any other value removes a SIM entry from the net-usage settings. The fragment and argument
 * fields are cast to the types that branch expects, so the caller must pair type with a matching
 * fragment and argument or a ClassCastException follows. The SIM branch updates the stored config
 * first, then the preference list, then the monitor.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvivia.nativetools.R;
import com.pelvivia.nativetools.beta.BetaFragment;
import com.pelvivia.nativetools.donate.DonateDialogFragment;
import com.pelvivia.nativetools.netusage.NetUsageConfigFragment;
import com.pelvivia.nativetools.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import netusageconfig.NetUsageConfigs;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import payment.Payment;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Cast per branch: BetaFragment for 0, DonateDialogFragment for 1, NetUsageConfigFragment
     * otherwise.
     */
    public final Fragment fragment;
    /**
     * BetaLink for 0, Payment for 1, and the IMSI string for every other type.
     */
    public final Object argument;
    /**
     * Only 0 and 1 are matched explicitly, so any other value, such as 2 or -1, takes the
     * SIM-removal path.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BetaFragment betaFragment = (BetaFragment) fragment;
                BetaFragment.BetaLink link = (BetaFragment.BetaLink) argument;
                Intrinsics.checkNotNullParameter(betaFragment, "");
                Intrinsics.checkNotNullParameter(link, "");
                // link.url is an int string resource id, the same one the long-press listener
                // resolves with getString, and it is passed to browse unresolved.
                AppUtils.browse(betaFragment.requireContext(), link.url);
                return;
            }
            case 1: {
                DonateDialogFragment donateDialogFragment = (DonateDialogFragment) fragment;
                Payment payment = (Payment) argument;
                Intrinsics.checkNotNullParameter(donateDialogFragment, "");
                Intrinsics.checkNotNullParameter(payment, "$payment");
                // The handler's own fragment supplies the context and the nav controller below,
                // not the dialog fragment cast above.
                DonateDialogFragment.PaymentHandler handler = donateDialogFragment.paymentHandler;

                Context context = handler.fragment.requireContext();

                // Resolved before the switch so the analytics event after it can carry the
                // localized name.
                String itemName = context.getString(payment.name);
                // The icon resource id decides the action. The history icon navigates to the
                // donation list and returns early, so it is the only case that logs no select_item
                // event.
                switch (payment.icon) {
                    case R.drawable.ic_donate_history:
                        NavHostFragment.findNavController(handler.fragment).navigate(R.id.action_dialogDonate_to_dialogDonateList, null);
                        return;
                    case R.drawable.ic_logo_eth:
                        // The address comes from a string resource and is handed to AppUtils.copy.
                        String address = context.getString(R.string.payment_eth_address);
                        Intrinsics.checkNotNullExpressionValue(address, "this.getString(textId)");
                        AppUtils.copy(context, address);
                        break;
                    case R.drawable.ic_logo_paypal:
                        AppUtils.browse(context, R.string.url_paypal_payment_code);
                        break;
                    // This case both opens its payment-code URL and shows the tip toast. The next
                    // case shows only the toast.
                    case R.drawable.ic_logo_alipay:
                        AppUtils.browse(context, R.string.url_alipay_payment_code);
                        AppUtils.toast(context, R.string.toast_payment_tip);
                        break;
                    case R.drawable.ic_logo_wxpay:
                        AppUtils.toast(context, R.string.toast_payment_tip);
                        break;
                    // Icons not listed do nothing here but still reach the analytics event below.
                    default:
                }
                // Logged for every icon except the history one, with item_name set to the resolved
                // name and an empty content_type.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putString("item_name", itemName);
                bundle.putString("content_type", "");
                analytics.logEvent("select_item", bundle);
                return;
            }

            default: {
                NetUsageConfigFragment netUsageConfigFragment = (NetUsageConfigFragment) fragment;
                String imsi = (String) argument;
                Intrinsics.checkNotNullParameter(netUsageConfigFragment, "");
                Intrinsics.checkNotNullParameter(imsi, "");
                // The IMSI is removed from both the known set and the enabled set and saved before
                // the UI is touched. The stored config therefore drops the SIM even when no
                // matching preference exists.
                NetUsageConfigs configStore = netUsageConfigFragment.getConfigStore();
                configStore.imsiSet.remove(imsi);
                configStore.enabledImsiSet.remove(imsi);
                configStore.save();

                // simCardCategory is a late-initialized property. Reading it before it is set
                // throws UninitializedPropertyAccessException, and the throw null after that call
                // is never reached.
                PreferenceGroup preferenceGroup = netUsageConfigFragment.simCardCategory;
                if (preferenceGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simCardCategory");
                    throw null;
                }
                // Removes the first preference whose key equals the IMSI. The break is needed:
                // removal shrinks the group, so continuing up to the old count would read past its
                // end.
                int count = preferenceGroup.getPreferenceCount();
                for (int index = 0; index < count; index++) {
                    PreferenceGroup preferenceGroup2 = netUsageConfigFragment.simCardCategory;
                    if (preferenceGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simCardCategory");
                        throw null;
                    }
                    Preference preference = preferenceGroup2.getPreference(index);
                    Intrinsics.checkNotNullExpressionValue(preference, "simCardCategory.getPreference(i)");
                    if (Intrinsics.areEqual(preference.getKey(), imsi)) {
                        PreferenceCategory preferenceCategory = netUsageConfigFragment.simCardCategory;
                        if (preferenceCategory != null) {
                            preferenceCategory.removePreference(preference);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("simCardCategory");
                            throw null;
                        }
                    }
                }
                PreferenceGroup preferenceGroup3 = netUsageConfigFragment.simCardCategory;
                if (preferenceGroup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simCardCategory");
                    throw null;
                }
                // Renumbers the remaining entries from 1. After removing the second of three SIMs,
                // the other two read SIM 1 and SIM 2. TextUtils.equals copes with a null title,
                // and titles that are already correct are left alone.
                int count2 = preferenceGroup3.getPreferenceCount();
                for (int index = 0; index < count2; index++) {
                    PreferenceGroup preferenceGroup4 = netUsageConfigFragment.simCardCategory;
                    if (preferenceGroup4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simCardCategory");
                        throw null;
                    }
                    Preference preference = preferenceGroup4.getPreference(index);
                    Intrinsics.checkNotNullExpressionValue(preference, "simCardCategory.getPreference(i)");
                    String title = "SIM " + (index + 1);
                    if (!TextUtils.equals(title, preference.getTitle())) {
                        preference.setTitle(title);
                    }
                }

                // The LinkedHashSet copy keeps the enabled IMSIs in insertion order, and later
                // edits to the config set do not change the keys the monitor was given.
                netUsageConfigFragment.simInfo.simKeys = new LinkedHashSet<>(configStore.enabledImsiSet);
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
