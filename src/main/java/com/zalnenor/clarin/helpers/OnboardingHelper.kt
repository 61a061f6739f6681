/*
 * Decides whether install and update onboarding should appear, using a boolean flag and a stored
 * onboarding version in shared preferences. It also caches onboarding page lists there as JSON.
 * Each method builds its own SharedPreferencesHelper, so calls share state only through the stored
 * keys. The disable methods write the values that make the matching shouldShow checks return
 * false.
 */
package com.zalnenor.clarin.helpers

import android.content.Context
import com.zalnenor.clarin.model.Onboarding
import com.zalnenor.clarin.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OnboardingHelper  {

    companion object {

        /**
         * Returns true when the install flag was never set. Otherwise it returns true only when
         * the stored update version differs from the current one, ignoring case. The result always
         * equals shouldShowInstall or shouldShowUpdate.
         */
        fun shouldShow(context: Context):Boolean{
            var _prefs  = SharedPreferencesHelper(context)

            val  _installationAppOnBoarding =  _prefs.getBooleanValue("ONBOARDING_INSTALLATION",false);
            var _lastUpdatesOnBoardingV = _prefs.getStringValue("ONBOARDING_UPDATE","");

            if(!_installationAppOnBoarding)
                return true;
            else{
                return !Constants.ONBOARDING_CURRENT_VERSION.equals(_lastUpdatesOnBoardingV,ignoreCase = true)
            }
        }

        /**
         * Marks both install and update onboarding as seen, so shouldShow stays false until
         * Constants.ONBOARDING_CURRENT_VERSION changes.
         */
        fun disableOnboardingAll(context: Context){
            var _prefs  = SharedPreferencesHelper(context)
            _prefs.applyValue("ONBOARDING_INSTALLATION",true);
            _prefs.applyValue("ONBOARDING_UPDATE",Constants.ONBOARDING_CURRENT_VERSION);

        }

        fun disableOnboardingInstallation(context: Context){
            var _prefs  = SharedPreferencesHelper(context)
            _prefs.applyValue("ONBOARDING_INSTALLATION",true);
        }

        fun disableOnboardingUpdate(context: Context){
            var _prefs  = SharedPreferencesHelper(context)
            _prefs.applyValue("ONBOARDING_UPDATE",Constants.ONBOARDING_CURRENT_VERSION);

        }

        fun shouldShowInstall(context: Context):Boolean{
            var _prefs  = SharedPreferencesHelper(context)
            return !_prefs.getBooleanValue("ONBOARDING_INSTALLATION",false)
        }

        /**
         * The comparison ignores case, so a stored "V2" counts as seen when the current version is
         * "v2".
         */
        fun shouldShowUpdate(context: Context):Boolean{
            var _prefs  = SharedPreferencesHelper(context)
            var _lastUpdatesOnBoardingV = _prefs.getStringValue("ONBOARDING_UPDATE","");

            return !Constants.ONBOARDING_CURRENT_VERSION.equals(_lastUpdatesOnBoardingV,ignoreCase = true)
        }

        /**
         * Overwrites any earlier install list; getOnboardingInstall reads this JSON back.
         */
        fun setOnboardingInstall(context: Context, onboarding : List<Onboarding>) {
            SharedPreferencesHelper(context).applyValue("key_onboarding_install", Gson().toJson(onboarding))
        }

        fun getOnboardingInstall(context: Context):List<Onboarding>? {
            var _listOnboarding:List<Onboarding>? = null
            var gson  = Gson()
            // The anonymous TypeToken keeps the generic element type that erasure would drop, so
            // Gson builds Onboarding objects rather than maps.
            var  entryType:Type? = object : TypeToken<ArrayList<Onboarding?>?>(){}.type

            var data = SharedPreferencesHelper(context).getStringValue("key_onboarding_install",null)
            // Returns null, not an empty list, when nothing has been stored under the key.
            if(data != null)
                _listOnboarding = gson.fromJson(data,entryType)

            return _listOnboarding;
        }

        fun setOnboardingUpdate(context: Context, onboarding : List<Onboarding>) {
            SharedPreferencesHelper(context).applyValue("key_onboarding_update", Gson().toJson(onboarding))
        }

        fun getOnboardingUpdate(context: Context):List<Onboarding>? {
            var _listOnboarding:List<Onboarding>? = null
            var gson  = Gson()
            // Parses the same way as getOnboardingInstall, but reads the update key written by
            // setOnboardingUpdate.
            var  entryType:Type? = object : TypeToken<ArrayList<Onboarding?>?>(){}.type

            var data = SharedPreferencesHelper(context).getStringValue("key_onboarding_update",null)
            if(data != null)
                _listOnboarding = gson.fromJson(data,entryType)

            return _listOnboarding;
        }
    }
}
