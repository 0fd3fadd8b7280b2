/*
 * Builds the settings screen from the preferences XML and routes its interactions. Taps on the
 * about, terms and privacy entries open WebViewActivity for the matching LinkType, and toggling
 * the push switch sets the switch and then calls IOMTT.setupPushService.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.WebViewActivity;
import com.ralrarel.tt2013.provider.LinkType;

/**
 * The settings fragment.
 */
public class SettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

    //region Construction

    public static SettingsFragment newInstance(){
        return new SettingsFragment();
    }

    //endregion

    //region LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Each key is resolved from string resources, and both listeners compare against the same
        // strings, so these keys have to match the ones in the XML.
        findPreference(getString(R.string.action_about_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.action_terms_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.action_privacy_policy_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.switch_push)).setOnPreferenceChangeListener(this);
    }

    //endregion

    //region Listeners


    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals(getString(R.string.switch_push))) {
            ((SwitchPreference) preference).setChecked((Boolean) newValue);
            //update notification settings
            IOMTT.setupPushService();
        }
        // Returning true lets the preference framework accept and store newValue.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Stays null for an unmatched key, in which case nothing is opened.
        LinkType linkType = null;
        if (preference.getKey().equals(getString(R.string.action_about_key))) {
            linkType = LinkType.ABOUT;
        } else if (preference.getKey().equals(getString(R.string.action_terms_key))) {
            linkType = LinkType.TC;
        } else if (preference.getKey().equals(getString(R.string.action_privacy_policy_key))) {
            linkType = LinkType.PRIVACY;
        }
        if (linkType != null){
            openLink(linkType);
        }
        // Returning false reports the click as unhandled, so any default click handling for the
        // preference still runs.
        return false;
    }

    private void openLink(LinkType linkType) {
        // The LinkType's toString value is passed as the third argument, alongside the type
        // itself.
        startActivity(WebViewActivity.createIntentForLinkType(getActivity(), linkType, linkType.toString()));
    }

    //endregion
}
